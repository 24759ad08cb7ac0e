/*
 * Binds a phone number to an account, or replaces a bound one, depending on an int type extra that
 * here only changes the title. The code button validates the number, starts a 60-second countdown
 * and posts the code request through GetJsonUtils under 1004. The bind button validates again and
 * then takes one of two paths. When isLogined() is true, it sends encrypted RequestParam data
 * under 1066 to mHandler. Otherwise it posts a form directly with OkHttp, sending the token extra
 * as a header. Both successful paths save the returned token in SPM and finish; the direct path
 * may first open RegisSucceedWebActivity with the invite code.
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.bean.LoginBean;
import com.dorsavik.chudachu.login.bean.BindResurtBean;
import com.dorsavik.chudachu.member.bean.RegisterMessageCodeBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.utils.StringUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.MD5;
import org.xutils.view.annotation.ContentView;

/**
 * 重新绑定手机号
 */
@ContentView(R.layout.activity_bind_phone)
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.bind_phone_back)
    TextView bindPhoneBack;

    @BindView(R.id.bind_phone_edt_username)
    EditText bindPhoneEdtUsername;
    @BindView(R.id.bind_phone_edt_code)
    EditText bindPhoneEdtCode;
    @BindView(R.id.bind_phone_btn_djs)
    TextView bindPhoneBtnDjs;
    @BindView(R.id.bind_phone_btn)
    Button bindPhoneBtn;

    /**
     * Read from the intent with -1 as the default, which leaves the title as the layout sets it.
     */
    int type;//type类型 1为绑定手机号码，2为更换绑定手机号码换绑定
    @BindView(R.id.bind_phone_title)
    TextView bindPhoneTitle;

    /**
     * Static, so every instance of this screen shares one client and its connection pool.
     */
    private static OkHttpClient client = new OkHttpClient();
    /**
     * Both filled from the intent in initview. token goes in the header of the direct bind
     * request, and invite decides which screen follows a successful direct bind.
     */
    String token = "";
    String invite = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        type = getIntent().getIntExtra("type", -1);
        token=getIntent().getStringExtra("token");
        invite = getIntent().getStringExtra("invite");
        if (type == 1) {//type类型 1为绑定手机号码
            bindPhoneTitle.setText("手机绑定");
        } else if (type == 2) {//type类型 2为更换绑定手机号码换绑定
            bindPhoneTitle.setText("更换绑定");
        }
        // One watcher is shared by both fields, so an edit in either one recomputes the button
        // background.
        TextWatcher fieldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initChangeButn();
            }
        };
        bindPhoneEdtUsername.addTextChangedListener(fieldWatcher);
        bindPhoneEdtCode.addTextChangedListener(fieldWatcher);

    }

    /**
     * 改变 button状态
     */
    private void initChangeButn() {
        // Only the background changes: the button stays clickable, and onViewClicked still rejects
        // empty input. The selected style appears only when both fields are non-empty.
        boolean isClick = true;
        if (TextUtils.isEmpty((bindPhoneEdtUsername.getText().toString())) || TextUtils.isEmpty(bindPhoneEdtCode.getText().toString())) {
            isClick = false;
        }
        if (isClick == false) {
            bindPhoneBtn.setBackground(getResources().getDrawable(R.drawable.shape_login_button_unselected));
        } else {
            bindPhoneBtn.setBackground(getResources().getDrawable(R.drawable.shape_login_button_selected));
        }

    }

    @OnClick({R.id.bind_phone_btn_djs, R.id.bind_phone_btn, R.id.bind_phone_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_phone_btn_djs://验证码
                // The checks run in order: empty, StringUtils.checkPhoneNum, then auth_phone. The
                // countdown and request start only if all three pass, and an auth_phone failure
                // shows no toast.
                String phone = bindPhoneEdtUsername.getText().toString().trim();
                if (phone.isEmpty()) {
                    showToast("请您输入手机号码");
                } else if (!StringUtils.checkPhoneNum(phone)) {
                    showToast("请输入正确的手机号");
                } else if (auth_phone(phone) == true) {
                    initGetMessage(phone);
                }
                break;
            case R.id.bind_phone_btn://绑定
                String username = bindPhoneEdtUsername.getText().toString();
                String code = bindPhoneEdtCode.getText().toString();
                if (username.isEmpty()) {
                    showToast("请您输入手机号码");
                } else if (!StringUtils.checkPhoneNum(username)) {
                    showToast("请输入正确的手机号");
                } else if (code.isEmpty()) {
                    showToast("请输入验证码");
                } else {
                    // The login state picks the transport. Logged in, the reply returns through
                    // mHandler case 1066. Not logged in, the OkHttp callback below handles it.
                    if (isLogined()) {
                        RequestParam params = new RequestParam();
                        // type is always sent as 1 here, whatever value the screen's type field
                        // holds.
                        params.putParam("type", 1);
                        params.putParam("phone", username);
                        params.putParam("code", code);
                        Log.i("TAG", "onViewClicked: "+params.getParamsEncrypt());
                        GetJsonUtils.getJsonString(context, 1066, params.getParamsEncrypt(), mHandler);
                    } else {
                        FormBody formBody = new FormBody.Builder()
                                .add("type", "1")
                                .add("phone", username)
                                .add("code", code)
                                .build();
                        final Request request = new Request.Builder()
                                .url(GetJsonUtils.baseUrl() + "api/v1/binding")
                                .addHeader("token", token)
                                .post(formBody)
                                .build();
                        // enqueue runs both callbacks on an OkHttp worker thread, not the main
                        // thread; that is why the error toast below is shown through a thread with
                        // its own Looper.
                        client.newCall(request).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                System.out.println(e.getMessage());
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (response != null) {
                                    String responseText = response.body().string() + "";
                                    final BindResurtBean registerMessageCodeBean = gson.fromJson(responseText, BindResurtBean.class);
                                    if (registerMessageCodeBean.getCode() == 200) {
                                        // commit writes the new token synchronously before the
                                        // next screen is chosen.
                                        SPM.getInstance().put("token",registerMessageCodeBean.getData().getToken()).commit();
                                        // invite must not be null here, because equals is called
                                        // on it; a missing extra makes this line throw. Nothing
                                        // opens only when invite is empty and has_bind_history is
                                        // non-zero. Any other case opens RegisSucceedWebActivity,
                                        // and every 200 reply then finishes this screen.
                                        if (invite.equals("") && !(registerMessageCodeBean.getData().getHas_bind_history() == 0)) {
                                        } else {//绑定邀请码来的
                                            //注册成功进入web页面
                                            Intent intent = new Intent(context, RegisSucceedWebActivity.class);
                                            intent.putExtra("inviteCode", invite);
                                            startActivity(intent);
                                        }
                                        finish();
                                    } else {
                                        // When StringUtils.isFastClick() returns true, the failure
                                        // message is dropped and nothing is shown.
                                        if (!StringUtils.isFastClick()) {
                                            // A Toast needs a thread with a Looper. This new
                                            // thread prepares one and builds a Handler bound to
                                            // it, which displays the message. Looper.loop() then
                                            // blocks the thread so that message gets processed.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // 在子线程中借助 Looper 弹出提示
                                                    Looper.prepare();
                                                    Message message = new Message();
                                                    Bundle bundle = new Bundle();
                                                    Handler handler = new Handler() {
                                                        @Override
                                                        public void handleMessage(Message msg) {
                                                            super.handleMessage(msg);
                                                            String data = msg.getData().getString("msg");
                                                            Toast.makeText(getApplicationContext(), data, Toast.LENGTH_SHORT).show();
                                                        }
                                                    };
                                                    bundle.putString("msg", registerMessageCodeBean.getMessage());
                                                    message.setData(bundle);
                                                    handler.sendMessage(message);
                                                    Looper.loop();
                                                }
                                            }).start();
                                        }
                                    }
                                }
                            }
                        });
                    }

                }
                break;
            case R.id.bind_phone_back:
                // When logged in with type other than 2, backing out clears cookies and the stored
                // token before finishing, which signs the user out. With type 2, or when not
                // logged in, it just finishes.
                if (isLogined()) {
                    if (type == 2) {
                        finish();
                    } else {
                        SPM.clearCookies(context);
                        SPM.getInstance().put("token","").commit();
                        finish();
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 处理获取验证码和绑定的结果
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies from GetJsonUtils arrive on the main thread: 1004 for the code request, 1066
            // for the logged-in bind.
            switch (msg.what) {
                case 1004:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "获取手机验证码: " + msg.obj.toString());
                        // A reply containing "data" is parsed as RegisterMessageCodeBean,
                        // otherwise as LoginBean. Both branches only show the message, so the
                        // countdown keeps running even when sending failed.
                        if (msg.obj.toString().contains("data")) {
                            RegisterMessageCodeBean registerMessageCodeBean = gson.fromJson(msg.obj.toString(), RegisterMessageCodeBean.class);
                            showToast(registerMessageCodeBean.getMessage());
                        } else {
                            LoginBean registerSubmitBean = gson.fromJson(msg.obj.toString(), LoginBean.class);
                            showToast(registerSubmitBean.getMessage());
                        }
                    }

                    break;
                case 1066:
                    if (msg.obj.toString() != null) {
                        BindResurtBean bindResurtBean = gson.fromJson(msg.obj.toString(), BindResurtBean.class);

                        // The token is first committed as empty and then overwritten with the new
                        // one; after that the screen finishes.
                        if (bindResurtBean.getCode() == 200) {
                            SPM.getInstance().put("token", "").commit();
                            showToast(bindResurtBean.getMessage());
                            SPM.getInstance().put("token", bindResurtBean.getData().getToken()).commit();
                            finish();
                        } else {
                            showToast(bindResurtBean.getMessage());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 获取验证码
     */
    private void initGetMessage(String username) {
        //按钮倒计时
        MyCountDownTimer ctd = new MyCountDownTimer(60 * 1000, 1000);
        // The countdown starts before the request is built, so the button stays locked for 60
        // seconds even if building the JSON fails or the server refuses the number.
        ctd.start();

        JSONObject object = new JSONObject();
        try {
            object.put("phone", username);
            // The digest is the MD5 of the phone number between a fixed prefix and suffix, sent
            // under the key sha256 along with mobileverify.
            object.put("sha256", MD5.md5("YOUR_SALT" + username + "YOUR_SALT"));
            object.put("mobileverify","4");
            Log.i("TAG", "initGetMessage: "+object.toString());
            GetJsonUtils.getJsonString(context, 1004, object.toString(), mHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 校验手机号格式
     *
     * @param account
     */
    private boolean auth_phone(String account) {
        // Requires exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more.
        // "13812345678" matches; "12812345678" fails on the second digit, and a 10-digit number
        // fails on length.
        Pattern pattern = Pattern
                .compile("^1[3-9][0-9]\\d{8}$");
        Matcher matcher = pattern.matcher(account);
        return matcher.matches();
    }

    /**
     * Drives the code button's label and clickability: each tick locks the button and shows the
     * seconds left, and finishing restores the text and unlocks it.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            bindPhoneBtnDjs.setText("重新获取验证码");
            bindPhoneBtnDjs.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 验证码倒计时
            bindPhoneBtnDjs.setClickable(false);
            // Integer division truncates, so 59,400 ms left shows as "59s".
            bindPhoneBtnDjs.setText((millisUntilFinished / 1000) + "s");
        }

    }

}
