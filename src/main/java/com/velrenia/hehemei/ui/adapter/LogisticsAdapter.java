/*
 * Renders logistics tracking steps as a vertical list with content, a split date and time, and
 * marker views styled by whether the row is first or last in the data.
 */
package com.velrenia.hehemei.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.LogisticsEntiy;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsEntiy.InfoBean.DataBean, BaseViewHolder> {
    public LogisticsAdapter(int layoutResId, List<LogisticsEntiy.InfoBean.DataBean> data) {
        super(layoutResId, data);
    }

    public void setData() {

    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsEntiy.InfoBean.DataBean item) {
        helper.setText(R.id.content, item.getContext());
        // The first five characters of the time are dropped and the rest is split on spaces.
        // split[0] becomes the date text and split[1] the time text, so the time must be longer
        // than five characters and must contain a space after that point, or an exception is
        // thrown.
        String[] split = item.getTime().substring(5).split(" ");
        helper.setText(R.id.date, split[0]);
        helper.setText(R.id.date1, split[1]);
        // Row 0 gets the red marker and hides view1; every later row gets the grey marker and
        // shows view1. setVisible uses INVISIBLE, so the space stays reserved.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.view2, R.drawable.view_redround);
            helper.setVisible(R.id.view1, false);
        } else {
            helper.setBackgroundRes(R.id.view2, R.drawable.view_eeeround);
            helper.setVisible(R.id.view1, true);
        }
        // With a single entry, that row is both first and last, so view1 and view3 are both
        // hidden.
        if(helper.getAdapterPosition()==getData().size()-1){
            helper.setVisible(R.id.view3,false);
        }else{
            helper.setVisible(R.id.view3,true);
        }
    }
}
