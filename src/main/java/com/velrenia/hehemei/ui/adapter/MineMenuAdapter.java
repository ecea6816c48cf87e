/*
 * Shows each menu entry's title and icon, plus a count badge that appears only on the first entry
 * and only when its count is non-zero.
 */
package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.MineMenuEtnity;

import java.util.List;

public class MineMenuAdapter extends BaseQuickAdapter<MineMenuEtnity, BaseViewHolder> {
    public MineMenuAdapter(int layoutResId, @Nullable List<MineMenuEtnity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMenuEtnity item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setImageResource(R.id.img,item.getImg());
        // setGone(id, true) shows the view here; for example a count of 3 at position 0 shows "3",
        // while any other position hides the badge whatever its count.
        if (helper.getAdapterPosition()==0&& item.getTop()!=0){
            helper.setGone(R.id.coupon1,true);
            // Concatenating with "" turns the count into a string, so setText treats it as text
            // rather than as a string resource id.
            helper.setText(R.id.coupon1,item.getTop()+"");
        }else  helper.setGone(R.id.coupon1,false);
    }
}
