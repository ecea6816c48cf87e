/*
 * Shows a paged list of the user's coupons for one status, lets the user mark coupons and delete
 * the marked ones, and opens a dialog listing the goods a coupon applies to. The status given to
 * the constructor travels through the fragment arguments and is read in initView, which also wires
 * the dialog, adapter and refresh listeners; setEvent then starts the first load. getData appends
 * each server page to the shared list and advances page, while getGoods does the same for the
 * dialog using goodspage and promotion_id. Selection flags live on the list items themselves, and
 * delData reads them to build its delete request.
 */
package com.velrenia.hehemei.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.CouponEntity;
import com.velrenia.hehemei.entity.CouponGoodsEntity;
import com.velrenia.hehemei.event.DelEvent;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.network.JsonCallback2;
import com.velrenia.hehemei.ui.BFragment;
import com.velrenia.hehemei.ui.activity.GoodsDetailActivity;
import com.velrenia.hehemei.ui.adapter.CouponAdapter;
import com.velrenia.hehemei.ui.dialog.CouponGoodsdialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shares the order layout, which must hold the recycler, refresh layout, delete view, cancel view
 * and bottom bar bound by the view binding.
 */
@Layout(R.layout.fragment_order)
public class CaponFragment extends BFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private CouponAdapter adapter;
    /**
     * Next page of coupons to request; starts at 1, is reset to 1 on refresh and is advanced only
     * when a reply reports more pages.
     */
    private int page = 1;
    /**
     * Coupons loaded so far across all pages; item selection flags are kept on these entries and
     * read back by delData.
     */
    private List<CouponEntity.DataBean> list = new ArrayList<>();
    /**
     * Page of the goods list inside the dialog; reset to 1 each time a coupon's goods are opened or
     * refreshed, and advanced when the server reports more pages.
     */
    private int goodspage = 1;
    /**
     * Coupon status sent with every list request; read from the arguments in initView.
     */
    private String status;
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.bottomline)
    ConstraintLayout bottomline;
    /**
     * Promotion of the coupon whose goods the dialog shows; kept so the dialog's refresh and
     * load-more requests ask for the same promotion.
     */
    private int promotion_id;
    /**
     * Created once in initView and reused for every coupon; its data is cleared before another
     * coupon's goods are loaded.
     */
    CouponGoodsdialog dialog;
    /**
     * The system recreates fragments through the no-argument constructor; status then comes back
     * from the restored arguments.
     */
    public CaponFragment() {
    }

    /**
     * Stores status in a fresh arguments bundle rather than a field so it survives recreation;
     * initView reads it back.
     */
    public CaponFragment(String status) {
        setArguments(new Bundle());
        getArguments().putString("status", status);
    }

    @Override
    public void initView() {
        status = getArguments().getString("status");
        dialog = new CouponGoodsdialog(me);
        // Load-more fetches the goodspage the last reply advanced to; refresh starts again at 1.
        dialog.setListener(new CouponGoodsdialog.CouponSelectListener() {
            @Override
            public void getMore() {
                getGoods(promotion_id);
            }

            @Override
            public void getRefresh() {
                goodspage = 1;
                getGoods(promotion_id);
            }

            @Override
            public void select(int id) {
                jump(GoodsDetailActivity.class,new JumpParameter().put("id",id));
            }
        });
        // Created with no data; rows arrive through setNewData in getData.
        adapter = new CouponAdapter(R.layout.item_coupon, null, true);
        LinearLayoutManager manager = new LinearLayoutManager(me, RecyclerView.VERTICAL, false);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the item's selection flag, then redraws the whole list so the row shows
                // its new state; delData later sends the codes of every flagged item.
                if (list.get(position).isSelectno()) {
                    list.get(position).setSelectno(false);
                } else {
                    list.get(position).setSelectno(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears goods left from the previously opened coupon and restarts paging at 1 for
                // this promotion; the dialog itself is shown only when the reply arrives.
                dialog.cleardata();
                promotion_id = list.get(position).getPromotion_id();
                goodspage=1;
                getGoods(list.get(position).getPromotion_id());
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page that the last successful reply advanced to.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list before reloading, so the reply
                // is not appended to stale rows.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public void setEvent() {
        // First load, after initView has read status and created the adapter.
        getData();
    }

    /**
     * Posts a list request for page with ten items per page and the fragment's status. For
     * example, with count_page 3 the reply for page 1 sets page to 2 and keeps load-more enabled,
     * while the reply for page 3 leaves page alone and marks that there is no more data.
     */
    private void getData() {
        OkGo.<JddResponse<CouponEntity>>post(HttpUrls.BASEURL)
                .params("method", "coup.get_list")
                .params("limit", "10")
                .params("token", getToken())
                .params("status", status)
                .params("page", page)
                .execute(new JsonCallback2<JddResponse<CouponEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CouponEntity>> response) {
                        // Ends the refresh animation before the status check, so it stops even
                        // when the reply's status is false.
                        smart.finishRefresh();
                        if (response.body().status) {
                            if (response.body().data.getCount_page() > page) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            // A null data array adds nothing, but the adapter is still given the
                            // list.
                            if (response.body().data.getData() != null) {
                                list.addAll(response.body().data.getData());
                            }
                            adapter.setNewData(list);
                        }
                    }
                });
    }

    /**
     * Sends the codes of the selected coupons for deletion and toasts the server's message whether
     * or not the delete succeeded.
     */
    private void delData() {
        // Comma-separated codes of all selected coupons
        String code = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelectno()) {
                // Each code is followed by a comma, so two selected coupons with codes c1 and c2
                // give c1,c2, with a trailing comma.
                code = code + list.get(i).getCoupon_code() + ",";
            }
        }
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", "coup.del_coup")
                .params("token", getToken())
                .params("code", code)
                .execute(new JsonCallback2<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status) {
                            // autoRefresh runs the onRefresh listener, which resets page, clears
                            // the list and reloads without the deleted coupons.
                            smart.autoRefresh();
                        }
                        toast(response.body().msg);
                    }
                });
    }

    /**
     * Switches edit mode: passes the flag to the adapter and shows the bottom bar only while
     * editing; the cancel button calls it with false.
     */
    public void setData(boolean editing) {
        adapter.setBianji(editing);
        if (editing) {
            bottomline.setVisibility(View.VISIBLE);
        } else {
            bottomline.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Fetches one page of ten goods for the given promotion at goodspage. hasMore is computed
     * before goodspage is advanced: with count_page 2, the reply for page 1 gives hasMore true and
     * moves goodspage to 2, and the reply for page 2 gives false and leaves it at 2.
     */
    private void getGoods(int id) {
        OkGo.<JddResponse<CouponGoodsEntity>>post(HttpUrls.BASEURL)
                .params("method", "coup.get_goods_list")
                .params("token", getToken())
                .params("page", goodspage)
                .params("limit", 10)
                .params("promotion_id",id)
                .execute(new JsonCallback<JddResponse<CouponGoodsEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CouponGoodsEntity>> response) {
                        // Shown on every success reply, including refresh and load-more replies,
                        // even when the list turns out to be null.
                        dialog.show();
                        boolean hasMore = response.body().data.getCount_page() > goodspage;
                        if (hasMore) goodspage++;
                        // The list and hasMore reach the dialog only when the list is non-null.
                        if(response.body().data.getList()!=null){
                            dialog.setData(response.body().data.getList(),hasMore);
                        }
                    }
                });
    }

    /**
     * Bound to the cancel and delete views by the generated view binding.
     */
    @OnClick({R.id.canle, R.id.del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.canle:
                // Posts a DelEvent with 0 to EventBus subscribers, then leaves edit mode here.
                EventBus.getDefault().post(new DelEvent(0));
                setData(false);
                break;
            case R.id.del:
                // Deletion runs only after the user presses the confirm button.
                MessageDialog.show( "提示", "确认删除购物券吗","确定", "取消")
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                delData();
                                return false;
                            }
                        });
                break;
        }
    }
}
