/*
 * Connects an InvoiceActivity to its views, sends clicks on the noUsed layout to onViewClicked,
 * and undoes all of it in unbind. The one-argument constructor uses the window's decor view as the
 * source. The two-argument constructor looks up each id in that source and fails if a required
 * view is missing or has the wrong type. noUsedView is kept so that unbind can remove its click
 * listener.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  private View noUsedView;

  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.radopButton1 = Utils.findRequiredViewAsType(source, R.id.radopButton1, "field 'radopButton1'", RadioButton.class);
    target.radopButton2 = Utils.findRequiredViewAsType(source, R.id.radopButton2, "field 'radopButton2'", RadioButton.class);
    target.radopGroup = Utils.findRequiredViewAsType(source, R.id.radopGroup, "field 'radopGroup'", RadioGroup.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", EditText.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", EditText.class);
    // The view is looked up once and serves both the field and the listener, and castView checks
    // its type before it is assigned.
    View view = Utils.findRequiredView(source, R.id.noUsed, "field 'noUsed' and method 'onViewClicked'");
    target.noUsed = Utils.castView(view, R.id.noUsed, "field 'noUsed'", RelativeLayout.class);
    noUsedView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // it calls target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.numsLine = Utils.findRequiredViewAsType(source, R.id.numsLine, "field 'numsLine'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // Clearing target makes unbind work only once; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.radopButton1 = null;
    target.radopButton2 = null;
    target.radopGroup = null;
    target.names = null;
    target.nums = null;
    target.noUsed = null;
    target.numsLine = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // target.
    noUsedView.setOnClickListener(null);
    noUsedView = null;
  }
}
