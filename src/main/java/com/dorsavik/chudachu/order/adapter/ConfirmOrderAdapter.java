/*
 * Binds cart items on an order confirmation screen through the shared BaseRecyclerAdapter, which
 * calls convert for each position with that position's CartBean. convert fills the image, name,
 * price and quantity. For bundle items it replaces the spec text with the names of the package's
 * goods. A click callback can be registered, but the shown code only stores it.
 */
package com.dorsavik.chudachu.order.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.ComfirBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter  extends BaseRecyclerAdapter<ComfirBean.DataBean.CartBean> {
    /**
     * Item count captured at construction; being a copied int, it does not follow later changes to
     * the list.
     */
    int size;
    public ConfirmOrderAdapter(Context context, List<ComfirBean.DataBean.CartBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        size=list.size();
    }


    @Override
    public void convert(BaseRecyclerHolder holder, ComfirBean.DataBean.CartBean test_model, int position, boolean isScrolling) {

        ImageView ivGoods = holder.getView(R.id.shopcar_img);
        TextView shopcar_title = holder.getView(R.id.shopcar_title);
        TextView shopcar_attr = holder.getView(R.id.shopcar_attr);
        TextView tv_shopcar_totalprice = holder.getView(R.id.tv_shopcar_totalprice);
        TextView tvNum = holder.getView(R.id.tvNum);

        // All fields are written on every bind so that a reused row holder does not keep the
        // previous item's text.
        shopcar_title.setText(test_model.getGoods_name());
        shopcar_attr.setText(test_model.getSpec_key_name());
        tv_shopcar_totalprice.setText("￥"+test_model.getPrice());
        tvNum.setText("X "+test_model.getGoods_num());
        MyBitmapUtils.display(ivGoods,test_model.getGoods_img());

        // For a package item, the names of its goods replace the spec text set above, so goods
        // "Tea" and "Cup" show as "[Tea, Cup]". A null or empty package list keeps the spec text.
        if(test_model.getPackage_goods()!=null &&  test_model.getPackage_goods().size()>0){
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i <  test_model.getPackage_goods().size(); i++) {
                String attrat= test_model.getPackage_goods().get(i).getGoods_name();
                list.add(attrat);
            }
            shopcar_attr.setText(list.toString());
        }

    }
    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }

    public OnOrderStatusClick onOrderStatusClick;
    /**
     * Callback meant for a click on a row, receiving that row's position.
     */
    public interface OnOrderStatusClick {
        void onBrandClick(int position);
    }

}
