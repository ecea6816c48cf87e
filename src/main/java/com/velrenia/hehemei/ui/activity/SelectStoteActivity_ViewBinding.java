/*
 * Binds SelectStoteActivity's title bar, edit box, search text view and list to its fields, and
 * routes search taps to onViewClicked. The search view is kept in a field so that unbind can
 * detach its listener. unbind clears all four fields and can run only once per binding.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class SelectStoteActivity_ViewBinding implements Unbinder {
  private SelectStoteActivity target;

  private View searchClickView;

  @UiThread
  public SelectStoteActivity_ViewBinding(SelectStoteActivity target) {
    // Views are looked up under the window's decor view, so the activity's layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStoteActivity_ViewBinding(final SelectStoteActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClickView = view;
    // Debouncing drops a quick second tap, so a double tap on search sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStoteActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.edit = null;
    target.search = null;
    target.recycle = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
