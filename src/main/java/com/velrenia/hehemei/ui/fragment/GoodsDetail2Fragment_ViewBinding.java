/*
 * Binds GoodsDetail2Fragment's recycler by id when the view is created and clears it in unbind; a
 * second unbind throws because target has already been set to null.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

public class GoodsDetail2Fragment_ViewBinding implements Unbinder {
  private GoodsDetail2Fragment target;

  public GoodsDetail2Fragment_ViewBinding(GoodsDetail2Fragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsDetail2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
