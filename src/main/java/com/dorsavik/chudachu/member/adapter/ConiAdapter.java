/*
 * Lists coupons that can be bought with coins. Each row compares the user's coin balance, given to
 * the constructor as text, against the coupon's exchange_bonus price. Rows the balance can cover
 * get an orange background and exchange label, the others gray. The coupon's money value is shown
 * with trailing decimal zeros trimmed, and its name is used as the limit text.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.ExchageCouponBean;

import java.util.List;

public class ConiAdapter extends BaseRecyclerAdapter<ExchageCouponBean.DataBean.ExchangeDataBean> {
    public OnOrderStatusClick onOrderStatusClick;
    Context context;
    String name;
    /**
     * The user's coin balance as decimal text; it is parsed again for every bound row, so it must
     * always hold a parseable number.
     */
    String coin;
    public ConiAdapter(Context context, List<ExchageCouponBean.DataBean.ExchangeDataBean> exchangeList, int id,String coin) {
        super(context, exchangeList, id);
        this.context = context;
        this.coin=coin;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ExchageCouponBean.DataBean.ExchangeDataBean item, final int position, boolean isScrolling) {

        TextView tv_coupon_money = holder.getView(R.id.tv_coupon_money);
        TextView tv_limit = holder.getView(R.id.tv_limit);
        TextView tv_exchange = holder.getView(R.id.tv_exchange);
        LinearLayout linearLayout = holder.getView(R.id.ll_coin);

        double dbCoin = Double.parseDouble(coin);
        Log.i("TAG", "convert: "+dbCoin);
        // The first regex strips trailing zeros and the second strips a dot left at the end, so
        // "20.00" becomes "20." and then "20", and "12.50" becomes "12.5".
        String change = item.getExchange_bonus().replaceAll("0+?$", "");
        change = change.replaceAll("[.]$", "");
        // With a coin balance of "30" and a price of "20", the row counts as affordable and turns
        // orange; with a price of "50" it turns gray.
        if (Double.parseDouble(coin) >= Double.parseDouble(change)) {
            linearLayout.setBackgroundColor(Color.parseColor("#FD702B"));
            tv_exchange.setTextColor(Color.parseColor("#FF921D"));
        } else {
            linearLayout.setBackgroundColor(Color.parseColor("#C8C8C8"));
            tv_exchange.setTextColor(Color.parseColor("#C8C8C8"));
        }
        // name serves as scratch space and is rewritten on each bind, using the same trailing zero
        // trimming as the price.
        name = item.getMoney();
        name = name.replaceAll("0+?$", "");
        name=name.replaceAll("[.]$", "");
        tv_coupon_money.setText(name);
        tv_limit.setText(item.getName());
    }

    /**
     * Callback type for the onOrderStatusClick field, taking the row position and an id string.
     */
    public interface OnOrderStatusClick {
        public void onBrandClick(int position, String id);
    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }
}
