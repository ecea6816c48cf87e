/*
 * Connects VideoVipActivity's annotated fields to views found by id under a root view, and sends
 * clicks on the button to onViewClicked with no arguments. All lookups happen in the constructor,
 * so the activity's layout must already be set. unbind nulls every field and detaches the
 * listener, and it may run only once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

public class VideoVipActivity_ViewBinding implements Unbinder {
  private VideoVipActivity target;

  private View view7f0800a9;

  @UiThread
  public VideoVipActivity_ViewBinding(VideoVipActivity target) {
    // Searches from the window's decor view, so it finds any view in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoVipActivity_ViewBinding(final VideoVipActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view7f0800a9 = view;
    // Repeated taps arriving before the first click completes are dropped, so a double tap does
    // not start the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
    target.linePrice = Utils.findRequiredViewAsType(source, R.id.linePrice, "field 'linePrice'", LinearLayout.class);
    target.lineAgree = Utils.findRequiredViewAsType(source, R.id.lineAgree, "field 'lineAgree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoVipActivity target = this.target;
    // Fails if bindings were already cleared, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.time = null;
    target.content = null;
    target.price = null;
    target.price2 = null;
    target.btn = null;
    target.agree = null;
    target.linePrice = null;
    target.lineAgree = null;

    // Detaching the listener releases its reference to the activity held through the captured
    // target.
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
  }
}
