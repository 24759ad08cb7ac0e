/*
 * Collects feedback text and an optional contact, sends both in one encrypted request, and closes
 * once the reply reports success. Clicking submit checks the text, builds a RequestParam and hands
 * it to GetJsonUtils with code 1061 and mHandler. mHandler reacts only to a Message whose what is
 * that same code.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;

/**
 * 意见反馈：内容必填，联系方式选填，提交 1061。
 */
public class IdeaSubmitAcitvity extends BaseActivity {

    private EditText edtIdea;
    private EditText edtContact;

    /**
     * This Handler is created on the activity's main thread, so handleMessage runs there and can
     * show toasts and call finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1061:
                    BaseBean2 bean = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                    // The server message is shown for every reply. Only code 200 also closes the
                    // screen, so a failed submit leaves the typed text in place for another try.
                    showToast(bean.getMessage());
                    if (bean.getCode() == 200) {
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea_submit);
        ((TextView) findViewById(R.id.tv_Center)).setText("意见反馈");
        edtIdea = (EditText) findViewById(R.id.edt_idea);
        edtContact = (EditText) findViewById(R.id.edt_contact);
        findViewById(R.id.iv_Back).setOnClickListener(this);
        findViewById(R.id.btn_idea_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.btn_idea_submit:
                String content = edtIdea.getText().toString().trim();
                // trim runs first, so input of only spaces counts as empty and sends nothing.
                if (content.isEmpty()) {
                    showToast("请输入您的意见或建议");
                    return;
                }
                RequestParam param = new RequestParam();
                param.putParam("content", content);
                // Contact is optional: an empty field is sent as an empty string rather than left
                // out.
                param.putParam("contact", edtContact.getText().toString().trim());
                GetJsonUtils.getJsonString(context, 1061, param.getParamsEncrypt(), mHandler);
                break;
        }
    }
}
