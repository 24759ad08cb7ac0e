/*
 * Fills HealthActivity's five view fields from the layout and routes clicks on ivBack to
 * onViewClicked; unbind clears the fields and detaches that listener.
 */
package com.dorsavik.chudachu.discovery;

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

public class HealthActivity_ViewBinding<T extends HealthActivity> implements Unbinder {
  protected T target;

  /**
   * The ivBack view is kept so that unbind can remove its click listener.
   */
  private View view2131231373;

  @UiThread
  public HealthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.proDetailsBack = Utils.findRequiredViewAsType(source, R.id.pro_details_back, "field 'proDetailsBack'", ImageView.class);
    target.proDetailsCookName = Utils.findRequiredViewAsType(source, R.id.pro_details_cook_name, "field 'proDetailsCookName'", TextView.class);
    target.healthSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.health_swipeRefreshRecyclerView, "field 'healthSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    View view;
    // The lookup is kept separate from the cast so that the same reference can also receive the
    // listener below.
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proDetailsBack = null;
    target.proDetailsCookName = null;
    target.healthSwipeRefreshRecyclerView = null;
    target.ivBack = null;
    target.tvCenter = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // class.
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
  }
}
