/*
 * Shows a two-column grid of points-mall goods, fetched page by page, with pull-to-refresh and
 * load-more. initView sets the title, adapter and listeners, and initData starts the first
 * request. Each response appends to listBeans, which backs the adapter and also supplies the ID
 * passed to the detail screen on a tap. The page field holds the next page to ask for and advances
 * only when the server reports more pages. Load-more reuses it directly, while refresh resets it
 * to 1 and empties the list first.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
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
import com.velrenia.hehemei.ui.activity.GoodsIntegralDetailActivity;
import com.velrenia.hehemei.ui.adapter.IntegralGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_main2)
public class Main2Fragment extends BFragment {
    /**
     * Next page number to request; it starts at 1 and only refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Accumulates items across pages. Item clicks index into it, so it must stay in step with the
     * adapter's data.
     */
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
    private int father = 0;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    IntegralGoodsAdapter adapter;

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<IndexGoodTypeEntity>>post(HttpUrls.BASEURL)
                .params("method", "points.goods_list")
                .params("page", page)
                .params("limit", "10")
                .params("order", "sort asc")
                .params("where", "")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<IndexGoodTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        smart.finishRefresh();
                        // Example: requesting page 1 with total_page 3 moves page to 2 and leaves
                        // load-more open. With total_page 1, page stays 1 and load-more is closed
                        // as finished.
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
                            // page is still 1 here only when the first page was also the last. An
                            // empty first result then clears any old items, letting the empty view
                            // show.
                            if (page == 1) {
                                listBeans.clear();
                                adapter.setNewData(listBeans);
                            }
                        }
                    }
                });
    }

    @Override
    public void initView() {
        title.setText("福利商城");
        // Created with no data; the first successful response hands listBeans to it.
        adapter = new IntegralGoodsAdapter(R.layout.item_integralgoods, null);
        GridLayoutManager manager = new GridLayoutManager(me, 2, GridLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(GoodsIntegralDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request means a refresh shows an empty list until the
                // response arrives. page must return to 1 so the request starts from the top.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void setEvent() {

    }
}
