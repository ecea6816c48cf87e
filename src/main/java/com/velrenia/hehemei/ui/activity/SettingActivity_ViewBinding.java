/*
 * Binds SettingActivity's views from a root view and routes the clicks of seven of them to the
 * activity's single onViewClicked handler. The constructor looks up each ID, stores the typed view
 * in the activity's field, and attaches a DebouncingOnClickListener that forwards the clicked
 * view. It keeps its own references to the clickable views so that unbind can detach their
 * listeners after the activity's fields are cleared. unbind may run only once per binding, because
 * it nulls target and a second call throws.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value marks this binding as already cleared.
   */
  private SettingActivity target;

  /**
   * Kept apart from the activity field so unbind can still reach the view to remove its listener
   * after target.setname is nulled; the other *View fields below follow the same pattern.
   */
  private View setnameView;

  private View setpwdView;

  private View aboutusView;

  private View cleanView;

  private View versionView;

  private View btnView;

  private View rsetpwdView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the whole
    // window; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a field only; the title bar gets no click listener here.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // A missing ID makes the lookup throw, with the quoted description in the message; the view is
    // then type-checked by castView, and the same object serves as the field and the listener's
    // source.
    view = Utils.findRequiredView(source, R.id.setname, "field 'setname' and method 'onViewClicked'");
    target.setname = Utils.castView(view, R.id.setname, "field 'setname'", RelativeLayout.class);
    setnameView = view;
    // Every listener forwards the clicked view, so onViewClicked must tell the rows apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setpwd, "field 'setpwd' and method 'onViewClicked'");
    target.setpwd = Utils.castView(view, R.id.setpwd, "field 'setpwd'", RelativeLayout.class);
    setpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutus, "field 'aboutus' and method 'onViewClicked'");
    target.aboutus = Utils.castView(view, R.id.aboutus, "field 'aboutus'", RelativeLayout.class);
    aboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // huancn and codenum are plain TextView fields with no click handling.
    target.huancn = Utils.findRequiredViewAsType(source, R.id.huancn, "field 'huancn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
    target.clean = Utils.castView(view, R.id.clean, "field 'clean'", RelativeLayout.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codenum = Utils.findRequiredViewAsType(source, R.id.codenum, "field 'codenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onViewClicked'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", RelativeLayout.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rsetpwd gets a listener but no activity field, so unbind clears its listener without nulling
    // any field.
    view = Utils.findRequiredView(source, R.id.rsetpwd, "method 'onViewClicked'");
    rsetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.titlebar = null;
    target.setname = null;
    target.setpwd = null;
    target.aboutus = null;
    target.huancn = null;
    target.clean = null;
    target.codenum = null;
    target.version = null;
    target.btn = null;

    // Each anonymous listener captures target, so removing the listeners releases that reference.
    setnameView.setOnClickListener(null);
    setnameView = null;
    setpwdView.setOnClickListener(null);
    setpwdView = null;
    aboutusView.setOnClickListener(null);
    aboutusView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    rsetpwdView.setOnClickListener(null);
    rsetpwdView = null;
  }
}
