package com.velrenia.hehemei.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.CollectEntity;
import com.velrenia.hehemei.utilss.Utils;

import java.util.List;

/**
 * Goods row of the favourites and footprint lists: picture, name and price. Mode 1 is edit mode,
 * where each row shows its selection box; mode 2 is browsing. Footprint rows also show when the
 * goods was viewed.
 */
public class CollectAdapter extends BaseQuickAdapter<CollectEntity.ListBean, BaseViewHolder> {
    private int isShow;
    private boolean isFootprint;

    public CollectAdapter(int layoutResId, @Nullable List<CollectEntity.ListBean> data, int isShow, boolean isFootprint) {
        super(layoutResId, data);
        this.isShow = isShow;
        this.isFootprint = isFootprint;
    }

    /**
     * Switches between edit (1) and browsing (2) and redraws every row.
     */
    public void setCheck(int isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectEntity.ListBean item) {
        helper.setText(R.id.name, item.getGoods_name())
                .setText(R.id.price, "¥" + item.getPrice());
        ImageView img = helper.getView(R.id.img);
        Glide.with(mContext).load(item.getImage_url()).into(img);
        // The box only shows the row's state; a tap on the row is what toggles it.
        CheckBox check = helper.getView(R.id.check);
        check.setChecked(item.isSelect());
        // setGone with true shows the view, so the box appears only in mode 1.
        helper.setGone(R.id.check, isShow == 1);
        if (isFootprint) {
            // ctime is turned into a String because timeStamp2Date takes a String.
            helper.setText(R.id.date, Utils.timeStamp2Date(item.getCtime() + ""));
        }
        // The date appears only on footprint rows, and only those rows set its text.
        helper.setGone(R.id.date, isFootprint);
    }
}
