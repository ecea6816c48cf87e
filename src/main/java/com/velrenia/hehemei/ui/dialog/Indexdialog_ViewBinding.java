/*
 * Binds Indexdialog's image view and close button to its window's views, forwards close clicks to
 * onViewClicked, and releases both in unbind.
 */
package com.velrenia.hehemei.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

import org.raphets.roundimageview.RoundImageView;

public class Indexdialog_ViewBinding implements Unbinder {
  private Indexdialog target;

  private View closeClickable;

  public Indexdialog_ViewBinding(Indexdialog target) {
    // Uses the decor view, so the dialog's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public Indexdialog_ViewBinding(final Indexdialog target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is not passed on, since onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Indexdialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.close = null;

    // Removing the listener drops its captured reference to the dialog.
    closeClickable.setOnClickListener(null);
    closeClickable = null;
  }
}
