/*
 * Binds each string of the list directly into the row's single text view, with no formatting. The
 * list's order is the display order.
 */
package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;

import java.util.List;

public class HistoryAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    public HistoryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text,item);
    }
}
