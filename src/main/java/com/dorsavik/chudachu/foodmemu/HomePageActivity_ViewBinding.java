/*
 * Binds views from a source view hierarchy onto the fields of a HomePageActivity target. Each view
 * is looked up by resource id and cast to its field's type, and clicks on eight of those views are
 * routed through debouncing listeners to the target's single onViewClicked(View) method. The
 * constructor runs on the UI thread once the layout exists. unbind reverses it: it nulls every
 * bound field, detaches the eight listeners through the private View fields, then drops the
 * target, so the target must not be used through this binder afterwards.
 */
package com.dorsavik.chudachu.foodmemu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.dorsavik.chudachu.wiget.HeadImageView;

public class HomePageActivity_ViewBinding<T extends HomePageActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind. Null marks that bindings were cleared, so a
   * second unbind call fails instead of touching dead fields.
   */
  protected T target;

  /**
   * Untyped references to each clickable view, kept apart from the target's fields so unbind can
   * still reach them after it has nulled those fields.
   */
  private View ivBackView;

  private View tvFollowView;

  private View rlMenuView;

  private View rlWorksView;

  private View rlCollectView;

  private View tvCollectCount1View;

  private View tvCollectCount2View;

  private View tvTitleFollowView;

  /**
   * The source is the root searched for every id. A missing id or a mismatched class fails here
   * with the quoted field description, so the layout and the target's field types must agree
   * before binding.
   */
  @UiThread
  public HomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split for clickable views so that one view object is stored typed in the
    // target and untyped in ivBackView for later listener removal. The description names both the
    // field and the method, so a failure reports both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener swallows a click that arrives before the previous one has
    // been released, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight clickable views call this same method, so the target has to tell them apart by
        // the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    // The lookup and the cast happen in one step. A view whose class is not HeadImageView fails at
    // bind time rather than when the field is first used.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_Head, "field 'ivHead'", HeadImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tvIntroduce'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollowNumber = Utils.findRequiredViewAsType(source, R.id.tv_follow_number, "field 'tvFollowNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_Menu, "field 'tvMenu'", TextView.class);
    // Bound as a plain View, so any view class under this id is accepted.
    target.viewMenu = Utils.findRequiredView(source, R.id.view_Menu, "field 'viewMenu'");
    view = Utils.findRequiredView(source, R.id.rl_Menu, "field 'rlMenu' and method 'onViewClicked'");
    target.rlMenu = Utils.castView(view, R.id.rl_Menu, "field 'rlMenu'", RelativeLayout.class);
    rlMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWorks = Utils.findRequiredViewAsType(source, R.id.tv_works, "field 'tvWorks'", TextView.class);
    target.viewWorks = Utils.findRequiredView(source, R.id.view_works, "field 'viewWorks'");
    view = Utils.findRequiredView(source, R.id.rl_works, "field 'rlWorks' and method 'onViewClicked'");
    target.rlWorks = Utils.castView(view, R.id.rl_works, "field 'rlWorks'", RelativeLayout.class);
    rlWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.viewCollect = Utils.findRequiredView(source, R.id.view_collect, "field 'viewCollect'");
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three list views for the menu, works and collect sections, each paired below with a
    // layout showing its count.
    target.ryMenu = Utils.findRequiredViewAsType(source, R.id.ry_menu, "field 'ryMenu'", SwipeRefreshRecyclerView.class);
    target.llMenuNumber = Utils.findRequiredViewAsType(source, R.id.ll_menu_number, "field 'llMenuNumber'", LinearLayout.class);
    target.ryWorks = Utils.findRequiredViewAsType(source, R.id.ry_works, "field 'ryWorks'", SwipeRefreshRecyclerView.class);
    target.llWorksNumber = Utils.findRequiredViewAsType(source, R.id.ll_works_number, "field 'llWorksNumber'", LinearLayout.class);
    target.ryCollect = Utils.findRequiredViewAsType(source, R.id.ry_collect, "field 'ryCollect'", SwipeRefreshRecyclerView.class);
    target.llCollectNumber = Utils.findRequiredViewAsType(source, R.id.ll_collect_number, "field 'llCollectNumber'", LinearLayout.class);
    target.tvMenuCount = Utils.findRequiredViewAsType(source, R.id.tv_menu_count, "field 'tvMenuCount'", TextView.class);
    target.tvWorksCount = Utils.findRequiredViewAsType(source, R.id.tv_works_count, "field 'tvWorksCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect_count1, "field 'tvCollectCount1' and method 'onViewClicked'");
    target.tvCollectCount1 = Utils.castView(view, R.id.tv_collect_count1, "field 'tvCollectCount1'", TextView.class);
    tvCollectCount1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_count2, "field 'tvCollectCount2' and method 'onViewClicked'");
    target.tvCollectCount2 = Utils.castView(view, R.id.tv_collect_count2, "field 'tvCollectCount2'", TextView.class);
    tvCollectCount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ryCollectTopic = Utils.findRequiredViewAsType(source, R.id.ry_collect_topic, "field 'ryCollectTopic'", SwipeRefreshRecyclerView.class);
    // The field named AppBarLayout takes a CoordinatorLayout, while appSrcl takes the
    // AppBarLayout. The field name follows the resource id, not the class.
    target.AppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'AppBarLayout'", CoordinatorLayout.class);
    target.appSrcl = Utils.findRequiredViewAsType(source, R.id.app_srcl, "field 'appSrcl'", AppBarLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_follow, "field 'tvTitleFollow' and method 'onViewClicked'");
    target.tvTitleFollow = Utils.castView(view, R.id.tv_title_follow, "field 'tvTitleFollow'", TextView.class);
    tvTitleFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override this must call it, or the fields and listeners bound here stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reads the field once into a local, so the check and every clear below use the same target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the target from holding references to the view hierarchy
    // after unbinding.
    target.ivBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvIntroduce = null;
    target.tvFans = null;
    target.tvFollowNumber = null;
    target.tvFollow = null;
    target.tvMenu = null;
    target.viewMenu = null;
    target.rlMenu = null;
    target.tvWorks = null;
    target.viewWorks = null;
    target.rlWorks = null;
    target.tvCollect = null;
    target.viewCollect = null;
    target.rlCollect = null;
    target.ryMenu = null;
    target.llMenuNumber = null;
    target.ryWorks = null;
    target.llWorksNumber = null;
    target.ryCollect = null;
    target.llCollectNumber = null;
    target.tvMenuCount = null;
    target.tvWorksCount = null;
    target.tvCollectCount1 = null;
    target.tvCollectCount2 = null;
    target.ryCollectTopic = null;
    target.AppBarLayout = null;
    target.appSrcl = null;
    target.tvTitleName = null;
    target.tvTitleFollow = null;

    // Listeners are removed through the saved views, because the target's fields were nulled above
    // and can no longer reach them. Reordering these steps would not help, since the target fields
    // hold cast copies of the same objects and are not kept for this purpose.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    rlMenuView.setOnClickListener(null);
    rlMenuView = null;
    rlWorksView.setOnClickListener(null);
    rlWorksView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    tvCollectCount1View.setOnClickListener(null);
    tvCollectCount1View = null;
    tvCollectCount2View.setOnClickListener(null);
    tvCollectCount2View = null;
    tvTitleFollowView.setOnClickListener(null);
    tvTitleFollowView = null;

    // Cleared last, so a repeated unbind call hits the guard at the top.
    this.target = null;
  }
}
