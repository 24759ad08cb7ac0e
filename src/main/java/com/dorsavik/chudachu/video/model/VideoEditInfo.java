/*
 * Serializable holder pairing a path with a long time; toString quotes both values, e.g.
 * VideoEditInfo{path='a.mp4', time='1500'}.
 */
package com.dorsavik.chudachu.video.model;

import java.io.Serializable;

/**
 * ProjectName:chudachu
 * Package:com.dorsavik.chudachu.video.model
 */

public class VideoEditInfo implements Serializable {
    public String path;

    public long time;

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
