package com.velrenia.hehemei.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager for a RecyclerView that sits inside a scrolling parent (a scroll view or an
 * outer list): with a wrap_content height the grid measures to all of its rows, and it never
 * scrolls by itself, so the vertical gestures go to the parent.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // With no vertical scrolling of its own, a fling over the grid moves the outer scrolling
        // parent.
        return false;
    }
}
