/*
 * Holds a video list response: a code, a message and a data list. Each entry carries a cook name,
 * a cook_logo image URL and a video URL, which the pager adapter uses as a page's title, cover and
 * video path. Only getters exist here, so no method in this file fills the fields.
 */
package com.dorsavik.chudachu.video.model;

import java.util.List;

public class VideoListBean {
    int code;
    String message;
    List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        String cook_name;
        String cook_logo;
        String video_url;

        public String getCook_name() {
            return cook_name;
        }

        public String getCook_logo() {
            return cook_logo;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
