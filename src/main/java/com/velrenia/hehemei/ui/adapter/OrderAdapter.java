/*
 * Renders each order card with its order number, a price that mixes commission points and cash, a
 * nested list of the order's items, a status label, and which of four action buttons show. Status
 * is decided by priority: status 3 (cancelled), then status 4 (not won), then pay_status 1
 * (unpaid), then ship_status. After that, group_status 1 overrides only the label. Button taps
 * reach the caller through the base adapter's item-child click listener.
 */
package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.OrderEntity;
import com.velrenia.hehemei.entity.OrderItemEntity;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity.ListBean, BaseViewHolder> {
    public OrderAdapter(int layoutResId, @Nullable List<OrderEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity.ListBean item) {
        helper.setText(R.id.orderNums, "订单编号" + item.getOrder_id())
                .setText(R.id.pay, "立即支付");

        RecyclerView recycle = helper.getView(R.id.recycle);
        // Points above 0 with the amount string exactly "0.00" show only points; other points
        // orders show points plus cash, for example 50 and "12.00" give "50佣金+￥12.00". The string
        // compare means "0" or "0.0" still takes the mixed form.
        if (item.getPoint()>0){
            if ("0.00".equals(item.getOrder_amount())){
                helper.setText(R.id.payPrice, item.getPoint() + "佣金");

            }else
                helper.setText(R.id.payPrice, item.getPoint() + "佣金+￥" + item.getOrder_amount());
        }else helper.setText(R.id.payPrice,  "￥"+item.getOrder_amount());

        recycle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // A new child adapter is created for every bind, so a recycled card never shows another
        // order's items.
        adapter = new OrderChildAdapter(R.layout.item_orderchild, item.getItems(), true,item.getIntegral_num(),item.getOrder_type());
        recycle.setAdapter(adapter);
        // Order status is checked before payment status, so a cancelled order that was never paid
        // shows as cancelled.
        if (item.getStatus() == 3 ){
            helper.setText(R.id.orderStatus, "已取消");
            helper.setGone(R.id.pay, false);
            helper.setGone(R.id.evaluation, false);
            helper.setGone(R.id.shouHuo, false);
            helper.setGone(R.id.buyAgain, false);
        }else if (item.getStatus() == 4 ){
            helper.setText(R.id.orderStatus, "未抢中");
            helper.setGone(R.id.pay, false);
            helper.setGone(R.id.evaluation, false);
            helper.setGone(R.id.shouHuo, false);
            helper.setGone(R.id.buyAgain, false);
        }
        else if (item.getPay_status() == 1){
            helper.setText(R.id.orderStatus, "待付款");
            helper.setGone(R.id.pay, true);
            helper.setGone(R.id.evaluation, false);
            helper.setGone(R.id.shouHuo, false);
            helper.setGone(R.id.buyAgain, false);
        }else{
            switch (item.getShip_status()) {
                case 1:
                    helper.setText(R.id.orderStatus, "待发货");
                    helper.setGone(R.id.pay, false);
                    helper.setGone(R.id.evaluation, false);
                    helper.setGone(R.id.shouHuo, false);
                    helper.setGone(R.id.buyAgain, false);
                    break;
                case 2:
                    // Every item's sent count must equal its ordered count; for example items at
                    // 2/2 and 1/3 give partly shipped, and an empty item list stays "all sent".
                    boolean allSent = true;
                    for (int i = 0; i < item.getItems().size(); i++) {
                        if (item.getItems().get(i).getSendnums() != item.getItems().get(i).getNums()		) {
                            allSent = false;
                        }
                    }
                    if (allSent) {
                        helper.setText(R.id.orderStatus, "待收货");
                        helper.setGone(R.id.pay, false);
                        helper.setGone(R.id.evaluation, false);
                        helper.setGone(R.id.shouHuo, true);
                        helper.setGone(R.id.buyAgain, false);
                    } else
                    {
                        helper.setText(R.id.orderStatus,  "部分发货");
                        helper.setGone(R.id.pay, false);
                        helper.setGone(R.id.evaluation, false);
                        helper.setGone(R.id.shouHuo, false);
                        helper.setGone(R.id.buyAgain, false);
                    }
                    break;
                case 3:
                    // Shipped orders still awaiting confirmation show the receipt button;
                    // confirmed ones show the evaluation button when is_comment is 1, and
                    // otherwise no buttons.
                    if (item.getConfirm() == 1) {
                        helper.setText(R.id.orderStatus, "待收货");
                        helper.setGone(R.id.pay, false);
                        helper.setGone(R.id.evaluation, false);
                        helper.setGone(R.id.shouHuo, true);
                        helper.setGone(R.id.buyAgain, false);
                    } else {
                        if (item.getIs_comment() == 1) {
                            helper.setGone(R.id.pay, false);
                            helper.setGone(R.id.evaluation, true);
                            helper.setGone(R.id.shouHuo, false);
                            helper.setGone(R.id.buyAgain, false);
                            helper.setText(R.id.orderStatus, "已完成");
                        } else {
                            helper.setGone(R.id.pay, false);
                            helper.setGone(R.id.evaluation, false);
                            helper.setGone(R.id.shouHuo, false);
                            helper.setGone(R.id.buyAgain, false);
                            helper.setText(R.id.orderStatus, "已评价");
                        }

                    }
                    break;
                // Any other ship status clears the label and hides all four buttons; every branch
                // sets all four buttons because rows are recycled.
                default:
                    helper.setGone(R.id.pay, false);
                    helper.setGone(R.id.evaluation, false);
                    helper.setGone(R.id.shouHuo,false);
                    helper.setGone(R.id.buyAgain, false);
                    helper.setText(R.id.orderStatus, "");
                    break;
            }
        }
        // Only order type 2 gets this text: an amount of 0 with is_yet "1" shows "已抢中", an amount
        // of 0 otherwise shows nothing, and a non-zero amount shows the returned commission; other
        // types clear it.
        if (item.getOrder_type()==2){
                if (item.getNot_yet_amount()==0){
                    if ("1".equals(item.getIs_yet()))
                    helper.setText(R.id.yifanjifen, "已抢中");
                    else helper.setText(R.id.yifanjifen,  "");
                }else helper.setText(R.id.yifanjifen,  "已返佣金"+item.getNot_yet_amount());
        }else
            helper.setText(R.id.yifanjifen,  "");

        // Runs after the status logic, so it replaces whatever label was chosen there but leaves
        // the button visibility as set.
        if (item.getGroup_status() == 1) {
            helper.setText(R.id.orderStatus, "待确认");
        }
        // These ids are registered for child clicks, and the caller's item-child click listener
        // receives the view and card position.
        helper.addOnClickListener(R.id.pay)
                .addOnClickListener(R.id.evaluation)
                .addOnClickListener(R.id.recycleLine)
                .addOnClickListener(R.id.shouHuo)
                .addOnClickListener(R.id.buyAgain)
                .addOnClickListener(R.id.orderShouhou)
        ;

    }

    /**
     * Overwritten on every bind, so it refers only to the child adapter of the most recently bound
     * card.
     */
    private OrderChildAdapter adapter;
}
