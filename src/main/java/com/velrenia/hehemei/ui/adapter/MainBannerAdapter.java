/*
 * Feeds the home carousel. Each slide is a full-size ImageView created in code, and Glide loads
 * the slide's image address into it. MainAdapter creates one of these per banner row from that
 * row's slide list, and updateData swaps the slides in place.
 */
package com.velrenia.hehemei.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.velrenia.hehemei.entity.IndexNewEntity;

import java.util.List;

public class MainBannerAdapter extends BannerAdapter<IndexNewEntity.ImgSlideBean.ListBean,MainBannerAdapter.BannerViewHolder> {
    Context context;
    public MainBannerAdapter(List<IndexNewEntity.ImgSlideBean.ListBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    /**
     * Replaces the contents of the adapter's own list rather than the list reference, then
     * refreshes; a null list is ignored and the current slides stay, while an empty list removes
     * all slides.
     */
    public void updateData(List<IndexNewEntity.ImgSlideBean.ListBean> list) {
        // 这里的代码自己发挥，主要就是改完数据后不要忘记调用 notifyDataSetChanged
        if (list!=null){
            mDatas.clear();
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // 这里使用的view 实际开发中可以从资源文件中获取
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches whatever the view shows to fill its full bounds.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, IndexNewEntity.ImgSlideBean.ListBean data, int position, int size) {
        // Loads with the Context given at construction, so image requests follow that Context's
        // lifecycle.
        Glide.with(context).load(data.getImage()).fitCenter().into(holder.imageView);
    }

    /**
     * Holds the slide's ImageView directly, since the item view itself is that image and binding
     * needs no lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
