package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;

import java.util.List;

/**
 * Grid of picture urls: the pictures of a goods review, or those sent with an after-sales request.
 */
public class GoodsCommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsCommentImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        // The item is the url itself. Loading into the same view replaces the earlier request, so
        // a recycled cell drops the old picture.
        Glide.with(mContext).load(item).into(img);
    }
}
