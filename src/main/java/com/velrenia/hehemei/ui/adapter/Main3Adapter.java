/*
 * Binds pool-money records to rows showing the username, the pass count with a "次" suffix, and the
 * creation time.
 */
package com.velrenia.hehemei.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.PoolMoneyEntity;

import java.util.List;

public class Main3Adapter extends BaseQuickAdapter<PoolMoneyEntity.ListBean, BaseViewHolder> {
    public Main3Adapter(int layoutResId, List<PoolMoneyEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoolMoneyEntity.ListBean item) {
        helper.setText(R.id.name, item.getUsername());
        // The count is concatenated as it is, so 7 shows as "7次".
        helper.setText(R.id.timeNums, item.getPass_total_nums() + "次");
        helper.setText(R.id.date, item.getCreate_time());
    }
}
