/*
 * Shows invoice records with the amount, status text, title and tax number. The tax-number line is
 * hidden when it is empty, and the status is highlighted when it is 1.
 */
package com.velrenia.hehemei.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.InvoiceEntity;

import java.util.List;

public class InvoiceAdapter extends BaseQuickAdapter<InvoiceEntity.ListBean, BaseViewHolder> {
    public InvoiceAdapter(int layoutResId, List<InvoiceEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceEntity.ListBean item) {


        // All four texts are set on every bind. Visibility of the tax line is decided afterwards,
        // so the "税号：" label alone is never left showing for an empty number.
        helper.setText(R.id.price, "¥" + item.getAmount())
                .setText(R.id.type, item.getStatus_text())
                .setText(R.id.tv1, "抬头：" + item.getTitle())
                .setText(R.id.tv2, "税号：" + item.getTax_number());
        // TextUtils.isEmpty treats null and "" alike, so both hide tv2.
        if (TextUtils.isEmpty(item.getTax_number())) {
            helper.setGone(R.id.tv2, false);
        } else {
            helper.setGone(R.id.tv2, true);
        }
        // Status 1 takes the primary colour; every other status takes colour222.
        if (item.getStatus() == 1) {
            helper.setTextColor(R.id.type, mContext.getColor(R.color.colorPrimary));
        } else {
            helper.setTextColor(R.id.type, mContext.getColor(R.color.color222));
        }
    }
}
