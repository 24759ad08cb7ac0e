/*
 * Binds InviteRegisterActivity's nine view fields to its layout and sends taps on five of them to
 * the activity's onViewClicked, with the tapped view. Clickable views are fetched with
 * findRequiredView and then cast, and the raw view is also kept here for unbind. Display-only
 * views use findRequiredViewAsType. A missing id or wrong view type throws during construction.
 * unbind nulls the activity's fields, removes the five listeners and then clears its own target,
 * so a second call throws.
 */
package com.dorsavik.chudachu.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

public class InviteRegisterActivity_ViewBinding<T extends InviteRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * One of five raw view references, one per clickable id. unbind uses them to remove the
   * listeners.
   */
  private View inviteRegisterBackView;

  private View inviteRegisterShareView;

  private View inviteRegisterCopyView;

  private View inviteRegisterCopyUrlView;

  private View llFriendView;

  @UiThread
  public InviteRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.invite_register_back, "field 'inviteRegisterBack' and method 'onViewClicked'");
    target.inviteRegisterBack = Utils.castView(view, R.id.invite_register_back, "field 'inviteRegisterBack'", ImageView.class);
    inviteRegisterBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap's re-enable has
    // run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_register_share, "field 'inviteRegisterShare' and method 'onViewClicked'");
    target.inviteRegisterShare = Utils.castView(view, R.id.invite_register_share, "field 'inviteRegisterShare'", ImageView.class);
    inviteRegisterShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This text view gets no listener; the activity's handler writes it, and the copy and share
    // actions read it.
    target.inviteRegisterCode = Utils.findRequiredViewAsType(source, R.id.invite_register_code, "field 'inviteRegisterCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_register_copy, "field 'inviteRegisterCopy' and method 'onViewClicked'");
    target.inviteRegisterCopy = Utils.castView(view, R.id.invite_register_copy, "field 'inviteRegisterCopy'", TextView.class);
    inviteRegisterCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_register_copy_url, "field 'inviteRegisterCopyUrl' and method 'onViewClicked'");
    target.inviteRegisterCopyUrl = Utils.castView(view, R.id.invite_register_copy_url, "field 'inviteRegisterCopyUrl'", TextView.class);
    inviteRegisterCopyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inviteRegisterFriend = Utils.findRequiredViewAsType(source, R.id.invite_register_friend, "field 'inviteRegisterFriend'", TextView.class);
    target.inviteRegisterIntegral = Utils.findRequiredViewAsType(source, R.id.invite_register_integral, "field 'inviteRegisterIntegral'", TextView.class);
    // The whole friend row is clickable, so a tap anywhere in it reaches onViewClicked with the
    // row's id.
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onViewClicked'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    llFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.inviteRegisterBack = null;
    target.inviteRegisterShare = null;
    target.inviteRegisterCode = null;
    target.inviteRegisterCopy = null;
    target.inviteRegisterCopyUrl = null;
    target.inviteRegisterFriend = null;
    target.inviteRegisterIntegral = null;
    target.llFriend = null;
    target.tvRule = null;

    // Listeners are cleared after the fields, through the views held here, which drops each
    // anonymous listener's captured target.
    inviteRegisterBackView.setOnClickListener(null);
    inviteRegisterBackView = null;
    inviteRegisterShareView.setOnClickListener(null);
    inviteRegisterShareView = null;
    inviteRegisterCopyView.setOnClickListener(null);
    inviteRegisterCopyView = null;
    inviteRegisterCopyUrlView.setOnClickListener(null);
    inviteRegisterCopyUrlView = null;
    llFriendView.setOnClickListener(null);
    llFriendView = null;

    // Clearing target last is what makes any later unbind throw at the guard above.
    this.target = null;
  }
}
