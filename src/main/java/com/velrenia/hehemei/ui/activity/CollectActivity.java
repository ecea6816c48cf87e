/*
 * Shows the user's collected goods as a paged pull-to-refresh list and lets the user select rows
 * and confirm a delete dialog. initView wires three things: item taps, the title bar's right
 * button that flips isShow and the bottom bar, and refresh and load-more callbacks that both call
 * getData. getData posts the list request for the current page and either replaces or extends
 * list, which the tap and select-all code index by adapter position. Confirming the dialog calls
 * collect once per selected row, and each successful reply reloads from page 1. setEvent starts
 * the first load after initView has wired the views.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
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
import com.velrenia.hehemei.entity.CollectEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.CollectAdapter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_collect)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class CollectActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.checkall)
    CheckBox checkall;
    @BindView(R.id.textviewall)
    TextView textviewall;
    @BindView(R.id.checkline)
    RelativeLayout checkline;
    @BindView(R.id.bottom_line)
    RelativeLayout bottom_line;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Next page to request; reset to 1 on pull-to-refresh and after a delete, and only advanced
     * while the response count exceeds the 10 per page loaded so far.
     */
    private int page = 1;
    private CollectAdapter adapter;
    /**
     * Comma-separated ids of every row, built when select-all goes from unchecked to checked and
     * reset to empty on each checkline click.
     */
    private String ids="";
    // 1 = edit mode with selectable items, 2 = normal browsing
    private int isShow = 2;
    /**
     * Rows indexed by adapter position in the tap, select-all and delete code; each row's select
     * flag is the selection state the adapter draws.
     */
    private List<CollectEntity.ListBean> list = new ArrayList<>();

    @Override
    public void initView() {
        // Created with no data; rows arrive only through getData's setNewData call.
        adapter = new CollectAdapter(R.layout.item_collect, null, 2, false);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap flips that row's select flag and resyncs the select-all box;
                // in browsing mode it opens goods detail with the row's goods id.
                if (isShow == 1) {
                    if (list.get(position).isSelect()) {
                        list.get(position).setSelect(false);
                    } else {
                        list.get(position).setSelect(true);
                    }
                    // The box is set on every pass, so only the final pass counts: 3 of 3 selected
                    // leaves it checked, 2 of 3 leaves it unchecked.
                    int selectedCount = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            selectedCount++;
                        }

                        if (selectedCount == list.size()) {
                            checkall.setChecked(true);

                        } else {
                            checkall.setChecked(false);
                        }
                    }
                    // Redraws all rows so the toggled flag shows.
                    adapter.notifyDataSetChanged();
                } else {
                    jump(GoodsDetailActivity.class, new JumpParameter().put("id", list.get(position).getGoods_id()));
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
                // The right title always names the mode a tap will switch to, and the bottom
                // delete bar is shown only in edit mode.
                if (isShow == 1) {
                    titlebar.setRightTitle("编辑");
                    isShow=2;
                    bottom_line.setVisibility(View.GONE);
                }else{
                    titlebar.setRightTitle("取消");
                    isShow=1;
                    bottom_line.setVisibility(View.VISIBLE);
                }
                // Passes the new mode value to the adapter.
                adapter.setCheck(isShow);

            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears both list and the adapter before reloading, so the refreshed page 1 does
                // not mix with stale rows.
                page =1;
                if (list != null){
                    list.clear();
                }
                adapter.setNewData(null);
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches the page getData already advanced to after the previous response; no
                // page change happens here.
                getData();
            }
        });


    }

    @Override
    public void initData(JumpParameter intentParameter) {

    }

    @Override
    public void setEvent() {
        getData();
    }


    @OnClick({R.id.checkline, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkline:
                ids="";
                // Acts on the box's state before the click: checked means clear every row's flag,
                // unchecked means select every row and collect their ids.
                if (checkall.isChecked()) {

                        checkall.setChecked(false);

                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                        ids="";
                    }
                } else {
                    checkall.setChecked(true);

                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                        // A comma follows every id but the last, so rows with ids 4 and 8 give
                        // "4,8".
                        if (i<list.size()-1){
                            ids=ids+list.get(i).getId()+",";
                        }else{
                            ids=ids+list.get(i).getId();
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn://del
                MessageDialog.show("提示", "确定删除收藏吗？", "确定", "取消")
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog> () {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // Sends one request per selected row, and each success reloads
                                // from page 1, so three selected rows cause three reloads.
                                for (int q= 0;q<list.size();q++){
                                    if (list.get(q).isSelect()){
                                        collect(list.get(q).getGoods_id());
                                    }
                                }
                                return false;
                            }
                        });

                break;
        }
    }
    private void collect(int id) {
        // Posts the goods id with the user's token under method user.goodscollection.
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", "user.goodscollection")
                .params("goods_id", id)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // A reply whose status is false leaves the list as it is.
                        if (response.body().status) {
                            // Reloads from the first page, so the deleted rows leave the list.
                            page = 1;
                            getData();
                        }

                    }

                });

    }
    private void getData() {

        OkGo.<JddResponse<CollectEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.goodscollectionlist")
                .params("token", getToken())
                .params("limit", 10)
                .params("page", page)
                .execute(new JsonCallback<JddResponse<CollectEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<CollectEntity>> response) {
                        // Called on every success, including load-more replies, so the refresh
                        // indicator always stops.
                        smart.finishRefresh();

                        // Pages after the first are appended to the list, which is the adapter's
                        // own since page 1, keeping positions aligned.
                        if (page != 1) {
                            list.addAll(response.body().data.getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            list = response.body().data.getList();
                            adapter.setNewData(response.body().data.getList());
                        }
                        // More pages are assumed while the total count exceeds the pages of 10
                        // loaded so far; otherwise load-more is closed for good.
                        if (response.body().data.getCount() > page * 10) {
                            // With a count of 25: page 1 gives 25 > 10, so page becomes 2; page 2
                            // gives 25 > 20, so page becomes 3; page 3 gives 25 > 30, which is
                            // false, so load-more closes.
                            page = page + 1;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }

                    }

                });

    }
}
