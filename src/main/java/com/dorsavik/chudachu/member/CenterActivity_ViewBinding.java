/*
 * Connects CenterActivity's annotated fields to views found under source and sends taps on four of
 * them to onViewClicked. The constructor looks up each id, fails with the quoted description if a
 * view is missing or has the wrong type, and keeps each clickable view in a field. unbind uses
 * those fields to remove the listeners, nulls the activity's view fields and clears target, so a
 * second call throws.
 */
package com.dorsavik.chudachu.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.wiget.HeadImageView;

public class CenterActivity_ViewBinding<T extends CenterActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  protected T target;

  private View view2131230799;

  private View view2131231542;

  private View view2131231550;

  private View view2131231560;

  @UiThread
  public CenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted message when the id is absent, so a layout missing one of these ids
    // fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.atten_back, "field 'attenBack' and method 'onViewClicked'");
    target.attenBack = Utils.castView(view, R.id.atten_back, "field 'attenBack'", ImageView.class);
    view2131230799 = view;
    // DebouncingOnClickListener ignores further taps until its pending re-enable runs on the main
    // thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only looked up and get no listener, so no view field is kept for them.
    target.proDetailsCookName = Utils.findRequiredViewAsType(source, R.id.pro_details_cook_name, "field 'proDetailsCookName'", ImageView.class);
    target.attenUserPic = Utils.findRequiredViewAsType(source, R.id.atten_user_pic, "field 'attenUserPic'", HeadImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fensi, "field 'llFensi' and method 'onViewClicked'");
    target.llFensi = Utils.castView(view, R.id.ll_fensi, "field 'llFensi'", LinearLayout.class);
    view2131231542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'llGuanzhu' and method 'onViewClicked'");
    target.llGuanzhu = Utils.castView(view, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    view2131231550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intergral, "field 'llIntergral' and method 'onViewClicked'");
    target.llIntergral = Utils.castView(view, R.id.ll_intergral, "field 'llIntergral'", LinearLayout.class);
    view2131231560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.attenBack = null;
    target.proDetailsCookName = null;
    target.attenUserPic = null;
    target.llFensi = null;
    target.llGuanzhu = null;
    target.llIntergral = null;

    // Removing the listeners stops the views from holding the binding and, through it, the
    // activity after unbinding.
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231542.setOnClickListener(null);
    view2131231542 = null;
    view2131231550.setOnClickListener(null);
    view2131231550 = null;
    view2131231560.setOnClickListener(null);
    view2131231560 = null;

    this.target = null;
  }
}
