// Replacement for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served). The app only
// uses its pure scroll mode: once setPureScrollModeOn() is called, the content can be dragged past
// its top or bottom and springs back when released; there is no refresh.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class TwinklingRefreshLayout extends RelativeLayout {
    private final int touchSlop;
    private final int maxOverScroll;
    /**
     * Until this is set, the layout passes every touch to its content and does nothing else,
     * unlike the library, which pulls to refresh and to load more by default.
     */
    private boolean pureScrollMode;
    private float downY;
    private float dragStartY;
    private boolean dragging;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxOverScroll = (int) (120 * getResources().getDisplayMetrics().density);
    }

    public void setPureScrollModeOn() {
        pureScrollMode = true;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean startDragIfPulled(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        if (!dragging && pureScrollMode && content != null && Math.abs(dy) > touchSlop
                && !content.canScrollVertically(dy > 0 ? -1 : 1)) {
            dragging = true;
            dragStartY = ev.getY();
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startDragIfPulled(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return pureScrollMode;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfPulled(ev) && content != null) {
                    float y = (ev.getY() - dragStartY) / 2;
                    y = downY < dragStartY ? Math.max(0, y) : Math.min(0, y);
                    content.setTranslationY(Math.max(-maxOverScroll, Math.min(maxOverScroll, y)));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && content != null) {
                    content.animate().translationY(0).setDuration(200).start();
                }
                dragging = false;
                return true;
            default:
                return dragging;
        }
    }
}
