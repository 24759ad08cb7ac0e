/*
 * Supplies list rows for the goods of one order, one row per element of the given list, and makes
 * each row open the order detail screen. getView inflates the row layout only when no recycled
 * view is passed in. It caches the row's child views in a ViewHolder stored as the view's tag,
 * then fills the title, spec text, price, quantity and image from the item at that position. The
 * click handler on every row passes the single goodId given to the constructor, so each row starts
 * the detail screen with the same extra.
 */
package com.dorsavik.chudachu.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.order.OrderDetailActivity;
import com.dorsavik.chudachu.shopping.bean.OrderBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class ConfirmAdaptr extends BaseAdapter {
    private Context context;
    private List<OrderBean.DataBean.OrderGoodsBean> mData;
    /**
     * Sent to OrderDetailActivity under the "goodId" key; it is one value for the whole adapter,
     * not one per row.
     */
    private int goodId;
    public ConfirmAdaptr(Context context, List<OrderBean.DataBean.OrderGoodsBean> mGraphicData, int goodId) {
        this.context = context;
        this.mData = mGraphicData;
        this.goodId=goodId;
    }
    @Override
    public int getCount() {
        // The list must be non-null; the row count follows its current size, so later changes to
        // it appear after notifyDataSetChanged.
        return mData.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the bean at that position.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views looked up once; recycled rows reuse the holder kept in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_detail_shop_cart, null);
            holder = new ViewHolder();
            holder.ivShopCart = (ImageView)convertView.findViewById(R.id.shopcar_img);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.shopcar_title);
            holder.tv_arrt = (TextView)convertView.findViewById(R.id.shopcar_attr);
            holder.tv_shopcar_totalprice=(TextView) convertView.findViewById(R.id.tv_shopcar_totalprice);
            holder.tvNum = (TextView)convertView.findViewById(R.id.tvNum);
            holder.rl_shop_item=(LinearLayout) convertView.findViewById(R.id.rl_shop_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each call, because a recycled row still shows the previous item's
        // values.
        holder.tvTitle.setText(mData.get(position).getGoods_name());
        holder.tv_arrt.setText(mData.get(position).getSpec_key_name());
        // The price gets a currency sign in front and the quantity an "X " prefix, so a price of
        // "12.50" with 3 units shows "￥12.50" and "X 3".
        holder.tv_shopcar_totalprice.setText("￥"+mData.get(position).getGoods_price());
        holder.tvNum.setText("X "+mData.get(position).getGoods_num());
        MyBitmapUtils.display( holder.ivShopCart,mData.get(position).getOriginal_img());
        // A new listener replaces the old one each time the row is bound; it reads only context
        // and goodId, so the position has no effect on where it navigates.
        holder.rl_shop_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("goodId", goodId);
                Intent intent=new Intent(context, OrderDetailActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Per-row cache of child views, kept in the row's tag so findViewById runs only when a row is
     * first inflated.
     */
    class ViewHolder {
        ImageView ivShopCart;
        TextView tvTitle;
       TextView tv_arrt,tv_shopcar_totalprice;
        TextView tvNum;
        LinearLayout rl_shop_item;
    }
}
