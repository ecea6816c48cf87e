/*
 * Shows a single after-sales request. initData takes the request's id from the jump parameters,
 * and setEvent posts an "order.aftersalesinfo" request with that id and the user token. On
 * success, setData fills a list of the returned items, a three-column grid of image URLs, and text
 * views for receipt state, refund, reason and review status. initView must have created both
 * adapters before the response arrives, because setData writes straight into them.
 */
package com.velrenia.hehemei.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.AfterSaleDetailEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.GoodsCommentImgAdapter;
import com.velrenia.hehemei.ui.adapter.OrderChildAdapter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_after_sales_detail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AfterSalesDetailActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.orderStatus)
    TextView orderStatus;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.fahuoStatus)
    TextView fahuoStatus;
    @BindView(R.id.relaStatus)
    RelativeLayout relaStatus;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.recycleimg)
    RecyclerView recycleimg;
    @BindView(R.id.describe)
    TextView describe;
    private String aftersales_id;
    private OrderChildAdapter adapter;
    private GoodsCommentImgAdapter goodsCommentImgAdapter;

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(layoutManager);
        // Both adapters start with no data; setData supplies it later through setNewData.
        adapter = new OrderChildAdapter(R.layout.item_afterchild, null, 2);
        recycle.setAdapter(adapter);

        // Three columns per row for the attached images.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(me, 3);
        recycleimg.setLayoutManager(gridLayoutManager);
        goodsCommentImgAdapter = new GoodsCommentImgAdapter(R.layout.item_aftersalesimg, null);
        recycleimg.setAdapter(goodsCommentImgAdapter);
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        // Stored for getData, which setEvent runs, so this id must be set before setEvent.
        aftersales_id = jumpParameter.getString("aftersales_id");
    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<AfterSaleDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", "order.aftersalesinfo")
                .params("token", getToken())
                .params("aftersales_id", aftersales_id)
                .execute(new JsonCallback<JddResponse<AfterSaleDetailEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<AfterSaleDetailEntity>> response) {
                        setData(response.body().data);

                    }
                });
    }

    private void setData(AfterSaleDetailEntity data) {
        adapter.setNewData(data.getInfo().getItems());
        // Image entries are reduced to their URL strings for the grid; with a null image list the
        // grid keeps the empty contents it started with.
        List<String> list = new ArrayList<>();
        if (data.getInfo().getImages() != null) {
            for (int i = 0; i < data.getInfo().getImages().size(); i++) {
                list.add(data.getInfo().getImages().get(i).getUrl());
            }
            goodsCommentImgAdapter.setNewData(list);
        }
        // Type 1 picks the not-received label; every other value, including unexpected ones, shows
        // received.
        if (data.getInfo().getType() == 1) {
            fahuoStatus.setText("未收货");
        } else {
            fahuoStatus.setText("已收货");
        }
        // The refund is appended after the yuan sign as it is, so a refund of 12.5 shows as
        // "¥12.5".
        price.setText("¥" + data.getInfo().getRefund());
        describe.setText(data.getInfo().getReason());
        // A status outside 1 to 3 matches no case and leaves whatever text the view already had.
        switch (data.getInfo().getStatus()) {
            //1 待处理  2审核通过  3驳回
            case 1:
                orderStatus.setText("待审核");
                break;
            case 2:
                orderStatus.setText("审核通过");
                break;
            case 3:
                orderStatus.setText("申请驳回");
                break;
        }

    }
}
