/*
 * Lets the user enter a recharge amount and passes it to the payment screen. initView wires back
 * navigation and a text watcher that enables the submit button only while the input is not empty.
 * setEvent loads the user's balance from the server. The button handler checks the amount format
 * before jumping to OrderPayActivity with the amount and payment type 2.
 */
package com.velrenia.hehemei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.UserInfoEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_recharge)
public class RechargeActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.btn)
    TextView btn;

    @Override
    public void initData(JumpParameter jumpParameter) {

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
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the button state always follows the current text. Text
                // that is not empty enables the button with the main background; empty text
                // disables it and switches to the other background.
                if (!isNull(s.toString())) {
                    btn.setEnabled(true);
                    btn.setBackground(getResources().getDrawable(R.drawable.round_main_23_bg,null));
                } else {
                    btn.setEnabled(false);
                    btn.setBackground(getResources().getDrawable(R.drawable.round_ddd_23_bg,null));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setEvent() {
        getData();
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        String money = edit.getText().toString();
        // Accepts an optional leading plus, then digits, then optionally a dot and one or two
        // decimals. "12.5" and "+3" pass; "12.345", ".5" and "1." fail.
        Pattern pattern = Pattern.compile("^[+]?([0-9]+(\\.[0-9]{1,2})?)$");
        Matcher matcher = pattern.matcher(money);
        if (matcher.matches()) {
            // The raw text, including any leading plus, is passed on unchanged as the amount.
            jump(OrderPayActivity.class, new JumpParameter().put("chongzhi", money).put("payment_type", 2));
        } else {
            toast("请输入正确的金额");

        }
    }

    private void getData() {
        // Posts method user.info with the saved token. On success the balance view shows the
        // returned balance after a yuan sign.
        OkGo.<JddResponse<UserInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        balance.setText("¥" + response.body().data.getBalance());
                    }
                });

    }
}
