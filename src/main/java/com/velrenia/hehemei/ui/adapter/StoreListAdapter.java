/*
 * Binds each store into a row with its name, its full address and a check control that reflects
 * the store's select flag.
 */
package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.DefultStoreEntity;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<DefultStoreEntity, BaseViewHolder> {

    public StoreListAdapter(int layoutResId, @Nullable List<DefultStoreEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DefultStoreEntity item) {
        helper.setText(R.id.name, item.getStore_name())
                .setText(R.id.address, item.getAll_address());
        // Set on every bind so a recycled row never keeps the check state of the store it showed
        // before. The flag itself is not changed here.
        helper.setChecked(R.id.check,item.isSelect());
    }
}
