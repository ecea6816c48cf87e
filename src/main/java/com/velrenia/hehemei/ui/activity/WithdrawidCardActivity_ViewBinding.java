/*
 * Binds the title bar and four clickable views of WithdrawidCardActivity. A click on any of the
 * four goes to the activity's single onClick, which must tell them apart by the view passed in.
 * The four views are also kept in fields of their own, so unbind can detach their listeners after
 * the activity's fields are nulled.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class WithdrawidCardActivity_ViewBinding implements Unbinder {
  private WithdrawidCardActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity's own fields are cleared
   * separately.
   */
  private View viewBtn;
  private View viewCardadd;
  private View viewCardf;
  private View viewCardz;

  @UiThread
  public WithdrawidCardActivity_ViewBinding(WithdrawidCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawidCardActivity_ViewBinding(final WithdrawidCardActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The view is fetched untyped first so the same reference can take the listener; castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.cardz, "field 'cardz' and method 'onClick'");
    target.cardz = Utils.castView(view, R.id.cardz, "field 'cardz'", ImageView.class);
    viewCardz = view;
    // The debouncing listener ignores a click that follows another before the main thread has
    // cycled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardf, "field 'cardf' and method 'onClick'");
    target.cardf = Utils.castView(view, R.id.cardf, "field 'cardf'", ImageView.class);
    viewCardf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardadd, "field 'cardadd' and method 'onClick'");
    target.cardadd = Utils.castView(view, R.id.cardadd, "field 'cardadd'", ImageView.class);
    viewCardadd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawidCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.cardz = null;
    target.cardf = null;
    target.cardadd = null;
    target.btn = null;

    // Removing the listeners drops the reference to the activity that they hold through target.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewCardadd.setOnClickListener(null);
    viewCardadd = null;
    viewCardf.setOnClickListener(null);
    viewCardf = null;
    viewCardz.setOnClickListener(null);
    viewCardz = null;
  }
}
