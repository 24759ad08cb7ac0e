/*
 * Wires the views of a PriveteDataActivity layout into the activity's fields and sends clicks back
 * to it. The constructor looks up each required view under the source view and casts it to the
 * field's type. For each clickable row it also keeps the view in a private field and attaches a
 * debouncing listener that calls target.onViewClicked. unbind undoes this: it nulls the activity's
 * fields, detaches every listener it set and drops the target. It must therefore run once, after
 * construction, and not again.
 */
package com.dorsavik.chudachu.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.wiget.HeadImageView;

/**
 * T is bounded by PriveteDataActivity so the constructor can assign the activity's package-visible
 * view fields and call its onViewClicked overloads directly on the target.
 */
public class PriveteDataActivity_ViewBinding<T extends PriveteDataActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * This field and the twelve below it keep references to the thirteen views that get a click
   * listener. They exist only so unbind can remove those listeners; views that are merely read are
   * not kept here.
   */
  private View view2131232084;

  private View view2131231932;

  private View view2131231936;

  private View view2131231938;

  private View view2131231940;

  private View view2131231926;

  private View view2131231933;

  private View view2131231931;

  private View view2131231930;

  private View view2131231942;

  private View view2131231943;

  private View view2131231934;

  private View view2131231373;

  /**
   * Must run on the UI thread because it touches views and sets listeners. Each lookup throws,
   * naming the field, if the layout lacks the id or holds a view of another type. A layout change
   * that drops or retypes a view therefore fails here at bind time, not later as a null field.
   */
  @UiThread
  public PriveteDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are found with findRequiredView and cast separately with castView, so the
    // raw View can be kept for unbind. Display-only views use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'onViewClicked'");
    target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", ImageView.class);
    view2131232084 = view;
    // DebouncingOnClickListener filters out rapid repeated taps, so a quick double tap on a row
    // triggers one handling, not two. The clicked view is passed on so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image gets no listener; its click is handled through the surrounding
    // relatIconSetting row. The cast requires the layout to hold a HeadImageView at this id.
    target.settingHeadImg = Utils.findRequiredViewAsType(source, R.id.setting_head_img, "field 'settingHeadImg'", HeadImageView.class);
    view = Utils.findRequiredView(source, R.id.relat_icon_setting, "field 'relatIconSetting' and method 'onViewClicked'");
    target.relatIconSetting = Utils.castView(view, R.id.relat_icon_setting, "field 'relatIconSetting'", RelativeLayout.class);
    view2131231932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRightSet = Utils.findRequiredViewAsType(source, R.id.img_right_set, "field 'imgRightSet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relat_name_setting, "field 'relatNameSetting' and method 'onViewClicked'");
    target.relatNameSetting = Utils.castView(view, R.id.relat_name_setting, "field 'relatNameSetting'", RelativeLayout.class);
    view2131231936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The signature row is clickable but, unlike its neighbours, has no trailing image bound next
    // to it.
    view = Utils.findRequiredView(source, R.id.relat_qianming_setting, "field 'relatQianmingSetting' and method 'onViewClicked'");
    target.relatQianmingSetting = Utils.castView(view, R.id.relat_qianming_setting, "field 'relatQianmingSetting'", RelativeLayout.class);
    view2131231938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRightSet1 = Utils.findRequiredViewAsType(source, R.id.img_right_set1, "field 'imgRightSet1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relat_sex_setting, "field 'relatSexSetting' and method 'onViewClicked'");
    target.relatSexSetting = Utils.castView(view, R.id.relat_sex_setting, "field 'relatSexSetting'", RelativeLayout.class);
    view2131231940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRightSet2 = Utils.findRequiredViewAsType(source, R.id.img_right_set2, "field 'imgRightSet2'", ImageView.class);
    // The profile rows from sex through location all follow the same pattern: a clickable
    // RelativeLayout kept for unbind, plus a trailing ImageView bound only for display.
    view = Utils.findRequiredView(source, R.id.relat_birthday_setting, "field 'relatBirthdaySetting' and method 'onViewClicked'");
    target.relatBirthdaySetting = Utils.castView(view, R.id.relat_birthday_setting, "field 'relatBirthdaySetting'", RelativeLayout.class);
    view2131231926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRightSet3 = Utils.findRequiredViewAsType(source, R.id.img_right_set3, "field 'imgRightSet3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relat_job_setting, "field 'relatJobSetting' and method 'onViewClicked'");
    target.relatJobSetting = Utils.castView(view, R.id.relat_job_setting, "field 'relatJobSetting'", RelativeLayout.class);
    view2131231933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRightSet4 = Utils.findRequiredViewAsType(source, R.id.img_right_set4, "field 'imgRightSet4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relat_home_setting, "field 'relatHomeSetting' and method 'onViewClicked'");
    target.relatHomeSetting = Utils.castView(view, R.id.relat_home_setting, "field 'relatHomeSetting'", RelativeLayout.class);
    view2131231931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRightSet5 = Utils.findRequiredViewAsType(source, R.id.img_right_set5, "field 'imgRightSet5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relat_height_setting, "field 'relatHeightSetting' and method 'onViewClicked'");
    target.relatHeightSetting = Utils.castView(view, R.id.relat_height_setting, "field 'relatHeightSetting'", RelativeLayout.class);
    view2131231930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRightSet6 = Utils.findRequiredViewAsType(source, R.id.img_right_set6, "field 'imgRightSet6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relat_weight_setting, "field 'relatWeightSetting' and method 'onViewClicked'");
    target.relatWeightSetting = Utils.castView(view, R.id.relat_weight_setting, "field 'relatWeightSetting'", RelativeLayout.class);
    view2131231942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRightSet7 = Utils.findRequiredViewAsType(source, R.id.img_right_set7, "field 'imgRightSet7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relat_where_setting, "field 'relatWhereSetting' and method 'onViewClicked'");
    target.relatWhereSetting = Utils.castView(view, R.id.relat_where_setting, "field 'relatWhereSetting'", RelativeLayout.class);
    view2131231943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These TextViews show the stored profile values and get no listener. The activity fills them
    // after binding.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvOldhome = Utils.findRequiredViewAsType(source, R.id.tv_oldhome, "field 'tvOldhome'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvWhere = Utils.findRequiredViewAsType(source, R.id.tv_where, "field 'tvWhere'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tvQianming'", TextView.class);
    target.tvKouwei = Utils.findRequiredViewAsType(source, R.id.tv_kouwei, "field 'tvKouwei'", TextView.class);
    // The favourite-taste row is bound after its text view but is wired the same way as the
    // earlier rows.
    view = Utils.findRequiredView(source, R.id.relat_love_kouwei, "field 'relatLoveKouwei' and method 'onViewClicked'");
    target.relatLoveKouwei = Utils.castView(view, R.id.relat_love_kouwei, "field 'relatLoveKouwei'", RelativeLayout.class);
    view2131231934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    // The back arrow is wired to the no-argument onViewClicked overload, not the View-taking one
    // the rows use. Its handler therefore receives no clicked view to switch on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title and the last trailing image are display-only and close the binding.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
    target.imgRightSetf = Utils.findRequiredViewAsType(source, R.id.img_right_setf, "field 'imgRightSetf'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the activity no longer references its old view tree, so
    // those views can be collected even while the activity object lives on.
    target.settingBack = null;
    target.settingHeadImg = null;
    target.relatIconSetting = null;
    target.imgRightSet = null;
    target.relatNameSetting = null;
    target.relatQianmingSetting = null;
    target.imgRightSet1 = null;
    target.relatSexSetting = null;
    target.imgRightSet2 = null;
    target.relatBirthdaySetting = null;
    target.imgRightSet3 = null;
    target.relatJobSetting = null;
    target.imgRightSet4 = null;
    target.relatHomeSetting = null;
    target.imgRightSet5 = null;
    target.relatHeightSetting = null;
    target.imgRightSet6 = null;
    target.relatWeightSetting = null;
    target.imgRightSet7 = null;
    target.relatWhereSetting = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvJob = null;
    target.tvOldhome = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvWhere = null;
    target.tvName = null;
    target.tvQianming = null;
    target.tvKouwei = null;
    target.relatLoveKouwei = null;
    target.ivBack = null;
    target.tvCenter = null;
    target.imgRightSetf = null;

    // Each anonymous listener holds the target. Removing the listeners from the kept views stops
    // the view tree from keeping the activity reachable; each kept reference is then dropped too.
    view2131232084.setOnClickListener(null);
    view2131232084 = null;
    view2131231932.setOnClickListener(null);
    view2131231932 = null;
    view2131231936.setOnClickListener(null);
    view2131231936 = null;
    view2131231938.setOnClickListener(null);
    view2131231938 = null;
    view2131231940.setOnClickListener(null);
    view2131231940 = null;
    view2131231926.setOnClickListener(null);
    view2131231926 = null;
    view2131231933.setOnClickListener(null);
    view2131231933 = null;
    view2131231931.setOnClickListener(null);
    view2131231931 = null;
    view2131231930.setOnClickListener(null);
    view2131231930 = null;
    view2131231942.setOnClickListener(null);
    view2131231942 = null;
    view2131231943.setOnClickListener(null);
    view2131231943 = null;
    view2131231934.setOnClickListener(null);
    view2131231934 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;

    // Cleared last, so that any later unbind call fails at the null check above.
    this.target = null;
  }
}
