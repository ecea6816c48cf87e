/*
 * Lets the user withdraw commission points to a bank card. setEvent loads the default card once.
 * Each onResume reloads the point balance and the fee settings, so both refresh after returning
 * from BankActivity. The text watcher enables the submit button only for a numeric amount within
 * balanceAmount. Tapping the button shows a confirm dialog with the fee and the net payout, and
 * its OK button calls cash(). The card (entity, cardId), balanceAmount and settingEntity are all
 * filled in by asynchronous replies, so the click handlers must cope with any of them still being
 * unset.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.BankEntity;
import com.velrenia.hehemei.entity.SettingEntity;
import com.velrenia.hehemei.entity.UserInfoEntity;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;

@Layout(R.layout.activity_with_draw)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WithDrawIntegralActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.low)
    TextView low;
    @BindView(R.id.bankselect)
    LinearLayout bankselect;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.overstep)
    TextView overstep;
    @BindView(R.id.btn)
    TextView btn;
    /**
     * The card to pay into. It comes either from the default-card reply or from the card picked in
     * BankActivity, and the later of the two wins. cash() refuses to send while it is null.
     */
    private BankEntity entity;
    /**
     * Last point balance parsed from the user.info reply. It starts at 0, so until that reply
     * arrives any positive amount counts as exceeding the balance.
     */
    private double balanceAmount;
    /**
     * Mirrors entity.getId() and is sent as the cardId parameter. It stays 0 until a card is set.
     */
    private int cardId = 0;

    @Override
    public void initData(final JumpParameter parameter) {

    }

    @OnClick({R.id.bankselect, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bankselect:
                // The "bank" extra set to true opens BankActivity for choosing a card; the choice
                // comes back through onActivityResult under request code 10.
                Intent intent = new Intent(me, BankActivity.class);
                intent.putExtra("bank", true);
                startActivityForResult(intent, 10);
                break;
            case R.id.btn:
                // The fee rate comes from settingEntity, loaded asynchronously in onResume and null
                // until that reply arrives (or when it failed): a tap before then does nothing.
                if (settingEntity == null) return;
                // The button is only enabled for a number no greater than the balance.
                final double money = Double.parseDouble(edit.getText().toString());
                // Fee is the rate percent of the amount: with rate "5" and money 100, fee = 5 *
                // 0.01 * 100 = 5, so 95.00 is shown as paid out.
                final double fee = Double.parseDouble(settingEntity.getTocash_points_rate()) * 0.01 * money;
                // The net amount is formatted to two decimals, but the deduction echoes the raw
                // typed text. For input "100" at rate "5" the dialog reads 95.00 paid out and 100
                // deducted.
                MessageDialog.show("提示", "此次提现费率是" + settingEntity.getTocash_points_rate() + "%，提现到账金额" + String.format("%.2f", (money - fee)) + "元,余额扣除" + edit.getText().toString() + "元", "确定", "取消 ").
                        setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                cash();
                                return false;
                            }
                        });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 10 answered with result code 20 carries a card. Any other result, such as
        // leaving BankActivity without choosing, keeps the current card.
        if (requestCode == 10 && resultCode == 20) {
            entity = (BankEntity) data.getSerializableExtra("bank");
            cardId = entity.getId();
            // The label shows the bank name followed by the first four characters of the card
            // number.
            bank.setText(entity.getBank_name() + " " + entity.getCard_number().substring(0, 4));
        }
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
        // Runs on every edit and keeps the button state and the "overstep" warning in step with
        // the typed amount.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The pattern accepts "5", "5." and ".5", so Double.parseDouble below only sees
            // strings it can parse.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field, or one that is not yet a number (such as "."), disables the
                // button but leaves the "overstep" warning in its last state.
                if (s.toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
                    // Compares against the last loaded balance.
                    if (Double.parseDouble(s.toString()) > balanceAmount) {
                        //大于
                        btn.setEnabled(false);
                        // The grey background marks the disabled state; the main-colour drawable
                        // below marks the enabled state.
                        btn.setBackground(getResources().getDrawable(R.drawable.round_ddd_23_bg, null));
                        overstep.setVisibility(View.VISIBLE);
                    } else {
                        overstep.setVisibility(View.GONE);
                        btn.setEnabled(true);
                        btn.setBackground(getResources().getDrawable(R.drawable.round_main_23_bg, null));
                    }
                } else {
                    btn.setEnabled(false);
                    btn.setBackground(getResources().getDrawable(R.drawable.round_ddd_23_bg, null));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setEvent() {
        // Runs once, so the default card is fetched only on first setup, while balance and
        // settings are refetched on every resume.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two requests run independently, and their replies may arrive in either order.
        getBalance();
        getDefultSetting();
    }

    private void getData() {
        OkGo.<JddResponse<BankEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.getdefaultbankcard")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<BankEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BankEntity>> response) {
                        // A true status assigns entity even when data is null; in that case the
                        // label is unchanged and cash() will ask the user to pick a card.
                        if (response.body().status) {
                            entity = response.body().data;
                            if (entity != null) {
                                bank.setText(entity.getBank_name() + " " + entity.getCard_number().substring(0, 4));
                                cardId = entity.getId();
                            }
                        }
                    }
                });
    }

    private void cash() {
        // Checked at send time, because the dialog can be confirmed before any card is known.
        if (entity == null) {
            toast("请选择银行卡");
            return;
        }
        WaitDialog.show(me, "");
        //method=user.cash token  cardId  type  money 金额
        OkGo.<JddResponse<BankEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.cash")
                .params("token", getToken())
                .params("cardId", cardId)
                .params("type", 2)
                .params("money", edit.getText().toString())
                .execute(new JsonCallback<JddResponse<BankEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BankEntity>> response) {
                        WaitDialog.dismiss();
                        toast(response.body().msg);
                        // On a true status the screen closes after the toast. Otherwise it stays
                        // open with the server's message shown.
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Holds the withdrawal rate and minimum. It is null until the settings reply in onResume
     * arrives, and the button handler reads it.
     */
    SettingEntity settingEntity;

    private void getDefultSetting() {
        // The settings come from a plain GET on a separate path and are parsed with Gson straight
        // into SettingEntity, not wrapped in JddResponse.
        OkGo.<String>get(HttpUrls.BASEURL + HttpUrls.SETTING)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        settingEntity = gson.fromJson(response.body(), SettingEntity.class);
                        low.setText("最低提现金额" + settingEntity.getTocash_points_low() + "元（收取" + settingEntity.getTocash_points_rate() + "%服务费）");
                    }
                });
    }

    private void getBalance() {
        OkGo.<JddResponse<UserInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // The label shows the raw point value. balanceAmount parses its string
                        // form, so a point of 12.5 gives 12.5 for the balance check.
                        balance.setText("佣金：" + response.body().data.getPoint());
                        balanceAmount = Double.parseDouble("" + response.body().data.getPoint());
                    }
                });
    }
}
