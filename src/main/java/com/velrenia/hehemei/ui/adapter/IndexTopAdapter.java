/*
 * Binds navigation-bar entries to grid cells, each showing the entry's text label and an icon that
 * Glide loads from the entry's image address.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexNewEntity;

import java.util.List;

public class IndexTopAdapter extends BaseQuickAdapter<IndexNewEntity.NavBarBean.ListBeanX, BaseViewHolder>
{
    public IndexTopAdapter(int layoutResId, List<IndexNewEntity.NavBarBean.ListBeanX> data)
    {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexNewEntity.NavBarBean.ListBeanX item)
    {
        // The label is set before the image request starts, so the text shows at once while the
        // picture is still loading.
        helper.setText(R.id.text, item.getText());


        Glide.with(mContext).load(item.getImage())
                .into((ImageView) helper.getView(R.id.img));
    }
}
