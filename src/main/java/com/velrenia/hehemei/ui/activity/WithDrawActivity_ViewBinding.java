/*
 * Binds WithDrawActivity's eight view fields from the layout. Clicks on bankselect and btn go to
 * onViewClicked through DebouncingOnClickListener, which ignores further clicks fired in quick
 * succession. The two clickable views are kept so unbind can detach their listeners after nulling
 * every field. A second unbind throws IllegalStateException.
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

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View bankselectView;

  private View btnView;

  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.low = Utils.findRequiredViewAsType(source, R.id.low, "field 'low'", TextView.class);
    // The uncast View is kept separately so its click listener can be removed later; castView then
    // checks the type for the field.
    view = Utils.findRequiredView(source, R.id.bankselect, "field 'bankselect' and method 'onViewClicked'");
    target.bankselect = Utils.castView(view, R.id.bankselect, "field 'bankselect'", LinearLayout.class);
    bankselectView = view;
    // The clicked view is passed on, and onViewClicked picks its action by switching on the view's
    // id.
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
    WithDrawActivity target = this.target;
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

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // reachable.
    bankselectView.setOnClickListener(null);
    bankselectView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
