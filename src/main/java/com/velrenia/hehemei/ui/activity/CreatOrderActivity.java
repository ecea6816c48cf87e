/*
 * Builds the order confirmation screen for a set of cart items and submits the order. Loading the
 * default shipping address starts a chain: getDefultShip calls getData, which prices the cart
 * through "cart.getlist" and then calls getUserInfo to refresh balance and points. The coupon
 * dialog, delivery-mode clicks, the point toggle and picker results each change shared fields
 * (coupon_code, receipt_type, areaId, createareaId, defultStoreEntity) and then reprice. The
 * submit button checks the payment choice and calls creatOrder, which validates input, posts
 * "order.create" and opens a result or payment screen depending on the reply. creatOrder and the
 * point toggle depend on certEntity and userInfoEntity from earlier responses.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.CertEntity;
import com.velrenia.hehemei.entity.CouponEntity;
import com.velrenia.hehemei.entity.CreateOrderEntity;
import com.velrenia.hehemei.entity.DefultStoreEntity;
import com.velrenia.hehemei.entity.OrderAddressEntity;
import com.velrenia.hehemei.entity.PointEntity;
import com.velrenia.hehemei.entity.SettingEntity;
import com.velrenia.hehemei.entity.UserInfoEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.CreatOrderAdapter;
import com.velrenia.hehemei.ui.dialog.Coupondialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The annotations give the base framework the layout, a dark status-bar theme and a white (255,
 * 255, 255) navigation-bar background.
 */
@Layout(R.layout.activity_creat_order)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class CreatOrderActivity extends BActivity {
    @BindView(R.id.addShip)
    RelativeLayout addShip;
    @BindView(R.id.zTaddress)
    TextView zTaddress;
    @BindView(R.id.zitiAddressLine)
    LinearLayout zitiAddressLine;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.kuaidi)
    LinearLayout kuaidi;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ziti)
    LinearLayout ziti;
    @BindView(R.id.ship)
    LinearLayout ship;
    @BindView(R.id.totleamount)
    TextView totleamount;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.checkLine)
    RelativeLayout checkLine;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.invoice)
    TextView invoice;
    @BindView(R.id.invoiceLine)
    RelativeLayout invoiceLine;
    @BindView(R.id.coupon)
    RelativeLayout coupon;
    @BindView(R.id.goodsCoupon)
    TextView goodsCoupon;
    @BindView(R.id.pointLine)
    RelativeLayout pointLine;
    @BindView(R.id.edpoint)
    EditText edpoint;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.goodsFreight)
    TextView goodsFreight;
    @BindView(R.id.consigneeName)
    TextView consigneeName;
    @BindView(R.id.consigneePhone)
    TextView consigneePhone;
    @BindView(R.id.consigneeAddress)
    TextView consigneeAddress;
    @BindView(R.id.pointUse)
    TextView pointUse;
    @BindView(R.id.pointBalance)
    TextView pointBalance;
    @BindView(R.id.kuaidiLine)
    LinearLayout kuaidiLine;
    @BindView(R.id.zitiInput)
    LinearLayout zitiInput;
    @BindView(R.id.editname)
    EditText editname;
    @BindView(R.id.editmobile)
    EditText editmobile;
    @BindView(R.id.storeSwitch)
    RelativeLayout storeSwitch;
    @BindView(R.id.zTname)
    TextView zTname;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.balancePay)
    RelativeLayout balancePay;
    @BindView(R.id.canUsebalance)
    TextView canUsebalance;
    @BindView(R.id.integralPay)
    RelativeLayout integralPay;
    @BindView(R.id.canUseIntegral)
    TextView canUseIntegral;
    @BindView(R.id.balancecheck)
    CheckBox balancecheck;
    @BindView(R.id.integralcheck)
    CheckBox integralcheck;

    /**
     * Coupon code string sent to both "cart.getlist" and "order.create". It can hold several codes
     * separated by commas (see select), and getData clears it when pricing fails.
     */
    private String coupon_code;
    private CreatOrderAdapter adapter;
    private int quhuoType = 1;
    /**
     * Record id of the chosen address, sent as uship_id. It stays 0 until an address loads, and
     * the pickup click overwrites it with the store id.
     */
    private int createareaId = 0;
    /**
     * Cart item ids passed in by the launching screen, sent as "ids" when pricing and as
     * "cart_ids" when creating the order.
     */
    private String ids;
    private String name, address, mobile;
    /**
     * Region id of the delivery target. The value 0 means no address, and creatOrder refuses
     * express orders while it is 0.
     */
    private int areaId;
    private int pointNums = 0;
    private int points;
    // 1	快递 2自提
    private int receipt_type = 1;
    /**
     * Total amount text from the last pricing reply, compared with the user's balance before a
     * balance payment; "0" until getData succeeds.
     */
    private String orderMoney = "0";
    /**
     * Tracks the point-deduction toggle on checkLine; while true the edpoint field is visible.
     */
    private boolean pointUsed = false;
    //    是否首次进页面
    private boolean isFirst = true;
    private OrderAddressEntity orderAddressEntity;
    /**
     * lastcode is the coupon code the dialog most recently reported, used to unmark that coupon
     * when the count limit is exceeded or pricing fails.
     */
    private String tax_code, lastcode;
    private String tax_name = "不开发票";
    /**
     * Invoice fields start as "no invoice" with type 1 and are replaced from the invoice screen's
     * result code 50.
     */
    private int tax_type = 1;
    private Coupondialog coupondialog;
    /**
     * Either "points" or "balancepay", set by the two payment rows. It is sent as pay_code only
     * for group orders and decides how the create-order reply is handled.
     */
    private String paycode = "points";
    //    为 1 时显示门店自提
    private int pointzt = 0;
    /**
     * Sum of item quantities from the last pricing reply, used as the upper limit on how many
     * coupons may be selected.
     */
    private int certnums = 0;
    UserInfoEntity userInfoEntity;
    private boolean isputong = false;
    CertEntity certEntity;
    /**
     * Coupon list page, starting at 1 with 10 coupons per page.
     */
    private int page = 1;

    @Override
    public void initView() {
        // The dialog is created here because setEvent registers its listener, so it must exist
        // before setEvent runs.
        coupondialog = new Coupondialog(me);
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The title bar's back arrow closes the screen without creating an order.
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

    /**
     * A nonzero groupid, passed in as "groupId", makes creatOrder send pay_code, shows the balance
     * and point payment rows, and sends successful orders to ResultActivity instead of the payment
     * screen.
     */
    private int groupid;
    /**
     * order_type defaults to 1; the value 2 enables the balance check on submit and the code-10059
     * handling of the create reply.
     */
    private int order_type;
    boolean isSeckill;
    /**
     * isPoint shows the point row, switches the adapter's mode, drops the "¥" prefix from prices
     * and enables point clamping in creatOrder.
     */
    private boolean isPoint;
    /**
     * Pickup store. It must be non-null for a receipt_type 2 order to be submitted.
     */
    private DefultStoreEntity defultStoreEntity;
    private int goodsId;

    @Override
    public void initData(JumpParameter parameter) {
        isSeckill = parameter.getBoolean("isSeckill");
        ids = parameter.getString("ids");

        // Missing extras default to order type 1 and to 0 for the group and goods ids.
        order_type = parameter.getInt("order_type", 1);
        groupid = parameter.getInt("groupId", 0);
        goodsId = parameter.getInt("goodsId", 0);
        isPoint = parameter.getBoolean("point");
        pointzt = parameter.getInt("pointzt", 0);
        isputong = parameter.getBoolean("isputong");

        // The coupon row appears only for isputong orders, so other orders can open the coupon
        // dialog only through onActivityResult code 20.
        if (isputong) {
            coupon.setVisibility(View.VISIBLE);
        } else {
            coupon.setVisibility(View.GONE);
        }
        if (isPoint) {
            pointLine.setVisibility(View.VISIBLE);
        } else {
            pointLine.setVisibility(View.GONE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        // The adapter starts with no items; getData fills it with setNewData after each pricing
        // reply.
        adapter = new CreatOrderAdapter(R.layout.item_creatorder, null, isPoint);

        // With pointzt == 1 the store switch is shown and the default store is fetched in the
        // background. The screen stays in express mode until R.id.ziti is clicked.
        if (pointzt == 1) {
            storeSwitch.setVisibility(View.VISIBLE);
            getDefultStore();
        } else {
            storeSwitch.setVisibility(View.GONE);
        }
        recycle.setAdapter(adapter);
    }

    @Override
    public void setEvent() {
        // Loading the address first means the first getData call already carries areaId, because
        // getDefultShip calls getData from its callback whether or not an address exists.
        getDefultShip();
        coupondialog.setListener(new Coupondialog.CouponSelectListener() {

            @Override
            public void getMore() {
                // page is increased before the request, so it always holds the last page asked
                // for, which getCouponList uses to decide whether more pages exist.
                page++;
                getCouponList();
            }

            @Override
            public void getRefresh() {
                page = 1;
                getCouponList();
            }

            @Override
            public void selectAll(String money) {
                // The dialog's text is shown as is in the coupon row; getData later overwrites it
                // with a used/unused label.
                goodsCoupon.setText(money);
            }

            @Override
            public void select(String code, int length) {
                // coupon_code takes the dialog's full selection before the limit check, so the
                // over-limit branch must remove the rejected code again.
                coupon_code = code;
                Log.e("222", "select: " + code);

                // length is the number of coupons selected. With 2 items in the cart, certnums is
                // 2 and picking a third coupon gives 3 > 2, so that coupon is unmarked and the
                // cart is not repriced.
                if (length > certnums) {
                    coupondialog.setCoupinUsed(lastcode);
                    // 被退回的券不随订单提交
                    coupon_code = ("," + code + ",").replace("," + lastcode + ",", ",").replaceAll("^,|,$", "");
                    toast("超出使用数量");
                } else {
                    getData();
                }
            }

            @Override
            public void lastcode(String code) {
                lastcode = code;
            }

        });
        // The first coupon page loads on entry, with page still 1.
        getCouponList();
    }

    /**
     * Prices the cart for the current delivery mode, area, coupons and items. It is called after
     * the address loads, after each accepted coupon choice, after a delivery-mode or point toggle
     * and after an address or coupon result. Each reply recomputes the coupon limit, the item
     * list, the price labels and orderMoney, and then refreshes user info.
     */
    private void getData() {
        OkGo.<JddResponse<CertEntity>>post(HttpUrls.BASEURL)
                .params("method", "cart.getlist")

                .params("point", pointNums)
                .params("token", getToken())
                .params("area_id", areaId)
                .params("coupon_code", coupon_code)
                .params("type", 1)
                .params("receipt_type", receipt_type)
                .params("params", "")
                .params("order_type", order_type)
                .params("ids", ids)
                .execute(new JsonCallback<JddResponse<CertEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<CertEntity>> response) {
                        // Reset before summing so that repeated pricing calls do not add up
                        // earlier totals.
                        certnums = 0;
                        // Stored before the status check, so creatOrder and the point toggle also
                        // see data from a failed reply.
                        certEntity = response.body().data;
                        // A failed pricing reply drops every selected coupon and unmarks the last
                        // one in the dialog, so the next pricing runs without coupons.
                        if (!response.body().status) {
                            coupon_code = "";
                            toast(response.body().msg);
                            coupondialog.setCoupinUsed(lastcode);
                        } else {
                            // coupon_pmt is the discount applied; 0 shows "not used", and any
                            // other value shows "used".
                            if (response.body().data.getCoupon_pmt() == 0) {
                                goodsCoupon.setText("未使用");
                            } else {
                                goodsCoupon.setText("已使用");
                            }
                        }
                        // A reply without data leaves the list, prices and orderMoney from the
                        // previous pricing in place.
                        if (response.body().data == null) {
                            return;
                        }
                        if (response.body().data.getList() != null) {
                            // Quantities are summed over all items: items with nums 2 and 3 give
                            // certnums 5, so the dialog allows up to 5 coupons.
                            for (int i = 0; i < response.body().data.getList().size(); i++) {
                                certnums = response.body().data.getList().get(i).getNums() + certnums;
                            }
                        }
                        coupondialog.setMax(certnums);
                        adapter.setNewData(response.body().data.getList());
                        // In point mode the goods price and total are shown without the "¥"
                        // prefix; freight always gets it.
                        if (isPoint) {
                            if (!"0.00".equals(response.body().data.getGoods_amount()) && !"0".equals(response.body().data.getGoods_amount())) {
                                response.body().data.getGoods_amount();
                            }
                            Double.parseDouble(response.body().data.getCost_freight());
                            totleamount.setText(response.body().data.getAmount());
                            goodsPrice.setText("" + response.body().data.getGoods_amount());
                        } else {
                            goodsPrice.setText("¥" + response.body().data.getGoods_amount());
                            totleamount.setText("¥" + response.body().data.getAmount());
                        }
                        goodsFreight.setText("¥" + response.body().data.getCost_freight());
                        // Kept as the raw amount text so the submit button can compare it with the
                        // user's balance.
                        orderMoney = response.body().data.getAmount();
                        // User info is fetched after every pricing, so balance and point labels
                        // follow each change.
                        getUserInfo();
                    }
                });
    }

    /**
     * Loads the user's default shipping address. With no address it shows the add-address row and
     * sets areaId to 0, which blocks express submission. Otherwise it fills the consignee labels
     * and keeps the entity for switching back from pickup.
     */
    private void getDefultShip() {
        OkGo.<JddResponse<OrderAddressEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.getuserdefaultship")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<OrderAddressEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderAddressEntity>> response) {
                        if (response.body().data == null) {
                            addShip.setVisibility(View.VISIBLE);
                            ship.setVisibility(View.GONE);
                            areaId = 0;
                        } else {
                            addShip.setVisibility(View.GONE);
                            ship.setVisibility(View.VISIBLE);
                            name = response.body().data.getName();
                            mobile = response.body().data.getMobile();
                            // The label joins area name and street with no separator, while the
                            // express click and the address result show the street text alone.
                            address = response.body().data.getArea_name() + response.body().data.getAddress();
                            areaId = response.body().data.getArea_id();


                            consigneeName.setText(name);
                            consigneePhone.setText(mobile);
                            consigneeAddress.setText(address);

                            // createareaId is the address record id sent as uship_id, while areaId
                            // is the region id used for pricing.
                            createareaId = response.body().data.getId();
                            orderAddressEntity = response.body().data;
                            Log.e("888888888888", "onSuccess: " + createareaId);
                        }
                        getData();
                    }
                });
    }

    //    获取默认门店
    private void getDefultStore() {
        OkGo.<JddResponse<DefultStoreEntity>>post(HttpUrls.BASEURL)
                .params("method", "store.getdefaultstore")
                .execute(new JsonCallback<JddResponse<DefultStoreEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<DefultStoreEntity>> response) {
                        // With no default store, "暂无门店" is shown and the address line is hidden.
                        // areaId is cleared only if pickup is already selected, so an express
                        // address is not lost.
                        if (response.body().data == null) {
                            zTname.setText("暂无门店");
                            zTaddress.setVisibility(View.GONE);
                            if (receipt_type == 2) {
                                areaId = 0;
                            }
                        } else {
                            zTname.setVisibility(View.VISIBLE);
                            zTaddress.setVisibility(View.VISIBLE);
                            zTname.setText(response.body().data.getStore_name());
                            zTaddress.setText(response.body().data.getAll_address());
                            // Saved for the pickup click, which copies its id and area into
                            // createareaId and areaId, and for the pickup check in creatOrder.
                            defultStoreEntity = response.body().data;
                        }
                    }
                });
    }

    /**
     * Collects the memo, point amount, delivery and invoice fields, validates them for the chosen
     * receipt_type and posts "order.create". Any failed check shows a toast and returns before a
     * request is made. The reply decides between ResultActivity and OrderPayActivity, and the
     * screen finishes after a successful jump.
     */
    private void creatOrder() {
        String memo = edittext.getText().toString();
        String point = edpoint.getText().toString();
        // An empty point field is sent as 0.
        if (isNull(point)) {
            point = "0";
        }
        if (isPoint) {
            // In point mode nothing happens until both the pricing reply and user info have
            // arrived.
            if (userInfoEntity == null || certEntity == null) {
                return;
            }
            // Point text that is not a number makes parseDouble throw NumberFormatException.
            double pointd = Double.parseDouble(point);
            // The amount is clamped first to the user's points, then to the order total. With 50
            // points, "80" typed and a total of "30.00", pointd becomes 50 and the field then
            // shows "30.00". With a total of "100.00" the field shows "50.0".
            if (pointd > userInfoEntity.getPoint()) {
                pointd = userInfoEntity.getPoint();
                point = "" + pointd;
                edpoint.setText("" + userInfoEntity.getPoint());
            } else {
                edpoint.setText("" + pointd);
            }
            if (pointd > Double.parseDouble(certEntity.getAmount())) {
                edpoint.setText(certEntity.getAmount());
            } else {
                edpoint.setText(point);
            }
        }

        // The point value sent is re-read from the field, because the second clamp updates only
        // the field and not the local variable.
        point = edpoint.getText().toString();
        String name = editname.getText().toString();
        String mobile = editmobile.getText().toString();
        // The request map is filled before validation; if a check fails, the map is discarded
        // along with the early return.
        Map<String, String> map = new HashMap<>();
        map.put("method", "order.create");
        map.put("cart_ids", ids);
        map.put("coupon_code", coupon_code);
        map.put("momo", memo);
        map.put("point", point);
        map.put("receipt_type", receipt_type + "");
        map.put("token", getToken());
        map.put("uship_id", createareaId + "");
        map.put("source", "2");
        map.put("order_type", order_type + "");
        map.put("tax_code", tax_code);
        map.put("tax_name", tax_name);
        map.put("tax_type", tax_type + "");
        // Pickup needs a name, a mobile number of exactly 11 characters (only the length is
        // checked) and a store. The store id and the entered contact are sent in addition to
        // uship_id.
        if (receipt_type == 2) {
            if (isNull(name)) {
                toast("请输入收货人名字");
                return;
            }
            if (mobile.length() != 11) {
                toast("请输入正确的手机号");
                return;
            }
            if (defultStoreEntity == null) {
                toast("请选择收货地址");
                return;
            }
            map.put("store_id", defultStoreEntity.getId() + "");
            map.put("lading_name", name);
            map.put("lading_mobile", mobile);
        } else {

            // Express delivery needs a non-zero areaId, which only a loaded or picked address
            // supplies.
            if (areaId != 0) {
                map.put("area_id", areaId + "");
            } else {
                toast("请选择收货地址");
                return;
            }
        }
//        有存在这个参数为团购
        if (groupid != 0) {
            map.put("pay_code", paycode);
        }
        // The wait dialog is dismissed at the start of onSuccess, before any navigation.
        WaitDialog.show(me, "");
        OkGo.<JddResponse<CreateOrderEntity>>post(HttpUrls.BASEURL)
                .params(map)
                .execute(new JsonCallback<JddResponse<CreateOrderEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CreateOrderEntity>> response) {
                        WaitDialog.dismiss();
                        // For type-2 orders paid with points, success is judged by reply code
                        // 10059 rather than status. A group order then goes to ResultActivity as
                        // type 3; any other order goes to the payment screen with the order amount
                        // and id.
                        if (paycode.equals("points") && order_type == 2) {
                            if (response.body().code == 10059) {
                                if (groupid != 0) {
                                    // The price passed is the displayed total without its first
                                    // character, the "¥" that getData adds outside point mode.
                                    jump(ResultActivity.class, new JumpParameter().put("price", totleamount.getText().toString().substring(1)).put("type", 3).put("point", true));
                                } else {

                                    jump(OrderPayActivity.class, new JumpParameter().put("price", response.body().data.getOrder_amount() + "").put("orderId", response.body().data.getOrder_id()).put("groupid", groupid + "").put("goodsID", goodsId));
                                }
                                finish();
                            } else {
                                toast(response.body().msg);
                            }

                        } else {
                            // For other orders, pay_status 2 means the order is already settled.
                            // It goes to ResultActivity as type 4 with the coupon discount if one
                            // was applied, otherwise as type 3 with the points spent.
                            if (response.body().status) {
                                if (response.body().data.getPay_status() == 2) {
                                    if (response.body().data.getCoupon_pmt() != 0) {
                                        jump(ResultActivity.class, new JumpParameter().put("price", response.body().data.getCoupon_pmt() + "").put("orderId", response.body().data.getOrder_id()).put("type", 4).put("point", false));
                                    } else {

                                        jump(ResultActivity.class, new JumpParameter().put("price", response.body().data.getPoint() + "").put("orderId", response.body().data.getOrder_id()).put("type", 3).put("point", true));
                                    }
                                    finish();
                                } else {
                                    // Unpaid group orders go to ResultActivity as type 1; other
                                    // unpaid orders go to OrderPayActivity to be paid.
                                    if (groupid != 0) {
                                        jump(ResultActivity.class, new JumpParameter().put("price", totleamount.getText().toString().substring(1)).put("type", 1).put("point", true));
                                        finish();
                                    } else {

                                        jump(OrderPayActivity.class, new JumpParameter().put("price", response.body().data.getOrder_amount() + "").put("orderId", response.body().data.getOrder_id()).put("groupid", groupid + "").put("goodsID", goodsId));
                                        finish();
                                    }

                                }
                            } else {
                                // On failure the default address is reloaded, which also reprices
                                // the cart, before the server message is shown.
                                getDefultShip();
                                toast(response.body().msg);
                            }
                        }

                    }
                });
    }

    /**
     * Fetches the user's balance and points. The result is stored for creatOrder, the point toggle
     * and the balance check; group orders show the balance and point payment rows, and other
     * orders show the available points.
     */
    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {

                        if (response.body().status) {
                            userInfoEntity = response.body().data;
                            if (groupid != 0) {
                                balancePay.setVisibility(View.VISIBLE);
                                integralPay.setVisibility(View.VISIBLE);
                                canUsebalance.setText(response.body().data.getBalance() + "");
                                canUseIntegral.setText(response.body().data.getPoint() + "");
                            } else {
                                pointBalance.setText("当前可用佣金:" + response.body().data.getPoint());
                            }
                        }
                    }

                });
    }

    /**
     * Parses the raw reply with Gson and sends orderMoney, so its numbers match the amount from
     * the latest getData. Outside group orders a false status hides the point row; group orders
     * show both payment rows instead.
     */
    private void getPoint() {
        OkGo.<String>post(HttpUrls.BASEURL)
                .params("method", "user.getuserpoint")
                .params("token", getToken())
                .params("order_money", orderMoney)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PointEntity pointEntity = new Gson().fromJson(response.body(), PointEntity.class);
                        if (groupid == 0) {
                            if (pointEntity.isStatus()) {
                                points = pointEntity.getAvailable_point();
                                pointLine.setVisibility(View.VISIBLE);
                                pointUse.setText("可用" + pointEntity.getAvailable_point() + "佣金抵用" + pointEntity.getPoint_rmb() + "元");
                                pointBalance.setText("共有" + pointEntity.getData() + "佣金");
                            } else {
                                pointLine.setVisibility(View.GONE);
                            }
                        }else{
                            balancePay.setVisibility(View.VISIBLE);
                            integralPay.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    //    获取配置
    private void getDefultSetting() {
        // Shows or hides the store switch from the store_switch flag in the fetched settings,
        // where 1 means shown.
        OkGo.<String>get(HttpUrls.BASEURL + HttpUrls.SETTING)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SettingEntity setting = new Gson().fromJson(response.body(), SettingEntity.class);
                        if (setting.getStore_switch() == 1) {
                            storeSwitch.setVisibility(View.VISIBLE);
                        } else {
                            storeSwitch.setVisibility(View.GONE);
                        }

                    }
                });
    }

    //    获取优惠券列表
    private void getCouponList() {
        // Fetches one page of the user's coupons with status 1, 10 per page, and passes them to
        // the dialog with a flag saying whether more pages remain.
        OkGo.<JddResponse<CouponEntity>>post(HttpUrls.BASEURL)
                .params("method", "coup.get_list")
                .params("limit", "10")
                .params("token", getToken())
                .params("status", "1")
                .params("page", page)
                .execute(new JsonCallback<JddResponse<CouponEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CouponEntity>> response) {
                        isFirst = false;
                        // More pages exist while the total count is above page × 10. With a count
                        // of 25, page 2 gives 25 > 20 (more), and page 3 gives 25 > 30 (no more).
                        boolean more = response.body().count > page * 10;
                        // A reply without a coupon list leaves the dialog's current data
                        // unchanged.
                        if (response.body().data.getData() != null) {
                            coupondialog.setData(response.body().data.getData(), more);
                        }

                    }
                });

    }

    @OnClick({R.id.kuaidi, R.id.balancePay, R.id.btn, R.id.checkLine, R.id.chongzhi, R.id.coupon, R.id.integralPay, R.id.invoiceLine, R.id.ziti, R.id.zitiAddressLine, R.id.addShip, R.id.ship})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addShip:
            case R.id.ship:
                // The address row and the add-address row both open the address list in selection
                // mode; a picked address comes back as result code 10.
                Intent intent = new Intent(me, AddressMangerActivity.class);
                intent.putExtra("isSelectAddress", true);
                startActivityForResult(intent, 10);
                break;
            case R.id.balancePay:
                // The two payment rows act like radio buttons: the checkboxes are set in pairs and
                // paycode follows them.
                balancecheck.setChecked(true);
                integralcheck.setChecked(false);
                paycode = "balancepay";
                break;
            case R.id.integralPay:
                paycode = "points";
                balancecheck.setChecked(false);
                integralcheck.setChecked(true);
                break;
            case R.id.chongzhi:
                jump(RechargeActivity.class);
                break;
            case R.id.coupon:
                coupondialog.show();
                break;
            case R.id.invoiceLine:
                // The invoice screen is started with the current invoice name and code, and its
                // choice comes back as result code 50.
                Intent toInvoice = new Intent(me, InvoiceActivity.class);
                toInvoice.putExtra("name", tax_name);
                toInvoice.putExtra("nums", tax_code);
                toInvoice.putExtra("taxtype", tax_code);
                startActivityForResult(toInvoice, 10);
                break;
            case R.id.zitiAddressLine:
                // A chosen store comes back as result code 30.
                Intent toSelectStore = new Intent(me, SelectStoteActivity.class);
                startActivityForResult(toSelectStore, 10);
                break;
            case R.id.checkLine:
                // Turning points off hides the field and resets it to "0". Turning them on needs
                // both the pricing reply and user info, or nothing changes. The field is then
                // prefilled with the smaller of the user's points and the order total: with 120
                // points and a total of "80.00" it shows "80.00".
                if (pointUsed) {
                    edpoint.setVisibility(View.GONE);
                    pointUsed = false;

                    edpoint.setText("0");
                } else {
                    if (userInfoEntity == null || certEntity == null) {
                        break;
                    }
                    edpoint.setVisibility(View.VISIBLE);
                    pointUsed = true;
                    if (userInfoEntity.getPoint() >= Double.parseDouble(certEntity.getAmount())) {
                        edpoint.setText("" + certEntity.getAmount());
                    } else {
                        edpoint.setText("" + userInfoEntity.getPoint());
                    }
                }
                // The checkbox mirrors pointUsed, and the cart is repriced after either change.
                check.setChecked(pointUsed);
                getData();
                break;
            case R.id.kuaidi:
                // Express mode restores the saved address into areaId and createareaId, since
                // pickup mode overwrote them with store values.
                receipt_type = 1;
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                zitiAddressLine.setVisibility(View.GONE);
                zitiInput.setVisibility(View.GONE);
                kuaidiLine.setVisibility(View.VISIBLE);
                if (orderAddressEntity != null) {
                    consigneeName.setText(orderAddressEntity.getName());
                    consigneePhone.setText(orderAddressEntity.getMobile());
                    consigneeAddress.setText(orderAddressEntity.getAddress());
                    areaId = orderAddressEntity.getArea_id();
                    createareaId = orderAddressEntity.getId();
                    ship.setVisibility(View.VISIBLE);
                    addShip.setVisibility(View.GONE);
                }
                // If points are still checked, the field is prefilled again in the same way as the
                // checkLine toggle, as long as both entities are loaded.
                if (check.isChecked() && certEntity != null && userInfoEntity != null) {
                    edpoint.setVisibility(View.VISIBLE);
                    pointUsed = true;
                    if (userInfoEntity.getPoint() >= Double.parseDouble(certEntity.getAmount())) {
                        edpoint.setText("" + certEntity.getAmount());
                    } else {
                        edpoint.setText("" + userInfoEntity.getPoint());
                    }
                }
                getData();
                break;
            case R.id.ziti:
                // Pickup mode copies the store's id and area into createareaId and areaId, so
                // pricing uses the store's area.
                receipt_type = 2;
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                zitiAddressLine.setVisibility(View.VISIBLE);
                zitiInput.setVisibility(View.VISIBLE);
                kuaidiLine.setVisibility(View.GONE);
                if (defultStoreEntity != null) {
                    zTname.setText(defultStoreEntity.getStore_name());
                    zTaddress.setText(defultStoreEntity.getAddress());
                    createareaId = defultStoreEntity.getId();
                    areaId = defultStoreEntity.getArea_id();
                }
                // If points are still checked, the point field is prefilled again for pickup.
                if (check.isChecked() && certEntity != null && userInfoEntity != null) {
                    edpoint.setVisibility(View.VISIBLE);
                    pointUsed = true;
                    if (userInfoEntity.getPoint() >= Double.parseDouble(certEntity.getAmount())) {
                        edpoint.setText("" + certEntity.getGoods_amount());
                    } else {
                        edpoint.setText("" + userInfoEntity.getPoint());
                    }
                }
                getData();
                break;
            case R.id.btn:

                // Type-2 orders paid by balance need user info, and they compare the balance with
                // orderMoney. Too little balance offers the recharge screen; otherwise the user
                // confirms the displayed total before the order is created.
                if (order_type == 2) {
                    if (paycode.equals("balancepay") && order_type == 2) {
                        if (userInfoEntity == null) {
                            break;
                        }
//            比较大小
                        if (Double.parseDouble(userInfoEntity.getBalance()) < Double.parseDouble(orderMoney)) {
                            MessageDialog.show("提示", "余额不足请充值", "充值", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    jump(RechargeActivity.class);
                                    return false;
                                }
                            });
                        } else {
                            MessageDialog.show("提示", "确认使用余额支付" + totleamount.getText().toString() + "吗", "确定", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    creatOrder();
                                    return false;
                                }
                            });
                        }

                    } else {
                        creatOrder();
                    }
                } else {
                    // All other orders are created at once, whether or not isPoint is set.
                    if (isPoint) {
                        creatOrder();
                    } else {
                        creatOrder();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            switch (resultCode) {
                case 10:
                    // A picked address replaces the saved one, so a later switch back to express
                    // mode restores it; the cart is then repriced for its area.
                    orderAddressEntity = (OrderAddressEntity) data.getSerializableExtra("address");
                    consigneeName.setText(orderAddressEntity.getName());
                    consigneePhone.setText(orderAddressEntity.getMobile());
                    consigneeAddress.setText(orderAddressEntity.getAddress());
                    areaId = orderAddressEntity.getArea_id();
                    createareaId = orderAddressEntity.getId();
                    ship.setVisibility(View.VISIBLE);
                    addShip.setVisibility(View.GONE);
                    getData();

                    break;
                case 20:
                    // A coupon code from result 20 replaces the whole selection and reprices the
                    // cart.
                    coupon_code = data.getStringExtra("card");
                    getData();

                    break;
                case 30:
                    // The picked store is used by pickup submission right away, but createareaId
                    // and areaId change only when pickup mode is clicked again.
                    defultStoreEntity = (DefultStoreEntity) data.getSerializableExtra("datas");
                    zTname.setText(defultStoreEntity.getStore_name());
                    zTaddress.setText(defultStoreEntity.getAll_address());
                    break;
                case 50:
                    tax_code = data.getStringExtra("nums");
                    tax_name = data.getStringExtra("name");
                    // A missing invoice type falls back to 1.
                    tax_type = data.getIntExtra("taxtype", 1);
                    invoice.setText(tax_name);
                    break;
                default:
                    break;
            }

        }
    }
}
