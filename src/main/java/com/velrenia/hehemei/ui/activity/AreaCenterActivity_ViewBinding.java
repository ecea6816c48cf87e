/*
 * Connects the seven view fields of AreaCenterActivity to the views with matching ids in its
 * layout; unbind sets them back to null.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class AreaCenterActivity_ViewBinding implements Unbinder {
  private AreaCenterActivity target;

  @UiThread
  public AreaCenterActivity_ViewBinding(AreaCenterActivity target) {
    // With no source given, the ids are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaCenterActivity_ViewBinding(final AreaCenterActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing from the layout or its view is not of the
    // named class; the quoted text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.ordernums = Utils.findRequiredViewAsType(source, R.id.ordernums, "field 'ordernums'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AreaCenterActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.type = null;
    target.area = null;
    target.amount = null;
    target.ordernums = null;
    target.recycle = null;
    target.smart = null;
  }
}
