// Stand-in for the Aliyun VOD upload SDK (com.aliyun.video.android:upload, not served): the upload
// events (see VODUploadClientImpl).
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public interface VODUploadCallback {

    void onUploadSucceed(UploadFileInfo info);

    void onUploadFailed(UploadFileInfo info, String code, String message);

    void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize);

    void onUploadTokenExpired();

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();

    void onUploadStarted(UploadFileInfo uploadFileInfo);
}
