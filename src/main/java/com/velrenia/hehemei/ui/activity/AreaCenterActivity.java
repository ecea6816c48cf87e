/*
 * Shows the signed-in agent's area figures, fetched by one request, and its orders, fetched page
 * by page by a second; both requests carry the saved token. setEvent sends both for the first
 * show. Pull-to-refresh empties list, resets page to 1 and sends both again, while load-more only
 * fetches the next order page. page and list are shared by the refresh listener and the order
 * callback: each order reply appends to list, passes it to the adapter, and moves page on only
 * while the server's total says more rows remain.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.velrenia.hehemei.entity.AreaDetailEntity;
import com.velrenia.hehemei.entity.AreaOrderEntity;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The agent's area, opened from the "mine" tab: its kind, region, amount and order count
 * (user.agent_info), and its orders, ten a page (user.agent_order_list).
 */
@Layout(R.layout.activity_areacenter)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AreaCenterActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.ordernums)
    TextView ordernums;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Built with no rows (null); every reply passes the whole accumulated list through setNewData.
     */
    private BaseQuickAdapter<AreaOrderEntity.DataBean, BaseViewHolder> adapter;
    private List<AreaOrderEntity.DataBean> list = new ArrayList<>();
    /**
     * 1-based number of the next order page to ask for; each request asks for 10 rows.
     */
    private int page = 1;

    @Override
    public void initView() {
        titlebar.setTitle("区域中心");
        // Only the back arrow acts, by closing the screen; taps on the title and the right side
        // are ignored.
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
        recycle.setLayoutManager(new LinearLayoutManager(me));
        adapter = new BaseQuickAdapter<AreaOrderEntity.DataBean, BaseViewHolder>(R.layout.item_areaorder, null) {
            @Override
            protected void convert(BaseViewHolder helper, AreaOrderEntity.DataBean item) {
                helper.setText(R.id.name, item.getNickname())
                        .setText(R.id.price, "¥" + item.getOrder_amount())
                        .setText(R.id.tv1, "订 单 号：" + item.getOrder_id())
                        .setText(R.id.tv2, "下单时间：" + item.getCtime());
            }
        };
        recycle.setAdapter(adapter);
        // Shown in place of rows while the adapter holds none, e.g. for an agent with no orders
        // yet.
        adapter.setEmptyView(getEmptyView());
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getOrders();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cleared before the request, so the fresh first page is appended to an empty list
                // rather than after the old rows.
                list.clear();
                page = 1;
                // Refresh also reloads the figures, since the amount and order count can change
                // along with the orders.
                getInfo();
                getOrders();
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // First load: the figures and page 1 of the orders go out together and fill in
        // independently.
        getInfo();
        getOrders();
    }

    private void getInfo() {
        OkGo.<JddResponse<AreaDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.AREAORDERDETAIL)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<AreaDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<AreaDetailEntity>> response) {
                        AreaDetailEntity data = response.body().data;
                        // The amount is shown after a ¥ sign as the server gave it, without
                        // getPoint's two-decimal formatting.
                        type.setText(data.getAgent_type_str());
                        area.setText(data.getAgent_area());
                        amount.setText("¥" + data.getAmount());
                        ordernums.setText("订单数：" + data.getOrder_nums());
                    }
                });
    }

    /**
     * Appends one page; more pages remain while total exceeds the rows asked for so far.
     */
    private void getOrders() {
        OkGo.<JddResponse<List<AreaOrderEntity.DataBean>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.AREAORDERLIST)
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<List<AreaOrderEntity.DataBean>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<AreaOrderEntity.DataBean>>> response) {
                        // Runs on every reply, load-more included, so a pull-to-refresh spinner
                        // stops once its order page arrives.
                        smart.finishRefresh();
                        // A missing data array adds no rows, but the paging check below still runs
                        // on total.
                        if (response.body().data != null) {
                            list.addAll(response.body().data);
                        }
                        adapter.setNewData(list);
                        // The rows asked for so far are page * 10. With total 25: page 1 (25 > 10)
                        // moves on to 2, page 2 (25 > 20) moves on to 3, and page 3 (25 > 30
                        // fails) marks no more data, so three loads show all 25 rows.
                        if (response.body().total > page * 10) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
