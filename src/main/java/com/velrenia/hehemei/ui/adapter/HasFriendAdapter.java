/*
 * Lists friends with their nickname, mobile number and Glide-loaded avatar. A status label is
 * derived from is_pin: 0 shows the not-won text in the primary colour, and any other value shows
 * the won text in the pinzhong colour.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.HasFriendEntity;

import java.util.List;

public class HasFriendAdapter extends BaseQuickAdapter<HasFriendEntity, BaseViewHolder> {
    public HasFriendAdapter(int layoutResId, @Nullable List<HasFriendEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HasFriendEntity item) {
        helper.setText(R.id.name,item.getNickname()).setText(R.id.mobile,item.getMobile());
        // Only exactly 0 counts as not won; every other value, negative ones included, is treated
        // as won.
        if (item.getIs_pin()==0){
            helper.setText(R.id.status,"未抢中");
            helper.setTextColor(R.id.status,mContext.getColor(R.color.colorPrimary));
        }else {
            helper.setText(R.id.status,"已抢中");
            helper.setTextColor(R.id.status,mContext.getColor(R.color.pinzhong));
        }
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.img));
    }
}
