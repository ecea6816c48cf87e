/*
 * Attaches WithDrawIntegralActivity's annotated fields to the views of its layout and sends taps
 * on bankselect and btn to onViewClicked. Both click listeners are DebouncingOnClickListener
 * instances, which filter out repeated taps arriving in quick succession. unbind clears every
 * field and listener, after which this binding cannot be used again.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class WithDrawIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; setting it to null marks the bindings as cleared.
   */
  private WithDrawIntegralActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View bankselectView;

  private View btnView;

  public WithDrawIntegralActivity_ViewBinding(WithDrawIntegralActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawIntegralActivity_ViewBinding(final WithDrawIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.low = Utils.findRequiredViewAsType(source, R.id.low, "field 'low'", TextView.class);
    // The view is fetched untyped first, because it is needed both for the typed field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.bankselect, "field 'bankselect' and method 'onViewClicked'");
    target.bankselect = Utils.castView(view, R.id.bankselect, "field 'bankselect'", LinearLayout.class);
    bankselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.overstep = Utils.findRequiredViewAsType(source, R.id.overstep, "field 'overstep'", TextView.class);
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
  public void unbind() {
    WithDrawIntegralActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.bank = null;
    target.low = null;
    target.bankselect = null;
    target.edit = null;
    target.balance = null;
    target.overstep = null;
    target.btn = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    bankselectView.setOnClickListener(null);
    bankselectView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
