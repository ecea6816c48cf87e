/*
 * Bottom-sheet dialog that lists goods-coupon entries in a pull-to-refresh, load-more list and
 * hands paging and selection back to a listener. The adapter and setData share one list field, so
 * refresh empties it and asks the listener for fresh data, and setData appends the result and ends
 * the refresh or load indicator. Tapping an entry passes its id to the listener and closes the
 * dialog. setListener must be called before the user can refresh, load or tap, as each of these
 * paths calls the listener directly.
 */
package com.velrenia.hehemei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.CouponGoodsEntity;
import com.velrenia.hehemei.ui.adapter.CouponGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponGoodsdialog extends Dialog {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private Context context;
    private CouponGoodsAdapter adapter;
    /**
     * The adapter is given this same instance in onCreate, so changes here show after
     * notifyDataSetChanged.
     */
    private List<CouponGoodsEntity.ListBean> list = new ArrayList<>();
    private String coupons;
    public boolean hasCoupon;

    public CouponGoodsdialog(Context context) {
        super(context,R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        ButterKnife.bind(this);
        adapter = new CouponGoodsAdapter(R.layout.item_coupongoods, list);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load indicator is closed at once, before any data arrives; setData closes it
                // again when it is called.
                listener.getMore();
                smart.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request keeps setData's append from mixing old and new
                // pages.
                list.clear();
                adapter.notifyDataSetChanged();
                listener.getRefresh();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.select(list.get(position).getId());
                dismiss();
            }
        });
    }

    /**
     * Empties the list without notifying the adapter; the next setData call refreshes the view.
     */
    public void cleardata(){
        list.clear();
    }
    /**
     * Appends rather than replaces, so a refresh depends on the list being emptied first. Called
     * before onCreate, smart and the adapter are still null and only the data is stored.
     */
    public void setData(List<CouponGoodsEntity.ListBean> list, boolean hasmore) {
        this.list.addAll(list);
        if (smart != null) {
            // onCreate sets the adapter and smart together, so checking smart covers both.
            adapter.notifyDataSetChanged();
            smart.finishRefresh();
            if (hasmore) {
                smart.finishLoadMore();
            } else {
                smart.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so the adapter exists only after this line.
        super.show();
        adapter.notifyDataSetChanged();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        p.gravity = Gravity.BOTTOM;
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Sheet height is 70% of screen height, e.g. 2000 px gives 1400.
        p.height = (int) (display.heightPixels * 0.7);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p);
    }

    @OnClick({R.id.cancel, R.id.ok, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // cancel, close and ok all just dismiss; none of these buttons reports a selection.
            case R.id.cancel:
            case R.id.close:
                dismiss();
                break;
            case R.id.ok:
                dismiss();
                break;
        }
    }

    public CouponSelectListener listener;

    public void setListener(CouponSelectListener listener) {
        this.listener = listener;
    }

    public interface CouponSelectListener {
        void getMore();

        void getRefresh();

        void select(int id);
    }
}
