/*
 * Provides a price-sort toggle: a LinearLayout that inflates one text label with an arrow icon on
 * its right. The constructor reads an optional title and icon from XML attributes and uses a
 * default icon when none is given. Each tap on the label flips the sort direction, shows an up or
 * down arrow, sets the checked color and reports the new direction through the callback.
 * clearCheck puts back the idle icon and color. setCallback must be called before the first tap.
 */
package com.velrenia.hehemei.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrenia.hehemei.R;

public class PriceUpDownView extends LinearLayout implements View.OnClickListener {
    /**
     * Direction last reported. It is false at first, so the first tap turns it true and shows
     * icon_sjb.
     */
    private boolean isUp;
    private TextView priceView;
    /**
     * The idle icon is kept so clearCheck can restore it after a tap has replaced it with an
     * arrow.
     */
    private Drawable drawablenoselect;
    private Callback callback;
    private boolean isCheck;

    public PriceUpDownView(Context context) {
        this(context, null);
    }

    public PriceUpDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceUpDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PriceUpDownView);
        // The layout is inflated before the attributes are applied, so the title and icon can be
        // set straight on the inflated label.
        LayoutInflater.from(context).inflate(R.layout.price_up_down, this);
        priceView = findViewById(R.id.price_id);
        priceView.setOnClickListener(this);
        if (typedArray.hasValue(R.styleable.PriceUpDownView_priceTitle)) {
            String title = typedArray.getString(R.styleable.PriceUpDownView_priceTitle);
            priceView.setText(title);
        }
        if (typedArray.hasValue(R.styleable.PriceUpDownView_priceIcon)) {
            drawablenoselect = typedArray.getDrawable(R.styleable.PriceUpDownView_priceIcon);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to its minimum size before each call.
            drawablenoselect.setBounds(0, 0, drawablenoselect.getMinimumWidth(), drawablenoselect.getMinimumHeight());
            priceView.setCompoundDrawables(null, null, drawablenoselect, null);
            priceView.setTextColor(Color.parseColor("#222222"));
        } else {
            drawablenoselect = getResources().getDrawable(R.mipmap.icon_ssj, null);
            drawablenoselect.setBounds(0, 0, drawablenoselect.getMinimumWidth(), drawablenoselect.getMinimumHeight());
            priceView.setCompoundDrawables(null, null, drawablenoselect, null);
            priceView.setTextColor(Color.parseColor("#222222"));
        }

    }

    public void clearCheck() {
        isCheck = false;
        drawablenoselect.setBounds(0, 0, drawablenoselect.getMinimumWidth(), drawablenoselect.getMinimumHeight());
        priceView.setCompoundDrawables(null, null, drawablenoselect, null);
        // clearCheck also sets an 8 px gap between the text and the icon, which the constructor
        // does not set.
        priceView.setCompoundDrawablePadding(8);
        priceView.setTextColor(Color.parseColor("#222222"));
    }

    private void initView(Context context) {

    }

    @Override
    public void onClick(View view) {
        // Only the label has this listener. The direction is flipped before the callback runs, so
        // the callback gets the new value.
        if (view.getId() == R.id.price_id) {
            isCheck = true;
            setDrawable();
            callback.getStatus(isUp);
        }
    }

    private void setDrawable() {
        Drawable drawable;
        // true becomes false with icon_sjt, and false becomes true with icon_sjb.
        if (isUp) {
            isUp = false;
            drawable = getResources().getDrawable(R.mipmap.icon_sjt);
        } else {
            isUp = true;
            drawable = getResources().getDrawable(R.mipmap.icon_sjb);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        priceView.setCompoundDrawables(null, null, drawable, null);
        // Checked color; clearCheck switches it back to #222222.
        priceView.setTextColor(Color.parseColor("#00877C"));
    }

    public interface Callback {
        void getStatus(boolean isUp);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
