/*
 * Shows a paged list of orders filtered by a status and lets the user open an order, review it,
 * pay for it or confirm receipt. The status goes through the fragment arguments into a field in
 * initView, which also sets the refresh listeners; initData builds the adapter, hooks item clicks
 * and starts the first load. getData decides per reply whether to replace or extend the shared
 * list, and confirming receipt reloads from page 1.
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
public class CardFragment extends BFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private OrderAdapter adapter;
    /**
     * Next page to request; reset to 1 on refresh and after a receipt is confirmed.
     */
    private int page = 1;
    /**
     * Orders shown; getData may replace this reference with the server's own list, and the adapter
     * is handed the current reference after each load.
     */
    private List<OrderEntity.ListBean> list = new ArrayList<>();
    /**
     * Status sent to the server to filter orders; also printed in the hidden-state log. Kept in the
     * arguments, which the system hands back when it recreates the fragment.
     */
    private int status;

    /**
     * The system recreates fragments through the no-argument constructor; status then comes back
     * from the restored arguments.
     */
    public CardFragment() {
    }

    /**
     * Puts status in the arguments so initView can read it back, including after recreation.
     */
    public CardFragment(int status) {
        setArguments(new Bundle());
        getArguments().putInt("status", status);
    }

    @Override
    public void initView() {
        status = getArguments().getInt("status");

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets page, empties both the list and the adapter, then reloads.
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
    public void setEvent() {

    }

    @Override
    public void initData() {
        // Adapter and first load are set up here in initData; setEvent is left empty.
        adapter = new OrderAdapter(R.layout.item_order, null);
        LinearLayoutManager manager = new LinearLayoutManager(me, RecyclerView.VERTICAL, false);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        // orderShouhou and recycleLine open the order detail, evaluation opens EvaluateActivity,
        // shouHuo asks for confirmation before calling shouhuoOrder, and pay opens
        // OrderPayActivity with the order amount and id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.orderShouhou:
                    case R.id.recycleLine:
                        jump(OrderDetailActivity.class, new JumpParameter().put("orderId", list.get(position).getOrder_id()));
                        break;
                    case R.id.evaluation:
                        jump(EvaluateActivity.class, new JumpParameter().put("orderId", list.get(position).getOrder_id()));
                        break;
                    case R.id.shouHuo:
                        MessageDialog.show("提示", "确定执行收货操作吗？", "确定","取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // The order id is read from list when the user confirms, using the
                                // position captured when the dialog opened.
                                shouhuoOrder(list.get(position).getOrder_id());
                                return false;
                            }
                        });
                        break;

                    case R.id.pay:
                        jump(OrderPayActivity.class, new JumpParameter()
                                .put("price", list.get(position).getOrder_amount())
                                .put("orderId",list.get(position).getOrder_id()));
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row itself opens the same order detail as orderShouhou and
                // recycleLine.
                jump(OrderDetailActivity.class, new JumpParameter().put("orderId", list.get(position).getOrder_id()));
            }
        });
        // First load of page 1.
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs the hidden flag followed directly by status with no separator, so hiding a fragment
        // of status 2 logs onShow: true2.
        Log.e("111111", "onShow: " + hidden + status);
    }

    /**
     * Requests ten orders of the fragment's status for page. More data remains while count exceeds
     * page times ten: with count 25, page 1 gives 25 > 10 and page 2 gives 25 > 20, both advancing
     * page, while page 3 gives 25 > 30, which is false and ends load-more. A reply whose list is
     * null only stops the refresh animation.
     */
    private void getData() {
        OkGo.<JddResponse<OrderEntity>>post(HttpUrls.BASEURL)
                .params("method", "order.getorderlist")
                .params("limit", "10")
                .params("token",getToken())
                .params("status", status)
                .params("page", page)
                .execute(new JsonCallback<JddResponse<OrderEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderEntity>> response) {
                        smart.finishRefresh();
                        if(response.body().data.getList()!=null) {
                            if (response.body().data.getCount() > page * 10) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            // Checks page after it may have been incremented, so a first page that
                            // has more data behind it is appended rather than replacing the list.
                            if(page==1){
                                // Reached only when the first page is also the last, such as count
                                // 8, so the list reference is replaced by the server's list.
                                list = response.body().data.getList();
                            }else{
                                list.addAll(response.body().data.getList());
                            }
                            // Passed to the adapter after each successful page.
                            adapter.setNewData(list);
                        }
                    }
                });
    }

    /**
     * Confirms receipt of one order; the success callback does not check the reply's status flag,
     * and it toasts the message and reloads from page 1 so the order's new state is shown.
     */
    private void shouhuoOrder(String order_id) {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "order.confirm")
                .params("token",getToken())
                .params("order_id", order_id)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                       toast(response.body().msg);
                        list.clear();
                        page=1;
                        adapter.notifyDataSetChanged();
                        getData();
                    }
                });
    }
}
