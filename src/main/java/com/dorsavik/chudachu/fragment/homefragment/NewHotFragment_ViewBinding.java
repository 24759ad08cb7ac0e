/*
 * Fills NewHotFragment's view fields from the given root view and sends clicks on nine of them to
 * its onViewClicked handler. It follows the same lifecycle as the fragment's other binder: all
 * lookups happen in the constructor, clickable views are also kept in private fields here, and
 * unbind clears the fragment fields, removes the nine listeners and drops the target. The
 * top_viewpage_tv_1 to 5 views are plain fields here, and the taps for that strip are taken by the
 * ll_top_viewpage_1 to 5 containers.
 */
package com.dorsavik.chudachu.fragment.homefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.ui.ViewpageIndicator;

public class NewHotFragment_ViewBinding<T extends NewHotFragment> implements Unbinder {
  /**
   * Fragment being filled; non-null from construction until the end of unbind, which treats null
   * as already unbound.
   */
  protected T target;

  /**
   * This field and the eight like it below exist only so unbind can reach each clickable view and
   * clear its listener after the fragment's fields are gone.
   */
  private View view2131231407;

  private View view2131231464;

  private View view2131231441;

  private View view2131231424;

  private View view2131231625;

  private View view2131231626;

  private View view2131231627;

  private View view2131231628;

  private View view2131231629;

  /**
   * Main thread only, with source holding the inflated layout. A missing id or a wrong view class
   * makes the lookup throw with the field named in its description, and any fields assigned before
   * that point stay set.
   */
  @UiThread
  public NewHotFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast into the fragment field, the private
    // copy and the listener.
    View view;
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_health, "field 'ivHealth' and method 'onViewClicked'");
    target.ivHealth = Utils.castView(view, R.id.iv_health, "field 'ivHealth'", ImageView.class);
    view2131231407 = view;
    // Debounced like the other listeners: after one click, further clicks on any debounced view
    // are ignored until a task posted to the main thread runs. The listener captures target, hence
    // the final parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method, which must branch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_work_show, "field 'ivWorkShow' and method 'onViewClicked'");
    target.ivWorkShow = Utils.castView(view, R.id.iv_work_show, "field 'ivWorkShow'", ImageView.class);
    view2131231464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    view2131231441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field is named mViewCard but the lookup uses the id vp_card; the description string is
    // what appears in the error if that id disappears.
    target.mViewCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mViewCard'", ViewPager.class);
    // The project's ViewpageIndicator type is used for this view and viewPageHot, while
    // mViewPagerIndicator and hotIndicator below use the library's ViewPagerIndicator. Putting the
    // wrong one of these two types in the layout fails the cast check.
    target.viewpageIndicator = Utils.findRequiredViewAsType(source, R.id.viewpageIndicator1, "field 'viewpageIndicator'", ViewpageIndicator.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.vpHotCart = Utils.findRequiredViewAsType(source, R.id.vp_hot_cart, "field 'vpHotCart'", ViewPager.class);
    target.viewPageHot = Utils.findRequiredViewAsType(source, R.id.view_page_hot, "field 'viewPageHot'", ViewpageIndicator.class);
    target.ryRecommendedCuisine = Utils.findRequiredViewAsType(source, R.id.ry_recommended_cuisine, "field 'ryRecommendedCuisine'", RecyclerView.class);
    target.ryRatestRecipes = Utils.findRequiredViewAsType(source, R.id.ry_latest_recipes, "field 'ryRatestRecipes'", RecyclerView.class);
    // These five text views get no listener, unlike in the other binder; taps for this strip are
    // handled by the ll_top_viewpage_1 to 5 containers bound further down.
    target.topViewpageTv1 = Utils.findRequiredViewAsType(source, R.id.top_viewpage_tv_1, "field 'topViewpageTv1'", TextView.class);
    target.topViewpageTv2 = Utils.findRequiredViewAsType(source, R.id.top_viewpage_tv_2, "field 'topViewpageTv2'", TextView.class);
    target.topViewpageTv3 = Utils.findRequiredViewAsType(source, R.id.top_viewpage_tv_3, "field 'topViewpageTv3'", TextView.class);
    target.topViewpageTv4 = Utils.findRequiredViewAsType(source, R.id.top_viewpage_tv_4, "field 'topViewpageTv4'", TextView.class);
    target.topViewpageTv5 = Utils.findRequiredViewAsType(source, R.id.top_viewpage_tv_5, "field 'topViewpageTv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'mViewPagerIndicator'", ViewPagerIndicator.class);
    target.hotIndicator = Utils.findRequiredViewAsType(source, R.id.hot_indicator, "field 'hotIndicator'", ViewPagerIndicator.class);
    // Stored without listeners, so clicks on these images are not routed to onViewClicked by this
    // class.
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
    target.llZhuanqu = Utils.findRequiredViewAsType(source, R.id.ll_zhuanqu, "field 'llZhuanqu'", LinearLayout.class);
    // The five top containers are wired identically, each getting its own debounced listener and
    // private field.
    view = Utils.findRequiredView(source, R.id.ll_top_viewpage_1, "field 'llTopViewpage1' and method 'onViewClicked'");
    target.llTopViewpage1 = Utils.castView(view, R.id.ll_top_viewpage_1, "field 'llTopViewpage1'", LinearLayout.class);
    view2131231625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_viewpage_2, "field 'llTopViewpage2' and method 'onViewClicked'");
    target.llTopViewpage2 = Utils.castView(view, R.id.ll_top_viewpage_2, "field 'llTopViewpage2'", LinearLayout.class);
    view2131231626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_viewpage_3, "field 'llTopViewpage3' and method 'onViewClicked'");
    target.llTopViewpage3 = Utils.castView(view, R.id.ll_top_viewpage_3, "field 'llTopViewpage3'", LinearLayout.class);
    view2131231627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_viewpage_4, "field 'llTopViewpage4' and method 'onViewClicked'");
    target.llTopViewpage4 = Utils.castView(view, R.id.ll_top_viewpage_4, "field 'llTopViewpage4'", LinearLayout.class);
    view2131231628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_viewpage_5, "field 'llTopViewpage5' and method 'onViewClicked'");
    target.llTopViewpage5 = Utils.castView(view, R.id.ll_top_viewpage_5, "field 'llTopViewpage5'", LinearLayout.class);
    view2131231629 = view;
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
    // Kept in a local because this.target is nulled only after the fragment fields are cleared
    // through it.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields releases its hold on the old view tree and makes stale use
    // fail with a null.
    target.ivHeadBg = null;
    target.ivHealth = null;
    target.ivWorkShow = null;
    target.ivQuestion = null;
    target.refreshLayout = null;
    target.mViewCard = null;
    target.viewpageIndicator = null;
    target.vpPager = null;
    target.vpHotCart = null;
    target.viewPageHot = null;
    target.ryRecommendedCuisine = null;
    target.ryRatestRecipes = null;
    target.topViewpageTv1 = null;
    target.topViewpageTv2 = null;
    target.topViewpageTv3 = null;
    target.topViewpageTv4 = null;
    target.topViewpageTv5 = null;
    target.ivMore = null;
    target.mViewPagerIndicator = null;
    target.hotIndicator = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.llZhuanqu = null;
    target.llTopViewpage1 = null;
    target.llTopViewpage2 = null;
    target.llTopViewpage3 = null;
    target.llTopViewpage4 = null;
    target.llTopViewpage5 = null;

    // Each listener holds target, so removing it stops the views from keeping the fragment
    // reachable. Nulling the field afterwards leaves this object holding no view.
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
    view2131231464.setOnClickListener(null);
    view2131231464 = null;
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231625.setOnClickListener(null);
    view2131231625 = null;
    view2131231626.setOnClickListener(null);
    view2131231626 = null;
    view2131231627.setOnClickListener(null);
    view2131231627 = null;
    view2131231628.setOnClickListener(null);
    view2131231628 = null;
    view2131231629.setOnClickListener(null);
    view2131231629 = null;

    // Last step; from here the null check at the top rejects any further unbind.
    this.target = null;
  }
}
