package com.velrenia.hehemei.payment.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velrenia.hehemei.event.MsgEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a WeChat Pay order, prepared and signed by the server, to the WeChat app.
 */
public class TeaWXPayment {

    private static Activity context = null;
    private static TeaWXPayment instance = null;
    /**
     * Which screen started the payment (OrderPayActivity sets 1), for whoever handles WeChat's
     * answer.
     */
    public static int type;

    private TeaWXPayment() {

    }

    /**
     * Context is static and overwritten each call; the instance itself is created once.
     */
    public static TeaWXPayment getInstance(Activity context) {
        // Set outside the lock and on every call, so toWxPay always uses the Activity passed most
        // recently, not the one from the call that created the instance.
        TeaWXPayment.context = context;
        // The lock guards only the creation: two first calls at once still share one instance.
        synchronized (TeaWXPayment.class) {
            if (instance == null)
                instance = new TeaWXPayment();
        }
        return instance;
    }

    /**
     * Sends the order to WeChat. When WeChat can't take it (no WeChat app), nothing is paid and a
     * MsgEvent with WeChat's general error code is posted, which the paying screen shows as a
     * failed payment.
     */
    public void toWxPay(String appId, String partnerId, String prepayId, String packageValue,
                        String nonceStr, String timeStamp, String sign) {
        // Uses the static context, so getInstance must be called with the paying Activity before
        // this.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // true only means WeChat took the request. The payment result comes back later as WeChat's
        // own response.
        if (!api.sendReq(req)) {
            MsgEvent event = new MsgEvent();
            event.setPayResult(BaseResp.ErrCode.ERR_COMM);
            EventBus.getDefault().post(event);
        }
    }
}
