/*
 * Binds InviteDetailActivity's five view fields to its layout. Taps on the back and rule images go
 * to onViewClicked with the tapped view, and the activity tells the two apart by id. Each lookup
 * throws if the id is missing or the view has the wrong type. unbind clears the fields and
 * listeners, and throws if it is called again.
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

public class InviteDetailActivity_ViewBinding<T extends InviteDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's fields so unbind can still reach these views after nulling those
   * fields.
   */
  private View ivBackView;

  private View ivRuleView;

  @UiThread
  public InviteDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the view, so the activity's single handler can tell the back and
        // rule buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'onViewClicked'");
    target.ivRule = Utils.castView(view, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    ivRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coinNum, "field 'tvCoinNum'", TextView.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshRecyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.ivBack = null;
    target.tvCenter = null;
    target.ivRule = null;
    target.tvCoinNum = null;
    target.swipeRefreshRecyclerView = null;

    // Removing the listeners drops their captured reference to target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRuleView.setOnClickListener(null);
    ivRuleView = null;

    this.target = null;
  }
}
