/*
 * Wires AskQuestionsActivity's annotated view fields and its click method. The constructor finds
 * each view in the source layout by id, casts it into the target's field, and attaches a click
 * listener to the four views handled by onViewClicked. Those four views are kept in fields so that
 * unbind can detach their listeners before nulling every target field and its own target. The
 * constructor must therefore run before the activity touches these views, and unbind may run only
 * once.
 */
package com.dorsavik.chudachu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AskQuestionsActivity_ViewBinding<T extends AskQuestionsActivity> implements Unbinder {
    protected T target;

    /**
     * The four clickable views, held only so unbind can remove their listeners.
     */
    private View view2131230790;
    private View view2131230796;
    private View view2131230791;
    private View view2131230794;

    @UiThread
    public AskQuestionsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is what ButterKnife puts in the exception it throws when the view
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ask_questions_back, "field 'askQuestionsBack' and method 'onViewClicked'");
        target.askQuestionsBack = Utils.castView(view, R.id.ask_questions_back, "field 'askQuestionsBack'", TextView.class);
        view2131230790 = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous one is
        // still being handled, then forwards the view to onViewClicked, whose switch on the view
        // id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are not clickable are looked up and cast in one call and need no stored
        // reference.
        target.proDetailsCookName = Utils.findRequiredViewAsType(source, R.id.pro_details_cook_name, "field 'proDetailsCookName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ask_questions_release, "field 'askQuestionsRelease' and method 'onViewClicked'");
        target.askQuestionsRelease = Utils.castView(view, R.id.ask_questions_release, "field 'askQuestionsRelease'", TextView.class);
        view2131230796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.askQuestionsTitle = Utils.findRequiredViewAsType(source, R.id.ask_questions_title, "field 'askQuestionsTitle'", EditText.class);
        target.askQuestionsContent = Utils.findRequiredViewAsType(source, R.id.ask_questions_content, "field 'askQuestionsContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ask_questions_choice_intergral, "field 'askQuestionsChoiceIntergral' and method 'onViewClicked'");
        target.askQuestionsChoiceIntergral = Utils.castView(view, R.id.ask_questions_choice_intergral, "field 'askQuestionsChoiceIntergral'", LinearLayout.class);
        view2131230791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ask_questions_isnmity, "field 'askQuestionsIsnmity' and method 'onViewClicked'");
        target.askQuestionsIsnmity = Utils.castView(view, R.id.ask_questions_isnmity, "field 'askQuestionsIsnmity'", LinearLayout.class);
        view2131230794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.askQuestionsChoiceIntergralText = Utils.findRequiredViewAsType(source, R.id.ask_questions_choice_intergral_text, "field 'askQuestionsChoiceIntergralText'", TextView.class);
        target.askQuestionsIsnmityImg = Utils.findRequiredViewAsType(source, R.id.ask_questions_isnmity_img, "field 'askQuestionsIsnmityImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of this method, so a second call fails here instead of
        // touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.askQuestionsBack = null;
        target.proDetailsCookName = null;
        target.askQuestionsRelease = null;
        target.askQuestionsTitle = null;
        target.askQuestionsContent = null;
        target.askQuestionsChoiceIntergral = null;
        target.askQuestionsIsnmity = null;
        target.askQuestionsChoiceIntergralText = null;
        target.askQuestionsIsnmityImg = null;

        // Removing the listeners stops a late click from calling onViewClicked on an activity
        // whose fields are now null.
        view2131230790.setOnClickListener(null);
        view2131230790 = null;
        view2131230796.setOnClickListener(null);
        view2131230796 = null;
        view2131230791.setOnClickListener(null);
        view2131230791 = null;
        view2131230794.setOnClickListener(null);
        view2131230794 = null;

        this.target = null;
    }
}
