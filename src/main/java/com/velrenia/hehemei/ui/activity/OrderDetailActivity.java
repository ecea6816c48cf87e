/*
 * Shows one order's details, fetched by its id, and offers the actions that suit the order's
 * state. initData reads the order id from the jump parameters, and initView sets up the share
 * dialogs, the item list and the back button. setEvent then starts getData, whose success handler
 * stores the entity and passes it to setData. setData fills the texts and toggles rows and buttons
 * from the payment, shipping, store and type fields, and onViewClicked reads the same stored
 * entity to decide where each button leads. Cancel and confirm-receipt requests show the server
 * message and reload the details when they succeed.
 */
package com.velrenia.hehemei.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.OrderDetailEntity;
import com.velrenia.hehemei.entity.OrderTeamEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.OrderChildAdapter;
import com.velrenia.hehemei.ui.adapter.OrderTeamAdapter;
import com.velrenia.hehemei.ui.dialog.ShareImageDialog;
import com.velrenia.hehemei.ui.dialog.Sharedialog;
import com.velrenia.hehemei.utilss.Utils;

@Layout(R.layout.activity_order_detail)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0xFF, g = 0xFF, b = 0xFF)
public class OrderDetailActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.recyclehead)
    RecyclerView recyclehead;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.orderId)
    TextView orderId;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.orderDate)
    TextView orderDate;
    @BindView(R.id.payWay)
    TextView payWay;
    @BindView(R.id.payWayLine)
    RelativeLayout payWayLine;
    @BindView(R.id.payDate)
    TextView payDate;
    @BindView(R.id.payDateLine)
    RelativeLayout payDateLine;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.couponLine)
    RelativeLayout couponLine;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.integralLine)
    RelativeLayout integralLine;
    @BindView(R.id.goodsFreight)
    TextView goodsFreight;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.invite)
    TextView invite;
    @BindView(R.id.ordercancle)
    TextView ordercancle;
    @BindView(R.id.zTname)
    TextView zTname;
    @BindView(R.id.zTaddress)
    TextView zTaddress;
    @BindView(R.id.zTshouhuo)
    TextView zTshouhuo;
    @BindView(R.id.zT)
    LinearLayout zT;
    @BindView(R.id.kDname)
    TextView kDname;
    @BindView(R.id.kDaddress)
    TextView kDaddress;
    @BindView(R.id.kD)
    LinearLayout kD;
    @BindView(R.id.evaluation)
    TextView evaluation;
    @BindView(R.id.pinStatus)
    TextView pinStatus;
    @BindView(R.id.shouHuo)
    TextView shouHuo;
    @BindView(R.id.thcode)
    TextView thcode;
    @BindView(R.id.kuaidiLine)
    RelativeLayout kuaidiLine;
    @BindView(R.id.tv_taxname)
    TextView tvTaxname;
    @BindView(R.id.tv_taxcode)
    TextView tvTaxcode;

    /**
     * Last order returned by getData; setData and onViewClicked both read it, so it stays null
     * until the first request succeeds.
     */
    private OrderDetailEntity entity;
    private Sharedialog sharedialog;
    private String orderID;
    /**
     * Image URL filled in by share() before sharedialog is shown; both dialogs read it.
     */
    private String shareImg;
    private ShareImageDialog shareImageDialog;
    /**
     * Set by setData when the paid order has after-sales records; onViewClicked then makes the
     * cancel button open the first record instead of cancelling.
     */
    private boolean hasShouhou;
    private OrderChildAdapter adapter;
    @BindView(R.id.kuaidiname)
    TextView kuaidiname;
    @BindView(R.id.kuaidinum)
    TextView kuaidinum;
    @BindView(R.id.pinline)
    LinearLayout pinline;
    @BindView(R.id.taxLine)
    LinearLayout taxLine;

    @Override
    public void initView() {
        sharedialog = new Sharedialog(me);
        // Choice 1 downloads shareImg as "share.jpg"; any other choice shows the image in
        // shareImageDialog. That dialog is assigned just below, and it is only used once a choice
        // is picked.
        sharedialog.setListener(new Sharedialog.OnbtnClickListerer() {
            @Override
            public void getshare(int index) {
                if (index == 1) {
                    dowmLoadImg(shareImg, "share.jpg", 1);
                } else {
                    shareImageDialog.setImage(shareImg);
                    shareImageDialog.show();

                }
            }
        });
        shareImageDialog = new ShareImageDialog(me);
        shareImageDialog.setListener(new ShareImageDialog.OnbtnClickListerer() {
            @Override
            public void getshare() {
                dowmLoadImg(shareImg, "");
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(me));
        // Starts with no data; setData replaces the list with the order's items each time the
        // details load.
        adapter = new OrderChildAdapter(R.layout.item_orderchild, null, true);
        recycle.setAdapter(adapter);
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

    }

    @Override
    public void initData(JumpParameter intentData) {
        orderID = intentData.getString("orderId");
    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        // Posts method order.details with the token and order id; on success the body's data
        // becomes both the stored entity and the input to setData.
        OkGo.<JddResponse<OrderDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", "order.details")
                .params("token", getToken())
                .params("order_id", orderID)
                .execute(new JsonCallback<JddResponse<OrderDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderDetailEntity>> response) {
                        // entity must be assigned before setData runs, because setData reads the
                        // delivery, status and after-sales fields from entity rather than from its
                        // argument.
                        entity = response.body().data;
                        setData(response.body().data);
                    }
                });
    }

    private void share() {
        // Asks the server for a share image URL and opens sharedialog only after it arrives, so
        // the dialog's options always see a filled shareImg.
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "user.share")
                .params("token", getToken())
                .params("client", 1)
                .params("page", 6)
                .params("params", "")
                .params("type", 3)
                .params("url", "")
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        shareImg = response.body().data;
                        sharedialog.show();

                    }
                });
    }

    private void cancleOrder() {
        // The order id is sent under order_ids; on success the server message is toasted and the
        // details are requested again.
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "order.cancel")
                .params("token", getToken())
                .params("order_ids", orderID)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        getData();
                    }
                });
    }

    private void shouhuoOrder() {
        // Confirms receipt for this order, then toasts the server message and reloads the details.
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "order.confirm")
                .params("token", getToken())
                .params("order_id", orderID)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        getData();
                    }
                });
    }

    private void getTeam() {

        OkGo.<JddResponse<OrderTeamEntity>>post(HttpUrls.BASEURL)
                .params("method", "pintuan.pintuanteam")
                .params("token", getToken())
                .params("order_id", orderID)
                .execute(new JsonCallback<JddResponse<OrderTeamEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderTeamEntity>> response) {
                        pinline.setVisibility(View.VISIBLE);
                        // The grid has people_number columns, so the whole team fits on one row.
                        recyclehead.setLayoutManager(new GridLayoutManager(me, response.body().data.getPeople_number()));
                        OrderTeamAdapter adapter = new OrderTeamAdapter(R.layout.item_orderteam, null);
                        recyclehead.setAdapter(adapter);
                        // Appends one placeholder member with id 0 for each missing member.
                        // Example: people_number 3, two members and team_nums 1 give three
                        // columns, one appended placeholder and the text asking for 1 more person.
                        // The placeholders are added straight into the response's team list before
                        // it is handed to the adapter. When team_nums is 0 the invite button is
                        // hidden instead.
                        if (0 != response.body().data.getTeam_nums()) {
                            // fill the empty team slots with placeholder members
                            for (int i = 0; i < response.body().data.getTeam_nums(); i++) {
                                OrderTeamEntity.TeamsBean bean = new OrderTeamEntity.TeamsBean();
                                bean.setId(0);
                                response.body().data.getTeams().add(bean);
                            }
                        } else {
                            invite.setVisibility(View.GONE);
                        }
                        if (0 == response.body().data.getTeam_nums())
                            pinNUms.setText("恭喜你，抢购成功！");
                        else
                            pinNUms.setText("还差" + response.body().data.getTeam_nums() + "人，快去邀请好友一起抢购吧～");
                        adapter.setNewData(response.body().data.getTeams());
                    }
                });
    }

    @BindView(R.id.pinNUms)
    TextView pinNUms;
    @BindView(R.id.pay)
    TextView pay;

    private void setData(OrderDetailEntity data) {
        // Does nothing for a null order, so the screen keeps whatever it showed before.
        if (data == null)
            return;
        adapter.setOrdertype(data.getOrder_type(),0);
        // The commission label appears only for a non-empty value other than the exact string "0";
        // a value such as "0.00" still shows.
        if (!TextUtils.isEmpty(data.getNot_yet_amount()) && !"0".equals(data.getNot_yet_amount())) {
            pinStatus.setVisibility(View.VISIBLE);
            pinStatus.setText("已返佣金：" + data.getNot_yet_amount());
        }
        // The coupon is treated as unused only for the exact string "0.00"; the same test hides
        // the coupon row further down.
        if ("0.00".equals(data.getCoupon_pmt()))
            coupon.setText("未使用");
        else
            coupon.setText("¥" + data.getCoupon_pmt());
        if (data.getOrder_type() == 2 && data.getStatus() != 3) {
            pinline.setVisibility(View.GONE);
        } else {
            pinline.setVisibility(View.GONE);
        }
        // tax_type 1 hides the invoice row; any other value shows the invoice title and tax code,
        // and that row's click opens the invoice.
        if (data.getTax_type() == 1) {
            taxLine.setVisibility(View.GONE);
        } else {
            taxLine.setVisibility(View.VISIBLE);
            tvTaxcode.setText(data.getTax_code());
            tvTaxname.setText(data.getTax_title());
        }
        String points = "";
        String price = "";
        // Builds the total from a money part and a points part, joined by "+" only when both are
        // set. Example: point 100 and order_amount "12.50" give "¥12.50+100佣金"; point 0 gives
        // "¥12.50"; amount "0" gives "100佣金". parseDouble throws if order_amount is not a number.
        if (data.getPoint() != 0)
            points = data.getPoint() + "佣金";
        if (Double.parseDouble(data.getOrder_amount()) > 0)
            price = "¥" + data.getOrder_amount();
        String total = "";
        if (isNull(points) || isNull(price))
            total = price + points;
        else
            total = price + "+" + points;
        adapter.setNewData(data.getItems());
        orderId.setText(data.getOrder_id());
        orderPrice.setText(total);
        goodsFreight.setText("¥" + data.getCost_freight());
        // The timestamps are turned into strings by appending them to "" before timeStamp2Date
        // formats them.
        orderDate.setText(Utils.timeStamp2Date(data.getCtime() + ""));
        integral.setText("¥" + data.getPoint_money());
        payWay.setText(data.getPayment_name());
        payDate.setText(Utils.timeStamp2Date(data.getPayment_time() + ""));
        goodsPrice.setText("¥" + data.getGoods_amount());
        if ("0.00".equals(data.getCoupon_pmt()))
            couponLine.setVisibility(View.GONE);
        else
            couponLine.setVisibility(View.VISIBLE);


        if (data.getOrder_type() == 2)
            integralLine.setVisibility(View.GONE);
        else
            integralLine.setVisibility(View.GONE);
        // With no store the order is shown as delivered to an address: the recipient's name,
        // mobile and address, plus carrier and tracking number from the first delivery record when
        // one exists. With a store it is shown as a pickup: store name and address, the recipient,
        // and the pickup code taken from the first lading item's id.
        if (data.getStore() == null) {
            kD.setVisibility(View.VISIBLE);
            zT.setVisibility(View.GONE);
            kDname.setText(data.getShip_name() + "\t\t\t\t" + data.getShip_mobile());
            kDaddress.setText(data.getShip_area_name() + data.getShip_address());
            if (entity.getDelivery() != null) {
                kuaidiLine.setVisibility(View.VISIBLE);
                kuaidiname.setText(entity.getDelivery().get(0).getLogi_name());
                kuaidinum.setText(entity.getDelivery().get(0).getLogi_no());
            }
        } else {
            kD.setVisibility(View.GONE);
            zT.setVisibility(View.VISIBLE);
            zTname.setText(data.getStore().getStore_name());
            zTaddress.setText(data.getStore().getAll_address());
            zTshouhuo.setText(data.getShip_name() + "\t\t\t\t" + data.getShip_mobile());
            if (data.getLadingItem() != null && data.getLadingItem().size() != 0)
                thcode.setText("提货码：" + data.getLadingItem().get(0).getId());
        }
        // Status 3 shows the cancelled label and hides the cancel button. Otherwise pay_status 1
        // hides the payment rows and shows the pay button, with the cancel button left as a cancel
        // action. Any other pay_status shows the payment rows and then picks the label from
        // after-sales records or ship_status.
        if (entity.getStatus() == 3) {
            status.setText("已取消");
            ordercancle.setVisibility(View.GONE);
        } else {
            if (data.getPay_status() == 1) {
                payDateLine.setVisibility(View.GONE);
                payWayLine.setVisibility(View.GONE);

                status.setText("待付款");
                ordercancle.setText("取消订单");
                pay.setVisibility(View.VISIBLE);
            } else {
                payDateLine.setVisibility(View.VISIBLE);
                payWayLine.setVisibility(View.VISIBLE);
                if (entity.getAftersalesItem() != null && entity.getAftersalesItem().size() != 0) {
                    hasShouhou = true;
                    ordercancle.setText("查看售后");
                } else {
                    hasShouhou = false;
                    // ship_status 1 gives the awaiting-shipment label. 2 shows awaiting receipt
                    // plus the receive button only if every item is fully sent. 3 shows awaiting
                    // receipt when confirm is 1; otherwise is_comment 1 shows the completed label
                    // with the evaluate button, and any other value shows the evaluated label. Any
                    // other ship_status clears the label.
                    switch (data.getShip_status()) {
                        case 1:
                            status.setText("待发货");
                            break;
                        case 2:
                            // fully shipped only if every item has been sent in full
                            boolean allSent = true;
                            // Example: items with sent/ordered counts 2/2 and 1/3 make allSent
                            // false, so the order is labelled partially shipped and no receive
                            // button appears.
                            for (int i = 0; i < data.getItems().size(); i++) {
                                if (data.getItems().get(i).getSendnums() != data.getItems().get(i).getNums())
                                    allSent = false;
                            }
                            if (allSent) {
                                status.setText("待收货");
                                shouHuo.setVisibility(View.VISIBLE);
                            } else {
                                status.setText("部分发货");
                            }

                            break;
                        case 3:
                            if (data.getConfirm() == 1) {
                                status.setText("待收货");
                                shouHuo.setVisibility(View.VISIBLE);
                            } else {
                                if (data.getIs_comment() == 1) {
                                    evaluation.setVisibility(View.VISIBLE);
                                    status.setText("已完成");
                                } else {
                                    status.setText("已评价");
                                }
                            }
                            break;
                        default:
                            status.setText("");
                            break;
                    }
                }
            }
        }
        // These overrides run after the state logic on purpose: order_type 2 always loses the
        // cancel and evaluate buttons, whatever the branches above set.
        if (data.getOrder_type()==2){
            ordercancle.setVisibility(View.GONE);
            evaluation.setVisibility(View.GONE);
        }
        // These labels overwrite the one chosen above; if status is 4 and group_status is 1, the
        // group_status label is the one that stays.
        if (entity.getStatus() == 4)
            status.setText("未抢中");
        if (entity.getGroup_status() == 1)
            status.setText("待确认");
        // Type 8 orders paid partly with points cannot use the cancel button.
        if (entity.getOrder_type() == 8 && entity.getPoint() > 0)
            ordercancle.setVisibility(View.GONE);
    }

    @OnClick({R.id.copy, R.id.evaluation, R.id.invite, R.id.kuaidiLine, R.id.ordercancle, R.id.pay, R.id.shouHuo, R.id.taxLine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                copy(orderID);
                toast("复制成功");
                break;
            case R.id.evaluation:
                jump(EvaluateActivity.class, new JumpParameter().put("orderId", orderID));
                finish();
                break;
            case R.id.invite:
                share();
                break;
            case R.id.ordercancle:
                // hasShouhou comes from the last setData, so this opens the first after-sales
                // record instead of cancelling.
                if (hasShouhou) {
                    jump(AfterSalesDetailActivity.class, new JumpParameter().put("aftersales_id", entity.getAftersalesItem().get(0).getAftersales_id()));
                    return;
                }
                // Unpaid orders get a confirmation dialog. OK sends the cancel request and
                // finishes at once, so the request's toast and reload run after the screen has
                // closed. Paid orders without after-sales records go to the after-sales request
                // screen.
                if (entity.getPay_status() == 1) {
                    MessageDialog.show("提示", "确定删除所选商品吗？", "确定", "取消")
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    cancleOrder();
                                    finish();
                                    return false;
                                }
                            });
                } else {
                    jump(AfterSalesActivity.class, new JumpParameter().put("orderId", entity.getOrder_id()));
                    finish();
                }
                break;
            case R.id.pay:
                // Hands the amount and order id to the payment screen and closes this one.
                jump(OrderPayActivity.class, new JumpParameter().put("price", entity.getOrder_amount()).put("orderId", entity.getOrder_id()));
                finish();
                break;
            case R.id.shouHuo:
                MessageDialog.show("提示", "确定执行收货操作吗？", "确定", "取消")
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // shouhuoOrder reloads on success anyway; this extra getData
                                // refreshes at once, so the details may be requested twice.
                                shouhuoOrder();
                                getData();
                                return false;
                            }
                        });
                break;
            case R.id.kuaidiLine:
                // Passes only the first delivery record's carrier code and tracking number to the
                // logistics screen.
                if (entity.getDelivery() != null)
                    jump(LogisticsActivity.class
                            , new JumpParameter().put("kuaidi", entity.getDelivery().get(0).getLogi_code()).put("nums", entity.getDelivery().get(0).getLogi_no()));
                break;
            case R.id.taxLine:
                // Reads the invoice id from the stored entity; the row is only visible when
                // tax_type is not 1.
                jump(InvoiceOrderActivity.class, new JumpParameter().put("id", entity.getInvoice().getId()));
                finish();
                break;
        }
    }
}
