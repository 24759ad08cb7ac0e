/*
 * Connects ScreenLabelActivity's annotated fields and its back-click method to views in an
 * inflated layout. The constructor looks up each required view by id, stores it in the target's
 * field and routes debounced clicks on the back view to onViewClicked. unbind clears those fields
 * and the listener, and can be run only once per binding.
 */
package com.dorsavik.chudachu.foodmemu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

public class ScreenLabelActivity_ViewBinding<T extends ScreenLabelActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can detach the listener it was given in the constructor.
   */
  private View view2131232084;

  @UiThread
  public ScreenLabelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is the text used in the error raised if the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'onViewClicked'");
    target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", ImageView.class);
    view2131232084 = view;
    // Debounced, so taps that follow one another too closely do not post the label event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gongyiRecyclerview = Utils.findRequiredViewAsType(source, R.id.gongyi_recyclerview, "field 'gongyiRecyclerview'", RecyclerView.class);
    target.kouweiRecyclerview = Utils.findRequiredViewAsType(source, R.id.kouwei_recyclerview, "field 'kouweiRecyclerview'", RecyclerView.class);
    target.timeRecyclerview = Utils.findRequiredViewAsType(source, R.id.time_recyclerview, "field 'timeRecyclerview'", RecyclerView.class);
    target.fenliangRecyclerview = Utils.findRequiredViewAsType(source, R.id.fenliang_recyclerview, "field 'fenliangRecyclerview'", RecyclerView.class);
    target.nanduRecyclerview = Utils.findRequiredViewAsType(source, R.id.nandu_recyclerview, "field 'nanduRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingBack = null;
    target.gongyiRecyclerview = null;
    target.kouweiRecyclerview = null;
    target.timeRecyclerview = null;
    target.fenliangRecyclerview = null;
    target.nanduRecyclerview = null;

    // The listener holds the target, so removing it lets the activity be released once this
    // binding is dropped.
    view2131232084.setOnClickListener(null);
    view2131232084 = null;

    this.target = null;
  }
}
