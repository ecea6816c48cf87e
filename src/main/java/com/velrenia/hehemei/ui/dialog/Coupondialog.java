/*
 * Bottom-sheet dialog that lists coupons in a pull-to-refresh, load-more list and lets the user
 * pick up to max of them. Selection lives in each entry's select flag inside the shared list. Each
 * usedNow toggle rebuilds a comma-joined code string and reports it with the count of selections
 * before the tap, and ok reports the selected messages before closing. Refresh empties the list
 * and asks the listener for data, and setData appends it and ends the indicators. Call setMax
 * before selection and setListener before any user action, since every callback path calls the
 * listener directly.
 */
package com.velrenia.hehemei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.velrenia.hehemei.entity.CouponEntity;
import com.velrenia.hehemei.ui.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

public class Coupondialog extends Dialog {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private Context context;
    private CouponAdapter adapter;
    private List<CouponEntity.DataBean> list = new ArrayList<>();
    private String coupons;
    public boolean hasCoupon;
    /**
     * Starts at 0, so until setMax is called every new selection is refused.
     */
    private int max;

    public Coupondialog(Context context) {
        super(context,R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        ButterKnife.bind(this);
        adapter = new CouponAdapter(R.layout.item_coupon, list,false);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load indicator ends at once; setData ends it again when the next page
                // arrives.
                listener.getMore();
                smart.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Emptying the list also drops every select flag.
                list.clear();
                adapter.notifyDataSetChanged();
                listener.getRefresh();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.usedNow:
                        // count holds the number selected before this tap and is what select later
                        // receives; e.g. deselecting the only chosen coupon reports an empty codes
                        // string with count 1.
                        int count = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if(list.get(i).isSelect()){
                                count++;
                            }
                        }
                        if (list.get(position).isSelect()) {
                            list.get(position).setSelect(false);
                        } else {
                            // A new selection is refused once count has reached max; with max 1
                            // and one coupon selected, a second is refused.
                            if(count>=max){
                                return;
                            }else {
                                // lastcode is told the new code before its flag is set, and only
                                // when a new selection is made.
                                listener.lastcode(list.get(position).getCoupon_code());
                                list.get(position).setSelect(true);
                            }

                        }
                        // Joins the selected coupon codes with commas, e.g. codes A and B give
                        // "A,B"; with none selected codes stays empty.
                        String codes = "";
                        for (int i = 0; i < list.size(); i++) {
                            if(list.get(i).isSelect()){
                                codes+=list.get(i).getCoupon_code()+",";
                            }
                        }
                        if(!TextUtils.isEmpty(codes)){
                            // Drops the trailing comma left by the join loop.
                            codes  = codes.substring(0, codes.length() - 1);
                        }

                        listener.select(codes,count);
                        // Redraws every row so the toggled entry's state shows.
                        adapter.notifyDataSetChanged();
                        break;

                }
            }
        });
    }
     /**
      * Clears the select flag of the first entry whose code matches and leaves later duplicates as
      * they are. A null or empty code changes nothing, which also keeps code.equals from running
      * on null.
      */
     public void setCoupinUsed(String code){
         if(TextUtils.isEmpty(code)){
             return;
         }
         for (int i = 0; i < list.size(); i++) {
             Log.e("1111", "setCoupinUsed: "+list.get(i).isSelect()+list.get(i).getCoupon_code() );
             if(code.equals(list.get(i).getCoupon_code())){
                 list.get(i).setSelect(false);
                 adapter.notifyDataSetChanged();
                 return;
             }
         }
     }
    /**
     * Caps how many entries the usedNow toggle lets stay selected at once.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    /**
     * Appends to the shared list; refresh clears it first. Before onCreate smart and the adapter
     * are null and only the data is stored.
     */
    public void setData(List<CouponEntity.DataBean> list, boolean hasmore) {
        this.list.addAll(list);
        if (smart != null) {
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
        // super.show builds the views on the first show, so the adapter is usable after it.
        super.show();
        adapter.notifyDataSetChanged();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        p.gravity = Gravity.BOTTOM;
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Height is 70% of the screen, e.g. 1920 px gives 1344.
        p.height = (int) (display.heightPixels * 0.7);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p);
    }

    @OnClick({R.id.cancel, R.id.ok, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
            case R.id.close:
                dismiss();
                break;
            case R.id.ok:
                // Joins the messages of selected entries with commas, e.g. two picks give "m1,m2".
                String msgs = "";
                for (int i = 0; i < list.size(); i++) {
                    if(list.get(i).isSelect()){
                        msgs+=list.get(i).getMsg()+",";
                    }
                }
                if(!TextUtils.isEmpty(msgs)){
                    msgs  = msgs.substring(0, msgs.length() - 1);
                }else {
                    // With nothing selected, the listener gets this fixed text instead of an empty
                    // string.
                    msgs ="未使用";
                }
                // Reported before dismiss, while the dialog is still showing.
                listener.selectAll(msgs);
                dismiss();

                break;
        }
    }

    public CouponSelectListener listener;

    public void setListener(CouponSelectListener listener) {
        this.listener = listener;
    }

    /**
     * getMore and getRefresh request data that comes back through setData.
     */
    public interface CouponSelectListener {
        void getMore();

        void getRefresh();

        void select(String codes, int count);

        void selectAll(String msgs);
        void lastcode(String code);
    }
}
