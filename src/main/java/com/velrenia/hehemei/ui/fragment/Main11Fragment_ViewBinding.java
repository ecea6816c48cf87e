/*
 * Binds the views of Main11Fragment's layout into the fragment's fields, wires click handling, and
 * undoes both on unbind. The constructor looks up each view by ID in the given root view and casts
 * it to the field's type. Three of those views (msg, millionmore1 and topsearch) also get
 * debouncing click listeners, and all three forward to the fragment's single onViewClicked method.
 * Those three views are kept in fields here so that unbind can detach their listeners after the
 * fragment's own references are cleared.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.velrenia.hehemei.R;

public class Main11Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private Main11Fragment target;

  /**
   * Held only so unbind can remove the listener; msg is the one clickable view that is also stored
   * on the fragment.
   */
  private View msgView;

  private View millionmore1View;

  private View topsearchView;

  public Main11Fragment_ViewBinding(final Main11Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception if the ID is absent from source or the view has
    // another type, and the exception message carries the quoted description.
    target.tvBannerMsg = Utils.findRequiredViewAsType(source, R.id.tv_bannerMsg, "field 'tvBannerMsg'", TextBannerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scorllview, "field 'scrollView'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    target.recycleButton = Utils.findRequiredViewAsType(source, R.id.recycleButton, "field 'recycleButton'", RecyclerView.class);
    target.recycleGroup = Utils.findRequiredViewAsType(source, R.id.recycleGroup, "field 'recycleGroup'", RecyclerView.class);
    target.millionmore = Utils.findRequiredViewAsType(source, R.id.millionmore, "field 'millionmore'", LinearLayout.class);
    target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycleType, "field 'recycleType'", RecyclerView.class);
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycleGoods, "field 'recycleGoods'", RecyclerView.class);
    // The same view object is cast for the field, kept for unbind and given the listener, so all
    // three refer to one instance.
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    msgView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled. It passes the clicked view on so onViewClicked can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.topimg2 = Utils.findRequiredViewAsType(source, R.id.topimg2, "field 'topimg2'", ImageView.class);
    target.kuaibao = Utils.findRequiredViewAsType(source, R.id.kuaibao, "field 'kuaibao'", LinearLayout.class);
    target.tophead = Utils.findRequiredViewAsType(source, R.id.tophead, "field 'tophead'", RelativeLayout.class);
    // millionmore1 has no fragment field and only its click is bound, so this class holds the only
    // reference to the view.
    view = Utils.findRequiredView(source, R.id.millionmore1, "method 'onViewClicked'");
    millionmore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topsearch, "method 'onViewClicked'");
    topsearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Main11Fragment target = this.target;
    // A second unbind reaches this throw because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBannerMsg = null;
    target.refresh = null;
    target.scrollView = null;
    target.banner = null;
    target.tvBanner = null;
    target.recycleButton = null;
    target.recycleGroup = null;
    target.millionmore = null;
    target.recycleType = null;
    target.recycleGoods = null;
    target.msg = null;
    target.topImg = null;
    target.topimg2 = null;
    target.kuaibao = null;
    target.tophead = null;

    // Removing the listeners stops later clicks from calling into the fragment after its fields
    // are null.
    msgView.setOnClickListener(null);
    msgView = null;
    millionmore1View.setOnClickListener(null);
    millionmore1View = null;
    topsearchView.setOnClickListener(null);
    topsearchView = null;
  }
}
