// Stand-in for the Aliyun VOD upload SDK (com.aliyun.video.android:upload, not served): the real
// client sends queued videos to Aliyun cloud storage, which this host does not have. start() goes
// through the SDK's steps on the main thread: onUploadStarted for each queued file (where the
// caller supplies its upload auth and address), then onUploadFailed, since no file can be stored.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private long partSize;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        info.setVodInfo(vodInfo);
        files.add(info);
    }

    @Override
    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : new ArrayList<>(files)) {
                    callback.onUploadStarted(info);
                    if (!new File(info.getFilePath()).isFile()) {
                        callback.onUploadFailed(info, "FileNotExist", "file not found: " + info.getFilePath());
                    } else {
                        callback.onUploadFailed(info, "NoStorage", "no VOD cloud storage on this host");
                    }
                    files.remove(info);
                }
            }
        });
    }

    @Override
    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuth(uploadAuth);
        info.setUploadAddress(uploadAddress);
    }
}
