/*
 * Fills product rows for the index recommendation list with the name, the current price, a
 * struck-through market price, the stock count and a picture loaded by Glide.
 */
package com.velrenia.hehemei.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexEntity;

import java.util.List;

public class IndexRecommendAdapter extends BaseQuickAdapter<IndexEntity.ItemsBean.ParamsBean.ListBean, BaseViewHolder>
{
    public IndexRecommendAdapter(int layoutResId, List<IndexEntity.ItemsBean.ParamsBean.ListBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexEntity.ItemsBean.ParamsBean.ListBean item)
    {
        // The setters chain on the same holder, and each price takes a "¥" prefix, so a price of
        // 12.5 shows as "¥12.5"; stock gets the "库存" prefix with no separator.
        helper.setText(R.id.producename, item.getName()).setText(R.id.price, "¥" + item.getPrice())
                .setText(R.id.oldprice, "¥" + item.getMktprice()).setText(R.id.stock, "库存" + item.getStock());
       ((TextView) helper.getView(R.id.oldprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Glide loads image_url into img, which is a different field from the image field that
        // IndexImageAdapter reads.
        Glide.with(mContext).load(item.getImage_url())
                .into((ImageView) helper.getView(R.id.img));
    }
}
