/*
 * Binds each record of a list of gifted memberships into one row of a RecyclerView. The base
 * adapter calls convert for every row it binds, and convert fills three labels behind fixed
 * prefixes and loads two images through Glide.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.SendedVipEntity;

import java.util.List;

public class Sendvip2Adapter extends BaseQuickAdapter<SendedVipEntity.ListBean, BaseViewHolder> {
    private int status;

    public Sendvip2Adapter(int layoutResId, @Nullable List<SendedVipEntity.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Gives the avatar request its defaults: the head icon shows while the image loads and stays
     * in place if the load fails.
     */
    RequestOptions requestOptionsbig = new RequestOptions().placeholder(R.mipmap.icon_head)
            .error(R.mipmap.icon_head);

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    protected void convert(BaseViewHolder helper, SendedVipEntity.ListBean item) {
        helper.setText(R.id.name, "昵称：" + item.getUsername())
                .setText(R.id.vip, "赠送身份：" + item.getLevel_name())
                .setText(R.id.mobile, "共:" + item.getMobile());
        // Applies requestOptionsbig as default options of the request manager, so the avatar gets
        // the head icon as placeholder and error image.
        Glide.with(mContext).applyDefaultRequestOptions(requestOptionsbig)
                .load(item.getAvatar())
                .into((ImageView) helper.getView(R.id.img));
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.level));
    }
}
