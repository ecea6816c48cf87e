/*
 * The constructor finds each of the three TextViews in source, puts it in the dialog's matching
 * field and gives it a listener that hands the tapped view to the dialog's onViewClicked. unbind
 * undoes both steps and may run only once.
 */
package com.velrenia.hehemei.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

/**
 * Binds Sharedialog's share choices and cancel button and routes their debounced clicks to
 * onViewClicked.
 */
public class Sharedialog_ViewBinding implements Unbinder {
  private Sharedialog target;

  /**
   * Each clickable view is kept here as well as in the dialog's field, so unbind can still remove
   * its listener after it has nulled the dialog's fields.
   */
  private View wechatClickable;
  private View momentsClickable;
  private View cancelClickable;

  public Sharedialog_ViewBinding(Sharedialog target) {
    // Looks views up in the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Sharedialog_ViewBinding(final Sharedialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, findRequiredView throws, and the message uses this
    // description to name the field and method that failed.
    view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onViewClicked'");
    target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", TextView.class);
    wechatClickable = view;
    // ButterKnife's debouncing listener drops a click that comes before the main thread has
    // handled the one before it, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moments, "field 'moments' and method 'onViewClicked'");
    target.moments = Utils.castView(view, R.id.moments, "field 'moments'", TextView.class);
    momentsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Sharedialog target = this.target;
    // The null target marks bindings that are already cleared, so a second unbind throws here
    // instead of running on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechat = null;
    target.moments = null;
    target.cancel = null;

    // Removing the listeners drops each view's reference, held through the listener, to the
    // dialog.
    wechatClickable.setOnClickListener(null);
    wechatClickable = null;
    momentsClickable.setOnClickListener(null);
    momentsClickable = null;
    cancelClickable.setOnClickListener(null);
    cancelClickable = null;
  }
}
