/*
 * Reads the push setting into a switch when the screen opens and writes each change back to SPM at
 * once. Turning the switch on only saves true; no alias is set in this class.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.utils.SPM;

import cn.jpush.android.api.JPushInterface;

/**
 * 消息设置：是否接收推送，存于 SPM "push"。关闭时清空推送别名（同退出登录）；“我的”页每次读取资料时
 * 仍会设置别名。
 */
public class MessageSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        ((TextView) findViewById(R.id.tv_Center)).setText("消息设置");
        findViewById(R.id.iv_Back).setOnClickListener(this);
        SwitchButton switchPush = (SwitchButton) findViewById(R.id.switch_push);
        // A missing push key reads as true, so push counts as on until the user turns it off.
        switchPush.setChecked(SPM.getInstance().getBoolean("push", true));
        switchPush.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Saved on every toggle, both on and off.
                SPM.getInstance().put("push", isChecked).commit();
                if (!isChecked) {
                    // Passes an empty alias with null tags, using the application context rather
                    // than this activity.
                    JPushInterface.setAliasAndTags(app.getContext(), "", null, null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_Back) {
            finish();
        }
    }
}
