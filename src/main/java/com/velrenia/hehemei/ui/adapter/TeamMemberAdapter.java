/*
 * Binds each team member into a row with name, time, level name and mobile, and loads one picture
 * into the image view. The team flag, fixed at construction, picks which field of the member
 * supplies that picture. The two-argument constructor leaves the flag false.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.TeamMemberListEntity;

import java.util.List;

public class TeamMemberAdapter extends BaseQuickAdapter<TeamMemberListEntity.ListBean, BaseViewHolder> {

    private boolean team;

    public TeamMemberAdapter(int layoutResId, @Nullable List<TeamMemberListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    public TeamMemberAdapter(int layoutResId, @Nullable List<TeamMemberListEntity.ListBean> data, boolean team) {
        super(layoutResId, data);
        this.team = team;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberListEntity.ListBean item) {
        helper.setText(R.id.name, item.getUsername())
                .setText(R.id.date, "" + item.getCtime())
                .setText(R.id.content, item.getLevel_name())
                .setText(R.id.mobile, "" + item.getMobile());
        // With team set, the URL field is loaded; otherwise the avatar field is loaded. Either
        // request shows the head icon when the load fails.
        if (team) {
            Glide.with(mContext)
                    .load(item.getUrl())
                    .error(R.mipmap.icon_head)
                    .into((ImageView) helper.getView(R.id.img));
        } else {
            Glide.with(mContext)
                    .load(item.getAvatar())
                    .error(R.mipmap.icon_head)
                    .into((ImageView) helper.getView(R.id.img));

        }


    }


}
