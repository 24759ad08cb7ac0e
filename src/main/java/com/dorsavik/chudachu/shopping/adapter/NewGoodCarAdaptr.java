/*
 * ListView adapter for recommended goods rows. Each row shows an image, the name, the sale price,
 * the struck-through market price and a sold-out badge driven by stock count. Rows are recycled
 * through a ViewHolder kept in the view tag. Tapping the cart icon reports the row position to the
 * listener registered with setOnOrderStatusClick.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.annotation.SuppressLint;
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

public class NewGoodCarAdaptr extends BaseAdapter {

    private Context context;
    private List<ALLGoodsBean.DataBean> mData;

    public NewGoodCarAdaptr(Context context,List<ALLGoodsBean.DataBean> mGraphicData){
        this.context = context;
        this.mData = mGraphicData;
    }

    @Override
    public int getCount() {
        // mData must be non-null; the row count follows its size.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflation and view lookups happen only for a new row; recycled rows reuse the holder
        // from the tag, so the paint flags are set once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_goods, null);
            holder = new ViewHolder();
            holder.ivShopCart = (ImageView) convertView.findViewById(R.id.iv_meat);//商品
            holder.ivCart= (ImageView) convertView.findViewById(R.id.iv_shop_card);//加入购物车
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);//标题
            holder.ivSellOut = (ImageView) convertView.findViewById(R.id.tv_sell_out);//卖完了
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);//商品价格
            holder.tvOldPrice = (TextView) convertView.findViewById(R.id.tvOldPrice);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
            // Strike-through plus anti-aliasing draws the market price as a crossed-out original
            // price.
            holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //库存判断
        if (mData.get(position).getStore_count() == 0) {
            // Stock of exactly 0 shows the badge and positive stock hides it. For negative stock
            // neither branch runs, so a recycled row keeps its previous item's badge visibility.
            holder.ivSellOut.setVisibility(View.VISIBLE);

        } else if (mData.get(position).getStore_count() > 0 ) {
            holder.ivSellOut.setVisibility(View.GONE);

        }

        holder.tvTitle.setText(mData.get(position).getGoods_name());//商品名称
        holder.tv_price.setText("￥"+mData.get(position).getShop_price());//商品售价
        holder.tvOldPrice.setText("￥"+mData.get(position).getMarket_price());//商品原价
        MyBitmapUtils.display(holder.ivShopCart,mData.get(position).getOriginal_img());
        // The listener is replaced on every bind so a recycled row reports its current position;
        // onOrderStatusClick must be set before a tap.
        holder.ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrderStatusClick.onBrandClick(position);
            }
        });

        return convertView;
    }

    /**
     * Caches one row's child views so findViewById runs only when the row is first inflated.
     */
    class ViewHolder {
        ImageView ivShopCart;
        TextView tvTitle;
        TextView tvOldPrice;
        TextView tvNum;
        TextView tv_price;
        ImageView ivSellOut;
        ImageView ivCart;
    }
    public interface OnOrderStatusClick {
        void onBrandClick(int position);
    }

    public OnOrderStatusClick onOrderStatusClick;

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }
}
