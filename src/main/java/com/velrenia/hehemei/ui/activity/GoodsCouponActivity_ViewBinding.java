/*
 * Looks up the title bar, grid and refresh layout by id and stores them in the activity's fields,
 * and clears those fields again on unbind.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class GoodsCouponActivity_ViewBinding implements Unbinder {
  private GoodsCouponActivity target;

  public GoodsCouponActivity_ViewBinding(GoodsCouponActivity target) {
    // Searches the whole window, so it can only find the views once the activity's content view is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCouponActivity_ViewBinding(GoodsCouponActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // Each lookup throws if its id is missing or has the wrong type, so no field is silently left
    // null.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCouponActivity target = this.target;
    // Unbind is single use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.smart = null;
  }
}
