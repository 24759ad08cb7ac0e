// Replacement for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served;
// the served 2.x uses another package). A layout around one content view: pulling the content down
// past the header's height at its top calls OnRefreshListener.onRefresh; pulling it up past the
// footer's height at its end, or (auto load-more) scrolling it to its end, calls
// OnLoadMoreListener.onLoadMore. The header or footer stays shown until finishRefresh or
// finishLoadMore. As in 1.1.x, load-more is off until a load-more listener is set, unless
// setEnableLoadMore was called.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

/**
 * Sets the header, footer and content translations directly, so every pull, start and finish jumps
 * into place with no animation, unlike the library, which animates the header and footer into and
 * out of view.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean enableOverScrollDrag;
    private boolean enableHeaderTranslationContent = true;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    private float offset;
    private boolean targetAtEnd = true;
    private RecyclerView watchedRecycler;

    private final ViewTreeObserver.OnScrollChangedListener scrollChanged = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadMore();
        }
    };

    private final RecyclerView.OnScrollListener recyclerScrolled = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkAutoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = makeBar(context, Gravity.TOP);
        footer = makeBar(context, Gravity.BOTTOM);
    }

    private TextView makeBar(Context context, int gravity) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xFF666666);
        bar.setVisibility(INVISIBLE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header.bringToFront();
        footer.bringToFront();
    }

    /**
     * Returns nothing here; in the library this and the other setters return the RefreshLayout so
     * that calls can be chained.
     */
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    /** Nested scrolling of the content is always passed on here. */
    public void setEnableNestedScroll(boolean enabled) {
    }

    /** Flings are not carried past the content's ends here, so there is nothing to bounce. */
    public void setEnableOverScrollBounce(boolean enabled) {
    }

    /** Lets the content be dragged past its ends (and spring back) even where refresh or load-more is off. */
    public void setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
    }

    /** Whether the content moves down with the header while pulling to refresh. */
    public void setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
    }

    /**
     * finishRefresh and finishLoadMore return nothing and take no delay or success argument here,
     * unlike the library's versions.
     */
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            moveTo(0);
        }
    }

    public void finishLoadMore() {
        if (loading) {
            loading = false;
            moveTo(0);
        }
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(barHeight);
        header.setText("正在刷新...");
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        moveTo(-barHeight);
        footer.setText("正在加载...");
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** The view that scrolls the content: the content itself or its first scrolling descendant. */
    private View scrollTarget() {
        View content = content();
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (content != null) {
            queue.add(content);
        }
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    queue.add(g.getChildAt(i));
                }
            }
        }
        return content;
    }

    private void moveTo(float y) {
        offset = y;
        View content = content();
        if (content != null) {
            content.setTranslationY(y > 0 && !enableHeaderTranslationContent ? 0 : y);
        }
        header.setTranslationY(y - barHeight);
        header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
        footer.setTranslationY(y + barHeight);
        footer.setVisibility(y < 0 ? VISIBLE : INVISIBLE);
    }

    private boolean canPullDown(View target) {
        return (enableRefresh || enableOverScrollDrag) && (target == null || !target.canScrollVertically(-1));
    }

    private boolean canPullUp(View target) {
        return (enableLoadMore || enableOverScrollDrag) && (target == null || !target.canScrollVertically(1));
    }

    /** Starts a drag when the finger has moved past the slop towards an end the content has reached. */
    private boolean startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (!dragging && !refreshing && !loading && Math.abs(dy) > touchSlop) {
            View target = scrollTarget();
            if (dy > 0 ? canPullDown(target) : canPullUp(target)) {
                dragging = true;
                dragStartY = ev.getY();
            }
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev);
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfPulled(ev)) {
                    float y = (ev.getY() - dragStartY) / 2;
                    y = downY < dragStartY ? Math.max(0, y) : Math.min(0, y);
                    moveTo(y);
                    if (y > 0) {
                        header.setText(y >= barHeight && enableRefresh ? "释放立即刷新" : "下拉可以刷新");
                    } else if (y < 0) {
                        footer.setText(-y >= barHeight && enableLoadMore ? "释放立即加载" : "上拉加载更多");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (release && offset >= barHeight && enableRefresh) {
                        startRefresh();
                    } else if (release && -offset >= barHeight && enableLoadMore) {
                        startLoadMore();
                    } else {
                        moveTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Auto load-more: the content was scrolled and has just reached its end. */
    private void checkAutoLoadMore() {
        View target = scrollTarget();
        if (target == null) {
            return;
        }
        boolean atEnd = !target.canScrollVertically(1);
        boolean reached = atEnd && !targetAtEnd && target.canScrollVertically(-1);
        targetAtEnd = atEnd;
        if (reached && enableLoadMore && enableAutoLoadMore && !loading && !refreshing && !dragging) {
            startLoadMore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChanged);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChanged);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View target = scrollTarget();
        if (target instanceof RecyclerView && target != watchedRecycler) {
            if (watchedRecycler != null) {
                watchedRecycler.removeOnScrollListener(recyclerScrolled);
            }
            watchedRecycler = (RecyclerView) target;
            watchedRecycler.addOnScrollListener(recyclerScrolled);
        }
    }
}
