/*
 * Binds FraistActivity's three view fields to views found by id in the given source, and clears
 * them on unbind. unbind works only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.dorsavik.chudachu.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

public class FraistActivity_ViewBinding<T extends FraistActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FraistActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type, and the error names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
    target.ryDetail = Utils.findRequiredViewAsType(source, R.id.ry_detail, "field 'ryDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvCenter = null;
    target.ryDetail = null;

    this.target = null;
  }
}
