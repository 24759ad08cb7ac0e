/*
 * Shows the user's profile and lets each item be changed one at a time. Reads and saves use the
 * same 1007 code and the same handler. The saving flag, set in save and cleared after each reply,
 * tells the handler whether the reply came from an edit, which decides whether a toast is shown.
 * Edit paths run through a text dialog, the sex dialog, ChangeNameActivity or the image picker.
 * Every path ends in save, and every accepted reply rebinds the whole page through bindData.
 */
package com.dorsavik.chudachu.member;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.bean.MemberBean;
import com.dorsavik.chudachu.member.bean.result;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.utils.StringUtils;
import com.dorsavik.chudachu.wiget.HeadImageView;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import org.xutils.view.annotation.ContentView;

import java.io.InputStream;

/**
 * 个人资料：读取 1007 的资料并逐项修改。昵称和签名交给 ChangeNameActivity（"title" 为 "昵称"/"签名"，
 * 结果在 "NAME"/"QIANMING" 里），其余各项在对话框里填写或选择；每次修改都把该项随 1007 提交，回复即为最新资料。
 */
@ContentView(R.layout.activity_privete_data)
public class PriveteDataActivity extends BaseActivity {

    /**
     * View fields for the layout rows; of these, the code here writes only tvCenter,
     * settingHeadImg and the value TextViews.
     */
    ImageView settingBack;
    HeadImageView settingHeadImg;
    RelativeLayout relatIconSetting;
    ImageView imgRightSet;
    RelativeLayout relatNameSetting;
    RelativeLayout relatQianmingSetting;
    ImageView imgRightSet1;
    RelativeLayout relatSexSetting;
    ImageView imgRightSet2;
    RelativeLayout relatBirthdaySetting;
    ImageView imgRightSet3;
    RelativeLayout relatJobSetting;
    ImageView imgRightSet4;
    RelativeLayout relatHomeSetting;
    ImageView imgRightSet5;
    RelativeLayout relatHeightSetting;
    ImageView imgRightSet6;
    RelativeLayout relatWeightSetting;
    ImageView imgRightSet7;
    RelativeLayout relatWhereSetting;
    TextView tvSex;
    TextView tvBirthday;
    TextView tvJob;
    TextView tvOldhome;
    TextView tvHeight;
    TextView tvWeight;
    TextView tvWhere;
    TextView tvName;
    TextView tvQianming;
    TextView tvKouwei;
    RelativeLayout relatLoveKouwei;
    ImageView ivBack;
    TextView tvCenter;
    ImageView imgRightSetf;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to pick
     * the key to save.
     */
    private static final int REQUEST_NAME = 1;
    private static final int REQUEST_QIANMING = 2;
    private static final int REQUEST_PIC = 3;

    /** 提交修改后的回复才提示结果，进入页面时的读取不提示 */
    private boolean saving;

    /**
     * Handles both the initial read and every save reply, on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1007:
                    NewLoadingDialog.stopProgressDialog();
                    // The raw reply text is searched for the word result before parsing. Text
                    // without it but with message is only shown as a toast, and text with neither
                    // just stops the dialog and clears saving.
                    if (msg.obj.toString().contains("result")) {
                        MemberBean memberBean = gson.fromJson(msg.obj.toString(), MemberBean.class);
                        // Only code 40001 rebinds the views; any other code leaves the current
                        // values on screen.
                        if (memberBean.getCode() == 40001) {
                            bindData(memberBean.getResult());
                        }
                        // Example: the first read with 40001 shows no toast, the same code after a
                        // save shows the server message, and any other code shows it either way.
                        if (saving || memberBean.getCode() != 40001) {
                            showToast(memberBean.getMessage());
                        }
                    } else if (msg.obj.toString().contains("message")) {
                        showToast(gson.fromJson(msg.obj.toString(), MemberBean.class).getMessage());
                    }
                    // Reset after every 1007 reply, so the next read without a save is quiet
                    // again.
                    saving = false;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvCenter.setText("个人资料");
        NewLoadingDialog.startProgressDialog(context);
        // An empty body reads the profile without changing anything.
        GetJsonUtils.getJsonString(context, 1007, "", mHandler);
    }

    /**
     * Copies every profile field into its TextView, so each save reply refreshes the whole page,
     * not just the edited row.
     */
    private void bindData(result result) {
        tvName.setText(result.getUser_nick());
        tvQianming.setText(result.getUser_signature());
        tvSex.setText(result.getUser_sex());
        tvBirthday.setText(result.getUser_birthday());
        tvJob.setText(result.getUser_occupation());
        tvOldhome.setText(result.getUser_hometown());
        tvHeight.setText(result.getUser_height());
        tvWeight.setText(result.getUser_weight());
        tvWhere.setText(result.getUser_location());
        tvKouwei.setText(result.getUser_flavor());
        // A null or empty user_pic falls back to the bundled default avatar instead of loading an
        // image.
        if (result.getUser_pic() != null && !result.getUser_pic().isEmpty()) {
            MyBitmapUtils.displayCircleImage(settingHeadImg, result.getUser_pic());
        } else {
            settingHeadImg.setImageResource(R.mipmap.default_avatar);
        }
        // Keeps SPM username equal to the last nick received, on the first read and on each save.
        SPM.getInstance().put("username", result.getUser_nick()).commit();
    }

    /** 提交一项资料 */
    private void save(String key, String value) {
        // Set before sending so that the handler shows the result toast for this reply.
        saving = true;
        RequestParam param = new RequestParam();
        // One key per request; the other profile fields are not sent.
        param.putParam(key, value);
        NewLoadingDialog.startProgressDialog(context);
        GetJsonUtils.getJsonString(context, 1007, param.getParamsEncrypt(), mHandler);
    }

    /** 文字项：对话框里填写，确定后提交 */
    private void inputDialog(String title, final String key, TextView current, int inputType) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_privete_input);
        ((TextView) dialog.findViewById(R.id.dialog_input_title)).setText(title);
        final EditText input = (EditText) dialog.findViewById(R.id.dialog_input_edt);
        // Prefills the dialog with the value shown now, so confirming without edits resends it
        // unchanged.
        input.setText(current.getText());
        // inputType chooses the keyboard: numbers for height and weight, a date layout for
        // birthday, and text for the rest.
        input.setInputType(inputType);
        dialog.findViewById(R.id.dialog_input_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_input_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the value is saved; the trimmed text is sent
                // even when empty, with no check here.
                dialog.dismiss();
                save(key, input.getText().toString().trim());
            }
        });
        dialog.show();
    }

    private void sexDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_privete_sex);
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The value sent is the tapped view's own text, so both options must be TextViews
                // and their labels are exactly what the server receives.
                save("user_sex", ((TextView) v).getText().toString());
            }
        };
        dialog.findViewById(R.id.dialog_sex_male).setOnClickListener(pick);
        dialog.findViewById(R.id.dialog_sex_female).setOnClickListener(pick);
        dialog.show();
    }

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.relat_icon_setting:
                // Opens any app that returns an image; the chosen Uri comes back in
                // onActivityResult under REQUEST_PIC.
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PIC);
                break;
            case R.id.relat_name_setting:
                intent = new Intent(context, ChangeNameActivity.class);
                // ChangeNameActivity gets only the title extra; the current nickname is not passed
                // along.
                intent.putExtra("title", "昵称");
                startActivityForResult(intent, REQUEST_NAME);
                break;
            case R.id.relat_qianming_setting:
                intent = new Intent(context, ChangeNameActivity.class);
                intent.putExtra("title", "签名");
                startActivityForResult(intent, REQUEST_QIANMING);
                break;
            case R.id.relat_sex_setting:
                sexDialog();
                break;
            case R.id.relat_birthday_setting:
                // The title shows the expected format, but the typed text is sent as written, with
                // no date check.
                inputDialog("生日（如 1990-05-01）", "user_birthday", tvBirthday, InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
                break;
            case R.id.relat_job_setting:
                inputDialog("职业", "user_occupation", tvJob, InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.relat_home_setting:
                inputDialog("家乡", "user_hometown", tvOldhome, InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.relat_height_setting:
                inputDialog("身高（cm）", "user_height", tvHeight, InputType.TYPE_CLASS_NUMBER);
                break;
            case R.id.relat_weight_setting:
                inputDialog("体重（kg）", "user_weight", tvWeight, InputType.TYPE_CLASS_NUMBER);
                break;
            case R.id.relat_where_setting:
                inputDialog("所在地", "user_location", tvWhere, InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.relat_love_kouwei:
                inputDialog("喜爱的口味", "user_flavor", tvKouwei, InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without an Intent saves nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_NAME) {
            save("user_nick", data.getStringExtra("NAME"));
        } else if (requestCode == REQUEST_QIANMING) {
            save("user_signature", data.getStringExtra("QIANMING"));
        } else if (requestCode == REQUEST_PIC && data.getData() != null) {
            // 头像：选中的图片以 base64 提交
            Bitmap bitmap = null;
            // Any failure while opening or decoding is caught and leaves bitmap null; decodeStream
            // also returns null for data it cannot decode.
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both failure paths end here with a toast and no save, so saving stays false.
            if (bitmap == null) {
                showToast("图片读取失败");
            } else {
                save("user_pic", StringUtils.bitmaptoString(bitmap));
            }
        }
    }
}
