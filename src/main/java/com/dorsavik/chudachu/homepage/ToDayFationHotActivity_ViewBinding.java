/*
 * Binds the views of a ToDayFationHotActivity layout to the activity's fields, and sends clicks on
 * the back and search images to its onViewClicked method. The constructor finds each required view
 * in the source view, casts it and stores it on the target. It also keeps the two clickable views
 * so their listeners can be cleared later. unbind reverses all of this and may run once per
 * binding; a second call throws because target is already null by then.
 */
package com.dorsavik.chudachu.homepage;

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

public class ToDayFationHotActivity_ViewBinding<T extends ToDayFationHotActivity> implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View dayFationHotBackView;

  private View eatThreeSearchView;

  @UiThread
  public ToDayFationHotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.day_fation_hot_back, "field 'dayFationHotBack' and method 'onViewClicked'");
    target.dayFationHotBack = Utils.castView(view, R.id.day_fation_hot_back, "field 'dayFationHotBack'", ImageView.class);
    dayFationHotBackView = view;
    // The debouncing listener ignores a click that arrives while another click is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dayFationHotTitleTv = Utils.findRequiredViewAsType(source, R.id.day_fation_hot_title_tv, "field 'dayFationHotTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.eat_three_search, "field 'eatThreeSearch' and method 'onViewClicked'");
    target.eatThreeSearch = Utils.castView(view, R.id.eat_three_search, "field 'eatThreeSearch'", ImageView.class);
    eatThreeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dayFationHotMrecyclerView = Utils.findRequiredViewAsType(source, R.id.day_fation_hot_mrecyclerView, "field 'dayFationHotMrecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards the one-shot rule: once bindings are cleared, any further unbind fails loudly instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dayFationHotBack = null;
    target.dayFationHotTitleTv = null;
    target.eatThreeSearch = null;
    target.dayFationHotMrecyclerView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise stay reachable from the view.
    dayFationHotBackView.setOnClickListener(null);
    dayFationHotBackView = null;
    eatThreeSearchView.setOnClickListener(null);
    eatThreeSearchView = null;

    this.target = null;
  }
}
