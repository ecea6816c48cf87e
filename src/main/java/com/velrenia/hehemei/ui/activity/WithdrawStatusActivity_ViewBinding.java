/*
 * Binds WithdrawStatusActivity's single titlebar field to its layout view, failing during
 * construction if the id is missing, and clears that field on unbind.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class WithdrawStatusActivity_ViewBinding implements Unbinder {
  private WithdrawStatusActivity target;

  public WithdrawStatusActivity_ViewBinding(WithdrawStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawStatusActivity_ViewBinding(WithdrawStatusActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    WithdrawStatusActivity target = this.target;
    // Stops a second unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
