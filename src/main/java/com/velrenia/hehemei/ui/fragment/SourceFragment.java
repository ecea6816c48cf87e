/*
 * Shows items of one type in a two-column grid, loaded ten per page from the source.source_list
 * method. initView reads the type from the arguments and sets up the adapter, item clicks and the
 * refresh layout, and setEvent makes the first request. Unlike the other lists here, loading stops
 * when the server's total count is no longer above the number of items already in the adapter,
 * rather than by a page count. Responses are parsed through JsonCallback2.
 */
package com.velrenia.hehemei.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SourceListEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback2;
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.activity.SourceDetailActivity;
import com.velrenia.hehemei.ui.adapter.SourceAdapter;

@Layout(R.layout.fragment_source)
public class SourceFragment extends BFragment {
    /**
     * Read from the arguments in initView and sent as type_id.
     */
    private int type;

    public SourceFragment() {
    }

    /**
     * Stores the type in the argument Bundle so it survives recreation through the no-argument
     * constructor, and logs it.
     */
    public SourceFragment(int type) {
        setArguments(new Bundle());
        getArguments().putInt("type", type);
        Log.e("11111", "SourceFragment: "+type);

    }
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private SourceAdapter adapter;
    private int page=1;
    @Override
    public void initView() {
        // Requires the arguments Bundle, so the int constructor or an explicit setArguments call
        // must have been used.
        type = getArguments().getInt("type");
        adapter = new SourceAdapter(R.layout.item_video, null);
        adapter.setEmptyView(getEmptyView());
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        recycle.setLayoutManager(gridLayoutManager);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is passed as getId returns it, without being turned into a String.
                jump(SourceDetailActivity.class,new JumpParameter().put("id",SourceFragment.this.adapter.getData().get(position).getId()));
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                // Clearing matters beyond display, because the end check compares count with
                // adapter.getData().size(), which must restart at zero.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<SourceListEntity>>post(HttpUrls.BASEURL)
                .params("method", "source.source_list")
                .params("token", getToken())
                .params("type_id", type)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback2<JddResponse<SourceListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SourceListEntity>> response) {
                        // Refresh ends on each success before the list is examined.
                        smart.finishRefresh();
                        if (response.body().data.getList()!=null){
                            // Added before the count check so that the size includes this page.
                            adapter.addData(response.body().data.getList());
                            // With count 25, the adapter holds 20 after pages 1 and 2, and page
                            // goes to 3; page 3 brings it to 25, so 25 > 25 fails and loading
                            // stops.
                            if (response.body().data.getCount() > adapter.getData().size()) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }
}
