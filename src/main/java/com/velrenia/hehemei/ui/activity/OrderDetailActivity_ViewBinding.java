/*
 * Binds the order detail screen's layout views to fields of an OrderDetailActivity and sends
 * clicks from eight of them to the activity's single onViewClicked method, then undoes all of it
 * in unbind. The constructor looks up each view by resource id under a root view and casts it to
 * the field's declared type. For each clickable view it also keeps the View in a private field so
 * unbind can detach its listener later. The target reference is the shared state: the constructor
 * sets it and unbind clears it first, so construct once after the layout is in place and unbind
 * once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the guard that rejects a second unbind
   * call.
   */
  private OrderDetailActivity target;

  /**
   * Each of the eight View fields holds one clickable view, kept only so unbind can remove its
   * listener; in declaration order they pair with copy, invite, shouHuo, evaluation, kuaidiLine,
   * ordercancle, taxLine and pay, as the assignments in the constructor show.
   */
  private View view7f08010d;

  private View view7f0801db;

  private View view7f0803a5;

  private View view7f080164;

  private View view7f08020d;

  private View view7f0802e4;

  private View view7f0803f3;

  private View view7f0802ff;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set or
   * every required lookup fails.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or view of the wrong class makes the lookup throw, and the quoted description
   * ends up in that error message, so a layout change that drops one of these ids breaks
   * construction, not a later access.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views that are only displayed are found and cast in one call and need no cleanup beyond
    // nulling the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.zTname = Utils.findRequiredViewAsType(source, R.id.zTname, "field 'zTname'", TextView.class);
    target.zTaddress = Utils.findRequiredViewAsType(source, R.id.zTaddress, "field 'zTaddress'", TextView.class);
    target.zTshouhuo = Utils.findRequiredViewAsType(source, R.id.zTshouhuo, "field 'zTshouhuo'", TextView.class);
    target.zT = Utils.findRequiredViewAsType(source, R.id.zT, "field 'zT'", LinearLayout.class);
    target.kDname = Utils.findRequiredViewAsType(source, R.id.kDname, "field 'kDname'", TextView.class);
    target.kDaddress = Utils.findRequiredViewAsType(source, R.id.kDaddress, "field 'kDaddress'", TextView.class);
    target.kD = Utils.findRequiredViewAsType(source, R.id.kD, "field 'kD'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    // Clickable views are first found as plain Views so the same reference can be cast into the
    // activity field and also stored here for listener removal.
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    view7f08010d = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending, so a quick double tap on any of these views reaches the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged; since all eight views share this handler,
        // onViewClicked has to tell them apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.orderDate, "field 'orderDate'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsFreight = Utils.findRequiredViewAsType(source, R.id.goodsFreight, "field 'goodsFreight'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    // Same pattern as copy: cast into the field, stored for cleanup, clicks forwarded to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ordercancle, "field 'ordercancle' and method 'onViewClicked'");
    target.ordercancle = Utils.castView(view, R.id.ordercancle, "field 'ordercancle'", TextView.class);
    view7f0802e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouHuo, "field 'shouHuo' and method 'onViewClicked'");
    target.shouHuo = Utils.castView(view, R.id.shouHuo, "field 'shouHuo'", TextView.class);
    view7f0803a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation, "field 'evaluation' and method 'onViewClicked'");
    target.evaluation = Utils.castView(view, R.id.evaluation, "field 'evaluation'", TextView.class);
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    view7f0802ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.pinNUms = Utils.findRequiredViewAsType(source, R.id.pinNUms, "field 'pinNUms'", TextView.class);
    target.thcode = Utils.findRequiredViewAsType(source, R.id.thcode, "field 'thcode'", TextView.class);
    target.recyclehead = Utils.findRequiredViewAsType(source, R.id.recyclehead, "field 'recyclehead'", RecyclerView.class);
    // Clickable like the others and wired to the same handler; the invite view is bound after the
    // non-clickable recyclehead.
    view = Utils.findRequiredView(source, R.id.invite, "field 'invite' and method 'onViewClicked'");
    target.invite = Utils.castView(view, R.id.invite, "field 'invite'", TextView.class);
    view7f0801db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pinline = Utils.findRequiredViewAsType(source, R.id.pinline, "field 'pinline'", LinearLayout.class);
    target.tvTaxname = Utils.findRequiredViewAsType(source, R.id.tv_taxname, "field 'tvTaxname'", TextView.class);
    target.tvTaxcode = Utils.findRequiredViewAsType(source, R.id.tv_taxcode, "field 'tvTaxcode'", TextView.class);
    // A LinearLayout container is made clickable here, not a TextView, so the whole row forwards
    // its clicks.
    view = Utils.findRequiredView(source, R.id.taxLine, "field 'taxLine' and method 'onViewClicked'");
    target.taxLine = Utils.castView(view, R.id.taxLine, "field 'taxLine'", LinearLayout.class);
    view7f0803f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.couponLine = Utils.findRequiredViewAsType(source, R.id.couponLine, "field 'couponLine'", RelativeLayout.class);
    target.integralLine = Utils.findRequiredViewAsType(source, R.id.integralLine, "field 'integralLine'", RelativeLayout.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.payWay, "field 'payWay'", TextView.class);
    target.payWayLine = Utils.findRequiredViewAsType(source, R.id.payWayLine, "field 'payWayLine'", RelativeLayout.class);
    target.payDate = Utils.findRequiredViewAsType(source, R.id.payDate, "field 'payDate'", TextView.class);
    target.payDateLine = Utils.findRequiredViewAsType(source, R.id.payDateLine, "field 'payDateLine'", RelativeLayout.class);
    target.pinStatus = Utils.findRequiredViewAsType(source, R.id.pinStatus, "field 'pinStatus'", TextView.class);
    // Also a whole-row container, cast as RelativeLayout; the layout must declare it with that
    // class or the cast fails.
    view = Utils.findRequiredView(source, R.id.kuaidiLine, "field 'kuaidiLine' and method 'onViewClicked'");
    target.kuaidiLine = Utils.castView(view, R.id.kuaidiLine, "field 'kuaidiLine'", RelativeLayout.class);
    view7f08020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.kuaidiname = Utils.findRequiredViewAsType(source, R.id.kuaidiname, "field 'kuaidiname'", TextView.class);
    target.kuaidinum = Utils.findRequiredViewAsType(source, R.id.kuaidinum, "field 'kuaidinum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be nulled before the cleanup below still uses the
    // activity.
    OrderDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity is null, so code running after unbind
    // must not touch them.
    target.titlebar = null;
    target.zTname = null;
    target.zTaddress = null;
    target.zTshouhuo = null;
    target.zT = null;
    target.kDname = null;
    target.kDaddress = null;
    target.kD = null;
    target.recycle = null;
    target.orderId = null;
    target.copy = null;
    target.orderDate = null;
    target.goodsPrice = null;
    target.goodsFreight = null;
    target.coupon = null;
    target.integral = null;
    target.orderPrice = null;
    target.ordercancle = null;
    target.shouHuo = null;
    target.evaluation = null;
    target.pay = null;
    target.status = null;
    target.pinNUms = null;
    target.thcode = null;
    target.recyclehead = null;
    target.invite = null;
    target.pinline = null;
    target.tvTaxname = null;
    target.tvTaxcode = null;
    target.taxLine = null;
    target.couponLine = null;
    target.integralLine = null;
    target.payWay = null;
    target.payWayLine = null;
    target.payDate = null;
    target.payDateLine = null;
    target.pinStatus = null;
    target.kuaidiLine = null;
    target.kuaidiname = null;
    target.kuaidinum = null;

    // Each anonymous listener captures the activity, so removing it from its view drops that
    // reference along with the stored View.
    view7f08010d.setOnClickListener(null);
    view7f08010d = null;
    view7f0802e4.setOnClickListener(null);
    view7f0802e4 = null;
    view7f0803a5.setOnClickListener(null);
    view7f0803a5 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f0802ff.setOnClickListener(null);
    view7f0802ff = null;
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
    view7f0803f3.setOnClickListener(null);
    view7f0803f3 = null;
    view7f08020d.setOnClickListener(null);
    view7f08020d = null;
  }
}
