/*
 * Binds four views of QuestionAnswerActivity from the source view into its fields, and routes
 * clicks on the back and release views to onViewClicked(View), which tells them apart by id.
 * unbind clears the fields, removes both listeners and drops the target, in that order.
 */
package com.dorsavik.chudachu.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

public class QuestionAnswerActivity_ViewBinding<T extends QuestionAnswerActivity> implements Unbinder {
  protected T target;

  private View view2131231842;

  private View view2131231848;

  @UiThread
  public QuestionAnswerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // instead of causing a later null dereference.
    view = Utils.findRequiredView(source, R.id.pro_details_back, "field 'proDetailsBack' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before storing it in the field.
    target.proDetailsBack = Utils.castView(view, R.id.pro_details_back, "field 'proDetailsBack'", TextView.class);
    view2131231842 = view;
    // Passes the clicked view through so onViewClicked can switch on its id. Debouncing drops
    // rapid repeat taps, which keeps the release button from posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.proDetailsCookName = Utils.findRequiredViewAsType(source, R.id.pro_details_cook_name, "field 'proDetailsCookName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pro_details_release, "field 'proDetailsRelease' and method 'onViewClicked'");
    target.proDetailsRelease = Utils.castView(view, R.id.pro_details_release, "field 'proDetailsRelease'", TextView.class);
    view2131231848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quesationDetailsEdt = Utils.findRequiredViewAsType(source, R.id.quesation_details_edt, "field 'quesationDetailsEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.proDetailsBack = null;
    target.proDetailsCookName = null;
    target.proDetailsRelease = null;
    target.quesationDetailsEdt = null;

    view2131231842.setOnClickListener(null);
    view2131231842 = null;
    view2131231848.setOnClickListener(null);
    view2131231848 = null;

    this.target = null;
  }
}
