/*
 * Wires MyReleaseActivity's fields to views under a given layout root, sends clicks on eight of
 * those views to its onViewClicked(View) method, and undoes all of it on unbind. The constructor
 * looks up each id under source, casts the view to the field's type and stores it on the target.
 * Each clickable view is also kept in a field of this class so unbind can detach its listener
 * later. Construction is marked for the UI thread, and unbind may run only once per instance.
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

public class MyReleaseActivity_ViewBinding<T extends MyReleaseActivity> implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each ...Click field holds a view that got a click listener in the constructor, so unbind can
   * remove that listener; all of them stay non-null from construction until unbind.
   */
  private View goodsListDetailsBackClick;

  private View myReleaseCaipuReClick;

  private View myReleaseZuopinReClick;

  private View myReleaseFabuCaipuClick;

  private View myReleaseFabuZuopinClick;

  private View rlCollectClick;

  private View tvCollectCount1Click;

  private View tvCollectCount2Click;

  @UiThread
  public MyReleaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the field and method named in its
    // message, if the id is absent from source. A layout without this id therefore fails at bind
    // time rather than with a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.goods_list_details_back, "field 'goodsListDetailsBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout declares another type; the uncast view is reused below for the listener.
    target.goodsListDetailsBack = Utils.castView(view, R.id.goods_list_details_back, "field 'goodsListDetailsBack'", ImageView.class);
    goodsListDetailsBackClick = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a fast double tap calls onViewClicked once. The clicked view is passed through, so a single
    // handler serves all eight clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and type check for views that need a field but no
    // listener.
    target.myReleaseCaipu = Utils.findRequiredViewAsType(source, R.id.my_release_caipu, "field 'myReleaseCaipu'", TextView.class);
    // Stored as a plain View, so no cast or type check happens for this id.
    target.myReleaseCaipuView = Utils.findRequiredView(source, R.id.my_release_caipu_view, "field 'myReleaseCaipuView'");
    view = Utils.findRequiredView(source, R.id.my_release_caipu_re, "field 'myReleaseCaipuRe' and method 'onViewClicked'");
    target.myReleaseCaipuRe = Utils.castView(view, R.id.my_release_caipu_re, "field 'myReleaseCaipuRe'", RelativeLayout.class);
    myReleaseCaipuReClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myReleaseZuopin = Utils.findRequiredViewAsType(source, R.id.my_release_zuopin, "field 'myReleaseZuopin'", TextView.class);
    target.myReleaseZuopinView = Utils.findRequiredView(source, R.id.my_release_zuopin_view, "field 'myReleaseZuopinView'");
    view = Utils.findRequiredView(source, R.id.my_release_zuopin_re, "field 'myReleaseZuopinRe' and method 'onViewClicked'");
    target.myReleaseZuopinRe = Utils.castView(view, R.id.my_release_zuopin_re, "field 'myReleaseZuopinRe'", RelativeLayout.class);
    myReleaseZuopinReClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is set here; list load and refresh listeners for this view are not attached
    // by the binding.
    target.myReleaseSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_release_swipeRefreshRecyclerView, "field 'myReleaseSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_release_fabu_caipu, "field 'myReleaseFabuCaipu' and method 'onViewClicked'");
    target.myReleaseFabuCaipu = Utils.castView(view, R.id.my_release_fabu_caipu, "field 'myReleaseFabuCaipu'", TextView.class);
    myReleaseFabuCaipuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDatasLl = Utils.findRequiredViewAsType(source, R.id.no_datas_ll, "field 'noDatasLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_release_fabu_zuopin, "field 'myReleaseFabuZuopin' and method 'onViewClicked'");
    target.myReleaseFabuZuopin = Utils.castView(view, R.id.my_release_fabu_zuopin, "field 'myReleaseFabuZuopin'", TextView.class);
    myReleaseFabuZuopinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDatasLl2 = Utils.findRequiredViewAsType(source, R.id.no_datas_ll2, "field 'noDatasLl2'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.viewCollect = Utils.findRequiredView(source, R.id.view_collect, "field 'viewCollect'");
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_count1, "field 'tvCollectCount1' and method 'onViewClicked'");
    target.tvCollectCount1 = Utils.castView(view, R.id.tv_collect_count1, "field 'tvCollectCount1'", TextView.class);
    tvCollectCount1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_count2, "field 'tvCollectCount2' and method 'onViewClicked'");
    target.tvCollectCount2 = Utils.castView(view, R.id.tv_collect_count2, "field 'tvCollectCount2'", TextView.class);
    tvCollectCount2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCollectNumber = Utils.findRequiredViewAsType(source, R.id.ll_collect_number, "field 'llCollectNumber'", LinearLayout.class);
    target.noDatasLl3 = Utils.findRequiredViewAsType(source, R.id.no_datas_ll3, "field 'noDatasLl3'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here with an exception instead of dereferencing listener fields that
    // were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field stops the activity from referencing the view tree once it is
    // unbound.
    target.goodsListDetailsBack = null;
    target.myReleaseCaipu = null;
    target.myReleaseCaipuView = null;
    target.myReleaseCaipuRe = null;
    target.myReleaseZuopin = null;
    target.myReleaseZuopinView = null;
    target.myReleaseZuopinRe = null;
    target.myReleaseSwipeRefreshRecyclerView = null;
    target.myReleaseFabuCaipu = null;
    target.noDatasLl = null;
    target.myReleaseFabuZuopin = null;
    target.noDatasLl2 = null;
    target.tvCollect = null;
    target.viewCollect = null;
    target.rlCollect = null;
    target.tvCollectCount1 = null;
    target.tvCollectCount2 = null;
    target.llCollectNumber = null;
    target.noDatasLl3 = null;

    // Each anonymous listener captures target, so it is removed from its view before the field
    // holding that view is released.
    goodsListDetailsBackClick.setOnClickListener(null);
    goodsListDetailsBackClick = null;
    myReleaseCaipuReClick.setOnClickListener(null);
    myReleaseCaipuReClick = null;
    myReleaseZuopinReClick.setOnClickListener(null);
    myReleaseZuopinReClick = null;
    myReleaseFabuCaipuClick.setOnClickListener(null);
    myReleaseFabuCaipuClick = null;
    myReleaseFabuZuopinClick.setOnClickListener(null);
    myReleaseFabuZuopinClick = null;
    rlCollectClick.setOnClickListener(null);
    rlCollectClick = null;
    tvCollectCount1Click.setOnClickListener(null);
    tvCollectCount1Click = null;
    tvCollectCount2Click.setOnClickListener(null);
    tvCollectCount2Click = null;

    // Cleared last, so the check at the top rejects any later unbind.
    this.target = null;
  }
}
