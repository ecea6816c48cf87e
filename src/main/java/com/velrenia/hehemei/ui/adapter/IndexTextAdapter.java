/*
 * Renders category names as tabs in which the selected one stands out: an indicator view is shown,
 * and the text takes the primary colour at 16sp instead of colour222 at 14sp.
 */
package com.velrenia.hehemei.ui.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexNewEntity;

import java.util.List;

public class IndexTextAdapter extends BaseQuickAdapter<IndexNewEntity.GoodsCateBean, BaseViewHolder>
{
    public IndexTextAdapter(int layoutResId, List<IndexNewEntity.GoodsCateBean> data)
    {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexNewEntity.GoodsCateBean item)
    {
        helper.setText(R.id.text, item.getName());
        TextView textView = helper.getView(R.id.text);
        // Both branches set the indicator, colour and size, so a recycled row never keeps the
        // selected look from an earlier item.
        if (item.isSelect())
        {
            helper.setGone(R.id.view, true);
            // Context.getColor(int) needs API level 23 or higher.
            helper.setTextColor(R.id.text, mContext.getColor(R.color.colorPrimary));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        else
        {
            helper.setGone(R.id.view, false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            helper.setTextColor(R.id.text, mContext.getColor(R.color.color222));
        }

    }
}
