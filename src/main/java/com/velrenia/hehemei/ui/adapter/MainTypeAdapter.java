/*
 * Shows each goods category's name, with the selected one on a white background and its side view
 * in the primary colour, and all others in grey. The selection flag lives in each item, so moving
 * the highlight means changing the flags and refreshing the list.
 */
package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GoodsTypeEntity;

import java.util.List;

public class MainTypeAdapter extends BaseQuickAdapter<GoodsTypeEntity, BaseViewHolder> {
    public MainTypeAdapter(int layoutResId, @Nullable List<GoodsTypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeEntity item) {
        helper.setText(R.id.text,item.getName());
        // Both branches set both backgrounds, so a recycled row never keeps the previous item's
        // highlight.
        if (item.isSelect()){
            helper.setBackgroundColor(R.id.text,mContext.getColor(R.color.white));
            helper.setBackgroundColor(R.id.view,mContext.getColor(R.color.colorPrimary));
        }else {
            helper.setBackgroundColor(R.id.text,mContext.getColor(R.color.colorf4f4f4));
            helper.setBackgroundColor(R.id.view,mContext.getColor(R.color.colorf4f4f4));
        }
    }
}
