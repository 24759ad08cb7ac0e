/*
 * Binds one coin change log entry to a row, showing its memo and time plus the signed change with
 * the coin unit appended. A positive change is colored text_red and any other value green_2, and
 * the sign is decided by parsing the amount as a double.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.CoinDetailBean;

import java.util.List;

public class CoinExchangeAdapter extends BaseRecyclerAdapter<CoinDetailBean.DataBean.BonusChangeLogBean> {


    Context context;
    public CoinExchangeAdapter(Context context, List<CoinDetailBean.DataBean.BonusChangeLogBean> chimileList, int id) {
        super(context, chimileList, id);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CoinDetailBean.DataBean.BonusChangeLogBean item, final int position, boolean isScrolling) {

        TextView integral_change_name = holder.getView(R.id.integral_change_name);
        Log.i("TAG", "convert: " +item.getAddtime());
        // The placeholder is overwritten by the memo a few lines below, before the row is drawn.
        integral_change_name.setText("1111");
        TextView integral_change_date = holder.getView(R.id.integral_change_date);
        TextView integral_change_number = holder.getView(R.id.integral_change_number);
        integral_change_name.setText(item.getMemo());
        integral_change_date.setText(item.getAddtime());
        // parseDouble throws on null or non-numeric text. "5" becomes "+5厨币" in red, while "0"
        // becomes "0厨币" and "-5" becomes "-5厨币", both in green.
        if (Double.parseDouble(item.getChangebonus()) > 0) {
            integral_change_number.setText("+" + (item.getChangebonus()) + "厨币");
            integral_change_number.setTextColor(context.getResources().getColor(R.color.text_red));
        }else {
            integral_change_number.setText((item.getChangebonus()) + "厨币");
            integral_change_number.setTextColor(context.getResources().getColor(R.color.green_2));
        }

    }
}
