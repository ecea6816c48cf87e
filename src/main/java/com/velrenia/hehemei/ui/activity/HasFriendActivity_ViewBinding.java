/*
 * Binds the recommended-users activity's title bar and list by id, looking them up under the
 * window's decor view when only the activity is given. Both fields are set to null on unbind.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;

public class HasFriendActivity_ViewBinding implements Unbinder {
  private HasFriendActivity target;

  @UiThread
  public HasFriendActivity_ViewBinding(HasFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HasFriendActivity_ViewBinding(final HasFriendActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks that id or the view
    // has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HasFriendActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
  }
}
