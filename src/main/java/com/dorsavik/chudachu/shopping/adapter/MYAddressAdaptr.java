/*
 * Binds each saved address to a read-only row with the phone number, the consignee name and one
 * address line built from the position text and the detailed address.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.MyAddressBean;

import java.util.List;

public class MYAddressAdaptr extends BaseRecyclerAdapter<MyAddressBean.DataBean> {

    public MYAddressAdaptr(Context context, List<MyAddressBean.DataBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MyAddressBean.DataBean item, int position, boolean isScrolling) {
        TextView tvAddress = holder.getView(R.id.tv_address);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        tvPhone.setText(item.getMobile());
        // The two strings are joined with no separator, so any spacing between them has to come
        // from the data.
        tvAddress.setText(item.getPosition()+item.getAddress());
        tvName.setText(item.getConsignee());

    }


}
