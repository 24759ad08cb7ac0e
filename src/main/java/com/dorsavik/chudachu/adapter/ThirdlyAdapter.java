/*
 * Binds each ThreeData to one grid cell by writing its ct_name into the cell's text view.
 * SecondAdapter creates this adapter inside each category row. The position and isScrolling
 * arguments are not used.
 */
package com.dorsavik.chudachu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodmemu.bean.ThreeData;

import java.util.List;

public class ThirdlyAdapter extends BaseRecyclerAdapter<ThreeData> {

    private TextView three_text;
    private List<ThreeData> mdatas;
    private Context context;

    public ThirdlyAdapter(Context context, List<ThreeData> mdatas, int itemLayoutId) {
        super(context, mdatas, itemLayoutId);
        this.mdatas = mdatas;
        this.context =context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ThreeData item, int position,
            boolean isScrolling) {

        three_text = (TextView) holder.getView(R.id.three_text);
        three_text.setText(item.getCt_name());

    }

}
