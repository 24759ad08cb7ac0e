/*
 * Hosts a JCameraView declared in the activity_video_camera layout. onCreate runs the base setup
 * first, then binds the view field with ButterKnife; nothing else here configures or drives the
 * camera.
 */
package com.dorsavik.chudachu.video.activity;

import android.os.Bundle;

import com.cjt2325.cameralibrary.JCameraView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;

import org.xutils.view.annotation.ContentView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Full-screen camera view for recording a recipe video.
 */
@ContentView(R.layout.activity_video_camera)
public class VideoCameraActivity extends BaseActivity {

    @BindView(R.id.jcameraview)
    JCameraView mJCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
