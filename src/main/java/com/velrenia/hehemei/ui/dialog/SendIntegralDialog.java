package com.velrenia.hehemei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.velrenia.hehemei.R;

/**
 * Dialog over the send-佣金 layout (amount field and remaining balance). The send screens build one
 * but ask for the amount through a DialogX MessageDialog over the same layout instead.
 */
public class SendIntegralDialog extends Dialog {

    public SendIntegralDialog(Context context) {
        // No views are bound and no listener is offered, so nothing in the layout is read through
        // this class.
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout. The amount field and balance are neither filled nor read here.
        setContentView(R.layout.dialog_sendintegral);
    }
}
