/*
 * Shows one status-filtered list of orders, ten per page, with pull-to-refresh and load-more.
 * initData sets up the adapter, the click handlers and the first request. getData posts
 * order.getorderlist with the token, status and page; its callback advances page, closes the
 * refresh and load-more indicators and hands list to the adapter. The page counter and list are
 * shared by the refresh listener, the click handlers and the receipt confirmation, which clears
 * both and reloads. Taps open the evaluate, detail or pay screens with the order id, or confirm
 * receipt through order.confirm after a dialog.
 */
package com.velrenia.hehemei.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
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
import com.velrenia.hehemei.entity.OrderEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.activity.EvaluateActivity;
import com.velrenia.hehemei.ui.activity.OrderDetailActivity;
import com.velrenia.hehemei.ui.activity.OrderPayActivity;
import com.velrenia.hehemei.ui.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_order)
public class OrderFragment extends BFragment {
    /**
     * Filled by OrderFragment_ViewBinding from the layout and set back to null by its unbind.
     */
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private OrderAdapter adapter;
    /**
     * The next page to request. It starts at 1 and is advanced in getData's callback only while
     * the server count shows more rows. A refresh or a confirmed receipt resets it to 1.
     */
    private int page = 1;
    /**
     * The rows on screen. It is handed to the adapter after each load, and every click handler
     * reads the order at the tapped position from it.
     */
    private List<OrderEntity.ListBean> list = new ArrayList<>();
    /**
     * Read from the arguments in initView and sent as the status parameter of every list request.
     */
    private int status = 0;

    public OrderFragment() {
    }

    /**
     * The position is kept in the arguments, which the system hands back when it recreates the
     * fragment through the no-argument constructor.
     */
    public OrderFragment(int position) {
        setArguments(new Bundle());
        getArguments().putInt("status", position);
    }

    @Override
    public void initView() {
        // The position given to the constructor becomes the status sent with each request.
        status = getArguments().getInt("status");
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh empties both the field list and the adapter before requesting page 1,
                // so the new first page replaces the rows instead of joining them.
                page = 1;
                if (list != null) {
                    list.clear();
                }
                adapter.setNewData(null);
                getData();
            }
        });

    }


    @Override
    public void initData() {
        // The adapter starts with no data, so the empty view set below shows until getData hands
        // over a list. The layout manager is vertical and not reversed.
        adapter = new OrderAdapter(R.layout.item_order, null);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        // Child clicks inside a row are dispatched by the id of the tapped view, and ids with no
        // case are ignored. Every case reads the order at position from list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.evaluation:
                        //评价
                        jump(EvaluateActivity.class, new JumpParameter().put("orderId", list.get(position).getOrder_id()));
                        break;
                    case R.id.recycleLine:
                        jump(OrderDetailActivity.class, new JumpParameter().put("orderId", list.get(position).getOrder_id()));
                        break;
                    case R.id.pay:
                        // The pay screen receives both the order amount and the order id.
                        jump(OrderPayActivity.class, new JumpParameter().put("price", list.get(position).getOrder_amount()).put("orderId", list.get(position).getOrder_id()));

                        break;
                    case R.id.orderShouhou:
                        jump(OrderDetailActivity.class, new JumpParameter().put("orderId", list.get(position).getOrder_id()));
                        break;

                    case R.id.shouHuo:

                        // Receipt is confirmed only after the OK button of this dialog is pressed;
                        // cancelling sends nothing.
                        MessageDialog.show("提示", "确定执行收货操作吗？", "确定", "取消")
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        shouhuoOrder(list.get(position).getOrder_id());
                                        return false;
                                    }
                                });


                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(OrderDetailActivity.class, new JumpParameter().put("orderId", list.get(position).getOrder_id()));
            }
        });
        // The first load is made here, after the adapter exists, because the callback passes the
        // result to it.
        getData();
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //初次显示不走这个方法，当再次显示时默认走一次这个方法

        Log.e("111111", "onShow: " + hidden + status);

    }

    /**
     * Requests one page of ten orders for the current status and page, with the reply typed as
     * JddResponse<OrderEntity>.
     */
    private void getData() {
        OkGo.<JddResponse<OrderEntity>>post(HttpUrls.BASEURL)
                .params("method", "order.getorderlist")
                .params("limit", "10")
                .params("token", getToken())
                .params("status", status)
                .params("page", page)
                .execute(new JsonCallback<JddResponse<OrderEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderEntity>> response) {
                        // The refresh header is closed first, so it closes even when the reply
                        // carries no list and the method returns early.
                        smart.finishRefresh();
                        if (response.body().data.getList() == null)
                            return;
                        // More pages exist while the total count exceeds the rows fetched so far.
                        // With count 25: on page 1, 25 > 10, so page becomes 2 and load-more stays
                        // open. On page 2, 25 > 20, so page becomes 3. On page 3, 25 > 30 is
                        // false, so load-more reports no more data. The 10 must match the limit
                        // sent above.
                        if (response.body().data.getCount() > page * 10) {
                            page++;
                            smart.finishLoadMore();
                        } else
                            smart.finishLoadMoreWithNoMoreData();

                        if (page == 1)
                            list = response.body().data.getList();
                        else
                            list.addAll(response.body().data.getList());
                        // The adapter is given the field list, so the positions the click handlers
                        // receive index the same rows they read from list.
                        adapter.setNewData(list);

                    }


                });
    }

    /**
     * Confirms receipt of one order through order.confirm. On success it shows the server's
     * message, then empties list and resets page so the reload starts from the first page.
     */
    private void shouhuoOrder(String orderId) {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "order.confirm")
                .params("token", getToken())
                .params("order_id", orderId)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        list.clear();
                        page = 1;
                        adapter.notifyDataSetChanged();
                        getData();
                    }
                });

    }

}
