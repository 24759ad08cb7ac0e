/*
 * Shows a screen titled from the launching intent's "name" extra, with a JsPlayer given a fixed
 * video path. onCreate binds the views before initView, which reads tvCenter and player. The
 * player's callbacks close the screen on back and start playback on request, and the activity
 * forwards its stop and destroy events to the player.
 */
package com.dorsavik.chudachu.foodmemu;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.foodmemu.bean.VideoInfo;
import com.dorsavik.chudachu.videoplay.listener.OnVideoControlListener;
import com.dorsavik.chudachu.videoplay.video.JsPlayer;

public class MedioDetailActivity extends BaseActivity {
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.player)
    JsPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medio_detail);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String name = getIntent().getStringExtra("name");
        // A missing extra gives null here, which is passed on to setText unchanged.
        tvCenter.setText(name);
        player.setPath(new VideoInfo("", "http://player.alicdn.com/video/aliyunmedia.mp4"));
        // The player's own back control closes the screen the same way the back image does, and a
        // start request from its controls begins playback.
        player.setOnVideoControlListener(new OnVideoControlListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onFullScreen() {

            }

            @Override
            public void onRetry(int errorStatus) {

            }

            @Override
            public void onStartPlay() {
                player.startPlay();
            }
        });
    }

    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Forwarded after super so the player halts when the screen is no longer visible.
        player.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.onDestroy();
    }
}
