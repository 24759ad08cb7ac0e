/*
 * Connects ManageActivity's annotated fields and click handler to its layout. The back icon and
 * the add-address label are looked up as required views and given debounced click listeners that
 * call onViewClicked. The recycler view and the empty-state layout are bound as fields only.
 * unbind nulls every bound field, detaches both listeners and can run only once.
 */
package com.dorsavik.chudachu.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ManageActivity_ViewBinding<T extends ManageActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the back icon's click listener.
   */
  private View view2131231373;

  /**
   * Kept so unbind can remove the add-address label's click listener.
   */
  private View view2131232238;

  @UiThread
  public ManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a
    // double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    view2131232238 = view;
    // A debounced listener here means a double tap cannot open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click binding, so they are looked up and type-checked in one call.
    target.greensBoxSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshRecyclerView, "field 'greensBoxSwipeRefreshRecyclerView'", SwipeMenuRecyclerView.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of reusing the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvCenter = null;
    target.tvAddAddress = null;
    target.greensBoxSwipeRefreshRecyclerView = null;
    target.llNoAddress = null;

    // Detaching the listeners drops their references to the target activity.
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131232238.setOnClickListener(null);
    view2131232238 = null;

    this.target = null;
  }
}
