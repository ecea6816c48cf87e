/*
 * Lets a user change their password. The old password and the new one, typed twice, are read on a
 * button press and checked locally. They are then posted as a user.editpwd request together with
 * the stored token. The server's reply message is shown as a toast in either outcome, and the
 * screen closes only when the reply's status is true.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_reset_password)
public class ResetPasswordActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ypwd)
    EditText ypwd;
    @BindView(R.id.npwd1)
    EditText npwd1;
    @BindView(R.id.npwd2)
    EditText npwd2;

    @Override
    public void initView() {
        // Only the left title bar button does anything; it closes the screen without sending a
        // request.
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
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {

    }

    @OnClick(R.id.register_btn)
    public void onViewClicked() {
        setpwd();
    }

    private void setpwd() {
        // All three fields are trimmed, so leading and trailing spaces are neither checked nor
        // sent.
        String ypwds = ypwd.getText().toString().trim();
        String npwd1s = npwd1.getText().toString().trim();
        String npwd2s = npwd2.getText().toString().trim();
        // Each check returns after its toast, so each press shows at most one message. No request
        // goes out until isNull passes both new fields and the two match. The old password is not
        // checked here.
        if (isNull(npwd2s)) {
            toast("请输入新密码");
            return;
        }
        if (isNull(npwd1s)) {
            toast("请输入密码");
            return;
        }
        if (!npwd1s.equals(npwd2s)) {
            toast("两次密码输入不一致");
        } else {
            // pwd, newpwd and repwd are sent alongside the token, and the response body is parsed
            // as JddResponse<String>.
            OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                    .params("method", "user.editpwd")
                    .params("pwd", ypwds)
                    .params("token", getToken())
                    .params("newpwd", npwd1s)
                    .params("repwd", npwd2s)
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            // status decides only whether the screen closes; msg is shown either
                            // way.
                            if (response.body().status) {
                                toast(response.body().msg);
                                finish();
                            } else {
                                toast(response.body().msg);
                            }
                        }
                    });
        }
    }
}
