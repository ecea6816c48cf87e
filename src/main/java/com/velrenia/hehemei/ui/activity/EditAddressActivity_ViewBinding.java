/*
 * Finds EditAddressActivity's title bar, name, mobile and address inputs, area label and checkbox,
 * and writes them into the activity's fields. Clicks on the address-select row and on the button
 * both go to the activity's one onViewClicked(View), which must tell them apart by the view it
 * receives. The one-argument constructor searches the window's decor view. unbind clears the same
 * fields and both listeners, and a second call throws.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity has no field for these two
   * views.
   */
  private View viewAddressSelect;
  private View viewBtn;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the whole window as the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.edname = Utils.findRequiredViewAsType(source, R.id.edname, "field 'edname'", EditText.class);
    target.edmobile = Utils.findRequiredViewAsType(source, R.id.edmobile, "field 'edmobile'", EditText.class);
    target.tvarea = Utils.findRequiredViewAsType(source, R.id.tvarea, "field 'tvarea'", TextView.class);
    target.edaddress = Utils.findRequiredViewAsType(source, R.id.edaddress, "field 'edaddress'", EditText.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    // The lookup fails with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.addressSelect, "method 'onViewClicked'");
    viewAddressSelect = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // this.target being null marks bindings already released, so calling unbind twice fails here
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.edname = null;
    target.edmobile = null;
    target.tvarea = null;
    target.edaddress = null;
    target.check = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // activity through the anonymous listeners.
    viewAddressSelect.setOnClickListener(null);
    viewAddressSelect = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
