/*
 * Handles both account registration and password reset on one screen, chosen by the "type" jump
 * parameter. Type 0 shows the invite-code field and the agreement row, and the main button
 * registers. Any other type relabels the screen, and the button resets the password. Both flows
 * share the phone field, the SMS code request with its 60-second resend countdown, and the same
 * local checks before posting to HttpUrls.BASEURL. A successful registration stores the returned
 * token and the login flag, asks AppManager to close LoginActivity, and finishes. A successful
 * reset only finishes.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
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
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_register)
public class RegisterActivity extends BActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.logintitle)
    RelativeLayout logintitle;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_invitecode)
    EditText editInviteCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_code)
    TextView btn_code;
    /**
     * Despite its id, this input is used as the password confirmation: register and forgetPwd
     * compare its text with the password.
     */
    @BindView(R.id.edit_invite)
    EditText editConfirmPassword;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.agree2)
    TextView agree2;
    @BindView(R.id.agreeLine)
    LinearLayout agreeLine;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.line_login)
    LinearLayout lineLogin;
    @BindView(R.id.content)
    TextView content;

    /**
     * 0 means registration and any other value means password reset. It is set once in initData
     * and read by the click handlers.
     */
    private int type;

    @Override
    public void initData(JumpParameter jumpParameter) {
        type = jumpParameter.getInt("type", 0);
        // Reset mode hides the agreement row, so the checkbox checks below apply only when type is
        // 0.
        if (type != 0) {
            title.setText("设置新密码");
            content.setText("设置密码后可使用手机号+密码登录");
            registerBtn.setText("确认");
            agreeLine.setVisibility(View.GONE);

        } else {
            editInviteCode.setVisibility(View.VISIBLE);
            registerBtn.setText("注册");
            agreeLine.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void initView() {


    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.back, R.id.btn_code, R.id.agree, R.id.agree2, R.id.register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_code:
                //获取验证码
                if (type == 0 && !checkbox.isChecked()) {
                    toast("请阅读并同意协议");
                    return;
                }
                getCode();
                break;
            case R.id.agree:
                Intent agree = new Intent(me, WebviewActivity.class);
                // Both agreement links open the same web page path on HttpUrls.URLS and differ
                // only in the article id in the query.
                agree.putExtra("url", HttpUrls.URLS + "/wap/pages/article/index?id_type=1&id=2");
                startActivity(agree);

                break;
            case R.id.agree2:
                Intent agree2 = new Intent(me, WebviewActivity.class);
                agree2.putExtra("url", HttpUrls.URLS + "/wap/pages/article/index?id_type=1&id=5");
                startActivity(agree2);
                break;
            case R.id.register_btn:
                //注册或重设密码
                if (type == 0) {
                    if (!checkbox.isChecked()) {
                        toast("请阅读并同意协议");
                        return;
                    }
                    register();
                } else {
                    forgetPwd();
                }
                break;
        }
    }

    private void times() {
        // Ticks once a second for 60 seconds. The label shows whole seconds left by integer
        // division, so 59400 ms shows (59). The button stays disabled until onFinish enables it
        // again with a resend label.
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_code.setEnabled(false);
                btn_code.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                btn_code.setEnabled(true);
                btn_code.setText("重新发送");
            }
        }.start();
    }

    /* 获取验证码 */
    private void getCode() {

        // Trimmed so that spaces around the number do not fail the mobile check.
        String mobile = editAccount.getText().toString().trim();

        if (Utils.isMobile(mobile)) {
            // The wait dialog is shown only after the number passes the check, and it is dismissed
            // in onSuccess.
            WaitDialog.show("");
            OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                    .params("method", "user.sms")
                    .params("mobile", mobile)
                    .params("code", "veri")

                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            WaitDialog.dismiss();
                            toast(response.body().msg);
                            // The server's message is shown whatever the outcome, but the
                            // countdown starts only when status is true. A failed request
                            // therefore leaves the button usable.
                            if (response.body().status) {
                                times();

                            }
                        }
                    });
        } else {
            toast("您输入的手机号有误");
            return;
        }
    }

    private void forgetPwd() {

        String mobile = editAccount.getText().toString().trim();
        String pwd = editPassword.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        String repwd = editConfirmPassword.getText().toString().trim();

        // Checks run in the order code, password, confirmation, then phone, and only the first
        // failure is reported. For example, an empty code together with a bad number shows only
        // the code prompt.
        if (isNull(code)) {
            toast("请输入验证码");
            return;
        }
        if (isNull(pwd)) {
            toast("请输入密码");
            return;
        }
        if (!pwd.equals(repwd)) {
            toast("2次密码输入不一致");
            return;
        }
        if (Utils.isMobile(mobile)) {
            // Posts method user.forgetpwd with the phone number, the new password and the SMS
            // code.
            OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                    .params("method", "user.forgetpwd")
                    .params("mobile", mobile)
                    .params("newpwd", pwd)
                    .params("repwd", pwd)
                    .params("code", code)

                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            toast(response.body().msg);
                            // The message is always shown. The screen closes only when status is
                            // true; otherwise the inputs stay filled for another try.
                            if (response.body().status) {
                                finish();
                            }
                        }
                    });
        } else {
            toast("您输入的手机号有误");
        }
    }

    private void register() {

        String mobile = editAccount.getText().toString().trim();
        String pwd = editPassword.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        String repwd = editConfirmPassword.getText().toString().trim();
        String invitecode = editInviteCode.getText().toString().trim();

        if (isNull(code)) {
            toast("请输入验证码");
            return;
        }
        if (isNull(pwd)) {
            toast("请输入密码");
            return;
        }
        if (!pwd.equals(repwd)) {
            toast("2次密码输入不一致");
            return;
        }
        // Registration adds an invite-code check after the password match and before the phone
        // check.
        if (isNull(invitecode)) {
            toast("请输入邀请码");
            return;
        }
        if (Utils.isMobile(mobile)) {
            // Registers through method user.smslogin with type 1, sending the phone number,
            // password, SMS code and invite code.
            OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                    .params("method", "user.smslogin")
                    .params("mobile", mobile)
                    .params("password", pwd)
                    .params("code", code)
                    .params("invitecode", invitecode)
                    .params("type", 1)

                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            if (response.body().status) {
                                // The data field holds the token. The token and the login flag are
                                // both saved before LoginActivity is closed and this screen
                                // finishes.
                                SpUtils.setToken(me, response.body().data);
                                SpUtils.setLogin(me, true);
                                AppManager.getInstance().killActivity(LoginActivity.class);
                                finish();
                            } else {
                                // On failure only the message is shown, and the screen stays open.
                                toast(response.body().msg);
                            }
                        }
                    });
        } else {
            toast("您输入的手机号有误");
            return;
        }
    }


}
