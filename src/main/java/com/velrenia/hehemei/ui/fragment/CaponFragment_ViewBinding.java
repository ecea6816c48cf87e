/*
 * Binds CaponFragment's views once its layout exists: it looks up the recycler, refresh layout,
 * delete text view and bottom bar by id, assigns them to the fragment's fields, and routes clicks
 * on the delete and cancel views to the fragment's onClick. unbind reverses this by nulling the
 * fields and removing both click listeners, and can run only once.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class CaponFragment_ViewBinding implements Unbinder {
  private CaponFragment target;

  /**
   * Click views are kept so unbind can detach their listeners.
   */
  private View delClickView;

  private View canleClickView;

  public CaponFragment_ViewBinding(final CaponFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", TextView.class);
    delClickView = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a double
    // tap does not open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bottomline = Utils.findRequiredViewAsType(source, R.id.bottomline, "field 'bottomline'", ConstraintLayout.class);
    // The cancel view has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.canle, "method 'onClick'");
    canleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CaponFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
    target.del = null;
    target.bottomline = null;

    delClickView.setOnClickListener(null);
    delClickView = null;
    canleClickView.setOnClickListener(null);
    canleClickView = null;
  }
}
