/*
 * Shows a two-button agreement dialog from the dialog_agree layout and reports the choice to a
 * registered listener. Pressing btn1 reports false and btn2 reports true, and each press then
 * dismisses the dialog. Tapping outside does not close it, so the user must press a button or
 * cancel it some other way.
 */
package com.velrenia.hehemei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrenia.hehemei.R;

public class AgreeDialog extends Dialog {

    private Context context;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    private String title;
    private String btntext;
    private int buttonsum;

    public AgreeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree);
        // Binding looks views up in the window's content, so it must follow setContentView.
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.btn1, R.id.btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                // The listener runs before dismiss, while the dialog is still showing.
                listener.buttons(false);
                dismiss();
                break;
            case R.id.btn2:
                listener.buttons(true);
                dismiss();
                break;
        }
    }

    OnbtnClickListener listener;

    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnbtnClickListener {
        void buttons(boolean viewAgain);
    }
}
