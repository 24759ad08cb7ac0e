/*
 * Shows the personal center. On every onStart it checks the login state, switches the widgets
 * between the logged-in and guest layouts, and for a logged-in user requests profile JSON with
 * request id 1007 through GetJsonUtils, which delivers the reply to mHandler. The handler parses
 * the reply into MemberBean, fills the counts, order badges and avatar, stores some fields in SPM,
 * then posts MSG_SET_ALIAS to itself to register a JPush alias. Tapping sign-in sends request
 * 1052, and initSign records the result in ACache until midnight so that later views keep the
 * sign-in row hidden. onViewClicked sends taps to other activities, and most of those routes need
 * a login.
 */
package com.dorsavik.chudachu.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.base.BaseFragment;
import com.dorsavik.chudachu.box.GreensBoxActivity;
import com.dorsavik.chudachu.coupon.CouponActivity;
import com.dorsavik.chudachu.discovery.IntegralExchangeActivity;
import com.dorsavik.chudachu.member.AgreementActivity;
import com.dorsavik.chudachu.member.CollectActivity;
import com.dorsavik.chudachu.member.ExchageCouponActivity;
import com.dorsavik.chudachu.member.FansActivity;
import com.dorsavik.chudachu.member.FootprintActivity;
import com.dorsavik.chudachu.member.IdeaSubmitAcitvity;
import com.dorsavik.chudachu.member.InviteRegisterActivity;
import com.dorsavik.chudachu.member.MessageActivity;
import com.dorsavik.chudachu.member.MyAttentionActivity;
import com.dorsavik.chudachu.member.MyReleaseActivity;
import com.dorsavik.chudachu.member.MyTasckActivity;
import com.dorsavik.chudachu.member.PriveteDataActivity;
import com.dorsavik.chudachu.member.RegistActivity;
import com.dorsavik.chudachu.member.SettingActivity;
import com.dorsavik.chudachu.member.bean.MemberBean;
import com.dorsavik.chudachu.member.bean.SignBean;
import com.dorsavik.chudachu.order.MyOrderActivity;
import com.dorsavik.chudachu.shopping.ManageActivity;
import com.dorsavik.chudachu.shopping.ShopWebViewActivity;
import com.dorsavik.chudachu.ui.ToastDialog;
import com.dorsavik.chudachu.utils.ACache;
import com.dorsavik.chudachu.utils.AnimationUtils;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.wiget.HeadImageView;
import com.dorsavik.chudachu.wiget.LoadingDialog;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.Calendar;
import java.util.Set;

import org.xutils.x;

/**
 * 个人中心的fragment
 */
public class MemberFragment extends BaseFragment {

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Holds the most recently parsed profile reply and is replaced on each 1007 response.
     */
    private MemberBean memberBean;

    @BindView(R.id.tv_nologin_name)
    TextView tvNologinName;
    @BindView(R.id.ll_logined)
    LinearLayout llLogined;
    @BindView(R.id.no_login_list_img)
    ImageView noLoginListImg;
    @BindView(R.id.member_caipu_number_txt)
    TextView memberCaipuNumberTxt;
    @BindView(R.id.member_zuopin_number_txt)
    TextView memberZuopinNumberTxt;
    @BindView(R.id.member_huati_number_txt)
    TextView memberHuatiNumberTxt;
    @BindView(R.id.ll_Coin)
    LinearLayout llCoin;
    @BindView(R.id.img_lingshi3)
    ImageView imgLingshi3;
    @BindView(R.id.member_head_img)
    HeadImageView memberHeadImg;
    @BindView(R.id.member_name)
    TextView memberName;
    @BindView(R.id.member_level)
    TextView memberLevel;
    @BindView(R.id.member_login_rel)
    RelativeLayout memberLoginRel;
    @BindView(R.id.member_caipu_txt)
    TextView memberCaipuTxt;
    @BindView(R.id.member_zuopin_txt)
    TextView memberZuopinTxt;
    @BindView(R.id.member_huati_txt)
    TextView memberHuatiTxt;
    /**
     * Badge on the wait-evaluate entry; the handler fills it with the order "received" count and
     * hides it when that count is 0.
     */
    @BindView(R.id.wait_evaluate)
    TextView waitEvaluate;

    /**
     * Badge on the wait-received entry; the handler fills it with the order "non_payment" count
     * and hides it when that count is 0.
     */
    @BindView(R.id.wai_received)
    TextView waiReceived;

    @BindView(R.id.ll_list_img)
    LinearLayout llListImg;
    @BindView(R.id.ll_deposit_draft_img)
    LinearLayout llDepositDraftImg;
    @BindView(R.id.ll_footprint_img)
    LinearLayout llFootprintImg;
    @BindView(R.id.no_ll_Coin)
    ImageView noLlCoin;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;

    /**
     * Message entry, shown only to a logged-in user.
     */
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.img_setting)
    LinearLayout imgSetting;
    @BindView(R.id.ll_member_ziliao)
    LinearLayout llMemberZiliao;
    @BindView(R.id.ll_qiandao)
    LinearLayout llQiandao;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.ll_my_box)
    LinearLayout llMyBox;
    @BindView(R.id.ll_my_address)
    LinearLayout llMyAddress;

    @BindView(R.id.ll_my_tasck)
    LinearLayout llMyTasck;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_fensi)
    ImageView ivFensi;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.iv_integral)
    ImageView ivIntegral;
    /**
     * Obtained in onCreateView and holds the "issign" entry, whose lifetime initSign sets to end
     * at midnight.
     */
    private ACache acache;
    /**
     * Set to true after any 1052 sign-in reply, whatever its code.
     */
    private boolean issign;
    @BindView(R.id.tv_kitchen_coin)
    TextView tvKitchenCoin;

    /**
     * With true, stores the signed-in flag until midnight and hides the sign-in row. With false,
     * it only restores the row state from the cache. It reads acache and the bound views, so it
     * must not run before onCreateView has bound them and created acache.
     */
    private void initSign(boolean issign) {
        if (issign) {

            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            // Hours left until midnight, counted from the start of the current hour. At 15:40
            // HOUR_OF_DAY is 15, giving 9 hours; the flag below subtracts the elapsed minutes and
            // seconds, so it ends at midnight. Any time in the 23rd hour gives 1 hour.
            hour = 24 - hour;


            // Lifetime in seconds until the next midnight: at 15:40:20 it is 9*3600 - 40*60 - 20 =
            // 29980, which runs out exactly at 00:00:00.
            acache.put("issign", "已签到", hour * 3600 - now.get(Calendar.MINUTE) * 60 - now.get(Calendar.SECOND));
            signInQiandao.setText("已签到");
            signIntegralTv.setVisibility(View.GONE);
            llQiandao.setVisibility(View.GONE);
        } else {
            // The put above gives the entry a lifetime ending at midnight, so an empty result
            // means no sign-in has been recorded for the current day.
            String cacheData = acache.getAsString("issign");
            // Not signed in today: the sign-in row and its "+points" label are shown again.
            if (TextUtils.isEmpty(cacheData)) {
                signIntegralTv.setVisibility(View.VISIBLE);
                llQiandao.setVisibility(View.VISIBLE);
            } else {
                signInQiandao.setText("已签到");
                signIntegralTv.setVisibility(View.GONE);
                llQiandao.setVisibility(View.GONE);
            }
        }
    }

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;

    @BindView(R.id.sign_in_qiandao)
    TextView signInQiandao;
    @BindView(R.id.sign_integral_tv)
    TextView signIntegralTv;

    /**
     * One handler takes both network replies, keyed by the request id passed to GetJsonUtils (1007
     * profile, 1052 sign-in), and also the MSG_SET_ALIAS message it posts to itself.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1007:
                    // Once the fragment's view is gone after onDestroyView, the bound widgets can
                    // no longer be updated, so the reply is dropped and only the loading dialog is
                    // closed.
                    if (getView() == null) {
                        NewLoadingDialog.stopProgressDialog();
                        break;
                    }
                    if (msg.obj.toString() != null) {
                        // Only replies that contain the text "result" are parsed; any other reply
                        // is ignored here.
                        if (msg.obj.toString().contains("result")) {
                            Log.i("tag", "个人资料接口:" + msg.obj.toString());
                            memberBean = null;
                            memberBean = gson.fromJson(msg.obj.toString(), MemberBean.class);
                            // Only code 40001 fills in the profile. Any other code shows the
                            // server message and stops NewLoadingDialog.
                            if (memberBean.getCode() == 40001) {
                                // Fans count goes to the caipu number, focus count to the zuopin
                                // number and points to the huati number. These views sit under
                                // ll_caipu (FansActivity) and ll_guanzhu (MyAttentionActivity) in
                                // onViewClicked.
                                memberCaipuNumberTxt.setText(memberBean.getResult().getCount().getFans_count() + "");
                                memberZuopinNumberTxt.setText(memberBean.getResult().getCount().getFocus_count() + "");
                                memberHuatiNumberTxt.setText(memberBean.getResult().getPoints() + "");
                                signIntegralTv.setText("+" + memberBean.getResult().getSign_points());
                                tvCouponNum.setText(memberBean.getResult().getCount().getCoupon_count() + "");
                                memberLevel.setText("ID:   " + memberBean.getResult().getInvite_code());
                                tvKitchenCoin.setText("厨币：" + memberBean.getResult().getBonus());

                                // Each order badge is hidden for a count of 0 and otherwise shows
                                // the count: non_payment 3 makes waiReceived read "3" and become
                                // visible.
                                if (memberBean.getResult().getOrder_count().getNon_payment() == 0) {
                                    waiReceived.setVisibility(View.GONE);
                                } else {
                                    waiReceived.setText(memberBean.getResult().getOrder_count().getNon_payment() + "");
                                    waiReceived.setVisibility(View.VISIBLE);
                                }
                                if (memberBean.getResult().getOrder_count().getReceived() == 0) {
                                    waitEvaluate.setVisibility(View.GONE);
                                } else {
                                    waitEvaluate.setText(memberBean.getResult().getOrder_count().getReceived() + "");
                                    waitEvaluate.setVisibility(View.VISIBLE);

                                }
                                // An empty nickname leaves memberName with whatever text it
                                // already had.
                                if (!memberBean.getResult().getUser_nick().isEmpty()) {
                                    memberName.setText(memberBean.getResult().getUser_nick());
                                }
                                // An empty picture URL resets the head image to the default
                                // avatar, so an earlier user's picture is not left showing.
                                if (!memberBean.getResult().getUser_pic().isEmpty()) {
                                    MyBitmapUtils.displayCircleImage(memberHeadImg, memberBean.getResult().getUser_pic());
                                } else {

                                    memberHeadImg.setImageDrawable(getResources().getDrawable(R.mipmap.default_avatar));
                                }
                                NewLoadingDialog.stopProgressDialog();

                                // Persists the invite code under the "phone" key, plus avatar,
                                // nickname and signature; commit writes the chained puts.
                                SPM.getInstance().put("phone", memberBean.getResult().getInvite_code())
                                        .put("avatar", memberBean.getResult().getUser_pic())
                                        .put("username", memberBean.getResult().getUser_nick())
                                        .put("qianming", memberBean.getResult().getUser_signature())
                                        .commit();
                                // Alias is "CDC" plus the user id, e.g. id 42 gives "CDC42". It
                                // goes through the handler so that the first attempt and the 6002
                                // retry share one path.
                                String alias = "CDC" + memberBean.getResult().getUser_id();
                                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
                            } else {
                                showToast(memberBean.getMessage());
                                NewLoadingDialog.stopProgressDialog();
                            }

                        }

                    }
                    break;
                // The reply is parsed twice: first as BaseBean2 for the code, then as SignBean
                // only on code 200 to read the points awarded.
                case 1052: {
                    if (msg.obj.toString() != null) {
                        L.e("签到:" + msg.obj.toString());
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        if (baseBean2.getCode() == 200) {
                            SignBean bean = gson.fromJson(msg.obj.toString(), SignBean.class);
                            ToastDialog.startToastDialog(context, "签到获得" + bean.getData().getPoints() + "分");

                            issign = true;
                            initSign(issign);
                        } else {
                            // A failed sign-in also marks the day as signed, so the row is hidden
                            // and cached until midnight, and the server message is shown instead
                            // of the points.
                            issign = true;
                            initSign(issign);
                            ToastDialog.startToastDialog(context, baseBean2.getMessage());
                        }
                    }
                }
                break;
                case MSG_SET_ALIAS:
                    // Registers the alias with null tags; the result comes back through
                    // mAliasCallback.
                    JPushInterface.setAliasAndTags(app.getContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }

        }
    };


    /**
     * Chosen far from the request ids 1007 and 1052 so that the shared switch in mHandler cannot
     * confuse them.
     */
    private static final int MSG_SET_ALIAS = 333333;


    /**
     * Code 0 only logs. Code 6002 reposts the same alias after a delay, which repeats for as long
     * as 6002 keeps coming back. Any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    L.e("别名设置成功");
                    break;

                case 6002:
                    L.e("别名设置6002");
                    //延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
                    L.e(logs);
            }
        }
    };
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private ImmersionBar mImmersionBar;
    /**
     * Looked up by hand on the same id as llLogined; initView toggles this reference.
     */
    private View ll_logined;
    private View no_login;


    /**
     * The order here matters. Views are bound first, then acache is created, and only then does
     * initSign(false) run, because it uses both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_member, container, false);
        unbinder = ButterKnife.bind(this, view);   //绑定注解
        ll_logined = view.findViewById(R.id.ll_logined);
        no_login = view.findViewById(R.id.no_login);
        acache = ACache.get(context);

        refresh.setPureScrollModeOn();

        // Restores the sign-in row from the cache before any profile data arrives.
        initSign(false);

        return view;
    }

    /**
     * Nothing is refreshed here; the reload happens in onStart through initView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 登录状态
     * 头像
     * 四个数量
     * 厨币
     * 四个项目的数量
     * 是否签到
     */
    private void initView() {
        // Logged in: shows the data widgets and hides the guest placeholder images, then loads the
        // profile asynchronously.
        if (isLogined()) {
            ll_logined.setVisibility(View.VISIBLE);

            // The dialog is closed by mHandler on a 40001 reply, on any other code, or when the
            // view is already gone.
            NewLoadingDialog.startProgressDialog(context);
            GetJsonUtils.getJsonString(context, 1007, "", mHandler);

            llNameId.setVisibility(View.VISIBLE);
            ivFensi.setVisibility(View.GONE);
            ivCoupon.setVisibility(View.GONE);
            ivFollow.setVisibility(View.GONE);
            ivIntegral.setVisibility(View.GONE);
            tvNologinName.setVisibility(View.GONE);
            llCoin.setVisibility(View.VISIBLE);
            noLlCoin.setVisibility(View.GONE);

            ivGo.setVisibility(View.GONE);

            tvCouponNum.setVisibility(View.VISIBLE);
            memberCaipuNumberTxt.setVisibility(View.VISIBLE);
            memberZuopinNumberTxt.setVisibility(View.VISIBLE);
            memberHuatiNumberTxt.setVisibility(View.VISIBLE);

            // The cached sign-in flag decides whether the sign-in row comes back; the profile
            // reply fills in its points label.
            initSign(false);
            imgMessage.setVisibility(View.VISIBLE);
        } else {
            // Guest: ll_logined still stays visible, while counts, badges, sign-in row and message
            // icon are hidden and the placeholder images and invite entry are shown.
            llNameId.setVisibility(View.GONE);
            ll_logined.setVisibility(View.VISIBLE);
            ivFensi.setVisibility(View.VISIBLE);
            ivCoupon.setVisibility(View.VISIBLE);
            ivFollow.setVisibility(View.VISIBLE);
            ivIntegral.setVisibility(View.VISIBLE);
            tvNologinName.setVisibility(View.VISIBLE);
            llCoin.setVisibility(View.GONE);
            noLlCoin.setVisibility(View.VISIBLE);
            tvCouponNum.setVisibility(View.GONE);
            memberCaipuNumberTxt.setVisibility(View.GONE);
            memberZuopinNumberTxt.setVisibility(View.GONE);
            memberHuatiNumberTxt.setVisibility(View.GONE);
            waiReceived.setVisibility(View.GONE);
            waitEvaluate.setVisibility(View.GONE);

            llQiandao.setVisibility(View.GONE);
            imgMessage.setVisibility(View.GONE);
            ivGo.setVisibility(View.VISIBLE);
            memberHeadImg.setImageDrawable(getResources().getDrawable(R.mipmap.default_avatar));
            // Caches the decoded resource on disk so repeated starts do not decode the drawable
            // again.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(getActivity()).load(R.drawable.go).apply(options).into(ivGo);
        }

        // The activity banner is loaded in both login states.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(getActivity()).load(R.drawable.me_activity).apply(options).into(ivActivity);
    }

    /**
     * Runs initView on every start, so coming back from login, settings or any other activity
     * re-checks the login state and reloads the profile.
     */
    @Override
    public void onStart() {
        super.onStart();
        initView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs xUtils view injection on the same view after ButterKnife has already bound it in
        // onCreateView.
        x.view().inject(this, view);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; replies arriving after this are caught by the
        // getView() check in mHandler.
        unbinder.unbind();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.rl_refund)
    LinearLayout rlRefund;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.ll_caipu)
    LinearLayout llCaipu;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.rl_wai_received)
    RelativeLayout rlWaiReceived;

    @BindView(R.id.rl_wait_evaluate)
    RelativeLayout rlWaitEvaluate;
    @BindView(R.id.ll_invite_register)
    LinearLayout llInviteRegister;
    @BindView(R.id.ll_idea_cubmit)
    LinearLayout llIdeaCubmit;
    @BindView(R.id.tv_exchange_coupon)
    TextView tvExchangeCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.ll_my_collect)
    LinearLayout llMyCollect;
    @BindView(R.id.rl_all_order)
    RelativeLayout rlAllOrder;
    @BindView(R.id.ll_name_id)
    LinearLayout llNameId;
    @BindView(R.id.rl_wait_payment)
    RelativeLayout rlWaitPayment;

    /**
     * One handler serves every listed id. Most cases set intent, which is started at the end. The
     * coupon, box and exchange-coupon cases start their own activity, and the login and register
     * cases go through AnimationUtils, so intent stays null for them.
     */
    @OnClick({R.id.img_message, R.id.img_setting, R.id.ll_member_ziliao, R.id.member_login_rel, R.id.iv_go, R.id.rl_refund, R.id.ll_guanzhu, R.id.ll_caipu, R.id.ll_coupon, R.id.rl_wait_payment, R.id.rl_wai_received, R.id.rl_wait_evaluate, R.id.sign_in_qiandao, R.id.ll_list_img, R.id.ll_deposit_draft_img, R.id.ll_footprint_img, R.id.no_ll_Coin, R.id.ll_invite_register, R.id.ll_idea_cubmit, R.id.tv_exchange_coupon, R.id.login_btn, R.id.register_btn, R.id.iv_activity, R.id.ll_my_collect, R.id.ll_jifen, R.id.ll_my_address, R.id.ll_my_tasck, R.id.rl_all_order, R.id.ll_my_box, 2131231791})
    public void onViewClicked(View view) {
        Intent intent = null;
        // Only the order cases put anything in this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //收藏
            case R.id.ll_my_collect:
                if (isLogined()) {
                    intent = new Intent(getContext(), CollectActivity.class);
                } else {
                    // Collect and invite-register show a "not logged in" toast to guests; the
                    // other login-only entries just return silently.
                    showToast("未登录状态");
                    return;
                }
                break;
            case R.id.ll_my_tasck:
                if (isLogined()) {
                    intent = new Intent(context, MyTasckActivity.class);
                } else {
                    return;
                }
                break;

            // Personal data opens with no login check, unlike member_login_rel below.
            case R.id.ll_member_ziliao://个人资料
                intent = new Intent(getContext(), PriveteDataActivity.class);
                break;
            case R.id.ll_caipu://粉丝
                if (isLogined()) {
                    intent = new Intent(context, FansActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.ll_guanzhu://关注
                if (isLogined()) {
                    intent = new Intent(context, MyAttentionActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.ll_coupon://优惠券
                if (isLogined()) {
                    startActivity(new Intent(getActivity(), CouponActivity.class));

                } else {
                    return;
                }
                break;

            case R.id.rl_refund://售后服务
                intent = new Intent(getActivity(), AgreementActivity.class);
                intent.putExtra("webUrl", "http://www.365webcall.com/chat/ChatWin3.aspx?settings=YOUR_WEBCALL_SETTINGS&LL=0");
                intent.putExtra("type", "2");
                break;

            case R.id.img_message://消息列表
                if (isLogined()) {
                    intent = new Intent(context, MessageActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.img_setting://账号设置
                if (isLogined()) {
                    intent = new Intent(context, SettingActivity.class);
                } else {
                    // Guests tapping settings are sent to the login screen instead.
                    intent = new Intent(getContext(), LoginActivity.class);
                }

                break;
            case R.id.ll_list_img://我的发布
                if (isLogined()) {
                    intent = new Intent(getContext(), MyReleaseActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.ll_footprint_img://足迹
                if (isLogined()) {
                    intent = new Intent(getContext(), FootprintActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.ll_jifen://积分
                if (isLogined()) {
                    intent = new Intent(context, IntegralExchangeActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.ll_my_box://绿色盒子
                if (isLogined()) {
                    startActivity(new Intent(getActivity(), GreensBoxActivity.class));
                } else {
                    return;
                }
                break;
            case R.id.ll_my_address://地址管理
                if (isLogined()) {
                    intent = new Intent(context, ManageActivity.class);
                } else {
                    return;
                }
                break;
            // The four order entries open MyOrderActivity with a tab index 0 to 3, put both as the
            // int "Defuat" and the string "key"; wait-payment, for example, sends 1 and "1".
            case R.id.rl_all_order:
                bundle.putInt("Defuat", 0);
                bundle.putString("key", "0");
                intent = new Intent(context, MyOrderActivity.class);
                intent.putExtras(bundle);
                break;
            case R.id.rl_wait_payment:
                bundle.putInt("Defuat", 1);
                bundle.putString("key", "1");
                intent = new Intent(context, MyOrderActivity.class);
                intent.putExtras(bundle);
                break;
            case R.id.rl_wai_received:
                bundle.putInt("Defuat", 2);
                bundle.putString("key", "2");
                intent = new Intent(context, MyOrderActivity.class);
                intent.putExtras(bundle);
                break;
            case R.id.rl_wait_evaluate:
                bundle.putInt("Defuat", 3);
                bundle.putString("key", "3");
                intent = new Intent(context, MyOrderActivity.class);
                intent.putExtras(bundle);
                break;
            case R.id.sign_in_qiandao://签到
                // The reply arrives in mHandler case 1052, which updates the sign-in row.
                GetJsonUtils.getJsonString(context, 1052, "", mHandler);
                break;
            // The invite image and the guest coin placeholder open the same registration web page,
            // with no login check.
            case R.id.iv_go://邀请好友注册
            case R.id.no_ll_Coin:
                intent = new Intent(context, ShopWebViewActivity.class);
                intent.putExtra("webUrl", "http://m.kitchen.example/registerActive");
                break;

            case R.id.ll_invite_register://邀请注册
                if (isLogined()) {
                    intent = new Intent(getContext(), InviteRegisterActivity.class);
                } else {
                    showToast("未登录状态");
                    return;
                }
                break;
            case R.id.ll_idea_cubmit://意见反馈
                if (isLogined()) {
                    intent = new Intent(context, IdeaSubmitAcitvity.class);
                } else {
                    return;
                }
                break;
            case R.id.tv_exchange_coupon://兑换优惠券
                // Opens the exchange-coupon screen with no login check.
                startActivity(new Intent(getActivity(), ExchageCouponActivity.class));
                break;
            case R.id.login_btn://登录
                Intent intentt = new Intent(context, LoginActivity.class);
                // Starts the login screen through AnimationUtils, passing the tapped button as the
                // source view.
                AnimationUtils.startActivity(context, intentt, loginBtn);

                break;
            case R.id.register_btn://注册
                Intent intent3 = new Intent(getContext(), RegistActivity.class);
                AnimationUtils.startActivity(context, intent3, registerBtn);
                break;

            case R.id.iv_activity:
                intent = new Intent(context, ShopWebViewActivity.class);
                intent.putExtra("webUrl", "http://m.kitchen.example/centerActive");
                break;

            case R.id.member_login_rel://用户信息

                // Logged-in users go to their personal data screen; guests go to the login screen.
                if (isLogined()) {
                    L.e("登录");
                    intent = new Intent(getContext(), PriveteDataActivity.class);
                } else {
                    L.e("未登录");
                    intent = new Intent(getContext(), LoginActivity.class);
                }


                break;

        }
        // A null intent means the case started its own activity, returned early, or matched no
        // case.
        if (intent != null) {
            startActivity(intent);
        }

    }
}
