/*
 * Lists goods in a two-column grid with paged loading, filtered server-side by a fixed order
 * string, an is_dui flag and a JSON where clause. setEvent builds the grid and adapter, installs
 * the item click handler and issues the first request. initView only attaches the refresh and
 * load-more listener, which relies on the adapter that setEvent creates. Each response appends to
 * listBeans and advances page while the server reports more pages. A tap opens the points detail
 * screen when type is 3 and the normal goods detail screen otherwise, passing the tapped item's
 * ID.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexGoodTypeEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.activity.GoodsDetailActivity;
import com.velrenia.hehemei.ui.activity.GoodsIntegralDetailActivity;
import com.velrenia.hehemei.ui.adapter.IndexTypeAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_main2)
public class Main33Fragment extends BFragment {
    private String name;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * 3返回积分商品
     */
    private int type;
    private IndexTypeAdapter adapter;
    /**
     * Replaced by the body of each successful response, so it holds the last page received rather
     * than all pages.
     */
    private IndexGoodTypeEntity entity = new IndexGoodTypeEntity();
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
    private int showType = 1;
    private int page = 1;
    /**
     * Sent as the order parameter on every request; screenJson is sent as where.
     */
    private String condition = "sort asc";
    private int pinpaicheck = 0;
    private int fenleicheck = 0;
    private String screenJson = "{}";
    private int where;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears the items and rewinds page before refetching; load-more just
                // fetches the current page value.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });

    }

    private void getData() {
        // Shown for each request, including refresh and load-more, and dismissed when a successful
        // response arrives.
        WaitDialog.show("");
        OkGo.<JddResponse<IndexGoodTypeEntity>>post(HttpUrls.BASEURL)
                .params("method", "goods.getlist")
                .params("page", page)
                .params("limit", "10")
                .params("order", condition)
                .params("is_dui", 1)
                .params("where", screenJson)
                .execute(new JsonCallback<JddResponse<IndexGoodTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        WaitDialog.dismiss();
                        smart.finishRefresh();
                        entity = response.body().data;
                        // page is advanced before the null check below, so page == 1 there means
                        // the first page was the only one. An empty result then clears old items.
                        if (response.body().data.getTotal_page() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                        if (response.body().data.getList() != null) {
                            listBeans.addAll(response.body().data.getList());
                            adapter.setNewData(listBeans);
                        } else {
                            if (page == 1) {
                                listBeans.clear();
                                adapter.setNewData(listBeans);
                            }
                        }
                    }
                });
    }

    @Override
    public void setEvent() {
        showType = 1;
        GridLayoutManager manager = new GridLayoutManager(me, 2, GridLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        // The adapter receives the same type value that the click handler tests, so both read one
        // setting.
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, type);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 3) {
                    jump(GoodsIntegralDetailActivity.class
                            , new JumpParameter().put("id", listBeans.get(position).getId()));
                } else {
                    jump(GoodsDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));
                }
            }
        });
        // Starts from whatever values page and listBeans hold; setEvent itself does not reset
        // them.
        getData();
    }
}
