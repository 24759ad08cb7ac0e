// Replacement for AndroidPicker's SinglePicker (cn.qqtheme.framework:WheelPicker, not served): one
// wheel of items; 确定 reports the picked index and item (see WheelPicker).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class SinglePicker<T> extends WheelPicker {

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        NumberPicker wheel = makeWheel();
        setItems(wheel, items, selectedIndex);
        selectedIndex = wheel.getValue();
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedIndex = newVal;
            }
        });
        LinearLayout center = new LinearLayout(activity);
        center.setGravity(android.view.Gravity.CENTER);
        center.addView(column(wheel, null));
        return center;
    }

    @Override
    protected void onSubmit() {
        T item = itemAt(items, selectedIndex);
        if (listener != null && item != null) {
            listener.onItemPicked(selectedIndex, item);
        }
    }
}
