/*
 * Finds CouponSelectActivity's refresh layout and list in a root view and stores them on the
 * activity. unbind nulls both and throws if it is called after the bindings were already cleared.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class CouponSelectActivity_ViewBinding implements Unbinder {
  private CouponSelectActivity target;

  @UiThread
  public CouponSelectActivity_ViewBinding(CouponSelectActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSelectActivity_ViewBinding(final CouponSelectActivity target, View source) {
    this.target = target;

    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
    target.recycle = null;
  }
}
