/*
 * Binds the views of the fragment's layout to the fragment's fields and clicks to its single
 * onViewClicked method. The constructor handles three kinds of view: some are stored in a field
 * and get a click listener, some are only stored and some only get a listener. Every listener
 * passes the view that was tapped to the same onViewClicked. Each view with a listener is also
 * kept in a private field here, so that unbind can null the fragment's 31 view fields and then
 * remove all 28 listeners. unbind must run at most once.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;
import org.raphets.roundimageview.RoundImageView;

public class Main4Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private Main4Fragment target;

  /**
   * One field per view that has a listener, 28 in all. Ten of these views have no field in the
   * fragment, so this is the only place that still holds them when unbind comes to remove their
   * listeners.
   */
  private View viewAllOrder;
  private View viewMineSetting;
  private View viewMineShare;
  private View viewMineTeam;
  private View viewLevelbtn;
  private View viewAreaLine;
  private View viewLevelUp;
  private View viewOrder1;
  private View viewOrder2;
  private View viewOrder3;
  private View viewOrder4;
  private View viewOrder5;
  private View viewHeadImg;
  private View viewUserLevel;
  private View viewMineCar;
  private View viewUserid;
  private View viewMineSend;
  private View viewMineIntegral;
  private View viewMineFuli;
  private View viewMineCollect;
  private View viewMineFoot;
  private View viewMineCard;
  private View viewMineBalance;
  private View viewMineAddress;
  private View viewShareImg;
  private View viewMineMore1;
  private View viewMineMore2;
  private View viewMineMore3;

  /**
   * source must be the fragment's inflated view and must hold all 41 ids used below. A missing id
   * makes the lookup throw an IllegalStateException with the description text, and a view of the
   * wrong class makes the cast throw, so the layout and these types must change together.
   */
  public Main4Fragment_ViewBinding(final Main4Fragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: it holds the found view while it is cast, kept
    // and given its listener.
    View view;
    // findRequiredViewAsType does the lookup and the type check in one call; it is used for views
    // that only need a field and no listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    // The description names both the field and the method, so a failure message says which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.mineSend, "field 'mineSend' and method 'onViewClicked'");
    target.mineSend = Utils.castView(view, R.id.mineSend, "field 'mineSend'", RelativeLayout.class);
    // The view is kept here as well, because unbind nulls target.mineSend before it removes the
    // listener.
    viewMineSend = view;
    // ButterKnife's DebouncingOnClickListener instances share one enabled flag that is reset on
    // the next main-thread pass. Two taps in quick succession, even on two different views bound
    // here, therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor's final parameter, captured by the listener, so each listener
        // holds the fragment until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCollect, "field 'mineCollect' and method 'onViewClicked'");
    target.mineCollect = Utils.castView(view, R.id.mineCollect, "field 'mineCollect'", RelativeLayout.class);
    viewMineCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineFoot, "field 'mineFoot' and method 'onViewClicked'");
    target.mineFoot = Utils.castView(view, R.id.mineFoot, "field 'mineFoot'", RelativeLayout.class);
    viewMineFoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineShare, "field 'mineShare' and method 'onViewClicked'");
    target.mineShare = Utils.castView(view, R.id.mineShare, "field 'mineShare'", RelativeLayout.class);
    viewMineShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAddress, "field 'mineAddress' and method 'onViewClicked'");
    target.mineAddress = Utils.castView(view, R.id.mineAddress, "field 'mineAddress'", RelativeLayout.class);
    viewMineAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is only stored; nothing here attaches a listener to it.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.headImg, "field 'headImg' and method 'onViewClicked'");
    // The layout's view must be a RoundImageView from org.raphets; a plain ImageView would fail
    // this cast.
    target.headImg = Utils.castView(view, R.id.headImg, "field 'headImg'", RoundImageView.class);
    viewHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userid, "field 'userid' and method 'onViewClicked'");
    // Cast to ImageView, so the layout's userid view must be an ImageView or one of its
    // subclasses.
    target.userid = Utils.castView(view, R.id.userid, "field 'userid'", ImageView.class);
    viewUserid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // order1 to order5 and allOrder follow the same pattern. Each is a TextView field with its own
    // listener, and all of them share the one onViewClicked.
    view = Utils.findRequiredView(source, R.id.order1, "field 'order1' and method 'onViewClicked'");
    target.order1 = Utils.castView(view, R.id.order1, "field 'order1'", TextView.class);
    viewOrder1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order2, "field 'order2' and method 'onViewClicked'");
    target.order2 = Utils.castView(view, R.id.order2, "field 'order2'", TextView.class);
    viewOrder2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order3, "field 'order3' and method 'onViewClicked'");
    target.order3 = Utils.castView(view, R.id.order3, "field 'order3'", TextView.class);
    viewOrder3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order4, "field 'order4' and method 'onViewClicked'");
    target.order4 = Utils.castView(view, R.id.order4, "field 'order4'", TextView.class);
    viewOrder4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order5, "field 'order5' and method 'onViewClicked'");
    target.order5 = Utils.castView(view, R.id.order5, "field 'order5'", TextView.class);
    viewOrder5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allOrder, "field 'allOrder' and method 'onViewClicked'");
    target.allOrder = Utils.castView(view, R.id.allOrder, "field 'allOrder'", TextView.class);
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five count labels are only stored, with no listener; the fragment sets their text
    // through these fields.
    target.ordernum1 = Utils.findRequiredViewAsType(source, R.id.ordernum1, "field 'ordernum1'", TextView.class);
    target.ordernum2 = Utils.findRequiredViewAsType(source, R.id.ordernum2, "field 'ordernum2'", TextView.class);
    target.ordernum3 = Utils.findRequiredViewAsType(source, R.id.ordernum3, "field 'ordernum3'", TextView.class);
    target.ordernum4 = Utils.findRequiredViewAsType(source, R.id.ordernum4, "field 'ordernum4'", TextView.class);
    target.ordernum5 = Utils.findRequiredViewAsType(source, R.id.ordernum5, "field 'ordernum5'", TextView.class);
    // relahigh and, further down, levelBg are RelativeLayout fields with no listener.
    target.relahigh = Utils.findRequiredViewAsType(source, R.id.relahigh, "field 'relahigh'", RelativeLayout.class);
    // userLevel, levelUp, mineTeam and levelbtn each get a field and a listener; the four casts
    // expect TextView, RelativeLayout, RelativeLayout and TextView.
    view = Utils.findRequiredView(source, R.id.userLevel, "field 'userLevel' and method 'onViewClicked'");
    target.userLevel = Utils.castView(view, R.id.userLevel, "field 'userLevel'", TextView.class);
    viewUserLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.levelUp, "field 'levelUp' and method 'onViewClicked'");
    target.levelUp = Utils.castView(view, R.id.levelUp, "field 'levelUp'", RelativeLayout.class);
    viewLevelUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineTeam, "field 'mineTeam' and method 'onViewClicked'");
    target.mineTeam = Utils.castView(view, R.id.mineTeam, "field 'mineTeam'", RelativeLayout.class);
    viewMineTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.levelbtn, "field 'levelbtn' and method 'onViewClicked'");
    target.levelbtn = Utils.castView(view, R.id.levelbtn, "field 'levelbtn'", TextView.class);
    viewLevelbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.levelBg = Utils.findRequiredViewAsType(source, R.id.levelBg, "field 'levelBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.areaLine, "field 'areaLine' and method 'onViewClicked'");
    // areaLine is cast to LinearLayout, unlike the RelativeLayout rows above.
    target.areaLine = Utils.castView(view, R.id.areaLine, "field 'areaLine'", LinearLayout.class);
    viewAreaLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views are only stored; the fragment sets their text through these fields.
    target.areaAddress = Utils.findRequiredViewAsType(source, R.id.areaAddress, "field 'areaAddress'", TextView.class);
    target.mineIntegraltv = Utils.findRequiredViewAsType(source, R.id.mineIntegraltv, "field 'mineIntegraltv'", TextView.class);
    target.mineBalancetv = Utils.findRequiredViewAsType(source, R.id.mineBalancetv, "field 'mineBalancetv'", TextView.class);
    // From here on, each view only gets a listener: the description names just the method, no
    // fragment field is set, and the view lives only in viewMineSetting and the fields after it.
    view = Utils.findRequiredView(source, R.id.mineSetting, "method 'onViewClicked'");
    viewMineSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCar, "method 'onViewClicked'");
    viewMineCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineIntegral, "method 'onViewClicked'");
    viewMineIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineFuli, "method 'onViewClicked'");
    viewMineFuli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCard, "method 'onViewClicked'");
    viewMineCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineBalance, "method 'onViewClicked'");
    viewMineBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shareImg is looked up with the same plain findRequiredView, which checks no class, because
    // only a listener is attached.
    view = Utils.findRequiredView(source, R.id.shareImg, "method 'onViewClicked'");
    viewShareImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three mineMore rows differ only in id; the fragment's handler receives the view and can
    // tell them apart by it.
    view = Utils.findRequiredView(source, R.id.mineMore1, "method 'onViewClicked'");
    viewMineMore1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMore2, "method 'onViewClicked'");
    viewMineMore2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMore3, "method 'onViewClicked'");
    viewMineMore3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set up, in two passes. It first nulls every fragment field,
   * then removes every listener.
   */
  @Override
  public void unbind() {
    Main4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeated call is caught by the check above
    // even if this call fails partway through.
    this.target = null;

    // Nulling the 31 fields leaves the fragment with no reference to views of a destroyed layout.
    target.name = null;
    target.level = null;
    target.mineSend = null;
    target.mineCollect = null;
    target.mineFoot = null;
    target.mineShare = null;
    target.mineAddress = null;
    target.smart = null;
    target.headImg = null;
    target.userid = null;
    target.order1 = null;
    target.order2 = null;
    target.order3 = null;
    target.order4 = null;
    target.order5 = null;
    target.allOrder = null;
    target.ordernum1 = null;
    target.ordernum2 = null;
    target.ordernum3 = null;
    target.ordernum4 = null;
    target.ordernum5 = null;
    target.relahigh = null;
    target.userLevel = null;
    target.levelUp = null;
    target.mineTeam = null;
    target.levelbtn = null;
    target.levelBg = null;
    target.areaLine = null;
    target.areaAddress = null;
    target.mineIntegraltv = null;
    target.mineBalancetv = null;

    // The listeners are removed in an order that differs from the binding order; each pair stands
    // alone, so the order has no effect.
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewMineSetting.setOnClickListener(null);
    viewMineSetting = null;
    viewMineShare.setOnClickListener(null);
    viewMineShare = null;
    viewMineTeam.setOnClickListener(null);
    viewMineTeam = null;
    viewLevelbtn.setOnClickListener(null);
    viewLevelbtn = null;
    viewAreaLine.setOnClickListener(null);
    viewAreaLine = null;
    viewLevelUp.setOnClickListener(null);
    viewLevelUp = null;
    viewOrder1.setOnClickListener(null);
    viewOrder1 = null;
    viewOrder2.setOnClickListener(null);
    viewOrder2 = null;
    viewOrder3.setOnClickListener(null);
    viewOrder3 = null;
    viewOrder4.setOnClickListener(null);
    viewOrder4 = null;
    viewOrder5.setOnClickListener(null);
    viewOrder5 = null;
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
    viewUserLevel.setOnClickListener(null);
    viewUserLevel = null;
    viewMineCar.setOnClickListener(null);
    viewMineCar = null;
    viewUserid.setOnClickListener(null);
    viewUserid = null;
    viewMineSend.setOnClickListener(null);
    viewMineSend = null;
    viewMineIntegral.setOnClickListener(null);
    viewMineIntegral = null;
    viewMineFuli.setOnClickListener(null);
    viewMineFuli = null;
    viewMineCollect.setOnClickListener(null);
    viewMineCollect = null;
    viewMineFoot.setOnClickListener(null);
    viewMineFoot = null;
    viewMineCard.setOnClickListener(null);
    viewMineCard = null;
    viewMineBalance.setOnClickListener(null);
    viewMineBalance = null;
    viewMineAddress.setOnClickListener(null);
    viewMineAddress = null;
    viewShareImg.setOnClickListener(null);
    viewShareImg = null;
    viewMineMore1.setOnClickListener(null);
    viewMineMore1 = null;
    viewMineMore2.setOnClickListener(null);
    viewMineMore2 = null;
    viewMineMore3.setOnClickListener(null);
    viewMineMore3 = null;
  }
}
