/*
 * Screen for posting a comment: it sets the title and the right-hand action label, and routes taps
 * on the back icon and that label to onViewClicked.
 */
package com.dorsavik.chudachu.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;

/**
 * 描述：发表评论
 */
public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        // The bound views must exist before initView writes their text, so ButterKnife.bind has to
        // come first.
        initView();

    }

    private void initView() {

        tvCenter.setText("发表评论");
        tvRight.setText("发布");
    }

    @OnClick({R.id.iv_Back, R.id.tv_Right})
    public void onViewClicked(View view) {
        // The back icon closes the screen without setting a result.
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.tv_Right:
                break;
        }
    }
}
