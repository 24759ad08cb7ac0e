/*
 * Shows a dialog pinned to the bottom of the screen that lays a list of strings out as a
 * four-column grid of cells the user can toggle on and off, and on the button press hands back
 * every selected string joined into one text. onCreate inflates the layout and finds the views,
 * then wraps each input string in an ItemString with select false, so the selection state lives
 * only in mmDatas and is rebuilt whenever onCreate runs. A tap on a cell reaches the dialog
 * through OnItemListener, flips that entry's flag and redraws the grid. The button joins the
 * flagged entries and passes the result to the onYesOnclickListener registered through
 * setYesOnclickListener.
 */
package com.dorsavik.chudachu.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class BottomStyleDuoxuanDialog extends Dialog {
    private RecyclerView item_bottom_dialog_recyclerview;
    private Button item_bottom_dialog_btn;
    Context context;
    /**
     * Source strings in display order. The one-argument constructor starts this list empty, which
     * gives an empty grid.
     */
    private List<String> mDatas;
    /**
     * Holds one ItemString per entry of mDatas, in the same order, so a grid position indexes both
     * lists. It is built in initEvent.
     */
    List<ItemString> mmDatas;
    private BottomStyleAdapter adapter;
    private onYesOnclickListener Listener;

    public BottomStyleDuoxuanDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.mDatas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself. It is only read when onCreate runs, so entries added to it
     * before then still appear.
     */
    public BottomStyleDuoxuanDialog(Activity context, List<String> mDatas) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_bottom_dialog2);
        setCanceledOnTouchOutside(true); // Touch screen out side cancel
        // initView must run first, because initEvent uses the recycler view and the button that it
        // looks up.
        initView();
        initEvent();
    }

    /**
     * Result text built by the button handler. It is reset to empty on every press and then
     * rebuilt.
     */
    String s = "";

    private void initEvent() {
        mmDatas = new ArrayList<>();
        // Every item starts unselected, so reopening after onCreate runs again loses any earlier
        // choices.
        for (int i = 0; i < mDatas.size(); i++) {
            ItemString string = new ItemString();
            string.setItem(mDatas.get(i));
            string.setSelect(false);
            mmDatas.add(string);
        }
        // Four cells per row: for example, 10 strings fill rows of 4, 4 and 2.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        item_bottom_dialog_recyclerview.setLayoutManager(manager);
        adapter = new BottomStyleAdapter(context, mmDatas, R.layout.item_bottom_dialog_listview);
        item_bottom_dialog_recyclerview.setAdapter(adapter);
        item_bottom_dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s = "";
                for (int i = 0; i < mmDatas.size(); i++) {
                    if (mmDatas.get(i).isSelect()) {
                        // Each selected item is followed by the separator. With A and C selected
                        // out of A, B and C the result is "A、C、". With nothing selected the
                        // listener gets an empty string.
                        s = s + mmDatas.get(i).getItem() + "、";
                    }
                }
                // The listener must be set through setYesOnclickListener before the button is
                // pressed.
                Listener.onYesClick(s);
            }
        });
        adapter.setOnItemListener(new OnItemListener() {
            @Override
            public void onClick(View v, int pos) {
                // Scans for the index equal to pos and flips only that entry's flag. A pos outside
                // 0 to size-1 changes nothing.
                for (int i = 0; i < mmDatas.size(); i++) {
                    if (pos == i) {
                        if (mmDatas.get(i).isSelect()) {
                            mmDatas.get(i).setSelect(false);
                        } else {
                            mmDatas.get(i).setSelect(true);
                        }
                        // Rebinds all cells so that convert repaints the toggled cell's background
                        // and text colour.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void show() {
        // super.show comes first so the window is attached. After that the window is stretched to
        // the full display width, its height wraps the content, and it is pinned to the bottom
        // edge.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth(); // 宽度设置为屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        item_bottom_dialog_recyclerview = (RecyclerView) findViewById(R.id.item_bottom_dialog_recyclerview);
        item_bottom_dialog_btn = (Button) findViewById(R.id.item_bottom_dialog_btn);
    }

    /**
     * Carries a cell tap from the adapter to the dialog, with the tapped view and its adapter
     * position.
     */
    public interface OnItemListener {
        void onClick(View v, int pos);
    }

    /**
     * Grid adapter over mmDatas. Its listener is set by initEvent right after the adapter is
     * created, before any cell can be tapped.
     */
    public class BottomStyleAdapter extends BaseRecyclerAdapter<ItemString> {
        private OnItemListener onItemListener;
        private List<ItemString> list;

        public BottomStyleAdapter(Context mContext, List<ItemString> mDatas, int itemLayoutId) {
            super(mContext, mDatas, itemLayoutId);
            this.list = mDatas;
        }

        @Override
        public void convert(BaseRecyclerHolder holder, ItemString item, final int position, boolean isScrolling) {
            final TextView item_bottom_dialog_listview_tv = (TextView) holder.getView(R.id.item_bottom_dialog_listview_tv);
            item_bottom_dialog_listview_tv.setText(item.getItem());
            item_bottom_dialog_listview_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures the position at bind time. This stays correct because the list
                    // never changes length while the dialog is open.
                    onItemListener.onClick(v, position);
                }
            });
            // Selected cells get the shape_only_text_choise drawable with white text, and
            // unselected cells get shape_only_text with dark grey text.
            if (item.isSelect()) {
                item_bottom_dialog_listview_tv.setBackground(BottomStyleDuoxuanDialog.this.context.getResources().getDrawable(R.drawable.shape_only_text_choise));
                item_bottom_dialog_listview_tv.setTextColor(Color.parseColor("#ffffff"));
            } else {
                item_bottom_dialog_listview_tv.setBackground(BottomStyleDuoxuanDialog.this.context.getResources().getDrawable(R.drawable.shape_only_text));
                item_bottom_dialog_listview_tv.setTextColor(Color.parseColor("#333333"));
            }
        }

        public void setOnItemListener(OnItemListener onItemListener) {
            this.onItemListener = onItemListener;
        }
    }

    /**
     * Pairs a display string with its selection flag. It is an inner class, so each instance is
     * bound to a dialog instance.
     */
    public class ItemString {
        String item;
        boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }
    }

    /**
     * Registers the receiver of the joined selection text.
     */
    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.Listener = onYesOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick(String s);
    }
}
