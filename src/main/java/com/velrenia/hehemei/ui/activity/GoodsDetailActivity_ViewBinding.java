/*
 * Looks up every view of the goods detail screen by id, stores each in the activity's matching
 * field, and routes clicks on fourteen views to the activity's onViewClicked handler. Each
 * clickable view is also kept in a private holder here so unbind can detach its listener later.
 * Views that are only displayed or edited get no listener. unbind clears the activity's fields
 * first, then removes each listener through its holder, after which the binding cannot be reused.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.view.SelfHeightViewPagerN;
import com.velrenia.hehemei.ui.view.shoppingselect.ShoppingSelectView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Holds the clicked view apart from the activity's field so unbind can still reach it to remove
   * the listener after that field has been cleared.
   */
  private View kefuClickView;

  private View collcetClickView;

  private View certClickView;

  private View addcertClickView;

  private View buyClickView;

  private View buycloseClickView;

  private View buyreduceClickView;

  private View buyaddClickView;

  private View buybtnClickView;

  private View backClickView;

  private View shareClickView;

  private View lineSpecClickView;

  private View viewClickView;

  /**
   * The only holder whose view has no matching field on the activity.
   */
  private View dianClickView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set;
    // any missing id makes the lookup throw rather than leave a null field.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call back into it.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the plain View long enough to cast it into the
    // activity's field, remember it in a holder and attach the listener.
    View view;
    // Display-only views are fetched and cast in one step and get no listener.
    target.bigimg = Utils.findRequiredViewAsType(source, R.id.bigimg, "field 'bigimg'", Banner.class);
    target.goodprice = Utils.findRequiredViewAsType(source, R.id.goodprice, "field 'goodprice'", TextView.class);
    target.goodsstock = Utils.findRequiredViewAsType(source, R.id.goodsstock, "field 'goodsstock'", TextView.class);
    target.goodsoldprice = Utils.findRequiredViewAsType(source, R.id.goodsoldprice, "field 'goodsoldprice'", TextView.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.goodscontent = Utils.findRequiredViewAsType(source, R.id.goodscontent, "field 'goodscontent'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", SelfHeightViewPagerN.class);
    // The description text names both the field and the handler, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
    // The type check is separate from the lookup; a layout element of another class fails here,
    // with the field name in the message.
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", LinearLayout.class);
    kefuClickView = view;
    // The debouncing base class lets one click through and drops further debounced clicks until it
    // re-enables itself, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and since every button here shares one handler, the
        // activity tells them apart only by this view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collcet, "field 'collcet' and method 'onViewClicked'");
    target.collcet = Utils.castView(view, R.id.collcet, "field 'collcet'", LinearLayout.class);
    collcetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cert, "field 'cert' and method 'onViewClicked'");
    target.cert = Utils.castView(view, R.id.cert, "field 'cert'", LinearLayout.class);
    certClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addcert, "field 'addcert' and method 'onViewClicked'");
    target.addcert = Utils.castView(view, R.id.addcert, "field 'addcert'", TextView.class);
    addcertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // buy uses the same handler as the cart and collect buttons; only the view passed in
    // distinguishes it.
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The purchase panel's image, prices and stock text are display-only and get no listener.
    target.buyimg = Utils.findRequiredViewAsType(source, R.id.buyimg, "field 'buyimg'", ImageView.class);
    target.buyprice = Utils.findRequiredViewAsType(source, R.id.buyprice, "field 'buyprice'", TextView.class);
    target.buypoldrice = Utils.findRequiredViewAsType(source, R.id.buypoldrice, "field 'buypoldrice'", TextView.class);
    target.buystock = Utils.findRequiredViewAsType(source, R.id.buystock, "field 'buystock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyclose, "field 'buyclose' and method 'onViewClicked'");
    target.buyclose = Utils.castView(view, R.id.buyclose, "field 'buyclose'", ImageView.class);
    buycloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reduce and add buttons around buyinput both go to the shared handler; the quantity text
    // field itself gets no listener here.
    view = Utils.findRequiredView(source, R.id.buyreduce, "field 'buyreduce' and method 'onViewClicked'");
    target.buyreduce = Utils.castView(view, R.id.buyreduce, "field 'buyreduce'", ImageView.class);
    buyreduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyinput = Utils.findRequiredViewAsType(source, R.id.buyinput, "field 'buyinput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buyadd, "field 'buyadd' and method 'onViewClicked'");
    target.buyadd = Utils.castView(view, R.id.buyadd, "field 'buyadd'", ImageView.class);
    buyaddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buybtn, "field 'buybtn' and method 'onViewClicked'");
    target.buybtn = Utils.castView(view, R.id.buybtn, "field 'buybtn'", TextView.class);
    buybtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottomSheet and relaBuy are only fetched and cast; showing or hiding them is left to the
    // activity.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.relaBuy = Utils.findRequiredViewAsType(source, R.id.relaBuy, "field 'relaBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.imgCollect, "field 'imgCollect'", ImageView.class);
    target.certNums = Utils.findRequiredViewAsType(source, R.id.certNums, "field 'certNums'", TextView.class);
    target.tvSpecTitle = Utils.findRequiredViewAsType(source, R.id.tvSpecTitle, "field 'tvSpecTitle'", TextView.class);
    target.tvSpecContent = Utils.findRequiredViewAsType(source, R.id.tvSpecContent, "field 'tvSpecContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lineSpec, "field 'lineSpec' and method 'onViewClicked'");
    target.lineSpec = Utils.castView(view, R.id.lineSpec, "field 'lineSpec'", LinearLayout.class);
    lineSpecClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike every other listener here, this calls the no-argument onViewClicked, so the
        // clicked view is not passed on and that overload must exist on the activity.
        target.onViewClicked();
      }
    });
    target.tishi1 = Utils.findRequiredViewAsType(source, R.id.tishi1, "field 'tishi1'", TextView.class);
    target.tishi2 = Utils.findRequiredViewAsType(source, R.id.tishi2, "field 'tishi2'", TextView.class);
    target.shopSelect = Utils.findRequiredViewAsType(source, R.id.shopSelect, "field 'shopSelect'", ShoppingSelectView.class);
    // Stored as a plain View with no cast, so any layout element type fits this id.
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = view;
    viewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nestScrollview'", NestedScrollView.class);
    target.goodstitle = Utils.findRequiredViewAsType(source, R.id.goodstitle, "field 'goodstitle'", TextView.class);
    target.levelUp = Utils.findRequiredViewAsType(source, R.id.levelUp, "field 'levelUp'", ImageView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", RelativeLayout.class);
    target.tablayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tablayout2'", CommonTabLayout.class);
    target.inputLine = Utils.findRequiredViewAsType(source, R.id.inputLine, "field 'inputLine'", LinearLayout.class);
    // Bound only for its click: the description names no field, and the view is kept solely in
    // dianClickView.
    view = Utils.findRequiredView(source, R.id.dian, "method 'onViewClicked'");
    dianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before this.target is nulled, so the clearing below still
    // reaches the activity.
    GoodsDetailActivity target = this.target;
    // Single use: a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not touch them.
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
    target.addcert = null;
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
    target.tvSpecTitle = null;
    target.tvSpecContent = null;
    target.lineSpec = null;
    target.tishi1 = null;
    target.tishi2 = null;
    target.shopSelect = null;
    target.view = null;
    target.nestScrollview = null;
    target.goodstitle = null;
    target.levelUp = null;
    target.topBg = null;
    target.tablayout2 = null;
    target.inputLine = null;

    // Listeners are removed through the holders, which also cover dian even though it never had an
    // activity field; each holder is then nulled so the binding keeps no view.
    kefuClickView.setOnClickListener(null);
    kefuClickView = null;
    collcetClickView.setOnClickListener(null);
    collcetClickView = null;
    certClickView.setOnClickListener(null);
    certClickView = null;
    addcertClickView.setOnClickListener(null);
    addcertClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    buycloseClickView.setOnClickListener(null);
    buycloseClickView = null;
    buyreduceClickView.setOnClickListener(null);
    buyreduceClickView = null;
    buyaddClickView.setOnClickListener(null);
    buyaddClickView = null;
    buybtnClickView.setOnClickListener(null);
    buybtnClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    lineSpecClickView.setOnClickListener(null);
    lineSpecClickView = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;
    dianClickView.setOnClickListener(null);
    dianClickView = null;
  }
}
