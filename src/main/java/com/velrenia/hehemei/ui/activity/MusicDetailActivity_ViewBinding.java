/*
 * Wires MusicDetailActivity's views to its fields by id under a root view, and routes clicks on
 * the vip and send views to the activity's onViewClicked. unbind reverses this: it nulls every
 * field and removes both click listeners so the views no longer refer to the activity. The
 * one-argument constructor uses the window's decor view as root, so the layout must already be
 * set.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.view.JzvdStdMp3;

public class MusicDetailActivity_ViewBinding implements Unbinder {
  private MusicDetailActivity target;

  /**
   * These keep the two clickable views so unbind can detach their listeners after the activity's
   * own fields are nulled.
   */
  private View vipClickView;
  private View sendClickView;

  @UiThread
  public MusicDetailActivity_ViewBinding(MusicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicDetailActivity_ViewBinding(final MusicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.videotitle = Utils.findRequiredViewAsType(source, R.id.videotitle, "field 'videotitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // The view is fetched untyped first and cast separately because the same reference is also
    // needed for the click listener.
    view = Utils.findRequiredView(source, R.id.vip, "field 'vip' and method 'onViewClicked'");
    target.vip = Utils.castView(view, R.id.vip, "field 'vip'", TextView.class);
    vipClickView = view;
    // Butter Knife's debouncing listener drops a click that arrives right after another one, so a
    // quick double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The layout id musicplayer is bound to the field named videoplayer.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.musicplayer, "field 'videoplayer'", JzvdStdMp3.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videotitle = null;
    target.date = null;
    target.content = null;
    target.recycle = null;
    target.edit = null;
    target.vip = null;
    target.titlebar = null;
    target.videoplayer = null;
    target.send = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which refer to
    // the activity.
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
