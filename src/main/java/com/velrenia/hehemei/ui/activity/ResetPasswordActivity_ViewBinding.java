/*
 * Attaches ResetPasswordActivity's four view fields and its button handler to a view tree, then
 * releases them on unbind. The button has no field on the activity, so its view is kept only here,
 * where unbind can find it to remove the listener.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view2131231565;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the decor view, so the activity's layout must be set before this runs, or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ypwd = Utils.findRequiredViewAsType(source, R.id.ypwd, "field 'ypwd'", EditText.class);
    target.npwd1 = Utils.findRequiredViewAsType(source, R.id.npwd1, "field 'npwd1'", EditText.class);
    target.npwd2 = Utils.findRequiredViewAsType(source, R.id.npwd2, "field 'npwd2'", EditText.class);
    // Throws if register_btn is absent. The view is held only in view2131231565, for unbind.
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onViewClicked'");
    view2131231565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onViewClicked takes no argument, so the clicked view p0 is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ypwd = null;
    target.npwd1 = null;
    target.npwd2 = null;

    // Removing the listener drops its reference to the activity, which it holds through target.
    view2131231565.setOnClickListener(null);
    view2131231565 = null;
  }
}
