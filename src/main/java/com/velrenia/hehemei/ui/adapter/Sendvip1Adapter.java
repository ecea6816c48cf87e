/*
 * Shows the VIP cards a user can gift, with a level name, a line of total count and gifted count,
 * a background image and a logo. Text colors and the gift icon are chosen by grade_id. Only grades
 * 1 to 4 have a style, and any other grade leaves those views as they are.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SendVipEntity;

import java.util.List;

public class Sendvip1Adapter extends BaseQuickAdapter<SendVipEntity.ListBean, BaseViewHolder> {

    public Sendvip1Adapter(int layoutResId, List<SendVipEntity.ListBean> data) {
        super(layoutResId, data);
    }

    private int status;
    public void setStatus(int status) {
        this.status=status;
    }

    @Override
    protected void convert(BaseViewHolder holder, SendVipEntity.ListBean entity) {
        // For num 10 and use_num 3 the line reads 共:10张，已赠送3张.
        holder.setText(R.id.name,entity.getLevel_name())
              .setText(R.id.text,"共:"+entity.getNum()+"张，已赠送"+entity.getUse_num()+"张");


        // backend_img fills the card image and icon fills the logo, as two separate Glide loads.
        Glide.with(mContext)
                .load(entity.getBackend_img())
                .into((ImageView) holder.getView(R.id.img));
        Glide.with(mContext)
                .load(entity.getIcon())
                .into((ImageView) holder.getView(R.id.logo));
        // Each grade sets the same three text views to its color and picks its own gift icon, so
        // grades 1 to 4 restyle the row completely.
        switch (entity.getGrade_id()){
            case 1:
                holder.setTextColor(R.id.name,mContext.getColor(R.color.vip1));
                holder.setTextColor(R.id.zengsong,mContext.getColor(R.color.vip1));
                holder.setTextColor(R.id.text,mContext.getColor(R.color.vip1));
                holder.setImageResource(R.id.zengsongimg,R.mipmap.icon_vipzs1);
                break;
            case 2:
                holder.setTextColor(R.id.name,mContext.getColor(R.color.vip2));
                holder.setTextColor(R.id.zengsong,mContext.getColor(R.color.vip2));
                holder.setTextColor(R.id.text,mContext.getColor(R.color.vip2));
                holder.setImageResource(R.id.zengsongimg,R.mipmap.icon_vipzs2);
                break;
            case 3:
                holder.setTextColor(R.id.name,mContext.getColor(R.color.vip3));
                holder.setTextColor(R.id.zengsong,mContext.getColor(R.color.vip3));
                holder.setTextColor(R.id.text,mContext.getColor(R.color.vip3));
                holder.setImageResource(R.id.zengsongimg,R.mipmap.icon_vipzs3);

                break;
            case 4:
                holder.setTextColor(R.id.name,mContext.getColor(R.color.vip4));
                holder.setTextColor(R.id.zengsong,mContext.getColor(R.color.vip4));
                holder.setTextColor(R.id.text,mContext.getColor(R.color.vip4));
                holder.setImageResource(R.id.zengsongimg,R.mipmap.icon_vipzs4);
                break;
                default:
                    break;
        }

    }
}
