/*
 * Shows a single-column list of entries from the giving.candy.GivingLevel method, ten per page.
 * initView sets up the adapter and listeners, and setEvent issues the first request because
 * initData does nothing. Pages accumulate in the local list, which is handed to the adapter after
 * each response and is also read by the click handler. Pull-to-refresh and refreshData both
 * restart from page 1 with an empty list.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.velrenia.hehemei.entity.SendVipEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.activity.SendVipmemberActivity;
import com.velrenia.hehemei.ui.adapter.Sendvip1Adapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_sendvip1)
public class SendVip1Fragment extends BFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    Sendvip1Adapter adapter;

    @Override
    public void initData() {

    }

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private int page = 1;
    /**
     * Every row loaded so far, in display order; the click handler indexes it by adapter position,
     * so it must match what the adapter shows.
     */
    private List<SendVipEntity.ListBean> list = new ArrayList<>();

    @Override
    public void initView() {
        adapter = new Sendvip1Adapter(R.layout.item_sendvip1, null);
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
                // Empties the local list and redraws; the next response's setNewData(list) then
                // fills the rows with page 1 only.
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });      adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's id and level name to the next screen.
                jump(SendVipmemberActivity.class,new JumpParameter().put("id",list.get(position).getId()).put("name",list.get(position).getLevel_name()));
            }
        });

    }

    @Override
    public void setEvent() {
        getData();
    }

    /**
     * Reloads from page 1 for outside callers; it does not notify the adapter itself, and the rows
     * are redrawn when the response calls setNewData.
     */
    public void refreshData() {
        page = 1;
        list.clear();
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<SendVipEntity>>post(HttpUrls.BASEURL)
                .params("method", "giving.candy.GivingLevel")
                .params("token", getToken())
                .params("limit", "10")
                .params("page", page)
                .execute(new JsonCallback<JddResponse<SendVipEntity>>(me, 1) {
                             @Override
                             public void onSuccess(Response<JddResponse<SendVipEntity>> response) {
                                 if (response.body().data.getList() != null) {
                                     // With page_count 2, page becomes 2 after page 1 arrives and
                                     // load-more stays open; when page 2 arrives, 2 > 2 fails and
                                     // loading stops.
                                     if (response.body().data.getPage_count() > page) {
                                         page++;
                                         smart.finishLoadMore();
                                     } else {
                                         smart.finishLoadMoreWithNoMoreData();
                                     }

                                     list.addAll(response.body().data.getList());
                                     // The whole accumulated list is set each time, so the adapter
                                     // shows every page loaded so far.
                                     adapter.setNewData(list);
                                 }
                                 // Refresh is finished on every success, including when the list
                                 // is null.
                                 smart.finishRefresh();
                             }
                         }

                );

    }

}
