/*
 * Connects a GoodsGroupDetailActivity to the views of its layout. The constructor looks up each
 * required view by id and stores it in the matching activity field. For twelve of those views it
 * also registers a debounced click listener that forwards to the activity's onViewClicked. The
 * lookups are required, so a missing id or a view of the wrong class fails at bind time instead of
 * leaving a null field. The twelve clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after clearing every activity field. Binding must come after
 * the layout is in place, and unbind may run only once.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Implements Unbinder so the owner can release every binding through one call. An instance is
 * single-use: it holds the activity from construction until unbind clears it.
 */
public class GoodsGroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here marks the bindings as already
   * released, and that is what makes a second unbind throw.
   */
  private GoodsGroupDetailActivity target;

  /**
   * Each of these twelve fields keeps one view that received a click listener, listed in the order
   * the constructor registers them, so unbind can remove exactly those listeners. Views bound
   * without a listener are not kept here.
   */
  private View view7f080135;

  private View view7f0800be;

  private View view7f0800c3;

  private View view7f0800bc;

  private View view7f0800bd;

  private View view7f080224;

  private View view7f080225;

  private View view7f080079;

  private View view7f080398;

  private View view7f080489;

  private View view7f080062;

  private View view7f0800d4;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set
   * before this runs; otherwise the first required lookup fails.
   */
  public GoodsGroupDetailActivity_ViewBinding(GoodsGroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it, and source is the root
   * searched for every id. Lookups run in the order written. The first missing or mistyped view
   * throws, leaving the fields before it assigned and the rest untouched.
   */
  public GoodsGroupDetailActivity_ViewBinding(final GoodsGroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used separately where a view also gets a listener. The
    // untyped view is needed both for the cache field and for setOnClickListener, while castView
    // checks it against ImageView before storing it. The description string only feeds the
    // exception message that names the field and method.
    view = Utils.findRequiredView(source, R.id.dian, "field 'dian' and method 'onViewClicked'");
    target.dian = Utils.castView(view, R.id.dian, "field 'dian'", ImageView.class);
    view7f080135 = view;
    // All clickable views share onViewClicked, and it receives only the view, so the activity has
    // to tell the twelve sources apart through v, for example by its id. The debouncing listener
    // drops a second click that arrives before the first has been handled, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one step. The resulting field stays non-null until unbind.
    target.bigimg = Utils.findRequiredViewAsType(source, R.id.bigimg, "field 'bigimg'", Banner.class);
    target.goodprice = Utils.findRequiredViewAsType(source, R.id.goodprice, "field 'goodprice'", TextView.class);
    target.goodsstock = Utils.findRequiredViewAsType(source, R.id.goodsstock, "field 'goodsstock'", TextView.class);
    target.goodsoldprice = Utils.findRequiredViewAsType(source, R.id.goodsoldprice, "field 'goodsoldprice'", TextView.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.goodscontent = Utils.findRequiredViewAsType(source, R.id.goodscontent, "field 'goodscontent'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.tablayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tablayout2'", CommonTabLayout.class);
    // The field name differs from its id here, so renaming either side must keep the id viewpage
    // and the field viewPager matched in this call.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", SelfHeightViewPagerN.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    target.buyimg = Utils.findRequiredViewAsType(source, R.id.buyimg, "field 'buyimg'", ImageView.class);
    target.buyprice = Utils.findRequiredViewAsType(source, R.id.buyprice, "field 'buyprice'", TextView.class);
    target.buypoldrice = Utils.findRequiredViewAsType(source, R.id.buypoldrice, "field 'buypoldrice'", TextView.class);
    target.buystock = Utils.findRequiredViewAsType(source, R.id.buystock, "field 'buystock'", TextView.class);
    // buyclose, buyreduce, buyadd and buybtn follow the same pattern as dian: cast to their
    // declared class, cached for unbind, and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.buyclose, "field 'buyclose' and method 'onViewClicked'");
    target.buyclose = Utils.castView(view, R.id.buyclose, "field 'buyclose'", ImageView.class);
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyreduce, "field 'buyreduce' and method 'onViewClicked'");
    target.buyreduce = Utils.castView(view, R.id.buyreduce, "field 'buyreduce'", ImageView.class);
    view7f0800c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // buyinput sits between the two quantity images but gets no listener here, so any change to
    // its text comes from code in the activity rather than from a handler bound in this class.
    target.buyinput = Utils.findRequiredViewAsType(source, R.id.buyinput, "field 'buyinput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyadd, "field 'buyadd' and method 'onViewClicked'");
    target.buyadd = Utils.castView(view, R.id.buyadd, "field 'buyadd'", ImageView.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buybtn, "field 'buybtn' and method 'onViewClicked'");
    target.buybtn = Utils.castView(view, R.id.buybtn, "field 'buybtn'", TextView.class);
    view7f0800bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.relaBuy = Utils.findRequiredViewAsType(source, R.id.relaBuy, "field 'relaBuy'", RelativeLayout.class);
    // lineGroup and lineGroup1 are layouts rather than buttons, yet they still receive the shared
    // click handler, so taps anywhere inside them that no child consumes reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.lineGroup, "field 'lineGroup' and method 'onViewClicked'");
    target.lineGroup = Utils.castView(view, R.id.lineGroup, "field 'lineGroup'", LinearLayout.class);
    view7f080224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineGroup1, "field 'lineGroup1' and method 'onViewClicked'");
    target.lineGroup1 = Utils.castView(view, R.id.lineGroup1, "field 'lineGroup1'", LinearLayout.class);
    view7f080225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two CountdownView instances are bound separately, and each must exist in the layout even if
    // only one is shown at a time.
    target.countdownview = Utils.findRequiredViewAsType(source, R.id.countdownview, "field 'countdownview'", CountdownView.class);
    target.countdownviewtop = Utils.findRequiredViewAsType(source, R.id.countdownviewtop, "field 'countdownviewtop'", CountdownView.class);
    target.tvSpecTitle = Utils.findRequiredViewAsType(source, R.id.tvSpecTitle, "field 'tvSpecTitle'", TextView.class);
    target.tvSpecContent = Utils.findRequiredViewAsType(source, R.id.tvSpecContent, "field 'tvSpecContent'", TextView.class);
    target.lineSpec = Utils.findRequiredViewAsType(source, R.id.lineSpec, "field 'lineSpec'", LinearLayout.class);
    target.tishi1 = Utils.findRequiredViewAsType(source, R.id.tishi1, "field 'tishi1'", TextView.class);
    target.tishi2 = Utils.findRequiredViewAsType(source, R.id.tishi2, "field 'tishi2'", TextView.class);
    target.shopSelect = Utils.findRequiredViewAsType(source, R.id.shopSelect, "field 'shopSelect'", ShoppingSelectView.class);
    // The id view binds to the plain View field without castView, since any view class fits. It
    // still joins the shared click handler and is cached like the others.
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = view;
    view7f080489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nestScrollview'", NestedScrollView.class);
    // This is another field whose name differs from its id: title is looked up as goodstitle.
    target.title = Utils.findRequiredViewAsType(source, R.id.goodstitle, "field 'title'", TextView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", RelativeLayout.class);
    target.inputLine = Utils.findRequiredViewAsType(source, R.id.inputLine, "field 'inputLine'", LinearLayout.class);
    target.groupSum = Utils.findRequiredViewAsType(source, R.id.groupSum, "field 'groupSum'", TextView.class);
    target.groupFahuo = Utils.findRequiredViewAsType(source, R.id.groupFahuo, "field 'groupFahuo'", TextView.class);
    target.groupFaqian = Utils.findRequiredViewAsType(source, R.id.groupFaqian, "field 'groupFaqian'", TextView.class);
    target.groupIntegral = Utils.findRequiredViewAsType(source, R.id.groupIntegral, "field 'groupIntegral'", TextView.class);
    target.buyText = Utils.findRequiredViewAsType(source, R.id.buyText, "field 'buyText'", TextView.class);
    target.countdownviewtopLine = Utils.findRequiredViewAsType(source, R.id.countdownviewtopLine, "field 'countdownviewtopLine'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // agree is clickable, while checkbox above has no listener here, so checkbox changes are not
    // routed through onViewClicked by this class.
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    view7f080062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.priceLine = Utils.findRequiredViewAsType(source, R.id.priceLine, "field 'priceLine'", LinearLayout.class);
    target.tishi3 = Utils.findRequiredViewAsType(source, R.id.tishi3, "field 'tishi3'", TextView.class);
    target.cardnum1 = Utils.findRequiredViewAsType(source, R.id.cardnum1, "field 'cardnum1'", TextView.class);
    target.cardnum2 = Utils.findRequiredViewAsType(source, R.id.cardnum2, "field 'cardnum2'", TextView.class);
    // cardtext is the last of the twelve clickable views; the constructor ends after the final two
    // plain lookups, so a missing checkLine still throws after all listeners are already attached.
    view = Utils.findRequiredView(source, R.id.cardtext, "field 'cardtext' and method 'onViewClicked'");
    target.cardtext = Utils.castView(view, R.id.cardtext, "field 'cardtext'", TextView.class);
    view7f0800d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.givecardLine = Utils.findRequiredViewAsType(source, R.id.givecardLine, "field 'givecardLine'", LinearLayout.class);
    target.checkLine = Utils.findRequiredViewAsType(source, R.id.checkLine, "field 'checkLine'", LinearLayout.class);
  }

  /**
   * Must be called at most once. It copies target into a local and nulls the field before clearing
   * anything else, so a repeated call fails fast with IllegalStateException instead of touching
   * views a second time.
   */
  @Override
  public void unbind() {
    GoodsGroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every activity field lets the views be released even if the activity object
    // outlives its layout. Any later access to these fields in the activity then sees null.
    target.dian = null;
    target.bigimg = null;
    target.goodprice = null;
    target.goodsstock = null;
    target.goodsoldprice = null;
    target.goodsname = null;
    target.goodscontent = null;
    target.tablayout = null;
    target.tablayout2 = null;
    target.viewPager = null;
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
    target.lineGroup = null;
    target.lineGroup1 = null;
    target.back = null;
    target.share = null;
    target.countdownview = null;
    target.countdownviewtop = null;
    target.tvSpecTitle = null;
    target.tvSpecContent = null;
    target.lineSpec = null;
    target.tishi1 = null;
    target.tishi2 = null;
    target.shopSelect = null;
    target.view = null;
    target.nestScrollview = null;
    target.title = null;
    target.topBg = null;
    target.inputLine = null;
    target.groupSum = null;
    target.groupFahuo = null;
    target.groupFaqian = null;
    target.groupIntegral = null;
    target.buyText = null;
    target.countdownviewtopLine = null;
    target.checkbox = null;
    target.agree = null;
    target.priceLine = null;
    target.tishi3 = null;
    target.cardnum1 = null;
    target.cardnum2 = null;
    target.cardtext = null;
    target.givecardLine = null;
    target.checkLine = null;

    // Listeners are removed before each cached view is dropped because every listener holds the
    // captured target; without this, the view tree would still reference the activity. This step
    // calls methods on the cached views, so it relies on the constructor having finished, which
    // sets all twelve.
    view7f080135.setOnClickListener(null);
    view7f080135 = null;
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f0800c3.setOnClickListener(null);
    view7f0800c3 = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f0800bd.setOnClickListener(null);
    view7f0800bd = null;
    view7f080224.setOnClickListener(null);
    view7f080224 = null;
    view7f080225.setOnClickListener(null);
    view7f080225 = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
    view7f080489.setOnClickListener(null);
    view7f080489 = null;
    view7f080062.setOnClickListener(null);
    view7f080062 = null;
    view7f0800d4.setOnClickListener(null);
    view7f0800d4 = null;
  }
}
