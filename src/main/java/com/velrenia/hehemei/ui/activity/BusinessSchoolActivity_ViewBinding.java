/*
 * Connects BusinessSchoolActivity's view fields to views found by id in its layout, and routes
 * clicks on the vip and history images to the activity's onViewClicked. The constructor assigns
 * all five fields and installs the two listeners, and unbind undoes both and may run only once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class BusinessSchoolActivity_ViewBinding implements Unbinder {
  private BusinessSchoolActivity target;

  private View vipView;

  private View historyView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public BusinessSchoolActivity_ViewBinding(BusinessSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessSchoolActivity_ViewBinding(final BusinessSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.vip, "field 'vip' and method 'onViewClicked'");
    target.vip = Utils.castView(view, R.id.vip, "field 'vip'", ImageView.class);
    // The raw view is kept so unbind can still detach its listener after the activity field is
    // nulled.
    vipView = view;
    // Both clickable images share one handler, and onViewClicked tells them apart by the view
    // passed in; the debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onViewClicked'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", ImageView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BusinessSchoolActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tablayout = null;
    target.vip = null;
    target.history = null;
    target.viewPager = null;

    vipView.setOnClickListener(null);
    vipView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
