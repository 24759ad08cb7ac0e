/*
 * Binds HealthDetailsActivity's view fields to views found under a source view and routes their
 * clicks to the activity. The constructor looks up each required view by id and casts it to the
 * field's type. For the four clickable views it also keeps the view in a field and attaches a
 * DebouncingOnClickListener. unbind reverses this: it nulls the target's fields, detaches the
 * listeners through the kept views and clears target, so a second call throws
 * IllegalStateException.
 */
package com.dorsavik.chudachu.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

public class HealthDetailsActivity_ViewBinding<T extends HealthDetailsActivity> implements Unbinder {
    /**
     * Activity that receives the bindings; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131231842;
    private View view2131231091;
    private View view2131231092;
    private View view2131231373;

    @UiThread
    public HealthDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException quoting this description when the id is
        // not in the layout.
        view = Utils.findRequiredView(source, R.id.pro_details_back, "field 'proDetailsBack' and method 'onViewClicked'");
        target.proDetailsBack = Utils.castView(view, R.id.pro_details_back, "field 'proDetailsBack'", ImageView.class);
        view2131231842 = view;
        // Clicks on this view, the share view and the collect view all reach onViewClicked(View),
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.proDetailsCookName = Utils.findRequiredViewAsType(source, R.id.pro_details_cook_name, "field 'proDetailsCookName'", TextView.class);
        target.healthDetailsRecyclerview = Utils.findRequiredViewAsType(source, R.id.health_details_recyclerview, "field 'healthDetailsRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.health_details_share, "field 'healthDetailsShare' and method 'onViewClicked'");
        target.healthDetailsShare = Utils.castView(view, R.id.health_details_share, "field 'healthDetailsShare'", ImageView.class);
        view2131231091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.health_details_shoucang, "field 'healthDetailsShoucang' and method 'onViewClicked'");
        target.healthDetailsShoucang = Utils.castView(view, R.id.health_details_shoucang, "field 'healthDetailsShoucang'", LinearLayout.class);
        view2131231092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.healthDetailsShoucangImg = Utils.findRequiredViewAsType(source, R.id.health_details_shoucang_img, "field 'healthDetailsShoucangImg'", ImageView.class);
        target.healthDetailsShoucangTv = Utils.findRequiredViewAsType(source, R.id.health_details_shoucang_tv, "field 'healthDetailsShoucangTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
        view2131231373 = view;
        // iv_Back calls the no-argument onViewClicked instead, matching its own @OnClick method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.proDetailsBack = null;
        target.proDetailsCookName = null;
        target.healthDetailsRecyclerview = null;
        target.healthDetailsShare = null;
        target.healthDetailsShoucang = null;
        target.healthDetailsShoucangImg = null;
        target.healthDetailsShoucangTv = null;
        target.ivBack = null;
        target.tvCenter = null;

        // Listeners are removed through the kept views because the target's fields were just
        // nulled; this drops the listeners' references to the target.
        view2131231842.setOnClickListener(null);
        view2131231842 = null;
        view2131231091.setOnClickListener(null);
        view2131231091 = null;
        view2131231092.setOnClickListener(null);
        view2131231092 = null;
        view2131231373.setOnClickListener(null);
        view2131231373 = null;

        this.target = null;
    }
}
