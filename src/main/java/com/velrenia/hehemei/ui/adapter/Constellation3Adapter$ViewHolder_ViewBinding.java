/*
 * Finds the TextView with id text inside a cell view and stores it in the ViewHolder's mText;
 * unbind clears it and throws if called twice. A cell without that view fails at bind.
 */
package com.velrenia.hehemei.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

public class Constellation3Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Constellation3Adapter.ViewHolder target;

  public Constellation3Adapter$ViewHolder_ViewBinding(Constellation3Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    Constellation3Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
