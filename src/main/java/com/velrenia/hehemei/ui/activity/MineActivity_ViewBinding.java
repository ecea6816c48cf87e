/*
 * Binds the profile screen's views into MineActivity and routes taps on the avatar, sex row and
 * birthday row to its onViewClicked. Those three views are also kept in fields so unbind can
 * remove their listeners, while the other views are only looked up and later nulled.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.view.CircleImageView;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  /**
   * Holds the avatar view only so unbind can detach its click listener; the next two fields do the
   * same for the sex and birthday rows.
   */
  private View view7f0801c0;

  private View view7f080397;

  private View view7f080091;

  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the click listeners created below can call back into it.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    View view;
    // The lookup message names both the field and its click method, so a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", CircleImageView.class);
    view7f0801c0 = view;
    // DebouncingOnClickListener filters rapid repeated taps before passing the tapped view to
    // onViewClicked, which then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexLine, "field 'sexLine' and method 'onViewClicked'");
    target.sexLine = Utils.castView(view, R.id.sexLine, "field 'sexLine'", RelativeLayout.class);
    view7f080397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bitrhLine, "field 'bitrhLine' and method 'onViewClicked'");
    target.bitrhLine = Utils.castView(view, R.id.bitrhLine, "field 'bitrhLine'", RelativeLayout.class);
    view7f080091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.img = null;
    target.nickName = null;
    target.userName = null;
    target.mobile = null;
    target.sex = null;
    target.sexLine = null;
    target.birthday = null;
    target.bitrhLine = null;

    // Listeners are removed from the kept views so they no longer reach the activity after unbind.
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
    view7f080091.setOnClickListener(null);
    view7f080091 = null;
  }
}
