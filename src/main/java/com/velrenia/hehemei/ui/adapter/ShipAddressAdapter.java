/*
 * Binds each saved shipping address into a row with name, mobile and area. It registers one child
 * view for taps and shows a badge only for the address flagged as default.
 */
package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.OrderAddressEntity;

import java.util.List;

public class ShipAddressAdapter extends BaseQuickAdapter<OrderAddressEntity, BaseViewHolder> {
    public ShipAddressAdapter(int layoutResId, @Nullable List<OrderAddressEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAddressEntity item) {
        // Taps on this view go to whatever item-child click listener the owner sets on the
        // adapter, together with the row position.
        helper.addOnClickListener(R.id.bianji);
        helper.setText(R.id.name, item.getName())
                .setText(R.id.mobile, item.getMobile())
                .setText(R.id.ship, ""+item.getArea_name());
        // An is_def of 1 makes the badge visible. Any other value removes it with GONE so it takes
        // no space. Both branches are needed because rows are recycled.
        if (item.getIs_def()==1){
            helper.setGone(R.id.defult,true);
        }else {
            helper.setGone(R.id.defult,false);
        }
    }
}
