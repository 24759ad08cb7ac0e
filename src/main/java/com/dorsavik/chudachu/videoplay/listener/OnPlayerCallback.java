/*
 * Callbacks a player reports through: MediaPlayer completion, errors, preparation, video size and
 * buffering percent, plus its own state and loading changes.
 */
package com.dorsavik.chudachu.videoplay.listener;

import android.media.MediaPlayer;

/**
 * 播放器回调
 * ProjectName:chudachu
 * Package:com.dorsavik.chudachu.videoplay.listener
 */

public interface OnPlayerCallback {
    void onCompletion(MediaPlayer mp);

    void onError(MediaPlayer mp, int what, int extra);

    void onPrepared(MediaPlayer mp);

    void onVideoSizeChanged(MediaPlayer mp, int width, int height);

    void onStateChanged(int state);

    void onLoadingChanged(boolean isLoading);

    void onBufferingUpdate(MediaPlayer mp, int percent);
}
