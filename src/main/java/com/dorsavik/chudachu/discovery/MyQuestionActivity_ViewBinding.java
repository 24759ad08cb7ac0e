/*
 * Connects MyQuestionActivity's fields to views in a source view and sends clicks to
 * onViewClicked. The constructor finds each required id, casts it to the field type and stores it
 * on the target. It attaches debouncing click listeners to the back and ask views and keeps those
 * views. unbind detaches the listeners and nulls every field, and a second call throws.
 */
package com.dorsavik.chudachu.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;

public class MyQuestionActivity_ViewBinding<T extends MyQuestionActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, kept so its listener can be removed in unbind.
   */
  private View view2131231764;

  /**
   * The ask view, kept so its listener can be removed in unbind.
   */
  private View view2131231765;

  @UiThread
  public MyQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with this field and method description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.my_quesation_back, "field 'myQuesationBack' and method 'onViewClicked'");
    target.myQuesationBack = Utils.castView(view, R.id.my_quesation_back, "field 'myQuesationBack'", ImageView.class);
    view2131231764 = view;
    // Drops clicks that come immediately after a handled one, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is found and cast but gets no click listener, so unbind only nulls its field.
    target.proDetailsCookName = Utils.findRequiredViewAsType(source, R.id.pro_details_cook_name, "field 'proDetailsCookName'", TextView.class);
    target.myQuesationSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_quesation_swipeRefreshRecyclerView, "field 'myQuesationSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_quesation_need, "field 'myQuesationNeed' and method 'onViewClicked'");
    target.myQuesationNeed = Utils.castView(view, R.id.my_quesation_need, "field 'myQuesationNeed'", LinearLayout.class);
    view2131231765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myQuesationBack = null;
    target.proDetailsCookName = null;
    target.myQuesationSwipeRefreshRecyclerView = null;
    target.myQuesationNeed = null;

    view2131231764.setOnClickListener(null);
    view2131231764 = null;
    view2131231765.setOnClickListener(null);
    view2131231765 = null;

    // Leaving target null is what makes a later unbind call throw.
    this.target = null;
  }
}
