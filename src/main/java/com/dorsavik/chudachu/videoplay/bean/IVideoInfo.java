/*
 * Serializable contract for a video item exposing its title and playback path.
 */
package com.dorsavik.chudachu.videoplay.bean;

import java.io.Serializable;

/**
 * ProjectName:chudachu
 * Package:com.dorsavik.chudachu.videoplay.bean
 */

public interface IVideoInfo extends Serializable {
    String getVideoTitle();

    String getVideoPath();
}
