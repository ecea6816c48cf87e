/*
 * Message list screen whose title bar closes it from the right-hand button. The list and refresh
 * views are bound but not filled here, and the data and event hooks are empty.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.BActivity;

@Layout(R.layout.activity_message_list)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MessageListActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * No launch parameters are read.
     */
    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initView() {
        // Only the right-hand button acts, and it finishes the activity; left and title taps are
        // ignored, which differs from the other list screens where the left button closes.
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                finish();
            }
        });
    }
}
