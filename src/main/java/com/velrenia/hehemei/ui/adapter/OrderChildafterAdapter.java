/*
 * Binds after-sales rows: each row has a checkbox, product text, an image and an editable return
 * quantity. Every keystroke in the quantity field is reported through EditListener with the row's
 * adapter position. Each bind first detaches the TextWatcher stored on the recycled EditText, then
 * writes the entity's values, and only then attaches a new watcher. Because of that order, the
 * programmatic setText is not reported as a user edit.
 */
package com.velrenia.hehemei.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.OrderItemEntity;

import java.util.List;

public class OrderChildafterAdapter extends BaseQuickAdapter<OrderItemEntity, BaseViewHolder> {

    private boolean isFahuo;

    public OrderChildafterAdapter(int layoutResId, List<OrderItemEntity> data, boolean isFahuo) {
        super(layoutResId, data);
        this.isFahuo=isFahuo;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemEntity entity) {
        String addon = "";
        if (!TextUtils.isEmpty(entity.getAddon())) {
            addon="\t\t"+entity.getAddon();
        }
        // The check state comes from the entity, so a selection survives scrolling only if the
        // caller updates isSelect.
        helper.setChecked(R.id.check,entity.isSelect());
        EditText edit = helper.getView(R.id.edit);
        // drop the watcher left from an earlier bind of this view, so setting the quantity below
        // is not reported as an edit
        if (edit.getTag(R.id.edit) instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) edit.getTag(R.id.edit));
        }
        helper.setText(R.id.orderName, entity.getName())
                .setText(R.id.edit,entity.getTuiNums()+"")
                .setText(R.id.nums,"购买数： " + entity.getNums()+"发货数："+entity.getSendnums())
                .setText(R.id.orderPrice, addon);

        Glide.with(mContext)
                .load(entity.getImage_url())
                .into((ImageView) helper.getView(R.id.img));

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reports the full current text, not the change. The position is read at edit
                // time, so it follows later moves of the row. setListener must be called before
                // the user types, because listener is used without a null check.
                listener.getText(helper.getAdapterPosition(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edit.addTextChangedListener(watcher);
        // The watcher is kept under the R.id.edit tag key so that the next bind of this view can
        // find it and remove it.
        edit.setTag(R.id.edit, watcher);

    }

    EditListener listener;

    public void setListener(EditListener listener) {
        this.listener = listener;
    }


    /**
     * The callback receives the adapter position and the raw field text, which may be empty or
     * non-numeric.
     */
    public interface EditListener {
        void getText(int pos, String text);
    }
}
