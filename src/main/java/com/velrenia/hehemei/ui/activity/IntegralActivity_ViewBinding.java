/*
 * Connects IntegralActivity's fields to the views in its layout. It also routes clicks on the
 * tvscreen, withdraw and send views to the activity's onViewClicked, and unbind undoes both. The
 * one-argument constructor looks views up under the window's decor view, and the two-argument one
 * accepts any root view. Every lookup is required, so a layout without one of these ids fails at
 * bind time, and the quoted description appears in the exception message.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * These clickable views are held only so unbind can clear their listeners. Withdraw and send
   * have no matching field on the activity.
   */
  private View viewTvscreen;
  private View viewWithdraw;
  private View viewSend;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvscreen, "field 'tvscreen' and method 'onViewClicked'");
    target.tvscreen = Utils.castView(view, R.id.tvscreen, "field 'tvscreen'", TextView.class);
    viewTvscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // Withdraw is bound only for its click. The listener is set, but no field of the activity is
    // assigned.
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second call to unbind fails here rather than nulling the fields again. Clearing target
    // first marks the binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.integral = null;
    target.tvscreen = null;
    target.recycle = null;
    target.view = null;
    target.smart = null;

    // Dropping the listeners releases the anonymous classes, which hold the activity through
    // target.
    viewTvscreen.setOnClickListener(null);
    viewTvscreen = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
