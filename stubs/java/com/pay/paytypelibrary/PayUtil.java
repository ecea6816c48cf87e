/* Stand-in for the Sandpay cashier (com.pay.paytypelibrary), which no registry here serves: a
 * billing stand-in. It never pays: it tells the user the cashier is not available and returns,
 * so the order stays unpaid. */
package com.pay.paytypelibrary;

import android.app.Activity;
import android.widget.Toast;

public class PayUtil {

    public static void CashierPay(Activity activity, String json) {
        Toast.makeText(activity, "收银台暂不可用，订单未支付", Toast.LENGTH_SHORT).show();
    }
}
