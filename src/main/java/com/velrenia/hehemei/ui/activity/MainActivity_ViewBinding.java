/*
 * Finds MainActivity's pager, tab bar, centre button and bottom container in a root view, assigns
 * them to its fields and sends clicks on the centre button to onViewClicked(). unbind() nulls
 * those fields and removes the listener. It throws if the bindings were already cleared.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Holds the centre button only so that unbind() can remove its click listener.
     */
    private View view7f0803e2;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.tab_main_center, "field 'tabMainCenter' and method 'onViewClicked'");
        target.tabMainCenter = Utils.castView(view, R.id.tab_main_center, "field 'tabMainCenter'", ImageButton.class);
        view7f0803e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This calls the no-argument onViewClicked, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.relaLine = Utils.findRequiredViewAsType(source, R.id.relaLine, "field 'relaLine'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpage = null;
        target.tab = null;
        target.tabMainCenter = null;
        target.relaLine = null;

        // Detaching the listener drops its reference back to the activity.
        view7f0803e2.setOnClickListener(null);
        view7f0803e2 = null;
    }
}
