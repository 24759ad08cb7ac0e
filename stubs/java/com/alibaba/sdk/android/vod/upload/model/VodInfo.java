// Stand-in for the Aliyun VOD upload SDK (com.aliyun.video.android:upload, not served): the video's
// title, description, category and tags sent with an upload (see VODUploadClientImpl).
package com.alibaba.sdk.android.vod.upload.model;

import java.util.List;

public class VodInfo {
    private String title;
    private String desc;
    private Integer cateId;
    private Boolean isProcess;
    private List<String> tags;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public void setIsProcess(Boolean isProcess) {
        this.isProcess = isProcess;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
