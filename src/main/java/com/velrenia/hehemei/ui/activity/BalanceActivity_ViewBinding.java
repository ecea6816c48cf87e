/*
 * Binds BalanceActivity's title bar and balance text by id. It attaches debounced click listeners
 * to six entry views: withdraw, amount details, income details, withdrawal orders, bank card and
 * recharge, each forwarding to the activity's onViewClicked. Those six views are looked up only
 * for their clicks and get no activity field. unbind clears the two fields and all six listeners,
 * and may run only once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * Each of these six references exists only so unbind can detach the listener it was given.
   */
  private View withDarwView;

  private View detailedView;

  private View incomeDetailedView;

  private View withDrawOrderView;

  private View bankView;

  private View rechargeView;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The one-argument form searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    View view;
    // Required lookup: a layout without this id fails here, even though no activity field keeps
    // the view.
    view = Utils.findRequiredView(source, R.id.withDarw, "method 'onViewClicked'");
    withDarwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailed, "method 'onViewClicked'");
    detailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.incomeDetailed, "method 'onViewClicked'");
    incomeDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withDrawOrder, "method 'onViewClicked'");
    withDrawOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank, "method 'onViewClicked'");
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // A repeated unbind fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.balance = null;

    // The listeners are detached one by one; all six views are still non-null here, because only
    // this method clears them.
    withDarwView.setOnClickListener(null);
    withDarwView = null;
    detailedView.setOnClickListener(null);
    detailedView = null;
    incomeDetailedView.setOnClickListener(null);
    incomeDetailedView = null;
    withDrawOrderView.setOnClickListener(null);
    withDrawOrderView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
