// Replacement for Fresco's controller builder (the real library needs native image-pipeline code):
// collects the picture's URI and whether animations play, for SimpleDraweeView.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

public class PipelineDraweeControllerBuilder {
    private Uri uri;
    private boolean autoPlayAnimations;

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlayAnimations) {
        this.autoPlayAnimations = autoPlayAnimations;
        return this;
    }

    public DraweeController build() {
        return new PipelineDraweeController(uri, autoPlayAnimations);
    }
}
