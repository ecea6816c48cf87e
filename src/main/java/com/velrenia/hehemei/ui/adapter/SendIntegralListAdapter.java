/*
 * Lists users to send integral to, showing nickname, numeric id as text and avatar. Taps on the
 * send button reach the item child click listener.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SendIntegralEntity;

import java.util.List;

public class SendIntegralListAdapter extends BaseQuickAdapter<SendIntegralEntity.ListBean, BaseViewHolder> {

    public SendIntegralListAdapter(int layoutResId, List<SendIntegralEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SendIntegralEntity.ListBean entity) {
        holder.setText(R.id.name,entity.getNickname())
                .setText(R.id.userId,entity.getId()+"");
        Glide.with(mContext)
                .load(entity.getAvatar())
                .into((ImageView) holder.getView(R.id.img));


        // Registers the send view, so clicks arrive with this row's position.
        holder.addOnClickListener(R.id.send);

    }
}
