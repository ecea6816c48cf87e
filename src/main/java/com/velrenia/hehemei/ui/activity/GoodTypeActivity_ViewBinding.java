/*
 * Finds GoodTypeActivity's title bar, 综合 label, price sort view, grid and refresh layout, and
 * writes them into the activity's fields. Only the 综合 label gets a click listener here; it calls
 * the activity's onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind clears the fields and that listener, and a second call throws.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.view.PriceUpDownView;

public class GoodTypeActivity_ViewBinding implements Unbinder {
  private GoodTypeActivity target;

  /**
   * Kept apart from target.zonghe so unbind can still remove the listener after the field is
   * cleared.
   */
  private View viewZonghe;

  @UiThread
  public GoodTypeActivity_ViewBinding(GoodTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodTypeActivity_ViewBinding(final GoodTypeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // One lookup serves as both the zonghe field and the click source, so the view is required for
    // both uses.
    view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onViewClicked'");
    // castView checks that the view found is a TextView and fails with the quoted description if
    // it is not.
    target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", TextView.class);
    viewZonghe = view;
    // The debouncing listener drops a click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", PriceUpDownView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodTypeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.zonghe = null;
    target.price = null;
    target.recycle = null;
    target.smart = null;

    // The listener is removed so the view no longer holds the activity through the anonymous
    // class.
    viewZonghe.setOnClickListener(null);
    viewZonghe = null;
  }
}
