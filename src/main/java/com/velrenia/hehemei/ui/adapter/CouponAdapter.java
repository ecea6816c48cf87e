package com.velrenia.hehemei.ui.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.CouponEntity;

import java.util.List;

/**
 * Coupon row: amount, source, validity dates, status and a usedNow button that reports to the
 * item-child listener. In the user's own coupon list (isMine) the button opens the goods the
 * coupon applies to, and edit mode shows a delete-selection box per row; when choosing coupons for
 * an order the button shows whether the row is chosen.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponEntity.DataBean, BaseViewHolder> {
    private boolean isMine;
    /**
     * Edit mode. It only has an effect when isMine is set.
     */
    private boolean bianji;

    public CouponAdapter(int layoutResId, @Nullable List<CouponEntity.DataBean> data, boolean isMine) {
        super(layoutResId, data);
        this.isMine = isMine;
    }

    /**
     * Turns edit mode on or off and redraws every row.
     */
    public void setBianji(boolean bianji) {
        this.bianji = bianji;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity.DataBean item) {
        // The amount is shown as given after ¥, with no rounding or formatting here.
        helper.setText(R.id.money, "¥" + item.getMoney())
                .setText(R.id.source, item.getSource())
                .setText(R.id.date, "有效期：" + item.getUser_eff_date() + "至" + item.getExpiration_time())
                .setText(R.id.status, item.getMsg());
        // In the user's own list the button always reads 查看商品, and isSelect is never consulted.
        if (isMine) {
            helper.setText(R.id.usedNow, "查看商品");
        } else if (item.isSelect()) {
            helper.setText(R.id.usedNow, "已选择");
        } else {
            helper.setText(R.id.usedNow, "使用");
        }
        // The box only shows the row's state; a tap on the row is what toggles it.
        CheckBox check = helper.getView(R.id.check);
        check.setChecked(item.isSelectno());
        // The box is visible only in the user's own list with edit mode on. Otherwise it is gone
        // and takes no space.
        helper.setGone(R.id.check, isMine && bianji);
        // Taps on usedNow go to the item-child click listener with the row position, not to the
        // row click.
        helper.addOnClickListener(R.id.usedNow);
    }
}
