/*
 * Binds AgreeListActivity's title bar, list and refresh layout by id from a root view, and clears
 * those fields in unbind. A missing or mistyped view makes the lookup throw with the field name.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class AgreeListActivity_ViewBinding implements Unbinder {
  private AgreeListActivity target;

  @UiThread
  public AgreeListActivity_ViewBinding(AgreeListActivity target) {
    // The decor view is the root, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeListActivity_ViewBinding(AgreeListActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeListActivity target = this.target;
    // Throws when unbind runs a second time, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.smart = null;
  }
}
