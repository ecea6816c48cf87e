/*
 * Wires CouponGoodsdialog's list, refresh layout and buttons to views in its window, and releases
 * them in unbind. The cancel, ok and close views each get a debounced listener that forwards to
 * onViewClicked. close has no field of its own and is kept only so its listener can be removed.
 */
package com.velrenia.hehemei.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class CouponGoodsdialog_ViewBinding implements Unbinder {
  private CouponGoodsdialog target;

  private View cancelClickable;
  private View okClickable;
  private View closeClickable;

  public CouponGoodsdialog_ViewBinding(CouponGoodsdialog target) {
    // Looks views up in the decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponGoodsdialog_ViewBinding(final CouponGoodsdialog target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description if the layout lacks the id.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // close is found as a plain View because nothing but the click handler needs it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponGoodsdialog target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.cancel = null;
    target.ok = null;
    target.smart = null;

    // Removing the listeners drops their references to the dialog.
    cancelClickable.setOnClickListener(null);
    cancelClickable = null;
    okClickable.setOnClickListener(null);
    okClickable = null;
    closeClickable.setOnClickListener(null);
    closeClickable = null;
  }
}
