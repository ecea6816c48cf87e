/*
 * One gesture is tracked at a time in state that is reset on each ACTION_DOWN: where the finger
 * and the button were at the press, and whether the gesture has become a drag. Until then, every
 * event goes to FloatingActionButton's own handling, which draws the press feedback and gives the
 * click.
 */
package com.velrenia.hehemei.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Floating button the user can drag anywhere inside its parent. A touch that moves less than the
 * touch slop is a tap and reaches the click listener; a drag only moves the button.
 */
public class DragFloatActionButton extends FloatingActionButton {
    /**
     * The system's scaled touch slop in pixels, the distance a finger may wander and still count
     * as a tap.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because they stay put while the button moves;
                // coordinates relative to the view would shift with every setX and setY.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // With a slop of 24 px, a move of 18 px right and 20 px down gives a hypot of
                // about 26.9, so it starts a drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // The press ends here, so lifting the finger later does not click.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // The button is clamped inside the parent. For example, with a parent 1080 px
                    // wide, a button 168 px wide and downX + dx = 1100, it stops at min(1100, 912)
                    // = 912.
                    setX(Math.max(0, Math.min(downX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(downY + dy, parent.getHeight() - getHeight())));
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Consuming the end of a drag keeps the ACTION_UP away from the superclass, so it
                // cannot click.
                if (dragging) {
                    dragging = false;
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }
}
