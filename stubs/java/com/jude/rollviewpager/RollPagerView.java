// Replacement for RollViewPager's RollPagerView (com.jude:rollviewpager, not served): a ViewPager
// of banner pages with a hint view (page marks) along its bottom that follows the current page and
// the adapter's page count. Tapping the pager (or clicking the view) reports the current page to the
// OnItemClickListener. Like the library without a play delay set, it does not turn pages by itself.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class RollPagerView extends RelativeLayout {
    private final ViewPager pager;
    private final GestureDetector tapDetector;
    private PagerAdapter adapter;
    private HintView hintView;
    private OnItemClickListener itemClickListener;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initHint();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                notifyItemClick();
                return false;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataObserver);
        pager.setAdapter(adapter);
        initHint();
    }

    public void setHintView(HintView hintView) {
        if (this.hintView instanceof View) {
            removeView((View) this.hintView);
        }
        this.hintView = hintView;
        if (hintView instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView((View) hintView, lp);
        }
        initHint();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private void initHint() {
        if (hintView != null && adapter != null) {
            // The marks are always centred here, unlike the library, which takes their gravity
            // from the view's XML attributes.
            hintView.initView(adapter.getCount(), Gravity.CENTER);
            hintView.setCurrent(pager.getCurrentItem());
        }
    }

    private void notifyItemClick() {
        if (itemClickListener != null && adapter != null && adapter.getCount() > 0) {
            itemClickListener.onItemClick(pager.getCurrentItem());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        notifyItemClick();
        return handled || itemClickListener != null;
    }
}
