/*
 * Shows the payment methods with a name, a check state and an icon picked by method code. The code
 * string chooses the icon. Two codes share the WeChat icon, and the Alipay icon serves both one
 * code and every unknown code.
 */
package com.velrenia.hehemei.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.PaytypeEntity;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PaytypeEntity, BaseViewHolder> {


    public PayTypeAdapter(int layoutResId, List<PaytypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PaytypeEntity entity) {
        holder.setText(R.id.name, entity.getName());

        // Selection lives in each entity's check flag, so the caller changes the flags and
        // refreshes to move the tick.
        holder.setChecked(R.id.check,entity.isCheck());
        // Codes are compared exactly, with case sensitivity; any code not listed falls to the
        // default icon.
        switch (entity.getCode()){
            case "wechatpay":
                //微信
                holder.setImageResource(R.id.img, R.mipmap.icon_wxpay);
                break;
            case "offline":
                //线下支付
                holder.setImageResource(R.id.img, R.mipmap.icon_xxpay);
                break;
            case "balancepay":
                //余额支付
                holder.setImageResource(R.id.img, R.mipmap.icon_yepay);

                break;
            case "shanali":
                //扫呗支付宝
                holder.setImageResource(R.id.img, R.mipmap.icon_zfbpay);

                break;
            case "shanwx":
                //扫呗微信
                holder.setImageResource(R.id.img, R.mipmap.icon_wxpay);
                break;
                default:
                    //支付宝
                    holder.setImageResource(R.id.img, R.mipmap.icon_zfbpay);
                    break;
        }

    }
}
