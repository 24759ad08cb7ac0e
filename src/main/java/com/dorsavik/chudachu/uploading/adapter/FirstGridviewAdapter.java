/*
 * Fills a grid of buttons from classify items. Each button shows getCt_name, with white text on
 * red when the item is selected and dark text on the 333333 background otherwise.
 */
package com.dorsavik.chudachu.uploading.adapter;

import android.content.Context;
import android.widget.Button;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.uploading.bean.classify;

import java.util.List;

public class FirstGridviewAdapter extends MyAdapter<classify>{

    private Context context;
    public FirstGridviewAdapter(Context mContext, List<classify> mDatas, int layoutid) {
        super(mContext, mDatas, layoutid);
        context=mContext;
    }

    /**
     * Both branches set the background and the text color, so a reused button always matches its
     * current item. No click listener is attached here, so taps are not handled by this adapter.
     */
    @Override
    public void convert(MyViewHolder holder, classify s, int position) {
        Button item_first_button= (Button) holder.getView(R.id.item_first_button);
        item_first_button.setText(s.getCt_name());
        if (s.isSelecter()){
            item_first_button.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_r10));
            item_first_button.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            item_first_button.setBackground(context.getResources().getDrawable(R.drawable.shape_text_333333_r10));
            item_first_button.setTextColor(context.getResources().getColor(R.color.text_333333));
        }
    }
}
