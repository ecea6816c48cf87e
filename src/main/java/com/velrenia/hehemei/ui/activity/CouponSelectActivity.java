/*
 * Lists the user's unused coupons and, when one is tapped, re-prices the cart with that coupon
 * code using the order values passed in the "data" intent extra. If the server accepts the code,
 * it is returned to the caller with result code 20 and the screen closes; otherwise the server's
 * message is shown and the list stays open. The list loads once, from setEvent, and page stays at
 * 1 throughout this class.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.CartPriceDataEntity;
import com.velrenia.hehemei.entity.CertEntity;
import com.velrenia.hehemei.entity.CouponEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_couponselect)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class CouponSelectActivity extends BActivity {

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private int page = 1;
    private CouponAdapter adapter;
    private String status;
    private List<CouponEntity.DataBean> list = new ArrayList<>();
    /**
     * Replaced in initView by the "data" extra; getCouponData reads point, area id, receipt type,
     * order type and ids from it.
     */
    CartPriceDataEntity entity = new CartPriceDataEntity();

    @Override
    public void initView() {
        entity = (CartPriceDataEntity) getIntent().getSerializableExtra("data");
        adapter = new CouponAdapter(R.layout.item_coupon, null, false);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes list, which holds the same rows the adapter shows after the load.
                getCouponData(list.get(position).getCoupon_code());

            }
        });
    }

    @Override
    public void initData(JumpParameter intentParameter) {

    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        // Asks for up to 10 coupons, filtered by display "no_used".
        OkGo.<JddResponse<CouponEntity>>post(HttpUrls.BASEURL)
                .params("method", "coup.get_list")
                .params("limit", "10")
                .params("token", getToken())
                .params("display", "no_used")
                .params("page", page)
                .execute(new JsonCallback<JddResponse<CouponEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<CouponEntity>> response) {

                        // list and the adapter get the same returned list, so tap positions match
                        // the rows on screen.
                        list = response.body().data.getData();
                            adapter.setNewData(response.body().data.getData());

                    }

                });

    }

    // Re-prices the cart with the chosen coupon; returns it to the caller only if the server accepts it
    private void getCouponData(String code) {

        OkGo.<JddResponse<CertEntity>>post(HttpUrls.BASEURL)
                .params("method", "cart.getlist")
                .params("point", entity.getPoint())
                .params("token", getToken())
                .params("area_id", entity.getArea_id())
                .params("coupon_code", code)
                .params("type", 1)
                .params("receipt_type", entity.getReceipt_type())
                .params("params", "")
                .params("order_type", entity.getOrder_type())
                .params("ids", entity.getIds())
                .execute(new JsonCallback<JddResponse<CertEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<CertEntity>> response) {
                        if (response.body().status) {

                            Intent intent = new Intent();
                            // The caller reads the code back under the "card" key and must check
                            // for result code 20.
                            intent.putExtra("card", code);
                            setResult(20, intent);

                            finish();
                        } else {
                            // The screen stays open so the user can pick another coupon.
                            toast(response.body().msg);
                        }

                    }

                });

    }

}
