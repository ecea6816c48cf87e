/*
 * Binds SourceDetailActivity's title bar, banner, indicator, text views and WebView from a root
 * view. It wires the download and copy buttons to the activity's onClick through debounced
 * listeners. It keeps those two views so that unbind can detach their listeners after nulling the
 * activity's fields. unbind may be called only once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.velrenia.hehemei.R;

public class SourceDetailActivity_ViewBinding implements Unbinder {
  private SourceDetailActivity target;

  /**
   * Held so unbind can remove the listener once target.download is nulled; copyView follows the
   * same pattern.
   */
  private View downloadView;

  private View copyView;

  @UiThread
  public SourceDetailActivity_ViewBinding(SourceDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceDetailActivity_ViewBinding(final SourceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Typed as RectangleIndicator, so a different view type under this ID makes the lookup throw.
    target.indicaror = Utils.findRequiredViewAsType(source, R.id.indicaror, "field 'indicaror'", RectangleIndicator.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Found as a plain View, then cast, so one object serves as both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onClick'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons forward to the same onClick, which branches on the view's ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onClick'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceDetailActivity target = this.target;
    // A second unbind throws instead of dereferencing views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.banner = null;
    target.indicaror = null;
    target.title = null;
    target.date = null;
    target.webview = null;
    target.download = null;
    target.copy = null;

    // Removing listeners drops the captured target reference held by each anonymous listener.
    downloadView.setOnClickListener(null);
    downloadView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
