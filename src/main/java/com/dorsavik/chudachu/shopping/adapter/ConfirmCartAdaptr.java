/*
 * Supplies cart rows to a ListView-style widget for order confirmation, showing image, title,
 * attribute text, price and quantity for each entry. Each row is inflated once and its child
 * lookups are cached in a ViewHolder stored as the view's tag, so recycled rows skip findViewById.
 * For entries that carry package goods, the attribute line is replaced by the names of those
 * goods.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.shopping.bean.ComfirBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmCartAdaptr extends BaseAdapter {
    private List<ComfirBean.DataBean.CartBean> mData;
    private Context context;
    private int goodId;
    public ConfirmCartAdaptr(Context context, List<ComfirBean.DataBean.CartBean> mGraphicData) {
        this.context = context;
        mData = mGraphicData;
        this.goodId=goodId;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null, and its size is the row count.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder attached. Otherwise the tag already holds the holder built earlier.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_detail_shop_cart, null);
            holder = new ViewHolder();
            holder.ivShopCart = (ImageView) convertView.findViewById(R.id.shopcar_img);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.shopcar_title);
            holder.tv_arrt = (TextView) convertView.findViewById(R.id.shopcar_attr);
            holder.tv_shopcar_totalprice = (TextView) convertView.findViewById(R.id.tv_shopcar_totalprice);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
            holder.rl_shop_item = (LinearLayout) convertView.findViewById(R.id.rl_shop_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(mData.get(position).getGoods_name());
        holder.tv_arrt.setText(mData.get(position).getSpec_key_name());
        // Price and quantity are shown as stored. For example, a price of 12.5 and 2 pieces
        // display as ￥12.5 and X 2.
        holder.tv_shopcar_totalprice.setText("￥"+mData.get(position).getPrice());
        holder.tvNum.setText("X "+mData.get(position).getGoods_num());
        MyBitmapUtils.display(holder.ivShopCart,mData.get(position).getGoods_img());


        // Package names override the spec text set above. Two goods named A and B show as [A, B],
        // the format of ArrayList.toString.
        if (mData.get(position).getPackage_goods()!=null&&mData.get(position).getPackage_goods().size()>0){
            ArrayList<String>list=new ArrayList<>();
            for (int i = 0; i <mData.get(position).getPackage_goods().size() ; i++) {
                String attrat=mData.get(position).getPackage_goods().get(i).getGoods_name();
                list.add(attrat);

            }
            holder.tv_arrt.setText(list.toString());
        }
        return convertView;
    }



 class ViewHolder {
        ImageView ivShopCart;
        LinearLayout rl_shop_item;
        TextView tvTitle;
        TextView tv_arrt;
        TextView tvNum;
        TextView tv_shopcar_totalprice;

    }

}
