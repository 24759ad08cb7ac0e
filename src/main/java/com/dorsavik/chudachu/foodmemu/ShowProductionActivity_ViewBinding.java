/*
 * Connects ShowProductionActivity's back view and refreshable grid to the inflated layout, sending
 * debounced back taps to onViewClicked. unbind clears both fields and the listener and throws if
 * run a second time.
 */
package com.dorsavik.chudachu.foodmemu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;

public class ShowProductionActivity_ViewBinding<T extends ShowProductionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view2131232103;

  @UiThread
  public ShowProductionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.show_pro_back, "field 'showProBack' and method 'onViewClicked'");
    target.showProBack = Utils.castView(view, R.id.show_pro_back, "field 'showProBack'", ImageView.class);
    view2131232103 = view;
    // Debounced clicks keep a quick double tap from calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.showProSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.show_pro_swipeRefreshRecyclerView, "field 'showProSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showProBack = null;
    target.showProSwipeRefreshRecyclerView = null;

    // Detaching the listener drops its reference to the activity.
    view2131232103.setOnClickListener(null);
    view2131232103 = null;

    this.target = null;
  }
}
