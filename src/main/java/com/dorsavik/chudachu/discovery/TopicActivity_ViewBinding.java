/*
 * Binds TopicActivity's thirteen view fields from the inflated layout and sends clicks on five
 * views to its onViewClicked: the back icon, the three tab containers and the release area. The
 * constructor looks up each id with ButterKnife's required-view helpers, casts the result where
 * the field is not a plain View, and stores each clickable view in its own field. unbind reverses
 * this: it nulls every target field, removes the five click listeners and clears target, so a
 * second call throws.
 */
package com.dorsavik.chudachu.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;

public class TopicActivity_ViewBinding<T extends TopicActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the topic_back view so unbind can remove its click listener; the next four fields do the
   * same for topic_ll_hot, topic_ll_new, topic_ll_pepole and release_re.
   */
  private View view2131232194;

  private View view2131232195;

  private View view2131232198;

  private View view2131232201;

  private View view2131231946;

  @UiThread
  public TopicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.proSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pro_swipeRefreshRecyclerView, "field 'proSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.topic_back, "field 'topicBack' and method 'onViewClicked'");
    target.topicBack = Utils.castView(view, R.id.topic_back, "field 'topicBack'", ImageView.class);
    view2131232194 = view;
    // Each listener forwards the clicked view itself, so onViewClicked tells the five sources
    // apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topicLlHotTv = Utils.findRequiredViewAsType(source, R.id.topic_ll_hot_tv, "field 'topicLlHotTv'", TextView.class);
    // topicLlHotView is declared as a plain View, so findRequiredView is enough and no cast is
    // needed; the same holds for the other two underline views.
    target.topicLlHotView = Utils.findRequiredView(source, R.id.topic_ll_hot_view, "field 'topicLlHotView'");
    view = Utils.findRequiredView(source, R.id.topic_ll_hot, "field 'topicLlHot' and method 'onViewClicked'");
    target.topicLlHot = Utils.castView(view, R.id.topic_ll_hot, "field 'topicLlHot'", LinearLayout.class);
    view2131232195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topicLlNewTv = Utils.findRequiredViewAsType(source, R.id.topic_ll_new_tv, "field 'topicLlNewTv'", TextView.class);
    target.topicLlNewView = Utils.findRequiredView(source, R.id.topic_ll_new_view, "field 'topicLlNewView'");
    view = Utils.findRequiredView(source, R.id.topic_ll_new, "field 'topicLlNew' and method 'onViewClicked'");
    target.topicLlNew = Utils.castView(view, R.id.topic_ll_new, "field 'topicLlNew'", LinearLayout.class);
    view2131232198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topicLlPepoleTv = Utils.findRequiredViewAsType(source, R.id.topic_ll_pepole_tv, "field 'topicLlPepoleTv'", TextView.class);
    target.topicLlPepoleView = Utils.findRequiredView(source, R.id.topic_ll_pepole_view, "field 'topicLlPepoleView'");
    view = Utils.findRequiredView(source, R.id.topic_ll_pepole, "field 'topicLlPepole' and method 'onViewClicked'");
    target.topicLlPepole = Utils.castView(view, R.id.topic_ll_pepole, "field 'topicLlPepole'", LinearLayout.class);
    view2131232201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.immgWenda = Utils.findRequiredViewAsType(source, R.id.immg_wenda, "field 'immgWenda'", ImageView.class);
    // Clicks on release_re are routed to onViewClicked in the same way as the tab containers.
    view = Utils.findRequiredView(source, R.id.release_re, "field 'releaseRe' and method 'onViewClicked'");
    target.releaseRe = Utils.castView(view, R.id.release_re, "field 'releaseRe'", RelativeLayout.class);
    view2131231946 = view;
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
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.proSwipeRefreshRecyclerView = null;
    target.topicBack = null;
    target.topicLlHotTv = null;
    target.topicLlHotView = null;
    target.topicLlHot = null;
    target.topicLlNewTv = null;
    target.topicLlNewView = null;
    target.topicLlNew = null;
    target.topicLlPepoleTv = null;
    target.topicLlPepoleView = null;
    target.topicLlPepole = null;
    target.immgWenda = null;
    target.releaseRe = null;

    // Detaching the listeners from the kept views means clicks can no longer reach the activity
    // through target.
    view2131232194.setOnClickListener(null);
    view2131232194 = null;
    view2131232195.setOnClickListener(null);
    view2131232195 = null;
    view2131232198.setOnClickListener(null);
    view2131232198 = null;
    view2131232201.setOnClickListener(null);
    view2131232201 = null;
    view2131231946.setOnClickListener(null);
    view2131231946 = null;

    // Clearing target last is what makes the null check above reject a repeat call.
    this.target = null;
  }
}
