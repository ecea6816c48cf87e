/*
 * Connects VideoHisrtoryActivity's annotated fields to views looked up by id under a root view,
 * and routes clicks on the select-all row and the delete button to onViewClicked. The constructor
 * must run after the layout is set, because it finds every view during construction. unbind
 * reverses this: it nulls the fields and detaches both listeners.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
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

public class VideoHisrtoryActivity_ViewBinding implements Unbinder {
  private VideoHisrtoryActivity target;

  /**
   * Keeps the select-all row view so unbind can remove its click listener.
   */
  private View view7f0800e7;

  private View view7f0800a9;

  @UiThread
  public VideoHisrtoryActivity_ViewBinding(VideoHisrtoryActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoHisrtoryActivity_ViewBinding(final VideoHisrtoryActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or has the
    // wrong view type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.checkall = Utils.findRequiredViewAsType(source, R.id.checkall, "field 'checkall'", CheckBox.class);
    target.textviewall = Utils.findRequiredViewAsType(source, R.id.textviewall, "field 'textviewall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkline, "field 'checkline' and method 'onViewClicked'");
    target.checkline = Utils.castView(view, R.id.checkline, "field 'checkline'", RelativeLayout.class);
    view7f0800e7 = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // finished, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom_line = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottom_line'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHisrtoryActivity target = this.target;
    // A second unbind call fails, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.smart = null;
    target.checkall = null;
    target.textviewall = null;
    target.checkline = null;
    target.bottom_line = null;
    target.btn = null;
    target.recycle = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
  }
}
