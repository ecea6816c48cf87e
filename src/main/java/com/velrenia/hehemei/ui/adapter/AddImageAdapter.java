package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.velrenia.hehemei.R;

import java.util.List;

/**
 * Picked photos of an after-sales request or a review. The screens keep a last photo with no path
 * as the add button; it shows the add picture, and a tap on it is what opens the album.
 */
public class AddImageAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {
    public AddImageAdapter(int layoutResId, @Nullable List<Photo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        ImageView img = helper.getView(R.id.img);
        // A null path is the add-button entry.
        if (item.path == null) {
            // Clears a photo load left from an earlier bind of this recycled view.
            Glide.with(mContext).clear(img);
            img.setImageResource(R.mipmap.icon_addimg);
        } else {
            // Loading into img replaces any load still pending for this recycled view.
            Glide.with(mContext).load(item.path).into(img);
        }
    }
}
