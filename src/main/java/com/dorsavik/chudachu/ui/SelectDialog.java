/*
 * builder() must be called before any setter or show(), because it creates the Dialog and looks up
 * the title and item container that the other methods use. Each addSelectItem call adds a centred
 * row whose tap dismisses the sheet and passes its index to that row's own listener. show()
 * displays the dialog and then stretches its window along the bottom of the screen.
 */
package com.dorsavik.chudachu.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;

/**
 * Bottom action sheet: an optional title, the added choices and a cancel row. builder() creates
 * the sheet; every setter returns this so the calls chain. A tapped choice closes the sheet and
 * reports its index (0 for the first added).
 */
public class SelectDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private LinearLayout itemsLayout;

    public SelectDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling this again creates a new dialog and drops the earlier title and choices. The cancel
     * row only dismisses and calls no listener.
     */
    public SelectDialog builder() {
        dialog = new Dialog(context, R.style.BottomDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select);
        titleView = (TextView) dialog.findViewById(R.id.select_title);
        itemsLayout = (LinearLayout) dialog.findViewById(R.id.select_items);
        dialog.findViewById(R.id.select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public SelectDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public SelectDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public SelectDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public SelectDialog addSelectItem(String text, SelectItemColor color, final OnSelectItemClickListener listener) {
        // Taken at add time from the number of rows already present, so the third choice added
        // reports 2.
        final int which = itemsLayout.getChildCount();
        TextView tv = new TextView(context);
        tv.setId(View.generateViewId());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(color.color);
        tv.setGravity(Gravity.CENTER);
        // 14 dp of padding converted to pixels.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener runs; with a null listener the tap
                // only closes the sheet.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        itemsLayout.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        // The window is sized after show(): full width, height wrapped to the content, and placed
        // at the bottom.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public enum SelectItemColor {
        /**
         * Only one colour is defined; its ARGB int goes to setTextColor.
         */
        Blue(0xFF037BFF);

        final int color;

        SelectItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSelectItemClickListener {
        void onClick(int which);
    }
}
