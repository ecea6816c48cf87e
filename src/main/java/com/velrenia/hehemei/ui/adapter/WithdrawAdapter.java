/*
 * Binds each withdrawal record into a row with its status text, card number, time and amount. The
 * status is coloured according to whether it reads as a failed withdrawal.
 */
package com.velrenia.hehemei.ui.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.WithdraworderEntity;

import java.util.List;

public class WithdrawAdapter extends BaseQuickAdapter<WithdraworderEntity, BaseViewHolder> {
    public WithdrawAdapter(int layoutResId, @Nullable List<WithdraworderEntity> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, WithdraworderEntity item) {
        helper.setText(R.id.status, item.getType())
                .setText(R.id.card, item.getCard_number())
                .setText(R.id.date, item.getCtime())
                .setText(R.id.money, item.getMoney()+"");
        // Only the exact text 提现失败 (withdrawal failed) gets the primary colour; any other status
        // gets color222. Calling equals on the literal sends a null type to the else branch
        // without an exception.
        if ("提现失败".equals(item.getType())){
            helper.setTextColor(R.id.status,mContext.getColor(R.color.colorPrimary));
        }else {
            helper.setTextColor(R.id.status,mContext.getColor(R.color.color222));
        }
    }
}
