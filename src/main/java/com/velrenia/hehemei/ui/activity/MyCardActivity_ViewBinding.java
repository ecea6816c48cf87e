/*
 * Looks up MyCardActivity's title bar, tab strip and ViewPager by id under a root view and assigns
 * them to its fields, and unbind nulls them again. The one-argument constructor roots the lookup
 * at the window's decor view.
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

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
