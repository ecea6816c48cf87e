/*
 * Binds each content item into a row with a cover loaded with rounded corners, a view count
 * followed by 人, and the title. A play marker shows only when the item carries a cover video.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SourceListEntity;

import java.util.List;

public class SourceAdapter extends BaseQuickAdapter<SourceListEntity.ListBean, BaseViewHolder> {
    public SourceAdapter(int layoutResId, @Nullable List<SourceListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceListEntity.ListBean item) {
        // RoundedCorners(8) rounds the loaded cover by 8 pixels.
        Glide.with(mContext).load(item.getCover()).transform(new RoundedCorners(8)).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.nums, item.getPv() + "人")
                .setText(R.id.title, item.getTitle());
        // A null cover video hides the marker with INVISIBLE, so it keeps its layout space. An
        // empty string still counts as present and shows the marker. Both branches run because
        // recycled views keep their last state.
        if (item.getCover_video() == null) {
            helper.setVisible(R.id.play_type, false);
        } else {
            helper.setVisible(R.id.play_type, true);
        }
    }
}
