/*
 * Binds redeemable goods rows with a name, an end-time string, a commission amount with two
 * decimals, and a Glide-loaded picture.
 */
package com.velrenia.hehemei.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexGoodTypeEntity;

import java.util.List;

public class IntegralGoodsAdapter extends BaseQuickAdapter<IndexGoodTypeEntity.ListBean, BaseViewHolder> {


    public IntegralGoodsAdapter(int layoutResId, List<IndexGoodTypeEntity.ListBean> data) {
        super(layoutResId, data);
    }

    private int type;

    @Override
    protected void convert(BaseViewHolder helper, IndexGoodTypeEntity.ListBean item) {
        helper.setText(R.id.producename, item.getName());
        helper.setText(R.id.etime, item.getE_time_str());
        // getNum is a double here, and getPoint formats it, so 3 shows as "3.00佣金".
        helper.setText(R.id.integral, getPoint(item.getNum())+"佣金");

        Glide.with(mContext).load(item.getImage_url())
                .into((ImageView) helper.getView(R.id.img));
    }

    /**
     * String.format uses the device's default locale, so in some locales the decimal separator is
     * a comma, for example "3,00".
     */
    public String getPoint(double num)
    {
        return String.format("%.2f", num);
    }


}
