// Stand-in for CameraLibrary's JCameraView (cjt.library.wheel:camera, not served): a camera preview
// and recorder on a device. Here a plain, empty view: the app only binds it (VideoCameraActivity's
// binding), and this host has no camera.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCameraView extends FrameLayout {

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
