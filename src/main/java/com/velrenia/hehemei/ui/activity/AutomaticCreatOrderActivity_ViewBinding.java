/*
 * Binds AutomaticCreatOrderActivity's view fields to the views with matching ids. Clicks on the
 * address card, the courier row and the order button go to its onViewClicked, which tells them
 * apart by view id. Every lookup is required, so a layout missing any of these ids fails in the
 * constructor rather than leaving a null field. unbind nulls the fields, detaches the three
 * listeners and may be called only once.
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

public class AutomaticCreatOrderActivity_ViewBinding implements Unbinder {
  private AutomaticCreatOrderActivity target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners; the other
   * bound views need no such reference.
   */
  private View addShipView;

  private View kuaidiLineView;

  private View buttonView;

  public AutomaticCreatOrderActivity_ViewBinding(AutomaticCreatOrderActivity target) {
    // Searches from the decor view, which must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public AutomaticCreatOrderActivity_ViewBinding(final AutomaticCreatOrderActivity target,
      View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consigneeName, "field 'consigneeName'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consigneePhone, "field 'consigneePhone'", TextView.class);
    target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consigneeAddress, "field 'consigneeAddress'", TextView.class);
    target.ship = Utils.findRequiredViewAsType(source, R.id.ship, "field 'ship'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addShip, "field 'addShip' and method 'onViewClicked'");
    target.addShip = Utils.castView(view, R.id.addShip, "field 'addShip'", RelativeLayout.class);
    addShipView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it re-enables
    // on the next main-thread pass, so a fast double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaidiLine, "field 'kuaidiLine' and method 'onViewClicked'");
    target.kuaidiLine = Utils.castView(view, R.id.kuaidiLine, "field 'kuaidiLine'", LinearLayout.class);
    kuaidiLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guize = Utils.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    buttonView = view;
    // The order button gets the same debounced dispatch; its handler starts the order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutomaticCreatOrderActivity target = this.target;
    // Fails on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.consigneeName = null;
    target.consigneePhone = null;
    target.consigneeAddress = null;
    target.ship = null;
    target.addShip = null;
    target.kuaidiLine = null;
    target.guize = null;
    target.recycle = null;
    target.button = null;

    // Each listener is removed before its reference is dropped, since the stored view is the only
    // handle left to it.
    addShipView.setOnClickListener(null);
    addShipView = null;
    kuaidiLineView.setOnClickListener(null);
    kuaidiLineView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
