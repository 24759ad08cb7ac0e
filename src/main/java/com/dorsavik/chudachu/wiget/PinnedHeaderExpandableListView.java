/*
 * The header view is never added as a child. It is measured and laid out by hand and drawn over
 * the rows in dispatchDraw, shifted by headerOffset. refreshHeader runs on every scroll, layout
 * pass and listener change: it decides from the first visible row whether an expanded group is
 * pinned and how far the next group's row pushes the header up, and it tells the
 * HeaderDataListener when the pinned group changes. dispatchTouchEvent consumes any gesture that
 * starts on the shown header, so the rows under it never receive it.
 */
package com.dorsavik.chudachu.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps a header view pinned at its top while an expanded group's
 * children scroll past. The listener fills the header for the pinned group (-1: nothing pinned);
 * a tap on the pinned header collapses that group.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private View headerView;
    private HeaderDataListener groupdataListener;
    /**
     * -1 means nothing is pinned. The listener is called only when this value changes.
     */
    private int pinnedGroup = -1;
    /**
     * Zero or negative: the number of pixels the header is pushed above the list's top.
     */
    private int headerOffset;
    private boolean headerVisible;
    /**
     * Records that the current gesture began on the header, so its later MOVE and UP events are
     * consumed as well.
     */
    private boolean downOnHeader;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        // The list listens to its own scrolls. A later outside call to setOnScrollListener
        // replaces this, and the header then stops following scrolls.
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            // measureChild reads the child's layout params, so the header needs some. MATCH_PARENT
            // width makes it span the list.
            headerView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    public void setGroupdataListener(HeaderDataListener listener) {
        groupdataListener = listener;
        refreshHeader();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measured after super, against the same specs the list received.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Always placed at the origin. Its on-screen position comes only from the translate in
            // dispatchDraw.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            refreshHeader();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerView != null && headerVisible) {
            canvas.save();
            canvas.translate(0, headerOffset);
            // Drawn after super.dispatchDraw, so the header covers the rows beneath it.
            drawChild(canvas, headerView, getDrawingTime());
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (headerView != null && headerVisible) {
            // Only Y is tested, against the header's shifted band. With offset -20 and height 60,
            // touches from y -20 to 40 count.
            boolean inHeader = ev.getY() >= headerOffset && ev.getY() <= headerOffset + headerView.getHeight();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downOnHeader = inHeader;
                    if (inHeader) {
                        // Consuming DOWN keeps the whole gesture away from super, so the row under
                        // the header is not pressed.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downOnHeader) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (downOnHeader) {
                        downOnHeader = false;
                        // Collapsing the group and then selecting it scrolls the list to that
                        // group's row. A release outside the header, or with nothing pinned, is
                        // still consumed but does nothing.
                        if (inHeader && pinnedGroup >= 0) {
                            int group = pinnedGroup;
                            collapseGroup(group);
                            setSelectedGroup(group);
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    downOnHeader = false;
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        refreshHeader();
    }

    /**
     * Pins the group of the first visible row when that group is expanded; the header is pushed
     * up by the next group's row as it arrives.
     */
    private void refreshHeader() {
        if (headerView == null || getExpandableListAdapter() == null) {
            return;
        }
        int first = getFirstVisiblePosition();
        long packed = getExpandableListPosition(first);
        int group = getPackedPositionGroup(packed);
        headerVisible = false;
        headerOffset = 0;
        // A NULL type means the first visible position is neither a group nor a child, and then
        // nothing is pinned. Collapsed groups are never pinned either.
        if (getPackedPositionType(packed) != PACKED_POSITION_TYPE_NULL && isGroupExpanded(group)) {
            View firstView = getChildAt(0);
            // When the group's own row sits fully at the top, a pinned copy would duplicate it, so
            // the header stays hidden.
            boolean groupRowFullyShown = getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP
                    && firstView != null && firstView.getTop() >= 0;
            if (!groupRowFullyShown) {
                headerVisible = true;
                long nextPacked = getExpandableListPosition(first + 1);
                View next = getChildAt(1);
                if (getPackedPositionType(nextPacked) == PACKED_POSITION_TYPE_GROUP && next != null
                        && next.getTop() < headerView.getHeight()) {
                    // The next group's row pushes the header up. With a header 60 high and that
                    // row's top at 40, the offset is -20 and the header slides 20 px out of view.
                    headerOffset = next.getTop() - headerView.getHeight();
                }
            }
        }
        int newPinned = headerVisible ? group : -1;
        if (newPinned != pinnedGroup) {
            pinnedGroup = newPinned;
            if (groupdataListener != null) {
                groupdataListener.setData(pinnedGroup);
            }
        }
        // Redraws even when the pinned group is unchanged, because the offset may have moved.
        invalidate();
    }

    public interface HeaderDataListener {
        void setData(int groupPosition);
    }
}
