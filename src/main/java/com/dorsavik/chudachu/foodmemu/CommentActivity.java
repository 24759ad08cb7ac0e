/*
 * Collects a star rating and a trimmed comment text, posts them as a JSON request with code 1015,
 * and closes the screen when the reply carries code 200. initView reads the target ids from the
 * Intent and attaches listeners that keep count and content current. onViewClicked checks both
 * fields and builds the request, and mHandler parses the BaseBean2 reply. The click handler reads
 * only those two fields, so the rating bar and text listeners must have fired before publish is
 * pressed.
 */
package com.dorsavik.chudachu.foodmemu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_comment)
public class CommentActivity extends BaseActivity {


    @BindView(R.id.comment_cancel_tv)
    TextView commentCancelTv;
    @BindView(R.id.comment_fabu_tv)
    TextView commentFabuTv;
    @BindView(R.id.comment_ratingbar)
    RatingBar commentRatingbar;
    @BindView(R.id.uploading_edit_story)
    EditText uploadingEditStory;
    private int details_id;
    private String cook_username;
    private int count;
    private int type;
    private String content;
    private int gourmet_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        cook_username = getIntent().getStringExtra("cook_username");
        // Missing extras default to -1. A type of -1 falls into the else branch on publish, so the
        // request then uses details_id with type 1.
        details_id = getIntent().getIntExtra("details_id", -1);
        type = getIntent().getIntExtra("TYPE", -1);
        gourmet_id = getIntent().getIntExtra("gourmet_id", -1);
        commentRatingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast truncates, so a 3.5-star rating is sent as 3, and a 0.5 rating becomes
                // 0, which the publish check treats as no rating.
                count = (int) RatingCount;
            }
        });
        uploadingEditStory.setHint("评论" + cook_username);
        uploadingEditStory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int after) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int after) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // content is refreshed only here. Text made only of spaces trims to an empty
                // string, which the publish check rejects.
                content = uploadingEditStory.getText().toString().trim();


            }
        });
    }

    @OnClick({R.id.comment_cancel_tv, R.id.comment_fabu_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_cancel_tv:
                finish();
                break;
            case R.id.comment_fabu_tv:
                // count stays 0 until the rating bar reports a value of at least 1, so publishing
                // without touching it shows a toast and sends nothing.
                if (count == 0) {
                    showToast("请选择推荐指数");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    showToast("请先评论");
                    return;
                }
                NewLoadingDialog.startProgressDialog(context);
                JSONObject jsonObject = new JSONObject();
                try {
                    // Type 2 targets gourmet_id. Any other value, including the -1 default,
                    // targets details_id and sends type 1.
                    if (type == 2) {
                        jsonObject.put("cook_id", gourmet_id);
                        jsonObject.put("type", 2);

                    } else {
                        jsonObject.put("cook_id", details_id);

                        jsonObject.put("type", 1);
                    }
                    jsonObject.put("work", content);

                    jsonObject.put("re_id", 0);
                    jsonObject.put("Our_Ratings", count);
                    // 1015 is the code the handler below switches on, so the reply to this request
                    // is handled in its case 1015.
                    GetJsonUtils.getJsonString(context, 1015, jsonObject.toString(), mHandler);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                break;
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1015:
                    if (msg.obj.toString() != null) {
                        // The dialog is stopped before parsing. On any code other than 200 the
                        // server message is still shown, and the screen stays open so the user can
                        // try again.
                        NewLoadingDialog.stopProgressDialog();
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        showToast(baseBean2.getMessage());
                        if (baseBean2.getCode() == 200) {
                            finish();
                        }


                    }
                    break;
            }
        }
    };
}
