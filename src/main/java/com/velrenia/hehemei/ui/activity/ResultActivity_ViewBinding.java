/*
 * Binds ResultActivity's title bar, two text views and two buttons from a view tree. Taps on btn1
 * and btn2 go through debouncing listeners to the activity's onViewClicked, which tells them apart
 * by view id. unbind clears those fields and listeners and can succeed only once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View view2131230890;

  private View view2131230891;

  public ResultActivity_ViewBinding(ResultActivity target) {
    // Uses the decor view, so the layout must already be set; a missing required view throws,
    // naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The view is fetched untyped, then cast to TextView for the field, and kept in view2131230890
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    view2131230891 = view;
    // Same handler as btn1; the activity switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // target is nulled before the fields are cleared, so any later unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.content = null;
    target.price = null;
    target.btn1 = null;
    target.btn2 = null;

    // Detaching the listeners drops their reference to the activity, which they hold through
    // target.
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
  }
}
