/*
 * Screen for writing an answer and posting it. initView reads TYPE, id, answer_id and a hint text
 * from the intent. The release button sends the trimmed text with request code 1042, adding
 * answer_id unless TYPE is 1. mHandler shows the server's message and closes the screen.
 */
package com.dorsavik.chudachu.discovery;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_question_answer)
public class QuestionAnswerActivity extends BaseActivity {

    /**
     * Finishes after any 1042 reply, whatever its code, so a rejected answer also closes the
     * editor after showing the message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1042:
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        showToast(baseBean2.getMessage());
                        finish();
                    }
                    break;

            }
        }
    };
    @BindView(R.id.pro_details_back)
    TextView proDetailsBack;
    @BindView(R.id.pro_details_cook_name)
    TextView proDetailsCookName;
    @BindView(R.id.pro_details_release)
    TextView proDetailsRelease;
    @BindView(R.id.quesation_details_edt)
    EditText quesationDetailsEdt;
    private int type;
    private int id;
    private int answer_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Defaults to -1, so only launches that pass TYPE 1, like the write-answer button on the
        // question screen, leave out answer_id.
        type = getIntent().getIntExtra("TYPE", -1);
        id = getIntent().getIntExtra("id", -1);
        answer_id = getIntent().getIntExtra("answer_id", -1);
        String content = getIntent().getStringExtra("content");
        // Wraps the passed content in '#' marks: a title "Soup" gives the hint "#Soup#", and a
        // missing extra gives "#null#".
        quesationDetailsEdt.setHint("#" + content + "#");
        quesationDetailsEdt.setHintTextColor(getResources().getColor(R.color.text_999999));

    }

    @OnClick({R.id.pro_details_back, R.id.pro_details_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pro_details_back:
                finish();
                break;
            case R.id.pro_details_release:
                String trim = quesationDetailsEdt.getText().toString().trim();
                // Blank or whitespace-only input sends nothing and gives the user no feedback.
                if (!TextUtils.isEmpty(trim)) {
                    //上传回答
                    RequestParam params = new RequestParam();
                    params.putParam("id", id);
                    if (type != 1) {
                        params.putParam("answer_id", answer_id);
                    }

                    params.putParam("content", trim);
                    GetJsonUtils.getJsonString(context, 1042, params.getParamsEncrypt(), mHandler);
                }

                break;
        }
    }
}
