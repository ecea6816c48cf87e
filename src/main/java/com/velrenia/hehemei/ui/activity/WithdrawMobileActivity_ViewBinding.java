/*
 * Attaches WithdrawMobileActivity's annotated fields to the views of its layout and sends taps on
 * tvcode and btn to its onClick. Both listeners are DebouncingOnClickListener instances, which
 * filter out repeated taps arriving in quick succession. unbind reverses every step and can run
 * only once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class WithdrawMobileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private WithdrawMobileActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later.
   */
  private View tvcodeView;

  private View btnView;

  public WithdrawMobileActivity_ViewBinding(WithdrawMobileActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawMobileActivity_ViewBinding(final WithdrawMobileActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type makes findRequiredViewAsType throw during binding.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.edmobile = Utils.findRequiredViewAsType(source, R.id.edmobile, "field 'edmobile'", EditText.class);
    target.edcode = Utils.findRequiredViewAsType(source, R.id.edcode, "field 'edcode'", EditText.class);
    // The same view instance fills the tvcode field and receives the listener, which calls onClick
    // with that view.
    view = Utils.findRequiredView(source, R.id.tvcode, "field 'tvcode' and method 'onClick'");
    target.tvcode = Utils.castView(view, R.id.tvcode, "field 'tvcode'", TextView.class);
    tvcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawMobileActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.edmobile = null;
    target.edcode = null;
    target.tvcode = null;
    target.btn = null;

    // Detaching the listeners keeps the views from holding the activity after the fields are
    // cleared.
    tvcodeView.setOnClickListener(null);
    tvcodeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
