/*
 * Shows a titled screen whose WebView loads the sign-up campaign page with an invite code added as
 * a query parameter, and closes when the back arrow is tapped. The code is read from either of two
 * intent extras, so callers using either key reach the same page.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;

/**
 * 注册成功后的邀请页：带着邀请码打开注册活动网页
 */
public class RegisSucceedWebActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regis_succeed_web);
        ButterKnife.bind(this);
        tvCenter.setText("注册成功");
        // BindPhoneActivity 传 "inviteCode"，BindWeCharActivity 传 "invite"
        String inviteCode = getIntent().getStringExtra("inviteCode");
        // If neither extra is set, inviteCode stays null and string concatenation appends the text
        // "null" to the query.
        if (inviteCode == null) {
            inviteCode = getIntent().getStringExtra("invite");
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://m.app.example/sign?code=" + inviteCode);
    }

    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
