/*
 * Lists past bonus-pool records, each showing date, period, status, pool amount and share amount.
 * Rows are assumed to be grouped by date. The dateLine header appears on the first row and
 * wherever the date changes, and taps on it are delivered as item-child clicks.
 */
package com.velrenia.hehemei.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.PassOrderEntity;

import java.util.List;

public class PastFHAdapter extends BaseQuickAdapter<PassOrderEntity.ListBean, BaseViewHolder> {

    public PastFHAdapter(int layoutResId, List<PassOrderEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PassOrderEntity.ListBean entity) {
        holder.setText(R.id.dateSelect, entity.getDate())
                .setText(R.id.date,entity.getZhouqi())
                .setText(R.id.status, entity.getStatus())
                .setText(R.id.total,"当日分红区佣金："+entity.getPool_amount())
                .setText(R.id.money,  "瓜分佣金："+entity.getSend_amount());

        // With setGone(true) meaning visible, the first row always shows its date line.
        if (holder.getAdapterPosition()==0){
            holder.setGone(R.id.dateLine,true);

        }else {
            // Compares with the previous row's date. For dates A, A, B the headers show, hide,
            // show, so each run of equal dates gets one header.
            if (getData().get(holder.getAdapterPosition()-1).getDate().equals(entity.getDate())){
                holder.setGone(R.id.dateLine,false);
            }else {
                holder.setGone(R.id.dateLine,true);
            }
        }
        // Taps on the header go to the adapter's item child click listener.
        holder.addOnClickListener(R.id.dateLine);
    }
}
