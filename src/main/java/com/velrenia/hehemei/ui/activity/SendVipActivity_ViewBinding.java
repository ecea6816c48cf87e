/*
 * Finds SendVipActivity's title bar, tab layout and view pager in the source view and assigns them
 * to its fields. No click listeners are installed, so unbind only nulls the three fields, and it
 * throws if called a second time.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class SendVipActivity_ViewBinding implements Unbinder {
  private SendVipActivity target;

  @UiThread
  public SendVipActivity_ViewBinding(SendVipActivity target) {
    // The lookup uses the window's decor view, which requires the activity's content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendVipActivity_ViewBinding(SendVipActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of a different type throws at bind time
    // instead of leaving a null field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a repeated unbind fail at the check above.
    this.target = null;

    target.titlebar = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
