/*
 * Connects MealDetailActivity's view fields to the views under a given root and sends clicks on
 * four of them to onViewClicked, then undoes all of it in unbind. The constructor looks up each
 * required view by id and casts it to the field's declared type. It keeps the four clickable views
 * in fields so unbind can remove their listeners. unbind clears every target field, detaches the
 * listeners and drops the target; a second call throws.
 */
package com.dorsavik.chudachu.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

/**
 * T may be MealDetailActivity or a subclass; the target's fields are assigned directly, so they
 * must be visible from this package.
 */
public class MealDetailActivity_ViewBinding<T extends MealDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind and used there to detect a repeated call.
   */
  protected T target;

  /**
   * This and the three fields below keep the clickable views (back, add-to-cart, buy, cart icon)
   * so unbind can clear their listeners.
   */
  private View view2131231373;

  private View view2131232258;

  private View view2131232255;

  private View view2131231387;

  /**
   * Must run on the main thread. Any id missing from the layout makes the lookup throw, with the
   * description string naming the field.
   */
  @UiThread
  public MealDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset posted after
    // the first one has run. A fast double tap on any of the four views therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
    target.rlActionbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_actionbar_layout, "field 'rlActionbarLayout'", RelativeLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvMealPrice = Utils.findRequiredViewAsType(source, R.id.tv_meal_price, "field 'tvMealPrice'", TextView.class);
    target.tvMealOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_meal_old_price, "field 'tvMealOldPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewClicked'");
    target.tvCart = Utils.castView(view, R.id.tv_cart, "field 'tvCart'", TextView.class);
    view2131232258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131232255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    target.ryDetail = Utils.findRequiredViewAsType(source, R.id.ry_detail, "field 'ryDetail'", RecyclerView.class);
    // These seven name labels and the extra recycler views are also required, so the layout must
    // contain every one of these ids or construction fails.
    target.tvMealName = Utils.findRequiredViewAsType(source, R.id.tv_meal_name, "field 'tvMealName'", TextView.class);
    target.tvMealName2 = Utils.findRequiredViewAsType(source, R.id.tv_meal_name2, "field 'tvMealName2'", TextView.class);
    target.ryDetail2 = Utils.findRequiredViewAsType(source, R.id.ry_detail2, "field 'ryDetail2'", RecyclerView.class);
    target.tvMealName3 = Utils.findRequiredViewAsType(source, R.id.tv_meal_name3, "field 'tvMealName3'", TextView.class);
    target.ryDetail3 = Utils.findRequiredViewAsType(source, R.id.ry_detail3, "field 'ryDetail3'", RecyclerView.class);
    target.tvMealName4 = Utils.findRequiredViewAsType(source, R.id.tv_meal_name4, "field 'tvMealName4'", TextView.class);
    target.ryDetail4 = Utils.findRequiredViewAsType(source, R.id.ry_detail4, "field 'ryDetail4'", RecyclerView.class);
    target.tvMealName5 = Utils.findRequiredViewAsType(source, R.id.tv_meal_name5, "field 'tvMealName5'", TextView.class);
    target.ryDetail5 = Utils.findRequiredViewAsType(source, R.id.ry_detail5, "field 'ryDetail5'", RecyclerView.class);
    target.ryDetail6 = Utils.findRequiredViewAsType(source, R.id.ry_detail6, "field 'ryDetail6'", RecyclerView.class);
    target.tvMealName6 = Utils.findRequiredViewAsType(source, R.id.tv_meal_name6, "field 'tvMealName6'", TextView.class);
    target.ryDetail7 = Utils.findRequiredViewAsType(source, R.id.ry_detail7, "field 'ryDetail7'", RecyclerView.class);
    target.tvMealName7 = Utils.findRequiredViewAsType(source, R.id.tv_meal_name7, "field 'tvMealName7'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.llNoCount = Utils.findRequiredViewAsType(source, R.id.ll_no_count, "field 'llNoCount'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvCenter = null;
    target.rlActionbarLayout = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvMark = null;
    target.tvMealPrice = null;
    target.tvMealOldPrice = null;
    target.tvCart = null;
    target.tvBuy = null;
    target.ivCart = null;
    target.tvCartNum = null;
    target.ryDetail = null;
    target.tvMealName = null;
    target.tvMealName2 = null;
    target.ryDetail2 = null;
    target.tvMealName3 = null;
    target.ryDetail3 = null;
    target.tvMealName4 = null;
    target.ryDetail4 = null;
    target.tvMealName5 = null;
    target.ryDetail5 = null;
    target.ryDetail6 = null;
    target.tvMealName6 = null;
    target.ryDetail7 = null;
    target.tvMealName7 = null;
    target.llView = null;
    target.llNoCount = null;

    // Listeners are removed before the views are dropped, so the views no longer reach the target
    // through the anonymous listeners.
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131232258.setOnClickListener(null);
    view2131232258 = null;
    view2131232255.setOnClickListener(null);
    view2131232255 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;

    // Cleared last; from here on a repeated unbind hits the exception above.
    this.target = null;
  }
}
