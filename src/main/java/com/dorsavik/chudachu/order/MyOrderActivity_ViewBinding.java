/*
 * Binds the views of MyOrderActivity's layout into the activity's fields and wires five clickable
 * views (the back icon and four order-tab rows) to the activity's single onViewClicked(View)
 * handler. The constructor looks up every view in source. It also keeps each clickable view in a
 * private field so that unbind can later detach its listener. unbind must run once after the
 * constructor: it nulls the activity's fields, clears the five listeners and drops the target, and
 * a second call throws IllegalStateException.
 */
package com.dorsavik.chudachu.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;

/**
 * Typed on T so the same binding serves MyOrderActivity or a subclass; target becomes null after
 * unbind, which is how a repeated unbind is detected.
 */
public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; each is assigned
   * right after its lookup in the constructor.
   */
  private View view2131231373;

  private View view2131231958;

  private View view2131231998;

  private View view2131231996;

  private View view2131231963;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This local is reused for each clickable lookup, so each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a quick
    // double tap reaches onViewClicked once; all five listeners pass the clicked view so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
    target.rlActionbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_actionbar_layout, "field 'rlActionbarLayout'", RelativeLayout.class);
    target.tvAllRoder = Utils.findRequiredViewAsType(source, R.id.tv_all_roder, "field 'tvAllRoder'", TextView.class);
    // viewAll and the other view* fields are fetched as plain View, with no cast.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.rl_all_order, "field 'rlAllOrder' and method 'onViewClicked'");
    target.rlAllOrder = Utils.castView(view, R.id.rl_all_order, "field 'rlAllOrder'", RelativeLayout.class);
    view2131231958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.viewWaitPay = Utils.findRequiredView(source, R.id.view_wait_pay, "field 'viewWaitPay'");
    view = Utils.findRequiredView(source, R.id.rl_wait_pay, "field 'rlWaitPay' and method 'onViewClicked'");
    target.rlWaitPay = Utils.castView(view, R.id.rl_wait_pay, "field 'rlWaitPay'", RelativeLayout.class);
    view2131231998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitCollect = Utils.findRequiredViewAsType(source, R.id.tv_wait_Collect, "field 'tvWaitCollect'", TextView.class);
    target.viewWaitCollect = Utils.findRequiredView(source, R.id.view_wait_Collect, "field 'viewWaitCollect'");
    view = Utils.findRequiredView(source, R.id.rl_wait_Collect, "field 'rlWaitCollect' and method 'onViewClicked'");
    target.rlWaitCollect = Utils.castView(view, R.id.rl_wait_Collect, "field 'rlWaitCollect'", RelativeLayout.class);
    view2131231996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.viewEvaluate = Utils.findRequiredView(source, R.id.view_evaluate, "field 'viewEvaluate'");
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onViewClicked'");
    target.rlEvaluate = Utils.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'", RelativeLayout.class);
    view2131231963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ryOrder uses the SwipeRefreshRecyclerView type from the crlayout library, and llNull is a
    // LinearLayout; castView checks that the views match these types.
    target.ryOrder = Utils.findRequiredViewAsType(source, R.id.ry_order, "field 'ryOrder'", SwipeRefreshRecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  /**
   * target is checked first; the listeners are then cleared through the stored views rather than
   * the activity's fields, so this still works after those fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvCenter = null;
    target.rlActionbarLayout = null;
    target.tvAllRoder = null;
    target.viewAll = null;
    target.rlAllOrder = null;
    target.tvWaitPay = null;
    target.viewWaitPay = null;
    target.rlWaitPay = null;
    target.tvWaitCollect = null;
    target.viewWaitCollect = null;
    target.rlWaitCollect = null;
    target.tvEvaluate = null;
    target.viewEvaluate = null;
    target.rlEvaluate = null;
    target.ryOrder = null;
    target.llNull = null;

    // Removing each listener releases the anonymous class that holds the final target captured in
    // the constructor.
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131231958.setOnClickListener(null);
    view2131231958 = null;
    view2131231998.setOnClickListener(null);
    view2131231998 = null;
    view2131231996.setOnClickListener(null);
    view2131231996 = null;
    view2131231963.setOnClickListener(null);
    view2131231963 = null;

    // Clearing target marks this binding as used, so a second unbind fails the check at the top.
    this.target = null;
  }
}
