package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.AutomaticGoodsEntity;

import java.util.List;

/**
 * Goods row of the automatic group buy: picture, name and price. Type 2 is the order-confirm list,
 * where each row also says whether the goods still has to be added (check_status 0) or was added
 * already.
 */
public class AutomaticGoodsAdapter extends BaseQuickAdapter<AutomaticGoodsEntity.ListBean, BaseViewHolder> {
    private int type;

    public AutomaticGoodsAdapter(int layoutResId, @Nullable List<AutomaticGoodsEntity.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AutomaticGoodsEntity.ListBean item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.price, "¥" + item.getPrice());
        ImageView img = helper.getView(R.id.img);
        Glide.with(mContext).load(item.getImage_url()).into(img);
        // The status text is set for every type, even where the view stays hidden.
        if (item.getCheck_status() == 0) {
            helper.setText(R.id.status, "待加入");
        } else {
            helper.setText(R.id.status, "已加入");
        }
        // setGone with true shows the view, so the status appears only in type 2.
        helper.setGone(R.id.status, type == 2);
    }
}
