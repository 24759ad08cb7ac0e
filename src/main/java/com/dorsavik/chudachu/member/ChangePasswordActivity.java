/*
 * Changes the account password. The screen collects the old password and the new one typed twice,
 * and checks the new one on the device in a fixed order. If every check passes, it posts the old
 * and new passwords as JSON under request code 1008 through GetJsonUtils. The reply arrives in
 * mHandler, which shows the server's message and closes the screen only for code 50005. Message
 * 10086 stops the loading dialog and reports a network problem. Two eye icons switch the two
 * new-password fields between plain and masked text, each with its own flag.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.StringUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;

/**
 * Description:
 * <p>修改密码
 */
@ContentView(R.layout.activity_change_password)
public class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.setting_back)
    ImageView settingBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_psd)
    EditText edtPsd;
    @BindView(R.id.edt_psd_new)
    EditText edtPsdNew;
    @BindView(R.id.edt_psd_new_again)
    EditText edtPsdNewAgain;
    @BindView(R.id.comit_mbutton)
    Button comitMbutton;
    @BindView(R.id.regsit_look_psd_img)
    ImageView regsitLookPsdImg;
    @BindView(R.id.regsit_look_psd_img_2)
    ImageView regsitLookPsdImg2;
    /**
     * Each click flips the flag and then sets the transformation from the new value. The first
     * click therefore shows plain text and the second masks it again. islook2 does the same for
     * the confirmation field.
     */
    private boolean islook = false;
    private boolean islook2 = false;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;


    /**
     * The no-argument Handler uses the looper of the thread that creates it. This field is set up
     * while the activity is constructed on the main thread, so handleMessage can show toasts and
     * call finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1008:
                    if (msg.obj.toString() != null) {
                        // The reply text is parsed into Bean, and its message is shown whatever
                        // the code is.
                        Bean bean = gson.fromJson(msg.obj.toString(), Bean.class);
                        showToast(bean.getMessage());
                        // Only 50005 closes the screen. Any other code leaves the typed values in
                        // place so the user can try again.
                        if (bean.getCode() == 50005) {
                            finish();
                        }
                    }
                    break;


                case 10086:
                    // This branch is the only one in the handler that stops the progress dialog.
                    NewLoadingDialog.stopProgressDialog();
                    showToast("网络开小差啦");
                    break;


            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();

    }


    private void initView() {
        tvCenter.setText("密码修改");

    }


    @OnClick({R.id.comit_mbutton, R.id.regsit_look_psd_img, R.id.regsit_look_psd_img_2, R.id.setting_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comit_mbutton:
                String passwdOld = edtPsd.getText().toString();
                String passwdNew = edtPsdNew.getText().toString();
                String passwdNew2 = edtPsdNewAgain.getText().toString();
                // This first test finds fields with no text at all. Text made only of whitespace
                // falls through to the StringUtils.isBlank test below, which has its own message.
                if (passwdOld == null || passwdNew == null || passwdNew2 == null || passwdOld.equals("") || passwdNew.equals("") || passwdNew2.equals("")) {
                    showToast("请您注意，输入不能为空");
                } else if (StringUtils.isBlank(passwdOld) || StringUtils.isBlank(passwdNew) || StringUtils.isBlank(passwdNew2)) {
                    showToast("密码输入不合要求");
                } else if (passwdNew.getBytes().length < 6) {
                    showToast("密码长度应为6位以上");
                } else if (!isNumeric(passwdNew)) {
                    showToast("密码必须字母与数字组合");
                } else if (passwdNew.getBytes().length > 20) {
                    showToast("密码长度不能超过20位");
                } else if (!passwdNew.equals(passwdNew2)) {
                    showToast("请您注意，密码和确认密码应该一致");
                } else {
                    // Only the old password and the new password are sent; the confirmation copy
                    // is compared locally and then dropped.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("oldpwd", passwdOld);
                        jsonObject.put("password", passwdNew);
                        // The handler's case 1008 is where the reply to this call is read.
                        GetJsonUtils.getJsonString(context, 1008, jsonObject.toString(), mHandler);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.regsit_look_psd_img:
                islook = !islook;
                if (islook) {
                    // HideReturnsTransformationMethod shows the characters as typed, and
                    // PasswordTransformationMethod replaces them with dots.
                    edtPsdNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPsdNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;

            case R.id.regsit_look_psd_img_2:
                islook2 = !islook2;
                if (islook2) {
                    edtPsdNewAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    edtPsdNewAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.setting_back:
                finish();
                break;
        }
    }


    //验证手机格式
    private boolean auth_phone(String contactPhone) {
        // This matches 11-character strings: a 1, one character from the bracket class, then nine
        // digits.
        String tel = "^1[3|4|5|7|8][0-9]\\d{8}$";
        Pattern pat = Pattern.compile(tel);
        Matcher mat = pat.matcher(contactPhone);
        return mat.matches();
    }

    /**
     * 判断是否为6-20位字母与数字组合。
     */
    public static boolean isNumeric(String pwd) {

        // The two lookaheads reject strings made only of digits or only of letters. The body then
        // needs 6–20 ASCII letters or digits. So "abc123" passes, "123456" and "abcdef" fail, and
        // "abc12_" fails on the underscore.
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
        Matcher isNum = pattern.matcher(pwd);
        return isNum.matches();
    }


    /**
     * This no-argument overload is a separate handler for the title bar's back icon. The binding
     * class calls it for iv_Back, while setting_back goes through the View-based handler above.
     */
    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
