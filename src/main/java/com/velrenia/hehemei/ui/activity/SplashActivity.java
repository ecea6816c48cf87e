/*
 * At launch, shows either the privacy consent flow or a short delay before opening MainActivity.
 * On first run, as reported by SpUtils, PrivacyDialog and AgreeDialog pass control back and forth.
 * Agreeing initialises the SDKs, records that the first run is over and opens MainActivity.
 * Declining shows the second dialog, and declining that one finishes this activity. On later runs
 * a two-second timer initialises the SDKs and jumps to MainActivity.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.hehemei.MyApplication;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.dialog.AgreeDialog;
import com.velrenia.hehemei.ui.dialog.PrivacyDialog;
import com.velrenia.hehemei.utilss.SpUtils;

@Layout(R.layout.activity_splash)
@DarkStatusBarTheme(true)
public class SplashActivity extends BActivity {
    private CountDownTimer timer;
    private String url = "";
    private PrivacyDialog dialog;
    private AgreeDialog agreeDialog;

    @Override
    public void initView() {

    }

    @Override
    public void initData(JumpParameter parameter) {

        // Both dialogs and their listeners are built here, and setEvent may show dialog at once,
        // so it relies on them already existing.
        dialog = new PrivacyDialog(this, "");
        agreeDialog=new AgreeDialog(this);
        dialog.setListener(new PrivacyDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean agree) {
                if (agree) {
                    MyApplication.getApplication().initSdk();
                    SpUtils.setFirst(me, false);
                    Intent intent = new Intent(me, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    agreeDialog.show();
                }
            }
        });
        agreeDialog.setListener(new AgreeDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean agree) {
                if(agree){
                    dialog.show();
                }else{
                    finish();
                }
            }
        });
    }

    @Override
    public void setEvent() {
        url = getIntent().getStringExtra("url");
        if (SpUtils.getFirst(me)) {
         dialog.show();
        } else {
                // Runs 2000 ms in total with 100 ms ticks. onTick does nothing, so only onFinish
                // has any effect.
                timer = new CountDownTimer(2000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        MyApplication.getApplication().initSdk();
                        jump(MainActivity.class);
                        finish();
                    }
                };
                timer.start();
        }
    }

}
