/*
 * Binds the detail screen's views onto a FoodBaikeDetailsActivity and undoes that binding later.
 * The constructor looks up each required view under source by its id and stores it in the matching
 * field of target. It also attaches a debouncing click listener to four of those views, and each
 * listener forwards to target.onViewClicked. Those four views are also kept in this object's own
 * fields so that unbind can detach the listeners from them. unbind clears the fields and listeners
 * and may be called only once; a second call throws.
 */
package com.dorsavik.chudachu.foodbaike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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
import com.dorsavik.chudachu.wiget.ExpandableGridView;
import com.dorsavik.chudachu.wiget.MyViewPager;

/**
 * The fields of T are assigned directly from this class, so the activity must declare them with at
 * least package access.
 */
public class FoodBaikeDetailsActivity_ViewBinding<T extends FoodBaikeDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind, where null serves as the
   * already-cleared marker checked at the start of unbind.
   */
  protected T target;

  /**
   * This field and the other three ...ClickListenerView fields hold a view only so that unbind can
   * remove the click listener from that same view.
   */
  private View llTitle2ClickListenerView;

  private View llTitle3ClickListenerView;

  private View llTitle1ClickListenerView;

  private View imgBackBaikeClickListenerView;

  /**
   * Each findRequired... call throws if source has no view with that id, and the quoted text names
   * the field in the error. The layout must therefore contain every id used here, and each view
   * must be of the class named in its lookup.
   */
  @UiThread
  public FoodBaikeDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field and a click listener.
    View view;
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // The view is looked up as a plain View first and then cast. The uncast reference is stored in
    // the listener field and given the listener, while the cast copy goes into the activity field.
    view = Utils.findRequiredView(source, R.id.ll_title_2, "field 'llTitle2' and method 'onViewClicked'");
    target.llTitle2 = Utils.castView(view, R.id.ll_title_2, "field 'llTitle2'", RelativeLayout.class);
    llTitle2ClickListenerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. All four
    // listeners call the same onViewClicked with the clicked view p0, so the handler can tell the
    // sources apart only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.ll_title_3, "field 'llTitle3' and method 'onViewClicked'");
    target.llTitle3 = Utils.castView(view, R.id.ll_title_3, "field 'llTitle3'", RelativeLayout.class);
    llTitle3ClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tvTitle4'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    // llTitle4 gets no click listener, so unlike the other title rows it has no listener field to
    // clean up.
    target.llTitle4 = Utils.findRequiredViewAsType(source, R.id.ll_title_4, "field 'llTitle4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title_1, "field 'llTitle1' and method 'onViewClicked'");
    target.llTitle1 = Utils.castView(view, R.id.ll_title_1, "field 'llTitle1'", RelativeLayout.class);
    llTitle1ClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_baike, "field 'imgBackBaike' and method 'onViewClicked'");
    target.imgBackBaike = Utils.castView(view, R.id.img_back_baike, "field 'imgBackBaike'", ImageView.class);
    imgBackBaikeClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups only assign fields. A view whose class differs from the one requested,
    // for example a plain RecyclerView where ExpandableGridView is expected, fails the cast here.
    target.xiqFoodTuijianListview = Utils.findRequiredViewAsType(source, R.id.xiq_food_tuijian_listview, "field 'xiqFoodTuijianListview'", RecyclerView.class);
    target.xiqFoodTuijianGridview = Utils.findRequiredViewAsType(source, R.id.xiq_food_tuijian_gridview, "field 'xiqFoodTuijianGridview'", ExpandableGridView.class);
    target.jibenjieshaoTv = Utils.findRequiredViewAsType(source, R.id.jibenjieshao_tv, "field 'jibenjieshaoTv'", TextView.class);
    target.yingyangJiazhiTv = Utils.findRequiredViewAsType(source, R.id.yingyang_jiazhi_tv, "field 'yingyangJiazhiTv'", TextView.class);
    target.shiliaoJiazhiTv = Utils.findRequiredViewAsType(source, R.id.shiliao_jiazhi_tv, "field 'shiliaoJiazhiTv'", TextView.class);
    target.xuangoujueqiaoTv = Utils.findRequiredViewAsType(source, R.id.xuangoujueqiao_tv, "field 'xuangoujueqiaoTv'", TextView.class);
    target.cunchufangshiTv = Utils.findRequiredViewAsType(source, R.id.cunchufangshi_tv, "field 'cunchufangshiTv'", TextView.class);
    target.shiyongjinjiTv = Utils.findRequiredViewAsType(source, R.id.shiyongjinji_tv, "field 'shiyongjinjiTv'", TextView.class);
    target.llYingyangjiazhi = Utils.findRequiredViewAsType(source, R.id.ll_yingyangjiazhi, "field 'llYingyangjiazhi'", LinearLayout.class);
    target.imgTopShicai = Utils.findRequiredViewAsType(source, R.id.img_top_shicai, "field 'imgTopShicai'", ImageView.class);
    target.topTvTitle = Utils.findRequiredViewAsType(source, R.id.top_tv_title, "field 'topTvTitle'", TextView.class);
    target.llJibenjieshao = Utils.findRequiredViewAsType(source, R.id.ll_jibenjieshao, "field 'llJibenjieshao'", LinearLayout.class);
    target.llShiyongjinji = Utils.findRequiredViewAsType(source, R.id.ll_shiyongjinji, "field 'llShiyongjinji'", LinearLayout.class);
    target.ll_buyidapei = Utils.findRequiredViewAsType(source, R.id.ll_buyidapei, "field 'll_buyidapei'", LinearLayout.class);
    target.llYingyangchengfen = Utils.findRequiredViewAsType(source, R.id.ll_yingyangchengfen, "field 'llYingyangchengfen'", LinearLayout.class);
    target.llShiliaojiazhi = Utils.findRequiredViewAsType(source, R.id.ll_shiliaojiazhi, "field 'llShiliaojiazhi'", LinearLayout.class);
    target.llRuhexuangou = Utils.findRequiredViewAsType(source, R.id.ll_ruhexuangou, "field 'llRuhexuangou'", LinearLayout.class);
    target.llCunchufangshi = Utils.findRequiredViewAsType(source, R.id.ll_cunchufangshi, "field 'llCunchufangshi'", LinearLayout.class);
    target.buyi_gridview = Utils.findRequiredViewAsType(source, R.id.buyi_gridview, "field 'buyi_gridview'", ExpandableGridView.class);
    target.llShiyidapei = Utils.findRequiredViewAsType(source, R.id.ll_shiyidapei, "field 'llShiyidapei'", LinearLayout.class);
    target.shiyi_recyclerView = Utils.findRequiredViewAsType(source, R.id.shiyi_recyclerView, "field 'shiyi_recyclerView'", RecyclerView.class);
    target.yingyangGridview = Utils.findRequiredViewAsType(source, R.id.yingyang_gridview, "field 'yingyangGridview'", ExpandableGridView.class);
    target.xiangguanListview = Utils.findRequiredViewAsType(source, R.id.xiangguan_listview, "field 'xiangguanListview'", SwipeRefreshRecyclerView.class);
    target.shicaiTuijianTv = Utils.findRequiredViewAsType(source, R.id.shicai_tuijian_tv, "field 'shicaiTuijianTv'", TextView.class);
    target.widNestedScrollView = Utils.findRequiredViewAsType(source, R.id.wid_nestedScrollView, "field 'widNestedScrollView'", NestedScrollView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    target.vpIntroduction = Utils.findRequiredViewAsType(source, R.id.vp_introduction, "field 'vpIntroduction'", MyViewPager.class);
  }

  /**
   * Clears every view field on the target, removes the four click listeners and then drops the
   * target, so the activity no longer points at views after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a second unbind fail loudly instead of dereferencing the listener fields, which the
    // first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity's references to the inflated views be released.
    target.tvTitle1 = null;
    target.view1 = null;
    target.tvTitle2 = null;
    target.view2 = null;
    target.llTitle2 = null;
    target.tvTitle3 = null;
    target.view3 = null;
    target.llTitle3 = null;
    target.tvTitle4 = null;
    target.view4 = null;
    target.llTitle4 = null;
    target.llTitle1 = null;
    target.imgBackBaike = null;
    target.xiqFoodTuijianListview = null;
    target.xiqFoodTuijianGridview = null;
    target.jibenjieshaoTv = null;
    target.yingyangJiazhiTv = null;
    target.shiliaoJiazhiTv = null;
    target.xuangoujueqiaoTv = null;
    target.cunchufangshiTv = null;
    target.shiyongjinjiTv = null;
    target.llYingyangjiazhi = null;
    target.imgTopShicai = null;
    target.topTvTitle = null;
    target.llJibenjieshao = null;
    target.llShiyongjinji = null;
    target.ll_buyidapei = null;
    target.llYingyangchengfen = null;
    target.llShiliaojiazhi = null;
    target.llRuhexuangou = null;
    target.llCunchufangshi = null;
    target.buyi_gridview = null;
    target.llShiyidapei = null;
    target.shiyi_recyclerView = null;
    target.yingyangGridview = null;
    target.xiangguanListview = null;
    target.shicaiTuijianTv = null;
    target.widNestedScrollView = null;
    target.tvOtherName = null;
    target.vpIntroduction = null;

    // The listeners are detached before the references are dropped, because each anonymous
    // listener captures target and would keep the activity reachable from the view.
    llTitle2ClickListenerView.setOnClickListener(null);
    llTitle2ClickListenerView = null;
    llTitle3ClickListenerView.setOnClickListener(null);
    llTitle3ClickListenerView = null;
    llTitle1ClickListenerView.setOnClickListener(null);
    llTitle1ClickListenerView = null;
    imgBackBaikeClickListenerView.setOnClickListener(null);
    imgBackBaikeClickListenerView = null;

    // Done last so that the null check above only trips once the whole cleanup has finished.
    this.target = null;
  }
}
