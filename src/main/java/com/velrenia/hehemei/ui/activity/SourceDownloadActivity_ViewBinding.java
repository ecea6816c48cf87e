/*
 * Binds SourceDownloadActivity's titlebar and recycle fields to views found by id under a root
 * view, and nulls them again in unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class SourceDownloadActivity_ViewBinding implements Unbinder {
  private SourceDownloadActivity target;

  public SourceDownloadActivity_ViewBinding(SourceDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SourceDownloadActivity_ViewBinding(SourceDownloadActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SourceDownloadActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
  }
}
