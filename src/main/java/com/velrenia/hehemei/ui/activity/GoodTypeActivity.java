/*
 * Shows a paged two-column grid of goods chosen by a JSON filter sent as "where" and sorted by the
 * condition sent as "order". initData builds the filter and title before setEvent installs the
 * adapter and asks for page 1. Pull-to-refresh, the 综合 tap and the price arrow all go through
 * reload, which clears listBeans and starts again at page 1. Load-more calls getData for the
 * current page. page changes only in the response callback, and each response is appended to the
 * same listBeans the adapter shows. Item taps open the integral goods detail when type is 3,
 * otherwise the ordinary goods detail.
 */
package com.velrenia.hehemei.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexGoodTypeEntity;
import com.velrenia.hehemei.entity.ScreenEntity;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.IndexTypeAdapter;
import com.velrenia.hehemei.ui.view.PriceUpDownView;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods list of a category ("name", "where" = category id, from GoodsKindsActivity) or of a search
 * ("type", "search" = filter JSON, "key" = the words, from SearchActivity): a paged two-column grid
 * sorted by default order or by price.
 */
@Layout(R.layout.activity_goodtype)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GoodTypeActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.zonghe)
    TextView zonghe;
    @BindView(R.id.price)
    PriceUpDownView price;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private IndexTypeAdapter adapter;
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
    /**
     * The page the next getData asks for; it is advanced only after a response says more pages
     * exist.
     */
    private int page = 1;
    /**
     * Sent as "order": "sort asc" for 综合, "price asc"/"price desc" after a tap on 价格.
     */
    private String condition = "sort asc";
    /**
     * Filter JSON sent as "where": the search's own, or one made from the category id.
     */
    private String screenJson;
    /**
     * 商品类型，3 为积分商品
     */
    private int type;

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
        // Load-more keeps the sort and filter and fetches the next page; refresh starts over at
        // page 1.
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
            }
        });
        price.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean isUp) {
                // Setting 综合 back to the plain text color shows that price is now the active sort.
                zonghe.setTextColor(Color.parseColor("#222222"));
                // The price view reports its arrow direction: up sorts by ascending price, down by
                // descending.
                condition = isUp ? "price asc" : "price desc";
                reload();
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        // When the caller passes no "type", 10 is used, which the item-tap check treats as
        // ordinary goods.
        type = parameter.getInt("type", 10);
        screenJson = parameter.getString("search");
        String name = parameter.getString("name");
        // A search passes its own filter JSON, while a category entry passes none, so a filter is
        // built from the integer "where" id; for example where 12 sets cat_id to "12" before
        // serialisation.
        if (screenJson == null) {
            ScreenEntity entity = new ScreenEntity();
            entity.setCat_id(parameter.getInt("where") + "");
            screenJson = JSON.toJSONString(entity);
        }
        // The category name is the title when given, otherwise the search words from "key".
        titlebar.setTitle(name != null ? name : parameter.getString("key"));
    }

    @Override
    public void setEvent() {
        GridLayoutManager manager = new GridLayoutManager(me, 2, RecyclerView.VERTICAL, false);
        recycle.setLayoutManager(manager);
        // The adapter also receives type, the same value that decides which detail screen a tap
        // opens.
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, type);
        recycle.setAdapter(adapter);
        // The empty view appears when a response leaves listBeans with no goods.
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 3) {
                    // Positions index listBeans directly, which works because the adapter was
                    // given this same list.
                    jump(GoodsIntegralDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));
                } else {
                    jump(GoodsDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));
                }
            }
        });
        // 综合 is highlighted at start because condition begins as "sort asc".
        zonghe.setTextColor(Color.parseColor("#00877C"));
        getData();
    }

    @OnClick(R.id.zonghe)
    public void onViewClicked(View view) {
        // Clears the price arrow so only 综合 looks selected.
        price.clearCheck();
        zonghe.setTextColor(Color.parseColor("#00877C"));
        condition = "sort asc";
        reload();
    }

    /**
     * Starts over at page 1 with the current sort.
     */
    private void reload() {
        // The list is emptied before the request, so the grid empties at the next refresh and the
        // response fills it from page 1.
        listBeans.clear();
        page = 1;
        getData();
    }

    /**
     * Fetches one page of 10 goods and appends it to listBeans.
     */
    private void getData() {
        // Shows a blocking wait dialog for every page request, refreshes and load-more included.
        WaitDialog.show("");
        OkGo.<JddResponse<IndexGoodTypeEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.INEDXTYPE)
                .params("page", page)
                .params("limit", "10")
                .params("order", condition)
                .params("where", screenJson)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<IndexGoodTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        smart.finishRefresh();
                        // With total_page 3, a page-1 reply moves page to 2 and keeps load-more
                        // on; a page-3 reply does not advance and marks the list as having no more
                        // data.
                        if (response.body().data.getTotal_page() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                        // A reply with a null list still ends the refresh state above and keeps
                        // what was already loaded.
                        if (response.body().data.getList() != null) {
                            listBeans.addAll(response.body().data.getList());
                        }
                        // Hands back the same accumulated list, so the grid shows every page
                        // fetched since the last reload.
                        adapter.setNewData(listBeans);
                    }
                });
    }
}
