/*
 * Shows the user's points and a paged list of point records. onResume reloads the amount, and
 * setEvent loads the first page. Pull-to-refresh restarts from page 1, loading more fetches the
 * next page, and choosing a filter in the popup sets type and restarts. page, type and list are
 * shared by all these paths and read by getData, so each restart clears list and sets page to 1
 * before calling it. The withdraw and give buttons open other screens, whose changes show up here
 * when this screen resumes.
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
import com.velrenia.hehemei.entity.IntegralEntiy;
import com.velrenia.hehemei.entity.UserInfoEntity;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.IntegralAdapter;
import com.velrenia.hehemei.ui.popwindow.IntegralPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金 (the user's points): the amount, withdrawing and giving it, and the records of
 * user.userpointlog, ten a page, filtered by record type.
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_integral)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class IntegralActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.tvscreen)
    TextView tvscreen;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private IntegralAdapter adapter;
    private IntegralPopwindow popwindow;
    /**
     * This is the next page to request. getData advances it only when the server reports more
     * records than the fetched pages hold.
     */
    private int page = 1;
    /**
     * Record type sent with every request; "0" is 全部.
     */
    private String type = "0";
    /**
     * This holds every record fetched so far, across pages. The adapter is given this list after
     * each page is appended.
     */
    private List<IntegralEntiy> list = new ArrayList<>();

    @Override
    public void initView() {
        recycle.setLayoutManager(new LinearLayoutManager(me));
        adapter = new IntegralAdapter(R.layout.item_integral, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        popwindow = new IntegralPopwindow(me);
        // The dim view shown with the popup is hidden here, so however the popup closes, the
        // overlay goes with it.
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setVisibility(View.GONE);
            }
        });
        popwindow.setListener(new IntegralPopwindow.PoistionListener() {
            // The chosen position becomes the type sent to the server, and the list restarts at
            // page 1 under the new filter. The label then shows the filter's name.
            @Override
            public void getPosition(String position, String name) {
                type = position;
                list.clear();
                page = 1;
                getData();
                tvscreen.setText(name);
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the records and resetting page makes the reload replace the list rather
                // than append to it.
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
        getData();
    }

    /**
     * Withdrawing or giving changes the amount, so it is loaded on every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    @OnClick({R.id.tvscreen, R.id.withdraw, R.id.send})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvscreen:
                // The overlay is shown before the popup opens and is hidden again by the dismiss
                // listener set in initView.
                view.setVisibility(View.VISIBLE);
                popwindow.showAtDropDownCenter(tvscreen);
                break;
            case R.id.withdraw://提现
                withdraw(WithDrawIntegralActivity.class);
                break;
            case R.id.send://转赠
                jump(SendIntegralActivity.class);
                break;
        }
    }

    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GETUSERINFO)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // The amount comes from the user info's point value, passed through
                        // getPoint before it is shown.
                        integral.setText(getPoint(response.body().data.getPoint()));
                    }
                });
    }

    /**
     * Appends one page to list; a new filter or a refresh clears list and page first.
     */
    private void getData() {
        OkGo.<JddResponse<List<IntegralEntiy>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.INTEGRAL)
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .params("type", type)
                .execute(new JsonCallback<JddResponse<List<IntegralEntiy>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<IntegralEntiy>>> response) {
                        // This is called on every success, including load-more responses, and ends
                        // a pull-to-refresh if one is running.
                        smart.finishRefresh();
                        if (response.body().data != null) {
                            list.addAll(response.body().data);
                            adapter.setNewData(list);
                        } else {
                            // With no data, the adapter is handed null instead of the accumulated
                            // list.
                            adapter.setNewData(null);
                        }
                        // total is compared with what the fetched pages can hold, ten records
                        // each. With total 25, page 1 gives 25 > 10 so page becomes 2, and page 2
                        // gives 25 > 20 so page becomes 3. Page 3 gives 25 > 30, which is false,
                        // so loading more is switched off.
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
