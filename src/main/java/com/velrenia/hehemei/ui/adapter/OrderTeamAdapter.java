/*
 * Shows team members as avatars loaded with Glide. Entries with id 0 get a bundled head icon
 * instead of a user avatar.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.OrderTeamEntity;

import java.util.List;

public class OrderTeamAdapter extends BaseQuickAdapter<OrderTeamEntity.TeamsBean, BaseViewHolder> {


    public OrderTeamAdapter(int layoutResId, List<OrderTeamEntity.TeamsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderTeamEntity.TeamsBean entity) {

        // id 0 marks a slot with no user to show, so the local mipmap is loaded instead of
        // getUser_avatar().
        if (entity.getId()==0){
            Glide.with(mContext)
                    .load(R.mipmap.icon_orderhead)
                    .into((ImageView) holder.getView(R.id.img));
        }else {
            Glide.with(mContext)
                    .load(entity.getUser_avatar())
                    .into((ImageView) holder.getView(R.id.img));
        }


    }

}
