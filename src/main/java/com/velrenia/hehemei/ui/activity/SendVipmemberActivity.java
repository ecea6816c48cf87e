/*
 * Lists members who can receive a level card, loaded ten per page from the server, and gives the
 * card to a chosen member after a confirmation dialog. The card id and level name come from the
 * launch parameters, and setEvent triggers the first load. Search, pull-to-refresh and a completed
 * gift each clear list and reset page to 1 before calling getData, while load-more calls getData
 * with the current page. getData appends each response to list and passes it to the adapter, so
 * list is the store the row click handler indexes into.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SendVipListEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.SendVIPListAdapter;
import com.velrenia.hehemei.ui.dialog.SendIntegralDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses the integral-gifting layout, which must therefore also contain the smart refresh layout
 * this class binds.
 */
@Layout(R.layout.activity_send_integral)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SendVipmemberActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private SendIntegralDialog dialog;
    /**
     * Next page number to request, 1-based; getData advances it only after a full page arrives.
     */
    private int page=1;
    private SendVIPListAdapter adapter;
    /**
     * Positions reported by the adapter index directly into this list, so it must hold exactly
     * what the adapter shows.
     */
    private List<SendVipListEntity.ListBean> list =new ArrayList<>();
    /**
     * Card id taken from the launch parameters and sent as candy_id by both getData and sendVip.
     */
    private int id;
    /**
     * Null until the search button is pressed, and kept afterwards, so refresh and load-more keep
     * filtering by the last search.
     */
    private String searchText;
    private String levelname;

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        // Created with no data; rows arrive through setNewData in getData.
        adapter = new SendVIPListAdapter(R.layout.item_sendintegrallist, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        dialog = new SendIntegralDialog(me);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only rows whose is_give is 1 open the confirmation; a tap on any other row does
                // nothing.
                if (list.get(position).getIs_give()==1){
                    showDialogs(list.get(position).getId(),list.get(position).getUsername());
                }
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is asynchronous, so notifyDataSetChanged below runs before the
                // response and shows the cleared list until the first page is appended.
                list.clear();
                page=1;
                getData();
                adapter.notifyDataSetChanged();
            }});
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        id = jumpParameter.getInt("id");
        levelname= jumpParameter.getString("name");
    }

    @Override
    public void setEvent() {
        getData();
    }


    @OnClick(R.id.btn)
    public void onViewClicked() {
        // The captured text becomes the filter for every later page request, including pages
        // loaded by load-more.
        searchText = search.getText().toString();
        hideIME(search);
        list.clear();
        adapter.notifyDataSetChanged();
        page=1;
        getData();
    }
    private void showDialogs(int id,String username) {
        // The message joins the level name from the launch parameters with the member's username;
        // returning false from the OK handler lets the dialog close after sendVip is started.
        MessageDialog.show("提示", "确定将"+levelname+"身份卡" + "\n赠送给" + username + "吗？","确定", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                sendVip(id);
                return false;
            }
        });
    }
    private void getData() {
        // Every request posts to the same base URL and names the server action in the method
        // parameter; the limit of 10 matches the full-page check below.
        OkGo.<JddResponse<SendVipListEntity>>post(HttpUrls.BASEURL)
                .params("method", "giving.search.GivingLevel")
                .params("page",page)
                .params("limit",10)
                .params("token",getToken())
                .params("search",searchText)
                .params("candy_id",id)
                .execute(new JsonCallback<JddResponse<SendVipListEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SendVipListEntity>> response) {
                        // The refresh spinner is stopped on every successful response, but the
                        // load-more footer is only updated when status is true.
                        smart.finishRefresh();
                        if (response.body().status) {
                            // An empty page shows this toast only while a search term is present;
                            // without one the adapter's empty view is shown instead.
                            if (response.body().data.getList().size()==0&&!isNull(searchText)){
                                toast("您团队下没有这个用户哦");
                            }
                            // Pages accumulate: a first page of 10 and a second of 4 leave 14 rows
                            // in list, and setNewData receives the same list object each time.
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                            // The page number advances only while a full page of 10 came back.
                            // Otherwise the footer shows no more data.
                            if (response.body().data.getList().size()>=10) {
                                page++;
                                smart.finishLoadMore();
                            }else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                });
    }
    /**
     * uid identifies the receiving member, while the card being given is the id field from the
     * launch parameters.
     */
    private void sendVip(int uid) {
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", "giving.giving.GivingLevel")
                .params("token",getToken())
                .params("receive_uid",uid) // 用户ID
                .params("candy_id",id)// 赠送id
                .execute(new JsonCallback<JddResponse>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {

                        // The server's message is shown whatever its status, and the list is then
                        // refetched from page 1.
                        toast(response.body().msg);
                        list.clear();
                        page=1;

                        adapter.notifyDataSetChanged();
                        getData();

                    }

                });
    }
}
