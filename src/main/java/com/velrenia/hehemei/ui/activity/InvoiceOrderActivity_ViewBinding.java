/*
 * Assigns the title bar, list and refresh layout of an InvoiceOrderActivity by looking up their
 * ids in its view tree with type checks, and sets them back to null in unbind. No listeners are
 * attached here.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class InvoiceOrderActivity_ViewBinding implements Unbinder {
  private InvoiceOrderActivity target;

  public InvoiceOrderActivity_ViewBinding(InvoiceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceOrderActivity_ViewBinding(InvoiceOrderActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceOrderActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.smart = null;
  }
}
