/*
 * Handles login by phone number with a verification code, or by WeChat authorization whose result
 * arrives as a WeChatLoginBean EventBus event. Both paths send a request with code 1064 through
 * GetJsonUtils, and the shared mHandler reads each reply. The type field is empty for phone login
 * and "weChat" for WeChat; it decides which binding screen follows a reply with code 30004.
 * initView() must fill device_model, version_release and ip before any request is sent. The
 * EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.dorsavik.chudachu;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.bean.LoginBean;
import com.dorsavik.chudachu.login.BindWeCharActivity;
import com.dorsavik.chudachu.login.bean.PhoneLoginResurt;
import com.dorsavik.chudachu.member.AgreementActivity;
import com.dorsavik.chudachu.member.BindPhoneActivity;
import com.dorsavik.chudachu.member.bean.RegisterMessageCodeBean;
import com.dorsavik.chudachu.ui.ToastDialog;
import com.dorsavik.chudachu.ui.searchviewui.EditText_Clear;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.utils.StringUtils;
import com.dorsavik.chudachu.wxapi.WeChatLoginBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.MD5;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_phone_login)
public class LoginActivity extends BaseActivity {

    @BindView(R.id.back_login)
    ImageView backLogin;
    @BindView(R.id.tv_tip_logo)
    TextView tvTipLogo;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.edt_username)
    //输入手机号码
            EditText_Clear edtUsername;
    @BindView(R.id.regist_edt_code)
    // 输入验证码
            EditText_Clear registEdtCode;
    @BindView(R.id.btn_djs)
    // 倒计时
            TextView btnDjs;
    @BindView(R.id.login_btn)
    //登录按钮
            Button loginBtn;
    @BindView(R.id.ll_wechat_login)
    //微信登录按钮
            LinearLayout llWechatLogin;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.edt_invite)
    EditText_Clear edtInvite;
    @BindView(R.id.tv_Back)
    TextView tvBack;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    /**
     * Created and registered in onCreate; the WeChat button checks it for null before sending an
     * authorization request.
     */
    private IWXAPI api;
    /**
     * Receives WeChat user data once authorization is done and sends the login request with type
     * 1, the openid/unionid, nickname, avatar, device details and ip.
     */
    @Subscribe
    public void onEventCallback(WeChatLoginBean weChatLoginBean){
        String nickname = weChatLoginBean.getNickname();
        int sex = weChatLoginBean.getSex();
        // Marks the flow as WeChat, so the 1064 reply takes the phone-binding branch in mHandler.
        type="weChat";
        String headimgurl = weChatLoginBean.getHeadimgurl();
        L.e("——————————————EventBus传回————————————————————————"+nickname+sex+headimgurl);
        //做登录操作
        RequestParam param = new RequestParam();
        param.putParam("type",1);
        param.putParam("openid", weChatLoginBean.getOpenid());//微信openid
        param.putParam("unionid", weChatLoginBean.getUnionid());//微信unionid
        param.putParam("user_nick", weChatLoginBean.getNickname());//微信名称
        param.putParam("user_pic", weChatLoginBean.getHeadimgurl());//微信头像
        param.putParam("app_version", "android_" + StringUtils.getLocalVersionName(context));//客户端版本号
        param.putParam("unit_type",device_model);//设备类型
        param.putParam("longitude", app.Mylongitude);//经纬度
        param.putParam("latitude", app.Mylatitude);
        param.putParam("phone_version",version_release);//手机版本号
        param.putParam("user_login_ip", ip);//登录时候的ip
        Log.i("TAG", "onEventCallback: "+param.getParamsEncrypt());
        // The reply comes back under what 1064, the same code phone login uses; only type tells
        // the two flows apart.
        GetJsonUtils.getJsonString(context, 1064,param.getParamsEncrypt(), mHandler);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call in onCreate, so a destroyed activity no longer receives
        // WeChatLoginBean events.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Empty means phone login and "weChat" means WeChat login; it is read when a 1064 reply with
     * code 30004 arrives.
     */
    String type="";
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // This call replaces the ADJUST_PAN mode set above, so the window resizes for the keyboard
        // and starts with the keyboard hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // One watcher is shared by both input fields, so editing either one re-checks whether both
        // are filled.
        TextWatcher fieldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框发生变化，页面样式也变化
                initChangeButn();
            }
        };
        edtUsername.addTextChangedListener(fieldWatcher);
        registEdtCode.addTextChangedListener(fieldWatcher);
        // Fills device_model, version_release and ip, which every later login request sends.
        initView();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
            /**
             * Each of these is set once in initView(). ip ends up non-null on every path, because
             * getLocalIpAddress() assigns it before it returns a non-null value.
             */
            String device_model;//手机型号
        String version_release;//系统版本
        String ip;//ip地址
    private void initView(){
        device_model = Build.MODEL;
        version_release = Build.VERSION.RELEASE;
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            if (getLocalIpAddress() == null) {
                ip = intToIp(0);
            }
            return;
        }
        // With Wi-Fi on, the Wi-Fi connection's integer address is converted to dotted form.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        ip = intToIp(ipAddress);
    }
    //获取ip地址
    private String intToIp(int i) {
        // Reads the integer low byte first; for example, 0x0101A8C0 gives 192.168.1.1.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }
    /**
     * Walks every network interface and its addresses, stores the first non-loopback address in ip
     * and returns it. It returns null if no such address exists or the interface list throws
     * SocketException.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        ip = inetAddress.getHostAddress().toString();
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    // 登录按钮的颜色状态变化
    private void initChangeButn() {
        // The selected style is used only when both the phone and code fields are non-empty; it
        // changes only the background, not whether the button can be clicked.
        if (TextUtils.isEmpty(edtUsername.getText().toString()) || TextUtils.isEmpty(registEdtCode.getText().toString())) {
            loginBtn.setBackground(getResources().getDrawable(R.drawable.shape_login_button_unselected));
        } else {
            loginBtn.setBackground(getResources().getDrawable(R.drawable.shape_login_button_selected));
        }

    }
    /**
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * activity. GetJsonUtils is given this handler along with 1064 or 1004 and reports replies
     * here by msg.what.
     */
    private Handler mHandler = new Handler() {// 处理子线程消息
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1064://登录
                    if (msg.obj.toString() != null) {
                            BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                            // Only code 30004 leads to reading the token and binding flags; any
                            // other code just shows the server's message.
                            if (baseBean2.getCode()!=30004){
                                PhoneLoginResurt bean = gson.fromJson(msg.obj.toString(), PhoneLoginResurt.class);
                                showToast(bean.getMessage());
                            }else {
                                RegisterMessageCodeBean phoneLoginResurt = gson.fromJson(msg.obj.toString(), RegisterMessageCodeBean.class);

                                // The phone-login path saves the token and invite code right away,
                                // then opens the WeChat binding screen if the account has no
                                // WeChat linked.
                                if (type.equals("")){
                                    SPM.getInstance().put("token",phoneLoginResurt.getData().getToken()).commit();
                                    SPM.getInstance().put("code",phoneLoginResurt.getData().getInvite_code()).commit();
                                    if (!phoneLoginResurt.getData().isWeChat_binding()){
                                        Intent intent = new Intent(context, BindWeCharActivity.class);
                                        // When new_user is 0, an empty invite is passed; otherwise
                                        // the invite code is passed on and also kept in
                                        // app.InviteCode.
                                        if (phoneLoginResurt.getData().getNew_user()==0){
                                            intent.putExtra("invite", "");
                                            startActivity(intent);
                                            finish();
                                        }else {
                                            app.InviteCode=phoneLoginResurt.getData().getInvite_code();
                                            intent.putExtra("invite", phoneLoginResurt.getData().getInvite_code());
                                            startActivity(intent);
                                            finish();

                                        }
                                    }else {
                                        // The account is already linked to WeChat, so login ends
                                        // here with the server message.
                                        showToast(phoneLoginResurt.getMessage());
                                        finish();
                                    }
                                }else {
                                    // On the WeChat path, the token is saved only when a phone is
                                    // already bound; otherwise it goes to BindPhoneActivity as an
                                    // extra and is not saved here.
                                    if (!phoneLoginResurt.getData().isPhone_binding()){
                                        Intent intent = new Intent(context, BindPhoneActivity.class);
                                        if (phoneLoginResurt.getData().getNew_user()==0){
                                            intent.putExtra("invite", "");
                                        }else {
                                            intent.putExtra("invite", phoneLoginResurt.getData().getInvite_code());
                                            app.InviteCode=phoneLoginResurt.getData().getInvite_code();
                                        }
                                        // "1" is passed as the type extra to BindPhoneActivity,
                                        // next to the token.
                                        intent.putExtra("type", "1");
                                        intent.putExtra("token", phoneLoginResurt.getData().getToken());
                                        startActivity(intent);
                                        finish();
                                    }else {
                                        SPM.getInstance().put("token",phoneLoginResurt.getData().getToken()).commit();
                                        finish();
                                    }
                                }
                            }
                    }
                    break;
                case 1004:// 获取手机验证码
                    // An empty reply ends handling with no toast.
                    if (msg.obj.toString().trim() == null || msg.obj.toString().length() <= 0) {
                        return;
                    }
                    Log.i("TAG", "获取手机验证码:" + msg.obj.toString() + "111");
                    // Replies that contain "data" are parsed as RegisterMessageCodeBean, the rest
                    // as LoginBean; both just show their message.
                    if (msg.obj.toString().contains("data")) {
                        RegisterMessageCodeBean messageCodeBean = gson.fromJson(msg.obj.toString(), RegisterMessageCodeBean.class);
                        showToast(messageCodeBean.getMessage());
                    } else {
                        LoginBean bean = gson.fromJson(msg.obj.toString(), LoginBean.class);
                        showToast(bean.getMessage());
                    }

                    break;
            }
        }
    };

    /**
     * Sends each bound click to one switch keyed on the view id; back_login and tv_Back share the
     * finish branch.
     */
    @OnClick({R.id.back_login, R.id.btn_djs, R.id.login_btn, R.id.ll_wechat_login,R.id.tv_Back,R.id.tv_xieyi})
    public void onViewClicked(View view) {
        Intent intent;
        String phone;
        switch (view.getId()) {
            case R.id.tv_xieyi:
                intent=new Intent(this,AgreementActivity.class);
                // Opens the agreement page in AgreementActivity, with type "1".
                intent.putExtra("webUrl", "http://www.app.example/privacy.html?hide_title=true");
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.back_login:
            case R.id.tv_Back:
                finish();
                break;
            case R.id.btn_djs://获取手机验证码：
                phone = edtUsername.getText().toString().trim();
                // The number must pass three checks in order: non-empty,
                // StringUtils.checkPhoneNum, then auth_phone. If auth_phone fails, no toast is
                // shown and no code is requested.
                if (phone.isEmpty()) {
                    showToast("请您输入手机号码");
                } else if (!StringUtils.checkPhoneNum(phone)) {
                    showToast("请输入正确的手机号");
                } else if (auth_phone(phone)) {
                    initGetMessage(phone);
                }
                break;
            case R.id.login_btn://确定按钮登录
                String phone_num = edtUsername.getText().toString();
                String mesCodeUptate = registEdtCode.getText().toString();
                if (TextUtils.isEmpty(phone_num)) {

                    ToastDialog.startToastDialog(context,"手机号不能为空");
                } else if (!StringUtils.checkPhoneNum(edtUsername.getText().toString())) {

                    showToast("请输入正确的手机号");
                } else if (mesCodeUptate.isEmpty()) {

                    ToastDialog.startToastDialog(context,"验证码不能为空");
                } else {
                    // Resets type so that a reply to this request takes the phone-login branch,
                    // even after an earlier WeChat attempt.
                    type="";
                    RequestParam param = new RequestParam();
                    param.putParam("phone", phone_num);
                    param.putParam("code", mesCodeUptate);
                    param.putParam("type", "4");
                    // The invite code is optional and is sent trimmed; an empty field sends an
                    // empty string.
                    param.putParam("invite_code", edtInvite.getText().toString().trim());
                    param.putParam("unit_type",device_model);//设备类型
                    param.putParam("longitude", app.Mylongitude);//经纬度
                    param.putParam("latitude", app.Mylatitude);
                    param.putParam("phone_version",version_release);//手机版本号
                    param.putParam("user_login_ip", ip);//登录时候的ip
                    param.putParam("app_version",StringUtils.getLocalVersionName(context));
                    Log.i("TAG", "onViewClicked: "+param.getParamsEncrypt());
                    GetJsonUtils.getJsonString(context, 1064,param.getParamsEncrypt(), mHandler);
                }
                break;
            case R.id.ll_wechat_login://微信登录
                //判断用户有没有微信
                if (api!=null&&api.isWXAppInstalled()){
                    // Asks the WeChat app for authorization with the snsapi_userinfo scope; the
                    // user data comes back later through onEventCallback.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk21_3841";
                    api.sendReq(req);
                }else {
                    showToast("用户未安装微信");
                }
                break;

        }
    }

    // 获取手机验证码
    private void initGetMessage(String LoginNumber) {
        // 倒计时
        MyCountDownTimer timeCount = new MyCountDownTimer(60000, 1000);
        // The countdown starts before the request is sent and runs its full 60 seconds whether or
        // not the request succeeds, which blocks repeat taps.
        timeCount.start();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", LoginNumber);
            // The "sha256" field actually carries the xUtils MD5 of the number with "cdc" added at
            // both ends.
            jsonObject.put("sha256", MD5.md5("cdc" + LoginNumber + "cdc"));
            jsonObject.put("mobileverify", "3");
            Log.i("TAG", "initGetMessage: "+jsonObject.toString());
            GetJsonUtils.getJsonString(context, 1004, jsonObject.toString(), mHandler);
        } catch (JSONException e) {
            // On a JSON error no request is sent, but the countdown above keeps running.
            e.printStackTrace();
        }
    }

    // 验证11位的电话号码
    private boolean auth_phone(String auth_phone) {
        // Accepts exactly 11 digits that start with 1 followed by 3–9: "13812345678" passes,
        // "12812345678" fails.
        Pattern mPattern = Pattern.compile("^1[3-9][0-9]\\d{8}$");
        Matcher matcher_phone = mPattern.matcher(auth_phone);
        return matcher_phone.matches();
    }

    /**
     * Drives the countdown shown on btnDjs; it must run on the main thread because onTick and
     * onFinish update views.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         *
         *
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         *
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // The button stays unclickable on every tick until onFinish turns it back on.
            btnDjs.setClickable(false);
            // Integer division drops the fraction, so 59,400 ms left shows as "59s".
            btnDjs.setText(millisUntilFinished / 1000 + "s");

        }

        @Override
        public void onFinish() {
            // 计时完毕
            btnDjs.setText("重新获取验证码");
            // Re-enabling the button lets the user request a new code.
            btnDjs.setClickable(true);
        }
    }

}
