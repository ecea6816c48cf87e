/*
 * Edits the invoice title and, for a unit invoice, the taxpayer number, then returns them to the
 * caller as a result. initData pre-fills the form from the extras and checks the second radio
 * button whenever a number was passed. The title bar's right button runs submit, which validates
 * the input and picks the tax type. Tapping noUsed returns the no-invoice choice without any
 * validation. Both paths finish through back, so every result carries all three extras.
 */
package com.velrenia.hehemei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.BActivity;

/**
 * 下单时填写发票抬头。CreatOrderActivity 以 startActivityForResult(…, 10) 打开，传入 "name"、"nums"；
 * 返回结果码 50，带 "name"（抬头）、"nums"（税号）、"taxtype"（1 不开发票，2 个人，3 单位）。
 */
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_invoice)
public class InvoiceActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.radopButton1)
    RadioButton radopButton1;
    @BindView(R.id.radopButton2)
    RadioButton radopButton2;
    @BindView(R.id.radopGroup)
    RadioGroup radopGroup;
    @BindView(R.id.names)
    EditText names;
    @BindView(R.id.nums)
    EditText nums;
    @BindView(R.id.noUsed)
    RelativeLayout noUsed;
    @BindView(R.id.numsLine)
    RelativeLayout numsLine;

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
                submit();
            }
        });
        // Any change to the checked button, including one made by code, shows or hides the number
        // row to match.
        radopGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 个人发票不需要税号
                if (checkedId == R.id.radopButton2) {
                    numsLine.setVisibility(View.VISIBLE);
                } else {
                    numsLine.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        String name = getIntent().getStringExtra("name");
        String code = getIntent().getStringExtra("nums");
        // The no-invoice placeholder is not copied into the title field, so the user starts with
        // an empty title.
        if (!isNull(name) && !"不开发票".equals(name)) {
            names.setText(name);
        }
        // A passed number means the previous choice was a unit invoice, so that button is checked
        // and the number restored.
        if (isNull(code)) {
            radopButton1.setChecked(true);
        } else {
            radopButton2.setChecked(true);
            nums.setText(code);
        }
    }

    @Override
    public void setEvent() {

    }

    private void submit() {
        String name = names.getText().toString();
        String code = nums.getText().toString();
        if (isNull(name)) {
            toast("请输入发票抬头");
            return;
        }
        // Example: a filled title with the first button checked gives taxtype 2 and an empty
        // number. The second button with a number gives taxtype 3.
        int taxtype = 2;
        if (radopButton2.isChecked()) {
            if (isNull(code)) {
                toast("请输入纳税人识别号");
                return;
            }
            taxtype = 3;
        } else {
            // Any number typed earlier is dropped for a personal invoice, so a stale value is
            // never returned.
            code = "";
        }
        back(name, code, taxtype);
    }

    private void back(String name, String code, int taxtype) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("nums", code);
        intent.putExtra("taxtype", taxtype);
        // name and nums use the same keys as the incoming extras, so a caller can pass the result
        // back in unchanged.
        setResult(50, intent);
        finish();
    }

    @OnClick(R.id.noUsed)
    public void onViewClicked() {
        back("不开发票", "", 1);
    }
}
