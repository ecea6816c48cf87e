/* Stand-in for TextBannerView (com.superluo.textbannerlibrary), which no registry here serves: one
 * line of text showing the items (HTML allowed) one after another, every 3 seconds while on screen. */
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches items with no animation and ignores the XML attributes, unlike the library's view,
 * which animates each change through a ViewFlipper, reads its interval and text style from attrs
 * and has startViewAnimator and stopViewAnimator.
 */
public class TextBannerView extends RelativeLayout {

    private static final long INTERVAL = 3000;

    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            show((position + 1) % datas.size());
            handler.postDelayed(this, INTERVAL);
        }
    };
    private List<String> datas = new ArrayList<>();
    private int position;

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        handler.removeCallbacks(flip);
        show(0);
        if (datas.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(flip, INTERVAL);
        }
    }

    /** Shows the icon of size dp left of the text; the app passes Gravity.LEFT as gravity. */
    public void setDatasWithDrawableIcon(List<String> datas, Drawable drawable, int size, int gravity) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
        drawable.setBounds(0, 0, px, px);
        textView.setCompoundDrawablePadding(px / 2);
        // The gravity argument is ignored, so the icon always sits left of the text.
        textView.setCompoundDrawables(drawable, null, null, null);
        setDatas(datas);
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        textView.setOnClickListener(v -> listener.onItemClick(datas.get(position), position));
    }

    private void show(int index) {
        position = index;
        textView.setText(datas.isEmpty() ? "" : Html.fromHtml(datas.get(index)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(flip);
        if (datas.size() > 1) {
            handler.postDelayed(flip, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flip);
        super.onDetachedFromWindow();
    }
}
