/*
 * Binds each coupon of a list into a recycler row that shows its amount as a whole number, its
 * condition wrapped in fixed text, and its name.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.ShopFragBean;

import java.util.List;

public class ShopCoupnAdapter extends BaseRecyclerAdapter<ShopFragBean.DataBean.CouponListBean> {

    public ShopCoupnAdapter(Context context, List<ShopFragBean.DataBean.CouponListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ShopFragBean.DataBean.CouponListBean item, int position, boolean isScrolling) {
        TextView tv_coupon_money = (TextView) holder.getView(R.id.tv_coupon_money);
        TextView tv_coupon_limit = (TextView) holder.getView(R.id.tv_coupon_limit);
        TextView tv_coupon_name = (TextView) holder.getView(R.id.tv_coupon_name);

        // Keeps the text before the first '.', so "50.00" is shown as "50". The money string must
        // contain a '.', because indexOf otherwise returns -1 and substring then throws.
        tv_coupon_money.setText(item.getMoney().substring(0, item.getMoney().indexOf(".")));
        tv_coupon_limit.setText("满" + item.getCondition() + "可用");
        tv_coupon_name.setText( item.getName());
    }
}
