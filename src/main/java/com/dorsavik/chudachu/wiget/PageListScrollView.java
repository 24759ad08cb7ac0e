package com.dorsavik.chudachu.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dorsavik.chudachu.ui.AlphaScrollView;

/**
 * ScrollView that reports every scroll change and, on each change, whether its content's bottom
 * has been reached (used to load the next page of a list inside it).
 */
public class PageListScrollView extends AlphaScrollView {
    private OnScrollToBottomListener onScrollToBottomListener;
    /**
     * Image view the screen hands over (its header picture or back arrow); kept by reference only.
     */
    private ImageView imageView;

    public PageListScrollView(Context context) {
        super(context);
    }

    public PageListScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageListScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        this.onScrollToBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollToBottomListener != null && getChildCount() > 0 && t != oldt) {
            View content = getChildAt(0);
            onScrollToBottomListener.onScrollBottomListener(t + getHeight() >= content.getMeasuredHeight());
        }
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }
}
