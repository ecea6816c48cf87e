/*
 * Binds AboutusActivity's five view fields under a root view and sends clicks on user and yinsi to
 * onViewClicked through debouncing listeners. The single-argument constructor uses the window's
 * decor view as root. unbind clears the fields and both listeners, and throws if it is called
 * again.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class AboutusActivity_ViewBinding implements Unbinder {
  private AboutusActivity target;

  /**
   * Holds the user view so unbind can detach its listener.
   */
  private View view2131231865;

  /**
   * Holds the yinsi view for the same reason.
   */
  private View view2131231923;

  public AboutusActivity_ViewBinding(AboutusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // Looking the view up as a plain View lets the listener attach to it after castView has
    // checked that it is a TextView.
    view = Utils.findRequiredView(source, R.id.user, "field 'user' and method 'onViewClicked'");
    target.user = Utils.castView(view, R.id.user, "field 'user'", TextView.class);
    view2131231865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onViewClicked'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    view2131231923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView has no click binding, so it gets only the typed lookup.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    AboutusActivity target = this.target;
    // A null target means unbind already ran, and repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.version = null;
    target.user = null;
    target.yinsi = null;
    target.webview = null;

    // Removing the listeners releases the anonymous handlers that reference the activity.
    view2131231865.setOnClickListener(null);
    view2131231865 = null;
    view2131231923.setOnClickListener(null);
    view2131231923 = null;
  }
}
