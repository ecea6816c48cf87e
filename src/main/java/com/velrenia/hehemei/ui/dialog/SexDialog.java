/*
 * Shows a gender picker pinned to the bottom of the screen. onCreate sets the layout and binds the
 * four option views, show then stretches the window to full width, and a tap on an option calls
 * the listener with its code before the dialog closes itself.
 */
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
 * Bottom sheet for choosing the profile gender; the choice is reported as 1 男, 2 女 or 3 未知.
 */
public class SexDialog extends Dialog {

    @BindView(R.id.man)
    TextView man;
    @BindView(R.id.woman)
    TextView woman;
    @BindView(R.id.unknown)
    TextView unknown;
    @BindView(R.id.cancel)
    TextView cancel;

    public SexDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex);
        // Binding must come after setContentView, because the views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // The sizing runs after super.show, so it is applied every time the sheet opens.
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view's padding lets the sheet reach both screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p);
    }

    /**
     * The listener must be set before a choice is tapped; it is called without a null check.
     */
    @OnClick({R.id.man, R.id.woman, R.id.unknown, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.man:
                listener.getsex(1);
                break;
            case R.id.woman:
                listener.getsex(2);
                break;
            case R.id.unknown:
                listener.getsex(3);
                break;
        }
        // Every tap closes the sheet. cancel matches no case, so it arrives here without calling
        // the listener.
        dismiss();
    }

    OnSexChangeListtener listener;

    public void setListener(OnSexChangeListtener listener) {
        this.listener = listener;
    }

    public interface OnSexChangeListtener {
        void getsex(int sexs);
    }
}
