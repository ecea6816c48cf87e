/*
 * Fills the footprint screen's title bar, refresh layout and list fields from a view tree, by
 * default the window's decor view, and clears them again on unbind. If a required id is missing
 * from the layout, binding fails with that field's description.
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

public class FootprintActivity_ViewBinding implements Unbinder {
  private FootprintActivity target;

  @UiThread
  public FootprintActivity_ViewBinding(FootprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootprintActivity_ViewBinding(FootprintActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintActivity target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.smart = null;
    target.recycle = null;
  }
}
