// Replacement for AndroidPicker (cn.qqtheme.framework:WheelPicker, not served): the base of its
// pickers, a dialog at the bottom of the screen with a 取消/确定 bar over one or more wheels.
// 确定 closes it and reports the picked items; 取消 closes it and reports nothing.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public abstract class WheelPicker {
    protected final Activity activity;
    private final Dialog dialog;
    private boolean cycleDisable;
    private boolean dividerVisible = true;
    private int paddingLeftRight;
    private int paddingTopBottom;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /** Whether the wheels stop at their ends instead of wrapping round. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    /** Padding around the wheels, in dp. */
    public void setContentPadding(int leftRight, int topBottom) {
        paddingLeftRight = leftRight;
        paddingTopBottom = topBottom;
    }

    /** The wheels (and their labels). */
    protected abstract View makeCenterView();

    /** 确定 was pressed: report the picked items. */
    protected abstract void onSubmit();

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = makeButton("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView submit = makeButton("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View center = makeCenterView();
        center.setPadding(dp(paddingLeftRight), dp(paddingTopBottom), dp(paddingLeftRight), dp(paddingTopBottom));
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView makeButton(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(0xFF0288CE);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        return button;
    }

    protected int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    /** A wheel with the given items; its value is the selected index. */
    protected NumberPicker makeWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29 && !dividerVisible) {
            wheel.setSelectionDividerHeight(0);
        }
        return wheel;
    }

    /** Puts new items on a wheel and selects one (clamped to the items). */
    protected void setItems(NumberPicker wheel, List<?> items, int selected) {
        String[] names = new String[Math.max(1, items == null ? 0 : items.size())];
        names[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, Math.min(selected, names.length - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    /** A wheel followed by its label, as one column. */
    protected LinearLayout column(NumberPicker wheel, String label) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.HORIZONTAL);
        column.setGravity(Gravity.CENTER);
        column.addView(wheel);
        if (label != null && label.length() > 0) {
            TextView text = new TextView(activity);
            text.setText(label);
            text.setTextColor(0xFF333333);
            column.addView(text);
        }
        return column;
    }

    protected static <T> T itemAt(List<T> items, int index) {
        return items != null && index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
