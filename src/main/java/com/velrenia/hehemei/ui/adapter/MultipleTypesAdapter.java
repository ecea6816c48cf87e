/*
 * Carousel for a source detail's cover items, which may be images, videos or titles. Each item's
 * getType picks the holder: 1 is image, 2 is video, 3 is title, and any other value falls back to
 * the image layout. Binding loads the picture for type 1 and sets up the video player and its
 * poster for type 2. setData swaps the whole parent list.
 */
package com.velrenia.hehemei.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SourceDetailEntity;
import com.velrenia.hehemei.viewholder.ImageHolder;
import com.velrenia.hehemei.viewholder.TitleHolder;
import com.velrenia.hehemei.viewholder.VideoHolder;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<SourceDetailEntity.CoverArrBean, RecyclerView.ViewHolder> {
    /**
     * This field hides the parent's data list and is not read. setData replaces the parent's list,
     * which getData and the bound items come from.
     */
    List<SourceDetailEntity.CoverArrBean> mDatas;
    private Context context;

    public MultipleTypesAdapter(Context context, List<SourceDetailEntity.CoverArrBean> datas) {
        super(datas);
        this.context = context;
    }


    /**
     * Assigns the caller's list itself rather than a copy, so later changes the caller makes to
     * that list show up in the banner after the next refresh.
     */
    public void setData(List<SourceDetailEntity.CoverArrBean> list) {
        super.mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Unknown types still get an image holder, so creation never fails; onBindView fills only
        // types 1 and 2, so a fallback or title holder is left as inflated.
        switch (viewType) {
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            case 2:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
            case 3:
                return new TitleHolder(BannerUtils.getView(parent, R.layout.banner_title));
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition turns the banner's adapter position, which may include extra pages for
        // looping, into the data index before the item's type is read.
        return getData(getRealPosition(position)).getType();
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, SourceDetailEntity.CoverArrBean data, int position, int size) {
        // Uses the holder's type rather than data.getType(); they agree because the holder was
        // created from the same item's type.
        int itemViewType = holder.getItemViewType();
        Log.e("111111", "onBindView: 111111" );
        switch (itemViewType) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                Glide.with(context).load(data.getUrl()).into(imageHolder.imageView);
                break;
            case 2:
                VideoHolder videoHolder = (VideoHolder) holder;
                // Sets the player's source to the item's URL with an empty title, then loads the
                // item's separate image as the poster.
                videoHolder.videoplayer.setUp(data.getUrl(), "");
                Glide.with(context).load(data.getImg()).into(videoHolder.videoplayer.posterImageView);
                break;
        }
    }

}
