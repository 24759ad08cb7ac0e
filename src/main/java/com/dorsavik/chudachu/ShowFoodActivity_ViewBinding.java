/*
 * Connects the show-food screen's views to fields on its activity and sends clicks on four of them
 * to target.onViewClicked(View). The constructor looks up each required view inside source, casts
 * it and assigns it; each clickable view is also kept in its own view2131… field. unbind() later
 * uses those fields to detach the listeners, then nulls every target field and the target itself,
 * so it can succeed only once.
 */
package com.dorsavik.chudachu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

public class ShowFoodActivity_ViewBinding<T extends ShowFoodActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect that it was
   * already called.
   */
  protected T target;

  private View view2131232363;

  private View view2131232100;

  private View view2131232101;

  private View view2131231549;

  /**
   * Butter Knife's lookups throw an exception naming the field if any id is missing from source,
   * so every one of these views is required.
   */
  @UiThread
  public ShowFoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_moment_add_content, "field 'mContentEt'", EditText.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    // The publish text view, both back views and the guanlian-food row all pass the clicked view
    // to the same handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_moment_add_publish, "field 'tvMomentAddPublish' and method 'onViewClicked'");
    target.tvMomentAddPublish = Utils.castView(view, R.id.tv_moment_add_publish, "field 'tvMomentAddPublish'", TextView.class);
    view2131232363 = view;
    // The debouncing listener drops a second click that lands before the first one is handled, so
    // a quick double tap publishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_food_back_img, "field 'showFoodBackImg' and method 'onViewClicked'");
    target.showFoodBackImg = Utils.castView(view, R.id.show_food_back_img, "field 'showFoodBackImg'", ImageView.class);
    view2131232100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_food_back_tv, "field 'showFoodBackTv' and method 'onViewClicked'");
    target.showFoodBackTv = Utils.castView(view, R.id.show_food_back_tv, "field 'showFoodBackTv'", TextView.class);
    view2131232101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanlian_food, "field 'llGuanlianFood' and method 'onViewClicked'");
    target.llGuanlianFood = Utils.castView(view, R.id.ll_guanlian_food, "field 'llGuanlianFood'", LinearLayout.class);
    view2131231549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // glCookName is only looked up and gets no listener, so no view field is kept for it.
    target.glCookName = Utils.findRequiredViewAsType(source, R.id.gl_cook_name, "field 'glCookName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentEt = null;
    target.mPhotosSnpl = null;
    target.tvMomentAddPublish = null;
    target.showFoodBackImg = null;
    target.showFoodBackTv = null;
    target.llGuanlianFood = null;
    target.glCookName = null;

    // The four listeners each hold target, so they are removed before the view references are
    // dropped.
    view2131232363.setOnClickListener(null);
    view2131232363 = null;
    view2131232100.setOnClickListener(null);
    view2131232100 = null;
    view2131232101.setOnClickListener(null);
    view2131232101 = null;
    view2131231549.setOnClickListener(null);
    view2131231549 = null;

    // Clearing target last makes any further unbind() call fail at the check above.
    this.target = null;
  }
}
