// Replacement for Fresco's pipeline controller (the real library needs native image-pipeline
// code): what a SimpleDraweeView shows, loaded there through Glide.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

public class PipelineDraweeController implements DraweeController {
    private final Uri uri;
    private final boolean autoPlayAnimations;

    PipelineDraweeController(Uri uri, boolean autoPlayAnimations) {
        this.uri = uri;
        this.autoPlayAnimations = autoPlayAnimations;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isAutoPlayAnimations() {
        return autoPlayAnimations;
    }
}
