/*
 * Binds a MsgOfficialActivity's list, back image and title text by id into its fields. Only the
 * back image gets a listener, which calls onClick debounced. unbind nulls all three fields,
 * removes that listener and clears target. The constructor throws if any of the three ids is
 * missing from source, and unbind throws when called after the bindings are already cleared.
 */
package com.dorsavik.chudachu.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

public class MsgOfficialActivity_ViewBinding<T extends MsgOfficialActivity> implements Unbinder {
  protected T target;

  /**
   * Retained so unbind can clear the listener on the back view after ivBack has been nulled.
   */
  private View ivBackView;

  @UiThread
  public MsgOfficialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.msgOfficialRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_official_recyclerView, "field 'msgOfficialRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgOfficialRecyclerView = null;
    target.ivBack = null;
    target.tvCenter = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
