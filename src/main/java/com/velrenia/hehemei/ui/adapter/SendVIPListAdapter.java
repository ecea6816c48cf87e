/*
 * Lists users who can receive a VIP gift: mobile, id in brackets, nickname and avatar. The send
 * button is greyed or highlighted by is_give. Taps on the send button are routed to the item child
 * click listener.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SendVipListEntity;

import java.util.List;

public class SendVIPListAdapter extends BaseQuickAdapter<SendVipListEntity.ListBean, BaseViewHolder> {

    public SendVIPListAdapter(int layoutResId, List<SendVipListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SendVipListEntity.ListBean entity) {
        holder.setText(R.id.name,entity.getMobile()).setText(R.id.newid,"（ID："+entity.getId()+"）")
                .setText(R.id.userId,entity.getNickname()+"");
        // icon_head is shown while loading and also when the avatar load fails, e.g. for an empty
        // URL.
        Glide.with(mContext)
                .load(entity.getAvatar())
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into((ImageView) holder.getView(R.id.img));

        holder.addOnClickListener(R.id.send);

        // is_give 0 gives grey text with the order2 background; any other value gives the primary
        // color with the order1 background.
        if (entity.getIs_give()==0){
            holder.setTextColor(R.id.send,mContext.getColor(R.color.color999));
            holder.setBackgroundRes(R.id.send,R.drawable.round_order2bg);
        }else {
            holder.setTextColor(R.id.send,mContext.getColor(R.color.colorPrimary));
            holder.setBackgroundRes(R.id.send,R.drawable.round_order1bg);
        }

        holder.addOnClickListener(R.id.send);
    }
}
