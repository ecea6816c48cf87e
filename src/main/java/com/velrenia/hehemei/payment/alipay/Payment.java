/*
 * Builds an order string for Alipay's mobile.securitypay.pay service and signs it with the RSA key
 * that RsaValue picks for rsaType. The signature is URL-encoded and appended with sign_type.
 * PayTask.pay then runs on a new thread, and its result string goes to the handler as an
 * SDK_PAY_FLAG message. getInstance must be called before payOrder because the activity and
 * handler are static fields that each call replaces.
 */
package com.velrenia.hehemei.payment.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.velrenia.hehemei.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Payment {

	/**
	 * These static fields are shared by every caller and are read when the pay thread runs, so a
	 * later getInstance call before that point changes which activity and handler it uses.
	 */
	private static Activity context = null;
	private static Payment instance = null;
	private static Handler sHandler = null;
	public static final int SDK_PAY_FLAG = 1;
	private Payment() {

	}

	/**
	 * Only the creation of the single instance is locked; the context and handler are assigned
	 * before the lock.
	 */
	public static Payment getInstance(Activity context, Handler sHandler) {
		Payment.context = context;
		Payment.sHandler = sHandler;
		synchronized (Payment.class) {
			if (instance == null)
				instance = new Payment();
		}
		return instance;
	}
 

	
	/**
	 * price goes into body and totalPrice into total_fee; rsaType is passed to sign as the key
	 * tag.
	 */
	public void payOrder(String partner, String sellerMail,
			int rsaType, String price, String orderSN, String totalPrice, 
			String title,String callBackUrl) {
		// 订单
		String orderInfo = getOrderInfo(partner, sellerMail, price,
				orderSN, totalPrice, title,callBackUrl);

		// 对订单做RSA 签名
		String sign = sign(orderInfo,rsaType);
		try {
			// 仅需对sign 做URL编码
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// If encoding fails, the stack trace is printed and the unencoded signature is used.
			e.printStackTrace();
		}

		// 完整的符合支付宝参数规范的订单信息
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();

		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(context);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo,true);

		        Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // msg.obj is the raw result String, while TeaAliPayment posts a Map with the same
                // what value, so a handler shared by both must check the obj type.
                sHandler.sendMessage(msg);

			} 
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * Each value is wrapped in double quotes exactly as passed, and the fixed service,
	 * payment_type, charset, timeout and return_url fields are appended after it.
	 */
	public String getOrderInfo(String partner, String sellerMail,
			String price, String orderSN, String totalPrice, String title,String callBackUrl) {
		// 合作商户ID
		String orderInfo = "partner=" + "\"" + partner + "\"";

		// 卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + sellerMail + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + orderSN + "\""; 
		
		// 商品名称
		orderInfo += "&subject=" + "\"" + context.getResources().getString(R.string.app_name) + "-" + title + "\"";

		// 商品金额
		orderInfo += "&body=" + "\"" + price + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + totalPrice + "\"";
		String notifyUrl = callBackUrl;

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + notifyUrl
				+ "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		// 默认30分钟，一旦超时，该笔交易就会自动被关闭。
		// 取值范围：1m～15d。
		// m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
		// 该参数数值不接受小数点，如1.5h，可转换为90m。
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}
	
	public String sign(String content,int keyId) {
		// For a tag with no key in RsaValue, null is passed as the key to SignUtils.sign.
		return SignUtils.sign(content,RsaValue.getRsaPrivate(keyId));
	}

	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

}
