/*
 * Actions a video control UI reports: retry at a given position, start playing, full screen and
 * back.
 */
package com.dorsavik.chudachu.videoplay.listener;

/**
 * 视频控制监听
 * ProjectName:chudachu
 * Package:com.dorsavik.chudachu.videoplay.listener
 */

public interface OnVideoControlListener {
    void onRetry(int currentPosition);

    void onStartPlay();

    void onFullScreen();

    void onBack();
}
