/*
 * Binds each product review to a row: review text, reviewer nickname, seller reply, converted date
 * and star rating. Each row also gets its own three-column grid of review images, driven by a new
 * GoodsCommentImgAdapter. Taps on an image are passed out through OnItemClick with both the
 * review's row position and the image's position in that grid. setListener must be called before
 * any image can be tapped.
 */
package com.velrenia.hehemei.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GoodsCommentEntity;
import com.velrenia.hehemei.utilss.Utils;

import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentEntity.ListBean, BaseViewHolder> {
    public GoodsCommentAdapter(int layoutResId, @Nullable List<GoodsCommentEntity.ListBean> data) {
        super(layoutResId, data);
    }

    private OnItemClick listener;

    /**
     * Reassigned on every bind, so it only ever holds the image adapter of the row bound most
     * recently.
     */
    GoodsCommentImgAdapter adapter;

    @Override
    protected void convert(final BaseViewHolder helper, GoodsCommentEntity.ListBean item) {
        helper.setText(R.id.text,item.getContent())
                .setText(R.id.name,item.getUser().getNickname())
                .setText(R.id.zhanggui,item.getSeller_content())
                .setText(R.id.date, Utils.timeStamp2Date(item.getCtime()+""));
        helper.setRating(R.id.ratingbar,item.getScore());
        RecyclerView imgrecycle = helper.getView(R.id.recycle);
        // Holders are recycled across reviews, so a fresh layout manager and image adapter are
        // built on every bind instead of being reused.
        imgrecycle.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        adapter=new GoodsCommentImgAdapter(R.layout.item_goodscommentimg,item.getImages_url());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position is read when the tap happens, not at bind time, so it matches
                // the row's current place in the list.
                listener.OnChildRecycleItemClick(helper.getAdapterPosition(),position);
            }
        });
        imgrecycle.setAdapter(adapter);
        // Only a null seller reply hides the divider line (GONE); an empty reply string still
        // shows it.
        if (item.getSeller_content()==null){
            helper.setGone(R.id.busline,false);
        }else {
            helper.setGone(R.id.busline,true);
        }
    }

    public void setListener(OnItemClick listener) {
        this.listener = listener;
    }
    public interface OnItemClick{
        public void OnChildRecycleItemClick(int position,int childPosition);
    }
}
