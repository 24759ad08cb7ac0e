// Replacement for CRLayout (com.mylhyl:crlayout, not served): a SwipeRefreshLayout around a
// scrolling view that also loads more. When the user scrolls the view to its end, or pulls up at
// its end, it sets loading and calls OnListLoadListener.onListLoad(); it does so again only after
// setLoading(false). While loading, a footer line shows at the bottom. Pull-to-refresh is the
// support library's own (setOnRefreshListener, setRefreshing).
package com.mylhyl.crlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class SwipeRefreshAdapterView<T extends View> extends SwipeRefreshLayout {

    public interface OnListLoadListener {
        void onListLoad();
    }

    private final T scrollView;
    private final TextView footer;
    private final int touchSlop;
    private OnListLoadListener listLoadListener;
    private boolean loading;
    private float downY;

    public SwipeRefreshAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scrollView = createScrollView(context);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setText("加载中...");
        footer.setTextColor(0xFF666666);
        footer.setBackgroundColor(0xEEFFFFFF);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        footer.setVisibility(GONE);
        FrameLayout box = new FrameLayout(context);
        box.addView(scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        box.addView(footer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                return scrollView.canScrollVertically(-1);
            }
        });
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                        && downY - event.getY() > touchSlop && !scrollView.canScrollVertically(1)) {
                    onScrolledToEnd();
                }
                return false;
            }
        });
    }

    /** Builds the scrolling view; called from the constructor. */
    protected abstract T createScrollView(Context context);

    public T getScrollView() {
        return scrollView;
    }

    public void setOnListLoadListener(OnListLoadListener listener) {
        listLoadListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        footer.setVisibility(loading ? VISIBLE : GONE);
    }

    /** The view reached its end: starts a load unless one is running or the list is refreshing. */
    protected void onScrolledToEnd() {
        if (listLoadListener != null && !loading && !isRefreshing()) {
            setLoading(true);
            listLoadListener.onListLoad();
        }
    }
}
