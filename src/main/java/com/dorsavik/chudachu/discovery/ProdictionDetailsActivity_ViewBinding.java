/*
 * Binds the views of a ProdictionDetailsActivity layout into the activity's fields, wires four of
 * them to its click handler, and undoes all of it in unbind. The constructor finds each view by id
 * in source and stores it in the matching target field. For the clickable views it also keeps the
 * view in a private field, so that unbind can later detach the listener. Call unbind at most once,
 * after the constructor; a second call throws.
 */
package com.dorsavik.chudachu.discovery;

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

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.wiget.MyListView;
import com.dorsavik.chudachu.wiget.PageListScrollView;

/**
 * Generic over T so that a subclass of ProdictionDetailsActivity can be bound by the same field
 * writes.
 */
public class ProdictionDetailsActivity_ViewBinding<T extends ProdictionDetailsActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the three
   * view fields below.
   */
  private View view2131231842;

  private View view2131231845;

  private View view2131231841;

  private View view2131231373;

  @UiThread
  public ProdictionDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts the description string into its error message when the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.pro_details_back, "field 'proDetailsBack' and method 'onViewClicked'");
    target.proDetailsBack = Utils.castView(view, R.id.pro_details_back, "field 'proDetailsBack'", ImageView.class);
    view2131231842 = view;
    // Clicks go through a debouncing listener, so a rapid second tap is ignored. The view is
    // passed on so that onViewClicked can tell which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.proDetailsCookName = Utils.findRequiredViewAsType(source, R.id.pro_details_cook_name, "field 'proDetailsCookName'", TextView.class);
    target.proDetailsUserPic = Utils.findRequiredViewAsType(source, R.id.pro_details_user_pic, "field 'proDetailsUserPic'", ImageView.class);
    target.proDetailsUername = Utils.findRequiredViewAsType(source, R.id.pro_details_uername, "field 'proDetailsUername'", TextView.class);
    target.proDetailsQianming = Utils.findRequiredViewAsType(source, R.id.pro_details_qianming, "field 'proDetailsQianming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pro_details_guanzhu, "field 'proDetailsGuanzhu' and method 'onViewClicked'");
    target.proDetailsGuanzhu = Utils.castView(view, R.id.pro_details_guanzhu, "field 'proDetailsGuanzhu'", TextView.class);
    view2131231845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.proDetailsContent = Utils.findRequiredViewAsType(source, R.id.pro_details_content, "field 'proDetailsContent'", TextView.class);
    target.proDetailsTime = Utils.findRequiredViewAsType(source, R.id.pro_details_time, "field 'proDetailsTime'", TextView.class);
    target.proDetailsYuedu = Utils.findRequiredViewAsType(source, R.id.pro_details_yuedu, "field 'proDetailsYuedu'", TextView.class);
    target.proDetailsTuijianPic = Utils.findRequiredViewAsType(source, R.id.pro_details_tuijian_pic, "field 'proDetailsTuijianPic'", ImageView.class);
    target.proDetailsTuijianName = Utils.findRequiredViewAsType(source, R.id.pro_details_tuijian_name, "field 'proDetailsTuijianName'", TextView.class);
    target.proDetailsTuijianYuedu = Utils.findRequiredViewAsType(source, R.id.pro_details_tuijian_yuedu, "field 'proDetailsTuijianYuedu'", TextView.class);
    target.memuTvFoodName = Utils.findRequiredViewAsType(source, R.id.memu_tv_food_name, "field 'memuTvFoodName'", TextView.class);
    target.listMoment = Utils.findRequiredViewAsType(source, R.id.pro_details_list_moment, "field 'listMoment'", MyListView.class);
    target.pagerScrollview = Utils.findRequiredViewAsType(source, R.id.pager_scrollview, "field 'pagerScrollview'", PageListScrollView.class);
    // The bottom relative layout is clickable as a whole and shares the handler used by
    // proDetailsBack and proDetailsGuanzhu.
    view = Utils.findRequiredView(source, R.id.pro_butm_re_detals, "field 'proButmReDetals' and method 'onViewClicked'");
    target.proButmReDetals = Utils.castView(view, R.id.pro_butm_re_detals, "field 'proButmReDetals'", RelativeLayout.class);
    view2131231841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.proGoodNumber = Utils.findRequiredViewAsType(source, R.id.pro_good_number, "field 'proGoodNumber'", TextView.class);
    target.nplItemMomentPhotos = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'nplItemMomentPhotos'", BGANinePhotoLayout.class);
    target.llXiangguanTuijian = Utils.findRequiredViewAsType(source, R.id.ll_xiangguan_tuijian, "field 'llXiangguanTuijian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three listeners, this one calls the no-argument onViewClicked, so a tap
        // on ivBack never reaches the overload that takes a View.
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so that the null check and all the field clears work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references once the binding is released.
    target.proDetailsBack = null;
    target.proDetailsCookName = null;
    target.proDetailsUserPic = null;
    target.proDetailsUername = null;
    target.proDetailsQianming = null;
    target.proDetailsGuanzhu = null;
    target.proDetailsContent = null;
    target.proDetailsTime = null;
    target.proDetailsYuedu = null;
    target.proDetailsTuijianPic = null;
    target.proDetailsTuijianName = null;
    target.proDetailsTuijianYuedu = null;
    target.memuTvFoodName = null;
    target.listMoment = null;
    target.pagerScrollview = null;
    target.proButmReDetals = null;
    target.proGoodNumber = null;
    target.nplItemMomentPhotos = null;
    target.llXiangguanTuijian = null;
    target.ivBack = null;
    target.tvCenter = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity. The view fields must still hold their views at this point, which is why
    // each one is nulled only after its listener is removed.
    view2131231842.setOnClickListener(null);
    view2131231842 = null;
    view2131231845.setOnClickListener(null);
    view2131231845 = null;
    view2131231841.setOnClickListener(null);
    view2131231841 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;

    // Cleared last; any later unbind call throws.
    this.target = null;
  }
}
