/*
 * Fills one article row from an AgreeListEntity.ListBean, turning its ctime stamp into readable
 * text.
 */
package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.AgreeListEntity;
import com.velrenia.hehemei.utilss.Utils;

import java.util.List;

/**
 * Article row of an article category: title and publishing date.
 */
public class AgreeListAdapter extends BaseQuickAdapter<AgreeListEntity.ListBean, BaseViewHolder> {
    public AgreeListAdapter(int layoutResId, @Nullable List<AgreeListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgreeListEntity.ListBean item) {
        // ctime is converted to a string before Utils.timeStamp2Date formats it; the row shows
        // whatever text that call returns.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.date, Utils.timeStamp2Date(item.getCtime() + ""));
    }
}
