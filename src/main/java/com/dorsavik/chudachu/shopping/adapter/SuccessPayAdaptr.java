package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

/**
 * "Guess you like" grid of the payment-success page: picture, name, price, struck-through market
 * price, sold-out badge and an add-to-cart button reported through OnOrderStatusClick.
 */
public class SuccessPayAdaptr extends BaseAdapter {

    private Context context;
    private List<ALLGoodsBean.DataBean> mData;

    public SuccessPayAdaptr(Context context, List<ALLGoodsBean.DataBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_goods, null);
            holder = new ViewHolder();
            holder.ivGoods = (ImageView) convertView.findViewById(R.id.iv_meat);
            holder.ivCart = (ImageView) convertView.findViewById(R.id.iv_shop_card);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.ivSellOut = (ImageView) convertView.findViewById(R.id.tv_sell_out);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvOldPrice = (TextView) convertView.findViewById(R.id.tvOldPrice);
            holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.ivSellOut.setVisibility(mData.get(position).getStore_count() == 0 ? View.VISIBLE : View.GONE);
        holder.tvTitle.setText(mData.get(position).getGoods_name());
        holder.tvPrice.setText("￥" + mData.get(position).getShop_price());
        holder.tvOldPrice.setText("￥" + mData.get(position).getMarket_price());
        MyBitmapUtils.display(holder.ivGoods, mData.get(position).getOriginal_img());
        holder.ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrderStatusClick.onBrandClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView ivGoods;
        ImageView ivCart;
        ImageView ivSellOut;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvOldPrice;
    }

    public interface OnOrderStatusClick {
        void onBrandClick(int position);
    }

    public OnOrderStatusClick onOrderStatusClick;

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }
}
