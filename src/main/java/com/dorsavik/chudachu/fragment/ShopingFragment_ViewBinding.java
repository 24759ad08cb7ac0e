/*
 * Binds views from a layout root onto the fields of a ShopingFragment and sends clicks on eight of
 * those views to the fragment's single onViewClicked handler. The constructor looks up each view
 * by resource id and casts it to the field's declared type. For each clickable view it also keeps
 * its own reference, so the listener can be removed later. unbind reverses this: it nulls every
 * bound field on the target, clears the eight click listeners and drops the target, so a second
 * call on the same binding throws.
 */
package com.dorsavik.chudachu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.ui.DZStickyNavLayouts;
import com.superluo.textbannerlibrary.TextBannerView;

public class ShopingFragment_ViewBinding<T extends ShopingFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind clears it; unbind uses this null check to detect that
   * the bindings were already cleared.
   */
  protected T target;

  /**
   * These eight fields hold the clickable views apart from the target's fields, so unbind can
   * still reach them to remove listeners after the target's fields have been nulled.
   */
  private View imgFindView;

  private View tvLocalView;

  private View rlExchangeView;

  private View rlTodayView;

  private View ivChoiceFourView;

  private View ivCartView;

  private View rlAllGoodsView;

  private View rlPackageBuyView;

  /**
   * Must run on the UI thread because it attaches click listeners to live views.
   */
  @UiThread
  public ShopingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_find, "field 'imgFind' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a mismatch between the layout and
    // the field type fails here rather than at first use.
    target.imgFind = Utils.castView(view, R.id.img_find, "field 'imgFind'", TextView.class);
    imgFindView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same method and pass the clicked view, so the fragment must
        // branch on the view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local, "field 'tvLocal' and method 'onViewClicked'");
    target.tvLocal = Utils.castView(view, R.id.tv_local, "field 'tvLocal'", TextView.class);
    tvLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exchange, "field 'rlExchange' and method 'onViewClicked'");
    // The view with this id must be an ImageView or a subclass of it; otherwise castView throws.
    target.rlExchange = Utils.castView(view, R.id.rl_exchange, "field 'rlExchange'", ImageView.class);
    rlExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_today, "field 'rlToday' and method 'onViewClicked'");
    target.rlToday = Utils.castView(view, R.id.rl_today, "field 'rlToday'", ImageView.class);
    rlTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choice_four, "field 'ivChoiceFour' and method 'onViewClicked'");
    target.ivChoiceFour = Utils.castView(view, R.id.iv_choice_four, "field 'ivChoiceFour'", ImageView.class);
    ivChoiceFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that have no click handler are found and cast in one call and are stored only on the
    // target, so unbind has no listener to detach for them.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.rySpecial = Utils.findRequiredViewAsType(source, R.id.ry_special, "field 'rySpecial'", RecyclerView.class);
    target.ryClassify = Utils.findRequiredViewAsType(source, R.id.ry_classify, "field 'ryClassify'", RecyclerView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    ivCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_goods, "field 'rlAllGoods' and method 'onViewClicked'");
    target.rlAllGoods = Utils.castView(view, R.id.rl_all_goods, "field 'rlAllGoods'", ImageView.class);
    rlAllGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_package_buy, "field 'rlPackageBuy' and method 'onViewClicked'");
    target.rlPackageBuy = Utils.castView(view, R.id.rl_package_buy, "field 'rlPackageBuy'", ImageView.class);
    rlPackageBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ryCity = Utils.findRequiredViewAsType(source, R.id.ry_city, "field 'ryCity'", RecyclerView.class);
    // The field name and the resource id differ here; the lookup uses only the id.
    target.iv_advertisement = Utils.findRequiredViewAsType(source, R.id.iv_tip_advertisement, "field 'iv_advertisement'", ImageView.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'mRollViewPager'", RollPagerView.class);
    target.roll_tip_pager = Utils.findRequiredViewAsType(source, R.id.roll_tip_pager, "field 'roll_tip_pager'", RollPagerView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    target.headHomeLayout = Utils.findRequiredViewAsType(source, R.id.head_home_layout, "field 'headHomeLayout'", DZStickyNavLayouts.class);
  }

  /**
   * Subclasses that override unbind must call this method so the target's fields and listeners are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after this one, fails here because target was set to null at
    // the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views that outlive their layout.
    target.imgFind = null;
    target.tvLocal = null;
    target.rlExchange = null;
    target.rlToday = null;
    target.ivChoiceFour = null;
    target.ivMessage = null;
    target.rySpecial = null;
    target.ryClassify = null;
    target.llShop = null;
    target.ivCart = null;
    target.tvCartNum = null;
    target.rlAllGoods = null;
    target.rlPackageBuy = null;
    target.ryCity = null;
    target.iv_advertisement = null;
    target.ivHeadBg = null;
    target.refreshLayout = null;
    target.mRollViewPager = null;
    target.roll_tip_pager = null;
    target.tvBanner = null;
    target.headHomeLayout = null;

    // The kept references are used because the target's fields are already null. Each anonymous
    // listener captures target, so removing it also drops the view's path back to the fragment.
    imgFindView.setOnClickListener(null);
    imgFindView = null;
    tvLocalView.setOnClickListener(null);
    tvLocalView = null;
    rlExchangeView.setOnClickListener(null);
    rlExchangeView = null;
    rlTodayView.setOnClickListener(null);
    rlTodayView = null;
    ivChoiceFourView.setOnClickListener(null);
    ivChoiceFourView = null;
    ivCartView.setOnClickListener(null);
    ivCartView = null;
    rlAllGoodsView.setOnClickListener(null);
    rlAllGoodsView = null;
    rlPackageBuyView.setOnClickListener(null);
    rlPackageBuyView = null;

    // Cleared last so that the null check above works only once every step before it has run.
    this.target = null;
  }
}
