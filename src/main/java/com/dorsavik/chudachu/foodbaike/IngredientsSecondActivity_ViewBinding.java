/*
 * Finds the title bar, the expandable list, the header image and the header text of an
 * IngredientsSecondActivity under source and assigns them to its fields. unbind nulls those fields
 * and then the target, and a second call to unbind throws.
 */
package com.dorsavik.chudachu.foodbaike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.ui.CustomTitle;
import com.dorsavik.chudachu.wiget.PinnedHeaderExpandableListView;

public class IngredientsSecondActivity_ViewBinding<T extends IngredientsSecondActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IngredientsSecondActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitle.class);
    target.explistview = Utils.findRequiredViewAsType(source, R.id.explistview, "field 'explistview'", PinnedHeaderExpandableListView.class);
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
    target.tvTopBg = Utils.findRequiredViewAsType(source, R.id.tv_top_bg, "field 'tvTopBg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customTitle = null;
    target.explistview = null;
    target.imgTopBg = null;
    target.tvTopBg = null;

    this.target = null;
  }
}
