package com.dorsavik.chudachu.videoplay.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.videoplay.bean.IVideoInfo;
import com.dorsavik.chudachu.videoplay.listener.OnVideoControlListener;

/**
 * Video player view. No video is decoded here: it shows the cover and title and keeps the play
 * state (idle, playing, paused, error), shown in its state line. The play button asks the
 * OnVideoControlListener to start (onStartPlay; the screen then calls startPlay()) or pauses a
 * playing video; the full-screen button reports onFullScreen; in the error state the button
 * reports onRetry with the position (always 0 here).
 */
public class JsPlayer extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_ERROR = 3;

    private ImageView cover;
    private TextView title;
    private TextView stateText;
    private TextView play;
    private IVideoInfo videoInfo;
    private OnVideoControlListener onVideoControlListener;
    private int state = STATE_IDLE;

    public JsPlayer(Context context) {
        super(context);
        init(context);
    }

    public JsPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JsPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_js_player, this);
        cover = (ImageView) findViewById(R.id.js_player_cover);
        title = (TextView) findViewById(R.id.js_player_title);
        stateText = (TextView) findViewById(R.id.js_player_state);
        play = (TextView) findViewById(R.id.js_player_play);
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_PLAYING) {
                    setState(STATE_PAUSED);
                } else if (state == STATE_ERROR && onVideoControlListener != null) {
                    onVideoControlListener.onRetry(0);
                } else if (onVideoControlListener != null) {
                    onVideoControlListener.onStartPlay();
                } else {
                    startPlay();
                }
            }
        });
        findViewById(R.id.js_player_full).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoControlListener != null) {
                    onVideoControlListener.onFullScreen();
                }
            }
        });
        setState(STATE_IDLE);
    }

    public void setPath(IVideoInfo info) {
        videoInfo = info;
        title.setText(info != null ? info.getVideoTitle() : "");
        setState(STATE_IDLE);
    }

    /**
     * Picture shown in place of the video.
     */
    public void setCover(String url) {
        MyBitmapUtils.display(cover, url);
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        onVideoControlListener = listener;
    }

    /**
     * Plays the video set by setPath; without a path the player goes to the error state.
     */
    public void startPlay() {
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getVideoPath())) {
            setState(STATE_ERROR);
        } else {
            setState(STATE_PLAYING);
        }
    }

    public void onStop() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    public void onDestroy() {
        setState(STATE_IDLE);
        onVideoControlListener = null;
    }

    private void setState(int newState) {
        state = newState;
        switch (newState) {
            case STATE_PLAYING:
                stateText.setText("播放中");
                play.setText("暂停");
                break;
            case STATE_PAUSED:
                stateText.setText("已暂停");
                play.setText("播放");
                break;
            case STATE_ERROR:
                stateText.setText("视频无法播放");
                play.setText("重试");
                break;
            default:
                stateText.setText("");
                play.setText("播放");
                break;
        }
    }
}
