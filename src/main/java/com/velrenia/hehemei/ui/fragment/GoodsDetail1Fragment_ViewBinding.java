/*
 * Looks up the fragment's WebView in source and stores it in the webview field; unbind nulls that
 * field and marks itself cleared, so a second call throws IllegalStateException.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velrenia.hehemei.R;

public class GoodsDetail1Fragment_ViewBinding implements Unbinder {
  private GoodsDetail1Fragment target;

  public GoodsDetail1Fragment_ViewBinding(final GoodsDetail1Fragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    GoodsDetail1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
