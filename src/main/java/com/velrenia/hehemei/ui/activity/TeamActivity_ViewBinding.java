/*
 * Binds TeamActivity's twelve view fields by id under a root view and wires the zhituiRela,
 * jiantuiRela and back views to its onViewClicked method through debouncing listeners. Each of
 * those three clickable views is kept in its own field so unbind can detach its listener after
 * nulling the activity's fields. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.view.CircleImageView;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  /**
   * These views hold click listeners and are kept only so unbind can remove them.
   */
  private View zhituiRelaClick;

  private View jiantuiRelaClick;

  private View backClick;

  public TeamActivity_ViewBinding(TeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.zhitui = Utils.findRequiredViewAsType(source, R.id.zhitui, "field 'zhitui'", TextView.class);
    // view11 and view12 are bound as plain View, so no type cast is checked for them.
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    View view;
    // The view is found without a type first, so the same instance serves both the cast field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.zhituiRela, "field 'zhituiRela' and method 'onViewClicked'");
    target.zhituiRela = Utils.castView(view, R.id.zhituiRela, "field 'zhituiRela'", RelativeLayout.class);
    zhituiRelaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked picks its branch by that view's id.
        target.onViewClicked(p0);
      }
    });
    target.jiantui = Utils.findRequiredViewAsType(source, R.id.jiantui, "field 'jiantui'", TextView.class);
    target.view12 = Utils.findRequiredView(source, R.id.view12, "field 'view12'");
    view = Utils.findRequiredView(source, R.id.jiantuiRela, "field 'jiantuiRela' and method 'onViewClicked'");
    target.jiantuiRela = Utils.castView(view, R.id.jiantuiRela, "field 'jiantuiRela'", RelativeLayout.class);
    jiantuiRelaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // back has a listener but no field in the activity, so only its click view is kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.mobile = null;
    target.zhitui = null;
    target.view11 = null;
    target.zhituiRela = null;
    target.jiantui = null;
    target.view12 = null;
    target.jiantuiRela = null;
    target.line1 = null;
    target.recycle = null;
    target.smart = null;

    // Listeners are removed so that clicks after unbind no longer reach the activity.
    zhituiRelaClick.setOnClickListener(null);
    zhituiRelaClick = null;
    jiantuiRelaClick.setOnClickListener(null);
    jiantuiRelaClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
