/*
 * Connects a MemberFragment to the views of its inflated layout and routes their clicks back to
 * it. The constructor looks up each view by id under source, casts it to the declared type and
 * stores it in the matching fragment field. For 30 of those views it also installs a
 * DebouncingOnClickListener that forwards the clicked view to target.onViewClicked, and keeps the
 * view in a private field. unbind later nulls every fragment field, detaches those 30 listeners
 * and clears target, so it can succeed only once per binding.
 */
package com.dorsavik.chudachu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.wiget.HeadImageView;

/**
 * Bound to T rather than MemberFragment itself, so a subclass of the fragment can reuse this
 * binding with its own static type, and unbind can be extended by an overriding subclass.
 */
public class MemberFragment_ViewBinding<T extends MemberFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the very end of unbind; a null value is what unbind reads
   * as "bindings already cleared", so nothing else should reset it.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view found in the constructor, paired with the
   * assignment just after its listener lookup. They exist so unbind can still reach the view and
   * remove its listener after the fragment's own field for it has been set to null.
   */
  private View view2131231175;

  private View view2131231161;

  private View view2131231702;

  private View view2131231580;

  private View view2131231561;

  private View view2131231545;

  private View view2131231569;

  private View view2131231534;

  private View view2131232106;

  private View view2131231575;

  private View view2131231791;

  private View view2131231665;

  private View view2131231915;

  private View view2131231517;

  private View view2131231550;

  private View view2131231567;

  private View view2131231581;

  private View view2131231578;

  private View view2131231559;

  private View view2131231531;

  private View view2131231579;

  private View view2131231958;

  private View view2131231999;

  private View view2131231995;

  private View view2131231997;

  private View view2131231983;

  private View view2131231377;

  private View view2131231789;

  private View view2131232306;

  private View view2131231403;

  /**
   * Must run on the main thread because it reads and mutates views. Any missing id or wrong view
   * type throws an IllegalStateException from Utils partway through, leaving earlier fields
   * already assigned and earlier listeners already installed, with no unbind possible for the
   * half-built binding.
   */
  @UiThread
  public MemberFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: it carries the plain View from findRequiredView to both
    // castView and the matching private field, so the same instance is cast, stored and given a
    // listener.
    View view;
    // Throws when source has no descendant with this id; the quoted text is only used to name the
    // field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    // Casting happens after the lookup so the error message can tell a missing view apart from one
    // of the wrong class; a view that is not a LinearLayout here fails the cast with
    // IllegalStateException.
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", LinearLayout.class);
    view2131231175 = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so fast double taps reach onViewClicked once; doClick is the hook it calls
    // for accepted clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter captured by this anonymous class, not this.target,
        // so the listener keeps a reference to the fragment until unbind removes it from the view.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: every clickable view in this constructor sends its click to the one
    // onViewClicked method, so that method can only tell sources apart by the View passed in, for
    // example by its id.
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onViewClicked'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept in a
    // private field, because unbind only needs to null the fragment field for them.
    target.memberHeadImg = Utils.findRequiredViewAsType(source, R.id.member_head_img, "field 'memberHeadImg'", HeadImageView.class);
    target.memberName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'memberName'", TextView.class);
    target.memberLevel = Utils.findRequiredViewAsType(source, R.id.member_level, "field 'memberLevel'", TextView.class);
    // Cast to RelativeLayout, unlike most clickable rows here, so the layout must declare
    // member_login_rel as a RelativeLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.member_login_rel, "field 'memberLoginRel' and method 'onViewClicked'");
    target.memberLoginRel = Utils.castView(view, R.id.member_login_rel, "field 'memberLoginRel'", RelativeLayout.class);
    view2131231702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six TextViews only receive assignments; no listener is attached, so taps on them fall
    // through to whatever parent view handles clicks.
    target.memberCaipuNumberTxt = Utils.findRequiredViewAsType(source, R.id.member_caipu_number_txt, "field 'memberCaipuNumberTxt'", TextView.class);
    target.memberCaipuTxt = Utils.findRequiredViewAsType(source, R.id.member_caipu_txt, "field 'memberCaipuTxt'", TextView.class);
    target.memberZuopinNumberTxt = Utils.findRequiredViewAsType(source, R.id.member_zuopin_number_txt, "field 'memberZuopinNumberTxt'", TextView.class);
    target.memberZuopinTxt = Utils.findRequiredViewAsType(source, R.id.member_zuopin_txt, "field 'memberZuopinTxt'", TextView.class);
    target.memberHuatiNumberTxt = Utils.findRequiredViewAsType(source, R.id.member_huati_number_txt, "field 'memberHuatiNumberTxt'", TextView.class);
    target.memberHuatiTxt = Utils.findRequiredViewAsType(source, R.id.member_huati_txt, "field 'memberHuatiTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "field 'llMyCollect' and method 'onViewClicked'");
    target.llMyCollect = Utils.castView(view, R.id.ll_my_collect, "field 'llMyCollect'", LinearLayout.class);
    view2131231580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_register, "field 'llInviteRegister' and method 'onViewClicked'");
    target.llInviteRegister = Utils.castView(view, R.id.ll_invite_register, "field 'llInviteRegister'", LinearLayout.class);
    view2131231561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_footprint_img, "field 'llFootprintImg' and method 'onViewClicked'");
    target.llFootprintImg = Utils.castView(view, R.id.ll_footprint_img, "field 'llFootprintImg'", LinearLayout.class);
    view2131231545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list_img, "field 'llListImg' and method 'onViewClicked'");
    target.llListImg = Utils.castView(view, R.id.ll_list_img, "field 'llListImg'", LinearLayout.class);
    view2131231569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deposit_draft_img, "field 'llDepositDraftImg' and method 'onViewClicked'");
    target.llDepositDraftImg = Utils.castView(view, R.id.ll_deposit_draft_img, "field 'llDepositDraftImg'", LinearLayout.class);
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView can take a listener like any View, so signInQiandao is clickable even though it
    // is not a button or layout.
    view = Utils.findRequiredView(source, R.id.sign_in_qiandao, "field 'signInQiandao' and method 'onViewClicked'");
    target.signInQiandao = Utils.castView(view, R.id.sign_in_qiandao, "field 'signInQiandao'", TextView.class);
    view2131232106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_ziliao, "field 'llMemberZiliao' and method 'onViewClicked'");
    target.llMemberZiliao = Utils.castView(view, R.id.ll_member_ziliao, "field 'llMemberZiliao'", LinearLayout.class);
    view2131231575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noLoginListImg, loginBtn and registerBtn are looked up unconditionally, so the layout must
    // contain them even when the fragment hides them; a missing id throws regardless of login
    // state.
    view = Utils.findRequiredView(source, R.id.no_login_list_img, "field 'noLoginListImg' and method 'onViewClicked'");
    target.noLoginListImg = Utils.castView(view, R.id.no_login_list_img, "field 'noLoginListImg'", ImageView.class);
    view2131231791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to Button; a layout that declares login_btn as a plain TextView would fail this cast.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131231665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    view2131231915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_caipu, "field 'llCaipu' and method 'onViewClicked'");
    target.llCaipu = Utils.castView(view, R.id.ll_caipu, "field 'llCaipu'", LinearLayout.class);
    view2131231517 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_jifen, "field 'llJifen' and method 'onViewClicked'");
    target.llJifen = Utils.castView(view, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    view2131231567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llLogined and signIntegralTv get no listener and therefore no private field; only their
    // fragment fields are cleared in unbind.
    target.llLogined = Utils.findRequiredViewAsType(source, R.id.ll_logined, "field 'llLogined'", LinearLayout.class);
    target.signIntegralTv = Utils.findRequiredViewAsType(source, R.id.sign_integral_tv, "field 'signIntegralTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_tasck, "field 'llMyTasck' and method 'onViewClicked'");
    target.llMyTasck = Utils.castView(view, R.id.ll_my_tasck, "field 'llMyTasck'", LinearLayout.class);
    view2131231581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_address, "field 'llMyAddress' and method 'onViewClicked'");
    target.llMyAddress = Utils.castView(view, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    view2131231578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idea_cubmit, "field 'llIdeaCubmit' and method 'onViewClicked'");
    target.llIdeaCubmit = Utils.castView(view, R.id.ll_idea_cubmit, "field 'llIdeaCubmit'", LinearLayout.class);
    view2131231559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two coupon TextViews are bound without listeners, while the enclosing llCoupon row just
    // below receives the click.
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    view2131231531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_box, "field 'llMyBox' and method 'onViewClicked'");
    target.llMyBox = Utils.castView(view, R.id.ll_my_box, "field 'llMyBox'", LinearLayout.class);
    view2131231579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these rows gets its own listener, and all of them report to onViewClicked; adding
    // another row here means adding a matching private field, a listener and the two clearing
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_all_order, "field 'rlAllOrder' and method 'onViewClicked'");
    target.rlAllOrder = Utils.castView(view, R.id.rl_all_order, "field 'rlAllOrder'", RelativeLayout.class);
    view2131231958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_payment, "field 'rlWaitPayment' and method 'onViewClicked'");
    target.rlWaitPayment = Utils.castView(view, R.id.rl_wait_payment, "field 'rlWaitPayment'", RelativeLayout.class);
    view2131231999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wai_received, "field 'rlWaiReceived' and method 'onViewClicked'");
    target.rlWaiReceived = Utils.castView(view, R.id.rl_wai_received, "field 'rlWaiReceived'", RelativeLayout.class);
    view2131231995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_evaluate, "field 'rlWaitEvaluate' and method 'onViewClicked'");
    target.rlWaitEvaluate = Utils.castView(view, R.id.rl_wait_evaluate, "field 'rlWaitEvaluate'", RelativeLayout.class);
    view2131231997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to LinearLayout despite the rl prefix, so the layout must declare rl_refund as a
    // LinearLayout or subclass, not as a RelativeLayout like its neighbours.
    view = Utils.findRequiredView(source, R.id.rl_refund, "field 'rlRefund' and method 'onViewClicked'");
    target.rlRefund = Utils.castView(view, R.id.rl_refund, "field 'rlRefund'", LinearLayout.class);
    view2131231983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A run of views bound for display only: text, containers and icons that the fragment updates,
    // none of which are stored for listener removal.
    target.waiReceived = Utils.findRequiredViewAsType(source, R.id.wai_received, "field 'waiReceived'", TextView.class);
    target.waitEvaluate = Utils.findRequiredViewAsType(source, R.id.wait_evaluate, "field 'waitEvaluate'", TextView.class);
    target.llNameId = Utils.findRequiredViewAsType(source, R.id.ll_name_id, "field 'llNameId'", LinearLayout.class);
    target.ivFensi = Utils.findRequiredViewAsType(source, R.id.iv_fensi, "field 'ivFensi'", ImageView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.ivIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'ivIntegral'", ImageView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    // ivActivity is the only ImageView in this run that gets a listener, so only it needs a
    // private field.
    view = Utils.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'onViewClicked'");
    target.ivActivity = Utils.castView(view, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    view2131231377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNologinName = Utils.findRequiredViewAsType(source, R.id.tv_nologin_name, "field 'tvNologinName'", TextView.class);
    // The id lookup is case sensitive: R.id.no_ll_Coin and R.id.ll_Coin must match the layout
    // exactly, including the capital C.
    view = Utils.findRequiredView(source, R.id.no_ll_Coin, "field 'noLlCoin' and method 'onViewClicked'");
    target.noLlCoin = Utils.castView(view, R.id.no_ll_Coin, "field 'noLlCoin'", ImageView.class);
    view2131231789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llCoin and tvKitchenCoin are display only; the click for this area is taken by noLlCoin
    // above and tvExchangeCoupon below.
    target.llCoin = Utils.findRequiredViewAsType(source, R.id.ll_Coin, "field 'llCoin'", LinearLayout.class);
    target.tvKitchenCoin = Utils.findRequiredViewAsType(source, R.id.tv_kitchen_coin, "field 'tvKitchenCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_coupon, "field 'tvExchangeCoupon' and method 'onViewClicked'");
    target.tvExchangeCoupon = Utils.castView(view, R.id.tv_exchange_coupon, "field 'tvExchangeCoupon'", TextView.class);
    view2131232306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQiandao = Utils.findRequiredViewAsType(source, R.id.ll_qiandao, "field 'llQiandao'", LinearLayout.class);
    target.imgLingshi3 = Utils.findRequiredViewAsType(source, R.id.img_lingshi3, "field 'imgLingshi3'", ImageView.class);
    // The refresh container is a TwinklingRefreshLayout from an external library; a layout using
    // another refresh view type under this id fails the cast.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    // Last binding in the constructor; if it throws, every earlier field and listener has already
    // been set, which matters when reading a stack trace from a mismatched layout.
    view = Utils.findRequiredView(source, R.id.iv_go, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = Utils.castView(view, R.id.iv_go, "field 'ivGo'", ImageView.class);
    view2131231403 = view;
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
    // Read once into a local so the null check and every assignment below act on the same
    // instance.
    T target = this.target;
    // Guards against double unbind: the first call ends by nulling this.target, so the second
    // reaches this line with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears each field the constructor assigned, 56 in all, so the fragment stops holding views
    // from a destroyed hierarchy; a new field bound in the constructor needs a matching line here.
    target.imgSetting = null;
    target.imgMessage = null;
    target.memberHeadImg = null;
    target.memberName = null;
    target.memberLevel = null;
    target.memberLoginRel = null;
    target.memberCaipuNumberTxt = null;
    target.memberCaipuTxt = null;
    target.memberZuopinNumberTxt = null;
    target.memberZuopinTxt = null;
    target.memberHuatiNumberTxt = null;
    target.memberHuatiTxt = null;
    target.llMyCollect = null;
    target.llInviteRegister = null;
    target.llFootprintImg = null;
    target.llListImg = null;
    target.llDepositDraftImg = null;
    target.signInQiandao = null;
    target.llMemberZiliao = null;
    target.noLoginListImg = null;
    target.loginBtn = null;
    target.registerBtn = null;
    target.llCaipu = null;
    target.llGuanzhu = null;
    target.llJifen = null;
    target.llLogined = null;
    target.signIntegralTv = null;
    target.llMyTasck = null;
    target.llMyAddress = null;
    target.llIdeaCubmit = null;
    target.tvCouponNum = null;
    target.tvCoupon = null;
    target.llCoupon = null;
    target.llMyBox = null;
    target.rlAllOrder = null;
    target.rlWaitPayment = null;
    target.rlWaiReceived = null;
    target.rlWaitEvaluate = null;
    target.rlRefund = null;
    target.waiReceived = null;
    target.waitEvaluate = null;
    target.llNameId = null;
    target.ivFensi = null;
    target.ivFollow = null;
    target.ivIntegral = null;
    target.ivCoupon = null;
    target.ivActivity = null;
    target.tvNologinName = null;
    target.noLlCoin = null;
    target.llCoin = null;
    target.tvKitchenCoin = null;
    target.tvExchangeCoupon = null;
    target.llQiandao = null;
    target.imgLingshi3 = null;
    target.refresh = null;
    target.ivGo = null;

    // Each clickable view drops its listener before the private field is cleared. Without this,
    // the view would keep the anonymous listener, and through it the captured fragment, alive as
    // long as the view lives.
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231702.setOnClickListener(null);
    view2131231702 = null;
    view2131231580.setOnClickListener(null);
    view2131231580 = null;
    view2131231561.setOnClickListener(null);
    view2131231561 = null;
    view2131231545.setOnClickListener(null);
    view2131231545 = null;
    view2131231569.setOnClickListener(null);
    view2131231569 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
    view2131232106.setOnClickListener(null);
    view2131232106 = null;
    view2131231575.setOnClickListener(null);
    view2131231575 = null;
    view2131231791.setOnClickListener(null);
    view2131231791 = null;
    view2131231665.setOnClickListener(null);
    view2131231665 = null;
    view2131231915.setOnClickListener(null);
    view2131231915 = null;
    view2131231517.setOnClickListener(null);
    view2131231517 = null;
    view2131231550.setOnClickListener(null);
    view2131231550 = null;
    view2131231567.setOnClickListener(null);
    view2131231567 = null;
    view2131231581.setOnClickListener(null);
    view2131231581 = null;
    view2131231578.setOnClickListener(null);
    view2131231578 = null;
    view2131231559.setOnClickListener(null);
    view2131231559 = null;
    view2131231531.setOnClickListener(null);
    view2131231531 = null;
    view2131231579.setOnClickListener(null);
    view2131231579 = null;
    view2131231958.setOnClickListener(null);
    view2131231958 = null;
    view2131231999.setOnClickListener(null);
    view2131231999 = null;
    view2131231995.setOnClickListener(null);
    view2131231995 = null;
    view2131231997.setOnClickListener(null);
    view2131231997 = null;
    view2131231983.setOnClickListener(null);
    view2131231983 = null;
    view2131231377.setOnClickListener(null);
    view2131231377 = null;
    view2131231789.setOnClickListener(null);
    view2131231789 = null;
    view2131232306.setOnClickListener(null);
    view2131232306 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;

    // Done last, after all clearing succeeded, so that an exception earlier in this method leaves
    // target set rather than marking the binding cleared.
    this.target = null;
  }
}
