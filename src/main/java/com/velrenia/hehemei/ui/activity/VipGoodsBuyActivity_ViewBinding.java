/*
 * Binds the titlebar, recycle and smart views of VipGoodsBuyActivity's layout to the fields the
 * activity uses in initView, and unbind clears them. Every lookup is required, so a missing id or
 * a view of the wrong type fails at bind time.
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

public class VipGoodsBuyActivity_ViewBinding implements Unbinder {
  private VipGoodsBuyActivity target;

  @UiThread
  public VipGoodsBuyActivity_ViewBinding(VipGoodsBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipGoodsBuyActivity_ViewBinding(final VipGoodsBuyActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VipGoodsBuyActivity target = this.target;
    // A second unbind throws instead of passing silently, and the target reference is dropped
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.smart = null;
  }
}
