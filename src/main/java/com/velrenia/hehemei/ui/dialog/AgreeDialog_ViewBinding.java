/*
 * Connects AgreeDialog's annotated fields and click handler to views in its window, and undoes
 * that in unbind. Both buttons get a debounced listener that forwards the clicked view to
 * onViewClicked, which tells them apart by id.
 */
package com.velrenia.hehemei.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.hehemei.R;

public class AgreeDialog_ViewBinding implements Unbinder {
  private AgreeDialog target;

  private View btn1Clickable;
  private View btn2Clickable;

  public AgreeDialog_ViewBinding(AgreeDialog target) {
    // The one-argument form searches the dialog's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AgreeDialog_ViewBinding(final AgreeDialog target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view;
    // A missing id fails here with an exception whose message names the field and method.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgreeDialog target = this.target;
    // unbind may run once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.btn1 = null;
    target.btn2 = null;

    btn1Clickable.setOnClickListener(null);
    btn1Clickable = null;
    btn2Clickable.setOnClickListener(null);
    btn2Clickable = null;
  }
}
