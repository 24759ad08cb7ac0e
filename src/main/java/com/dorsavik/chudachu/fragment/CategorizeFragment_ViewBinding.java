/*
 * Binds the views of a CategorizeFragment's layout onto its fields and routes clicks on img_find
 * to the fragment's onClick(). The constructor runs all lookups in one pass. unbind() undoes that
 * work: it nulls every field, detaches the click listener and marks the binding as used, so it can
 * run only once.
 */
package com.dorsavik.chudachu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorsavik.chudachu.R;

public class CategorizeFragment_ViewBinding<T extends CategorizeFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the img_find view so that unbind() can remove the click listener set on it.
   */
  private View view2131231155;

  @UiThread
  public CategorizeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Butterknife's required lookups throw if the id is absent or the view has the wrong type, and
    // the quoted field name goes into that error message.
    target.ryFirst = Utils.findRequiredViewAsType(source, R.id.ry_first, "field 'ryFirst'", RecyclerView.class);
    target.rySconed = Utils.findRequiredViewAsType(source, R.id.ry_sconed, "field 'rySconed'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_find, "field 'imgFind' and method 'onClick'");
    target.imgFind = Utils.castView(view, R.id.img_find, "field 'imgFind'", TextView.class);
    view2131231155 = view;
    // The debouncing listener keeps a rapid double tap from calling onClick() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rySconedType = Utils.findRequiredViewAsType(source, R.id.ry_sconed_type, "field 'rySconedType'", RecyclerView.class);
    target.stickyText = Utils.findRequiredViewAsType(source, R.id.sticky_text, "field 'stickyText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ryAllList = Utils.findRequiredViewAsType(source, R.id.ry_all_list, "field 'ryAllList'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ryFirst = null;
    target.rySconed = null;
    target.imgFind = null;
    target.rySconedType = null;
    target.stickyText = null;
    target.llRight = null;
    target.ryAllList = null;
    target.llAll = null;
    target.refreshLayout = null;

    // Detaching the listener stops the view from holding the target through the anonymous class.
    view2131231155.setOnClickListener(null);
    view2131231155 = null;

    this.target = null;
  }
}
