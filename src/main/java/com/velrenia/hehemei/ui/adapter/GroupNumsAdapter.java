package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GoodsGroupDetailEntity;

import java.util.List;

/**
 * Shows the open groups for a goods item, each with a live countdown.
 */
public class GroupNumsAdapter extends BaseQuickAdapter<GoodsGroupDetailEntity.PintuanRecordBean, BaseViewHolder> {
    public GroupNumsAdapter(int layoutResId, @Nullable List<GoodsGroupDetailEntity.PintuanRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsGroupDetailEntity.PintuanRecordBean item) {
        helper.setText(R.id.name,item.getNickname()).setText(R.id.people,""+item.getTeam_nums());
        // Close time is in seconds, so it is scaled to milliseconds before subtracting the current
        // time. A group that has already closed counts down from 0.
        long remaining = item.getClose_time()*1000L-System.currentTimeMillis();
        ((CountdownView) helper.getView(R.id.countdownview)).start(Math.max(0, remaining));
        Glide.with(mContext).load(item.getUser_avatar()).into((ImageView) helper.getView(R.id.img));
    }
}
