/*
 * Binds the detail activity's nine view fields to views found in source and routes their clicks.
 * The back image and the confirm button go to onViewClicked(View), which switches on the id. The
 * title-bar back image goes to the no-argument onViewClicked(). unbind can run once; it clears
 * every field, detaches the three listeners and drops the target.
 */
package com.dorsavik.chudachu.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

public class IntegralGoodsDetailsActivity_ViewBinding<T extends IntegralGoodsDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners.
   */
  private View view2131231202;

  private View view2131231203;

  private View view2131231373;

  /**
   * The required lookups throw when an id is missing, naming the field in the message, so a layout
   * that lacks any of these views fails at bind time.
   */
  @UiThread
  public IntegralGoodsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.integral_goods_details_back, "field 'integralGoodsDetailsBack' and method 'onViewClicked'");
    target.integralGoodsDetailsBack = Utils.castView(view, R.id.integral_goods_details_back, "field 'integralGoodsDetailsBack'", ImageView.class);
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralGoodsDetailsTopImg = Utils.findRequiredViewAsType(source, R.id.integral_goods_details_top_img, "field 'integralGoodsDetailsTopImg'", ImageView.class);
    target.integralGoodsDetailsName = Utils.findRequiredViewAsType(source, R.id.integral_goods_details_name, "field 'integralGoodsDetailsName'", TextView.class);
    target.integralGoodsDetailsMoney = Utils.findRequiredViewAsType(source, R.id.integral_goods_details_money, "field 'integralGoodsDetailsMoney'", TextView.class);
    target.integralGoodsDetailsHavenumber = Utils.findRequiredViewAsType(source, R.id.integral_goods_details_havenumber, "field 'integralGoodsDetailsHavenumber'", TextView.class);
    target.integralGoodsDetailsImg = Utils.findRequiredViewAsType(source, R.id.integral_goods_details_img, "field 'integralGoodsDetailsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.integral_goods_details_confirm_but, "field 'integralGoodsDetailsConfirmBut' and method 'onViewClicked'");
    target.integralGoodsDetailsConfirmBut = Utils.castView(view, R.id.integral_goods_details_confirm_but, "field 'integralGoodsDetailsConfirmBut'", Button.class);
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    // This listener calls the overload that takes no view, because iv_Back has its own OnClick
    // method in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.integralGoodsDetailsBack = null;
    target.integralGoodsDetailsTopImg = null;
    target.integralGoodsDetailsName = null;
    target.integralGoodsDetailsMoney = null;
    target.integralGoodsDetailsHavenumber = null;
    target.integralGoodsDetailsImg = null;
    target.integralGoodsDetailsConfirmBut = null;
    target.ivBack = null;
    target.tvCenter = null;

    // Clearing the listeners removes the views' references to the target.
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;

    this.target = null;
  }
}
