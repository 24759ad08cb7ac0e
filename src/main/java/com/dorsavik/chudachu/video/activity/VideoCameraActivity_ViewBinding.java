/*
 * ButterKnife binding for VideoCameraActivity. The constructor finds the view with id jcameraview
 * in source and assigns it to the target's mJCameraView, and it fails if that view is missing or
 * of another type. unbind nulls both that field and the stored target.
 */
package com.dorsavik.chudachu.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.dorsavik.chudachu.R;

/**
 * 视频摄像机活动视图结合类
 * ProjectName:chudachu
 * Package:com.dorsavik.chudachu.video.activity
 */

public class VideoCameraActivity_ViewBinding<T extends VideoCameraActivity> implements Unbinder {
    protected T target;

    @UiThread
    public VideoCameraActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mJCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'mJCameraView'", JCameraView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once target is cleared, a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mJCameraView = null;

        this.target = null;
    }
}
