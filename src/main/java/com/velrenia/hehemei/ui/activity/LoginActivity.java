/*
 * Login screen with two modes: password, which loginType holds as 2 at the start, and SMS code,
 * held as 1. A click on logintype toggles the mode and swaps which input rows and the code button
 * are visible. A click on register_btn calls login or loginBycode according to the mode. Text
 * watchers enable that button only when the account and a secret field are non-empty. A successful
 * login by either path closes any MainActivity, saves the returned token and the logged-in flag,
 * opens MainActivity and finishes this screen. getCode asks the server for an SMS code and then
 * starts a 60-second countdown on the code button.
 */
package com.velrenia.hehemei.ui.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.utilss.SpUtils;
import com.velrenia.hehemei.utilss.Utils;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_login)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class LoginActivity extends BActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.logincode)
    RelativeLayout logincode;
    @BindView(R.id.loginpwd)
    RelativeLayout loginpwd;
    @BindView(R.id.line_login)
    LinearLayout lineLogin;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.logintype)
    TextView logintype;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    /**
     * Only the logintype click changes this value, and register_btn clicks read it to choose the
     * request.
     */
    private int loginType = 2;// 1 验证码登录 2 密码登录

    @Override
    public void initView() {

    }

    @Override
    public void setEvent() {
        editAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The account watcher treats either secret field as enough, whatever the current
                // mode. For example, with text still in the hidden password field, typing an
                // account in code mode enables the button.
                if ((!isNull(editCode.getText().toString()) || !isNull(editPassword.getText().toString())) && !isNull(s.toString())) {
                    registerBtn.setEnabled(true);
                    registerBtn.setBackground(getResources().getDrawable(R.drawable.round_main_23_bg, null));
                } else {
                    registerBtn.setEnabled(false);
                    registerBtn.setBackground(getResources().getDrawable(R.drawable.round_ddd_23_bg, null));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher checks only the account and the code. s is the code field's new
                // text.
                if (!isNull(editAccount.getText().toString()) && !isNull(s.toString())) {
                    registerBtn.setEnabled(true);
                    registerBtn.setBackground(getResources().getDrawable(R.drawable.round_main_23_bg, null));
                } else {
                    registerBtn.setEnabled(false);
                    registerBtn.setBackground(getResources().getDrawable(R.drawable.round_ddd_23_bg, null));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher checks only the account and the password. s is the password field's
                // new text.
                if (!isNull(editAccount.getText().toString()) && !isNull(s.toString())) {
                    registerBtn.setEnabled(true);
                    registerBtn.setBackground(getResources().getDrawable(R.drawable.round_main_23_bg, null));
                } else {
                    registerBtn.setBackground(getResources().getDrawable(R.drawable.round_ddd_23_bg, null));
                    registerBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(JumpParameter intentData) {

    }

    /**
     * Sends a password login. Only the password is checked for being empty; the mobile is sent
     * trimmed but not checked with isMobile.
     */
    private void login() {
        String mobile = editAccount.getText().toString().trim();
        String password = editPassword.getText().toString().trim();
        if (isNull(password)) {
            toast("请输入密码");
            return;
        }
        // The wait dialog is dismissed in onSuccess before the status is checked.
        WaitDialog.show(me, "");
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "user.login")
                .params("mobile", mobile)
                .params("password", password)
                .params("platform", 4)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        WaitDialog.dismiss();
                        // A false status shows the server's msg and leaves the user on this
                        // screen.
                        if (response.body().status) {
                            // Any open MainActivity is finished before a new one is started, so
                            // the main screen opens again with the new token.
                            AppManager.getInstance().killActivity(MainActivity.class);
                            // The data string of the response is the token stored for later
                            // requests.
                            SpUtils.setToken(me, response.body().data);
                            SpUtils.setLogin(me, true);
                            jump(MainActivity.class);
                            finish();
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    private void loginBycode() {
        String mobile = editAccount.getText().toString().trim();
        String code = editCode.getText().toString().trim();

        if (isNull(code)) {
            toast("请输入验证码");
            return;
        }
        // Code login checks the mobile format before sending the request; an empty code has
        // already returned above. This path shows no wait dialog.
        if (Utils.isMobile(mobile)) {
            OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                    .params("method", "user.smslogin")
                    .params("mobile", mobile)
                    .params("code", code)
                    .params("sms_type", "login")
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            if (response.body().status) {
                                AppManager.getInstance().killActivity(MainActivity.class);
                                SpUtils.setToken(me, response.body().data);
                                SpUtils.setLogin(me, true);
                                jump(MainActivity.class);
                                finish();
                            } else {
                                toast(response.body().msg);
                            }
                        }
                    });

        } else {
            toast("您输入的手机号有误");
        }
    }

    private void getCode() {
        String mobile = editAccount.getText().toString().trim();
        if (Utils.isMobile(mobile)) {
            WaitDialog.show("");
            // Requests an SMS code for the login purpose. The countdown starts only when onSuccess
            // runs.
            OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                    .params("method", "user.sms")
                    .params("mobile", mobile)
                    .params("code", "login")
                    .params("sms_type", "login")
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            WaitDialog.dismiss();
                            times();
                        }
                    });
        } else {
            toast("您输入的手机号有误");
        }
    }

    private void times() {
        // Counts down 60000 ms in 1000 ms ticks. The label shows whole seconds left, so 59400 ms
        // appears as "(59)". The button stays disabled during the ticks, and onFinish enables it
        // again with "重新发送".
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCode.setEnabled(false);
                btnCode.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                btnCode.setEnabled(true);
                btnCode.setText("重新发送");
            }
        };
        timer.start();
    }

    /**
     * One handler covers all six clickable ids and switches on the id of the clicked view.
     */
    @OnClick({R.id.back, R.id.btn_code,  R.id.register, R.id.logintype, R.id.forget,R.id.register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.btn_code:
                getCode();
                break;
            case R.id.register_btn:
                // Mode 1 sends the SMS-code login and any other value sends the password login.
                if (loginType == 1) {
                    loginBycode();
                } else {
                    login();
                }
                break;
            case R.id.register:
                jump(RegisterActivity.class);
                break;
            case R.id.logintype:
                // The label names the mode that the next click switches to, and only code mode
                // shows the code row and the code button.
                if (loginType == 1) {
                    loginType = 2;
                    logintype.setText("使用验证码登录");
                    loginpwd.setVisibility(View.VISIBLE);
                    logincode.setVisibility(View.GONE);
                    btnCode.setVisibility(View.GONE);
                } else {
                    loginType = 1;
                    logintype.setText("使用密码登录");
                    btnCode.setVisibility(View.VISIBLE);
                    loginpwd.setVisibility(View.GONE);
                    logincode.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.forget:
                // Opens the same screen as register but passes type 10 in the start parameters.
                jump(RegisterActivity.class, new JumpParameter().put("type", 10));
                break;

        }
    }
}
