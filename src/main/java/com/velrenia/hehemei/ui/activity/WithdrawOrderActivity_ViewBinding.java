/*
 * Connects WithdrawOrderActivity's annotated fields to views in its layout and routes clicks on
 * tvscreen to onViewClicked; unbind undoes both. Each lookup is required, so a missing id fails
 * during construction with the quoted field name in the message.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class WithdrawOrderActivity_ViewBinding implements Unbinder {
  private WithdrawOrderActivity target;

  /**
   * Keeps the tvscreen view so unbind can still remove its click listener after the activity's
   * fields are cleared.
   */
  private View view7f080465;

  public WithdrawOrderActivity_ViewBinding(WithdrawOrderActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawOrderActivity_ViewBinding(final WithdrawOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // tvscreen is found once as a plain view, so the same instance serves both the field cast and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tvscreen, "field 'tvscreen' and method 'onViewClicked'");
    target.tvscreen = Utils.castView(view, R.id.tvscreen, "field 'tvscreen'", TextView.class);
    view7f080465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    WithdrawOrderActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvscreen = null;
    target.recycle = null;
    target.smart = null;
    target.view = null;

    view7f080465.setOnClickListener(null);
    view7f080465 = null;
  }
}
