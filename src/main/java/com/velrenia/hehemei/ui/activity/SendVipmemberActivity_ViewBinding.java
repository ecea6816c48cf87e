/*
 * Binds SendVipmemberActivity's title bar, search field, button, list and refresh layout from the
 * source view, and routes debounced button clicks to onViewClicked, which starts a new search.
 * unbind clears every field, detaches the button listener and refuses a second call.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class SendVipmemberActivity_ViewBinding implements Unbinder {
  private SendVipmemberActivity target;

  /**
   * Kept separately because unbind nulls target.btn before it detaches the listener through this
   * reference.
   */
  private View view7f0800a9;

  @UiThread
  public SendVipmemberActivity_ViewBinding(SendVipmemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendVipmemberActivity_ViewBinding(final SendVipmemberActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view7f0800a9 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // the search button does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The refresh layout is required: if the layout has no smart id, binding throws rather than
    // leaving the field null.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendVipmemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.search = null;
    target.btn = null;
    target.recycle = null;
    target.smart = null;

    // Removing the listener means the button no longer holds the anonymous listener that captures
    // the activity.
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
  }
}
