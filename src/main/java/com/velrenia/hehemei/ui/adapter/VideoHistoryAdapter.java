/*
 * Binds each watch-history entry into a row with title, time, a rounded thumbnail and a checkbox
 * that reflects the entry's select flag. The check mode, given at construction and changed through
 * setCheck, decides whether the checkboxes appear. setCheck rebinds all rows so the change shows
 * at once.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.VIdeoHistoryEntity;

import java.util.List;

public class VideoHistoryAdapter extends BaseQuickAdapter<VIdeoHistoryEntity.ListBean, BaseViewHolder> {
    private int check;

    public VideoHistoryAdapter(int layoutResId, @Nullable List<VIdeoHistoryEntity.ListBean> data, int check) {
        super(layoutResId, data);
        this.check = check;
    }

    public void setCheck(int check) {
        this.check = check;
        // Without this call, rows already on screen would keep the old checkbox visibility until
        // they scroll and rebind.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VIdeoHistoryEntity.ListBean item) {

        helper.setText(R.id.title, item.getTitle()).setChecked(R.id.checkall,item.isSelect())
        .setText(R.id.date,item.getCreate_time());

        // Mode 1 shows the checkboxes. Any other value removes them with GONE so the rows close
        // up.
        if (check == 1) {
            helper.setGone(R.id.checkall,true);
        }else {
            helper.setGone(R.id.checkall,false);
        }
        Glide.with(mContext).load(item.getUrl()).transform(new RoundedCorners(8)).into((ImageView) helper.getView(R.id.img));
    }
}
