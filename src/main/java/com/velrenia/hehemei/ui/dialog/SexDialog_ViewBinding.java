/*
 * Finds the four buttons of the sex dialog and stores each one in its field. Each button gets a
 * click handler that forwards to onViewClicked, and every clickable view is kept so unbind can
 * detach it later. The views must already exist in source when the binding is built. unbind may
 * run only once: it nulls the fields first and then the listeners.
 */
package com.velrenia.hehemei.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

/**
 * Binds SexDialog's choices and cancel button and routes their debounced clicks to onViewClicked.
 */
public class SexDialog_ViewBinding implements Unbinder {
  private SexDialog target;

  /**
   * One reference per button, held only so unbind can clear its listener.
   */
  private View manClickable;
  private View womanClickable;
  private View unknownClickable;
  private View cancelClickable;

  public SexDialog_ViewBinding(SexDialog target) {
    // Looks views up in the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SexDialog_ViewBinding(final SexDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, naming the field and the method given in the description
    // string.
    view = Utils.findRequiredView(source, R.id.man, "field 'man' and method 'onViewClicked'");
    target.man = Utils.castView(view, R.id.man, "field 'man'", TextView.class);
    manClickable = view;
    // Each handler captures the final target parameter, so clicks keep reaching the dialog even
    // after the binding's own target field is nulled, until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.woman, "field 'woman' and method 'onViewClicked'");
    target.woman = Utils.castView(view, R.id.woman, "field 'woman'", TextView.class);
    womanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unknown, "field 'unknown' and method 'onViewClicked'");
    target.unknown = Utils.castView(view, R.id.unknown, "field 'unknown'", TextView.class);
    unknownClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickable = view;
    // cancel uses the same forwarding handler. onViewClicked tells it apart by view id and only
    // dismisses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SexDialog target = this.target;
    // A second unbind fails here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.man = null;
    target.woman = null;
    target.unknown = null;
    target.cancel = null;

    // The listeners are removed as well, because the handlers hold the dialog and would keep it
    // reachable through the views.
    manClickable.setOnClickListener(null);
    manClickable = null;
    womanClickable.setOnClickListener(null);
    womanClickable = null;
    unknownClickable.setOnClickListener(null);
    unknownClickable = null;
    cancelClickable.setOnClickListener(null);
    cancelClickable = null;
  }
}
