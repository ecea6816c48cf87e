/*
 * Shows a paged list of balance records with a filter popup of record types. setEvent fires two
 * requests: getType builds the popup from the returned types, and getData loads the first page.
 * The fields page, list and type are shared paging state. Pull-to-refresh and a filter pick clear
 * list and reset page before calling getData, load-more calls it with the current page, and only a
 * successful response advances page. A dim overlay view is shown with the popup and hidden again
 * when it is dismissed.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.velrenia.hehemei.entity.BalanceTypeEntity;
import com.velrenia.hehemei.entity.IntegralEntiy;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.IntegralAdapter;
import com.velrenia.hehemei.ui.popwindow.BalancePopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细: the balance records of user.balancelist, ten a page, filtered by the record types that
 * user.get_type offers.
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_banlanceorder)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class BanlanceOrderActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tvscreen)
    TextView tvscreen;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private IntegralAdapter adapter;
    private BalancePopwindow popwindow;
    /**
     * Next page to ask for, counting from 1; getData raises it only when the server reports more
     * records than the pages loaded so far.
     */
    private int page = 1;
    /**
     * Record type sent with every request; "0" is 全部.
     */
    private String type = "0";
    /**
     * Which records the type list is asked for, as the caller passes it.
     */
    private int status;
    /**
     * Every record loaded since the last reset, in page order; the adapter is given the whole list
     * each time a page arrives.
     */
    private List<IntegralEntiy> list = new ArrayList<>();

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        // The adapter starts with no data, so the empty view shows until getData fills it.
        adapter = new IntegralAdapter(R.layout.item_integral, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request makes page 1 replace the shown rows instead of being
                // appended after them.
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
        // Passed on to getType as its type parameter and used nowhere else here.
        status = jumpParameter.getInt("status");
    }

    @Override
    public void setEvent() {
        getType();
        getData();
    }

    @OnClick(R.id.tvscreen)
    public void onViewClicked() {
        // popwindow stays null until getType succeeds, so taps before that do nothing.
        if (popwindow != null) {
            // The overlay is made visible before the popup opens; the dismiss listener set in
            // getType hides it again.
            view.setVisibility(View.VISIBLE);
            popwindow.showAtDropDownCenter(tvscreen);
        }
    }

    private void getType() {
        OkGo.<JddResponse<List<BalanceTypeEntity>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.BALANCETYPE)
                .params("token", getToken())
                .params("type", status)
                .execute(new JsonCallback<JddResponse<List<BalanceTypeEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<BalanceTypeEntity>>> response) {
                        // A fresh popup is built on each successful response, holding the returned
                        // types.
                        popwindow = new BalancePopwindow(me, response.body().data);
                        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                view.setVisibility(View.GONE);
                            }
                        });
                        popwindow.setListener(new BalancePopwindow.PoistionListener() {
                            @Override
                            public void getPosition(String id, String position) {
                                // id becomes the filter that getData sends; position is the label
                                // shown on tvscreen.
                                type = id;
                                list.clear();
                                page = 1;
                                getData();
                                tvscreen.setText(position);
                            }
                        });
                    }
                });
    }

    /**
     * Appends one page to list; a new filter or a refresh clears list and page first.
     */
    private void getData() {
        OkGo.<JddResponse<List<IntegralEntiy>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.BALANCE)
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .params("type", type)
                .execute(new JsonCallback<JddResponse<List<IntegralEntiy>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<IntegralEntiy>>> response) {
                        // Called on every successful page, including load-more pages, so any
                        // refresh spinner ends here.
                        smart.finishRefresh();
                        if (response.body().data != null) {
                            list.addAll(response.body().data);
                            adapter.setNewData(list);
                        } else {
                            // A null page shows the empty view, while list keeps any records
                            // loaded earlier.
                            adapter.setNewData(null);
                        }
                        // The 10 must match the limit sent above. Example: a total of 25 on page 2
                        // gives 25 > 20, so page becomes 3 and load-more stays on; on page 3, 25 >
                        // 30 fails and no-more-data is shown.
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
