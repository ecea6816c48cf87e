/*
 * Each setData call rebuilds the row of child TextViews, one per character of the string, centred
 * horizontally. Digits get a colorMain rounded box, white text and a fixed size, while other
 * characters get colorMain text at their natural size.
 */
package com.velrenia.hehemei.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrenia.hehemei.R;

/**
 * Shows a pool amount (奖池总额) counter style: every digit stands alone in its own box, other
 * characters (the decimal point) sit between the boxes without one.
 */
public class TextAloneView extends LinearLayout {

    public TextAloneView(Context context) {
        this(context, null);
    }

    public TextAloneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Replaces what is shown with the characters of data.
     */
    public void setData(String data) {
        // The old characters are removed first, so calling setData again replaces the row; an
        // empty string leaves it empty.
        removeAllViews();
        // At a density of 3 this gives a 6 px side margin, 12 px box corners and 72 by 96 px digit
        // boxes.
        float density = getResources().getDisplayMetrics().density;
        int margin = (int) (2 * density);
        // A null data throws NullPointerException here. The string "12.5" yields four views: three
        // boxed digits and a bare point.
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            TextView text = new TextView(getContext());
            text.setText(String.valueOf(c));
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LayoutParams params;
            // Character.isDigit also accepts Unicode digits outside 0 to 9, and those get a box
            // too.
            if (Character.isDigit(c)) {
                GradientDrawable box = new GradientDrawable();
                box.setColor(ContextCompat.getColor(getContext(), R.color.colorMain));
                box.setCornerRadius(4 * density);
                text.setBackground(box);
                text.setTextColor(Color.WHITE);
                params = new LayoutParams((int) (24 * density), (int) (32 * density));
            } else {
                text.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            params.setMargins(margin, 0, margin, 0);
            addView(text, params);
        }
    }
}
