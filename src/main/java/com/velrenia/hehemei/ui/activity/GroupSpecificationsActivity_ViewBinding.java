/*
 * Binds the rules activity's title bar and list by id, searching the window's decor view when only
 * the activity is given. Both fields are cleared on unbind.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class GroupSpecificationsActivity_ViewBinding implements Unbinder {
  private GroupSpecificationsActivity target;

  @UiThread
  public GroupSpecificationsActivity_ViewBinding(GroupSpecificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSpecificationsActivity_ViewBinding(final GroupSpecificationsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, with a message naming the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupSpecificationsActivity target = this.target;
    // After the first unbind, target is null, so calling unbind again throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
  }
}
