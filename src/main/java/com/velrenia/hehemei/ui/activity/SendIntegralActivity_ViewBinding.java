/*
 * Binds SendIntegralActivity's title bar, search field, button and list by looking them up in the
 * given source view, and routes debounced button clicks to the activity's onViewClicked. unbind
 * later clears those fields and removes the button listener, and a second call throws.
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

public class SendIntegralActivity_ViewBinding implements Unbinder {
  private SendIntegralActivity target;

  /**
   * Holds the button view so unbind can still reach it to detach the click listener after
   * target.btn has been nulled.
   */
  private View view7f0800a9;

  @UiThread
  public SendIntegralActivity_ViewBinding(SendIntegralActivity target) {
    // Lookups run against the whole window's decor view, so the activity's content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendIntegralActivity_ViewBinding(final SendIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    // The button is fetched once as a plain View so one reference serves both the typed field cast
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view7f0800a9 = view;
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
    SendIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the check above and
    // throw.
    this.target = null;

    target.titlebar = null;
    target.search = null;
    target.btn = null;
    target.recycle = null;

    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
  }
}
