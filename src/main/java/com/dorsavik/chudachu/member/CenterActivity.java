/*
 * A profile hub screen whose fan and follow rows open FansActivity and MyAttentionActivity, while
 * back closes it. The layout is named by the ContentView annotation, and onCreate binds views
 * right after super.onCreate without calling setContentView. The layout must therefore already be
 * set by then, or the binding's required-view lookups fail.
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.wiget.HeadImageView;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_attention)
public class CenterActivity extends BaseActivity {

    @BindView(R.id.atten_back)
    ImageView attenBack;
    @BindView(R.id.pro_details_cook_name)
    ImageView proDetailsCookName;
    @BindView(R.id.atten_user_pic)
    HeadImageView attenUserPic;
    @BindView(R.id.ll_fensi)
    LinearLayout llFensi;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.ll_intergral)
    LinearLayout llIntergral;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
    }

    @OnClick({R.id.atten_back, R.id.ll_fensi, R.id.ll_guanzhu, R.id.ll_intergral})
    public void onViewClicked(View view) {
        // intent stays null for back and any other id, so only the two row taps start an activity;
        // a tap on ll_intergral reaches default and opens nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.atten_back:
                finish();
                break;
            case R.id.ll_fensi:
                intent = new Intent(context, FansActivity.class);//粉丝
                break;
            case R.id.ll_guanzhu:
                intent = new Intent(context, MyAttentionActivity.class);//关注
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
