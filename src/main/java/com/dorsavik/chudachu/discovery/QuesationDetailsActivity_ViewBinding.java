/*
 * Attaches a click listener to the iv_Back view inside the given source view that calls the
 * activity's onViewClicked, and removes it again on unbind.
 */
package com.dorsavik.chudachu.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

public class QuesationDetailsActivity_ViewBinding<T extends QuesationDetailsActivity> implements Unbinder {
  protected T target;

  private View view2131231373;

  @UiThread
  public QuesationDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Back, "method 'onViewClicked'");
    view2131231373 = view;
    // The debouncing listener drops rapid repeat taps, so finish is not called twice from one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131231373.setOnClickListener(null);
    view2131231373 = null;

    this.target = null;
  }
}
