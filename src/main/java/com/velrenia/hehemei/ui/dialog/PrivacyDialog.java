package com.velrenia.hehemei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.activity.WebviewActivity;

/**
 * First-run privacy consent: the notice links to the privacy article at url, and the agree or
 * disagree choice is reported through OnbtnClickListener before the dialog dismisses itself.
 */
public class PrivacyDialog extends Dialog {

    private Context context;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.disagree)
    TextView disagree;
    @BindView(R.id.agree)
    TextView agree;
    private String url;

    public PrivacyDialog(Context context, String url) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Must follow setContentView. The bound fields stay null until this runs.
        ButterKnife.bind(this);
        // Only the buttons close it by touch, so the listener always hears the choice.
        this.setCanceledOnTouchOutside(false);
        String text = "感谢您的信任与使用！我们依据相关法律法规制定了《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款。"
                + "我们会按照政策收集、使用您的个人信息，用于向您提供商品浏览、下单支付、物流配送等服务。"
                + "点击“同意”即表示您已阅读并同意《隐私政策》。";
        SpannableString spannable = new SpannableString(text);
        // Every 《隐私政策》 in the notice opens the article.
        int start = text.indexOf("《隐私政策》");
        while (start != -1) {
            // Each match gets its own span object, because setting one span again moves it instead
            // of adding a second range.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, WebviewActivity.class);
                    // The article opens in WebviewActivity under the url extra, passed on as
                    // given.
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                }
            }, start, start + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching again from start + 1 skips the current match. The notice holds the title
            // twice, so two links are set.
            start = text.indexOf("《隐私政策》", start + 1);
        }
        content.setText(spannable);
        // Without LinkMovementMethod the spans are drawn, but taps on them do nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The listener must be set before either button is clicked; it is called without a null check.
     */
    @OnClick({R.id.disagree, R.id.agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.disagree:
                // The listener runs before dismiss, so the dialog is still showing while it
                // reacts.
                listener.buttons(false);
                dismiss();
                break;
            case R.id.agree:
                listener.buttons(true);
                dismiss();
                break;
        }
    }

    OnbtnClickListener listener;

    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnbtnClickListener {
        /**
         * Receives true for agree and false for disagree.
         */
        void buttons(boolean agree);
    }
}
