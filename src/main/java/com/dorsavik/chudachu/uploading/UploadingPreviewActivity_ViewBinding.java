/*
 * Connects the views of an UploadingPreviewActivity layout to the activity's fields and sends
 * clicks on three of them to the activity's onViewClicked. The constructor finds each view in the
 * source hierarchy by its R.id and casts it to the field's type. It also keeps the three clickable
 * views in its own fields, so unbind can later detach their listeners. unbind clears every bound
 * field and listener and then drops the target, so it can run only once per binding; a second call
 * throws IllegalStateException.
 */
package com.dorsavik.chudachu.uploading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.wiget.HeadImageView;

public class UploadingPreviewActivity_ViewBinding<T extends UploadingPreviewActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Holds the view found for R.id.memu_img_back_baike so unbind can remove its click listener. The
   * next two fields do the same for the bottom back and request texts.
   */
  private View view2131231709;

  private View view2131230842;

  private View view2131230844;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing from source or the view has
   * another type, and the quoted field text goes into the message. So the layout must contain
   * every id listed here.
   */
  @UiThread
  public UploadingPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.zhuliaoListview = Utils.findRequiredViewAsType(source, R.id.zhuliao_listview, "field 'zhuliaoListview'", ListView.class);
    target.fuliaoListview = Utils.findRequiredViewAsType(source, R.id.fuliao_listview, "field 'fuliaoListview'", ListView.class);
    target.zuofaListview = Utils.findRequiredViewAsType(source, R.id.zuofa_listview, "field 'zuofaListview'", ListView.class);
    target.upKouweiTv = Utils.findRequiredViewAsType(source, R.id.up_kouwei_tv, "field 'upKouweiTv'", TextView.class);
    target.upFenliangTv = Utils.findRequiredViewAsType(source, R.id.up_fenliang_tv, "field 'upFenliangTv'", TextView.class);
    target.upGongyiTv = Utils.findRequiredViewAsType(source, R.id.up_gongyi_tv, "field 'upGongyiTv'", TextView.class);
    target.upNanduTv = Utils.findRequiredViewAsType(source, R.id.up_nandu_tv, "field 'upNanduTv'", TextView.class);
    target.upTimeTv = Utils.findRequiredViewAsType(source, R.id.up_time_tv, "field 'upTimeTv'", TextView.class);
    target.memuImgTopShicai = Utils.findRequiredViewAsType(source, R.id.memu_img_top_shicai, "field 'memuImgTopShicai'", ImageView.class);
    target.uploadingPreviewHeadImg = Utils.findRequiredViewAsType(source, R.id.uploading_preview_head_img, "field 'uploadingPreviewHeadImg'", HeadImageView.class);
    target.uploadingPreviewName = Utils.findRequiredViewAsType(source, R.id.uploading_preview_name, "field 'uploadingPreviewName'", TextView.class);
    target.uploadingPreviewQianming = Utils.findRequiredViewAsType(source, R.id.uploading_preview_qianming, "field 'uploadingPreviewQianming'", TextView.class);
    target.chengpinListview = Utils.findRequiredViewAsType(source, R.id.chengpin_listview, "field 'chengpinListview'", ListView.class);
    target.memuTvTitle1 = Utils.findRequiredViewAsType(source, R.id.memu_tv_title1, "field 'memuTvTitle1'", TextView.class);
    target.shiliaoJiazhiTv = Utils.findRequiredViewAsType(source, R.id.shiliao_jiazhi_tv, "field 'shiliaoJiazhiTv'", TextView.class);
    target.xiaotieshi = Utils.findRequiredViewAsType(source, R.id.xiaotieshi, "field 'xiaotieshi'", TextView.class);
    // For a clickable view, the plain View is found first and then cast for the field. That keeps
    // the same instance for storing and for attaching the listener.
    View view = Utils.findRequiredView(source, R.id.memu_img_back_baike, "field 'memuImgBackBaike' and method 'onViewClicked'");
    target.memuImgBackBaike = Utils.castView(view, R.id.memu_img_back_baike, "field 'memuImgBackBaike'", ImageView.class);
    view2131231709 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. All three
    // listeners forward to the same onViewClicked, which must tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the next clickable view. Its earlier value is already saved in
    // view2131231709.
    view = Utils.findRequiredView(source, R.id.buttom_back_tv, "field 'buttomBackTv' and method 'onViewClicked'");
    target.buttomBackTv = Utils.castView(view, R.id.buttom_back_tv, "field 'buttomBackTv'", TextView.class);
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttom_request_tv, "field 'buttomRequestTv' and method 'onViewClicked'");
    target.buttomRequestTv = Utils.castView(view, R.id.buttom_request_tv, "field 'buttomRequestTv'", TextView.class);
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llXiaotieshi = Utils.findRequiredViewAsType(source, R.id.ll_xiaotieshi, "field 'llXiaotieshi'", LinearLayout.class);
    target.memuTvFoodName = Utils.findRequiredViewAsType(source, R.id.memu_tv_food_name, "field 'memuTvFoodName'", TextView.class);
  }

  /**
   * Subclasses that override this must call super. It clears every field filled in the
   * constructor, so the activity no longer holds the views. It also removes the three click
   * listeners, so those views stop referencing the target through the anonymous listeners.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind. A null passed to the constructor would already
    // have failed at the first field assignment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zhuliaoListview = null;
    target.fuliaoListview = null;
    target.zuofaListview = null;
    target.upKouweiTv = null;
    target.upFenliangTv = null;
    target.upGongyiTv = null;
    target.upNanduTv = null;
    target.upTimeTv = null;
    target.memuImgTopShicai = null;
    target.uploadingPreviewHeadImg = null;
    target.uploadingPreviewName = null;
    target.uploadingPreviewQianming = null;
    target.chengpinListview = null;
    target.memuTvTitle1 = null;
    target.shiliaoJiazhiTv = null;
    target.xiaotieshi = null;
    target.memuImgBackBaike = null;
    target.buttomBackTv = null;
    target.buttomRequestTv = null;
    target.llXiaotieshi = null;
    target.memuTvFoodName = null;

    // Listeners are detached before the stored views are nulled, because afterwards those views
    // could no longer be reached from here.
    view2131231709.setOnClickListener(null);
    view2131231709 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;

    // Cleared last, which arms the check at the top against a second call.
    this.target = null;
  }
}
