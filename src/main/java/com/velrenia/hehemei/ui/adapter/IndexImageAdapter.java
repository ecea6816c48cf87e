/*
 * Binds index entries to list rows that show only an image: each entry's image address is loaded
 * with Glide into the row's view with id image.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexEntity;

import java.util.List;

public class IndexImageAdapter extends BaseQuickAdapter<IndexEntity.ItemsBean.ParamsBean.ListBean, BaseViewHolder>
{
    public IndexImageAdapter(int layoutResId, List<IndexEntity.ItemsBean.ParamsBean.ListBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexEntity.ItemsBean.ParamsBean.ListBean item)
    {
        // Loading into an ImageView cancels any earlier request on that view, so a recycled row
        // does not keep a previous entry's picture.
        Glide.with(mContext).load(item.getImage())
                .into((ImageView) helper.getView(R.id.image));
    }
}
