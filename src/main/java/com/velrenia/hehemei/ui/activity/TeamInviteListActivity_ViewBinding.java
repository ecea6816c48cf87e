/*
 * Connects a TeamInviteListActivity to its layout. The constructor finds each required view by id,
 * fills the matching activity field, and routes clicks on the filter label and the search button
 * to onViewClicked. unbind clears those fields and detaches both click listeners, and it can only
 * run once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class TeamInviteListActivity_ViewBinding implements Unbinder {
  private TeamInviteListActivity target;

  private View tvscreenView;

  private View btnView;

  public TeamInviteListActivity_ViewBinding(TeamInviteListActivity target) {
    // Uses the activity's window decor view as the root under which every view id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public TeamInviteListActivity_ViewBinding(final TeamInviteListActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // One lookup serves both the tvscreen field and its click binding. If the view is absent, the
    // failure message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tvscreen, "field 'tvscreen' and method 'onViewClicked'");
    target.tvscreen = Utils.castView(view, R.id.tvscreen, "field 'tvscreen'", TextView.class);
    tvscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The search button is not stored in any activity field. It is kept only in btnView so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    // Clicks pass through a debouncing listener, so a rapid double tap on search does not start
    // two page-1 loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamInviteListActivity target = this.target;
    // Clearing target on the first call makes any second unbind fail here rather than null the
    // activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvscreen = null;
    target.recycle = null;
    target.smart = null;
    target.search = null;
    target.view = null;

    // Both click listeners are removed, so a tap after unbinding no longer calls onViewClicked on
    // an activity whose view fields are now null.
    tvscreenView.setOnClickListener(null);
    tvscreenView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
