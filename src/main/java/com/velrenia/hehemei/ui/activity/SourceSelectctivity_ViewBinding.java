/*
 * Binds SourceSelectctivity's views by id under a root view and routes clicks on the save view to
 * its onClick method through a debouncing listener. The save view is also kept in saveClick so
 * unbind can detach that listener as well as null the fields.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class SourceSelectctivity_ViewBinding implements Unbinder {
  private SourceSelectctivity target;

  private View saveClick;

  public SourceSelectctivity_ViewBinding(SourceSelectctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SourceSelectctivity_ViewBinding(final SourceSelectctivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    View view;
    // The save view is looked up once and serves both as the field, after a type-checked cast, and
    // as the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SourceSelectctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.checkbox = null;
    target.save = null;

    // Removing the listener stops later clicks from calling onClick on the unbound activity.
    saveClick.setOnClickListener(null);
    saveClick = null;
  }
}
