/*
 * Wires a MsgInformActivity to its layout. It finds the back image and the swipe-refresh list by
 * id and assigns them to the activity's fields, and it sends debounced back-button clicks to
 * onViewClicked. unbind nulls those fields, removes the listener and clears target. A missing
 * required view makes the constructor throw, and calling unbind twice throws.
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

public class MsgInformActivity_ViewBinding<T extends MsgInformActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from this exact view once the activity's own reference
   * is gone.
   */
  private View msgInformBackView;

  @UiThread
  public MsgInformActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msg_inform_back, "field 'msgInformBack' and method 'onViewClicked'");
    target.msgInformBack = Utils.castView(view, R.id.msg_inform_back, "field 'msgInformBack'", ImageView.class);
    msgInformBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.msgInformRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_inform_recyclerView, "field 'msgInformRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgInformBack = null;
    target.msgInformRecyclerView = null;

    msgInformBackView.setOnClickListener(null);
    msgInformBackView = null;

    this.target = null;
  }
}
