/*
 * Binds the past-order fragment's expandable list and refresh layout by id, failing if either is
 * missing or of another type. unbind sets both fields back to null.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;

public class PastOrderFragment_ViewBinding implements Unbinder {
  private PastOrderFragment target;

  public PastOrderFragment_ViewBinding(PastOrderFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PastOrderFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared this.target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.smart = null;
  }
}
