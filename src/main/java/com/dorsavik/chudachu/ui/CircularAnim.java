/*
 * Static entry points hand out one-shot builders, and go() runs the animation. Duration and cover
 * colour come from static fields that init() changes for every animation started after it.
 * VisibleBuilder grows or shrinks a circle centred on the view. FullActivityBuilder lays a
 * full-window cover on the decor view, grows a circle from the trigger view's centre until it
 * reaches the farthest corner, calls the listener, and removes the cover a second later. Both
 * builders end at once, without animating, when no reveal can run.
 */
package com.dorsavik.chudachu.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 圆形揭示动画：显示/隐藏一个 View，或从一个 View 铺满整个 Activity
 */
public class CircularAnim {

    /**
     * Durations in milliseconds, read when go() starts an animation, so init() does not change
     * animations that are already running.
     */
    private static long perfectMills = 618;
    private static long fullActivityPerfectMills = 618;
    /**
     * Drawable resource set on the full-window cover ImageView.
     */
    private static int colorRes = android.R.color.white;

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public static void init(long perfectMills, long fullActivityPerfectMills, int colorRes) {
        CircularAnim.perfectMills = perfectMills;
        CircularAnim.fullActivityPerfectMills = fullActivityPerfectMills;
        CircularAnim.colorRes = colorRes;
    }

    public static VisibleBuilder show(View view) {
        return new VisibleBuilder(view, true);
    }

    public static VisibleBuilder hide(View view) {
        return new VisibleBuilder(view, false);
    }

    public static FullActivityBuilder fullActivity(Activity activity, View triggerView) {
        return new FullActivityBuilder(activity, triggerView);
    }

    public static class VisibleBuilder {
        private final View view;
        private final boolean isShow;
        /**
         * Boxed, so that null means no radius was given and the default end radius applies.
         */
        private Float endRadius;

        VisibleBuilder(View view, boolean isShow) {
            this.view = view;
            this.isShow = isShow;
        }

        public VisibleBuilder endRadius(float endRadius) {
            this.endRadius = endRadius;
            return this;
        }

        public void go() {
            go(null);
        }

        public void go(final OnAnimationEndListener listener) {
            int w = view.getWidth(), h = view.getHeight();
            // Distance from the centre to a corner, which is the radius that covers the whole
            // view. Example: a 200x100 view gives hypot(100, 50), about 111.8.
            float full = (float) Math.hypot(w / 2.0, h / 2.0);
            // The reveal runs on the window's hardware renderer: without one, or in a window that
            // has not drawn a frame (as under the start command), it would never end.
            if (!view.isAttachedToWindow() || !view.isHardwareAccelerated() || view.getDrawingTime() == 0 || w == 0 || h == 0) {
                // Without animating, the view still gets the same final visibility, and the
                // listener is called synchronously.
                view.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
                if (listener != null) listener.onAnimationEnd();
                return;
            }
            // Show grows from 0 to full and hide shrinks from full to 0, unless endRadius
            // overrides the end value.
            float end = endRadius != null ? endRadius : (isShow ? full : 0);
            Animator anim = ViewAnimationUtils.createCircularReveal(view, w / 2, h / 2,
                    isShow ? 0 : full, end);
            // Made visible even for a hide so the shrinking circle can be seen. For a hide,
            // INVISIBLE is set only in onAnimationEnd, so the view keeps its space.
            view.setVisibility(View.VISIBLE);
            anim.setDuration(perfectMills);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!isShow) view.setVisibility(View.INVISIBLE);
                    if (listener != null) listener.onAnimationEnd();
                }
            });
            anim.start();
        }
    }

    public static class FullActivityBuilder {
        private final Activity activity;
        private final View triggerView;

        FullActivityBuilder(Activity activity, View triggerView) {
            this.activity = activity;
            this.triggerView = triggerView;
        }

        /**
         * The listener is called without a null check, so it must be non-null.
         */
        public void go(final OnAnimationEndListener listener) {
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            int[] loc = new int[2];
            // Window coordinates match the decor view's own coordinates, so cx and cy are the
            // trigger's centre within the cover.
            triggerView.getLocationInWindow(loc);
            int cx = loc[0] + triggerView.getWidth() / 2;
            int cy = loc[1] + triggerView.getHeight() / 2;
            final ImageView cover = new ImageView(activity);
            cover.setImageResource(colorRes);
            cover.setScaleType(ImageView.ScaleType.FIT_XY);
            decor.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            int w = decor.getWidth(), h = decor.getHeight();
            // Distance from the centre to the farthest corner of the window. Example: decor
            // 1080x1920 with the centre at (200, 300) gives hypot(880, 1620), about 1843.
            float radius = (float) Math.hypot(Math.max(cx, w - cx), Math.max(cy, h - cy));
            AnimatorListenerAdapter end = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd();
                    // The cover stays on top for one second after the listener has run, and is
                    // then removed from the decor.
                    decor.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            decor.removeView(cover);
                        }
                    }, 1000);
                }
            };
            // The cover has already been added, so the immediate end path still removes it after
            // the delay. The adapter never reads its Animator argument, so null is passed.
            if (w == 0 || h == 0 || !decor.isHardwareAccelerated() || decor.getDrawingTime() == 0) {
                end.onAnimationEnd(null);
                return;
            }
            // The circle starts at half the trigger's width, roughly the trigger's own size.
            Animator anim = ViewAnimationUtils.createCircularReveal(cover, cx, cy,
                    triggerView.getWidth() / 2f, radius);
            anim.setDuration(fullActivityPerfectMills);
            anim.addListener(end);
            anim.start();
        }
    }
}
