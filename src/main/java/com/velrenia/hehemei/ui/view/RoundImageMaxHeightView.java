/*
 * Caps the height of a rounded image view at a maximum read from the maxHeight attribute of the
 * MaxHeightRecyclerView styleable. The value is read once when the view is built and applied on
 * every measure pass.
 */
package com.velrenia.hehemei.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.velrenia.hehemei.R;

import org.raphets.roundimageview.RoundImageView;

// 限制图片最大高度的类
public class RoundImageMaxHeightView extends RoundImageView {
    private int mMaxHeight;

    /**
     * Views made in code skip initialize, so mMaxHeight stays 0 and no cap applies.
     */
    public RoundImageMaxHeightView(Context context) {
        super(context);
    }

    public RoundImageMaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public void initialize(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        if (ta == null) {
            return;
        }
        // Falls back to the current value, 0, when the attribute is absent. WRAP_CONTENT or
        // MATCH_PARENT give negative values, which also leave the height uncapped.
        mMaxHeight = ta.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST lets the image be shorter than the cap but never taller; with a cap of 300 px
        // the measured height is at most 300.
        super.onMeasure(widthSpec, mMaxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST) : heightSpec);
    }
}
