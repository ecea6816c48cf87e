/*
 * Binds goods in a category list either in price mode or in commission mode, chosen by the type
 * passed in. Both modes show the name, a goods-up progress line when the entry has one, and a
 * picture loaded by Glide.
 */
package com.velrenia.hehemei.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.IndexGoodTypeEntity;

import java.util.List;

public class IndexTypeAdapter extends BaseQuickAdapter<IndexGoodTypeEntity.ListBean, BaseViewHolder> {
    /**
     * Only the int constructor sets this. The boolean constructor leaves it at 0, so those
     * adapters always take the price branch.
     */
    private int type;

    public IndexTypeAdapter(int layoutResId, List<IndexGoodTypeEntity.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    public IndexTypeAdapter(int layoutResId, List<IndexGoodTypeEntity.ListBean> data, boolean vip) {
        super(layoutResId, data);
        this.vip = vip;
    }

    private boolean vip;

    @Override
    protected void convert(BaseViewHolder helper, IndexGoodTypeEntity.ListBean item) {
        helper.setText(R.id.producename, item.getName());
        // Type 3 shows the commission num in the price slot; every other type shows the selling
        // and market prices.
        if (type != 3) {
            helper.setText(R.id.price, "¥" + item.getPrice())
                    .setText(R.id.oldprice, "¥" + item.getMktprice()).setText(R.id.stock, "");
            // This is an exact string match, so only "0.00" hides the market price; "0" or "0.0"
            // would still be shown, as "¥0".
            if ("0.00".equals(item.getMktprice())) {
                helper.setGone(R.id.oldprice, false);
            } else {
                helper.setGone(R.id.oldprice, true);
            }
            ((TextView) helper.getView(R.id.oldprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // For example, a num of 5 and a price of "19.90" give "5佣金" and "¥19.90", while a
            // price of "0.00" leaves the second line blank.
            helper.setText(R.id.price, item.getNum() + "佣金");
            if ("0.00".equals(item.getPrice())) {
                helper.setText(R.id.oldprice, "");
            } else {
                helper.setText(R.id.oldprice, "¥" + item.getPrice());
            }

        }
        // When count_goods_up is 1, the progress reads bought/limit, for example 3 of 10 shows
        // "3/10", and vipLine is shown; any other value hides vipLine.
        if (item.getCount_goods_up() == 1) {
            helper.setText(R.id.progress, item.getGoods_buy_count() + "/" + item.getCount_goods_up_nums());
            helper.setGone(R.id.vipLine, true);
        } else {
            helper.setGone(R.id.vipLine, false);
        }

        // If the load fails, icon_error is shown instead of leaving the old or blank image.
        Glide.with(mContext).load(item.getImage_url())
                .error(R.mipmap.icon_error)
                .into((ImageView) helper.getView(R.id.img));
    }


}
