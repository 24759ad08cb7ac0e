// Replacement for CRLayout's SwipeRefreshRecyclerView (com.mylhyl:crlayout, not served): a
// RecyclerView with pull-to-refresh and load-more at its end (see SwipeRefreshAdapterView).
package com.mylhyl.crlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SwipeRefreshRecyclerView extends SwipeRefreshAdapterView<RecyclerView> {

    public SwipeRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getScrollView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    onScrolledToEnd();
                }
            }
        });
    }

    @Override
    protected RecyclerView createScrollView(Context context) {
        return new RecyclerView(context);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        getScrollView().setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        getScrollView().setAdapter(adapter);
    }
}
