/*
 * Assigns VideoDetailActivity's nine view fields, including the player, from its layout. It routes
 * clicks on vip and send to onViewClicked, and unbind undoes all of it. The one-argument
 * constructor searches the window's decor view. Every lookup is required, so a layout missing one
 * of these ids, or holding a view of another type, throws an exception during binding.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.jzvd.JzvdStd;
import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * Held only so unbind can remove the two click listeners.
   */
  private View viewSend;
  private View viewVip;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    // vip is both a field and a click target. The view is therefore fetched once, cast for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.vip, "field 'vip' and method 'onViewClicked'");
    target.vip = Utils.castView(view, R.id.vip, "field 'vip'", TextView.class);
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.videotitle = Utils.findRequiredViewAsType(source, R.id.videotitle, "field 'videotitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Calling unbind twice throws. Clearing target first makes any later call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding. Detaching the
    // listeners below releases the classes that capture the activity.
    target.videoplayer = null;
    target.vip = null;
    target.titlebar = null;
    target.videotitle = null;
    target.date = null;
    target.content = null;
    target.recycle = null;
    target.edit = null;
    target.send = null;

    viewSend.setOnClickListener(null);
    viewSend = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
  }
}
