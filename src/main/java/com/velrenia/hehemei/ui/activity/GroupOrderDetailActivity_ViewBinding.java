/*
 * Binds the group order detail activity's views. The one-argument constructor searches the
 * window's decor view. The two-argument constructor looks up each view by id and stores it in the
 * matching field of the activity. unbind later clears those fields. A binding is meant to be used
 * once: after the first unbind, a second call throws.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hjq.bar.TitleBar;
import com.velrenia.hehemei.R;
import org.raphets.roundimageview.RoundImageView;

public class GroupOrderDetailActivity_ViewBinding implements Unbinder {
  private GroupOrderDetailActivity target;

  @UiThread
  public GroupOrderDetailActivity_ViewBinding(GroupOrderDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupOrderDetailActivity_ViewBinding(final GroupOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout change that drops one of these ids fails here at start rather than
    // later.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.peopleNums = Utils.findRequiredViewAsType(source, R.id.peopleNums, "field 'peopleNums'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldprice = Utils.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", TextView.class);
    target.zpeopleNums = Utils.findRequiredViewAsType(source, R.id.zpeopleNums, "field 'zpeopleNums'", TextView.class);
    target.teamNums = Utils.findRequiredViewAsType(source, R.id.teamNums, "field 'teamNums'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    GroupOrderDetailActivity target = this.target;
    // Setting target to null before clearing the fields makes a second unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.peopleNums = null;
    target.price = null;
    target.oldprice = null;
    target.zpeopleNums = null;
    target.teamNums = null;
    target.recycle = null;
    target.titlebar = null;
  }
}
