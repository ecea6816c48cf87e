/*
 * Lists the user's after-sales requests page by page. setEvent fetches page 1, each load-more
 * gesture fetches the next page, and every response is appended to one list that the adapter
 * displays. page and list are the state carried between requests; page only grows, so pages are
 * requested in order. Tapping a row, or a child control inside it, opens AfterSalesDetailActivity
 * with that row's aftersales_id.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.AfterSalesListEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.AfterSalesAdapter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_after_salse_order)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AfterSalseOrderActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Next page to request; it advances only while the server reports more pages.
     */
    private int page = 1;
    private AfterSalesAdapter adapter;
    /**
     * Accumulates every loaded page; adapter positions index into this list.
     */
    private List<AfterSalesListEntity.ListBean> list = new ArrayList<>();

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(layoutManager);
        adapter = new AfterSalesAdapter(R.layout.item_aftersales, null);
        recycle.setAdapter(adapter);
        // Shown while the adapter has no rows, for example before the first page arrives or when
        // the list comes back empty.
        adapter.setEmptyView(getEmptyView());
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is concatenated onto an empty string so it travels as a string parameter,
                // which AfterSalesDetailActivity reads back with getString.
                jump(AfterSalesDetailActivity.class, new JumpParameter().put("aftersales_id", "" + list.get(position).getAftersales_id()));
            }
        });

        // Child clicks inside a row lead to the same detail screen as a row click.
        adapter.setOnItemChildAdapterListener(new AfterSalesAdapter.OnItemChildAdapterListener() {
            @Override
            public void cilck(int position) {
                jump(AfterSalesDetailActivity.class, new JumpParameter().put("aftersales_id", "" + list.get(position).getAftersales_id()));
            }
        });

        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        // Asks for ten items per page, with the current page number and the user token.
        OkGo.<JddResponse<AfterSalesListEntity>>post(HttpUrls.BASEURL)
                .params("method", "order.aftersaleslist")
                .params("limit", "10")
                .params("token", getToken())
                .params("page", page)
                .execute(new JsonCallback<JddResponse<AfterSalesListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<AfterSalesListEntity>> response) {
                        // Only a load-more listener is registered here; finishing the refresh
                        // only settles the layout's own state.
                        smart.finishRefresh();
                        if (response.body().data.getList() != null) {
                            // The same accumulated list is handed to the adapter each time, so it
                            // shows every page loaded so far.
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                            smart.finishLoadMore();
                        } else {
                            // A null list ends loading more; the page check below still runs.
                            smart.finishLoadMoreWithNoMoreData();
                        }
                        // With total_page 3, the responses for pages 1 and 2 advance page to 2 and
                        // then 3. The page-3 response fails the check and marks that there is no
                        // more data.
                        if (response.body().data.getTotal_page() > page) {
                            page++;
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
