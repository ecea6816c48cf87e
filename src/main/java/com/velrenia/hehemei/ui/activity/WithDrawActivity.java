/*
 * Runs a withdrawal form. It loads the user's default bank card, balance and the withdrawal
 * settings, checks the typed amount against the balance on every keystroke, and posts a cash
 * request once the user confirms a fee summary. Balance and settings are fetched again on every
 * resume, so they refresh after returning from the card picker. The default card is fetched once,
 * from setEvent. A card picked in BankActivity overwrites entity and cardId. The network
 * callbacks, the text watcher and the click handler all share balanceAmount, entity, cardId and
 * settingEntity.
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
public class WithDrawActivity extends BActivity {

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
     * Stays 0 until getBalance's reply arrives, so before then any positive amount counts as over
     * the balance.
     */
    private double balanceAmount;
    private BankEntity entity;
    /**
     * 0 until a card is known; cash relies on entity being non-null rather than on this value.
     */
    private int cardId = 0;
    SettingEntity settingEntity;// 系统配置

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
                // Accepts digits with an optional point and fraction ("12", "12.", "12.5") or a
                // fraction with a leading point (".5"). Empty or other text disables the button.
                // Matching first keeps parseDouble from seeing text it cannot parse. Example: with
                // a balance of 100, "150" disables the button and shows the overstep notice, while
                // "80" enables it.
                if (s.toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
                    if (Double.parseDouble(s.toString()) > balanceAmount) {
                        btn.setEnabled(false);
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
        getData();
    }

    @Override
    public void initData(JumpParameter parameter) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the card picker opened by bankselect; result 20 carries the chosen
        // BankEntity under "bank". Any other result keeps the current card.
        if (requestCode == 10) {
            if (resultCode == 20) {
                entity = (BankEntity) data.getSerializableExtra("bank");
                cardId = entity.getId();
                // The label is the bank name plus the first four characters of the card number,
                // which therefore must be at least four characters long.
                bank.setText(entity.getBank_name() + " " + entity.getCard_number().substring(0, 4));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from BankActivity, so balance and fee
        // settings are current when the user confirms.
        getBalance();
        getDefultSetting();
    }

    private void getData() {
        OkGo.<JddResponse<BankEntity>>post(HttpUrls.BASEURL).params("method", "user.getdefaultbankcard").
                params("token", getToken()).execute(new JsonCallback<JddResponse<BankEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<BankEntity>> response) {
                // The card is set only when the status is true and data is non-null; otherwise
                // entity stays null and cash asks the user to pick a card.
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

    @OnClick({R.id.bankselect, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bankselect:
                Intent intent = new Intent(me, BankActivity.class);
                intent.putExtra("bank", true);
                startActivityForResult(intent, 10);
                break;
            case R.id.btn:
                // Without the settings there is no fee rate, so the tap does nothing until
                // getDefultSetting has replied.
                if (settingEntity == null) return;
                // The button is only enabled while the text matches the number pattern, so this
                // parse sees a well-formed number.
                double money = Double.parseDouble(edit.getText().toString());
                // The setting is a percentage. Example: rate 2 and money 100 give 0.02, so
                // received is 100 − 2 = 98, shown as "98.00". The full typed amount is what the
                // balance loses.
                double rate = settingEntity.getTocash_money_rate() * 0.01;
                double received = money - (rate * money);
                MessageDialog.show("提示", "此次提现费率是" + settingEntity.getTocash_money_rate() + "%，提现到账金额"
                        + String.format("%.2f", received) + "元,余额扣除" + edit.getText().toString() + "元", "确定", "取消 ").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        cash();
                        return false;
                    }
                });


                break;
        }
    }

    private void cash() {
        // Checked here, after confirmation, so a user without a card still sees the fee dialog
        // before being told to choose one.
        if (entity == null) {
            toast("请选择银行卡");
            return;
        }
        WaitDialog.show(me, "");
        // Sends the card id and the raw typed text as money. The server's message is shown either
        // way, and only a true status closes the screen.
        OkGo.<JddResponse<BankEntity>>post(HttpUrls.BASEURL).params("method", "user.cash")
                .params("token", getToken())
                .params("cardId", cardId)
                .params("money", edit.getText().toString())
                .execute(new JsonCallback<JddResponse<BankEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BankEntity>> response) {
                        WaitDialog.dismiss();
                        toast(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }

    private void getDefultSetting() {
        // Unlike the other requests, this is a plain GET whose body Gson parses directly into
        // SettingEntity, not a JddResponse wrapper. The reply fills the minimum-amount and
        // fee-rate line.
        OkGo.<String>get(HttpUrls.BASEURL + HttpUrls.SETTING).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                settingEntity = gson.fromJson(response.body(), SettingEntity.class);
                low.setText("最低提现金额" + settingEntity.getTocash_money_low() + "元（收取" + settingEntity.getTocash_money_rate() + "%服务费）");
            }

        });
    }

    private void getBalance() {
        OkGo.<JddResponse<UserInfoEntity>>post(HttpUrls.BASEURL).params("method", "user.info").
                params("token", getToken()).execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                // The same balance string is shown with "¥" and parsed into balanceAmount, which
                // the text watcher compares against.
                balance.setText("¥" + response.body().data.getBalance());
                balanceAmount = Double.parseDouble(response.body().data.getBalance());
            }
        });
    }
}
