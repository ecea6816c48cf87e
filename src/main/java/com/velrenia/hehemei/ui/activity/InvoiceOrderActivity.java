/*
 * Shows the invoice records for the id passed in the start parameters, as a paged list with
 * pull-to-refresh and load-more. initData stores the id, initView sets up the list, adapter and
 * listeners, and setEvent requests the first page. getData posts the token, page, id and a limit
 * of 10. Each success appends rows to list and hands list to the adapter. The page counter moves
 * forward only while the server's count says more rows remain, and a refresh resets the counter
 * and the list before fetching again.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.InvoiceEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.InvoiceAdapter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_invoiceorder)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class InvoiceOrderActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private InvoiceAdapter adapter;
    /**
     * Holds the rows of every page loaded so far and is passed to the adapter after each
     * successful response.
     */
    private List<InvoiceEntity.ListBean> list = new ArrayList<>();
    /**
     * Holds the next page to request; it starts at 1, rises in onSuccess only when more rows
     * exist, and goes back to 1 on refresh.
     */
    private int page = 1;
    /**
     * Read from the start parameters and sent as "id" with every request.
     */
    private int id;

    @Override
    public void initView() {
        recycle.setLayoutManager(new LinearLayoutManager(me));
        // The adapter starts with no data, so the empty view set below shows until the first
        // response arrives.
        adapter = new InvoiceAdapter(R.layout.item_invoice, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page and clearing list before the request makes the page-1 rows
                // replace the old ones instead of being appended to them.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();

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
    public void initData(JumpParameter intentData) {
        id = intentData.getInt("id");
    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        // The limit of 10 is also the page size in the count check in onSuccess, so both must
        // change together.
        OkGo.<JddResponse<InvoiceEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.myinvoicelist")
                .params("token", getToken())
                .params("page", page)
                .params("id", id)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<InvoiceEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<InvoiceEntity>> response) {
                        // This is called on every success, including load-more responses, which
                        // are ended separately below.
                        smart.finishRefresh();
                        // A null list clears the adapter only on the first page; a later page
                        // keeps the rows already shown.
                        if (response.body().data.getList() != null) {
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                        } else if (page == 1) {
                            adapter.setNewData(null);
                        }
                        // Compares the server's count with the rows of the pages loaded so far:
                        // with count 25, pages 1 and 2 keep load more open and page 3 ends it.
                        if (response.body().data.getCount() > page * 10) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
