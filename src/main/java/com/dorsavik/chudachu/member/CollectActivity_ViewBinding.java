/*
 * Connects the activity's fields and click handlers to its layout. The constructor finds each view
 * by id in source, casts it and stores it in the target's field. For the three tab headers and the
 * foodprint back image it also keeps the view and adds a debouncing listener that calls
 * onViewClicked(View); iv_Back instead gets a listener that calls onViewClicked(). unbind undoes
 * all of this and clears target, so only the first call succeeds and a second one throws.
 */
package com.dorsavik.chudachu.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The five clickable views are kept only so unbind can remove the listeners set here.
   */
  private View foodprintBackImgView;
  private View caipuReView;
  private View caidanReView;
  private View zuopinReView;
  private View ivBackView;

  @UiThread
  public CollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.foodprint_back_img, "field 'foodprintBackImg' and method 'onViewClicked'");
    target.foodprintBackImg = Utils.castView(view, R.id.foodprint_back_img, "field 'foodprintBackImg'", ImageView.class);
    foodprintBackImgView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type cast in one step, for views that need no
    // listener.
    target.caipuTv = Utils.findRequiredViewAsType(source, R.id.caipu_tv, "field 'caipuTv'", TextView.class);
    target.caipuView = Utils.findRequiredView(source, R.id.caipu_view, "field 'caipuView'");
    view = Utils.findRequiredView(source, R.id.caipu_re, "field 'caipuRe' and method 'onViewClicked'");
    target.caipuRe = Utils.castView(view, R.id.caipu_re, "field 'caipuRe'", RelativeLayout.class);
    caipuReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caidanTv = Utils.findRequiredViewAsType(source, R.id.caidan_tv, "field 'caidanTv'", TextView.class);
    target.caidanView = Utils.findRequiredView(source, R.id.caidan_view, "field 'caidanView'");
    view = Utils.findRequiredView(source, R.id.caidan_re, "field 'caidanRe' and method 'onViewClicked'");
    target.caidanRe = Utils.castView(view, R.id.caidan_re, "field 'caidanRe'", RelativeLayout.class);
    caidanReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caipuSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.caipu_swipeRefreshRecyclerView, "field 'caipuSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.zuopinTv = Utils.findRequiredViewAsType(source, R.id.zuopin_tv, "field 'zuopinTv'", TextView.class);
    target.zuopinView = Utils.findRequiredView(source, R.id.zuopin_view, "field 'zuopinView'");
    view = Utils.findRequiredView(source, R.id.zuopin_re, "field 'zuopinRe' and method 'onViewClicked'");
    target.zuopinRe = Utils.castView(view, R.id.zuopin_re, "field 'zuopinRe'", RelativeLayout.class);
    zuopinReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDatasLl = Utils.findRequiredViewAsType(source, R.id.no_datas_ll, "field 'noDatasLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // iv_Back calls the no-argument onViewClicked, unlike the other four listeners.
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.foodprintBackImg = null;
    target.caipuTv = null;
    target.caipuView = null;
    target.caipuRe = null;
    target.caidanTv = null;
    target.caidanView = null;
    target.caidanRe = null;
    target.caipuSwipeRefreshRecyclerView = null;
    target.zuopinTv = null;
    target.zuopinView = null;
    target.zuopinRe = null;
    target.noDatasLl = null;
    target.ivBack = null;
    target.tvCenter = null;

    // Listeners are removed through the stored views, because the target's fields were already set
    // to null above.
    foodprintBackImgView.setOnClickListener(null);
    foodprintBackImgView = null;
    caipuReView.setOnClickListener(null);
    caipuReView = null;
    caidanReView.setOnClickListener(null);
    caidanReView = null;
    zuopinReView.setOnClickListener(null);
    zuopinReView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
