package com.velrenia.hehemei.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.BankEntity;

import java.util.List;

/**
 * Lists the user's bank cards; taps on the default box and the delete button reach the adapter's
 * child click listener.
 */
public class BankAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {
    public BankAdapter(int layoutResId, @Nullable List<BankEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankEntity item) {
        // Taps on defult and del report to the child click listener with the row's position.
        helper.addOnClickListener(R.id.defult, R.id.del);
        // The box is checked only when is_default is 1; any other value shows it unchecked.
        helper.setText(R.id.bankName, item.getBank_name())
                .setText(R.id.cardNums, item.getCard_number())
                .setChecked(R.id.defult, item.getIs_default() == 1);
    }
}
