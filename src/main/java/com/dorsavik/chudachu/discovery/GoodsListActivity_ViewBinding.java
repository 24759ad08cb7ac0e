/*
 * Connects GoodsListActivity's annotated view fields to views found under a source view, wires
 * clicks on the back view to onViewClicked, and clears all of these again on unbind. The
 * constructor looks up each required id and casts the view to its field's type. unbind nulls those
 * fields, detaches the click listener and drops target, so it can succeed only once.
 */
package com.dorsavik.chudachu.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;

public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back view so that unbind can remove its click listener.
     */
    private View view2131231373;

    @UiThread
    public GoodsListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.goodsListBack = Utils.findRequiredViewAsType(source, R.id.goods_list_back, "field 'goodsListBack'", ImageView.class);
        target.proDetailsCookName = Utils.findRequiredViewAsType(source, R.id.pro_details_cook_name, "field 'proDetailsCookName'", TextView.class);
        target.goodsListSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_list_swipeRefreshRecyclerView, "field 'goodsListSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
        // The view is looked up once and used both for the ivBack field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
        view2131231373 = view;
        // Clicks pass through Butter Knife's debouncing listener before reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a second call throws instead of touching
        // released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.goodsListBack = null;
        target.proDetailsCookName = null;
        target.goodsListSwipeRefreshRecyclerView = null;
        target.ivBack = null;
        target.tvCenter = null;

        view2131231373.setOnClickListener(null);
        view2131231373 = null;

        this.target = null;
    }
}
