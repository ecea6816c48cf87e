/*
 * Wires the activity's title bar, tab strip and pager fields to views from its layout, using the
 * window's decor view unless another root is given. Construction fails if a view is missing or has
 * the wrong type. unbind clears the fields and can run only once; a second call throws.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class PastOrderActivity_ViewBinding implements Unbinder {
  private PastOrderActivity target;

  public PastOrderActivity_ViewBinding(PastOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PastOrderActivity_ViewBinding(PastOrderActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PastOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the null check above.
    this.target = null;

    target.titlebar = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
