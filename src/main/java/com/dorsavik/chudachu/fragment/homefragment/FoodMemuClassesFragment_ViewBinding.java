/*
 * ButterKnife-style binding that finds the two list views of a FoodMemuClassesFragment target in
 * its inflated view and later clears them. The constructor needs the inflated layout as source,
 * and each binding can be unbound only once.
 */
package com.dorsavik.chudachu.fragment.homefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.chudachu.R;

public class FoodMemuClassesFragment_ViewBinding<T extends FoodMemuClassesFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FoodMemuClassesFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view found is not a
        // ListView, so a layout mismatch fails here rather than later.
        target.foodmemu_first_ListView = Utils.findRequiredViewAsType(source, R.id.foodmemu_first_ListView, "field 'foodmemu_first_ListView'", ListView.class);
        target.foodmemuSconedListView = Utils.findRequiredViewAsType(source, R.id.foodmemu_sconed_ListView, "field 'foodmemuSconedListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.foodmemu_first_ListView = null;
        target.foodmemuSconedListView = null;

        this.target = null;
    }
}
