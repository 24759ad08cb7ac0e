/*
 * Connects MyAnswerActivity's fields to views in a source view and routes clicks to onViewClicked.
 * The constructor looks up each required id, casts the view to its field's type, stores it on the
 * target, and attaches a debouncing click listener to the back and ask buttons. It keeps those two
 * clickable views so unbind can detach their listeners, then clears every field. unbind may run
 * only once.
 */
package com.dorsavik.chudachu.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;

public class MyAnswerActivity_ViewBinding<T extends MyAnswerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view2131231744;

  /**
   * Kept so unbind can remove the ask button's click listener.
   */
  private View view2131231750;

  @UiThread
  public MyAnswerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.my_answer_back, "field 'myAnswerBack' and method 'onViewClicked'");
    target.myAnswerBack = Utils.castView(view, R.id.my_answer_back, "field 'myAnswerBack'", ImageView.class);
    view2131231744 = view;
    // The debouncing listener ignores clicks that arrive immediately after one it has just
    // handled, then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_answer_need, "field 'myAnswerNeed' and method 'onViewClicked'");
    target.myAnswerNeed = Utils.castView(view, R.id.my_answer_need, "field 'myAnswerNeed'", LinearLayout.class);
    view2131231750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myAnswerSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_answer_swipeRefreshRecyclerView, "field 'myAnswerSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myAnswerBack = null;
    target.myAnswerNeed = null;
    target.myAnswerSwipeRefreshRecyclerView = null;

    view2131231744.setOnClickListener(null);
    view2131231744 = null;
    view2131231750.setOnClickListener(null);
    view2131231750 = null;

    // Clearing target is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
