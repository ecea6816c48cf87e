/*
 * Binds group-goods entries to rows that show only a picture: each entry's images value is loaded
 * with Glide into the row's view with id img.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexNewEntity;

import java.util.List;

public class IndexMillonAdapter extends BaseQuickAdapter<IndexNewEntity.GroupGoodsBean, BaseViewHolder>
{
    public IndexMillonAdapter(int layoutResId, List<IndexNewEntity.GroupGoodsBean> data)
    {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, IndexNewEntity.GroupGoodsBean item)
    {
        // The value from getImages is handed to Glide as it is, so it must be a single loadable
        // address or model.
        Glide.with(mContext).load(item.getImages())
                .into((ImageView) helper.getView(R.id.img));
    }
}
