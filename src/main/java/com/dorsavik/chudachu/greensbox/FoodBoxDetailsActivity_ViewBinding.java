/*
 * Connects FoodBoxDetailsActivity's annotated fields to views in the given source view and routes
 * taps on the back and add views to onViewClicked. The constructor does all lookups and listener
 * wiring; unbind reverses it, clearing the fields and listeners and dropping the target so a
 * second call fails.
 */
package com.dorsavik.chudachu.greensbox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;

public class FoodBoxDetailsActivity_ViewBinding<T extends FoodBoxDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View view2131230734;

  /**
   * Kept so unbind can detach the listener from the add view.
   */
  private View view2131230733;

  @UiThread
  public FoodBoxDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.Foodbox_details_back, "field 'FoodboxDetailsBack' and method 'onViewClicked'");
    target.FoodboxDetailsBack = Utils.castView(view, R.id.Foodbox_details_back, "field 'FoodboxDetailsBack'", ImageView.class);
    view2131230734 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.FoodboxDetailsTvName = Utils.findRequiredViewAsType(source, R.id.Foodbox_details_tv_name, "field 'FoodboxDetailsTvName'", TextView.class);
    target.FoodboxDetailsImg = Utils.findRequiredViewAsType(source, R.id.Foodbox_details_img, "field 'FoodboxDetailsImg'", ImageView.class);
    target.FoodboxDetailsSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.Foodbox_details_swipeRefreshRecyclerView, "field 'FoodboxDetailsSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Foodbox_details_add_cook, "field 'FoodboxDetailsAddCook' and method 'onViewClicked'");
    target.FoodboxDetailsAddCook = Utils.castView(view, R.id.Foodbox_details_add_cook, "field 'FoodboxDetailsAddCook'", TextView.class);
    view2131230733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.FoodboxDetailsBack = null;
    target.FoodboxDetailsTvName = null;
    target.FoodboxDetailsImg = null;
    target.FoodboxDetailsSwipeRefreshRecyclerView = null;
    target.FoodboxDetailsAddCook = null;

    // Detaching listeners stops the views from holding the activity through the anonymous click
    // classes.
    view2131230734.setOnClickListener(null);
    view2131230734 = null;
    view2131230733.setOnClickListener(null);
    view2131230733 = null;

    this.target = null;
  }
}
