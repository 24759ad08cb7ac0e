/*
 * Shows the signed-in user's profile, order badges, coupon and coin counts on a personal center
 * screen, or a login prompt with an advertisement image when no one is signed in. initView picks
 * the signed-in or signed-out layout and sends requests whose numeric codes (1007 profile, 1019
 * configuration, 1062 unread messages) come back as messages to one Handler. That Handler fills
 * the bound views, stores profile fields in SPM and then posts a message that registers a JPush
 * alias, retried through the same Handler when JPush returns 6002. Clicks on the bound rows open
 * other screens, most of them only when signed in.
 */
package com.dorsavik.chudachu.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseFragment;
import com.dorsavik.chudachu.coupon.CouponActivity;
import com.dorsavik.chudachu.member.AgreementActivity;
import com.dorsavik.chudachu.member.BalanceActivity;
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
import com.dorsavik.chudachu.member.SettingActivity;
import com.dorsavik.chudachu.member.bean.MemberBean;
import com.dorsavik.chudachu.member.bean.MessageBean;
import com.dorsavik.chudachu.order.MyOrderActivity;
import com.dorsavik.chudachu.shopping.ShopWebViewActivity;
import com.dorsavik.chudachu.shopping.bean.TipBean;
import com.dorsavik.chudachu.ui.ToastDialog;
import com.dorsavik.chudachu.utils.ACache;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.wiget.HeadImageView;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.Set;

import org.xutils.x;

public class PersonalCenterFragment extends BaseFragment {
    @BindView(R.id.message_tv_1)
    TextView messageTv1;
    Unbinder unbinder;
    @BindView(R.id.iv_Head)
    HeadImageView ivHead;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_Introduce)
    TextView tvIntroduce;
    @BindView(R.id.wai_received)
    TextView waiReceived;
    @BindView(R.id.wait_evaluate)
    TextView waitEvaluate;
    @BindView(R.id.rl_all_order)
    RelativeLayout rlAllOrder;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.rl_logined)
    RelativeLayout rlLogined;
    @BindView(R.id.ll_nologin)
    LinearLayout llNologin;
    @BindView(R.id.ll_logined)
    LinearLayout llLogined;
    @BindView(R.id.iv_no_login)
    ImageView ivNoLogin;
    @BindView(R.id.ll_caipu)
    LinearLayout llCaipu;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.ll_titlebar)
    LinearLayout llTitlebar;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.member_caipu_number_txt)
    TextView memberCaipuNumberTxt;
    @BindView(R.id.member_zuopin_number_txt)
    TextView memberZuopinNumberTxt;
    @BindView(R.id.member_image)
    ImageView memberImage;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_Coin)
    LinearLayout llCoin;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.tv_kitchen_coin)
    TextView tvKitchenCoin;
    @BindView(R.id.tv_exchange_coupon)
    TextView tvExchangeCoupon;
    @BindView(R.id.ll_tip_nologin)
    LinearLayout llTipNologin;
    @BindView(R.id.ll_tip_login)
    LinearLayout llTipLogin;
    @BindView(R.id.tv_adver_content)
    TextView tvAdverContent;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.rl_invite_register)
    RelativeLayout rlInviteRegister;
    @BindView(R.id.rl_team_leader)
    RelativeLayout rlTeamLeader;
    @BindView(R.id.iv_me_advertisement)
    ImageView ivMeAdvertisement;
    @BindView(R.id.rl_wait_payment)
    RelativeLayout rlWaitPayment;
    @BindView(R.id.rl_wai_received)
    RelativeLayout rlWaiReceived;
    @BindView(R.id.rl_wait_evaluate)
    RelativeLayout rlWaitEvaluate;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rl_list_img)
    RelativeLayout rlListImg;
    @BindView(R.id.rl_new_tasck)
    RelativeLayout rlNewTasck;
    @BindView(R.id.rl_footprint)
    RelativeLayout rlFootprint;
    @BindView(R.id.rl_idea)
    RelativeLayout rlIdea;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_catch)
    TextView tvCatch;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.img_lingshi)
    ImageView imgLingshi;
    @BindView(R.id.img_lingshi2)
    ImageView imgLingshi2;
    @BindView(R.id.img_lingshi3)
    ImageView imgLingshi3;
    @BindView(R.id.img_lingshi4)
    ImageView imgLingshi4;
    private ACache acache;
    /**
     * Latest parsed profile response, replaced on every 1007 reply.
     */
    private MemberBean memberBean;
    /**
     * First entry of the 1019 configuration data; it is shown in tvCustomer and copied to the
     * clipboard on tap, and stays null until a 1019 reply with code 200 arrives.
     */
    private String code;
    /**
     * Recruit URL taken from the profile; the team leader row falls back to a fixed page while
     * this is null.
     */
    private String teamLeader;
    /**
     * Second entry of the 1019 configuration data, read only when signed out and used as the
     * advertisement image source.
     */
    private String no_login_url;
    /**
     * Every network reply and every alias request is routed through this Handler, so all view
     * updates below run on the thread that created it.
     */
    private Handler mHandler= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView, ButterKnife's unbind sets the bound views to null, so tvName ==
            // null means the view is gone; replies are then dropped and the dialog closed, while
            // alias messages still pass so JPush registration continues.
            if (msg.what != MSG_SET_ALIAS && tvName == null) {
                NewLoadingDialog.stopProgressDialog();
                return;
            }
            switch (msg.what) {
                case 1007:
                    // A body is treated as a profile response only if its text contains "result";
                    // other bodies skip parsing and the loading dialog stays open.
                    if (msg.obj.toString() != null&& msg.obj.toString().contains("result") ) {
                        Log.i("tag","个人资料接口:"+msg.obj.toString());
                        memberBean = null;
                        memberBean = gson.fromJson(msg.obj.toString(), MemberBean.class);
                        NewLoadingDialog.stopProgressDialog();
                        // Only code 40001 fills the views; any other code shows the server's
                        // message instead.
                        if (memberBean.getCode()==40001){
                            memberCaipuNumberTxt.setText(memberBean.getResult().getCount().getFans_count()+"");
                            memberZuopinNumberTxt.setText(memberBean.getResult().getCount().getFocus_count()+"");
                            tvCouponNum.setText(memberBean.getResult().getCount().getCoupon_count()+"");
                            tvAddress.setText("邀请码："+memberBean.getResult().getInvite_code()+"");
                            tvKitchenCoin.setText("厨币："+memberBean.getResult().getBonus()+"");
                            tvIntroduce.setText(memberBean.getResult().getUser_signature());
                            // The unpaid-order count goes into the waiReceived badge, which is
                            // hidden at zero; for example 3 shows "3" and 0 hides it.
                            if (memberBean.getResult().getOrder_count().getNon_payment()==0){
                                waiReceived.setVisibility(View.GONE);
                            }else {
                                waiReceived.setText(memberBean.getResult().getOrder_count().getNon_payment()+"");
                                waiReceived.setVisibility(View.VISIBLE);
                            }
                            // The received-order count drives the waitEvaluate badge the same way.
                            if (memberBean.getResult().getOrder_count().getReceived()==0){
                                waitEvaluate.setVisibility(View.GONE);
                            }else {
                                waitEvaluate.setText(memberBean.getResult().getOrder_count().getReceived()+"");
                                waitEvaluate.setVisibility(View.VISIBLE);
                            }
                            tvMoney.setText(memberBean.getResult().getUser_money()+"");
                            // A team_id of 0 means no team, so the signed-out tip is shown and the
                            // configuration request is sent to fill tvCustomer; any other id shows
                            // the team memo and rate.
                            if (memberBean.getResult().getTeam_id()==0){
                                llTipNologin.setVisibility(View.VISIBLE);
                                llTipLogin.setVisibility(View.GONE);
                                GetJsonUtils.getGetJsonString(context,1019,"config_name=userinfoConfiguration",mHandler);
                            }else {
                                llTipNologin.setVisibility(View.GONE);
                                llTipLogin.setVisibility(View.VISIBLE);
                                tvAdverContent.setText("【"+memberBean.getResult().getTeam_memo()+"】");
                                // The rate string is parsed as a double before display, so "8.5"
                                // shows as 【8.5折】 and "8" as 【8.0折】; a non-numeric rate throws
                                // NumberFormatException.
                                tvRate.setText("【"+Double.parseDouble(memberBean.getResult().getTeam_rate())+"折】");
                            }
                            // An empty nickname leaves tvName with whatever text it already had.
                            if (!memberBean.getResult().getUser_nick().isEmpty()) {
                                tvName.setText(memberBean.getResult().getUser_nick());
                            }
                            // An empty picture URL falls back to the bundled default avatar.
                            if (!memberBean.getResult().getUser_pic().isEmpty()) {
                                MyBitmapUtils.displayCircleImage(ivHead, memberBean.getResult().getUser_pic() );
                            } else {
                                ivHead.setImageDrawable(getResources().getDrawable(R.mipmap.default_avatar));
                            }
                            teamLeader = memberBean.getResult().getRecruit_team_leader_url();
                            NewLoadingDialog.stopProgressDialog();
                            // The key "phone" holds the invite code and "qianming" the signature.
                            SPM.getInstance().put("phone",memberBean.getResult().getInvite_code())
                                    .put("avatar", memberBean.getResult().getUser_pic())
                                    .put("username",memberBean.getResult().getUser_nick())
                                    .put("qianming",memberBean.getResult().getUser_signature()).commit();
                            // The alias is the user id with a "CDC" prefix, for example user id 42
                            // gives "CDC42"; it is posted back to this Handler rather than set
                            // inline.
                            String alias = "CDC" + memberBean.getResult().getUser_id();
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
                        }else {
                            showToast(memberBean.getMessage());
                            NewLoadingDialog.stopProgressDialog();
                        }
                    }
                    break;
                case MSG_SET_ALIAS:
                    // Tags are passed as null, so only the alias is registered; the outcome
                    // arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(app.getContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                // Configuration reply; it is requested from initView when signed out and from the
                // profile branch when the user has no team.
                case 1019:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: "+msg.obj.toString());
                        TipBean tipBean = gson.fromJson(msg.obj.toString(), TipBean.class);
                        // Only code 200 is used; the data list is read by position, with index 0
                        // as a String and, when signed out, index 1 as the image URL.
                        if (tipBean.getCode()==200){
                            code = (String) tipBean.getData().get(0);
                            tvCustomer.setText("【"+code+"】");
                            if (!isLogined()) {
                                no_login_url = (String) tipBean.getData().get(1);
                                // A GIF is loaded only when the URL has no ".jpg" and does contain
                                // ".gif". Any other URL is loaded as a still image. The
                                // cast requires context to be an Activity.
                                if(!no_login_url.contains(".jpg") && no_login_url.contains(".gif")){
                                        Glide.with((Activity) context)
                                                .asGif()
                                                .load(no_login_url)
                                                .apply(new RequestOptions().error(R.mipmap.no_show_img))
                                                .into(ivMeAdvertisement);
                                }else {
                                        Glide.with((Activity) context)
                                                .load(no_login_url)
                                                .apply(new RequestOptions().error(R.mipmap.no_show_img))
                                                .into(ivMeAdvertisement);
                                }
                            }
                        }
                    }
                    break;
                // Unread-message reply; the four counts are summed and the badge is visible when
                // the total is at least 1, for example 0+2+0+0 = 2 shows it and all zeros hide it.
                case 1062:
                    MessageBean bean = gson.fromJson(msg.obj.toString(),MessageBean.class);
                    int count1 = bean.getData().getOfficial_count();
                    int count2 = bean.getData().getComment_count();
                    int count3 = bean.getData().getLike_and_collect();
                    int count4 = bean.getData().getFocus_count();
                    if (count1+count2+count3+count4>=1){
                        messageTv1.setVisibility(View.VISIBLE);
                    }else {
                        messageTv1.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    //标记别名
    private static final int MSG_SET_ALIAS= 333333;
    /**
     * Receives the JPush alias result: 0 and unlisted codes are only logged, while 6002 reposts
     * the same alias to mHandler so the MSG_SET_ALIAS case runs again.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "别名设置成功" ;
                    L.e(logs);
                    break;
                // Each 6002 result schedules one more attempt, so retries repeat once a minute for
                // as long as JPush keeps returning 6002.
                case 6002:
                    logs = "别名设置6002" ;
                    L.e(logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    L.e(logs);
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before refresh or initView are touched, since both use the bound
        // fields.
        View view = inflater.inflate(R.layout.fragment_person_center_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pure scroll mode keeps the bounce effect without pull-to-refresh or load-more actions.
        refresh.setPureScrollModeOn();
        // onStart calls initView as well, so on first display the requests are sent twice, once
        // here and once in onStart.
        initView();
        if (isLogined()){
            // The guide shows while the "centerMe" preference is true, which is its default, and
            // only for signed-in users.
            if (sp.getBoolean("centerMe", true)) {
                NewbieGuide.with(getActivity())
                        .alwaysShow(true)//总是显示，开发者自己去判断是否显示
                        .setLabel("mefragment")//设置引导层标示区分不同引导层
                        .addGuidePage(
                                GuidePage.newInstance()
                                        .setLayoutRes(R.layout.view_guide_my_center)
                        )
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {
                            }
                            @Override
                            public void onRemoved(Controller controller) {
                                // Clearing the flag when the guide is dismissed keeps it from
                                // showing on later visits; a guide closed any other way leaves it
                                // true.
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putBoolean("centerMe", false);
                                editor.commit();
                            }
                        }).show();//立即显示引导层
            }

        }
        return view;
    }

    /**
     * Switches every section between signed-in and signed-out state and sends the matching
     * requests; it runs on each onStart, so signing in or out elsewhere is reflected when the
     * fragment returns.
     */
    private void initView() {
//        如果登陆
        if(isLogined()){
            // The dialog is closed by the 1007 reply or by the Handler's destroyed-view check; the
            // 1062 reply does not close it.
            NewLoadingDialog.startProgressDialog(context);
            GetJsonUtils.getJsonString(context,1007,"",mHandler);
            GetJsonUtils.getJsonString(context,1062,"",mHandler);
            // The advertisement image is hidden when signed in, matching the 1019 branch that
            // loads it only when signed out.
            ivMeAdvertisement.setVisibility(View.GONE);
            rlLogined.setVisibility(View.VISIBLE);
            ivNoLogin.setVisibility(View.GONE);
            llLogined.setVisibility(View.VISIBLE);
            llNologin.setVisibility(View.GONE);
            llCoin.setVisibility(View.VISIBLE);
            llTitlebar.setVisibility(View.VISIBLE);
            llTipNologin.setVisibility(View.GONE);
            llTipLogin.setVisibility(View.VISIBLE);
        }else{
            // Signed out, only the configuration request is sent; profile and message counts are
            // not fetched, and the badges and avatar are reset here.
            GetJsonUtils.getGetJsonString(context,1019,"config_name=userinfoConfiguration",mHandler);
            llLogined.setVisibility(View.GONE);
            llNologin.setVisibility(View.VISIBLE);
            ivMeAdvertisement.setVisibility(View.VISIBLE);
            waiReceived.setVisibility(View.GONE);
            waitEvaluate.setVisibility(View.GONE);
            rlLogined.setVisibility(View.GONE);
            ivNoLogin.setVisibility(View.VISIBLE);
            ivHead.setImageDrawable(getResources().getDrawable(R.mipmap.default_avatar));
            llTipNologin.setVisibility(View.VISIBLE);
            llTipLogin.setVisibility(View.GONE);
            llCoin.setVisibility(View.GONE);
            llTitlebar.setVisibility(View.GONE);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Refreshes both the layout state and the server data each time the fragment becomes
        // visible.
        initView();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // xUtils injection runs as well as the ButterKnife binding from onCreateView.
        x.view().inject(this, view);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the Handler checks before touching views.
        unbinder.unbind();
    }
    /**
     * Each case either builds an intent that is started at the end or starts an activity directly
     * and leaves the intent null. Cases that need a signed-in user either return or leave the
     * intent null when signed out, so the tap does nothing.
     */
    @OnClick({R.id.rl_new_tasck, R.id.ll_Coin,R.id.ll_coupon,R.id.iv_no_login, R.id.rl_wait_payment, R.id.rl_wai_received, R.id.rl_wait_evaluate, R.id.rl_refund, R.id.rl_all_order, R.id.rl_edit, R.id.ll_caipu, R.id.ll_guanzhu, R.id.ll_balance,R.id.rl_footprint,R.id.rl_invite_register,R.id.rl_team_leader,R.id.rl_invite,R.id.rl_idea,R.id.rl_list_img,R.id.tv_message,R.id.tv_setting,R.id.tv_customer,R.id.iv_Head})
    public void onViewClicked(View view) {
        Intent intent = null;
        // The bundle is only filled by the order cases, each putting the same tab index as an int
        // under "Defuat" and as a string under "key", from 0 for all orders to 3 for awaiting
        // evaluation.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_edit:
                // The edit row opens the profile screen without checking sign-in.
                intent = new Intent(getContext(), PriveteDataActivity.class);
                break;
            case R.id.ll_caipu:
                if (isLogined()) {
                    intent = new Intent(context,FansActivity.class);//我的粉丝
                }else {
                    return;
                }
                break;
            case R.id.ll_guanzhu:
                if (isLogined()) {
                    intent = new Intent(context,MyAttentionActivity.class);//我的关注
                }else {
                    return;
                }
                break;
            case R.id.iv_no_login:
                intent = new Intent(context,LoginActivity.class);
                break;
            case R.id.ll_balance://余额
                // Balance and coin rows start their screens directly with no sign-in check,
                // leaving intent null.
                startActivity(new Intent(getActivity(), BalanceActivity.class));
                break;
            case R.id.ll_Coin://厨币
                startActivity(new Intent(getActivity(), ExchageCouponActivity.class));
                break;
            case R.id.ll_coupon://优惠券
                if (isLogined()) {
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                }else {
                    return;
                }

                break;
            case R.id.rl_all_order://我的订单
                // When signed out the order cases skip building the intent, so the final null
                // check starts nothing.
                if (isLogined()) {
                    bundle.putInt("Defuat", 0);
                    bundle.putString("key","0");
                    intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtras(bundle);
                }
                break;
            case R.id.rl_wait_payment://待支付
                if (isLogined()) {
                    bundle.putInt("Defuat", 1);
                    bundle.putString("key","1");
                    intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtras(bundle);
                }
                break;
            case R.id.rl_wai_received://待收货
                if (isLogined()) {
                    bundle.putInt("Defuat", 2);
                    bundle.putString("key","2");
                    intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtras(bundle);
                }
                break;
            case R.id.rl_wait_evaluate://待评价
                if (isLogined()) {
                    bundle.putInt("Defuat", 3);
                    bundle.putString("key","3");
                    intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtras(bundle);
                }
                break;
            case R.id.rl_refund://退款/售后
                // The refund row opens a web chat page in AgreementActivity with type "2", without
                // a sign-in check.
                intent = new Intent(getActivity(), AgreementActivity.class);
                intent.putExtra("webUrl","http://www.365webcall.com/chat/ChatWin3.aspx?settings=YOUR_WEBCALL_SETTINGS_ID&LL=0");
                intent.putExtra("type", "2");
                break;
            case R.id.tv_message://我的消息
                if (isLogined()){
                    intent = new Intent(context,MessageActivity.class);
                }else {
                    return;
                }
                break;
            case R.id.rl_list_img://我的创做
                if (isLogined()){
                    intent = new Intent(context,MyReleaseActivity.class);
                }else {
                    return;
                }
                break;
            case R.id.rl_new_tasck://我的任务 朋友圈任务
            if (isLogined()) {
                intent = new Intent(context, MyTasckActivity.class);
            }else {
                return;
            }
                break;
            case R.id.rl_invite_register://招募合伙人
                if (isLogined()) {
                    intent = new Intent(getContext(), InviteRegisterActivity.class);
                    }else {
                    return;
                }
                break;
            case R.id.rl_footprint://我的浏览足迹
                if (isLogined()) {
                    intent = new Intent(getContext(), FootprintActivity.class);
                }else {
                    return;
                }
                break;
            case R.id.rl_team_leader://招募团长
                if (isLogined()){
                intent = new Intent(context, ShopWebViewActivity.class);
                // teamLeader is only set after a successful profile reply, so the fallback page is
                // used until then.
                intent.putExtra("webUrl", teamLeader != null ? teamLeader : "http://m.shop.example/recruit");
                }
                break;
            case R.id.rl_idea://意见反馈
                if (isLogined()){
                    intent = new Intent(context,IdeaSubmitAcitvity.class);
                }else {
                    return;
                }
                break;
            case R.id.tv_setting://设置
                // Settings is the one row that redirects to the login screen when signed out
                // instead of doing nothing.
                if (isLogined()){
                    intent = new Intent(context, SettingActivity.class);
                }else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.tv_customer:
                // Copying works only after a 1019 reply set code; before that the tap shows no
                // toast.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                if (code!=null){
                    cm.setText(code);
                    ToastDialog.startToastDialog(context,"已复制");
                }
                break;
        }
        // A null intent here covers the direct-start cases, the signed-out order cases and ids
        // with no matching case.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
