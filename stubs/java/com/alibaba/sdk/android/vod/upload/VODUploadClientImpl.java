// Stand-in for the Aliyun VOD upload SDK (com.aliyun.video.android:upload, not served): the real
// client sends queued videos to Aliyun cloud storage, which can't be had; this one sends each file
// to the upload address that the app's server gave (2042: the replacement server keeps the video
// and serves it under the recipe's video_url). start() goes through the SDK's steps, callbacks on
// the main thread: onUploadStarted for each queued file (where the caller supplies its upload auth
// and address), the file is PUT there (with ?UploadAuth=) off the main thread, then
// onUploadProgress and onUploadSucceed, or onUploadFailed.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
                for (final UploadFileInfo info : new ArrayList<>(files)) {
                    callback.onUploadStarted(info);
                    files.remove(info);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            upload(info);
                        }
                    }).start();
                }
            }
        });
    }

    /** Sends the file to its upload address; reports the result on the main thread. */
    private void upload(final UploadFileInfo info) {
        final File file = new File(info.getFilePath());
        String[] failure;
        if (!file.isFile()) {
            failure = new String[]{"FileNotExist", "file not found: " + info.getFilePath()};
        } else {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(info.getUploadAddress() + "?UploadAuth="
                        + URLEncoder.encode(String.valueOf(info.getUploadAuth()), "UTF-8")).openConnection();
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(file.length());
                try (OutputStream out = c.getOutputStream()) {
                    Files.copy(file.toPath(), out);
                }
                String reply;
                try (InputStream in = c.getInputStream()) {
                    reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                JSONObject o = new JSONObject(reply);
                failure = o.getInt("code") == 200 ? null : new String[]{"UploadRefused", o.optString("message")};
            } catch (Exception e) {
                failure = new String[]{"UploadFailed", String.valueOf(e)};
            }
        }
        final String[] f = failure;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (f == null) {
                    callback.onUploadProgress(info, file.length(), file.length());
                    callback.onUploadSucceed(info);
                } else {
                    callback.onUploadFailed(info, f[0], f[1]);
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
