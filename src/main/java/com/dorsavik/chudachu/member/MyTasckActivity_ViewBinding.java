/*
 * Binds MyTasckActivity's four view fields from a layout root and sends clicks on iv_Back to its
 * no-argument onViewClicked. unbind clears those fields, removes that listener, and can run only
 * once.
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

public class MyTasckActivity_ViewBinding<T extends MyTasckActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View ivBackClick;

  @UiThread
  public MyTasckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.myTasckBack = Utils.findRequiredViewAsType(source, R.id.my_tasck_back, "field 'myTasckBack'", ImageView.class);
    target.myTasckSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_tasck_swipeRefreshRecyclerView, "field 'myTasckSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    View view;
    // If the id is missing, this throws IllegalStateException with a message naming both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // Debounced, so a fast double tap calls onViewClicked, and so finish, once. The clicked view
    // is not passed because the target method takes no argument.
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
    // A second unbind throws here because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTasckBack = null;
    target.myTasckSwipeRefreshRecyclerView = null;
    target.ivBack = null;
    target.tvCenter = null;

    ivBackClick.setOnClickListener(null);
    ivBackClick = null;

    this.target = null;
  }
}
