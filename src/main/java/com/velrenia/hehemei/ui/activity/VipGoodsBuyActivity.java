/*
 * Loads pages of goods into a two-column grid and turns a tap into a three-step purchase. buy
 * reads the tapped goods' detail, certAdd puts its product into the cart, and the cart's reply
 * opens checkout. Each step starts only from the success callback of the one before, so a false
 * status stops the chain with the server's message. listBeans and page are shared by the refresh,
 * load-more and paging code. Refresh must reset both before it fetches, and every successful page
 * appends to listBeans.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GoodsDetailEntity;
import com.velrenia.hehemei.entity.IndexGoodTypeEntity;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.IndexTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The upgrade goods a level-0 user who met the purchase condition may buy (goods.buyUpGoodsList),
 * each with its bought/limit count. Tapping one buys one piece of it: its default product goes
 * into an immediate cart (cart.add with is_now) and the checkout CreatOrderActivity opens, as on
 * the goods detail screen.
 */
@Layout(R.layout.activity_vipgoodsbuy)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class VipGoodsBuyActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private IndexTypeAdapter adapter;
    /**
     * Holds every loaded row; the adapter is handed this same list, so a grid position indexes it
     * directly in the click handler.
     */
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it only advances after a response says more pages
     * remain.
     */
    private int page = 1;

    @Override
    public void initView() {
        titlebar.setTitle("购买升级商品");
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
        // Two staggered columns, so cells of different heights pack without gaps.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, true);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the goods id, not a product id; buy resolves the product first.
                buy(listBeans.get(position).getId());
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first keeps a refresh from appending page 1 after the old rows.
                listBeans.clear();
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
        // Loads the first page when the screen opens; later pages come from load-more.
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<IndexGoodTypeEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.UPGOODS)
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<IndexGoodTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        smart.finishRefresh();
                        // With total_page 3: after page 1, page becomes 2 and load-more stays on;
                        // after page 3 the footer switches to no more data.
                        if (response.body().data.getTotal_page() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                        // A page without a list adds nothing, but the grid is still reset to
                        // listBeans below.
                        if (response.body().data.getList() != null) {
                            listBeans.addAll(response.body().data.getList());
                        }
                        // Passes the whole accumulated list, not just the new page.
                        adapter.setNewData(listBeans);
                    }
                });
    }

    /**
     * Reads the goods' default product, then buys one piece of it.
     */
    private void buy(int goodsId) {
        OkGo.<JddResponse<GoodsDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSDETAIL)
                .params("id", goodsId)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        // A false status stops here with the server's message, and no cart entry
                        // is made.
                        if (response.body().status) {
                            certAdd(response.body().data.getProduct().getId());
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * 立即购买
     */
    private void certAdd(int productId) {
        // Adds exactly one piece (nums 1) with is_now set and order_type 1, the same order_type
        // that checkout receives below.
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCERTADD)
                .params("order_type", 1)
                .params("product_id", productId)
                .params("token", getToken())
                .params("nums", 1)
                .params("is_now", 1)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            // The data string from the cart call is passed on as ids, together
                            // with order_type 1 and isputong true.
                            jump(CreatOrderActivity.class, new JumpParameter().put("ids", response.body().data)
                                    .put("order_type", 1).put("isputong", true));
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }
}
