/*
 * Binds the title bar, list and refresh layout of AfterSalseOrderActivity by id, and clears them
 * in unbind. A lookup throws an exception naming the field if a view is missing or of another
 * type.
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

public class AfterSalseOrderActivity_ViewBinding implements Unbinder {
  private AfterSalseOrderActivity target;

  @UiThread
  public AfterSalseOrderActivity_ViewBinding(AfterSalseOrderActivity target) {
    // Searches from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalseOrderActivity_ViewBinding(AfterSalseOrderActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalseOrderActivity target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.smart = null;
  }
}
