/*
 * Shows a withdrawal status screen whose only behaviour is in the title bar. Its left button
 * closes the activity, and title and right clicks do nothing.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.BActivity;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_withdrawstatus)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WithdrawStatusActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;


    @Override
    public void initView() {
        // titlebar is the only bound view. No other view or data is set up on this screen, and
        // initData and setEvent are empty.
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }


            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {

    }
}
