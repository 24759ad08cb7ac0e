/*
 * Renders each Jihui entry as one HTML-formatted line: the i_name given at construction, a plus
 * sign, the entry's name in red, an equals sign and its effect. Example: i_name X, entry name Y
 * and effect Z show as X+Y=Z with Y in red.
 */
package com.dorsavik.chudachu.foodbaike.adapyer;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.foodbaike.bean.CollocationBean;

import java.util.List;

public class JihuiAdapter extends MyAdapter<CollocationBean.collocation_data.Jihui> {
    String i_name;

    public JihuiAdapter(Context context, List<CollocationBean.collocation_data.Jihui> list, int itemLayoutId, String i_name) {
        super(context, list, itemLayoutId);
        this.i_name = i_name;
    }

    @Override
    public void convert(MyViewHolder holder, CollocationBean.collocation_data.Jihui jihui, int position) {
        TextView item_jihui_name1 = (TextView) holder.getView(R.id.item_jihui_name1);
        // Html.fromHtml turns the font tag into a red span. Markup inside the names or the effect
        // would be parsed too.
        item_jihui_name1.setText(Html.fromHtml(i_name + "+" + "<font color=#ff0000>" + jihui.getI_name() + "</font>=" + jihui.getEffect() + ""));
    }
}
