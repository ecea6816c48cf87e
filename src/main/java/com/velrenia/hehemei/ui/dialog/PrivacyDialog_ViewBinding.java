/*
 * Connects the privacy dialog's text and its two buttons to their fields when it is built. It
 * keeps each button view so that unbind can later clear both the fields and the click listeners,
 * and a binding can be unbound only once.
 */
package com.velrenia.hehemei.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

/**
 * Binds PrivacyDialog's views and wires both buttons to onViewClicked through a debouncing
 * listener, which drops rapid repeat clicks.
 */
public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  /**
   * Kept so unbind can still reach the views after the fields in target are nulled.
   */
  private View disagreeClickable;
  private View agreeClickable;

  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    // Looks views up in the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    // A missing view throws at once, and the quoted description names the field in the message.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view;
    // Each button is looked up once as a plain View and then cast, because the same view serves
    // both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.disagree, "field 'disagree' and method 'onViewClicked'");
    target.disagree = Utils.castView(view, R.id.disagree, "field 'disagree'", TextView.class);
    disagreeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    agreeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyDialog target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.disagree = null;
    target.agree = null;

    // Removing the listeners matters because the anonymous handlers hold target, and the views
    // would otherwise keep the dialog reachable.
    disagreeClickable.setOnClickListener(null);
    disagreeClickable = null;
    agreeClickable.setOnClickListener(null);
    agreeClickable = null;
  }
}
