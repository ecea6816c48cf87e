package com.velrenia.hehemei.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Goods picture carousel on the group-buy and flash-sale detail screens: one picture url per slide.
 */
public class GoodsBannerAdapter extends BannerImageAdapter<String> {
    Context context;

    public GoodsBannerAdapter(List<String> datas, Context context) {
        super(datas);
        this.context = context;
    }

    /**
     * A null album is ignored and the current slides stay; otherwise the slides are replaced in
     * place and the banner redraws.
     */
    public void updateData(List<String> list) {
        if (list != null) {
            // An empty list is not ignored like null: it clears every slide.
            mDatas.clear();
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        // Glide is tied to the context given at construction. If that is an activity, pending
        // loads stop when it is destroyed.
        Glide.with(context).load(data).into(holder.imageView);
    }
}
