/*
 * Binds each video or audio item into a card with a rounded cover, a view count followed by 人, and
 * the title. It adds a VIP or free label chosen from the free time and an icon chosen by type. It
 * also registers one child view so taps on it reach the adapter's item-child click listener.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.VideoListEntiy;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoListEntiy.ListBean, BaseViewHolder> {
    public VideoAdapter(int layoutResId, @Nullable List<VideoListEntiy.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListEntiy.ListBean item) {
        Glide.with(mContext).load(item.getCover()).transform(new RoundedCorners(8)).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.nums, item.getView() + "人")
                .setText(R.id.title, item.getTitle());
        // Any nonzero free time, negative ones included, labels the item VIP; for example, 30
        // gives VIP. Only 0 gives 免费, meaning free.
        if (item.getFree_time() != 0) {
            helper.setText(R.id.free, "VIP");
        } else {
            helper.setText(R.id.free, "免费");
        }

        // Only type 1 gets the video icon. Every other value falls to the music icon.
        if (item.getType() == 1) {
            helper.setImageResource(R.id.play_type, R.mipmap.icon_svideo);
        } else {
            helper.setImageResource(R.id.play_type, R.mipmap.icon_smusic);
        }

        // Registered again on each bind. The listener that receives these taps is set by the
        // adapter's owner.
        helper.addOnClickListener(R.id.vip);
    }
}
