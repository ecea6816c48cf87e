/*
 * Binds each order record into a row of text: nickname, order amount, a signed amount, the order
 * number and the time, each taken straight from the record.
 */
package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.TeamWaitEntity;

import java.util.List;

public class TeamWaitAdapter extends BaseQuickAdapter<TeamWaitEntity.ListBean, BaseViewHolder> {
    public TeamWaitAdapter(int layoutResId, @Nullable List<TeamWaitEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamWaitEntity.ListBean item) {
        // The total amount fills three views: the type view as is, the amount view after the 订单金额
        // label, and the price view with a leading plus. For example, a total of 12.50 shows
        // 12.50, 订单金额12.50 and +12.50.
        helper.setText(R.id.type, item.getTotal_amount())
                .setText(R.id.name, "用户昵称" +item.getUsername())
        .setText(R.id.amount, "订单金额" + item.getTotal_amount())
        .setText(R.id.price, "+" + item.getTotal_amount())
        .setText(R.id.orderid, "订 单 号"  +item.getOrder_id())
        .setText(R.id.date, item.getCtime());
    }
}
