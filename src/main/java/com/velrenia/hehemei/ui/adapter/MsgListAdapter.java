/*
 * Fills each message row with its title, time and content text.
 */
package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.MsgListEntity;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MsgListEntity.ListBean, BaseViewHolder> {
    public MsgListAdapter(int layoutResId, @Nullable List<MsgListEntity.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MsgListEntity.ListBean item) {
        // Each setText returns the holder, which lets the three fields be set in one chain.
        helper.setText(R.id.title,item.getTitle())
        .setText(R.id.date,item.getCtime())
            .setText(R.id.content,item.getContent());
    }
    public void setData() {
    }
}
