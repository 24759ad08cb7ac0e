/*
 * Draws three dots whose radii pulse in a staggered wave. startAnim builds a repeating
 * ValueAnimator whose update listener stores the 0..1 progress in fraction and calls invalidate,
 * and onDraw turns that one value into a size for each dot. Nothing moves until startAnim is
 * called, and detaching the view cancels the animator so it stops invalidating a view that is off
 * screen.
 */
package com.dorsavik.chudachu.wiget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator: three dots in a row that grow and shrink one after another while the
 * animation runs.
 */
public class CircularZoomLoadingAnim extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public CircularZoomLoadingAnim(Context context) {
        super(context);
        init();
    }

    public CircularZoomLoadingAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularZoomLoadingAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(0xFFFF5A5F);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Any running animator is cancelled first, so calling startAnim twice still leaves just one
     * animator driving fraction.
     */
    public void startAnim() {
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 1f);
        // One 1200 ms cycle takes fraction from 0 to 1, so each dot swells and shrinks once every
        // 1.2 seconds.
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 3f;
        // Each dot owns a third of the width, and its largest radius is 80% of half the smaller of
        // that slot and the height. For example, 300 by 60 gives step 100 and maxRadius 60 / 2 *
        // 0.8 = 24.
        float maxRadius = Math.min(step, getHeight()) / 2f * 0.8f;
        for (int i = 0; i < 3; i++) {
            // Each dot's phase lags the previous one by a third of the cycle.
            float phase = (fraction + 1f - i / 3f) % 1f;
            // Adding 1 before % keeps phase non-negative, because Java's % takes the sign of its
            // left side. The scale runs from 0.3 to 1.0. At fraction 0.5, dot 0 has phase 0.5 and
            // scale 1.0, while dots 1 and 2 have phases 0.167 and 0.833, |sin| 0.5 and scale 0.65.
            float scale = 0.3f + 0.7f * (float) Math.abs(Math.sin(Math.PI * phase));
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, maxRadius * scale, paint);
        }
    }
}
