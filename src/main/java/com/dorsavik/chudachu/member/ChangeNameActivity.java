/*
 * Lets the user edit either a nickname or a signature and returns the trimmed text to the calling
 * screen. The "title" intent extra chooses the mode: initView sets the header, the hint, the
 * length filter and `state` from it. `onViewClicked` then checks the input against the rules for
 * that `state` before finishing with a result. The nickname comes back under "NAME" and the
 * signature under "QIANMING".
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;

/**
 * 修改昵称和签名类
 */
public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.sne_content)
    EditText sneContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.setting_back)
    ImageView settingBack;

    /**
     * An int field starts at 0, so a title that is neither "昵称" nor "签名" still gets the nickname
     * check on save. In that case no hint and no length filter are set.
     */
    private int state;//0是昵称，1是签名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        // Binding has to run after setContentView, because the views are looked up in the inflated
        // layout. initView runs after binding because it writes to tvCenter and sneContent.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvCenter.setText(getIntent().getStringExtra("title"));
        tvRight.setText("保存");

        // Calling equals on the literal means a missing "title" extra gives false here rather than
        // an exception.
        if ("昵称".equals(getIntent().getStringExtra("title"))) {

            state = 0;


            sneContent.setHint("用户昵称可以是字母、数字、汉字只能设置2-16位字符。");
            // The filter caps typing at 16 characters. The 2-character minimum is only checked
            // when the user taps save.
            sneContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});


        } else if ("签名".equals(getIntent().getStringExtra("title"))) {

            state = 1;
            sneContent.setHint("请输入您的个性签名");
            sneContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        }
    }


    @OnClick({R.id.iv_Back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();

                break;
            case R.id.tv_Right:

                if (state == 0) {

                    // The check counts characters after trimming. For example, " a " trims to "a"
                    // (length 1) and shows the toast, while " ab " is returned as "ab".
                    if (!TextUtils.isEmpty(sneContent.getText().toString().trim()) && sneContent.getText().toString().trim().length() >= 2) {


                        Intent intent = new Intent();
                        intent.putExtra("NAME", sneContent.getText().toString().trim());
                        // -1 is the value of Activity.RESULT_OK, which the caller checks before
                        // reading the "NAME" extra.
                        setResult(-1, intent);
                        finish();

                    } else {

                        showToast("昵称不能为小于两位字符");
                    }

                } else if (state == 1) {

                    // Emptiness is tested on the trimmed text, so a signature of only spaces is
                    // rejected.
                    if (TextUtils.isEmpty(sneContent.getText().toString().trim())) {
                        showToast("签名不能为空");

                    } else {
                        Intent intent = new Intent();
                        // A signature is saved under its own key with the same -1 result code, so
                        // the caller can tell the two modes apart by the extra name.
                        intent.putExtra("QIANMING", sneContent.getText().toString().trim());
                        setResult(-1, intent);
                        finish();

                    }
                }


                break;
        }
    }


}
