/*
 * Binds SearchQueastActivity's view fields from the inflated layout and sends clicks on the clear
 * icon and the back text to its onViewClicked. The constructor looks up each id with ButterKnife's
 * required-view helpers and keeps the two clickable views in fields. unbind later nulls the
 * target's fields and removes those listeners, and it may run only once per binding.
 */
package com.dorsavik.chudachu.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;

public class SearchQueastActivity_ViewBinding<T extends SearchQueastActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clear icon so unbind can remove its click listener.
   */
  private View view2131232075;

  /**
   * Holds the back text so unbind can remove its click listener.
   */
  private View view2131232073;

  @UiThread
  public SearchQueastActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.searchQueastEdittext = Utils.findRequiredViewAsType(source, R.id.search_queast_edittext, "field 'searchQueastEdittext'", EditText.class);
    // The description names both the field and the onViewClicked method, because this one view
    // backs both; it is used in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.search_queast_item_clear_img, "field 'searchQueastItemClearImg' and method 'onViewClicked'");
    target.searchQueastItemClearImg = Utils.castView(view, R.id.search_queast_item_clear_img, "field 'searchQueastItemClearImg'", ImageView.class);
    view2131232075 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, and the clicked view is forwarded so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_queast_back_tv, "field 'searchQueastBackTv' and method 'onViewClicked'");
    target.searchQueastBackTv = Utils.castView(view, R.id.search_queast_back_tv, "field 'searchQueastBackTv'", TextView.class);
    view2131232073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchQueastRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_queast_recyclerView, "field 'searchQueastRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgSearch = null;
    target.searchQueastEdittext = null;
    target.searchQueastItemClearImg = null;
    target.search = null;
    target.searchQueastBackTv = null;
    target.searchQueastRecyclerView = null;

    // Removing the listeners from the kept views stops them from reaching the activity through
    // target.
    view2131232075.setOnClickListener(null);
    view2131232075 = null;
    view2131232073.setOnClickListener(null);
    view2131232073 = null;

    this.target = null;
  }
}
