/*
 * Connects the views of MyVipActivity's layout to its fields and click handler. The constructor
 * looks up each view by id under a root view and casts it to the field's type. For the three
 * clickable views it keeps a reference and installs a listener that forwards to
 * MyVipActivity.onClick. unbind reverses this by clearing the fields and listeners, and a second
 * call throws.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

/**
 * Holds the target and the three clickable views so unbind can detach their listeners later.
 */
public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  private View vipButtonView;

  private View moreView;

  private View neednumView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * view tree.
   */
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or the view has the
   * wrong type, naming the field in the message. A missing view therefore fails at bind time
   * instead of surfacing later as a null field.
   */
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.vipbg = Utils.findRequiredViewAsType(source, R.id.vipbg, "field 'vipbg'", ImageView.class);
    target.vipLogo = Utils.findRequiredViewAsType(source, R.id.vipLogo, "field 'vipLogo'", ImageView.class);
    target.vipnow = Utils.findRequiredViewAsType(source, R.id.vipnow, "field 'vipnow'", ImageView.class);
    target.vipLevel = Utils.findRequiredViewAsType(source, R.id.vipLevel, "field 'vipLevel'", TextView.class);
    target.vipContent = Utils.findRequiredViewAsType(source, R.id.vipContent, "field 'vipContent'", TextView.class);
    target.levelUp = Utils.findRequiredViewAsType(source, R.id.levelUp, "field 'levelUp'", TextView.class);
    // vipButton, more and neednum are looked up as plain views first, so the same reference can
    // receive both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.vipButton, "field 'vipButton' and method 'onClick'");
    target.vipButton = Utils.castView(view, R.id.vipButton, "field 'vipButton'", TextView.class);
    vipButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so one tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", RelativeLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mainProgress = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'mainProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.neednum, "field 'neednum' and method 'onClick'");
    target.neednum = Utils.castView(view, R.id.neednum, "field 'neednum'", TextView.class);
    neednumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second unbind finds it null and throws instead of running twice.
   */
  @Override
  public void unbind() {
    MyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.vipbg = null;
    target.vipLogo = null;
    target.vipnow = null;
    target.vipLevel = null;
    target.vipContent = null;
    target.levelUp = null;
    target.vipButton = null;
    target.more = null;
    target.titlebar = null;
    target.mainProgress = null;
    target.neednum = null;

    // Detaches the click listeners so the views no longer reach the activity through onClick.
    vipButtonView.setOnClickListener(null);
    vipButtonView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    neednumView.setOnClickListener(null);
    neednumView = null;
  }
}
