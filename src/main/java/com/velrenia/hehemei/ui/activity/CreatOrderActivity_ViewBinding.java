/*
 * Binds the order-confirmation views of CreatOrderActivity from a root view: shipping choices,
 * pickup and address rows, coupon, invoice, points and balance payment rows, totals and the submit
 * button. Twelve views get a debouncing click listener that passes the tapped view to the same
 * target.onViewClicked(View), so the activity tells them apart by id. unbind nulls the bound
 * fields, then detaches and drops each click listener. It throws if the bindings were already
 * cleared.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class CreatOrderActivity_ViewBinding implements Unbinder {
  private CreatOrderActivity target;

  /**
   * Click sources are kept apart from the target's fields so that unbind can remove their
   * listeners after those fields are nulled.
   */
  private View viewKuaidi;
  private View viewBalancePay;
  private View viewBtn;
  private View viewCheckLine;
  private View viewChongzhi;
  private View viewCoupon;
  private View viewIntegralPay;
  private View viewInvoiceLine;
  private View viewZiti;
  private View viewZitiAddressLine;
  private View viewAddShip;
  private View viewShip;

  @UiThread
  public CreatOrderActivity_ViewBinding(CreatOrderActivity target) {
    // With only the activity, its window's decor view is the search root, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatOrderActivity_ViewBinding(final CreatOrderActivity target, View source) {
    // target is kept so unbind can clear it; the final parameter lets the anonymous listeners call
    // it.
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it once, castView types it for the
    // field, and the same object receives the listener.
    View view;
    // findRequiredView throws if the id is missing from the layout, and its description string
    // names the field and method in that error, so every id bound here must exist in the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.addShip, "field 'addShip' and method 'onViewClicked'");
    target.addShip = Utils.castView(view, R.id.addShip, "field 'addShip'", RelativeLayout.class);
    viewAddShip = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until a runnable posted
    // to the main thread re-enables clicks, which keeps a double tap from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, passed through so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are found and cast in one step by findRequiredViewAsType.
    target.zTaddress = Utils.findRequiredViewAsType(source, R.id.zTaddress, "field 'zTaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zitiAddressLine, "field 'zitiAddressLine' and method 'onViewClicked'");
    target.zitiAddressLine = Utils.castView(view, R.id.zitiAddressLine, "field 'zitiAddressLine'", LinearLayout.class);
    viewZitiAddressLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // view1 and view2 are typed only as View, so any view class with these ids is accepted.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
    // kuaidi, ziti and ship are three separate clickable rows, each routed to the same handler.
    view = Utils.findRequiredView(source, R.id.kuaidi, "field 'kuaidi' and method 'onViewClicked'");
    target.kuaidi = Utils.castView(view, R.id.kuaidi, "field 'kuaidi'", LinearLayout.class);
    viewKuaidi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
    view = Utils.findRequiredView(source, R.id.ziti, "field 'ziti' and method 'onViewClicked'");
    target.ziti = Utils.castView(view, R.id.ziti, "field 'ziti'", LinearLayout.class);
    viewZiti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ship, "field 'ship' and method 'onViewClicked'");
    target.ship = Utils.castView(view, R.id.ship, "field 'ship'", LinearLayout.class);
    viewShip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totleamount = Utils.findRequiredViewAsType(source, R.id.totleamount, "field 'totleamount'", TextView.class);
    // The submit button is bound as a TextView, so its layout view must be a TextView or a
    // subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkLine is the clickable row, while check, bound next, is a separate CheckBox field; the
    // row and the box are distinct views.
    view = Utils.findRequiredView(source, R.id.checkLine, "field 'checkLine' and method 'onViewClicked'");
    target.checkLine = Utils.castView(view, R.id.checkLine, "field 'checkLine'", RelativeLayout.class);
    viewCheckLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.invoice = Utils.findRequiredViewAsType(source, R.id.invoice, "field 'invoice'", TextView.class);
    // invoiceLine is the clickable row, while invoice is a TextView field bound just before it.
    view = Utils.findRequiredView(source, R.id.invoiceLine, "field 'invoiceLine' and method 'onViewClicked'");
    target.invoiceLine = Utils.castView(view, R.id.invoiceLine, "field 'invoiceLine'", RelativeLayout.class);
    viewInvoiceLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coupon row is clickable; goodsCoupon, bound after it, is a TextView field.
    view = Utils.findRequiredView(source, R.id.coupon, "field 'coupon' and method 'onViewClicked'");
    target.coupon = Utils.castView(view, R.id.coupon, "field 'coupon'", RelativeLayout.class);
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to titlebar the views are plain fields with no click handling: price, freight,
    // consignee details, point fields, shipping inputs and the store switch.
    target.goodsCoupon = Utils.findRequiredViewAsType(source, R.id.goodsCoupon, "field 'goodsCoupon'", TextView.class);
    target.pointLine = Utils.findRequiredViewAsType(source, R.id.pointLine, "field 'pointLine'", RelativeLayout.class);
    target.edpoint = Utils.findRequiredViewAsType(source, R.id.edpoint, "field 'edpoint'", EditText.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsFreight = Utils.findRequiredViewAsType(source, R.id.goodsFreight, "field 'goodsFreight'", TextView.class);
    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consigneeName, "field 'consigneeName'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consigneePhone, "field 'consigneePhone'", TextView.class);
    target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consigneeAddress, "field 'consigneeAddress'", TextView.class);
    target.pointUse = Utils.findRequiredViewAsType(source, R.id.pointUse, "field 'pointUse'", TextView.class);
    target.pointBalance = Utils.findRequiredViewAsType(source, R.id.pointBalance, "field 'pointBalance'", TextView.class);
    target.kuaidiLine = Utils.findRequiredViewAsType(source, R.id.kuaidiLine, "field 'kuaidiLine'", LinearLayout.class);
    target.zitiInput = Utils.findRequiredViewAsType(source, R.id.zitiInput, "field 'zitiInput'", LinearLayout.class);
    target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", EditText.class);
    target.editmobile = Utils.findRequiredViewAsType(source, R.id.editmobile, "field 'editmobile'", EditText.class);
    target.storeSwitch = Utils.findRequiredViewAsType(source, R.id.storeSwitch, "field 'storeSwitch'", RelativeLayout.class);
    target.zTname = Utils.findRequiredViewAsType(source, R.id.zTname, "field 'zTname'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The balance and integral payment rows are clickable RelativeLayouts, while balancecheck and
    // integralcheck below are separate CheckBox fields.
    view = Utils.findRequiredView(source, R.id.balancePay, "field 'balancePay' and method 'onViewClicked'");
    target.balancePay = Utils.castView(view, R.id.balancePay, "field 'balancePay'", RelativeLayout.class);
    viewBalancePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.canUsebalance = Utils.findRequiredViewAsType(source, R.id.canUsebalance, "field 'canUsebalance'", TextView.class);
    // integralPay follows the balancePay pattern: a RelativeLayout field that is also a click
    // source.
    view = Utils.findRequiredView(source, R.id.integralPay, "field 'integralPay' and method 'onViewClicked'");
    target.integralPay = Utils.castView(view, R.id.integralPay, "field 'integralPay'", RelativeLayout.class);
    viewIntegralPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.canUseIntegral = Utils.findRequiredViewAsType(source, R.id.canUseIntegral, "field 'canUseIntegral'", TextView.class);
    target.balancecheck = Utils.findRequiredViewAsType(source, R.id.balancecheck, "field 'balancecheck'", CheckBox.class);
    target.integralcheck = Utils.findRequiredViewAsType(source, R.id.integralcheck, "field 'integralcheck'", CheckBox.class);
    // chongzhi has no field on the activity and is bound only for its click, so viewChongzhi is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.chongzhi, "method 'onViewClicked'");
    viewChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatOrderActivity target = this.target;
    // A null target means unbind already ran; nulling it next makes any later call throw the same
    // way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, including the clickable ones, which are still
    // reachable through the view fields below.
    target.addShip = null;
    target.zTaddress = null;
    target.zitiAddressLine = null;
    target.edittext = null;
    target.recycle = null;
    target.view1 = null;
    target.kuaidi = null;
    target.view2 = null;
    target.ziti = null;
    target.ship = null;
    target.totleamount = null;
    target.btn = null;
    target.checkLine = null;
    target.check = null;
    target.invoice = null;
    target.invoiceLine = null;
    target.coupon = null;
    target.goodsCoupon = null;
    target.pointLine = null;
    target.edpoint = null;
    target.goodsPrice = null;
    target.goodsFreight = null;
    target.consigneeName = null;
    target.consigneePhone = null;
    target.consigneeAddress = null;
    target.pointUse = null;
    target.pointBalance = null;
    target.kuaidiLine = null;
    target.zitiInput = null;
    target.editname = null;
    target.editmobile = null;
    target.storeSwitch = null;
    target.zTname = null;
    target.titlebar = null;
    target.balancePay = null;
    target.canUsebalance = null;
    target.integralPay = null;
    target.canUseIntegral = null;
    target.balancecheck = null;
    target.integralcheck = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    viewKuaidi.setOnClickListener(null);
    viewKuaidi = null;
    viewBalancePay.setOnClickListener(null);
    viewBalancePay = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewCheckLine.setOnClickListener(null);
    viewCheckLine = null;
    viewChongzhi.setOnClickListener(null);
    viewChongzhi = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewIntegralPay.setOnClickListener(null);
    viewIntegralPay = null;
    viewInvoiceLine.setOnClickListener(null);
    viewInvoiceLine = null;
    viewZiti.setOnClickListener(null);
    viewZiti = null;
    viewZitiAddressLine.setOnClickListener(null);
    viewZitiAddressLine = null;
    viewAddShip.setOnClickListener(null);
    viewAddShip = null;
    viewShip.setOnClickListener(null);
    viewShip = null;
  }
}
