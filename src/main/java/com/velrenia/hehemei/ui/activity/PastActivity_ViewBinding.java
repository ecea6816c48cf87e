/*
 * Assigns PastActivity's title bar, list and refresh layout from the layout by id. unbind nulls
 * them again.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class PastActivity_ViewBinding implements Unbinder {
  private PastActivity target;

  /**
   * Looks the views up under the activity window's decor view.
   */
  public PastActivity_ViewBinding(PastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PastActivity_ViewBinding(PastActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PastActivity target = this.target;
    // Calling unbind twice throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.smart = null;
  }
}
