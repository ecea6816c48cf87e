/*
 * Builds the picker from BigClassification groups: setData adds, for each group, a title TextView
 * and then a FlowLayout holding one tag per value, and showChecks paints each tag from the check
 * flag of the value at the same index. The selection lives in the SmallClassification objects
 * passed in. A tap rewrites the flags of the tapped group only, repaints that group and calls the
 * listener. FlowLayout measures and places the tags in rows of the width it is given.
 */
package com.velrenia.hehemei.ui.view.shoppingselect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrenia.hehemei.R;

import java.util.List;

/**
 * Spec picker of the goods detail screens: for every group a title and its values as tags that
 * wrap onto new rows. One value per group is chosen; tapping another value chooses it instead
 * and tells the listener.
 */
public class ShoppingSelectView extends LinearLayout {
    /**
     * Must be set before a tag can be tapped, because onClick calls it without a null check.
     */
    private OnSelectedListener listener;

    public ShoppingSelectView(Context context) {
        this(context, null);
    }

    public ShoppingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the groups, replacing what was shown; the values with check set start chosen.
     */
    public void setData(List<BigClassification> data) {
        // Clearing first makes a second call replace the groups instead of appending to them.
        removeAllViews();
        int pad = dp(10);
        for (final BigClassification big : data) {
            TextView title = new TextView(getContext());
            title.setText(big.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setTextColor(Color.parseColor("#333333"));
            title.setPadding(0, pad, 0, pad);
            addView(title);

            final FlowLayout values = new FlowLayout(getContext(), dp(10));
            // One tag per value, added in list order; showChecks relies on that order to pair
            // child i with value i.
            for (final BigClassification.SmallClassification small : big.getList()) {
                TextView value = new TextView(getContext());
                value.setText(small.getName());
                value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                value.setPadding(dp(14), dp(6), dp(14), dp(6));
                value.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the value already chosen does nothing: no repaint and no
                        // callback.
                        if (small.isCheck()) {
                            return;
                        }
                        // Compared by identity, so exactly the tapped object ends up checked even
                        // if two values share a name; other groups keep their flags.
                        for (BigClassification.SmallClassification other : big.getList()) {
                            other.setCheck(other == small);
                        }
                        showChecks(values, big);
                        listener.onSelected(big.getTitle(), small.getName());
                    }
                });
                values.addView(value);
            }
            // The first paint shows the flags as given: if no value is checked none looks chosen,
            // and several checked ones all look chosen until a tap.
            showChecks(values, big);
            addView(values, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void showChecks(FlowLayout values, BigClassification big) {
        int main = ContextCompat.getColor(getContext(), R.color.colorMain);
        for (int i = 0; i < values.getChildCount(); i++) {
            TextView value = (TextView) values.getChildAt(i);
            // Assumes the group's list still has the entries and order it had in setData; a
            // shorter list would make get(i) throw.
            boolean check = big.getList().get(i).isCheck();
            GradientDrawable tag = new GradientDrawable();
            tag.setCornerRadius(dp(15));
            tag.setColor(check ? Color.WHITE : Color.parseColor("#F5F5F5"));
            // An unchosen tag's stroke matches its fill, so every tag keeps the same 1 dp border
            // and only the chosen one shows it in the main colour.
            tag.setStroke(dp(1), check ? main : Color.parseColor("#F5F5F5"));
            value.setBackground(tag);
            value.setTextColor(check ? main : Color.parseColor("#333333"));
            value.setSelected(check);
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
     * which becomes 28.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Lays its children out left to right, starting a new row when the next one does not fit.
     */
    private static class FlowLayout extends ViewGroup {
        private final int spacing;

        FlowLayout(Context context, int spacing) {
            super(context);
            this.spacing = spacing;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // An unspecified width is treated as unlimited, so no tag wraps and everything goes on
            // one row.
            int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
            int x = 0;
            int y = 0;
            int rowHeight = 0;
            int usedWidth = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth,
                                maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // The x > 0 guard keeps the first tag of a row there even when it alone overflows,
                // so no empty row appears. With spacing 20, tags of 100 and 80 px in a 250 px
                // width share a row (x reaches 220), and a third tag of 60 px gives 280 > 250 and
                // wraps.
                if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                    x = 0;
                    y += rowHeight + spacing;
                    rowHeight = 0;
                }
                x += child.getMeasuredWidth();
                usedWidth = Math.max(usedWidth, x);
                x += spacing;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int maxWidth = r - l;
            int x = 0;
            int y = 0;
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                    x = 0;
                    y += rowHeight + spacing;
                    rowHeight = 0;
                }
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + spacing;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
        }
    }
}
