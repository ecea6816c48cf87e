/*
 * Binds each downloadable media item into a selectable tile. The image at its URL goes into a
 * rounded image view, a checkbox mirrors the item's select flag, and a video marker appears for
 * type 2.
 */
package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SourceDetailEntity;
import org.raphets.roundimageview.RoundImageView;

import java.util.List;

public class SourceSelectAdapter extends BaseQuickAdapter<SourceDetailEntity.DownArrBean, BaseViewHolder> {
    public SourceSelectAdapter(int layoutResId, @Nullable List<SourceDetailEntity.DownArrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceDetailEntity.DownArrBean item) {
        Glide.with(mContext).load(item.getUrl()).into((RoundImageView) helper.getView(R.id.cover));
        // Binding only copies isSelect into the checkbox, so a change to the flag shows after the
        // row is bound again.
        helper.setChecked(R.id.checkbox,item.isSelect());
        // Type 2 shows the video marker. Every other type sets it INVISIBLE, which keeps its
        // space.
        if (item.getType()==2)
            helper.setVisible(R.id.video,true);
        else
            helper.setVisible(R.id.video,false);   //视频隐藏
    }
}
