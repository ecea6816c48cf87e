/*
 * Lists point-record entries with their remark, amount and time, and colours the amount by its
 * sign.
 */
package com.velrenia.hehemei.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IntegralEntiy;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralEntiy, BaseViewHolder> {
    public IntegralAdapter(int layoutResId, List<IntegralEntiy> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralEntiy item) {
        helper.setText(R.id.name, item.getRemarks())
                .setText(R.id.nums, item.getNum() + "")
                .setText(R.id.date, item.getCtime());
        // The sign check looks for a '-' anywhere in the text: "20" takes the integral colour and
        // "-20" takes colour222. getNum must not be null, because contains is called on it.
        if (!item.getNum().contains("-"))
            helper.setTextColor(R.id.nums, mContext.getColor(R.color.integral));
        else
            helper.setTextColor(R.id.nums, mContext.getColor(R.color.color222));
    }
}
