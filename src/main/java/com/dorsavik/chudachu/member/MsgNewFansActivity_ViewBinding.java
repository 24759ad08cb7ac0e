/*
 * Attaches a MsgNewFansActivity to its views. The constructor resolves the back image and the
 * swipe-refresh list by id into the activity's fields and wires debounced back clicks to
 * onViewClicked. unbind undoes this in reverse: it clears the fields, detaches the listener and
 * nulls target. A required view that cannot be found makes the constructor throw, and a repeated
 * unbind throws too.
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

public class MsgNewFansActivity_ViewBinding<T extends MsgNewFansActivity> implements Unbinder {
  protected T target;

  /**
   * Lets unbind reach the back view to drop its listener after the target's field has been set to
   * null.
   */
  private View msgNewFansBackView;

  @UiThread
  public MsgNewFansActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msg_new_fans_back, "field 'msgNewFansBack' and method 'onViewClicked'");
    target.msgNewFansBack = Utils.castView(view, R.id.msg_new_fans_back, "field 'msgNewFansBack'", ImageView.class);
    msgNewFansBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.msgNewFansRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_new_fans_recyclerView, "field 'msgNewFansRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgNewFansBack = null;
    target.msgNewFansRecyclerView = null;

    msgNewFansBackView.setOnClickListener(null);
    msgNewFansBackView = null;

    this.target = null;
  }
}
