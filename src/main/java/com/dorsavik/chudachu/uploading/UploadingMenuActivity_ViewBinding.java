/*
 * Binds the views of the recipe-uploading activity's layout to fields on an UploadingMenuActivity
 * instance and routes their clicks to it, using the ButterKnife Unbinder contract. The constructor
 * looks up each view by resource id inside the given source view, stores it in the matching field
 * on the target, and for clickable views installs a debouncing listener that forwards to the
 * target's onViewClicked. Views that carry a listener are also kept in this object's own fields so
 * that unbind can detach the listeners later. unbind is meant to be called once, after
 * construction, and clears both the target's view fields and this object's references.
 */
package com.dorsavik.chudachu.uploading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

/**
 * The type parameter lets a subclass of UploadingMenuActivity be bound with the same code, since
 * only fields and onViewClicked methods declared on UploadingMenuActivity are touched.
 */
public class UploadingMenuActivity_ViewBinding<T extends UploadingMenuActivity> implements Unbinder {
    /**
     * Set in the constructor and set back to null at the end of unbind, so a null value here is
     * the signal that the bindings have already been cleared.
     */
    protected T target;

    /**
     * Each of these fields holds a view that received a click listener; they exist only so unbind
     * can call setOnClickListener(null) on the same view objects.
     */
    private View imgFengmianView;
    private View addFengmianLlView;
    private View llUploadingGongyiView;
    private View llUploadingKouweiView;
    private View llUploadingTimeView;
    private View llUploadingFenliangView;
    private View llUploadingNanduView;
    private View llAddZhuliaoView;
    private View llAddFuliaoView;
    private View llAddBuzhouView;
    private View llFinishChengpinView;
    /**
     * Unlike its neighbours this field has no View suffix, but it plays the same role: it is this
     * binding's own reference to the clickable rel_choise_fenlei view, separate from
     * target.relChoiseFenlei.
     */
    private View relChoiseFenlei;
    private View uploadingYulanTvView;
    private View uploadingFabuTvView;
    private View ivBack2View;

    /**
     * Must run on the UI thread because it touches views and sets listeners; all lookups happen in
     * source, so source must already contain the inflated layout.
     */
    @UiThread
    public UploadingMenuActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for every clickable lookup, because each view is needed twice: once
        // to cast into the target field and once to attach the listener.
        View view;
        // findRequiredView fails with an exception instead of returning null when the id is
        // absent, and the description string is what appears in that exception's message to name
        // the missing field and method.
        view = Utils.findRequiredView(source, R.id.img_fengmian, "field 'imgFengmian' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and fails with the same style of
        // message if the layout declares a different type for this id.
        target.imgFengmian = Utils.castView(view, R.id.img_fengmian, "field 'imgFengmian'", ImageView.class);
        imgFengmianView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not run onViewClicked twice; the actual dispatch
        // happens in doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the single onViewClicked method on the
                // target can tell which control was pressed, presumably by comparing ids.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_fengmian_ll, "field 'addFengmianLl' and method 'onViewClicked'");
        target.addFengmianLl = Utils.castView(view, R.id.add_fengmian_ll, "field 'addFengmianLl'", LinearLayout.class);
        addFengmianLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_uploading_gongyi, "field 'llUploadingGongyi' and method 'onViewClicked'");
        target.llUploadingGongyi = Utils.castView(view, R.id.ll_uploading_gongyi, "field 'llUploadingGongyi'", LinearLayout.class);
        llUploadingGongyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_uploading_kouwei, "field 'llUploadingKouwei' and method 'onViewClicked'");
        target.llUploadingKouwei = Utils.castView(view, R.id.ll_uploading_kouwei, "field 'llUploadingKouwei'", LinearLayout.class);
        llUploadingKouweiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_uploading_time, "field 'llUploadingTime' and method 'onViewClicked'");
        target.llUploadingTime = Utils.castView(view, R.id.ll_uploading_time, "field 'llUploadingTime'", LinearLayout.class);
        llUploadingTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_uploading_fenliang, "field 'llUploadingFenliang' and method 'onViewClicked'");
        target.llUploadingFenliang = Utils.castView(view, R.id.ll_uploading_fenliang, "field 'llUploadingFenliang'", LinearLayout.class);
        llUploadingFenliangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_uploading_nandu, "field 'llUploadingNandu' and method 'onViewClicked'");
        target.llUploadingNandu = Utils.castView(view, R.id.ll_uploading_nandu, "field 'llUploadingNandu'", LinearLayout.class);
        llUploadingNanduView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_zhuliao, "field 'llAddZhuliao' and method 'onViewClicked'");
        target.llAddZhuliao = Utils.castView(view, R.id.ll_add_zhuliao, "field 'llAddZhuliao'", LinearLayout.class);
        llAddZhuliaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only read or updated by the activity, with no click handling, are looked
        // up and type-checked in one call and are not kept in this object, since unbind has no
        // listener to remove from them.
        target.addFengmianImg = Utils.findRequiredViewAsType(source, R.id.add_fengmian_img, "field 'addFengmianImg'", ImageView.class);
        // The ingredient, step and finished-dish lists are plain ListView fields; the binding only
        // assigns them and leaves adapters and contents to the activity.
        target.uploadZhuliaoListView = Utils.findRequiredViewAsType(source, R.id.upload_zhuliao_listView, "field 'uploadZhuliaoListView'", ListView.class);
        target.uploadFuliaoListView = Utils.findRequiredViewAsType(source, R.id.upload_fuliao_listView, "field 'uploadFuliaoListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_fuliao, "field 'llAddFuliao' and method 'onViewClicked'");
        target.llAddFuliao = Utils.castView(view, R.id.ll_add_fuliao, "field 'llAddFuliao'", LinearLayout.class);
        llAddFuliaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.uploadBuzhouListView = Utils.findRequiredViewAsType(source, R.id.upload_buzhou_listView, "field 'uploadBuzhouListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_buzhou, "field 'llAddBuzhou' and method 'onViewClicked'");
        target.llAddBuzhou = Utils.castView(view, R.id.ll_add_buzhou, "field 'llAddBuzhou'", LinearLayout.class);
        llAddBuzhouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.uploadChengpinListView = Utils.findRequiredViewAsType(source, R.id.upload_chengpin_listView, "field 'uploadChengpinListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_finish_chengpin, "field 'llFinishChengpin' and method 'onViewClicked'");
        target.llFinishChengpin = Utils.castView(view, R.id.ll_finish_chengpin, "field 'llFinishChengpin'", LinearLayout.class);
        llFinishChengpinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_choise_fenlei, "field 'relChoiseFenlei' and method 'onViewClicked'");
        target.relChoiseFenlei = Utils.castView(view, R.id.rel_choise_fenlei, "field 'relChoiseFenlei'", RelativeLayout.class);
        // This stores into the binding's own field, not the target's, so unbind can reach the same
        // view even after target.relChoiseFenlei has been set to null.
        relChoiseFenlei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.uploadingGongyiTv = Utils.findRequiredViewAsType(source, R.id.uploading_gongyi_tv, "field 'uploadingGongyiTv'", TextView.class);
        target.uploadingKouweiTv = Utils.findRequiredViewAsType(source, R.id.uploading_kouwei_tv, "field 'uploadingKouweiTv'", TextView.class);
        target.uploadingTimeTv = Utils.findRequiredViewAsType(source, R.id.uploading_time_tv, "field 'uploadingTimeTv'", TextView.class);
        target.uploadingFenliangTv = Utils.findRequiredViewAsType(source, R.id.uploading_fenliang_tv, "field 'uploadingFenliangTv'", TextView.class);
        target.uploadingNanduTv = Utils.findRequiredViewAsType(source, R.id.uploading_nandu_tv, "field 'uploadingNanduTv'", TextView.class);
        // The preview and publish text views are both display fields and click targets, so they
        // follow the same find, cast, store and listen sequence as the layout rows above.
        view = Utils.findRequiredView(source, R.id.uploading_yulan_tv, "field 'uploadingYulanTv' and method 'onViewClicked'");
        target.uploadingYulanTv = Utils.castView(view, R.id.uploading_yulan_tv, "field 'uploadingYulanTv'", TextView.class);
        uploadingYulanTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uploading_fabu_tv, "field 'uploadingFabuTv' and method 'onViewClicked'");
        target.uploadingFabuTv = Utils.castView(view, R.id.uploading_fabu_tv, "field 'uploadingFabuTv'", TextView.class);
        uploadingFabuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.uploadingEditName = Utils.findRequiredViewAsType(source, R.id.uploading_edit_name, "field 'uploadingEditName'", EditText.class);
        target.uploadingEditStory = Utils.findRequiredViewAsType(source, R.id.uploading_edit_story, "field 'uploadingEditStory'", EditText.class);
        // A RecyclerView is bound like any other view; its adapter and layout manager are not set
        // here.
        target.labelFiveRecyclerview = Utils.findRequiredViewAsType(source, R.id.label_five_recyclerview, "field 'labelFiveRecyclerview'", RecyclerView.class);
        target.uploadingEdtJiqiao = Utils.findRequiredViewAsType(source, R.id.uploading_edt_jiqiao, "field 'uploadingEdtJiqiao'", EditText.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_Center, "field 'tvCenter'", TextView.class);
        target.imgRightMore = Utils.findRequiredViewAsType(source, R.id.img_right_more, "field 'imgRightMore'", ImageView.class);
        // The back button is bound the same way as the other clickable views, but its listener
        // takes a different route on click.
        view = Utils.findRequiredView(source, R.id.iv_Back2, "field 'ivBack2' and method 'onViewClicked'");
        target.ivBack2 = Utils.castView(view, R.id.iv_Back2, "field 'ivBack2'", ImageView.class);
        ivBack2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike every other listener here, this one calls the target's no-argument
                // onViewClicked overload, so the clicked view is not passed and the back button is
                // handled apart from the shared handler.
                target.onViewClicked();
            }
        });
        // These last two lookups still throw if the layout lacks the ids, so every id named in the
        // constructor must exist in the layout or binding fails as a whole.
        target.rlHaveImageView = Utils.findRequiredViewAsType(source, R.id.rl_haveImageView, "field 'rlHaveImageView'", RelativeLayout.class);
        target.ivPlayLogo = Utils.findRequiredViewAsType(source, R.id.iv_play_logo, "field 'ivPlayLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind finds target already null and throws rather than failing later
        // with a NullPointerException on the stored views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling every bound field stops the activity from holding on to views after unbind, so
        // code in the activity that runs afterwards will see null for each of these fields.
        target.imgFengmian = null;
        target.addFengmianLl = null;
        target.llUploadingGongyi = null;
        target.llUploadingKouwei = null;
        target.llUploadingTime = null;
        target.llUploadingFenliang = null;
        target.llUploadingNandu = null;
        target.llAddZhuliao = null;
        target.addFengmianImg = null;
        target.uploadZhuliaoListView = null;
        target.uploadFuliaoListView = null;
        target.llAddFuliao = null;
        target.uploadBuzhouListView = null;
        target.llAddBuzhou = null;
        target.uploadChengpinListView = null;
        target.llFinishChengpin = null;
        target.relChoiseFenlei = null;
        target.uploadingGongyiTv = null;
        target.uploadingKouweiTv = null;
        target.uploadingTimeTv = null;
        target.uploadingFenliangTv = null;
        target.uploadingNanduTv = null;
        target.uploadingYulanTv = null;
        target.uploadingFabuTv = null;
        target.uploadingEditName = null;
        target.uploadingEditStory = null;
        target.labelFiveRecyclerview = null;
        target.uploadingEdtJiqiao = null;
        target.tvCenter = null;
        target.imgRightMore = null;
        target.ivBack2 = null;
        target.rlHaveImageView = null;
        target.ivPlayLogo = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // captures target; leaving them attached would keep the activity reachable through any
        // view that outlives it.
        imgFengmianView.setOnClickListener(null);
        imgFengmianView = null;
        addFengmianLlView.setOnClickListener(null);
        addFengmianLlView = null;
        llUploadingGongyiView.setOnClickListener(null);
        llUploadingGongyiView = null;
        llUploadingKouweiView.setOnClickListener(null);
        llUploadingKouweiView = null;
        llUploadingTimeView.setOnClickListener(null);
        llUploadingTimeView = null;
        llUploadingFenliangView.setOnClickListener(null);
        llUploadingFenliangView = null;
        llUploadingNanduView.setOnClickListener(null);
        llUploadingNanduView = null;
        llAddZhuliaoView.setOnClickListener(null);
        llAddZhuliaoView = null;
        llAddFuliaoView.setOnClickListener(null);
        llAddFuliaoView = null;
        llAddBuzhouView.setOnClickListener(null);
        llAddBuzhouView = null;
        llFinishChengpinView.setOnClickListener(null);
        llFinishChengpinView = null;
        relChoiseFenlei.setOnClickListener(null);
        relChoiseFenlei = null;
        uploadingYulanTvView.setOnClickListener(null);
        uploadingYulanTvView = null;
        uploadingFabuTvView.setOnClickListener(null);
        uploadingFabuTvView = null;
        ivBack2View.setOnClickListener(null);
        ivBack2View = null;

        // Cleared last, after all fields and listeners, so that this null check in unbind marks a
        // finished teardown.
        this.target = null;
    }
}
