package com.velrenia.hehemei.ui.fragment;

import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GroupPassOrderEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.adapter.PassOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of welfare orders for one pool id, shown in an expandable list with 10 items per
 * page.
 */
@Layout(R.layout.fragment_passorder)
public class PastOrderFragment extends BFragment {
    @BindView(R.id.listview)
    ExpandableListView listview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private PassOrderAdapter adapter;
    private int poolId;
    private int page = 1;
    private List<GroupPassOrderEntity.ListBean> list = new ArrayList<>();

    public PastOrderFragment() {
    }

    /**
     * poolId is sent as the id parameter; it is kept in the arguments, which the system hands back
     * when it recreates the fragment.
     */
    public PastOrderFragment(int poolId) {
        setArguments(new Bundle());
        getArguments().putInt("type", poolId);
    }

    @Override
    public void initView() {
        poolId = getArguments().getInt("type");
        adapter = new PassOrderAdapter(me);
        listview.setAdapter(adapter);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Refresh resets page to 1 and hands the adapter the field list. Nothing here
                // clears that list, and once handed over the adapter's addData appends into it, so
                // from the second refresh on the rows loaded before stay in it.
                adapter.setData(list);
                getData();
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void setEvent() {

    }

    private void getData() {
        OkGo.<JddResponse<GroupPassOrderEntity>>post(HttpUrls.BASEURL)
                .params("method", "pool.welfare_list")
                .params("id", poolId)
                .params("limit", "10")
                .params("page", page)
                .execute(new JsonCallback<JddResponse<GroupPassOrderEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GroupPassOrderEntity>> response) {
                        if (response.body().data.getList() != null) {
                            // count_page is the total number of pages: page moves on only while more pages
                            // remain, for example 3 > 2 on page 2, but 3 > 3 is false on page 3.
                            if (response.body().data.getCount_page() > page) {
                                page++;
                                smart.finishLoadMore();
                            } else
                                smart.finishLoadMoreWithNoMoreData();
                            // New items are always appended to the list the adapter holds; only setData
                            // on refresh swaps that list.
                            adapter.addData(response.body().data.getList());
                            adapter.notifyDataSetChanged();
                        }
                        // The refresh is finished even when the response carries no list.
                        smart.finishRefresh();

                    }
                });
    }

}
