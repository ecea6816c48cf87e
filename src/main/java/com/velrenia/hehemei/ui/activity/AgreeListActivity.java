/*
 * Shows a paged list of articles of one type. initData reads typeID, and setEvent loads page 1.
 * Pulling to load more fetches the next page, while pulling to refresh resets to page 1. Each
 * successful response sets the title from the type name, decides from the total count whether more
 * pages exist, and appends the items to one list that the adapter displays. page and list are the
 * state these steps keep in step.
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
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.AgreeListEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.AgreeListAdapter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_agree_list)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AgreeListActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Sent as type_id with every request; set from the jump parameters.
     */
    private String typeID;
    /**
     * Next page to request; refresh resets it to 1, and each response showing that more items
     * remain raises it.
     */
    private int page =1;

    AgreeListAdapter adapter;
    /**
     * Every loaded page is appended here and handed to the adapter.
     */
    private List<AgreeListEntity.ListBean> list = new ArrayList<>();


    @Override
    public void initView() {
        adapter =new AgreeListAdapter(R.layout.item_arcicle, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches whichever page the last response left in page.
                getData();
            }


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears accumulated items (and tells the adapter, which shares the list)
                // and restarts from page 1 before fetching, so pages are not duplicated.
                list.clear();
                adapter.notifyDataSetChanged();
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
        typeID = jumpParameter.getString("typeID");
    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<AgreeListEntity>>post(HttpUrls.BASEURL)
                .params("method","articles.getArticleList")
                .params("page",page)
                .params("limit",10)
                .params("type_id",typeID)
                .execute(new JsonCallback<JddResponse<AgreeListEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<AgreeListEntity>> response) {
                        smart.finishRefresh();
                        // A false status leaves the title, list and page as they were; only the
                        // refresh indicator is stopped.
                        if (response.body().status){
                            titlebar.setTitle(response.body().data.getType_name());
                            // More pages exist while count reaches limit times page. With count 25
                            // and limit 10, pages 1 and 2 pass (25 ≥ 10, 25 ≥ 20) and page 3 fails
                            // (25 < 30), which ends load-more after the last five items.
                            if (response.body().data.getCount()>=response.body().data.getLimit()*page){
                                page++;
                                smart.finishLoadMore();
                            }else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            // Items are appended after the paging check, so page already points at
                            // the next page when the list updates.
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                        }
                    }
                });
    }
}
