/*
 * Lists goods that can join group buys automatically into list, the same list the adapter was
 * built on, one page of ten at a time. selectList equals the whole of list while the check box is
 * ticked and is empty while it is not; it is rebuilt after each page arrives and on each tap of
 * the box. The button hands a copy of selectList to the next screen and refuses to go on while it
 * is empty.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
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
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.AutomaticGoodsEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.AutomaticGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动拼团：可自动参团的商品列表（pintuan.auto_group_goods_list），全选后到 AutomaticCreatOrderActivity 确认。
 */
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_automatic)
public class AutomaticActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private AutomaticGoodsAdapter adapter;
    /**
     * The adapter gets this same object both at construction and through setNewData; the object is
     * cleared only when a page 1 reply arrives.
     */
    private List<AutomaticGoodsEntity.ListBean> list = new ArrayList<>();
    private List<AutomaticGoodsEntity.ListBean> selectList = new ArrayList<>();
    /**
     * 1-based number of the next page to ask for; each request asks for 10 rows.
     */
    private int page = 1;

    @Override
    public void initView() {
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
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        adapter = new AutomaticGoodsAdapter(R.layout.item_automaticgoods, list, 1);
        adapter.setEmptyView(getEmptyView());
        recycle.setAdapter(adapter);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Unlike AreaCenterActivity, a refresh leaves the old rows on screen until the new
                // page 1 arrives; the reply then clears them, because page is 1.
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<List<AutomaticGoodsEntity.ListBean>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GROUPDZIDONG)
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<List<AutomaticGoodsEntity.ListBean>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<AutomaticGoodsEntity.ListBean>>> response) {
                        smart.finishRefresh();
                        // page is 1 on the first load and after a refresh, so the old rows are
                        // dropped just before the new first page is added.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(response.body().data);
                        adapter.setNewData(list);
                        // A short page ends paging: 10 rows move page on, 7 rows mark no more
                        // data. When the last page holds exactly 10 rows, one more request comes
                        // back with fewer, and only then does loading stop.
                        if (response.body().data.size() < 10) {
                            smart.finishLoadMoreWithNoMoreData();
                        } else {
                            page++;
                            smart.finishLoadMore();
                        }
                        // Rerun after every page, so rows that arrive while the box is ticked are
                        // selected as well.
                        setSelect();
                    }
                });
    }

    // 全选时选中列表里的全部商品
    private void setSelect() {
        selectList.clear();
        if (check.isChecked()) {
            selectList.addAll(list);
        }
    }

    @OnClick({R.id.check, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check:
                // The CheckBox has already toggled itself when the click listener runs, so
                // isChecked in setSelect reads the new state.
                setSelect();
                break;
            case R.id.button:
                if (selectList.size() == 0) {
                    toast("请选择商品");
                    return;
                }
                // A new ArrayList is passed, so a later clear of selectList by setSelect does not
                // empty what the next screen receives.
                jump(AutomaticCreatOrderActivity.class, new JumpParameter().put("list", new ArrayList<>(selectList)));
                break;
        }
    }
}
