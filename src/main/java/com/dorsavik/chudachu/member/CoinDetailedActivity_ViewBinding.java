/*
 * Wires CoinDetailedActivity to its layout. The constructor finds the back icon, the title text
 * and the swipe-refresh list by id and assigns them to `target`. Only the back icon gets a
 * debouncing click listener, which calls the activity's no-argument onViewClicked. `unbind` clears
 * the three fields, removes that one listener and drops the target. It throws if it is called a
 * second time.
 */
package com.dorsavik.chudachu.member;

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

public class CoinDetailedActivity_ViewBinding<T extends CoinDetailedActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back icon is kept, because it is the one view whose listener unbind has to remove.
   */
  private View view2131231373;

  @UiThread
  public CoinDetailedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
    // The list view is cast to SwipeRefreshRecyclerView. The activity relies on that type for its
    // load and refresh listeners.
    target.ryCoinDetail = Utils.findRequiredViewAsType(source, R.id.swipeRefreshRecyclerView, "field 'ryCoinDetail'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvCenter = null;
    target.ryCoinDetail = null;

    view2131231373.setOnClickListener(null);
    view2131231373 = null;

    this.target = null;
  }
}
