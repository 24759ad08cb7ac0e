/*
 * Connects CouponActivity's annotated fields to views found in the given source by id, and
 * attaches debounced click listeners that forward to its two onViewClicked methods. The five
 * clickable views are kept in fields so that unbind can detach their listeners. The constructor
 * runs once per bound activity on the UI thread, and unbind clears every field and may be called
 * only once.
 */
package com.dorsavik.chudachu.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, where it also serves as the already-unbound
   * check.
   */
  protected T target;

  /**
   * These five fields keep the clickable views, in order: iv_Back, rl_normal, rl_used, rl_Overdue
   * and tv_exchange_coupon.
   */
  private View view2131231373;

  private View view2131231977;

  private View view2131231993;

  private View view2131231955;

  private View view2131232306;

  @UiThread
  public CouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a missing
    // view shows up at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    // The back button calls the no-argument overload, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.viewNormal = Utils.findRequiredView(source, R.id.view_normal, "field 'viewNormal'");
    view = Utils.findRequiredView(source, R.id.rl_normal, "field 'rlNormal' and method 'onViewClicked'");
    target.rlNormal = Utils.castView(view, R.id.rl_normal, "field 'rlNormal'", RelativeLayout.class);
    view2131231977 = view;
    // The tab rows and the exchange link pass the clicked view, so the activity's switch on getId
    // chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.viewUsed = Utils.findRequiredView(source, R.id.view_used, "field 'viewUsed'");
    view = Utils.findRequiredView(source, R.id.rl_used, "field 'rlUsed' and method 'onViewClicked'");
    target.rlUsed = Utils.castView(view, R.id.rl_used, "field 'rlUsed'", RelativeLayout.class);
    view2131231993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOverdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tvOverdue'", TextView.class);
    target.viewOverdue = Utils.findRequiredView(source, R.id.view_overdue, "field 'viewOverdue'");
    // The list view is looked up as SwipeRefreshRecyclerView, so the layout must use that type for
    // this id.
    target.ryCounp = Utils.findRequiredViewAsType(source, R.id.ry_counp, "field 'ryCounp'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_Overdue, "field 'rlOverdue' and method 'onViewClicked'");
    target.rlOverdue = Utils.castView(view, R.id.rl_Overdue, "field 'rlOverdue'", RelativeLayout.class);
    view2131231955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHaveCoupView = Utils.findRequiredViewAsType(source, R.id.ll_have_coup_view, "field 'llHaveCoupView'", LinearLayout.class);
    target.noCoupView = Utils.findRequiredViewAsType(source, R.id.no_coup_view, "field 'noCoupView'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.llOrderTitle = Utils.findRequiredViewAsType(source, R.id.ll_order_title, "field 'llOrderTitle'", LinearLayout.class);
    target.tvKitchenCoin = Utils.findRequiredViewAsType(source, R.id.tv_kitchen_coin, "field 'tvKitchenCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_coupon, "field 'tvExchangeCoupon' and method 'onViewClicked'");
    target.tvExchangeCoupon = Utils.castView(view, R.id.tv_exchange_coupon, "field 'tvExchangeCoupon'", TextView.class);
    view2131232306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCoin = Utils.findRequiredViewAsType(source, R.id.ll_Coin, "field 'llCoin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvCenter = null;
    target.tvNormal = null;
    target.viewNormal = null;
    target.rlNormal = null;
    target.tvUsed = null;
    target.viewUsed = null;
    target.rlUsed = null;
    target.tvOverdue = null;
    target.viewOverdue = null;
    target.ryCounp = null;
    target.rlOverdue = null;
    target.llHaveCoupView = null;
    target.noCoupView = null;
    target.llNull = null;
    target.llOrderTitle = null;
    target.tvKitchenCoin = null;
    target.tvExchangeCoupon = null;
    target.llCoin = null;

    // Removing each listener drops the anonymous listener that holds target, so the views no
    // longer reach the activity.
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131231977.setOnClickListener(null);
    view2131231977 = null;
    view2131231993.setOnClickListener(null);
    view2131231993 = null;
    view2131231955.setOnClickListener(null);
    view2131231955 = null;
    view2131232306.setOnClickListener(null);
    view2131232306 = null;
    this.target = null;
  }
}
