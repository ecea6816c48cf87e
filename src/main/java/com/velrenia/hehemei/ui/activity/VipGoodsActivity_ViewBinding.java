/*
 * Binds the three views of VipGoodsActivity's layout to its titlebar, recycle and smart fields,
 * and unbind clears them again. Each lookup is required, so a layout that lacks one of these ids,
 * or holds a view of another type there, fails when the binding is built rather than later.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class VipGoodsActivity_ViewBinding implements Unbinder {
  private VipGoodsActivity target;

  @UiThread
  public VipGoodsActivity_ViewBinding(VipGoodsActivity target) {
    // The window's decor view is the search root, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipGoodsActivity_ViewBinding(final VipGoodsActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VipGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.smart = null;
  }
}
