/*
 * Shows one income record per row. The type goes in the title, the amount goes beside it with a ¥
 * sign, and four labelled lines hold the user nickname, order amount, order number and bag level.
 */
package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IncomdeEntity;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomdeEntity.ListBean, BaseViewHolder> {

    public IncomeAdapter(int layoutResId, @Nullable List<IncomdeEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomdeEntity.ListBean item) {
        // Each value is appended straight after its fixed Chinese label, so the label text stays
        // the same whatever the value is.
        helper.setText(R.id.name, item.getType())
                .setText(R.id.tv1, "用户昵称：" + item.getUsername())
                .setText(R.id.tv2, "礼金订单：" + item.getOrder_amount())
                .setText(R.id.tv3, "订 单 号：" + item.getOrder_id())
                .setText(R.id.tv4, "礼包等级：" + item.getBag_level())
                .setText(R.id.price, "¥" + item.getAmount())
                ;
    }
}
