/*
 * Fills Main2Fragment's title, recycle and smart fields from the layout by ID, and nulls them
 * again on unbind. A lookup throws with a message naming the field if a view is missing or of the
 * wrong type.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class Main2Fragment_ViewBinding implements Unbinder {
  private Main2Fragment target;

  public Main2Fragment_ViewBinding(Main2Fragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Main2Fragment target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycle = null;
    target.smart = null;
  }
}
