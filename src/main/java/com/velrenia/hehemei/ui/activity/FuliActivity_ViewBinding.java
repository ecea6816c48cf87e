/*
 * Fills the welfare screen's fifteen view fields from a view tree, by default the window's decor
 * view. Taps on the past and rule texts both go to one onViewClicked method, which tells them
 * apart by view id. Each required lookup fails with the field's description if its id is missing
 * from the layout. unbind clears every field and removes both listeners, and it may run only once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.view.TextAloneView;

public class FuliActivity_ViewBinding implements Unbinder {
  private FuliActivity target;

  /**
   * The past and rule views are kept separately so unbind can remove the listeners from the exact
   * views they were set on.
   */
  private View pastClickView;

  private View ruleClickView;

  @UiThread
  public FuliActivity_ViewBinding(FuliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuliActivity_ViewBinding(final FuliActivity target, View source) {
    this.target = target;

    target.textalone = Utils.findRequiredViewAsType(source, R.id.textalone, "field 'textalone'", TextAloneView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // Looked up untyped once and then cast, because the same view fills the field and also
    // receives the listener.
    View view = Utils.findRequiredView(source, R.id.past, "field 'past' and method 'onViewClicked'");
    target.past = Utils.castView(view, R.id.past, "field 'past'", TextView.class);
    pastClickView = view;
    // Debounced listener, so repeated quick taps are filtered. The tapped view is passed through
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view variable is reused for the rule lookup; ruleClickView keeps its own reference to
    // it.
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
    ruleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ruweistatus = Utils.findRequiredViewAsType(source, R.id.ruweistatus, "field 'ruweistatus'", TextView.class);
    target.ruweitimes = Utils.findRequiredViewAsType(source, R.id.ruweitimes, "field 'ruweitimes'", TextView.class);
    target.myruweiLine = Utils.findRequiredViewAsType(source, R.id.myruweiLine, "field 'myruweiLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuliActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textalone = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.money = null;
    target.past = null;
    target.rule = null;
    target.recycle = null;
    target.radiogroup = null;
    target.times = null;
    target.smart = null;
    target.titlebar = null;
    target.ruweistatus = null;
    target.ruweitimes = null;
    target.myruweiLine = null;

    // Listeners are removed through the stored views, because the matching fields were set to null
    // just above.
    pastClickView.setOnClickListener(null);
    pastClickView = null;
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
  }
}
