/*
 * Connects the guanlian-food screen's views to fields on its activity and sends back-image clicks
 * to target.onViewClicked(). The constructor looks up each required view inside source, casts it
 * and stores it on target. It keeps the clickable view in view2131231047 so unbind() can later
 * detach its listener. unbind() nulls every field and the target, so it can succeed only once.
 */
package com.dorsavik.chudachu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

public class GuanlianFoodActivity_ViewBinding<T extends GuanlianFoodActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * Holds the back image only so unbind() can remove its click listener.
   */
  private View view2131231047;

  @UiThread
  public GuanlianFoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's lookup throws an exception naming glBackImg and onViewClicked if gl_back_img
    // is absent from source.
    view = Utils.findRequiredView(source, R.id.gl_back_img, "field 'glBackImg' and method 'onViewClicked'");
    target.glBackImg = Utils.castView(view, R.id.gl_back_img, "field 'glBackImg'", ImageView.class);
    view2131231047 = view;
    // The debouncing listener drops a second click that lands before the first one is handled, so
    // onViewClicked is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.greensBoxSearchEdittext = Utils.findRequiredViewAsType(source, R.id.greensBox_search_edittext, "field 'greensBoxSearchEdittext'", EditText.class);
    target.itemClearImg = Utils.findRequiredViewAsType(source, R.id.item_clear_img, "field 'itemClearImg'", ImageView.class);
    target.greensBoxSearch = Utils.findRequiredViewAsType(source, R.id.greensBox_search, "field 'greensBoxSearch'", LinearLayout.class);
    target.glSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.gl_swipeRefreshRecyclerView, "field 'glSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.glBackImg = null;
    target.imgSearch = null;
    target.greensBoxSearchEdittext = null;
    target.itemClearImg = null;
    target.greensBoxSearch = null;
    target.glSwipeRefreshRecyclerView = null;

    // The listener holds a reference to target, so it is removed before the reference to the view
    // is dropped.
    view2131231047.setOnClickListener(null);
    view2131231047 = null;

    this.target = null;
  }
}
