/*
 * Attaches CollectActivity's annotated fields to views found by id under a root view and sends
 * clicks on the checkline and btn views to onViewClicked. unbind later nulls those fields and
 * removes both click listeners.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private CollectActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View checklineClickView;

  private View btnClickView;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the window's decor view as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view has this id or if it is not of the stated class.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.checkall = Utils.findRequiredViewAsType(source, R.id.checkall, "field 'checkall'", CheckBox.class);
    target.textviewall = Utils.findRequiredViewAsType(source, R.id.textviewall, "field 'textviewall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkline, "field 'checkline' and method 'onViewClicked'");
    target.checkline = Utils.castView(view, R.id.checkline, "field 'checkline'", RelativeLayout.class);
    checklineClickView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom_line = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottom_line'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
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

    // Listeners are removed only after the fields are nulled; the two saved views still hold the
    // references.
    checklineClickView.setOnClickListener(null);
    checklineClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
