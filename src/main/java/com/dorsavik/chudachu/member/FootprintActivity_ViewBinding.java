/*
 * Wires a FootprintActivity to its layout: the constructor looks up each required view by id,
 * casts it into the activity's fields, and puts debounced click listeners on the two back images.
 * unbind reverses all of this. Each lookup throws if the id is missing or the view has the wrong
 * type. unbind may run only once, and after it the activity's view fields are null.
 */
package com.dorsavik.chudachu.member;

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

public class FootprintActivity_ViewBinding<T extends FootprintActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still reach the view and detach its listener after the activity's own
   * field has been nulled.
   */
  private View foodprintBackImgView;

  private View ivBackView;

  @UiThread
  public FootprintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.foodprint_back_img, "field 'foodprintBackImg' and method 'onViewClicked'");
    target.foodprintBackImg = Utils.castView(view, R.id.foodprint_back_img, "field 'foodprintBackImg'", ImageView.class);
    foodprintBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on. The ivBack listener below calls the no-argument onViewClicked
        // instead, so the two back images reach the activity through different overloads.
        target.onViewClicked(p0);
      }
    });
    target.foodprintSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.foodprint_swipeRefreshRecyclerView, "field 'foodprintSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.foodprintBackImg = null;
    target.foodprintSwipeRefreshRecyclerView = null;
    target.ivBack = null;
    target.tvCenter = null;

    // Removing the listeners drops the anonymous classes' captured reference to target.
    foodprintBackImgView.setOnClickListener(null);
    foodprintBackImgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
