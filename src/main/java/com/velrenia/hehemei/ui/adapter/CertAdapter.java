package com.velrenia.hehemei.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.CertEntity;

import java.util.List;

/**
 * Shopping-cart row: selection box, picture, name, spec, price and the quantity with its plus and
 * minus buttons, which report to the screen's item-child listener.
 */
public class CertAdapter extends BaseQuickAdapter<CertEntity.ListBean, BaseViewHolder> {
    public CertAdapter(int layoutResId, @Nullable List<CertEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertEntity.ListBean item) {
        // nums is made a String because an int would be taken as a string resource id.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.addon, item.getAddon())
                .setText(R.id.price, "¥" + item.getPrice())
                .setText(R.id.nums, item.getNums() + "");
        // The box only shows the row's state; a tap on the row is what toggles it.
        CheckBox check = helper.getView(R.id.check);
        // Set on every bind, because a recycled box still holds the previous row's state.
        check.setChecked(item.isCertselect());
        ImageView img = helper.getView(R.id.img);
        Glide.with(mContext).load(item.getImage_url()).into(img);
        helper.addOnClickListener(R.id.buyadd, R.id.buyreduce);
    }
}
