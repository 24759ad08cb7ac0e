/*
 * Binds PhoneActivity's back icon, page label and pager by id, and routes back-icon clicks through
 * a debouncing listener to onViewClicked(). unbind() nulls those fields, removes the listener and
 * throws on a second call.
 */
package com.dorsavik.chudachu.foodmemu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

public class PhoneActivity_ViewBinding<T extends PhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.ivBack so unbind() can still remove the listener after nulling the
   * activity's field.
   */
  private View ivBackView;

  @UiThread
  public PhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped because the activity's handler takes no parameters.
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvCenter = null;
    target.vpPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
