/*
 * Shows a static about screen: it inflates the layout, binds its views, sets the header to "About
 * us" and fills the version line with the name read through VersionUtil. Tapping the back icon
 * closes the activity.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.utils.VersionUtil;

public class AboutOurActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_our);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // layout inflated just above.
        ButterKnife.bind(this);
        tvCenter.setText("关于我们");
        tvVersion.setText("版本号：" + VersionUtil.getVersionName(context));

    }

    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
