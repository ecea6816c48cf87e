/*
 * Connects a MainCenterFragment to the views of its inflated layout. The constructor looks up each
 * required view under source by id, casts it to the field's type and stores it on the fragment.
 * For the eleven clickable views it also installs a debouncing listener that forwards every click
 * to the fragment's onViewClicked, and it keeps each of those views in a field of its own. unbind
 * reverses this: it drops the fragment reference, nulls all twenty-three fragment fields and
 * removes the eleven listeners, so it must run at most once per binding.
 */
package com.velrenia.hehemei.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.view.DragFloatActionButton;

public class MainCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, which is how a later unbind call knows the
   * bindings are already gone.
   */
  private MainCenterFragment target;

  /**
   * These eleven fields hold the views that got click listeners. unbind nulls the fragment's
   * fields first, so it needs these references to remove the listeners afterwards.
   */
  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View automaticView;
  private View comprehensiveRelaView;
  private View surplusRelaView;
  private View priceRelaView;
  private View todayRelaView;
  private View yestodayRelaView;
  private View weekRelaView;
  private View monthRelaView;

  public MainCenterFragment_ViewBinding(final MainCenterFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field on the fragment and a click listener.
    View view;
    // The lookup takes two steps. findRequiredView fails with an error naming the field and method
    // if this id is absent from source. castView then fails if the view is not a TextView. The
    // uncast view is kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    // The anonymous listener captures the final target, so it keeps calling onViewClicked on that
    // fragment until unbind removes it. DebouncingOnClickListener drops clicks that arrive in
    // quick succession. Every one of the eleven listeners calls the same onViewClicked and passes
    // it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", TextView.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType. It does the lookup and the cast in
    // one call and fails the same way when the id is missing or the type differs.
    target.tl5 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'tl5'", CommonTabLayout.class);
    target.comprehensive = Utils.findRequiredViewAsType(source, R.id.comprehensive, "field 'comprehensive'", TextView.class);
    target.surplus = Utils.findRequiredViewAsType(source, R.id.surplus, "field 'surplus'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.automatic, "field 'automatic' and method 'onViewClicked'");
    // The floating button is cast to the app's DragFloatActionButton rather than a platform class,
    // so the layout must use that view type for this id.
    target.automatic = Utils.castView(view, R.id.automatic, "field 'automatic'", DragFloatActionButton.class);
    automaticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    // The seven RelativeLayout rows, from comprehensiveRela to monthRela, are bound the same way
    // as the buttons and forward to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.comprehensiveRela, "field 'comprehensiveRela' and method 'onViewClicked'");
    target.comprehensiveRela = Utils.castView(view, R.id.comprehensiveRela, "field 'comprehensiveRela'", RelativeLayout.class);
    comprehensiveRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.surplusRela, "field 'surplusRela' and method 'onViewClicked'");
    target.surplusRela = Utils.castView(view, R.id.surplusRela, "field 'surplusRela'", RelativeLayout.class);
    surplusRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceRela, "field 'priceRela' and method 'onViewClicked'");
    target.priceRela = Utils.castView(view, R.id.priceRela, "field 'priceRela'", RelativeLayout.class);
    priceRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    view = Utils.findRequiredView(source, R.id.todayRela, "field 'todayRela' and method 'onViewClicked'");
    target.todayRela = Utils.castView(view, R.id.todayRela, "field 'todayRela'", RelativeLayout.class);
    todayRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.yestoday = Utils.findRequiredViewAsType(source, R.id.yestoday, "field 'yestoday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yestodayRela, "field 'yestodayRela' and method 'onViewClicked'");
    target.yestodayRela = Utils.castView(view, R.id.yestodayRela, "field 'yestodayRela'", RelativeLayout.class);
    yestodayRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weekRela, "field 'weekRela' and method 'onViewClicked'");
    target.weekRela = Utils.castView(view, R.id.weekRela, "field 'weekRela'", RelativeLayout.class);
    weekRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.monthRela, "field 'monthRela' and method 'onViewClicked'");
    target.monthRela = Utils.castView(view, R.id.monthRela, "field 'monthRela'", RelativeLayout.class);
    monthRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainCenterFragment target = this.target;
    // Calling unbind twice throws here, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and the local copy is used for the nulling that
    // follows.
    this.target = null;

    // After this the fragment holds no reference to any bound view, so its fields must not be used
    // until a new binding fills them again.
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.tl5 = null;
    target.comprehensive = null;
    target.surplus = null;
    target.price = null;
    target.recycle = null;
    target.smart = null;
    target.automatic = null;
    target.line1 = null;
    target.line2 = null;
    target.comprehensiveRela = null;
    target.surplusRela = null;
    target.priceRela = null;
    target.today = null;
    target.todayRela = null;
    target.yestoday = null;
    target.yestodayRela = null;
    target.week = null;
    target.weekRela = null;
    target.month = null;
    target.monthRela = null;

    // Each stored view has its listener removed and then its stored reference cleared. Without
    // this the views would keep the listeners, and through them the fragment, reachable.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    automaticView.setOnClickListener(null);
    automaticView = null;
    comprehensiveRelaView.setOnClickListener(null);
    comprehensiveRelaView = null;
    surplusRelaView.setOnClickListener(null);
    surplusRelaView = null;
    priceRelaView.setOnClickListener(null);
    priceRelaView = null;
    todayRelaView.setOnClickListener(null);
    todayRelaView = null;
    yestodayRelaView.setOnClickListener(null);
    yestodayRelaView = null;
    weekRelaView.setOnClickListener(null);
    weekRelaView = null;
    monthRelaView.setOnClickListener(null);
    monthRelaView = null;
  }
}
