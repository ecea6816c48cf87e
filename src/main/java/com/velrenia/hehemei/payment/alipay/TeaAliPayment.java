/*
 * Passes a complete order string to Alipay's PayTask.payV2 on a new thread and posts the result
 * Map to the handler as an SDK_PAY_FLAG message. Like Payment, it keeps the activity and handler
 * in static fields that each getInstance call replaces, so getInstance must come before toAliPay.
 */
package com.velrenia.hehemei.payment.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class TeaAliPayment {

    private static Activity context = null;
    private static TeaAliPayment instance = null;
    private static Handler sHandler = null;
    public static final int SDK_PAY_FLAG = 1;

    private TeaAliPayment() {

    }

    public static TeaAliPayment getInstance(Activity context, Handler sHandler) {
        TeaAliPayment.context = context;
        TeaAliPayment.sHandler = sHandler;
        synchronized (TeaAliPayment.class) {
            if (instance == null)
                instance = new TeaAliPayment();
        }
        return instance;
    }


    /**
     * payInfo is used exactly as given, so signing and encoding must already be done by whoever
     * builds it.
     */
    public void toAliPay(String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(context);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // The result is the Map that payV2 returns, not a String as in Payment.
                msg.obj = result;
                sHandler.sendMessage(msg);

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
