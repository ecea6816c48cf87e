/*
 * Fills each row of the goods a coupon applies to with the name, the price prefixed by ¥, and a
 * picture loaded by Glide from the item's image url. BaseQuickAdapter calls convert once for each
 * row it binds.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.CouponGoodsEntity;

import java.util.List;

/**
 * Goods a coupon can be used on: picture, name and price.
 */
public class CouponGoodsAdapter extends BaseQuickAdapter<CouponGoodsEntity.ListBean, BaseViewHolder> {
    public CouponGoodsAdapter(int layoutResId, @Nullable List<CouponGoodsEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponGoodsEntity.ListBean item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.price, "¥" + item.getPrice());
        ImageView img = helper.getView(R.id.img);
        // The picture loads asynchronously, and a new load into the same recycled img replaces the
        // earlier one.
        Glide.with(mContext).load(item.getImage_url()).into(img);
    }
}
