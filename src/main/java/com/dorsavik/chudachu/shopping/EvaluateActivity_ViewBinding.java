/*
 * Connects EvaluateActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, throwing if one is missing or of the wrong type. It attaches debounced
 * click listeners that call onViewClicked. unbind reverses all of this and can run only once.
 */
package com.dorsavik.chudachu.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the clickable views so unbind can detach their listeners after the target's fields are
   * nulled.
   */
  private View view2131231373;

  private View view2131232234;

  @UiThread
  public EvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the view cannot be found.
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so rapid taps cannot finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    view2131232234 = view;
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
    // Calling unbind a second time fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvCenter = null;
    target.tvRight = null;

    // Removing the listeners releases their references to the target activity.
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131232234.setOnClickListener(null);
    view2131232234 = null;

    this.target = null;
  }
}
