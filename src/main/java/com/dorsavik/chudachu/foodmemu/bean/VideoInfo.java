/*
 * Fulfils IVideoInfo by handing back the title and path given to the constructor, unchanged;
 * nothing is checked, so null arguments come back as null.
 */
package com.dorsavik.chudachu.foodmemu.bean;

import com.dorsavik.chudachu.videoplay.bean.IVideoInfo;

public class VideoInfo implements IVideoInfo {
    String title;
    String path;

    public VideoInfo(String title, String path) {
        this.title = title;
        this.path = path;
    }

    @Override
    public String getVideoTitle() {
        return title;
    }

    @Override
    public String getVideoPath() {
        return path;
    }
}
