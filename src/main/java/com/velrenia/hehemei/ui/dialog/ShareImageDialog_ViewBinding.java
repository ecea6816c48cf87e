/*
 * Wires the share-poster dialog's image, save and close views to its fields when the binding is
 * built. Only save and close get click handling, and the image gets none. unbind, which is allowed
 * once, clears the three fields and detaches the two handlers through the views kept for that
 * purpose.
 */
package com.velrenia.hehemei.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

/**
 * Binds ShareImageDialog's poster, save and close views; save and close reach onViewClicked
 * through debounced clicks.
 */
public class ShareImageDialog_ViewBinding implements Unbinder {
  private ShareImageDialog target;

  private View saveClickable;
  private View closeClickable;

  public ShareImageDialog_ViewBinding(ShareImageDialog target) {
    // Looks views up in the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareImageDialog_ViewBinding(final ShareImageDialog target, View source) {
    this.target = target;

    // img is only looked up and typed, because it has no click binding.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickable = view;
    // The handler captures the final target parameter, so it keeps forwarding clicks until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    // Unlike save, close is cast to ImageView, so a layout with another view type at that id makes
    // the cast throw.
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.save = null;
    target.close = null;

    // The kept views are needed here because the fields in target are already null.
    saveClickable.setOnClickListener(null);
    saveClickable = null;
    closeClickable.setOnClickListener(null);
    closeClickable = null;
  }
}
