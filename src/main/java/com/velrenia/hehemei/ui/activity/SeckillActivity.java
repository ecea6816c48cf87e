/*
 * Shows a paged, pull-to-refresh list of flash-sale group entries fetched from the server.
 * initView sets up the list, the adapter and the refresh callbacks, and setEvent triggers the
 * first load. Every load goes through getData, which posts group.getlist with type 4, ten items
 * per page and the current page number. The page counter and the accumulated list are shared by
 * getData's callback and the refresh handler. A refresh resets them to page 1 and empty, while
 * each non-empty response advances the page and appends to the list.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SeckillEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.SeckillAdapter;

import java.util.ArrayList;
import java.util.List;

//抢购专区
@Layout(R.layout.activity_seckill)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SeckillActivity extends BActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    private SeckillAdapter adapter;
    /**
     * Accumulates every page received since the last refresh, and it is the object the adapter
     * shows after the first non-empty response.
     */
    private List<SeckillEntity.ListBean> list = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and is incremented only after a non-empty page arrives,
     * so an error or empty load asks for the same page next time.
     */
    private int page = 1;


    @Override
    public void initView() {
        title.setText("抢购专区");
        LinearLayoutManager layoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(layoutManager);
        adapter = new SeckillAdapter(R.layout.item_seckill, null, 0);
        recycle.setAdapter(adapter);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads whatever page is current; after pages 1 and 2 have succeeded, this
                // requests page 3.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing and notifying before the request makes the old rows vanish at once,
                // instead of mixing with the new page 1 results.
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    @Override
    public void setEvent() {
        getData();

    }

    @Override
    public void initData(JumpParameter parameter) {

    }


    private void getData() {
        OkGo.<JddResponse<SeckillEntity>>post(HttpUrls.BASEURL)
                .params("method", "group.getlist")
                .params("type", 4)
                .params("limit", 10)
                .params("page", page).execute(new JsonCallback<JddResponse<SeckillEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<SeckillEntity>> response) {
                // The refresh indicator is stopped on every success, whether the call came from a
                // refresh or a load-more.
                smart.finishRefresh();
                // A null or empty list is treated as the end of the data: the footer switches to
                // no-more-data and page stays unchanged.
                if (response.body().data.getList() != null && response.body().data.getList().size() != 0) {
                    smart.finishLoadMore();
                    page++;
                    list.addAll(response.body().data.getList());
                    // The same list object is passed each time, so the adapter shows everything
                    // accumulated, e.g. 20 rows after two pages of 10.
                    adapter.setNewData(list);
                } else {
                    smart.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Response<JddResponse<SeckillEntity>> response) {
                // Both indicators are stopped because this request could have come from either a
                // refresh or a load-more.
                super.onError(response);
                smart.finishRefresh();
                smart.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
