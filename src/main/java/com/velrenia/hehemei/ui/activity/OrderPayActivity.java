/*
 * Lets the user pick a payment method for an order or a balance top-up and then starts the
 * payment. initData reads the order id, price, top-up amount and payment_type from the jump
 * parameters, and getData loads the method list into the adapter; tapping a row stores its code in
 * payType. The pay button sends a user.pay request. Its response either starts WeChat pay, hands
 * data to PayUtil.CashierPay while remembering paymentID, or jumps straight to ResultActivity. The
 * outcome can arrive later through the EventBus MsgEvent handler, through the order_status poll
 * that onResume runs while paymentID is set, or through onActivityResult.
 */
package com.velrenia.hehemei.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pay.paytypelibrary.OrderInfo;
import com.pay.paytypelibrary.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.PayStatusEntity;
import com.velrenia.hehemei.entity.PaytypeEntity;
import com.velrenia.hehemei.entity.RechargeMoneyEntity;
import com.velrenia.hehemei.entity.SandPayEntity;
import com.velrenia.hehemei.entity.WxPayTypeEntity;
import com.velrenia.hehemei.event.MsgEvent;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.network.JsonCallback2;
import com.velrenia.hehemei.payment.wxpay.TeaWXPayment;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.PayTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_order_pay)
//底部虚拟按键栏的颜色（类似于小米手机虚拟按键栏的颜色）
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
//状态栏黑色字体
@DarkStatusBarTheme(true)
public class OrderPayActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.orderprice)
    TextView orderprice;
    @BindView(R.id.orderNums)
    TextView orderNums;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.btn)
    TextView btn;

    /**
     * After getData the adapter holds the same list object as the list field, so click positions
     * index straight into list.
     */
    PayTypeAdapter adapter;
    private String ids;
    private String groupid;
    private String goodsid;
    private String orderId;
    private String price;
    /**
     * Code of the selected method; it stays null until a row is tapped, and onViewClicked does
     * nothing while it is empty.
     */
    private String payType;
    /**
     * Top-up amount; pay sends it as money when payment_type is 2, and it is shown as the price
     * when no price is passed.
     */
    private String chongzhi = "";
    private int goodsId;
    private List<PaytypeEntity> list = new ArrayList<>();
    /**
     * Value 2 is handled as a top-up: balancepay is hidden and chongzhi is sent with a fixed ids
     * value. Any other value pays the order in orderId. initData defaults it to 1.
     */
    private int payment_type;
    /**
     * Stays empty until a shanali or shanwx request succeeds; once it is set, onResume polls the
     * order status.
     */
    private String paymentID = "";


    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so MsgEvent results reach
        // onEventMainThread only while this activity exists.
        EventBus.getDefault().register(me);
        // Starts with no data; getData fills it.
        adapter = new PayTypeAdapter(R.layout.item_paytype, null);
        LinearLayoutManager manager = new LinearLayoutManager(me, RecyclerView.VERTICAL, false);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every row is unchecked before the tapped one is marked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                list.get(position).setCheck(true);
                payType = list.get(position).getCode();
                adapter.notifyDataSetChanged();
            }
        });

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
    public void initData(JumpParameter jumpData) {
        orderId = jumpData.getString("orderId");
        price = jumpData.getString("price");
        groupid = jumpData.getString("groupid");
        goodsId = jumpData.getInt("goodsID");
        chongzhi = jumpData.getString("chongzhi");

        orderNums.setText(orderId);
        // When no price is passed, for example a top-up that arrives only as chongzhi "50", the
        // shown and forwarded price becomes "50".
        if (isNull(price)) {
            price = chongzhi;
        }
        orderprice.setText("￥" + price);
        // Defaults to 1 when the parameter is absent.
        payment_type = jumpData.getInt("payment_type", 1);
    }

    @Override
    public void setEvent() {
        // The method list is fetched once when the screen is set up.
        getData();
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        if (isNull(payType)) {
            return;
        }
        // WeChat pay goes straight to pay(). Every other method first asks for confirmation and
        // pays only when OK is pressed.
        if (payType.equals("wechatpay")) {
            pay();
        } else {
            MessageDialog.show("提示", "确认支付吗？", "确定", "取消")
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            pay();
                            return false;
                        }
                    });
        }

    }


    private void getData() {
        PostRequest<JddResponse<List<PaytypeEntity>>> request = OkGo.<JddResponse<List<PaytypeEntity>>>post(HttpUrls.BASEURL)
                .params("method", "payments.getlist");
        request.execute(new JsonCallback<JddResponse<List<PaytypeEntity>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<PaytypeEntity>>> response) {
                // Replaces the list field with the server's list, which the click handler then
                // indexes.
                list = response.body().data;
                // For a top-up, the loop scans by index and removes a row whose code is balancepay
                // before the list is shown.
                if (payment_type == 2) {
                    for (int i = 0; i < list.size(); i++) {
                        if ("balancepay".equals(list.get(i).getCode())) {
                            list.remove(i);
                        }
                    }
                }
                adapter.setNewData(list);
            }
        });
    }

    private void pay() {
        Map<String, String> map = new HashMap<>();
        // Common user.pay fields; the token comes from the base activity's getToken.
        map.put("method", "user.pay");
        map.put("payment_code", payType);
        map.put("payment_type", payment_type + "");
        map.put("token", getToken());
        // A top-up sends the amount from chongzhi, an empty return_url and a fixed ids value. An
        // order payment sends only trade_type in params, with the order id as ids.
        if (payment_type == 2) {

            RechargeMoneyEntity entity = new RechargeMoneyEntity();
            entity.setMoney(chongzhi);
            entity.setReturn_url("");
            entity.setTrade_type("APP");
            map.put("params", JSON.toJSONString(entity));
            map.put("ids", "10001");
        } else {
            RechargeMoneyEntity entity = new RechargeMoneyEntity();
            entity.setTrade_type("APP");
            map.put("params", JSON.toJSONString(entity));
            map.put("ids", orderId);
        }

        // The two "shan" codes expect a SandPayEntity response; all other codes are parsed as
        // WxPayTypeEntity.
        if ("shanali".equals(payType) || "shanwx".equals(payType)) {
            PostRequest<JddResponse<SandPayEntity>> request = OkGo.<JddResponse<SandPayEntity>>post(HttpUrls.BASEURL)
                    .params(map);
            request.execute(new JsonCallback2<JddResponse<SandPayEntity>>(me, 1) {
                @Override
                public void onSuccess(Response<JddResponse<SandPayEntity>> response) {
                    if (response.body().status) {
                        // Keeping paymentID is what makes onResume poll the order status when the
                        // user comes back from the cashier.
                        paymentID = response.body().data.getPayment_id();
                        // The inner data object is serialized back to JSON and handed to the
                        // cashier.
                        String data = com.alibaba.fastjson.JSON.toJSONString(response.body().data.getData());
                        PayUtil.CashierPay(OrderPayActivity.this, data);
                    } else {
                        toastS(response.body().msg);
                    }
                }
            });
        } else {
            PostRequest<JddResponse<WxPayTypeEntity>> request = OkGo.<JddResponse<WxPayTypeEntity>>post(HttpUrls.BASEURL)
                    .params(map);
            request.execute(new JsonCallback2<JddResponse<WxPayTypeEntity>>(me, 1) {
                @Override
                public void onSuccess(Response<JddResponse<WxPayTypeEntity>> response) {
                    if (response.body().status) {
                        // For wechatpay, the returned partner, prepay, package, nonce, timestamp
                        // and sign fields start the WeChat client, after TeaWXPayment.type is set
                        // to 1.
                        if (payType.equals("wechatpay")) {
                            //微信支付
                            WxPayTypeEntity entity = response.body().data;
                            TeaWXPayment payment = TeaWXPayment.getInstance(me);
                            TeaWXPayment.type = 1;
                            payment.toWxPay("YOUR_WX_APP_ID", entity.getPartnerid(), entity.getPrepayid(), entity.getPackageX(), entity.getNoncestr(), entity.getTimestamp(), entity.getSign());
                        } else {
                            // Any other non-sand method counts as paid once user.pay reports
                            // success. The app shows the result page and closes RechargeActivity
                            // and this screen.
                            jump(ResultActivity.class, new JumpParameter()
                                    .put("price", price)
                                    .put("type", 1)
                                    .put("point", false));
                            //关闭之前的页面
                            AppManager.getInstance().killActivity(RechargeActivity.class);
                            finish();
                        }
                    } else {
                        // When status is false, the server message is shown and the screen stays
                        // open.
                        toastS(response.body().msg);
                    }
                }
            });
        }
    }


    /**
     * Asks the server for the status of paymentID. Only pay_status 1 leads to the result page; any
     * other status leaves the screen open, and it is checked again on the next onResume.
     */
    private void videopay() {
        PostRequest<JddResponse<PayStatusEntity>> payer = OkGo.<JddResponse<PayStatusEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.order_status")
                .params("payment_id", paymentID)
                .params("token", getToken());
        payer.execute(new JsonCallback<JddResponse<PayStatusEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<PayStatusEntity>> response) {
                if (response.body().data.getPay_status() == 1) {
                    Log.e("111111", "onEventMainThread: 000000");
                    jump(ResultActivity.class, new JumpParameter()
                            .put("price", price)
                            .put("type", 1)
                            .put("point", false)
                            .put("chongzhi", chongzhi)
                    );
                    AppManager.getInstance().killActivity(RechargeActivity.class);
                    finish();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling runs only when a payment id exists and the current payType is not shanwx.
        if (!isNull(paymentID)) {
            if (!"shanwx".equals(payType)) {
                videopay();
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the payCode query parameter is read and logged; no state changes.
        Uri uri = intent.getData();
        if (uri != null) {
            // 获取返回结果
            String payCode = uri.getQueryParameter("payCode");
            Log.e("success", "payCode:" + payCode);
        }
    }


    /**
     * Request code matched in onActivityResult; its branch turns pay_result into a dialog message.
     */
    public static final int UNION_CODE = 10;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgEvent) {
        // Codes 200 and 800 both open the result page and close RechargeActivity and this screen.
        // Code 800 first closes any open ResultActivity, so only the new one remains. Any other
        // code shows a failure toast.
        switch (msgEvent.getPayResult()) {
            case 200:
                jump(ResultActivity.class, new JumpParameter()
                        .put("price", price)
                        .put("type", 1)
                        .put("point", false)
                        .put("chongzhi", chongzhi)
                );
                AppManager.getInstance().killActivity(RechargeActivity.class);
                finish();
                break;
            case 800:
                Log.e("000000", "onEventMainThread: 000000");
                AppManager.getInstance().killActivity(ResultActivity.class);
                jump(ResultActivity.class, new JumpParameter()
                        .put("price", price)
                        .put("type", 1)
                        .put("point", false)
                        .put("chongzhi", chongzhi)
                );
                AppManager.getInstance().killActivity(RechargeActivity.class);
                finish();
                break;
            default:
                toast("支付失败");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(me);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches need the result Intent, so a result without one is dropped; results other
        // than RESULT_OK are ignored too.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case UNION_CODE:
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // Matching ignores case, so "SUCCESS" and "success" both show the success
                    // text. A null or unrecognised value shows the exception text.
                    String result = bundle.getString("pay_result");
                    String msg = "";
                    if (null != result) {
                        if (result.equalsIgnoreCase("success")) {
                            msg = "支付成功";
                        } else if (result.equalsIgnoreCase("fail")) {
                            msg = "支付失败";
                        } else if (result.equalsIgnoreCase("cancel")) {
                            msg = "用户取消支付";
                        } else {
                            msg = "支付异常";
                        }
                    } else {
                        msg = "支付异常";
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(msg);
                    builder.setInverseBackgroundForced(true);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();
                    break;

                // Request code 100 carries an OrderInfo; the mini program starts only when that
                // OrderInfo has a non-empty token id.
                case 100:
                    OrderInfo orderInfoBean = (OrderInfo) data.getSerializableExtra("orderInfo");
                    if (orderInfoBean != null && !TextUtils.isEmpty(orderInfoBean.getTokenId())) {
                        startWxpay(this, orderInfoBean);
                    }
                    break;
            }
        }
    }

    /**
     * Launches a WeChat mini program through the WeChat open SDK. The app id, original id, page
     * path and program type all come from the OrderInfo.
     */
    public static void startWxpay(Context context, OrderInfo info) {
        String jdvAppId = info.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, jdvAppId);
        api.registerApp(jdvAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = info.getGhOriId(); // 填小程序原始ID

        String path = info.getPathUrl();
        String tokenId = info.getTokenId();
        // The token is appended without a separator, so getPathUrl must already end in "?" or "&";
        // for example, "pages/pay?" with token "ab" gives "pages/pay?token_id=ab".
        path = path + "token_id=" + tokenId;
        req.path = path;                  // 拉起小程序页面的可带参路径

        // parseInt throws NumberFormatException when the type string is not a whole number.
        int type = Integer.parseInt(info.getMiniProgramType());
        req.miniprogramType = type; //正式版:0，测试版:1，体验版:2
        api.sendReq(req);
    }
}
