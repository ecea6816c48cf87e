/*
 * Connects an AfterSalesActivity to its views. The constructor finds each required view under a
 * root, casts it to the field's type and stores it in the activity. Clicks on the status row and
 * on the button go to the activity's onViewClicked. Both clickable views are also kept here, so
 * unbind can detach their listeners after it clears every field it set.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class AfterSalesActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AfterSalesActivity target;

  /**
   * Kept, like btnView, only so unbind can remove this view's click listener.
   */
  private View relaStatusView;

  private View btnView;

  @UiThread
  public AfterSalesActivity_ViewBinding(AfterSalesActivity target) {
    // The search starts at the window's decor view, so the activity's layout must already be set;
    // otherwise the first required lookup throws an exception naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesActivity_ViewBinding(final AfterSalesActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.relaStatus, "field 'relaStatus' and method 'onViewClicked'");
    target.relaStatus = Utils.castView(view, R.id.relaStatus, "field 'relaStatus'", RelativeLayout.class);
    relaStatusView = view;
    // Rapid repeat clicks are dropped; the row and the button both call onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editprice = Utils.findRequiredViewAsType(source, R.id.editprice, "field 'editprice'", EditText.class);
    target.priceMsg = Utils.findRequiredViewAsType(source, R.id.priceMsg, "field 'priceMsg'", TextView.class);
    target.recycleImg = Utils.findRequiredViewAsType(source, R.id.recycleImg, "field 'recycleImg'", RecyclerView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.status = null;
    target.relaStatus = null;
    target.editprice = null;
    target.priceMsg = null;
    target.recycleImg = null;
    target.edittext = null;
    target.btn = null;

    // Detaching the listeners stops these views from holding them, since each listener references
    // the activity.
    relaStatusView.setOnClickListener(null);
    relaStatusView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
