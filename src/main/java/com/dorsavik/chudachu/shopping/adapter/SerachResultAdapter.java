/*
 * Binds goods from a full search result into recycler rows with image, name, remark, prices, a
 * combined sold count and an out-of-stock badge. Cart-icon taps forward the position to the
 * listener set through setOnOrderStatusClick whatever the stock. Row taps open the detail screen
 * only for goods with stock. setListViewHeightBasedOnChildren is a separate helper that sizes a
 * ListView tall enough to show every row of its own adapter without scrolling.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.GoodsDeatilActivity;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

/**
 * 商品的适配器
 */
public class SerachResultAdapter extends BaseRecyclerAdapter<ALLGoodsBean.DataBean> {
    /**
     * Kept here so the row click can start the detail screen.
     */
    Context context;

    public SerachResultAdapter(Context context, List<ALLGoodsBean.DataBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final ALLGoodsBean.DataBean item, final int position, boolean isScrolling) {

        ImageView ivMeat = holder.getView(R.id.iv_meat);
        ImageView ivShopCard = holder.getView(R.id.iv_shop_card);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tvOldPrice = holder.getView(R.id.tvOldPrice);
        TextView tv_classfy = holder.getView(R.id.tv_classfy);
        TextView tvSoled = holder.getView(R.id.tv_sale_number);
        ImageView tv_sell_out = holder.getView(R.id.tv_sell_out);

        // The sold figure is real plus virtual sales, e.g. 8 plus 40 shows "已售48件".
        int num = item.getSales_sum() + item.getVirtual_sales_sum();
        tvSoled.setText("已售" + num + "件");
        tv_classfy.setText(item.getGoods_remark());
        // The badge is shown at zero stock. It is hidden whenever stock is non-zero.
        if (item.getStore_count() == 0) {
            tv_sell_out.setVisibility(View.VISIBLE);
        } else {
            tv_sell_out.setVisibility(View.GONE);
        }
        LinearLayout ll_layout = holder.getView(R.id.ll_layout);
        //中划线
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        /** 给控件绑定数据 */
        //加载商品图片
        MyBitmapUtils.display(ivMeat, item.getOriginal_img());
        //商品标题
        tv_title.setText(item.getGoods_name());
        //显示当前价格
        tv_price.setText("￥" + item.getShop_price());
        //中划线价格
        tvOldPrice.setText("￥" + item.getMarket_price());
        // Forwarded for any item, including out-of-stock ones; the listener must be set before the
        // first tap.
        ivShopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOrderStatusClick.onBrandClick(position);
            }
        });
        // The item is captured when the row is bound, so a recycled row opens the goods it now
        // shows.
        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row taps on out-of-stock goods do nothing, so the detail screen opens only for
                // goods with stock.
                if (item.getStore_count() != 0) {
                    Intent intent = new Intent(context, GoodsDeatilActivity.class);
                    intent.putExtra("goodId", item.getGoods_id());
                    intent.putExtra("goodName", item.getGoods_name());
                    if (item.getStore_count() == 0) {
                        intent.putExtra("noCount", "0");
                    }
                    context.startActivity(intent);
                }
            }
        });
    }


    public OnOrderStatusClick onOrderStatusClick;

    //商铺
    public interface OnOrderStatusClick {
        void onBrandClick(int position);
    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }

    /**
     * Each row is built with no recycled view and measured with a zero MeasureSpec, which is
     * UNSPECIFIED mode, so every row reports its natural height.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // The count is read once into len before the loop, so the number of rows measured is fixed
        // at the start.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, 4 rows of 80px with 1px dividers give 320 + 1*3 = 323; with no rows,
        // Math.max keeps the divider term at zero.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }


}
