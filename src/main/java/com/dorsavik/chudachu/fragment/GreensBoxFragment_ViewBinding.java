/*
 * Binds views from a fragment's layout to fields on the target fragment and sends clicks on five
 * of them to the fragment's onViewClicked handlers. The constructor finds each required view by id
 * under the source view, casts it to the field's type and stores it on the target. For each
 * clickable view, it also keeps the view locally and attaches a DebouncingOnClickListener. unbind
 * reverses all of this once: it nulls the target's fields, detaches the listeners and drops the
 * target, and a second call throws.
 */
package com.dorsavik.chudachu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GreensBoxFragment_ViewBinding<T extends GreensBoxFragment> implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Each of these five fields keeps a view that was given a click listener, so unbind can detach
   * it later; views without a click method are not kept here.
   */
  private View view2131231024;

  private View view2131232128;

  private View view2131231511;

  private View view2131230732;

  private View view2131231373;

  @UiThread
  public GreensBoxFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.foodList_tv, "field 'foodListTv' and method 'onViewClicked'");
    target.foodListTv = Utils.castView(view, R.id.foodList_tv, "field 'foodListTv'", TextView.class);
    view2131231024 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the rest
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        // Passing the clicked view lets onViewClicked(View) tell which of the four views that use
        // it fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stuff_tv, "field 'stuffTv' and method 'onViewClicked'");
    target.stuffTv = Utils.castView(view, R.id.stuff_tv, "field 'stuffTv'", TextView.class);
    view2131232128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that get no listener are looked up and cast in a single call.
    target.greensBoxSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.greensBox_swipeRefreshRecyclerView, "field 'greensBoxSwipeRefreshRecyclerView'", SwipeMenuRecyclerView.class);
    target.greensBoxSearch = Utils.findRequiredViewAsType(source, R.id.greensBox_search, "field 'greensBoxSearch'", LinearLayout.class);
    target.llShicai = Utils.findRequiredViewAsType(source, R.id.ll_shicai, "field 'llShicai'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_all_chiose, "field 'llAllChiose' and method 'onViewClicked'");
    target.llAllChiose = Utils.castView(view, R.id.ll_all_chiose, "field 'llAllChiose'", LinearLayout.class);
    view2131231511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.allChioceImg = Utils.findRequiredViewAsType(source, R.id.all_chioce_img, "field 'allChioceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Foodbox_delete_cook, "field 'FoodboxDeleteCook' and method 'onViewClicked'");
    target.FoodboxDeleteCook = Utils.castView(view, R.id.Foodbox_delete_cook, "field 'FoodboxDeleteCook'", TextView.class);
    view2131230732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noFoodShowLl = Utils.findRequiredViewAsType(source, R.id.no_food_show_ll, "field 'noFoodShowLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        // Unlike the other four listeners, this one calls the no-argument onViewClicked overload,
        // which is a different method.
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views of a layout it no longer uses.
    target.foodListTv = null;
    target.stuffTv = null;
    target.greensBoxSwipeRefreshRecyclerView = null;
    target.greensBoxSearch = null;
    target.llShicai = null;
    target.llAllChiose = null;
    target.refreshLayout = null;
    target.allChioceImg = null;
    target.FoodboxDeleteCook = null;
    target.noFoodShowLl = null;
    target.ivBack = null;
    target.tvCenter = null;

    // Each listener is removed before its view is dropped, because the anonymous listeners capture
    // target and would otherwise keep it reachable from the view.
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131232128.setOnClickListener(null);
    view2131232128 = null;
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
    view2131230732.setOnClickListener(null);
    view2131230732 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;

    // Cleared last, which is what makes the guard at the top of unbind trip on a second call.
    this.target = null;
  }
}
