/*
 * Confirms the user's phone number by SMS code before opening WithdrawidCardActivity. A tap on
 * tvcode runs getCode, which checks the number with Utils.isMobile, posts user.sms and then starts
 * a 60-second resend countdown. A tap on btn runs checkcode, which posts the number and typed code
 * to user.check_sms. On a true status, checkcode closes this screen and opens the card step. Both
 * requests read the mobile field afresh, so the number checked is whatever is in the field at that
 * moment.
 */
package com.velrenia.hehemei.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.utilss.Utils;

@Layout(R.layout.activity_withdraw_mobile)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WithdrawMobileActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.edmobile)
    EditText edmobile;
    @BindView(R.id.edcode)
    EditText edcode;
    @BindView(R.id.tvcode)
    TextView tvcode;
    @BindView(R.id.btn)
    TextView btn;

    @Override
    public void initData(final JumpParameter parameter) {

    }

    @Override
    public void initView() {
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public void setEvent() {

    }

    private void getCode() {
        String mobile = edmobile.getText().toString().trim();
        // An invalid number only shows a toast; no request is sent and no countdown starts.
        if (Utils.isMobile(mobile)) {
            WaitDialog.show("");
            // In this request the "code" parameter carries the type value "veri". In
            // user.check_sms the type goes in "sms_type" and "code" holds the digits the user
            // typed.
            OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                    .params("method", "user.sms")
                    .params("mobile", mobile)
                    .params("code", "veri")
                    .params("token", getToken())
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            // The countdown starts whenever onSuccess runs; the reply's status is
                            // not checked.
                            WaitDialog.dismiss();
                            times();
                        }
                    });
        } else {
            toast("您输入的手机号有误");
        }
    }

    /**
     * No local check is made on the inputs, so an empty code or number is sent as it stands.
     */
    private void checkcode() {
        String mobile = edmobile.getText().toString().trim();
        String code = edcode.getText().toString().trim();
        WaitDialog.show("");
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "user.check_sms")
                .params("mobile", mobile)
                .params("code", code)
                .params("sms_type", "veri")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        WaitDialog.dismiss();
                        if (response.body().status) {
                            // Finishing before the jump removes this screen, so going back from
                            // the next screen skips it.
                            finish();
                            jump(WithdrawidCardActivity.class);
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    private void times() {
        // 60秒倒计时，期间禁止重新获取验证码
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Kept disabled throughout the countdown; only onFinish enables it again, changing
                // its label so the user can request another code.
                tvcode.setEnabled(false);
                tvcode.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                tvcode.setEnabled(true);
                tvcode.setText("重新发送");
            }
        };
        timer.start();
    }

    @OnClick({R.id.tvcode, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvcode:
                getCode();
                break;
            case R.id.btn:
                checkcode();
                break;
        }
    }
}
