/*
 * Looks up the views an AutomaticActivity needs by id, stores them in its fields, and sends clicks
 * on the check box and the button through debounced listeners to the activity's onViewClicked.
 * Every lookup is required, so the constructor must run after the layout is set and fails if an id
 * is missing. unbind clears the fields, detaches both listeners and can run only once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class AutomaticActivity_ViewBinding implements Unbinder {
  private AutomaticActivity target;

  /**
   * Held only so unbind can later remove the click listener; the check box and the button are the
   * only views given listeners.
   */
  private View checkView;

  private View buttonView;

  /**
   * Uses the window's decor view as the search root, so the ids are found anywhere in the
   * activity's layout.
   */
  public AutomaticActivity_ViewBinding(AutomaticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutomaticActivity_ViewBinding(final AutomaticActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onViewClicked'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", CheckBox.class);
    checkView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it re-enables
    // on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AutomaticActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.check = null;
    target.button = null;
    target.smart = null;

    checkView.setOnClickListener(null);
    checkView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
