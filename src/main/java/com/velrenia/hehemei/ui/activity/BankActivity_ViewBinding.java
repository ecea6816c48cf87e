/*
 * Wires BankActivity's title bar and list from a root view, and routes taps on the button view to
 * the activity's onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener. target doubles as a one-shot flag, so a second unbind throws IllegalStateException.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class BankActivity_ViewBinding implements Unbinder {
  private BankActivity target;

  private View viewBtn;

  @UiThread
  public BankActivity_ViewBinding(BankActivity target) {
    // Without a source view, lookups start from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankActivity_ViewBinding(final BankActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;

    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
