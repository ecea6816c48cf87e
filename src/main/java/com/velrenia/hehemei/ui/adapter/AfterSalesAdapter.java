package com.velrenia.hehemei.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.AfterSalesListEntity;

import java.util.List;

/**
 * After-sales request row: request number, review status, refund and a nested list of the
 * returned goods. A tap inside the nested list would not reach the row's own click, so it is
 * reported through OnItemChildAdapterListener with the row's position.
 */
public class AfterSalesAdapter extends BaseQuickAdapter<AfterSalesListEntity.ListBean, BaseViewHolder> {
    private OnItemChildAdapterListener listener;

    public AfterSalesAdapter(int layoutResId, @Nullable List<AfterSalesListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AfterSalesListEntity.ListBean item) {
        // The refund is shown as it arrives, with no formatting.
        helper.setText(R.id.orderNums, "售后单号：" + item.getAftersales_id())
                .setText(R.id.price, "退款金额：¥" + item.getRefund());
        //1 待处理  2审核通过  3驳回
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.orderStatus, "待审核");
                break;
            case 2:
                helper.setText(R.id.orderStatus, "审核通过");
                break;
            case 3:
                helper.setText(R.id.orderStatus, "申请驳回");
                break;
        }
        RecyclerView recycle = helper.getView(R.id.recycle);
        // A new layout manager and nested adapter are built on every bind, because the goods
        // change with the row.
        recycle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        OrderChildAdapter adapter = new OrderChildAdapter(R.layout.item_afterchild, item.getItems(), 2);
        // The position is read at tap time, not bind time, so it stays right after rows move. It
        // is RecyclerView.NO_POSITION (-1) while the row is being removed.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener must be set before a goods row is tapped.
                listener.cilck(helper.getAdapterPosition());
            }
        });
        recycle.setAdapter(adapter);
    }

    public void setOnItemChildAdapterListener(OnItemChildAdapterListener listener) {
        this.listener = listener;
    }

    public interface OnItemChildAdapterListener {
        /**
         * position is the after-sales row, not the tapped goods row.
         */
        void cilck(int position);
    }
}
