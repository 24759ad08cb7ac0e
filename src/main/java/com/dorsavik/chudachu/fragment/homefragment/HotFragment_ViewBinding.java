/*
 * Looks up every view HotFragment works with inside the given root view, stores each in the
 * matching fragment field and sends clicks on eleven of them to the fragment's single
 * onViewClicked handler. The constructor does all lookups and listener wiring at once. Each
 * clickable view is also kept in a private field of this object so unbind can detach its listener.
 * unbind undoes all of it and drops the fragment reference, so it can run only once; a second call
 * throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.ui.AlphaScrollView;

public class HotFragment_ViewBinding<T extends HotFragment> implements Unbinder {
  /**
   * Fragment receiving the views. It is set in the constructor and nulled as the last step of
   * unbind, and that null is what unbind checks to reject a repeated call.
   */
  protected T target;

  /**
   * This field and the ten like it below each hold one clickable view for the sole purpose of
   * clearing its listener in unbind. unbind nulls the fragment's own fields first, so these are
   * the only references left at that point.
   */
  private View view2131232189;

  private View view2131232190;

  private View view2131232191;

  private View view2131232192;

  private View view2131232193;

  private View view2131231613;

  private View view2131231555;

  private View view2131231558;

  private View view2131231557;

  private View view2131231556;

  private View view2131231553;

  /**
   * Must run on the main thread with source already holding the inflated layout. If any id below
   * is absent, or its view is not of the requested class, the ButterKnife lookup throws and names
   * the field from the description string. A layout change that drops or retypes one of these
   * views therefore fails here, with fields set earlier in the constructor left assigned.
   */
  @UiThread
  public HotFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: it is fetched untyped first, so the same instance can be
    // cast into the fragment field, remembered for unbind and given a listener.
    View view;
    target.topViewpageImg1 = Utils.findRequiredViewAsType(source, R.id.top_viewpage_img_1, "field 'topViewpageImg1'", ImageView.class);
    // The description mentions both the field and the handler because the error message for a
    // missing id is built from it.
    view = Utils.findRequiredView(source, R.id.top_viewpage_tv_1, "field 'topViewpageTv1' and method 'onViewClicked'");
    target.topViewpageTv1 = Utils.castView(view, R.id.top_viewpage_tv_1, "field 'topViewpageTv1'", TextView.class);
    view2131232189 = view;
    // The anonymous listener captures target, which is why the constructor parameter is final.
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a task it posts to the main thread has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven clickable views share this handler, so the fragment must tell them apart by
        // the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.llTopViewpage1 = Utils.findRequiredViewAsType(source, R.id.ll_top_viewpage_1, "field 'llTopViewpage1'", LinearLayout.class);
    target.topViewpageImg2 = Utils.findRequiredViewAsType(source, R.id.top_viewpage_img_2, "field 'topViewpageImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_viewpage_tv_2, "field 'topViewpageTv2' and method 'onViewClicked'");
    target.topViewpageTv2 = Utils.castView(view, R.id.top_viewpage_tv_2, "field 'topViewpageTv2'", TextView.class);
    view2131232190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopViewpage2 = Utils.findRequiredViewAsType(source, R.id.ll_top_viewpage_2, "field 'llTopViewpage2'", LinearLayout.class);
    target.topViewpageImg3 = Utils.findRequiredViewAsType(source, R.id.top_viewpage_img_3, "field 'topViewpageImg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_viewpage_tv_3, "field 'topViewpageTv3' and method 'onViewClicked'");
    target.topViewpageTv3 = Utils.castView(view, R.id.top_viewpage_tv_3, "field 'topViewpageTv3'", TextView.class);
    view2131232191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopViewpage3 = Utils.findRequiredViewAsType(source, R.id.ll_top_viewpage_3, "field 'llTopViewpage3'", LinearLayout.class);
    target.topViewpageImg4 = Utils.findRequiredViewAsType(source, R.id.top_viewpage_img_4, "field 'topViewpageImg4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_viewpage_tv_4, "field 'topViewpageTv4' and method 'onViewClicked'");
    target.topViewpageTv4 = Utils.castView(view, R.id.top_viewpage_tv_4, "field 'topViewpageTv4'", TextView.class);
    view2131232192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopViewpage4 = Utils.findRequiredViewAsType(source, R.id.ll_top_viewpage_4, "field 'llTopViewpage4'", LinearLayout.class);
    target.topViewpageImg5 = Utils.findRequiredViewAsType(source, R.id.top_viewpage_img_5, "field 'topViewpageImg5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_viewpage_tv_5, "field 'topViewpageTv5' and method 'onViewClicked'");
    target.topViewpageTv5 = Utils.castView(view, R.id.top_viewpage_tv_5, "field 'topViewpageTv5'", TextView.class);
    view2131232193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopViewpage5 = Utils.findRequiredViewAsType(source, R.id.ll_top_viewpage_5, "field 'llTopViewpage5'", LinearLayout.class);
    target.llThreeEatGotomoreTvStates = Utils.findRequiredViewAsType(source, R.id.ll_three_eat_gotomore_tv_states, "field 'llThreeEatGotomoreTvStates'", TextView.class);
    // From here on, the clickable views are whole LinearLayout rows rather than text views, but
    // they follow the same find, cast, store and listen sequence.
    view = Utils.findRequiredView(source, R.id.ll_three_eat_gotomore, "field 'llThreeEatGotomore' and method 'onViewClicked'");
    target.llThreeEatGotomore = Utils.castView(view, R.id.ll_three_eat_gotomore, "field 'llThreeEatGotomore'", LinearLayout.class);
    view2131231613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_gotomore, "field 'll_hot_gotomore' and method 'onViewClicked'");
    target.ll_hot_gotomore = Utils.castView(view, R.id.ll_hot_gotomore, "field 'll_hot_gotomore'", LinearLayout.class);
    view2131231555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only stored here; nothing in this class sets an adapter or listener on the pager.
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_hot_today, "field 'llHotToday' and method 'onViewClicked'");
    target.llHotToday = Utils.castView(view, R.id.ll_hot_today, "field 'llHotToday'", LinearLayout.class);
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayTuijianImg = Utils.findRequiredViewAsType(source, R.id.today_tuijian_img, "field 'todayTuijianImg'", ImageView.class);
    target.todayTuijianMiaosu = Utils.findRequiredViewAsType(source, R.id.today_tuijian_miaosu, "field 'todayTuijianMiaosu'", TextView.class);
    target.hotTodaypinglunNumber = Utils.findRequiredViewAsType(source, R.id.hot_today_pinglun_number, "field 'hotTodaypinglunNumber'", TextView.class);
    target.hotTodayTvHotLikeNumber = Utils.findRequiredViewAsType(source, R.id.hot_today_tv_hot_like_number, "field 'hotTodayTvHotLikeNumber'", TextView.class);
    // The RecyclerView fields bound in this block are only stored; their adapters and layout
    // managers must be set by the fragment after binding.
    target.hotTodayrecycler = Utils.findRequiredViewAsType(source, R.id.hot_today_recycler, "field 'hotTodayrecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_hot_shoucang, "field 'llHotShoucang' and method 'onViewClicked'");
    target.llHotShoucang = Utils.castView(view, R.id.ll_hot_shoucang, "field 'llHotShoucang'", LinearLayout.class);
    view2131231557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_mouth_zuijia, "field 'llHotMouthZuijia' and method 'onViewClicked'");
    target.llHotMouthZuijia = Utils.castView(view, R.id.ll_hot_mouth_zuijia, "field 'llHotMouthZuijia'", LinearLayout.class);
    view2131231556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_fashion_caipu, "field 'llHotFashionCaipu' and method 'onViewClicked'");
    target.llHotFashionCaipu = Utils.castView(view, R.id.ll_hot_fashion_caipu, "field 'llHotFashionCaipu'", LinearLayout.class);
    view2131231553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHotGotRecyclerview = Utils.findRequiredViewAsType(source, R.id.ll_hot_got_recyclerview, "field 'llHotGotRecyclerview'", RecyclerView.class);
    target.hotTodayTvHotShoucangNumber = Utils.findRequiredViewAsType(source, R.id.hot_today_tv_hot_shoucang_number, "field 'hotTodayTvHotShoucangNumber'", TextView.class);
    target.homepageHorizontalRecycler = Utils.findRequiredViewAsType(source, R.id.homepage_horizontal_recycler, "field 'homepageHorizontalRecycler'", RecyclerView.class);
    target.homepageVerticalRecycler = Utils.findRequiredViewAsType(source, R.id.homepage_vertical_recycler, "field 'homepageVerticalRecycler'", RecyclerView.class);
    target.hotMouthzuijiaRecycler = Utils.findRequiredViewAsType(source, R.id.hot_mouthzuijia_recycler, "field 'hotMouthzuijiaRecycler'", RecyclerView.class);
    // The cast check requires the home_scrollview view to be an AlphaScrollView or a subclass of
    // it, so declaring it in the layout as any other scroll container fails the bind.
    target.homeScrollview = Utils.findRequiredViewAsType(source, R.id.home_scrollview, "field 'homeScrollview'", AlphaScrollView.class);
    target.homeFationRecycler = Utils.findRequiredViewAsType(source, R.id.home_fation_recycler, "field 'homeFationRecycler'", RecyclerView.class);
    target.huiguiTop = Utils.findRequiredViewAsType(source, R.id.huigui_top, "field 'huiguiTop'", ImageView.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    // Last lookup; the refresh layout is stored as is, with no listeners attached here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because this.target is cleared only after all fragment fields have been
    // nulled through it.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the old view tree be garbage collected while the fragment
    // object lives on. Later code that still uses them then fails with a null instead of acting on
    // detached views.
    target.topViewpageImg1 = null;
    target.topViewpageTv1 = null;
    target.llTopViewpage1 = null;
    target.topViewpageImg2 = null;
    target.topViewpageTv2 = null;
    target.llTopViewpage2 = null;
    target.topViewpageImg3 = null;
    target.topViewpageTv3 = null;
    target.llTopViewpage3 = null;
    target.topViewpageImg4 = null;
    target.topViewpageTv4 = null;
    target.llTopViewpage4 = null;
    target.topViewpageImg5 = null;
    target.topViewpageTv5 = null;
    target.llTopViewpage5 = null;
    target.llThreeEatGotomoreTvStates = null;
    target.llThreeEatGotomore = null;
    target.ll_hot_gotomore = null;
    target.vpPager = null;
    target.llHotToday = null;
    target.todayTuijianImg = null;
    target.todayTuijianMiaosu = null;
    target.hotTodaypinglunNumber = null;
    target.hotTodayTvHotLikeNumber = null;
    target.hotTodayrecycler = null;
    target.llHotShoucang = null;
    target.llHotMouthZuijia = null;
    target.llHotFashionCaipu = null;
    target.llHotGotRecyclerview = null;
    target.hotTodayTvHotShoucangNumber = null;
    target.homepageHorizontalRecycler = null;
    target.homepageVerticalRecycler = null;
    target.hotMouthzuijiaRecycler = null;
    target.homeScrollview = null;
    target.homeFationRecycler = null;
    target.huiguiTop = null;
    target.ivHeadBg = null;
    target.refreshLayout = null;

    // Removing each listener breaks the link from the view back to the fragment that the anonymous
    // listener holds through target. The field is then nulled so this object keeps no view either.
    view2131232189.setOnClickListener(null);
    view2131232189 = null;
    view2131232190.setOnClickListener(null);
    view2131232190 = null;
    view2131232191.setOnClickListener(null);
    view2131232191 = null;
    view2131232192.setOnClickListener(null);
    view2131232192 = null;
    view2131232193.setOnClickListener(null);
    view2131232193 = null;
    view2131231613.setOnClickListener(null);
    view2131231613 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;
    view2131231557.setOnClickListener(null);
    view2131231557 = null;
    view2131231556.setOnClickListener(null);
    view2131231556 = null;
    view2131231553.setOnClickListener(null);
    view2131231553 = null;

    // Marks the binding as cleared; the null check at the top of unbind depends on this.
    this.target = null;
  }
}
