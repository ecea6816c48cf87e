package com.velrenia.hehemei.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the goods detail screens (details / comments) that takes the height of the page
 * at the current position, so it can sit in a scroll view with wrap_content. The screens call
 * resetHeight on every page change.
 * <p>
 * The pages are the fragments' views, added in page order (all pages are kept, the offscreen
 * limit covers them), so child i is page i.
 */
public class SelfHeightViewPagerN extends ViewPager {
    private int current;

    public SelfHeightViewPagerN(Context context) {
        super(context);
    }

    public SelfHeightViewPagerN(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures again with the height of the page at position.
     */
    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before the page at current is added, the height given by the parent is used unchanged.
        if (current < getChildCount()) {
            View child = getChildAt(current);
            // An UNSPECIFIED height lets the page report its full content height rather than the
            // space offered.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The pager takes exactly that height. A 1500px page makes the pager 1500px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
