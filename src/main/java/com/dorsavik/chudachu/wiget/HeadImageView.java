/*
 * Builds a circular clip path on every draw from the view's current size, then lets ImageView draw
 * its image unchanged inside it, so a resize needs no extra handling.
 */
package com.dorsavik.chudachu.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round avatar: an ImageView whose drawing is clipped to the largest circle that fits its bounds.
 */
public class HeadImageView extends ImageView {
    private final Path clip = new Path();

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving and restoring the canvas around the clip keeps the circle from limiting whatever
        // is drawn after this view. A 200 by 100 view clips to a circle at (100, 50) with radius
        // 50.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
