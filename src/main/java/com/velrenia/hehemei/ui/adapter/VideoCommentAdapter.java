/*
 * Binds each comment on a video into a row with the commenter's name, the creation time as given,
 * the comment text and the commenter's avatar.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.VideoCommentEntity;

import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentEntity.ListBean, BaseViewHolder> {
    public VideoCommentAdapter(int layoutResId, @Nullable List<VideoCommentEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentEntity.ListBean item) {
        helper.setText(R.id.name,item.getUsername())
                .setText(R.id.date,item.getCreate_time())
                .setText(R.id.content,item.getComment());
        // A corner radius of 100 pixels draws a full circle for an image up to 200 pixels across.
        // Larger images keep straight edges between rounded corners.
        Glide.with(mContext).load(item.getAvatar()).transform(new RoundedCorners(100)).into((ImageView) helper.getView(R.id.img));
    }
}
