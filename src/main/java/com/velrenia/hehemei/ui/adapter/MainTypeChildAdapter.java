/*
 * Shows each child category's name and loads its image address into the row's image view with
 * Glide.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GoodsTypeEntity;

import java.util.List;

public class MainTypeChildAdapter extends BaseQuickAdapter<GoodsTypeEntity.ChildBean, BaseViewHolder> {
    public MainTypeChildAdapter(int layoutResId, @Nullable List<GoodsTypeEntity.ChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeEntity.ChildBean item) {
        helper.setText(R.id.text,item.getName());
        // Loading into a recycled view replaces Glide's earlier request for that view, so a fast
        // scroll does not show an old row's picture.
        Glide.with(mContext).load(item.getImage_url()).into((ImageView) helper.getView(R.id.img));
    }
}
