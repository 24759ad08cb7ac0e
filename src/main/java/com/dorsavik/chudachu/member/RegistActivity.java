/*
 * Registers a new account by phone. One control requests an SMS code and then locks itself for 60
 * seconds; the other checks phone, code and password locally before posting the encrypted form.
 * Both requests go through GetJsonUtils with a request number, and each reply comes back to
 * mHandler with that same number in msg.what, so the numbers used in onClick and the cases in
 * handleMessage must stay in step. When registration returns code 200, the token is stored and the
 * success screen replaces this one.
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.member.bean.RegisterMessageCodeBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.MD5;

/**
 * 手机号注册：短信验证码（1004，签名同 BindPhoneActivity）+ 密码 + 选填邀请码，提交 1005；
 * 成功后保存 token 并进入 RegistSucceedActivity（"inviteCode" 为自己的邀请码）。
 */
public class RegistActivity extends BaseActivity {

    private EditText edtPhone;
    private EditText edtCode;
    private EditText edtPassword;
    private EditText edtInvite;
    private TextView tvGetCode;

    /**
     * Receives request replies, where msg.obj holds the raw JSON text that is parsed with the
     * activity's gson. Reply 1004 only shows the server message, because the countdown has already
     * started whatever the outcome.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1004:
                    showToast(gson.fromJson(msg.obj.toString(), BaseBean2.class).getMessage());
                    break;
                case 1005:
                    BaseBean2 bean = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                    showToast(bean.getMessage());
                    // Only code 200 counts as success, and the message toast is shown either way.
                    // The same JSON is parsed a second time into RegisterMessageCodeBean to reach
                    // data.token and data.invite_code.
                    if (bean.getCode() == 200) {
                        RegisterMessageCodeBean data = gson.fromJson(msg.obj.toString(), RegisterMessageCodeBean.class);
                        SPM.getInstance().put("token", data.getData().getToken()).commit();
                        Intent intent = new Intent(context, RegistSucceedActivity.class);
                        intent.putExtra("inviteCode", data.getData().getInvite_code());
                        startActivity(intent);
                        // finish() takes the form off the back stack, so pressing Back on the
                        // success screen does not return here.
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ((TextView) findViewById(R.id.tv_Center)).setText("注册");
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtCode = (EditText) findViewById(R.id.edt_code);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        edtInvite = (EditText) findViewById(R.id.edt_invite);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        // The activity is the click listener for all three views, and onClick dispatches on the
        // view id.
        findViewById(R.id.iv_Back).setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.btn_regist).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = edtPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.tv_get_code:
                // The phone check gates the code request, and the early return also skips the
                // countdown, so a bad number never locks the button.
                if (!StringUtils.checkPhoneNum(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                try {
                    JSONObject object = new JSONObject();
                    object.put("phone", phone);
                    object.put("sha256", MD5.md5("YOUR_SALT" + phone + "YOUR_SALT"));
                    object.put("mobileverify", "4");
                    GetJsonUtils.getJsonString(context, 1004, object.toString(), mHandler);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException is only printed and execution falls through to this line, so the
                // lockout starts even when no request was sent.
                tvGetCode.setEnabled(false);
                // Counts 60000 ms down in 1000 ms ticks and shows whole seconds by integer
                // division, so at 59400 ms left the label reads 59秒. onFinish restores the label
                // and enables the view again.
                new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvGetCode.setText(millisUntilFinished / 1000 + "秒");
                    }

                    @Override
                    public void onFinish() {
                        tvGetCode.setText("获取验证码");
                        tvGetCode.setEnabled(true);
                    }
                }.start();
                break;
            case R.id.btn_regist:
                String code = edtCode.getText().toString().trim();
                String password = edtPassword.getText().toString();
                // The checks run in order and stop at the first failure, so only one toast shows.
                // The password is not trimmed, so spaces count toward the 6 to 16 character limit.
                if (!StringUtils.checkPhoneNum(phone)) {
                    showToast("请输入正确的手机号");
                } else if (code.isEmpty()) {
                    showToast("请输入验证码");
                } else if (password.length() < 6 || password.length() > 16) {
                    showToast("密码为6-16位");
                } else {
                    RequestParam param = new RequestParam();
                    param.putParam("phone", phone);
                    param.putParam("code", code);
                    param.putParam("password", password);
                    // The invite code is optional and is sent as an empty string when the field is
                    // left blank.
                    param.putParam("invite_code", edtInvite.getText().toString().trim());
                    GetJsonUtils.getJsonString(context, 1005, param.getParamsEncrypt(), mHandler);
                }
                break;
        }
    }
}
