/*
 * Takes over a leftward drag once no visible child can scroll further toward its end, then handles
 * the rest of the gesture itself by scrolling its own content by half the finger's travel.
 * onInterceptTouchEvent and onTouchEvent share downX, lastX and dragging. On release or cancel the
 * row snaps back to 0, and only a release, not a cancel, beyond triggerDistance calls the
 * listener.
 */
package com.dorsavik.chudachu.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Horizontal row around a horizontally scrolling list. Once the list is at its end, pulling
 * further left drags the row along; releasing after more than 60 dp calls the start listener
 * (e.g. "see more" opens the category), and the row springs back.
 */
public class DZStickyNavLayouts extends LinearLayout {
    private OnStartActivityListener onStartActivityListener;
    private final int touchSlop;
    /**
     * 60 dp converted to pixels; for example, density 3 gives 180.
     */
    private final int triggerDistance;
    private float downX;
    private float lastX;
    private boolean dragging;

    public DZStickyNavLayouts(Context context) {
        this(context, null);
    }

    public DZStickyNavLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnStartActivity(OnStartActivityListener listener) {
        this.onStartActivityListener = listener;
    }

    /**
     * Direction 1 asks whether content is left to the right. The result is true when no visible
     * child can scroll that way, and also when there are no children.
     */
    private boolean contentAtEnd() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollHorizontally(1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Taken over only after the finger has moved left by more than the touch slop
                // since the down event and the content is at its end; otherwise the children keep
                // the events.
                if (downX - ev.getX() > touchSlop && contentAtEnd()) {
                    dragging = true;
                    // lastX restarts here, so the first drag step counts from this point and not
                    // from the down point.
                    lastX = ev.getX();
                    // Stops ancestors from intercepting the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: scrollX 40, lastX 500 and the finger at 480 give a target of 40 + 10 =
                // 50.
                float target = getScrollX() + (lastX - ev.getX()) / 2;
                int scroll = Math.max(0, (int) target);
                // Carry the sub-pixel remainder so slow drags still move the row.
                lastX = ev.getX() + (target > 0 ? (target - scroll) * 2 : 0);
                dragging = true;
                // Half the finger's travel, never past the resting position.
                scrollTo(scroll, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Read before scrollTo(0, 0) resets scrollX to 0.
                boolean trigger = dragging && getScrollX() > triggerDistance;
                dragging = false;
                scrollTo(0, 0);
                if (trigger && ev.getAction() == MotionEvent.ACTION_UP && onStartActivityListener != null) {
                    onStartActivityListener.onStart();
                }
                return true;
        }
        // Other actions, such as extra pointers, go to the base class.
        return super.onTouchEvent(ev);
    }

    public interface OnStartActivityListener {
        void onStart();
    }
}
