/*
 * Shows one product parameter per row, writing its name and value into two text views of the row
 * layout.
 */
package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GoodsParamsEntity;

import java.util.List;

public class GoodsParamsAdapter extends BaseQuickAdapter<GoodsParamsEntity, BaseViewHolder> {
    public GoodsParamsAdapter(int layoutResId, @Nullable List<GoodsParamsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsParamsEntity item) {
        // Rows follow the order of the supplied list, and the adapter keeps no state of its own.
        helper.setText(R.id.name,item.getName()).setText(R.id.text,item.getValue());
    }
}
