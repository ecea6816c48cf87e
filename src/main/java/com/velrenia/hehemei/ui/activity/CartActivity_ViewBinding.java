/*
 * Connects CartActivity's nine view fields to views found by id, and routes clicks on the bottom
 * button and the select-all row to the activity's onViewClicked. The constructor assigns the
 * fields and installs the listeners, and unbind nulls them all and detaches both listeners; unbind
 * may run only once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  private View btnView;

  private View checklineView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated.
   */
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.checkall = Utils.findRequiredViewAsType(source, R.id.checkall, "field 'checkall'", CheckBox.class);
    target.textviewall = Utils.findRequiredViewAsType(source, R.id.textviewall, "field 'textviewall'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    // The raw view is kept so unbind can detach its listener after the activity field is nulled.
    btnView = view;
    // Both clickable views share onViewClicked, which switches on the view id; the debouncing
    // listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkline, "field 'checkline' and method 'onViewClicked'");
    target.checkline = Utils.castView(view, R.id.checkline, "field 'checkline'", RelativeLayout.class);
    checklineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.heji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'heji'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.smart = null;
    target.checkall = null;
    target.textviewall = null;
    target.price = null;
    target.btn = null;
    target.checkline = null;
    target.heji = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // the anonymous handlers.
    btnView.setOnClickListener(null);
    btnView = null;
    checklineView.setOnClickListener(null);
    checklineView = null;
  }
}
