/*
 * Fills MyAttentionActivity's annotated view fields from the given source view. Clicks on iv_Back
 * pass through a debouncing listener to onViewClicked. unbind reverses this: it nulls the four
 * fields, detaches the click listener and drops the target, so calling it a second time throws
 * IllegalStateException.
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

public class MyAttentionActivity_ViewBinding<T extends MyAttentionActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove the click listener attached to it.
   */
  private View view2131231373;

  @UiThread
  public MyAttentionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myAttentionBack = Utils.findRequiredViewAsType(source, R.id.my_attention_back, "field 'myAttentionBack'", ImageView.class);
    target.myAttentionSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_attention_swipeRefreshRecyclerView, "field 'myAttentionSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    // Fetched as a plain View first because the same instance is both cast into ivBack and given
    // the click listener.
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myAttentionBack = null;
    target.myAttentionSwipeRefreshRecyclerView = null;
    target.ivBack = null;
    target.tvCenter = null;

    view2131231373.setOnClickListener(null);
    view2131231373 = null;

    this.target = null;
  }
}
