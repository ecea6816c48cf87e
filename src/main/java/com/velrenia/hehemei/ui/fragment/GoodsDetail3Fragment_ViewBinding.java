/*
 * Connects the fragment's RecyclerView and SmartRefreshLayout fields to views found in the given
 * root view, and clears them again on unbind.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class GoodsDetail3Fragment_ViewBinding implements Unbinder {
  private GoodsDetail3Fragment target;

  public GoodsDetail3Fragment_ViewBinding(GoodsDetail3Fragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent or the view is not of the given
    // type.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetail3Fragment target = this.target;
    // Unbinding works once; target is set to null afterwards, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
  }
}
