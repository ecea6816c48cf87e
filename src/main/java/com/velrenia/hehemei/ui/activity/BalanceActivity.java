/*
 * Shows the user's account balance and links to recharge, withdrawal, bank-card binding and
 * several detail lists. The balance is requested from the server in onResume. It is therefore
 * fetched on first display and again whenever the user returns from one of those screens.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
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
import com.velrenia.hehemei.utilss.AppsManager;

//余额
@Layout(R.layout.activity_balance)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class BalanceActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.balance)
    TextView balance;

    /**
     * Each entry is dispatched by view id. The detail screens receive the fixed jump parameters
     * shown, while withdraw goes through the base activity's withdraw method rather than a plain
     * jump.
     */
    @OnClick({R.id.withDarw, R.id.detailed, R.id.incomeDetailed, R.id.withDrawOrder, R.id.bank,R.id.recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.recharge://充值
                jump(RechargeActivity.class);
                break;
            case R.id.withDarw://提现
                withdraw(WithDrawActivity.class);
                break;
            case R.id.detailed://金额明细
                jump(BanlanceOrderActivity.class, new JumpParameter().put("status", 4));
                break;
            case R.id.incomeDetailed://收益明细
                jump(WaitincomeActivity.class,new JumpParameter().put("1",4));
                break;
            case R.id.withDrawOrder://提现明细
                jump(WithdrawOrderActivity.class);
                break;
            case R.id.bank://绑定银行卡
                jump(BankActivity.class);
                break;
        }

    }

    /**
     * Besides wiring the back arrow to finish, closes any open ResultActivity through AppsManager
     * when this screen is set up.
     */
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
        //关闭结果页面
        AppsManager.getAppManager().finishActivity(ResultActivity.class);

    }

    @Override
    protected void onResume() {
        // Refreshing here rather than in initData keeps the figure current after the user comes
        // back from recharge or withdrawal.
        super.onResume();
        getData();
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

    }

    private void getData() {
        OkGo.<JddResponse<UserInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // Prefixes the yuan sign to the raw balance value, e.g. a balance of 12.50
                        // shows as ¥12.50; no formatting or rounding is applied here.
                        balance.setText("¥" + response.body().data.getBalance());
                    }
                });
    }


}
