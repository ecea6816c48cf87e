package com.velrenia.hehemei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrenia.hehemei.R;

/**
 * Bottom share sheet offering WeChat friends (index 1) and Moments (index 2); the screen that
 * opened it does the sharing for the index it is told.
 */
public class Sharedialog extends Dialog {

    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.moments)
    TextView moments;
    @BindView(R.id.cancel)
    TextView cancel;

    public Sharedialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        // Sized on every show, after super.show has built the window: full width at the bottom, as
        // tall as its content.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The decor padding is cleared so the sheet reaches both screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p);
    }

    /**
     * The listener must be set before a choice is tapped; it is called without a null check.
     */
    @OnClick({R.id.wechat, R.id.moments, R.id.cancel})
    public void onViewClicked(View view) {
        // cancel matches no case, so it only dismisses without a listener call.
        switch (view.getId()) {
            case R.id.wechat:
                listener.getshare(1);
                break;
            case R.id.moments:
                listener.getshare(2);
                break;
        }
        // Every tap dismisses, after any listener call.
        dismiss();
    }

    OnbtnClickListerer listener;

    public void setListener(OnbtnClickListerer listener) {
        this.listener = listener;
    }

    public interface OnbtnClickListerer {
        /**
         * index is always 1 for friends or 2 for Moments. A cancel never reaches this.
         */
        void getshare(int index);
    }
}
