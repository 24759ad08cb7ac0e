/*
 * Shows whether the user's phone number and WeChat account are linked, and lets the user change
 * either link. On start it requests the binding status under code 1066, and the handler turns the
 * reply into labels, the WeChat flag and the phone type. Binding WeChat goes through a confirm
 * dialog, a WeChat authorization request and an EventBus callback that posts openid and unionid,
 * while unbinding posts directly. Both posts set isShow first, so the handler reads the next reply
 * as an action result, shows its message and requests the status again.
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.member.bean.BindStatesBean;
import com.dorsavik.chudachu.ui.ComfirmDialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wxapi.WeChatLoginBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_account_bind)
public class AccountBindActivity extends BaseActivity {


    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.one_acoont_phone_number_img)
    ImageView oneAcoontPhoneNumberImg;
    @BindView(R.id.phone_user_bangding)
    RelativeLayout phoneUserBangding;
    @BindView(R.id.wecat_user_bangding)
    RelativeLayout wecatUserBangding;
    @BindView(R.id.setting_back)
    ImageView settingBack;
    @BindView(R.id.one_acoont_phone_number_tv)
    TextView oneAcoontPhoneNumberTv;
    @BindView(R.id.two_acoont_wecat_number_tv)
    TextView twoAcoontWecatNumberTv;
    @BindView(R.id.two_acoont_wecat_number_img)
    ImageView twoAcoontWecatNumberImg;

    /**
     * Set only from a status reply, and decides whether tapping the WeChat row offers unbinding or
     * starts authorization; it stays false until the first status reply arrives.
     */
    private boolean wechatisBind;
    /**
     * Created and registered in initView, and used to check that WeChat is installed and to send
     * the authorization request.
     */
    private IWXAPI api;

    /**
     * Every request on this screen uses code 1066, so one case handles both reply shapes, and
     * isShow tells them apart.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1066:
                    if (msg.obj.toString() != null) {
                        // The reply to a bind or unbind post is read as a plain result and its
                        // message is shown. Status is then fetched again with empty params so the
                        // labels update. For example, after an unbind the toast shows the server
                        // message, and the second reply lands in the else branch.
                        if (isShow) {
                            BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                            // Clearing the flag before the re-request routes the next 1066 reply
                            // to the status branch; if it stayed true, every reply would trigger
                            // another request.
                            isShow = !isShow;
                            showToast(baseBean2.getMessage());
                            GetJsonUtils.getJsonString(context, 1066, "", mHandler);

                        } else {
                            BindStatesBean bindStatesBean = gson.fromJson(msg.obj.toString(), BindStatesBean.class);
                            wechatisBind = bindStatesBean.getData().isWechat_id_binding();
                            bindData(bindStatesBean);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Maps the status reply onto the two "bound"/"unbound" labels and sets type to 2 when a phone
     * is bound and 1 when none is; type is later passed to BindPhoneActivity.
     */
    private void bindData(BindStatesBean bindStatesBean) {
        if (bindStatesBean.getData().isPhone_binding()) {
            oneAcoontPhoneNumberTv.setText("已绑定");
            type = 2;
        } else {
            oneAcoontPhoneNumberTv.setText("未绑定");
            type = 1;
        }
        if (bindStatesBean.getData().isWechat_id_binding()) {
            twoAcoontWecatNumberTv.setText("已绑定");
        } else {
            twoAcoontWecatNumberTv.setText("未绑定");
        }
    }

    /**
     * True while a bind or unbind result is expected; it starts false so that the first reply is
     * parsed as status.
     */
    private boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initRequest();

    }

    private void initRequest() {
        GetJsonUtils.getJsonString(context, 1066, "", mHandler);
    }

    private void initView() {
        tvCenter.setText("账号绑定");
        //注册EventBus
        EventBus.getDefault().register(this);
        //获取Wx_Api
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }


    //接收微信用户信息
    @Subscribe
    public void onEventCallback(WeChatLoginBean result) {
        // Only openid and unionid are sent to the server; nickname, sex and avatar are just
        // logged.
        String nickname = result.getNickname();
        int sex = result.getSex();
        String headimgurl = result.getHeadimgurl();
        L.e("————————————————EventBus传回————————————————" + nickname + sex + headimgurl);

        RequestParam param = new RequestParam();
        param.putParam("openid", result.getOpenid());
        param.putParam("unionid", result.getUnionid());
        param.putParam("type", 2);
        // Must be set before posting so the reply is shown as a result and then followed by a
        // status refresh.
        isShow = true;
        GetJsonUtils.getJsonString(context, 1066, param.getParamsEncrypt(), mHandler);
    }

    /**
     * Phone binding mode forwarded to BindPhoneActivity; it is 0 until the first status reply, so
     * tapping the phone row that early sends 0.
     */
    private int type;

    @OnClick({R.id.setting_back, R.id.phone_user_bangding, R.id.wecat_user_bangding})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.setting_back:
                finish();
                break;
            case R.id.phone_user_bangding:
                Intent intent = new Intent(context, BindPhoneActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.wecat_user_bangding:
                // Chooses between an unbind confirmation and a WeChat authorization prompt, using
                // the last known status.
                if (wechatisBind) {
                    ComfirmDialog comfirmDialog = new ComfirmDialog(context, "“确定要解绑微信吗");
                    comfirmDialog.setComfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isShow = true;
                            // Unbinding posts only type 2, with no openid or unionid, unlike the
                            // bind post in onEventCallback.
                            RequestParam param = new RequestParam();
                            param.putParam("type", 2);
                            GetJsonUtils.getJsonString(context, 1066, param.getParamsEncrypt(), mHandler);
                        }
                    });
                    comfirmDialog.show();
                } else {
                    ComfirmDialog comfirmDialog = new ComfirmDialog(context, "“厨大厨”想要打开“微信”");
                    comfirmDialog.setComfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request goes out only when WeChat is installed. Nothing is
                            // received here: binding continues only when a WeChatLoginBean event
                            // reaches onEventCallback.
                            if (api != null && api.isWXAppInstalled()) {
                                final SendAuth.Req req = new SendAuth.Req();
                                req.scope = "snsapi_userinfo";
                                req.state = "wechat_sdk21_3841";
                                api.sendReq(req);
                            } else {
                                showToast("用户未安装微信");
                            }
                        }
                    });
                    comfirmDialog.show();
                }

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it, the destroyed activity would stay
        // subscribed to EventBus.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A second close handler, for the iv_Back icon; setting_back is handled in the switch above.
     */
    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
