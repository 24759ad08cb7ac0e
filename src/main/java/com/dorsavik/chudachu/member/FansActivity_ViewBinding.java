/*
 * Assigns FansActivity's view fields from views found by id in the source view, and routes clicks
 * on iv_Back to target.onViewClicked. Each lookup throws if its view is missing or has the wrong
 * type. unbind clears those fields and the click listener.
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

public class FansActivity_ViewBinding<T extends FansActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view2131231373;

  @UiThread
  public FansActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.myFansBack = Utils.findRequiredViewAsType(source, R.id.my_fans_back, "field 'myFansBack'", ImageView.class);
    target.myFansSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_fans_swipeRefreshRecyclerView, "field 'myFansSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks, so one burst of taps calls
    // onViewClicked once.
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
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myFansBack = null;
    target.myFansSwipeRefreshRecyclerView = null;
    target.ivBack = null;
    target.tvCenter = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the activity.
    view2131231373.setOnClickListener(null);
    view2131231373 = null;

    this.target = null;
  }
}
