/*
 * Binds Coupondialog's list, refresh layout and three buttons to its window's views, and undoes
 * this in unbind. cancel, ok and close each get a debounced listener that passes the tapped view
 * to onViewClicked, where the id decides between dismissing and reporting the selection.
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

public class Coupondialog_ViewBinding implements Unbinder {
  private Coupondialog target;

  private View cancelClickable;
  private View okClickable;
  private View closeClickable;

  public Coupondialog_ViewBinding(Coupondialog target) {
    // The decor view is searched, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public Coupondialog_ViewBinding(final Coupondialog target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, naming the field in the message.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickable = view;
    // The debounced listener lets one click through and drops further clicks that come before the
    // next frame.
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
    // close is bound only for its click, so it gets no field in the dialog.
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
    Coupondialog target = this.target;
    // target is nulled first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.cancel = null;
    target.ok = null;
    target.smart = null;

    cancelClickable.setOnClickListener(null);
    cancelClickable = null;
    okClickable.setOnClickListener(null);
    okClickable = null;
    closeClickable.setOnClickListener(null);
    closeClickable = null;
  }
}
