/*
 * Binds CardFragment's recycler and refresh layout by id when the view is created and nulls both
 * fields in unbind, which throws if called a second time.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  public CardFragment_ViewBinding(CardFragment target, View source) {
    this.target = target;

    // No click listeners are bound, since CardFragment declares no OnClick methods and handles
    // taps through adapter listeners.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
  }
}
