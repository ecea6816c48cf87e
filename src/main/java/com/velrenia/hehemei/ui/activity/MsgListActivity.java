/*
 * Paged list of user notices. setEvent loads the first page with user.notice_list, ten items at a
 * time, and each successful reply appends to list and hands it to the adapter. Load more fetches
 * the current page, while refresh resets page to 1 and empties list first. Tapping a row opens
 * MessageActivity with type 3 and that row's id.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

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
import com.velrenia.hehemei.entity.MsgListEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.MsgListAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_msg_list)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MsgListActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        getData();
    }

    private MsgListAdapter adapter;

    @Override
    public void initView() {
        // The adapter starts with no data; list is handed to it after each load.
        adapter = new MsgListAdapter(R.layout.item_msglist, null);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list, the same list last passed to setNewData, so the tapped
                // row and the entry match.
                jump(MessageActivity.class,new JumpParameter().put("type",3).put("id",list.get(position).getId()));
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request keeps the first page from being appended after the
                // old rows. The adapter is told at once, so the emptied list shows while loading.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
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

    /**
     * Page number the next request asks for. It starts at 1 and goes up only when the server
     * reports more pages.
     */
    private int page = 1;

    private List<MsgListEntity.ListBean> list = new ArrayList<>();

    /**
     * 获取数据
     */
    private void getData() {
        OkGo.<JddResponse<MsgListEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.notice_list")
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<MsgListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MsgListEntity>> response) {
                        // A null list in the reply adds nothing, but the adapter and refresh state
                        // are still updated.
                        if (response.body().data.getList() != null) {
                            list.addAll(response.body().data.getList());
                        }
                        adapter.setNewData(list);
                        // count_page is the total number of pages. With 3, the loads for pages 1
                        // and 2 move page to 2 and then 3, and the load for page 3 marks that
                        // there is no more data.
                        if (response.body().data.getCount_page() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                        // Refresh is finished on every successful reply, whether the request came
                        // from refresh or from load more.
                        smart.finishRefresh();
                    }
                });
    }
}
