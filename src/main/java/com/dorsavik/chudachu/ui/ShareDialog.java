/*
 * The constructor builds the dialog and its cancel row at once, so the setters can be chained in
 * any order. inflateMenu reads a menu resource into the items list (position and title), and
 * layoutItems rebuilds the entry views from that list; orientation() also rebuilds, so changing it
 * after inflating lays the same entries out again. Tapping an entry sends that Item to the single
 * stored listener.
 */
package com.dorsavik.chudachu.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dorsavik.chudachu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom share sheet built from a menu resource: one entry per menu item, in menu order. An
 * entry's id is its position in the menu (0, 1, 2, ...), which is what the callers switch on.
 * Tapping an entry closes the sheet and then reports the entry.
 */
public class ShareDialog {
    private final Context context;
    private final Dialog dialog;
    private final TextView titleView;
    private final LinearLayout itemsLayout;
    /**
     * The entries' data: itemsLayout's views are rebuilt from this list on every layoutItems call.
     */
    private final List<Item> items = new ArrayList<>();
    /**
     * One listener serves every entry and is replaced by each inflateMenu call.
     */
    private OnItemClickListener listener;

    public ShareDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.BottomDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);
        dialog.setCanceledOnTouchOutside(true);
        titleView = (TextView) dialog.findViewById(R.id.share_title);
        itemsLayout = (LinearLayout) dialog.findViewById(R.id.share_items);
        dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public ShareDialog title(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * LinearLayout.HORIZONTAL (0) lays the entries out in a row, VERTICAL (1) as a list.
     */
    public ShareDialog orientation(int orientation) {
        itemsLayout.setOrientation(orientation);
        layoutItems();
        return this;
    }

    public ShareDialog inflateMenu(int menuRes, OnItemClickListener listener) {
        this.listener = listener;
        // Menu is an interface, so a PopupMenu supplies a concrete instance to inflate into; the
        // PopupMenu itself is never shown.
        Menu menu = new PopupMenu(context, itemsLayout).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        // Cleared so that a second inflate replaces the entries instead of appending to them.
        items.clear();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            // The id is the loop position, not the menu item's own id, so the first entry is 0. A
            // null title becomes the text "null" through String.valueOf.
            items.add(new Item(i, String.valueOf(menuItem.getTitle())));
        }
        layoutItems();
        return this;
    }

    private void layoutItems() {
        itemsLayout.removeAllViews();
        // Orientation is read at rebuild time, which is why orientation() calls layoutItems again.
        boolean horizontal = itemsLayout.getOrientation() == LinearLayout.HORIZONTAL;
        for (final Item item : items) {
            TextView tv = new TextView(context);
            tv.setId(View.generateViewId());
            tv.setText(item.getTitle());
            tv.setTextSize(14);
            tv.setTextColor(0xFF333333);
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            // In a row, width 0 with weight 1 shares the width equally (four entries get a quarter
            // each); in a list, each entry takes the full width.
            LinearLayout.LayoutParams lp = horizontal
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the listener is called with the entry.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.click(item);
                    }
                }
            });
            itemsLayout.addView(tv, lp);
        }
    }

    /**
     * The window is sized after show(): full width, height wrapped to the content, and placed at
     * the bottom.
     */
    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public static class Item {
        private final int id;
        private final String title;

        Item(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public interface OnItemClickListener {
        void click(Item item);
    }
}
