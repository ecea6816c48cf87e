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

public class TeamIncomeActivity_ViewBinding implements Unbinder {
  private TeamIncomeActivity target;

  private View tvscreenView;

  /**
   * Binds the views of a TeamIncomeActivity by searching for them under its window's decor view.
   */
  public TeamIncomeActivity_ViewBinding(TeamIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view by id, storing it in the matching activity field. A missing view makes the
   * lookup fail with a message that names the field, and a view of the wrong class fails the cast
   * the same way. The filter label's clicks go through a listener that drops rapid repeat clicks
   * before calling onViewClicked.
   */
  public TeamIncomeActivity_ViewBinding(final TeamIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tvscreen, "field 'tvscreen' and method 'onViewClicked'");
    target.tvscreen = Utils.castView(view, R.id.tvscreen, "field 'tvscreen'", TextView.class);
    // Kept so that unbind can detach the click listener from the view.
    tvscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    TeamIncomeActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvscreen = null;
    target.recycle = null;
    target.smart = null;
    target.view = null;

    tvscreenView.setOnClickListener(null);
    tvscreenView = null;
  }
}
