/*
 * Form for publishing a question: the user enters a title and description, picks a reward from a
 * picker and may toggle anonymity, and the release button sends these as request 1046. The picked
 * reward and the anonymity choice live in a TextView and in the is_anonymous field until release
 * reads them. mHandler closes the screen once the server reports code 200.
 */
package com.dorsavik.chudachu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_ask_questions)
public class AskQuestionsActivity extends BaseActivity{

    @BindView(R.id.ask_questions_back)
    TextView askQuestionsBack;
    @BindView(R.id.pro_details_cook_name)
    TextView proDetailsCookName;
    @BindView(R.id.ask_questions_release)
    TextView askQuestionsRelease;
    @BindView(R.id.ask_questions_title)
    EditText askQuestionsTitle;
    @BindView(R.id.ask_questions_content)
    EditText askQuestionsContent;
    @BindView(R.id.ask_questions_choice_intergral)
    LinearLayout askQuestionsChoiceIntergral;
    @BindView(R.id.ask_questions_isnmity)
    LinearLayout askQuestionsIsnmity;
    @BindView(R.id.ask_questions_choice_intergral_text)
    TextView askQuestionsChoiceIntergralText;
    @BindView(R.id.ask_questions_isnmity_img)
    ImageView askQuestionsIsnmityImg;
    /**
     * Toggle state of the anonymity switch; starting false matches the initial is_anonymous value
     * of 1.
     */
    boolean isnim;
    int is_anonymous = 1;//0是匿名 1是不匿名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1046:
                    if (msg.obj.toString() != null) {//发布提问的结果
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        // Any other code leaves the screen open with no message, so the user can
                        // press release again.
                        if(baseBean2.getCode()==200){
                            showToast("发布成功");
                            finish();
                        }

                    }
                    break;
            }
        }
    };

    @OnClick({R.id.ask_questions_back, R.id.ask_questions_release, R.id.ask_questions_choice_intergral, R.id.ask_questions_isnmity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ask_questions_back://退出
                finish();
                break;
            case R.id.ask_questions_release://发布
                // Both fields are trimmed first, so input made only of spaces counts as empty and
                // gets the incomplete-content toast.
                String title = askQuestionsTitle.getText().toString().trim();
                String content = askQuestionsContent.getText().toString().trim();
                if(!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title)){
                    // A reward shown as "0" means none has been picked yet. Every picker option is
                    // a positive multiple of five, so once one is chosen this check passes.
                    if(askQuestionsChoiceIntergralText.getText().toString().equals("0")){
                        showToast("请选择悬赏积分");
                        return;
                    }
                    RequestParam param = new RequestParam();
                    param.putParam("title",title);
                    param.putParam("is_anonymous",is_anonymous);
                    param.putParam("description",content);
                    // The reward is sent as the label's text, for example "15" after picking the
                    // third option.
                    param.putParam("reward_points",askQuestionsChoiceIntergralText.getText().toString());
                    // Parameters go out through getParamsEncrypt, and the code 1046 routes the
                    // reply to the matching case in mHandler.
                    GetJsonUtils.getJsonString(context, 1046,param.getParamsEncrypt(), mHandler);
                }else{
                    showToast("内容不全");
                }


                break;
            case R.id.ask_questions_choice_intergral://选择悬赏积分
                selectIntergral();
                break;
            case R.id.ask_questions_isnmity://匿名
                // Each tap flips the flag and keeps the icon and is_anonymous in step with it.
                isnim = !isnim;
                if (isnim) {
                    askQuestionsIsnmityImg.setImageResource(R.mipmap.selected_classroom_img);
                    is_anonymous = 0;//0是匿名
                } else {
                    askQuestionsIsnmityImg.setImageResource(R.mipmap.unselected_classroom_img);
                    is_anonymous = 1;//1是不匿名
                }
                break;
        }
    }

    //选择悬赏积分
    private void selectIntergral() {
        // Options run from 5 to 50 in steps of 5, ten entries in all.
        List<String> data = new ArrayList<>();
        data.add("5");
        data.add("10");
        data.add("15");
        data.add("20");
        data.add("25");
        data.add("30");
        data.add("35");
        data.add("40");
        data.add("45");
        data.add("50");

        SinglePicker<String> picker = new SinglePicker<>(this, data);
        picker.setCanceledOnTouchOutside(true);
        // Index 0 preselects "5". The label only changes when an item is picked, so dismissing the
        // picker by touching outside keeps the previous value.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
               askQuestionsChoiceIntergralText.setText(item);
            }
        });
        picker.show();
    }

}
