/*
 * Looks up the title bar and the tracking list in LogisticsActivity's root view and assigns them
 * to its fields. unbind() clears both fields and throws if the bindings were already cleared. No
 * click handlers are bound, so this binding keeps no view references of its own.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    /**
     * The decor view is used as the lookup root, so the content view must already be set.
     */
    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.recycle2 = Utils.findRequiredViewAsType(source, R.id.recycle2, "field 'recycle2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LogisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.recycle2 = null;
    }
}
