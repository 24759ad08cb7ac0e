/*
 * Binds four views of a ProdictionListActivity into its fields and routes taps on ivBack to the
 * activity's no-argument onViewClicked; unbind later detaches that listener. Construct it once on
 * the UI thread, then call unbind at most once, because a second call throws.
 */
package com.dorsavik.chudachu.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;

public class ProdictionListActivity_ViewBinding<T extends ProdictionListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the listener from ivBack.
   */
  private View view2131231373;

  @UiThread
  public ProdictionListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.proBack = Utils.findRequiredViewAsType(source, R.id.pro_back, "field 'proBack'", ImageView.class);
    target.proSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pro_swipeRefreshRecyclerView, "field 'proSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    // The listener is debouncing, so rapid repeated taps on ivBack do not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.proBack = null;
    target.proSwipeRefreshRecyclerView = null;
    target.ivBack = null;
    target.tvCenter = null;

    // The listener captures target, so it is removed before both references are dropped; this
    // frees the activity from the view.
    view2131231373.setOnClickListener(null);
    view2131231373 = null;

    this.target = null;
  }
}
