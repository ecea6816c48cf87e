/*
 * Links IntegralTypeAdapter.ViewHolder to its row view: the constructor looks up the required
 * TextView with id text and stores it in mText, and unbind clears it.
 */
package com.velrenia.hehemei.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

public class IntegralTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralTypeAdapter.ViewHolder target;

  public IntegralTypeAdapter$ViewHolder_ViewBinding(IntegralTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the view is missing or is not a
    // TextView.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralTypeAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
