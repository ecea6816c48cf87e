/*
 * Connects the AddbankActivity layout to the activity's view fields, and routes clicks on the
 * address row and the button to the activity's onViewClicked. unbind() undoes both steps. A
 * binding is built once per activity and can be unbound only once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class AddbankActivity_ViewBinding implements Unbinder {
  private AddbankActivity target;

  /**
   * Holds the address row so unbind() can remove its listener after the activity's field has been
   * nulled.
   */
  private View addressSelectView;

  private View btnView;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set when
   * this runs.
   */
  public AddbankActivity_ViewBinding(AddbankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddbankActivity_ViewBinding(final AddbankActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.bankNums = Utils.findRequiredViewAsType(source, R.id.bankNums, "field 'bankNums'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.bankType = Utils.findRequiredViewAsType(source, R.id.bankType, "field 'bankType'", TextView.class);
    target.bankAddress = Utils.findRequiredViewAsType(source, R.id.bankAddress, "field 'bankAddress'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.addressSelect, "field 'addressSelect' and method 'onViewClicked'");
    target.addressSelect = Utils.castView(view, R.id.addressSelect, "field 'addressSelect'", RelativeLayout.class);
    addressSelectView = view;
    // Both listeners call the same onViewClicked(View), which must tell the two sources apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankAddressName = Utils.findRequiredViewAsType(source, R.id.bankAddressName, "field 'bankAddressName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddbankActivity target = this.target;
    // A second call to unbind() throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.bankNums = null;
    target.userName = null;
    target.bankName = null;
    target.bankType = null;
    target.bankAddress = null;
    target.addressSelect = null;
    target.bankAddressName = null;
    target.btn = null;
    target.check = null;

    // Removing the listener drops the anonymous class's hold on the old target.
    addressSelectView.setOnClickListener(null);
    addressSelectView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
