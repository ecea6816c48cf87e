/*
 * Wires RegisterActivity's view fields and click handlers to a view tree and later undoes that
 * wiring. The constructor looks up each required view under source and stores it on the activity.
 * For five of those views it also keeps the view in a field here and attaches a debouncing
 * listener that passes the clicked view to the activity's onViewClicked. unbind clears the
 * activity's fields and detaches those five listeners; it can succeed only once per binding,
 * because it nulls target and throws on any later call.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the four view fields below follow
   * the same pattern.
   */
  private View view2131230896;

  private View view2131230841;

  private View view2131231565;

  private View view2131230818;

  private View view2131230819;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set, or the
   * required lookups throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from source. The typed lookups and castView
   * also throw if the view is not of the stated class, and the quoted string names the field in
   * that error.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup is held here so it can be cast into the
    // activity field, saved for unbind and given a listener.
    View view;
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onViewClicked'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", TextView.class);
    view2131230896 = view;
    // All five listeners call the same onViewClicked, so the activity tells the buttons apart by
    // the view it receives; the debouncing listener keeps a rapid repeat tap from reaching it
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineLogin = Utils.findRequiredViewAsType(source, R.id.line_login, "field 'lineLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.logintitle = Utils.findRequiredViewAsType(source, R.id.logintitle, "field 'logintitle'", RelativeLayout.class);
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_invite, "field 'editConfirmPassword'", EditText.class);
    target.editInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_invitecode, "field 'editInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    view2131231565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.agreeLine = Utils.findRequiredViewAsType(source, R.id.agreeLine, "field 'agreeLine'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agree2, "field 'agree2' and method 'onViewClicked'");
    target.agree2 = Utils.castView(view, R.id.agree2, "field 'agree2'", TextView.class);
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied before this.target is cleared, so the fields below can still be nulled
    // after the reset.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once unbinding is done.
    target.editAccount = null;
    target.editCode = null;
    target.editPassword = null;
    target.btn_code = null;
    target.lineLogin = null;
    target.back = null;
    target.title = null;
    target.logintitle = null;
    target.editConfirmPassword = null;
    target.editInviteCode = null;
    target.registerBtn = null;
    target.agree = null;
    target.content = null;
    target.agreeLine = null;
    target.checkbox = null;
    target.agree2 = null;

    // Removing each listener releases the anonymous listener, which holds the activity through
    // target; the stored view fields exist only for this step.
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131231565.setOnClickListener(null);
    view2131231565 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
  }
}
