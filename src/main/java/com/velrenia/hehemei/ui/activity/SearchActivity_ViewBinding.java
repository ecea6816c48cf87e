/*
 * Wires SearchActivity's views to its fields, routes clicks on the btn and del views to its
 * onViewClicked(View), and undoes that wiring in unbind. The one-argument constructor looks views
 * up under the window's decor view. The two-argument constructor does the lookups and keeps the
 * two clickable views so unbind can detach their listeners. unbind may run once per binding: a
 * second call throws IllegalStateException because target has already been nulled.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

/**
 * 搜索
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View btnClickView;

  private View delClickView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The activity's content must be set first, because every lookup is required and fails if its
    // id is absent under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnClickView = view;
    // The debouncing listener drops rapid repeat clicks; the clicked view is passed on so the
    // single handler can tell btn from del.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onViewClicked'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ImageView.class);
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", RecyclerView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared so that a repeated unbind hits the check
    // above.
    this.target = null;

    target.search = null;
    target.btn = null;
    target.del = null;
    target.history = null;
    target.recycle = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
  }
}
