/*
 * Wires ChangePasswordActivity to its layout. The constructor finds each required view by id in
 * `source` and stores it in the matching field of `target`. For the five clickable views it
 * attaches a debouncing listener that forwards to the activity's click handlers. It also keeps
 * those five views in its own fields so that `unbind` can later remove their listeners and clear
 * every binding.
 */
package com.dorsavik.chudachu.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  /**
   * The target is held until unbind sets it to null. A second unbind then throws instead of
   * clearing twice.
   */
  protected T target;

  /**
   * Each of these fields keeps one view that was given a click listener. That lets unbind detach
   * the listener without looking the view up again.
   */
  private View view2131232084;

  private View view2131230899;

  private View view2131231917;

  private View view2131231918;

  private View view2131231373;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method. ButterKnife uses it in the error it
    // raises when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'onViewClicked'");
    target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", ImageView.class);
    view2131232084 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The View is passed on so the activity can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only found and cast. They get no listener and no stored
    // field here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtPsd = Utils.findRequiredViewAsType(source, R.id.edt_psd, "field 'edtPsd'", EditText.class);
    target.edtPsdNew = Utils.findRequiredViewAsType(source, R.id.edt_psd_new, "field 'edtPsdNew'", EditText.class);
    target.edtPsdNewAgain = Utils.findRequiredViewAsType(source, R.id.edt_psd_new_again, "field 'edtPsdNewAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comit_mbutton, "field 'comitMbutton' and method 'onViewClicked'");
    target.comitMbutton = Utils.castView(view, R.id.comit_mbutton, "field 'comitMbutton'", Button.class);
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regsit_look_psd_img, "field 'regsitLookPsdImg' and method 'onViewClicked'");
    target.regsitLookPsdImg = Utils.castView(view, R.id.regsit_look_psd_img, "field 'regsitLookPsdImg'", ImageView.class);
    view2131231917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regsit_look_psd_img_2, "field 'regsitLookPsdImg2' and method 'onViewClicked'");
    target.regsitLookPsdImg2 = Utils.castView(view, R.id.regsit_look_psd_img_2, "field 'regsitLookPsdImg2'", ImageView.class);
    view2131231918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back icon is wired to the no-argument overload, not the id switch.
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingBack = null;
    target.tvName = null;
    target.edtPsd = null;
    target.edtPsdNew = null;
    target.edtPsdNewAgain = null;
    target.comitMbutton = null;
    target.regsitLookPsdImg = null;
    target.regsitLookPsdImg2 = null;
    target.ivBack = null;
    target.tvCenter = null;

    // Removing the listeners drops the anonymous classes that hold `target`, so the views no
    // longer keep the activity reachable.
    view2131232084.setOnClickListener(null);
    view2131232084 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131231917.setOnClickListener(null);
    view2131231917 = null;
    view2131231918.setOnClickListener(null);
    view2131231918 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;

    this.target = null;
  }
}
