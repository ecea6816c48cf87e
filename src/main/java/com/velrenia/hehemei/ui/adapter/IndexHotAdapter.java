/*
 * Shows hot home-page items, each with a ¥ price and a Glide image. The type is fixed when the
 * adapter is built. Type 2 shows a countdown line started from the item's remaining time, and any
 * other type hides it.
 */
package com.velrenia.hehemei.ui.adapter;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexEntity;

import java.util.List;

public class IndexHotAdapter  extends BaseQuickAdapter<IndexEntity.ItemsBean.ParamsBean.ListBean, BaseViewHolder> {
    /**
     * Set only in the constructor; 2 turns on the countdown, any other value hides it.
     */
    private int type;
    public IndexHotAdapter(int layoutResId, @Nullable List<IndexEntity.ItemsBean.ParamsBean.ListBean> data,int type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexEntity.ItemsBean.ParamsBean.ListBean item) {
        Log.e("1111111111111", "convert: 222222222222" );
        helper.setText(R.id.text,"¥"+item.getPrice());
        Glide.with(mContext).load(item.getImage_url()).into((ImageView) helper.getView(R.id.img));
        if (type==2){
            helper.setGone(R.id.line,true);
            // When lasttime is null, the countdown is not restarted and keeps what the recycled
            // holder last showed.
            if (item.getLasttime()!=null){
                // The parts are converted to milliseconds and summed. For example, 1 day 2 h 3 min
                // 4 s gives 86,400,000 + 7,200,000 + 180,000 + 4,000 = 93,784,000 ms.
                long remaining=item.getLasttime().getDay()*86400000L+item.getLasttime().getHour()*60*60*1000+item.getLasttime().getMinute()*60*1000+item.getLasttime().getSecond()*1000;
                // A total of zero or below starts the countdown at 0.
                if (remaining>0) {
                    ((CountdownView) helper.getView(R.id.countdownview)).start(remaining);
                }else {
                    ((CountdownView) helper.getView(R.id.countdownview)).start(0);
                }
            }
        }else {
            helper.setGone(R.id.line,false);
        }
    }
}
