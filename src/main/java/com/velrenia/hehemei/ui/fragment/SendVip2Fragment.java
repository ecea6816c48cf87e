/*
 * Shows a single-column list from the giving.gave.GivingLevel method, ten per page. It uses the
 * same layout as SendVip1Fragment but has no item clicks. setEvent makes the first request since
 * initData is empty, and pull-to-refresh and refreshData restart at page 1 with the local list
 * cleared. Each response is appended to list, and the whole list is passed to the adapter.
 */
package com.velrenia.hehemei.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SendedVipEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.adapter.Sendvip2Adapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_sendvip1)
public class SendVip2Fragment extends BFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    Sendvip2Adapter adapter;

    @Override
    public void initData() {
    }

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private int page = 1;
    /**
     * Holds all rows loaded so far; it is cleared on refresh and set into the adapter again after
     * each response.
     */
    private List<SendedVipEntity.ListBean> list = new ArrayList<>();

    @Override
    public void initView() {
        adapter = new Sendvip2Adapter(R.layout.item_sendvip2, null);
        adapter.setEmptyView(getEmptyView());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(adapter);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                list.clear();
                // Redraws after clearing; the next response's setNewData(list) fills the rows with
                // page 1 alone.
                adapter.notifyDataSetChanged();
                getData();
            }
        });

    }

    @Override
    public void setEvent() {
        getData();
    }

    /**
     * Public reload from page 1; it does not notify the adapter and leaves the redraw to
     * setNewData in the response.
     */
    public void refreshData() {
        page = 1;
        list.clear();
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<SendedVipEntity>>post(HttpUrls.BASEURL)
                .params("method", "giving.gave.GivingLevel")
                .params("token", getToken())
                .params("limit", "10")
                .params("page", page)
                .execute(new JsonCallback<JddResponse<SendedVipEntity>>(me, 1) {
                             @Override
                             public void onSuccess(Response<JddResponse<SendedVipEntity>> response) {
                                 if (response.body().data.getList() != null) {
                                     // With page_count 4, page advances by one on pages 1 to 3;
                                     // once page 4 is loaded, 4 > 4 is false and no more loads are
                                     // offered.
                                     if (response.body().data.getPage_count() > page) {
                                         page++;
                                         smart.finishLoadMore();
                                     } else {
                                         smart.finishLoadMoreWithNoMoreData();
                                     }

                                     list.addAll(response.body().data.getList());
                                     adapter.setNewData(list);
                                 }
                                 // Runs after the list handling, so refresh ends even when the
                                 // list is null.
                                 smart.finishRefresh();
                             }
                         }

                );

    }

}
