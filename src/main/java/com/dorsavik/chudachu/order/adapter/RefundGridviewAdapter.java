/*
 * Shows an order's goods in a grid where tapping a cell toggles it for refund and reports the
 * running selection. Each tap flips the bean's selecter flag and shows or hides the selection
 * marker. It also adds or removes the goods id in selectData and a refund share in selectPrice.
 * The share splits the order amount minus shipping in proportion to the item's line total over
 * All_goods_price. After every tap both lists go to the registered OnOrderStatusClick, which must
 * be set before any cell is tapped.
 */
package com.dorsavik.chudachu.order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.shopping.bean.OrderDetailBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.ArrayList;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class RefundGridviewAdapter extends MyAdapter<OrderDetailBean.DataBean.OrderGoodsBean> {

    private Context context;
    /**
     * The same list instance the base adapter was given, so the selecter flags changed here are
     * what convert reads when cells are bound again.
     */
    List<OrderDetailBean.DataBean.OrderGoodsBean> secondDatas = new ArrayList<>();
    /**
     * Ids of the selected goods as strings, in tap order, kept in step with selectPrice.
     */
    List<String> selectData = new ArrayList<>();
    List<String> selectPrice = new ArrayList<>();
    /**
     * The order amount and shipping fee arrive as numeric strings and are parsed on every tap; a
     * non-numeric value throws NumberFormatException.
     */
    String amount;
    double All_goods_price;
    String shipping_price;

    public RefundGridviewAdapter(Context context, List<OrderDetailBean.DataBean.OrderGoodsBean> datas, int layoutId,String amount,
                                 Double All_goods_price,
                                 String shipping_price) {
        super(context, datas, layoutId);
        this.context = context;
        this.secondDatas = datas;
        this.amount = amount;
        this.All_goods_price = All_goods_price;
        this.shipping_price = shipping_price;
    }

    @Override
    public void convert(MyViewHolder holder, final OrderDetailBean.DataBean.OrderGoodsBean bean, final int position) {
        final LinearLayout llSelect = (LinearLayout) holder.getView(R.id.ll_select);
        RoundImageView roundImageView = (RoundImageView) holder.getView(R.id.ivGoods);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tvGoodsName);
        TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);
        MyBitmapUtils.display( roundImageView,bean.getOriginal_img());
        tvGoodsName.setText(bean.getGoods_name());
        tvPrice.setText("￥" + bean.getGoods_price());
        // Restores the marker from the bean's flag, because a reused cell view may still show
        // another item's state.
        llSelect.setVisibility(bean.isSelecter() ? View.VISIBLE : View.GONE);

        holder.getView(R.id.rl_list_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否选中
                if (secondDatas.get(position).isSelecter()) {
                    // Only the iteration where i equals position does anything, so only the tapped
                    // item is deselected.
                    for (int i = 0; i < secondDatas.size(); i++) {
                        if(position==i){

                            secondDatas.get(i).setSelecter(false);
                            // Removes the first entry equal to the id's string form.
                            selectData.remove(secondDatas.get(i).getGoods_id()+"");
                            double  goods_price = Double.parseDouble(secondDatas.get(i).getGoods_price())*bean.getGoods_num();
                            // The line total divided by All_goods_price, times amount minus
                            // shipping. For example, price "20" with 2 units gives 40; with
                            // All_goods_price 100, amount "90" and shipping "10" the share is
                            // 40/100*80, giving "32.0". An All_goods_price of 0 yields Infinity or
                            // NaN instead of throwing.
                            String need_price=goods_price/ All_goods_price*(Double.parseDouble(amount)-Double.parseDouble(shipping_price))+"";
                            Log.i("TAG", "onClick: "+need_price);
                            // The share is removed by string equality, which matches the entry
                            // added on selection because the same inputs format to the same
                            // string.
                            selectPrice.remove(need_price);
                            llSelect.setVisibility(View.GONE);
                        }
                    }
                } else {
                    secondDatas.get(position).setSelecter(true);
                    selectData.add(secondDatas.get(position).getGoods_id()+"");
                    double  goods_price = Double.parseDouble(secondDatas.get(position).getGoods_price())*bean.getGoods_num();
                    String need_price=goods_price/ All_goods_price*(Double.parseDouble(amount)-Double.parseDouble(shipping_price))+"";
                    Log.i("TAG", "onClick: "+need_price);
                    selectPrice.add(need_price);
                    llSelect.setVisibility(View.VISIBLE);
                }
                // The listener receives these same list objects rather than copies, so later taps
                // change the contents it holds.
                onOrderStatusClick.onBrandClick(selectData,selectPrice);
            }
        });


    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }

    public OnOrderStatusClick onOrderStatusClick;
    public interface OnOrderStatusClick {
        void onBrandClick(List<String>selectData,List<String> selectPrice);
    }


}
