/*
 * Binds the exchange activity's view fields to views found in source. Clicks on the back image and
 * on both tab headers go to target.onViewClicked(View), which switches on the view id. unbind
 * reverses the binding once: it clears the fields, detaches the three listeners and drops the
 * target.
 */
package com.dorsavik.chudachu.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;

public class IntegralExchangeActivity_ViewBinding<T extends IntegralExchangeActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept in fields so that unbind can remove their listeners after
   * the target's own fields are cleared.
   */
  private View view2131231191;

  private View view2131231192;

  private View view2131231196;

  /**
   * The required lookups throw when an id is missing from source, and the quoted text names the
   * field in the error. This makes a layout without one of these views fail here instead of later
   * on a null field.
   */
  @UiThread
  public IntegralExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.integral_exchange_back, "field 'integralExchangeBack' and method 'onViewClicked'");
    target.integralExchangeBack = Utils.castView(view, R.id.integral_exchange_back, "field 'integralExchangeBack'", ImageView.class);
    view2131231191 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralExchangeExchangeTv = Utils.findRequiredViewAsType(source, R.id.integral_exchange_exchange_tv, "field 'integralExchangeExchangeTv'", TextView.class);
    target.integralExchangeExchangeView = Utils.findRequiredView(source, R.id.integral_exchange_exchange_view, "field 'integralExchangeExchangeView'");
    view = Utils.findRequiredView(source, R.id.integral_exchange_exchange_re, "field 'integralExchangeExchangeRe' and method 'onViewClicked'");
    target.integralExchangeExchangeRe = Utils.castView(view, R.id.integral_exchange_exchange_re, "field 'integralExchangeExchangeRe'", RelativeLayout.class);
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralExchangeListTv = Utils.findRequiredViewAsType(source, R.id.integral_exchange_list_tv, "field 'integralExchangeListTv'", TextView.class);
    target.integralExchangeListView = Utils.findRequiredView(source, R.id.integral_exchange_list_view, "field 'integralExchangeListView'");
    view = Utils.findRequiredView(source, R.id.integral_exchange_list_re, "field 'integralExchangeListRe' and method 'onViewClicked'");
    target.integralExchangeListRe = Utils.castView(view, R.id.integral_exchange_list_re, "field 'integralExchangeListRe'", RelativeLayout.class);
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralExchangeSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.integral_exchange_swipeRefreshRecyclerView, "field 'integralExchangeSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.integralExchangeBack = null;
    target.integralExchangeExchangeTv = null;
    target.integralExchangeExchangeView = null;
    target.integralExchangeExchangeRe = null;
    target.integralExchangeListTv = null;
    target.integralExchangeListView = null;
    target.integralExchangeListRe = null;
    target.integralExchangeSwipeRefreshRecyclerView = null;

    // Removing the listeners ends the views' references to the target through the anonymous
    // listener classes.
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;

    this.target = null;
  }
}
