/*
 * Shows a full-screen splash with a remotely loaded image and a countdown label, then opens
 * TabActivity. onCreate starts a one-second Timer that counts the label down on the UI thread. It
 * also posts a three-second Handler callback that launches TabActivity with index -1 and then
 * finishes this activity. Tapping the label does the same launch at once and removes the pending
 * callback. onDestroy removes the callback and cancels the Timer, so neither runs after the
 * activity is gone, and tapping the image only shows a toast.
 */
package com.dorsavik.chudachu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsavik.chudachu.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.my_image_view)
    SimpleDraweeView myImageView;
    private TextView tv;
    private int recLen = 3;
    private Runnable runnable;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        initView();
        // The first tick comes after one second and the rest follow every second; with recLen
        // starting at 3 the label reads 2, 1, 0 on the first three ticks.
        timer.schedule(task, 1000, 1000);       // 每秒倒计时
        handler = new Handler();

        // The runnable is kept in a field so that both onDestroy and the skip tap can cancel it.
        handler.postDelayed(runnable = new Runnable() {//3秒自跳
            @Override
            public void run() {
                Intent intent = new Intent(WelcomeActivity.this, TabActivity.class);
                intent.putExtra("index", -1);
                startActivity(intent);
                finish();
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        // Without these two calls a destroyed activity could still start TabActivity or write to
        // its label.
        handler.removeCallbacks(runnable);
        timer.cancel();
        super.onDestroy();
    }

    private void initView() {
        tv = (TextView) findViewById(R.id.tv);
        Uri uri = Uri.parse("http://www.33lc.com/article/UploadPic/2012-7/201272510182494484.jpg");
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)//设置uri
                .setAutoPlayAnimations(true)//自动播放gif动画
                .build();
        myImageView.setController(draweeController);
    }

    @Override
    @OnClick({R.id.tv, R.id.my_image_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv://跳到主页
                Intent intent = new Intent(WelcomeActivity.this, TabActivity.class);
                intent.putExtra("index", -1);
                startActivity(intent);
                finish();
                // Removing the callback stops the delayed runnable from starting a second
                // TabActivity after this skip.
                if(runnable != null){
                    handler.removeCallbacks(runnable);
                }
                break;
            case R.id.my_image_view: //点击广告
                showToast("我点击了广告");
                break;
        }
    }

    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // A TimerTask runs on the Timer's background thread, so the label change is posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recLen--;
                    tv.setText(recLen + "  跳过");
                    // This is reached on the fourth tick, when recLen becomes -1; it stops further
                    // ticks and hides the label.
                    if (recLen < 0) {
                        timer.cancel();
                        tv.setVisibility(View.GONE);
                    }
                }
            });
        }
    };
}
