package com.velrenia.hehemei.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the main screen that ignores swipes: pages change only through setCurrentItem
 * (the bottom tab bar), and touches go on to the page's own views.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so children always get the touch and a swipe cannot start a page
        // change.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that reach the pager itself are not consumed and go back to the parent.
        return false;
    }

    /**
     * Tab switches jump straight to the page, without the sliding animation through the pages
     * in between.
     */
    @Override
    public void setCurrentItem(int item) {
        // Only this overload is forced. Calling setCurrentItem(item, true) directly still
        // animates.
        super.setCurrentItem(item, false);
    }
}
