/*
 * Shows the user's browsing footprint as a paged list of goods, fetched ten at a time from the
 * server with the user's token. The refresh layout drives paging: pull-to-refresh goes back to
 * page one and clears what is shown, and load-more asks for the next page. Each success either
 * replaces or appends the adapter's data. The page counter moves forward only after a success that
 * reports more items remain. Tapping an item opens the goods detail for that entry.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.CollectEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.CollectAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_footprints)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class FootprintActivity  extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private CollectAdapter adapter;
    /**
     * Next page to request, starting at 1; refresh resets it and onSuccess advances it.
     */
    private int page = 1;
    private String ids = "";
    private int isShow = 2;
    /**
     * Entries from the page-one response, read by the item click handler to find the goods id.
     */
    private List<CollectEntity.ListBean>list = new ArrayList<>();
    @Override
    public void initView() {
        // The adapter starts with no data; rows arrive through getData.
        adapter = new CollectAdapter(R.layout.item_collect,null,2,true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(mLinearLayoutManager);
        recycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in list, which getData fills only from the page-one
                // response.
                jump(GoodsDetailActivity.class,new JumpParameter().put("id",list.get(position).getGoods_id()));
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


        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page counter, local list and adapter are all emptied before the fetch, so
                // the page-one response replaces the data instead of adding to it.
                page = 1;
                list.clear();
                adapter.setNewData(null);
                getData();
            }
        });

    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // The first load runs with page 1, the field's starting value.
        getData();
    }


    /**
     * Posts the footprint method with limit 10 and the current page; the response count is the
     * total across all pages.
     */
    private void getData(){
        OkGo.<JddResponse<CollectEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GETUSERCFOOT)
                .params("token",getToken())
                .params("limit",10)
                .params("page",page)
                .execute(new JsonCallback<JddResponse<CollectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CollectEntity>> response) {

                        // Ends any pull-to-refresh animation, whether this call came from a
                        // refresh, a load-more or the first load.
                        smart.finishRefresh();
                        // Any page after the first is appended; page one replaces both the adapter
                        // data and list.
                        if (page != 1){
                            adapter.addData(response.body().data.getList());
                        }else {
                            list = response.body().data.getList();
                            adapter.setNewData(response.body().data.getList());
                        }
                        // More items remain when the total is larger than what has been loaded so
                        // far. With a count of 25: page 1 gives 25 > 10, so page becomes 2; page 2
                        // gives 25 > 20, so page becomes 3; page 3 gives 25 > 30, which is false,
                        // so load-more ends.
                        if (response.body().data.getCount() > page * 10){
                            page++;
                            smart.finishLoadMore();
                        }else {
                            smart.finishLoadMoreWithNoMoreData();
                        }




                    }
                });
    }
}
