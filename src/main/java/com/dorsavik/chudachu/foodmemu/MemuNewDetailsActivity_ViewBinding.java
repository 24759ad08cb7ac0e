/*
 * Wires a MemuNewDetailsActivity to its inflated layout. The constructor looks up each view by
 * resource id, stores it in the matching activity field, and attaches click listeners to 16 of
 * those views, all routing to the activity's onViewClicked(View). The 16 clickable views are also
 * held in private fields of this binder, so unbind() can strip their listeners after it has nulled
 * every activity field. Calls must go constructor, then a single unbind(); target doubles as the
 * bound flag, and a second unbind() throws IllegalStateException.
 */
package com.dorsavik.chudachu.foodmemu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.jude.rollviewpager.RollPagerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.ui.ScrollViewWithListView;
import com.dorsavik.chudachu.videoplay.video.JsPlayer;
import com.dorsavik.chudachu.wiget.HeadImageView;
import com.dorsavik.chudachu.wiget.MyListView;
import com.dorsavik.chudachu.wiget.PageListScrollView;

public class MemuNewDetailsActivity_ViewBinding<T extends MemuNewDetailsActivity> implements Unbinder {
  /**
   * Activity the views are written into. It is non-null while bound and set to null at the end of
   * unbind(), so a repeat call is detected and rejected.
   */
  protected T target;

  /**
   * Private handle on a clicked view, used to detach its listener later. Each of the 16 such
   * fields below is filled in the constructor and cleared in unbind(), independently of the
   * activity field that holds the same view.
   */
  private View memuImgBackBaikeView;

  private View chooseHeadImgView;

  private View detailsGuanzhuView;

  private View memuTvFoodNameView;

  private View llCommentView;

  private View llUploadingView;

  private View llShoucangView;

  private View llUpLoadphoneView;

  private View detailsShoucangLlView;

  private View detailsDianzanLlView;

  private View llShareWecharView;

  private View tvMoreZuopinView;

  private View menuForDetailsShare2View;

  private View menuForDetailsShareView;

  private View llListMoreView;

  private View llPageView;

  /**
   * Must run on the main thread, once the activity's layout is in place under source. Every lookup
   * is required: a missing id throws IllegalStateException and a view of the wrong class throws
   * from the cast, each naming the field in the message, so the layout must contain every id
   * listed here. If one lookup throws midway, fields and listeners set before it stay set, and no
   * binder is returned to unbind them.
   */
  @UiThread
  public MemuNewDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped result of findRequiredView is kept so the same
    // object can be cast into the activity field, saved in the private field and given a listener.
    View view;
    // Fields without click handling take the one-step lookup that finds and casts together.
    target.zuofaListview = Utils.findRequiredViewAsType(source, R.id.zuofa_listview, "field 'zuofaListview'", ScrollViewWithListView.class);
    target.memuForDetailsHorizontalListView = Utils.findRequiredViewAsType(source, R.id.memu_for_details_horizontalListView, "field 'memuForDetailsHorizontalListView'", RecyclerView.class);
    target.chengpinListview = Utils.findRequiredViewAsType(source, R.id.chengpin_listview, "field 'chengpinListview'", ListView.class);
    target.memuImgTopShicai = Utils.findRequiredViewAsType(source, R.id.memu_img_top_shicai, "field 'memuImgTopShicai'", ImageView.class);
    // The description names both the field and onViewClicked, so a missing view's error also
    // points at the click binding.
    view = Utils.findRequiredView(source, R.id.memu_img_back_baike, "field 'memuImgBackBaike' and method 'onViewClicked'");
    target.memuImgBackBaike = Utils.castView(view, R.id.memu_img_back_baike, "field 'memuImgBackBaike'", ImageView.class);
    memuImgBackBaikeView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
    // debouncing listener is still being handled, until the main thread's queue re-enables clicks,
    // so a fast double tap reaches onViewClicked once. The anonymous class captures target, so
    // this view keeps the activity reachable until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the one handler receives which of the 16 views
        // fired.
        target.onViewClicked(p0);
      }
    });
    target.memuTopTvTitle = Utils.findRequiredViewAsType(source, R.id.memu_top_tv_title, "field 'memuTopTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_head_img, "field 'chooseHeadImg' and method 'onViewClicked'");
    // HeadImageView is an app widget; the cast fails at bind time if the layout uses an unrelated
    // class for this id.
    target.chooseHeadImg = Utils.castView(view, R.id.choose_head_img, "field 'chooseHeadImg'", HeadImageView.class);
    chooseHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userQianming = Utils.findRequiredViewAsType(source, R.id.user_qianming, "field 'userQianming'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_guanzhu, "field 'detailsGuanzhu' and method 'onViewClicked'");
    target.detailsGuanzhu = Utils.castView(view, R.id.details_guanzhu, "field 'detailsGuanzhu'", TextView.class);
    detailsGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.memu_tv_food_name, "field 'memuTvFoodName' and method 'onViewClicked'");
    target.memuTvFoodName = Utils.castView(view, R.id.memu_tv_food_name, "field 'memuTvFoodName'", TextView.class);
    memuTvFoodNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shiliaoJiazhiTv = Utils.findRequiredViewAsType(source, R.id.shiliao_jiazhi_tv, "field 'shiliaoJiazhiTv'", TextView.class);
    target.cookDetailPinglunTv = Utils.findRequiredViewAsType(source, R.id.cook_detail_pinglun_tv, "field 'cookDetailPinglunTv'", TextView.class);
    target.cookDetailDianzanTv = Utils.findRequiredViewAsType(source, R.id.cook_detail_dianzan_tv, "field 'cookDetailDianzanTv'", TextView.class);
    target.cookDetailShoucangTv = Utils.findRequiredViewAsType(source, R.id.cook_detail_shoucang_tv, "field 'cookDetailShoucangTv'", TextView.class);
    // RatingBar here is the class from the com.hedgehog library, not android.widget.RatingBar; the
    // layout must declare that class, or a subclass, for the cast to succeed.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.upKouweiTv = Utils.findRequiredViewAsType(source, R.id.up_kouwei_tv, "field 'upKouweiTv'", TextView.class);
    target.upFenliangTv = Utils.findRequiredViewAsType(source, R.id.up_fenliang_tv, "field 'upFenliangTv'", TextView.class);
    target.upGongyiTv = Utils.findRequiredViewAsType(source, R.id.up_gongyi_tv, "field 'upGongyiTv'", TextView.class);
    target.upNanduTv = Utils.findRequiredViewAsType(source, R.id.up_nandu_tv, "field 'upNanduTv'", TextView.class);
    target.llZuofa = Utils.findRequiredViewAsType(source, R.id.ll_zuofa, "field 'llZuofa'", LinearLayout.class);
    target.llChengpin = Utils.findRequiredViewAsType(source, R.id.ll_chengpin, "field 'llChengpin'", LinearLayout.class);
    target.llXiaotieshi = Utils.findRequiredViewAsType(source, R.id.ll_xiaotieshi, "field 'llXiaotieshi'", LinearLayout.class);
    target.llZuopingxiu = Utils.findRequiredViewAsType(source, R.id.ll_zuopingxiu, "field 'llZuopingxiu'", LinearLayout.class);
    target.upTimeTv = Utils.findRequiredViewAsType(source, R.id.up_time_tv, "field 'upTimeTv'", TextView.class);
    target.xiaotieshiTv = Utils.findRequiredViewAsType(source, R.id.xiaotieshi_tv, "field 'xiaotieshiTv'", TextView.class);
    target.tvMomentNum = Utils.findRequiredViewAsType(source, R.id.tv_moment_num, "field 'tvMomentNum'", TextView.class);
    // PageListScrollView and MyListView are app widget classes; as with the other custom types,
    // the layout must declare these classes or subclasses of them.
    target.pagerScrollview = Utils.findRequiredViewAsType(source, R.id.pager_scrollview, "field 'pagerScrollview'", PageListScrollView.class);
    target.listMoment = Utils.findRequiredViewAsType(source, R.id.list_moment, "field 'listMoment'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_uploading, "field 'llUploading' and method 'onViewClicked'");
    target.llUploading = Utils.castView(view, R.id.ll_uploading, "field 'llUploading'", LinearLayout.class);
    llUploadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onViewClicked'");
    target.llShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'llShoucang'", LinearLayout.class);
    llShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id is ll_upload_phone while the field is llUpLoadphone; the lookup goes by the
    // id, and the string only labels error messages.
    view = Utils.findRequiredView(source, R.id.ll_upload_phone, "field 'llUpLoadphone' and method 'onViewClicked'");
    target.llUpLoadphone = Utils.castView(view, R.id.ll_upload_phone, "field 'llUpLoadphone'", LinearLayout.class);
    llUpLoadphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailsShoucangImg = Utils.findRequiredViewAsType(source, R.id.details_shoucang_img, "field 'detailsShoucangImg'", ImageView.class);
    target.detailsDianzanImg = Utils.findRequiredViewAsType(source, R.id.details_dianzan_img, "field 'detailsDianzanImg'", ImageView.class);
    target.bottomDetailsShoucang = Utils.findRequiredViewAsType(source, R.id.bottom_details_shoucang, "field 'bottomDetailsShoucang'", ImageView.class);
    // The icon images just above are bound without listeners; a tap on them reaches this layout's
    // listener as long as the images themselves are not clickable.
    view = Utils.findRequiredView(source, R.id.details_shoucang_ll, "field 'detailsShoucangLl' and method 'onViewClicked'");
    target.detailsShoucangLl = Utils.castView(view, R.id.details_shoucang_ll, "field 'detailsShoucangLl'", LinearLayout.class);
    detailsShoucangLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // detailsPinglunLl sits between two clickable layouts but gets no listener; only views with a
    // saved private View field get one.
    target.detailsPinglunLl = Utils.findRequiredViewAsType(source, R.id.details_pinglun_ll, "field 'detailsPinglunLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.details_dianzan_ll, "field 'detailsDianzanLl' and method 'onViewClicked'");
    target.detailsDianzanLl = Utils.castView(view, R.id.details_dianzan_ll, "field 'detailsDianzanLl'", LinearLayout.class);
    detailsDianzanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechar, "field 'llShareWechar' and method 'onViewClicked'");
    target.llShareWechar = Utils.castView(view, R.id.ll_share_wechar, "field 'llShareWechar'", LinearLayout.class);
    llShareWecharView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reBiaoti = Utils.findRequiredViewAsType(source, R.id.re_biaoti, "field 'reBiaoti'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_zuopin, "field 'tvMoreZuopin' and method 'onViewClicked'");
    target.tvMoreZuopin = Utils.castView(view, R.id.tv_more_zuopin, "field 'tvMoreZuopin'", TextView.class);
    tvMoreZuopinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCommentCountTv = Utils.findRequiredViewAsType(source, R.id.ll_comment_count_tv, "field 'llCommentCountTv'", TextView.class);
    target.llXiangguanCaipu = Utils.findRequiredViewAsType(source, R.id.ll_xiangguan_caipu, "field 'llXiangguanCaipu'", LinearLayout.class);
    target.llXiangguanCaipuRecyclerview = Utils.findRequiredViewAsType(source, R.id.ll_xiangguan_caipu_recyclerview, "field 'llXiangguanCaipuRecyclerview'", RecyclerView.class);
    // The two share icons, menu_for_details_share2 and menu_for_details_share, each get their own
    // listener, and both route to the same handler.
    view = Utils.findRequiredView(source, R.id.menu_for_details_share2, "field 'menuForDetailsShare2' and method 'onViewClicked'");
    target.menuForDetailsShare2 = Utils.castView(view, R.id.menu_for_details_share2, "field 'menuForDetailsShare2'", ImageView.class);
    menuForDetailsShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_for_details_share, "field 'menuForDetailsShare' and method 'onViewClicked'");
    target.menuForDetailsShare = Utils.castView(view, R.id.menu_for_details_share, "field 'menuForDetailsShare'", ImageView.class);
    menuForDetailsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'mRollViewPager'", RollPagerView.class);
    // JsPlayer comes from the app's video package; it is found and stored like any other view, and
    // this binder attaches nothing to it.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", JsPlayer.class);
    target.lvFoodIngredients = Utils.findRequiredViewAsType(source, R.id.lv_food_ingredients, "field 'lvFoodIngredients'", MyListView.class);
    target.ivPackage = Utils.findRequiredViewAsType(source, R.id.iv_package, "field 'ivPackage'", ImageView.class);
    target.tvTitlePackage = Utils.findRequiredViewAsType(source, R.id.tv_title_package, "field 'tvTitlePackage'", TextView.class);
    target.tvSellNumPackage = Utils.findRequiredViewAsType(source, R.id.tv_sell_num_package, "field 'tvSellNumPackage'", TextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
    target.ivPackageAddCart = Utils.findRequiredViewAsType(source, R.id.iv_package_addCart, "field 'ivPackageAddCart'", ImageView.class);
    target.llFuliao = Utils.findRequiredViewAsType(source, R.id.ll_fuliao, "field 'llFuliao'", LinearLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_list_more, "field 'llListMore' and method 'onViewClicked'");
    target.llListMore = Utils.castView(view, R.id.ll_list_more, "field 'llListMore'", LinearLayout.class);
    llListMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatuMore = Utils.findRequiredViewAsType(source, R.id.tv_statu_more, "field 'tvStatuMore'", TextView.class);
    target.ivStatuMore = Utils.findRequiredViewAsType(source, R.id.iv_statu_more, "field 'ivStatuMore'", ImageView.class);
    // Last of the 16 clickable views. Any new clickable view needs a private field, a listener
    // block here and a matching cleanup in unbind().
    view = Utils.findRequiredView(source, R.id.ll_page, "field 'llPage' and method 'onViewClicked'");
    target.llPage = Utils.castView(view, R.id.ll_page, "field 'llPage'", LinearLayout.class);
    llPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCollctNum and tvConmentCount are bound under these exact spellings; renaming the activity
    // fields requires changing both the assignments here and the nulling in unbind().
    target.tvCollctNum = Utils.findRequiredViewAsType(source, R.id.tv_collct_num, "field 'tvCollctNum'", TextView.class);
    target.tvConmentCount = Utils.findRequiredViewAsType(source, R.id.tv_conment_count, "field 'tvConmentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable inside this method while this.target is cleared
    // last.
    T target = this.target;
    // A second call fails here, because the first one ended by setting this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block the activity's view fields read null, so activity code that uses them after
    // unbind() gets a NullPointerException rather than touching a detached view.
    target.zuofaListview = null;
    target.memuForDetailsHorizontalListView = null;
    target.chengpinListview = null;
    target.memuImgTopShicai = null;
    target.memuImgBackBaike = null;
    target.memuTopTvTitle = null;
    target.chooseHeadImg = null;
    target.userName = null;
    target.userQianming = null;
    target.tvInfo = null;
    target.detailsGuanzhu = null;
    target.memuTvFoodName = null;
    target.shiliaoJiazhiTv = null;
    target.cookDetailPinglunTv = null;
    target.cookDetailDianzanTv = null;
    target.cookDetailShoucangTv = null;
    target.ratingbar = null;
    target.upKouweiTv = null;
    target.upFenliangTv = null;
    target.upGongyiTv = null;
    target.upNanduTv = null;
    target.llZuofa = null;
    target.llChengpin = null;
    target.llXiaotieshi = null;
    target.llZuopingxiu = null;
    target.upTimeTv = null;
    target.xiaotieshiTv = null;
    target.tvMomentNum = null;
    target.pagerScrollview = null;
    target.listMoment = null;
    target.llComment = null;
    target.llUploading = null;
    target.llShoucang = null;
    target.llUpLoadphone = null;
    target.detailsShoucangImg = null;
    target.detailsDianzanImg = null;
    target.bottomDetailsShoucang = null;
    target.detailsShoucangLl = null;
    target.detailsPinglunLl = null;
    target.detailsDianzanLl = null;
    target.llShareWechar = null;
    target.reBiaoti = null;
    target.tvMoreZuopin = null;
    target.llCommentCountTv = null;
    target.llXiangguanCaipu = null;
    target.llXiangguanCaipuRecyclerview = null;
    target.menuForDetailsShare2 = null;
    target.menuForDetailsShare = null;
    target.mRollViewPager = null;
    target.player = null;
    target.lvFoodIngredients = null;
    target.ivPackage = null;
    target.tvTitlePackage = null;
    target.tvSellNumPackage = null;
    target.tvPackagePrice = null;
    target.ivPackageAddCart = null;
    target.llFuliao = null;
    target.tvCommentCount = null;
    target.llListMore = null;
    target.tvStatuMore = null;
    target.ivStatuMore = null;
    target.llPage = null;
    target.tvCollctNum = null;
    target.tvConmentCount = null;

    // Removing the listeners breaks the view-to-activity link held through the target captured in
    // each anonymous listener; skipping this would leave the activity reachable from its views.
    memuImgBackBaikeView.setOnClickListener(null);
    memuImgBackBaikeView = null;
    chooseHeadImgView.setOnClickListener(null);
    chooseHeadImgView = null;
    detailsGuanzhuView.setOnClickListener(null);
    detailsGuanzhuView = null;
    memuTvFoodNameView.setOnClickListener(null);
    memuTvFoodNameView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llUploadingView.setOnClickListener(null);
    llUploadingView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
    llUpLoadphoneView.setOnClickListener(null);
    llUpLoadphoneView = null;
    detailsShoucangLlView.setOnClickListener(null);
    detailsShoucangLlView = null;
    detailsDianzanLlView.setOnClickListener(null);
    detailsDianzanLlView = null;
    llShareWecharView.setOnClickListener(null);
    llShareWecharView = null;
    tvMoreZuopinView.setOnClickListener(null);
    tvMoreZuopinView = null;
    menuForDetailsShare2View.setOnClickListener(null);
    menuForDetailsShare2View = null;
    menuForDetailsShareView.setOnClickListener(null);
    menuForDetailsShareView = null;
    llListMoreView.setOnClickListener(null);
    llListMoreView = null;
    llPageView.setOnClickListener(null);
    llPageView = null;

    // Marks the binder as unbound, which the check at the start of this method relies on.
    this.target = null;
  }
}
