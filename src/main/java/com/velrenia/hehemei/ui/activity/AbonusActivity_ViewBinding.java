/*
 * Binds AbonusActivity's view fields by looking up each id under a root view, and routes clicks on
 * past and rule to onViewClicked through debouncing listeners. The one-argument constructor uses
 * the window's decor view as that root. unbind nulls every field, detaches both listeners and may
 * run only once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.view.TextAloneView;

public class AbonusActivity_ViewBinding implements Unbinder {
  private AbonusActivity target;

  /**
   * Keeps the past view so unbind can remove its click listener after the field itself is cleared.
   */
  private View view2131231484;

  private View view2131231592;

  public AbonusActivity_ViewBinding(AbonusActivity target) {
    // Binding against the decor view only works once the activity's content view has been set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AbonusActivity_ViewBinding(final AbonusActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textalone = Utils.findRequiredViewAsType(source, R.id.textalone, "field 'textalone'", TextAloneView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // The view is looked up as a plain View first so the listener can be attached to it after
    // castView checks its type.
    view = Utils.findRequiredView(source, R.id.past, "field 'past' and method 'onViewClicked'");
    target.past = Utils.castView(view, R.id.past, "field 'past'", TextView.class);
    view2131231484 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
    view2131231592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
  }

  @Override
  public void unbind() {
    AbonusActivity target = this.target;
    // The cleared target marks the binding as spent, so a second call throws instead of unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.textalone = null;
    target.money = null;
    target.past = null;
    target.rule = null;
    target.name = null;
    target.times = null;

    // Clearing the listeners drops their reference to the activity held by the anonymous click
    // handlers.
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
    view2131231592.setOnClickListener(null);
    view2131231592 = null;
  }
}
