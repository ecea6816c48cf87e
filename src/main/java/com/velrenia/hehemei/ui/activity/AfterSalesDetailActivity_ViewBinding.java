/*
 * Binds the eight views of AfterSalesDetailActivity into its fields by id and clears them again in
 * unbind. None of these views gets a listener, so unbind only nulls fields.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class AfterSalesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound.
   */
  private AfterSalesDetailActivity target;

  @UiThread
  public AfterSalesDetailActivity_ViewBinding(AfterSalesDetailActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesDetailActivity_ViewBinding(AfterSalesDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing or the view has
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.fahuoStatus = Utils.findRequiredViewAsType(source, R.id.fahuoStatus, "field 'fahuoStatus'", TextView.class);
    target.relaStatus = Utils.findRequiredViewAsType(source, R.id.relaStatus, "field 'relaStatus'", RelativeLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.recycleimg = Utils.findRequiredViewAsType(source, R.id.recycleimg, "field 'recycleimg'", RecyclerView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesDetailActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.orderStatus = null;
    target.recycle = null;
    target.fahuoStatus = null;
    target.relaStatus = null;
    target.price = null;
    target.recycleimg = null;
    target.describe = null;
  }
}
