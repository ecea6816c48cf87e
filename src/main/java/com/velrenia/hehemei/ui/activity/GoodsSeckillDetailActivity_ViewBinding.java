/*
 * Looks up every view of a goods detail screen (image banner, price and stock labels, tabs,
 * countdown, progress bar and a purchase sheet with quantity controls) inside one source view and
 * stores each in the matching activity field. The constructor does all lookups and wiring in a
 * single pass. Twelve of the views get a debounced listener that hands the clicked view to the
 * activity. unbind reverses this: it first clears the activity's fields, then detaches the
 * listeners through references this class keeps for itself. The activity's layout must be in place
 * before construction, because every lookup is required and fails as soon as an id is absent.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.view.SelfHeightViewPagerN;
import com.velrenia.hehemei.ui.view.shoppingselect.ShoppingSelectView;

/**
 * Binds the activity's views to its fields and routes twelve click targets to onViewClicked(View).
 * One instance covers one bind/unbind cycle: unbind throws on a second call.
 */
public class GoodsSeckillDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private GoodsSeckillDetailActivity target;

  /**
   * Kept apart from target.dian so unbind can still remove the listener after the activity's field
   * has been cleared; every *ClickedView field below follows the same pattern.
   */
  private View dianClickedView;

  private View kefuClickedView;

  private View collcetClickedView;

  private View certClickedView;

  private View buyClickedView;

  private View buycloseClickedView;

  private View buyreduceClickedView;

  private View buyaddClickedView;

  private View buybtnClickedView;

  private View backClickedView;

  private View shareClickedView;

  private View viewClickedView;

  /**
   * Searches the window's decor view, so ids are resolved across the whole window; the content
   * view must already be set or the required lookups throw.
   */
  public GoodsSeckillDetailActivity_ViewBinding(GoodsSeckillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that contains all the listed ids can serve as source; the quoted strings only feed
   * the error message raised when an id is missing or its view has another type.
   */
  public GoodsSeckillDetailActivity_ViewBinding(final GoodsSeckillDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when no view has this id, so a layout missing
    // any bound id fails here instead of leaving a null field for later.
    view = Utils.findRequiredView(source, R.id.dian, "field 'dian' and method 'onViewClicked'");
    // castView checks the found view against the field's type and throws on a mismatch; the uncast
    // view is the one kept for unbind and given the listener.
    target.dian = Utils.castView(view, R.id.dian, "field 'dian'", ImageView.class);
    dianClickedView = view;
    // DebouncingOnClickListener ignores any click on a debounced view that arrives before its
    // posted main-thread re-enable runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve targets share one handler, so the activity must tell them apart from the view
        // passed in here.
        target.onViewClicked(p0);
      }
    });
    // Views that are not click targets use findRequiredViewAsType, which combines the required
    // lookup with the type check and keeps no reference for unbind.
    target.bigimg = Utils.findRequiredViewAsType(source, R.id.bigimg, "field 'bigimg'", Banner.class);
    target.goodprice = Utils.findRequiredViewAsType(source, R.id.goodprice, "field 'goodprice'", TextView.class);
    target.goodsstock = Utils.findRequiredViewAsType(source, R.id.goodsstock, "field 'goodsstock'", TextView.class);
    target.goodsoldprice = Utils.findRequiredViewAsType(source, R.id.goodsoldprice, "field 'goodsoldprice'", TextView.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.goodscontent = Utils.findRequiredViewAsType(source, R.id.goodscontent, "field 'goodscontent'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    // Field names need not match ids: the view with id viewpage fills viewPager, and bottom_sheet
    // and nest_scrollview below work the same way.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", SelfHeightViewPagerN.class);
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", LinearLayout.class);
    kefuClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collcet, "field 'collcet' and method 'onViewClicked'");
    target.collcet = Utils.castView(view, R.id.collcet, "field 'collcet'", LinearLayout.class);
    collcetClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cert, "field 'cert' and method 'onViewClicked'");
    target.cert = Utils.castView(view, R.id.cert, "field 'cert'", LinearLayout.class);
    certClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The purchase sheet's views are looked up in the same source as the rest of the screen, so
    // they must live inside that view tree.
    target.buyimg = Utils.findRequiredViewAsType(source, R.id.buyimg, "field 'buyimg'", ImageView.class);
    target.buyprice = Utils.findRequiredViewAsType(source, R.id.buyprice, "field 'buyprice'", TextView.class);
    target.buypoldrice = Utils.findRequiredViewAsType(source, R.id.buypoldrice, "field 'buypoldrice'", TextView.class);
    target.buystock = Utils.findRequiredViewAsType(source, R.id.buystock, "field 'buystock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyclose, "field 'buyclose' and method 'onViewClicked'");
    target.buyclose = Utils.castView(view, R.id.buyclose, "field 'buyclose'", ImageView.class);
    buycloseClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyreduce, "field 'buyreduce' and method 'onViewClicked'");
    target.buyreduce = Utils.castView(view, R.id.buyreduce, "field 'buyreduce'", ImageView.class);
    buyreduceClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // buyinput is bound without a listener; only buyreduce and buyadd beside it are click targets.
    target.buyinput = Utils.findRequiredViewAsType(source, R.id.buyinput, "field 'buyinput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buyadd, "field 'buyadd' and method 'onViewClicked'");
    target.buyadd = Utils.castView(view, R.id.buyadd, "field 'buyadd'", ImageView.class);
    buyaddClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buybtn, "field 'buybtn' and method 'onViewClicked'");
    target.buybtn = Utils.castView(view, R.id.buybtn, "field 'buybtn'", TextView.class);
    buybtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.relaBuy = Utils.findRequiredViewAsType(source, R.id.relaBuy, "field 'relaBuy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.imgCollect, "field 'imgCollect'", ImageView.class);
    target.certNums = Utils.findRequiredViewAsType(source, R.id.certNums, "field 'certNums'", TextView.class);
    target.countdownview = Utils.findRequiredViewAsType(source, R.id.countdownview, "field 'countdownview'", CountdownView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nestScrollview'", NestedScrollView.class);
    target.tvSpecTitle = Utils.findRequiredViewAsType(source, R.id.tvSpecTitle, "field 'tvSpecTitle'", TextView.class);
    target.tvSpecContent = Utils.findRequiredViewAsType(source, R.id.tvSpecContent, "field 'tvSpecContent'", TextView.class);
    target.lineSpec = Utils.findRequiredViewAsType(source, R.id.lineSpec, "field 'lineSpec'", LinearLayout.class);
    target.tishi1 = Utils.findRequiredViewAsType(source, R.id.tishi1, "field 'tishi1'", TextView.class);
    target.tishi2 = Utils.findRequiredViewAsType(source, R.id.tishi2, "field 'tishi2'", TextView.class);
    target.shopSelect = Utils.findRequiredViewAsType(source, R.id.shopSelect, "field 'shopSelect'", ShoppingSelectView.class);
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    // The field is a plain View, so no castView check runs and any view type under this id is
    // accepted.
    target.view = view;
    viewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodstitle = Utils.findRequiredViewAsType(source, R.id.goodstitle, "field 'goodstitle'", TextView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", RelativeLayout.class);
    target.tablayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tablayout2'", CommonTabLayout.class);
    target.inputLine = Utils.findRequiredViewAsType(source, R.id.inputLine, "field 'inputLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared so the statements below can still reach the
    // activity.
    GoodsSeckillDetailActivity target = this.target;
    // Because this.target is cleared first, a repeat call stops here instead of calling
    // setOnClickListener on the click views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field of the activity is null; activity code that
    // touches them after unbind sees null rather than a view.
    target.dian = null;
    target.bigimg = null;
    target.goodprice = null;
    target.goodsstock = null;
    target.goodsoldprice = null;
    target.goodsname = null;
    target.goodscontent = null;
    target.tablayout = null;
    target.viewPager = null;
    target.kefu = null;
    target.collcet = null;
    target.cert = null;
    target.buy = null;
    target.buyimg = null;
    target.buyprice = null;
    target.buypoldrice = null;
    target.buystock = null;
    target.buyclose = null;
    target.buyreduce = null;
    target.buyinput = null;
    target.buyadd = null;
    target.buybtn = null;
    target.bottomSheet = null;
    target.relaBuy = null;
    target.back = null;
    target.share = null;
    target.imgCollect = null;
    target.certNums = null;
    target.countdownview = null;
    target.progressbar = null;
    target.nestScrollview = null;
    target.tvSpecTitle = null;
    target.tvSpecContent = null;
    target.lineSpec = null;
    target.tishi1 = null;
    target.tishi2 = null;
    target.shopSelect = null;
    target.view = null;
    target.goodstitle = null;
    target.topBg = null;
    target.tablayout2 = null;
    target.inputLine = null;

    // Listeners are removed through the kept references because the matching activity fields were
    // just cleared; this also releases the anonymous listeners, each of which holds the activity.
    dianClickedView.setOnClickListener(null);
    dianClickedView = null;
    kefuClickedView.setOnClickListener(null);
    kefuClickedView = null;
    collcetClickedView.setOnClickListener(null);
    collcetClickedView = null;
    certClickedView.setOnClickListener(null);
    certClickedView = null;
    buyClickedView.setOnClickListener(null);
    buyClickedView = null;
    buycloseClickedView.setOnClickListener(null);
    buycloseClickedView = null;
    buyreduceClickedView.setOnClickListener(null);
    buyreduceClickedView = null;
    buyaddClickedView.setOnClickListener(null);
    buyaddClickedView = null;
    buybtnClickedView.setOnClickListener(null);
    buybtnClickedView = null;
    backClickedView.setOnClickListener(null);
    backClickedView = null;
    shareClickedView.setOnClickListener(null);
    shareClickedView = null;
    viewClickedView.setOnClickListener(null);
    viewClickedView = null;
  }
}
