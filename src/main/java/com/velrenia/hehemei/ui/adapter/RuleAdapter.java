/*
 * Shows rule entries as a name and a hit count with the 次 suffix.
 */
package com.velrenia.hehemei.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.RuleEntity;

import java.util.List;

public class RuleAdapter extends BaseQuickAdapter<RuleEntity.ListBean, BaseViewHolder> {


    public RuleAdapter(int layoutResId, List<RuleEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RuleEntity.ListBean entity) {
        holder.setText(R.id.title,entity.getName());
        // hit_nums is concatenated after a number, e.g. 5 gives 5次.
        holder.setText(R.id.rule,entity.getHit_nums()+"次");


    }

    public void setData() {
    }
}
