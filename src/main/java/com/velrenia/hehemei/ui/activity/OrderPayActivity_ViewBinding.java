/*
 * Binds OrderPayActivity's views and its pay-button click. The constructor looks up each required
 * view in the source view, assigns the activity fields, and wires btn through a
 * DebouncingOnClickListener to onViewClicked. unbind reverses this by nulling the fields and
 * removing the listener.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View btnClickView;

  /**
   * Uses the window's decor view as the root in which the views are looked up.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.orderprice = Utils.findRequiredViewAsType(source, R.id.orderprice, "field 'orderprice'", TextView.class);
    target.orderNums = Utils.findRequiredViewAsType(source, R.id.orderNums, "field 'orderNums'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // btn is found as a plain View first and kept in btnClickView, so unbind can remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.orderprice = null;
    target.orderNums = null;
    target.recycle = null;
    target.btn = null;

    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
