// Replacement for Fresco's SimpleDraweeView (the real library needs native image-pipeline code):
// an ImageView that loads the controller's URI through Glide, animated GIFs playing when the
// controller asks for auto-play and showing their first frame otherwise.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(DraweeController controller) {
        PipelineDraweeController c = (PipelineDraweeController) controller;
        if (c.isAutoPlayAnimations()) {
            Glide.with(getContext()).load(c.getUri()).into(this);
        } else {
            Glide.with(getContext()).asBitmap().load(c.getUri()).into(this);
        }
    }
}
