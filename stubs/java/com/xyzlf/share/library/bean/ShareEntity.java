// Stand-in for the share library (com.xyzlf.share:sharesdk, not served): what to share (see
// util.ShareUtil).
package com.xyzlf.share.library.bean;

public class ShareEntity {
    private String title;
    private String content;
    private String url;
    private String imgUrl;

    public ShareEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
