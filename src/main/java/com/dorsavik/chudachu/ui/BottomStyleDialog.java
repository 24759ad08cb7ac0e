/*
 * Bottom-anchored dialog that lays out a list of strings in a four-column grid and reports the
 * tapped index to a listener. onCreate inflates the layout, finds the RecyclerView, then attaches
 * the adapter. Item taps move the highlight and forward the position to the callback set with
 * setYesOnclickListener. The tapped text is also written to the static ItemString holder, which
 * every instance shares.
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
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;

import java.util.List;

public class BottomStyleDialog extends Dialog {
     Context context;
    private onYesOnclickListener Listener;
    private RecyclerView item_bottom_dialog_recyclerview;
    private BottomStyleAdapter adapter;
    /**
     * Items shown in the grid. The single-argument constructor leaves this null, and onCreate then
     * hands null to the adapter.
     */
    private List<String> mDatas;


    public BottomStyleDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
    }

    public BottomStyleDialog(Activity context, List<String> data) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.mDatas = data;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_bottom_dialog);
        setCanceledOnTouchOutside(true);
        // initView must run before initEvent, because initEvent sets a layout manager and an
        // adapter on the RecyclerView that initView finds.
        initView();
        initEvent();
    }

    private void initEvent() {


        GridLayoutManager manager = new GridLayoutManager(context, 4);
        item_bottom_dialog_recyclerview.setLayoutManager(manager);
        adapter = new BottomStyleAdapter(context, mDatas, R.layout.item_bottom_dialog_listview);
        item_bottom_dialog_recyclerview.setAdapter(adapter);


        // Tap handling: the adapter highlights the position first, then the dialog's listener
        // receives it. setYesOnclickListener must be called before the first tap, since Listener
        // is used without a null check.
        adapter.setOnItemListener(new OnItemListener() {
            @Override
            public void onClick(View view, int position) {
                adapter.changeSelected(position);
                Listener.onYesClick(position);

            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();   //获取对话框当前的参数值

        // The width spans the whole default display and gravity pins the window to the bottom.
        // These are applied after super.show(), once the window exists.
        lp.width = d.getWidth(); //宽度设置为屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {

        item_bottom_dialog_recyclerview = (RecyclerView) findViewById(R.id.item_bottom_dialog_recyclerview);


    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.Listener = onYesOnclickListener;
    }

    public interface onYesOnclickListener {
        public void onYesClick(int position);
    }

    /**
     * Grid adapter that highlights at most one cell, tracked by defItem. defItem starts at -1, so
     * no cell is highlighted until a tap.
     */
    public class BottomStyleAdapter extends BaseRecyclerAdapter<String> {
        //默认选中pos
        private int defItem = -1;
        private BottomStyleDialog.OnItemListener onItemListener;

        public BottomStyleAdapter(Context context, List<String> list, int itemLayoutId) {
            super(context, list, itemLayoutId);
        }

        /**
         * Refreshes only when the selection changes. Tapping position 2 twice redraws once, yet
         * the click path still reports both taps to the listener.
         */
        public void changeSelected(int positon) { //刷新方法
            // 当pos与临时存放的positon相等就不刷新
            if (positon != defItem) {
                defItem = positon;
                notifyDataSetChanged();
            }
        }

        /**
         * Binds the text and click handler, then sets the style in both branches from defItem, so
         * a reused holder never keeps a highlight from another position.
         */
        @Override
        public void convert(BaseRecyclerHolder holder, String item, final int position, boolean isScrolling) {


            TextView item_bottom_dialog_listview_tv = holder.getView(R.id.item_bottom_dialog_listview_tv);


            item_bottom_dialog_listview_tv.setText(item);

            item_bottom_dialog_listview_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Stores the text before notifying, so ItemString.getItem() already returns
                    // the tapped item when onYesClick runs.
                    ItemString.setItem(item);
                    // onItemListener is set in initEvent right after the adapter is created,
                    // before any cell can be tapped.
                    onItemListener.onClick(view, position);
                }
            });

            if (defItem == position) {
                //在一个xml上下问获得和设置资源

                item_bottom_dialog_listview_tv.setBackground(BottomStyleDialog.this.context.getResources().getDrawable(R.drawable.shape_only_text_choise));
                item_bottom_dialog_listview_tv.setTextColor(Color.parseColor("#ffffff"));

            }else{

            item_bottom_dialog_listview_tv.setBackground(BottomStyleDialog.this.context.getResources().getDrawable(R.drawable.shape_only_text));
                item_bottom_dialog_listview_tv.setTextColor(Color.parseColor("#333333"));

        }

        }

        public void setOnItemListener(BottomStyleDialog.OnItemListener onItemListener) {
            this.onItemListener = onItemListener;
        }

    }

    public interface OnItemListener {
        void onClick(View view, int pos);
    }

    /**
     * Static holder for the most recently tapped item text. It is shared by every dialog instance,
     * stays until overwritten, and is null before any tap.
     */
    public static class ItemString {
        static String item;

        public static String getItem() {
            return item;
        }

        public static void setItem(String item) {
            ItemString.item = item;
        }
    }

}
