/*
 * Shows pending income as a vertical list, fed ten records a page by the WAITINCOME request. The
 * refresh and load-more listeners share list and page with getData. Refresh resets both, and
 * load-more reuses the current page. Each success appends its rows and then uses the response's
 * total to decide whether another page exists.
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
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IncomdeEntity;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.IncomeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 待结算收入: the income of user.waiting_income that is not settled yet, ten records a page.
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_waitincome)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WaitincomeActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private IncomeAdapter adapter;
    /**
     * Next page to fetch, from 1; it only advances when total says rows remain beyond this page.
     */
    private int page = 1;
    /**
     * All rows loaded so far; the adapter is given this list itself.
     */
    private List<IncomdeEntity.ListBean> list = new ArrayList<>();

    @Override
    public void initView() {
        // One column, top to bottom.
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        adapter = new IncomeAdapter(R.layout.item_income, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old rows go before page 1 is fetched, or they would stay in front of it.
                list.clear();
                page = 1;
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
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {
        // Fetches the first page on opening; the listeners handle every later load.
        getData();
    }

    /**
     * Appends one page to list; a refresh clears list and page first.
     */
    private void getData() {
        OkGo.<JddResponse<IncomdeEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.WAITINCOME)
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<IncomdeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IncomdeEntity>> response) {
                        // Stops the refresh animation if one is running.
                        smart.finishRefresh();
                        // A response with no list clears the rows shown instead of appending.
                        if (response.body().data.getList() != null) {
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                        } else {
                            adapter.setNewData(null);
                        }
                        // The 10 must match the limit sent above. With total 25, page 1 gives 25 >
                        // 10 and page 2 gives 25 > 20, so both advance. Page 3 gives 25 > 30,
                        // which is false, so load-more ends with no more data.
                        if (response.body().total > page * 10) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
