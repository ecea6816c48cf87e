/*
 * Connects the address-list screen's title bar and RecyclerView to its fields, and routes clicks
 * on the btn view to the no-argument onViewClicked(). unbind() nulls those fields and removes the
 * click listener, and may be called only once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class AddressMangerActivity_ViewBinding implements Unbinder {
  private AddressMangerActivity target;

  /**
   * The button has no field on the target, so its view is kept here so unbind() can reach it.
   */
  private View btnView;

  public AddressMangerActivity_ViewBinding(AddressMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressMangerActivity_ViewBinding(final AddressMangerActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    View view;
    // The description names only a method because btn is bound for its click and not assigned to
    // any field.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressMangerActivity target = this.target;
    // Throws on a second unbind, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
