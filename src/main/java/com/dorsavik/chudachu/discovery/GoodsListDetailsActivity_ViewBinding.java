/*
 * Fills the view fields of a GoodsListDetailsActivity from a laid-out view tree and sends clicks
 * on four of them to the activity's onViewClicked handlers, and unbind undoes both. The
 * constructor looks up each view by id under source, and the lookup fails if a view is missing or
 * has the wrong type. The four clickable views are also kept in private fields so that unbind can
 * detach their listeners. The constructor must run before unbind, and unbind may be called only
 * once.
 */
package com.dorsavik.chudachu.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.wiget.MyListView;
import com.dorsavik.chudachu.wiget.PageListScrollView;

public class GoodsListDetailsActivity_ViewBinding<T extends GoodsListDetailsActivity> implements Unbinder {
  /**
   * Held until unbind, which sets it back to null; a null value is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * This and the next three fields keep each clickable view so that unbind can remove its listener
   * without looking it up again.
   */
  private View view2131231058;

  private View view2131231062;

  private View view2131231060;

  private View view2131231373;

  @UiThread
  public GoodsListDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here, unlike the plain fields below, because the same
    // View reference must also be stored and given a listener; the description string names both
    // the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.goods_list_details_back, "field 'goodsListDetailsBack' and method 'onViewClicked'");
    target.goodsListDetailsBack = Utils.castView(view, R.id.goods_list_details_back, "field 'goodsListDetailsBack'", ImageView.class);
    view2131231058 = view;
    // A DebouncingOnClickListener passes a tap on to doClick, but further taps that arrive before
    // that click is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so that the activity's single handler can tell the
        // back, shoucang and pinglun views apart.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.goodsListDetailsName = Utils.findRequiredViewAsType(source, R.id.goods_list_details_name, "field 'goodsListDetailsName'", TextView.class);
    target.goodsListDetailsTopImg = Utils.findRequiredViewAsType(source, R.id.goods_list_details_top_img, "field 'goodsListDetailsTopImg'", ImageView.class);
    target.goodsListDetailsTopText = Utils.findRequiredViewAsType(source, R.id.goods_list_details_top_text, "field 'goodsListDetailsTopText'", TextView.class);
    target.pagerScrollview = Utils.findRequiredViewAsType(source, R.id.pager_scrollview, "field 'pagerScrollview'", PageListScrollView.class);
    view = Utils.findRequiredView(source, R.id.goods_list_details_shoucang, "field 'goodsListDetailsShoucang' and method 'onViewClicked'");
    target.goodsListDetailsShoucang = Utils.castView(view, R.id.goods_list_details_shoucang, "field 'goodsListDetailsShoucang'", LinearLayout.class);
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_details_pinglun, "field 'goodsListDetailsPinglun' and method 'onViewClicked'");
    target.goodsListDetailsPinglun = Utils.castView(view, R.id.goods_list_details_pinglun, "field 'goodsListDetailsPinglun'", LinearLayout.class);
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsListDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_list_details_recyclerView, "field 'goodsListDetailsRecyclerView'", RecyclerView.class);
    target.llJibenjieshao = Utils.findRequiredViewAsType(source, R.id.ll_jibenjieshao, "field 'llJibenjieshao'", LinearLayout.class);
    target.listMoment = Utils.findRequiredViewAsType(source, R.id.pro_details_list_moment, "field 'listMoment'", MyListView.class);
    target.commontCount = Utils.findRequiredViewAsType(source, R.id.commont_count, "field 'commontCount'", TextView.class);
    target.goodsDetailsShoucangImg = Utils.findRequiredViewAsType(source, R.id.goods_details_shoucang_img, "field 'goodsDetailsShoucangImg'", ImageView.class);
    target.goodsDetailsShoucangTv = Utils.findRequiredViewAsType(source, R.id.goods_details_shoucang_tv, "field 'goodsDetailsShoucangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three handlers, ivBack calls the onViewClicked overload that takes no
        // argument.
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared first, while the views are still reachable through
    // the copy.
    T target = this.target;
    // A second call to unbind throws here, so nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity stops holding its views after unbind.
    target.goodsListDetailsBack = null;
    target.goodsListDetailsName = null;
    target.goodsListDetailsTopImg = null;
    target.goodsListDetailsTopText = null;
    target.pagerScrollview = null;
    target.goodsListDetailsShoucang = null;
    target.goodsListDetailsPinglun = null;
    target.goodsListDetailsRecyclerView = null;
    target.llJibenjieshao = null;
    target.listMoment = null;
    target.commontCount = null;
    target.goodsDetailsShoucangImg = null;
    target.goodsDetailsShoucangTv = null;
    target.ivBack = null;
    target.tvCenter = null;

    // Each stored listener refers back to target, so removing it ends that reference before the
    // view field itself is dropped.
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
  }
}
