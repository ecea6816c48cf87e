package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.CertEntity;

import java.util.List;

/**
 * Goods rows of the order being placed: picture, name, spec, quantity and price. In a points order
 * the price is shown in 佣金 instead of yuan.
 */
public class CreatOrderAdapter extends BaseQuickAdapter<CertEntity.ListBean, BaseViewHolder> {
    /**
     * Fixed at construction, so every row of one order uses the same unit.
     */
    private boolean isPoint;

    public CreatOrderAdapter(int layoutResId, @Nullable List<CertEntity.ListBean> data, boolean isPoint) {
        super(layoutResId, data);
        this.isPoint = isPoint;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertEntity.ListBean item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.addon, item.getAddon())
                .setText(R.id.nums, "x" + item.getNums());
        // The points price puts its unit after the number, while the cash price puts ¥ before it.
        if (isPoint) {
            helper.setText(R.id.price, item.getPrice() + "佣金");
        } else {
            helper.setText(R.id.price, "¥" + item.getPrice());
        }
        ImageView img = helper.getView(R.id.img);
        // A new load replaces the earlier request on this view, so a recycled row does not keep
        // the last picture.
        Glide.with(mContext).load(item.getImage_url()).into(img);
    }
}
