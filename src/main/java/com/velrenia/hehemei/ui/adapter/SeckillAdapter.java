package com.velrenia.hehemei.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SeckillEntity;

import java.util.List;

/**
 * Seckill or group items. A type of 0 skips the old price, the group size and the image; other
 * types are group rows, whose limit price is the group price and whose old price is the price.
 */
public class SeckillAdapter extends BaseQuickAdapter<SeckillEntity.ListBean, BaseViewHolder> {
    private int type;

    public SeckillAdapter(int layoutResId, List<SeckillEntity.ListBean> data,int type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, SeckillEntity.ListBean entity) {
        holder.setText(R.id.price,"限时价¥"+entity.getPrice()).setText(R.id.name,entity.getName());
        // With type 0, recycled rows keep whatever these views last showed.
        if (type!=0){
            holder.setText(R.id.price,"限时价¥"+entity.getGroup_price());
            holder.setText(R.id.oldprice, "¥"+entity.getPrice());
            holder.setText(R.id.surplus,  entity.getGroup_peoples()+"人团");
            Glide.with(mContext)
                    .load(entity.getImages())
                    .into((ImageView) holder.getView(R.id.img));
        }
        ((TextView) holder.getView(R.id.oldprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);    //中间添加线

    }
}
