/*
 * Screen that lets a user link a WeChat account or skip doing so. Tapping bind sends a SendAuth
 * request through the IWXAPI set up in initView. The resulting WeChatLoginBean arrives over
 * EventBus in onEventCallback, which shows a loading dialog and posts openid, unionid and type
 * through GetJsonUtils under request code 1066. The reply reaches mHandler, which parses it into
 * BindWeChar and stores the returned token in SPM. It then either closes the screen or opens
 * RegisSucceedWebActivity with the invite code.
 */
package com.dorsavik.chudachu.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.login.bean.BindWeChar;
import com.dorsavik.chudachu.member.RegisSucceedWebActivity;
import com.dorsavik.chudachu.ui.ComfirmDialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.dorsavik.chudachu.wxapi.WeChatLoginBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindWeCharActivity extends BaseActivity {

    @BindView(R.id.tv_bind_wechat)
    TextView tvBindWechat;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    private IWXAPI api;
    /**
     * The no-argument Handler attaches to the looper of the thread that builds the activity.
     * Messages are routed by what, and only 1066 is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1066:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        BindWeChar bean = gson.fromJson(msg.obj.toString(),
                                BindWeChar.class);
                        // 200 is the success branch. On any other code the dialog is stopped and
                        // the server message is shown, but the screen stays open so the user can
                        // try again.
                        if(bean.getCode()==200){
                            // Overwrites the invite read from the intent with the value the server
                            // returned.
                            invite = bean.getData().getInvite_code();
                            SPM.getInstance().put("token",bean.getData().getToken()).commit();
                            //邀请码为空 ----- 或 是注册过的用户
                            if(invite.equals("") || bean.getData().getHas_bind_history() ==1){
                                // Both an empty invite and a previous binding simply close the
                                // screen after the toast. Only a new binding with a non-empty
                                // invite opens the success page.
                                showToast(bean.getMessage());
                                NewLoadingDialog.stopProgressDialog();
                                finish();
                            } else {
                                // The invite travels under the key "invite". finish() after
                                // starting the page means back does not return here.
                                Intent intent = new Intent(context,
                                        RegisSucceedWebActivity.class);
                                intent.putExtra("invite", invite);
                                startActivity(intent);
                                showToast(bean.getMessage());
                                NewLoadingDialog.stopProgressDialog();
                                finish();
                                return;
                            }
                        }else{
                            NewLoadingDialog.stopProgressDialog();
                            showToast(bean.getMessage());
                        }
                    }
                    break;
            }
        }

    };
    /**
     * Starts empty, is replaced in initView by the intent extra, and is replaced again by the
     * server value on success.
     */
    String invite="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_we_char);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // getStringExtra returns null when the intent carries no "invite" extra.
        invite = getIntent().getStringExtra("invite");
        EventBus.getDefault().register(this);
        // The same app id is given to createWXAPI and registerApp, and registration has to happen
        // before sendReq in onViewClicked.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * With no threadMode set, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onEventCallback(WeChatLoginBean weChatLoginBean) {
        String nickname = weChatLoginBean.getNickname();
        int sex = weChatLoginBean.getSex();
        String headimgurl = weChatLoginBean.getHeadimgurl();
        L.e("——————————————EventBus传回————————————————————————"+nickname+sex+headimgurl);
        // Started here and stopped in every branch of the 1066 handler.
        NewLoadingDialog.startProgressDialog(context);
        RequestParam param = new RequestParam();
		param.putParam("openid", weChatLoginBean.getOpenid());
		param.putParam("unionid", weChatLoginBean.getUnionid());
		param.putParam("type", 2);
        // 1066 acts as both the request code and the message.what that mHandler switches on.
        GetJsonUtils.getJsonString(context,
                1066,
                param.getParamsEncrypt(),
                mHandler);
    }

    @OnClick({R.id.tv_bind_wechat, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_wechat:
                // Guards against the API not having been created as well as WeChat being absent.
                if (api == null || !api.isWXAppInstalled()) {
                    showToast("用户未安装微信");
                } else {
                    // The snsapi_userinfo scope is what lets the callback carry nickname, sex and
                    // avatar.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo"; // 用于获取微信第三方用户个人信息
                    req.state = "wechat_sdk21_3841";
                    api.sendReq(req);
                }
                break;
            case R.id.tv_skip:
                // Skipping goes through a confirmation dialog, and only its confirm button closes
                // the screen.
                ShowDialog("跳过将无法获得新人奖励");
                break;
        }
    }
    /**
     * Only the confirm click is wired up, and it finishes the activity. Dismissing the dialog any
     * other way leaves the screen open.
     */
    private void ShowDialog(String message) {
        ComfirmDialog comfirmDialog = new ComfirmDialog(context, message);
        comfirmDialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        comfirmDialog.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView. Without it, EventBus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
