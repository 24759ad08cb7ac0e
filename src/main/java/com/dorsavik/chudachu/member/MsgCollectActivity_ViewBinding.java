/*
 * Connects a MsgCollectActivity to its inflated layout. The constructor looks up the back button
 * and the swipe-refresh list by id, writes them into the activity's fields, and routes back-button
 * clicks, debounced, to onViewClicked; unbind reverses each step. Each required lookup throws if
 * its id is missing from source. A second unbind throws, because target is cleared at the end of
 * the first.
 */
package com.dorsavik.chudachu.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;

public class MsgCollectActivity_ViewBinding<T extends MsgCollectActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from the same view after the activity's
   * field is nulled.
   */
  private View msgCollectBackView;

  @UiThread
  public MsgCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msg_collect_back, "field 'msgCollectBack' and method 'onViewClicked'");
    target.msgCollectBack = Utils.castView(view, R.id.msg_collect_back, "field 'msgCollectBack'", ImageView.class);
    msgCollectBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.msgCollectRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_collect_recyclerView, "field 'msgCollectRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgCollectBack = null;
    target.msgCollectRecyclerView = null;

    msgCollectBackView.setOnClickListener(null);
    msgCollectBackView = null;

    this.target = null;
  }
}
