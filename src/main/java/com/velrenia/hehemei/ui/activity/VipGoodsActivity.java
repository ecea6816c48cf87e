/*
 * Lists goods in a two-column staggered grid with pull-to-refresh and load-more, and opens
 * GoodsDetailActivity when an item is tapped. setEvent first fetches the user's VIP detail into
 * entity. Only that request's callback starts the first goods page, because getgoods reads entity
 * to decide on the upgrade filter. Loaded items accumulate in listBeans, and the adapter is reset
 * to that list after each page. A refresh clears the list and resets page. page is the next page
 * to request and moves forward only while the server reports more pages.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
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
import com.velrenia.hehemei.entity.IndexGoodTypeEntity;
import com.velrenia.hehemei.entity.MyVipEntity;
import com.velrenia.hehemei.entity.ScreenEntity;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.IndexTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole goods list that MyVipActivity shows four of ("more"): paged goods.getlist, limited to
 * the upgrade goods (count_goods_up) when the user may buy them (is_count_goods of
 * user.yuan_rise_level), as MyVipActivity does.
 */
@Layout(R.layout.activity_vipgoods)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class VipGoodsActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private IndexTypeAdapter adapter;
    /**
     * All goods loaded so far, across every page. Item clicks index into this list, so it must
     * stay in step with the adapter.
     */
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
    private int page = 1;
    /**
     * The VIP detail from getData. It is null until that request succeeds, and every getgoods call
     * reads it.
     */
    private MyVipEntity entity;

    @Override
    public void initView() {
        titlebar.setTitle("升级商品");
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
        recycle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, true);
        recycle.setAdapter(adapter);
        // The empty view appears while the list has no items, for example when the filtered query
        // returns no goods.
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getgoods();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the list and rewinding page makes the next response replace everything
                // instead of appending to it.
                listBeans.clear();
                page = 1;
                getgoods();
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

    /**
     * Reads whether the user may buy upgrade goods, then loads the first page.
     */
    private void getData() {
        OkGo.<JddResponse<MyVipEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.MYVIPDETAIL)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<MyVipEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MyVipEntity>> response) {
                        entity = response.body().data;
                        // Goods are requested only after entity is set, because getgoods
                        // dereferences it.
                        getgoods();
                    }
                });
    }

    private void getgoods() {
        Map<String, String> map = new HashMap<>();
        map.put("method", HttpUrls.INEDXTYPE);
        map.put("page", page + "");
        map.put("limit", "10");
        map.put("order", "sort asc");
        map.put("field", "*");
        map.put("token", getToken());
        // When is_count_goods is 1, the query adds a where clause: a ScreenEntity serialized by
        // fastjson with count_goods_up set to "1", which limits the list to upgrade goods. Any
        // other value sends no filter.
        if (entity.getIs_count_goods() == 1) {
            ScreenEntity screenEntity = new ScreenEntity();
            screenEntity.setCount_goods_up("1");
            map.put("where", JSON.toJSONString(screenEntity));
        }
        OkGo.<JddResponse<IndexGoodTypeEntity>>post(HttpUrls.BASEURL)
                .params(map)
                .execute(new JsonCallback<JddResponse<IndexGoodTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        // Refresh is finished on every reply. Load-more ends either as finished or
                        // as no-more-data, depending on the page count.
                        smart.finishRefresh();
                        // Example: with total_page 2, a reply for page 1 moves page to 2 and
                        // allows another load. A reply for page 2 shows no more data, and page
                        // stays at 2.
                        if (response.body().data.getTotal_page() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                        if (response.body().data.getList() != null) {
                            listBeans.addAll(response.body().data.getList());
                        }
                        // The adapter is reset to the same accumulated list each time, so new
                        // pages appear alongside the earlier ones.
                        adapter.setNewData(listBeans);
                    }
                });
    }
}
