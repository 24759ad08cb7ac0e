/*
 * Connects an AccountBindActivity to its inflated views. The constructor looks up each required id
 * in source, casts it into the matching target field and attaches click listeners to four views.
 * Three of them forward the clicked view to onViewClicked(View), and the back icon calls the
 * no-argument onViewClicked(). The clicked views are kept in the view2131... fields so that unbind
 * can detach their listeners; unbind then nulls every target field and the target itself, which
 * makes a second call fail.
 */
package com.dorsavik.chudachu.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

public class AccountBindActivity_ViewBinding<T extends AccountBindActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Held only so unbind can remove the listener from setting_back; the next three fields do the
     * same for phone_user_bangding, wecat_user_bangding and iv_Back.
     */
    private View view2131232084;
    private View view2131231818;
    private View view2131232571;
    private View view2131231373;

    @UiThread
    public AccountBindActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from source; the description string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'onViewClicked'");
        target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", ImageView.class);
        view2131232084 = view;
        // The debouncing listener suppresses a second tap that arrives before the first has been
        // handled; onViewClicked(View) then picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.oneAcoontPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.one_acoont_phone_number_tv, "field 'oneAcoontPhoneNumberTv'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.oneAcoontPhoneNumberImg = Utils.findRequiredViewAsType(source, R.id.one_acoont_phone_number_img, "field 'oneAcoontPhoneNumberImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.phone_user_bangding, "field 'phoneUserBangding' and method 'onViewClicked'");
        target.phoneUserBangding = Utils.castView(view, R.id.phone_user_bangding, "field 'phoneUserBangding'", RelativeLayout.class);
        view2131231818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wecat_user_bangding, "field 'wecatUserBangding' and method 'onViewClicked'");
        target.wecatUserBangding = Utils.castView(view, R.id.wecat_user_bangding, "field 'wecatUserBangding'", RelativeLayout.class);
        view2131232571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.twoAcoontWecatNumberTv = Utils.findRequiredViewAsType(source, R.id.two_acoont_wecat_number_tv, "field 'twoAcoontWecatNumberTv'", TextView.class);
        target.twoAcoontWecatNumberImg = Utils.findRequiredViewAsType(source, R.id.two_acoont_wecat_number_img, "field 'twoAcoontWecatNumberImg'", ImageView.class);
        // The back icon is wired to the parameterless onViewClicked() rather than the view-id
        // switch.
        view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
        view2131231373 = view;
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
        // Guards against a double unbind: the first call nulls target at its end, so a second call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.settingBack = null;
        target.oneAcoontPhoneNumberTv = null;
        target.tvName = null;
        target.oneAcoontPhoneNumberImg = null;
        target.phoneUserBangding = null;
        target.wecatUserBangding = null;
        target.twoAcoontWecatNumberTv = null;
        target.twoAcoontWecatNumberImg = null;
        target.ivBack = null;
        target.tvCenter = null;

        // The anonymous listeners capture target, so they are removed before the references are
        // dropped; otherwise the views would keep the activity reachable.
        view2131232084.setOnClickListener(null);
        view2131232084 = null;
        view2131231818.setOnClickListener(null);
        view2131231818 = null;
        view2131232571.setOnClickListener(null);
        view2131232571 = null;
        view2131231373.setOnClickListener(null);
        view2131231373 = null;

        this.target = null;
    }
}
