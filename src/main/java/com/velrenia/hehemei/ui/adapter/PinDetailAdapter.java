/*
 * Lists group-buy participants with their name, status text and time. status_id 3 is drawn white
 * on a rounded highlight drawable, and any other status is drawn dark on a plain white background.
 */
package com.velrenia.hehemei.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GroupGoodsDetail;

import java.util.List;

public class PinDetailAdapter extends BaseQuickAdapter<GroupGoodsDetail.ListBeanX.ListBean, BaseViewHolder> {



    public PinDetailAdapter(int layoutResId, List<GroupGoodsDetail.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupGoodsDetail.ListBeanX.ListBean entity) {
        holder.setText(R.id.name, entity.getUsername());
        holder.setText(R.id.status,entity.getStatus());
        holder.setText(R.id.date,entity.getTime());
        // Both branches set all three text colors and the background because row views are
        // recycled; a highlighted row's styling would otherwise carry over. Context.getColor(int)
        // needs API level 23 or higher.
        if (entity.getStatus_id()==3){
            holder.setTextColor(R.id.name,mContext.getColor(R.color.white));
            holder.setTextColor(R.id.status,mContext.getColor(R.color.white));
            holder.setTextColor(R.id.date,mContext.getColor(R.color.white));
            holder.setBackgroundRes(R.id.relaLine,R.drawable.round_main_23_bg);
        }else {
            holder.setTextColor(R.id.name,mContext.getColor(R.color.color222));
            holder.setTextColor(R.id.status,mContext.getColor(R.color.color222));
            holder.setTextColor(R.id.date,mContext.getColor(R.color.color222));
            holder.setBackgroundColor(R.id.relaLine, mContext.getColor(R.color.white));
        }

    }
}
