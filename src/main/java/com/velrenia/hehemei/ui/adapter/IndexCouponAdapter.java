/*
 * Shows each coupon entry on the home page as a name and a price line.
 */
package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexEntity;

import java.util.List;

public class IndexCouponAdapter extends BaseQuickAdapter<IndexEntity.ItemsBean.ParamsBean.ListBean, BaseViewHolder> {
    public IndexCouponAdapter(int layoutResId, @Nullable List<IndexEntity.ItemsBean.ParamsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexEntity.ItemsBean.ParamsBean.ListBean item) {
        // The price line is expression1 followed directly by expression2, with no separator, so
        // any spacing must already be in those strings.
        helper.setText(R.id.cardtype,item.getName())
                .setText(R.id.cardprice,item.getExpression1()+item.getExpression2());
    }
}
