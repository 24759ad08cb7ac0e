/*
 * Binds each order to a card with its number, status text and amounts, and picks the visible
 * action bar by comparing the status string. It also fills a horizontal nested list with the
 * order's goods. Action taps go to the OnOrderStatusClick listener: pay and buy-again pass the row
 * position, while confirm, cancel and delete pass the order id. Tapping any goods cell opens
 * OrderDetailActivity with the order id under "goodId". The listener must be set before the first
 * tap.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.order.OrderDetailActivity;
import com.dorsavik.chudachu.order.adapter.ConfirmAdaptr;
import com.dorsavik.chudachu.shopping.bean.BuyConfirmBean;
import com.dorsavik.chudachu.shopping.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseRecyclerAdapter<OrderBean.DataBean> {

    /**
     * The same list handed to the base adapter, so a row position indexes both when fetching that
     * order's goods.
     */
    private List<OrderBean.DataBean> DATA = new ArrayList<>();
    private List<OrderBean.DataBean.OrderGoodsBean> data = new ArrayList<>();
    private ConfirmAdaptr confirmAdaptr;
    private OrderdaAdapter orderdaAdapter;
    private BuyConfirmBean confirmBean;
    Context context;
    /**
     * Overwritten on each bind with the order id of the row just bound.
     */
    int goodId;

    public OrderAdapter(Context context, List<OrderBean.DataBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
        this.DATA = list;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final OrderBean.DataBean item, final int position, boolean isScrolling) {
        TextView tvOrderId = (TextView) holder.getView(R.id.tv_order_id);
        TextView tvOrderType = (TextView) holder.getView(R.id.tv_order_type);
        TextView tv_total_price = (TextView) holder.getView(R.id.tv_total_price);
        TextView tv_real_price = (TextView) holder.getView(R.id.tv_real_price);
        TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
        TextView tv_delete_order = (TextView) holder.getView(R.id.tv_delete_order);
        TextView tvConfirm = (TextView) holder.getView(R.id.tv_confirm);
        LinearLayout ll_wait_shou = (LinearLayout) holder.getView(R.id.ll_wait_shou);
        LinearLayout ll_finish = (LinearLayout) holder.getView(R.id.ll_finish);
        LinearLayout ll_dai_pay = (LinearLayout) holder.getView(R.id.ll_dai_pay);
        TextView tv_dai_again = (TextView) holder.getView(R.id.tv_dai_again);
        TextView tv_finish_again = (TextView) holder.getView(R.id.tv_finish_again);
        LinearLayout ll_pay = (LinearLayout) holder.getView(R.id.ll_pay);
        LinearLayout view1 = (LinearLayout) holder.getView(R.id.ll_adapetr);
        TextView tv_pay = (TextView) holder.getView(R.id.tv_pay);
        TextView tv_pay_again = (TextView) holder.getView(R.id.tv_pay_again);
        TextView tvAgain = (TextView) holder.getView(R.id.tv_again);
        RecyclerView ryOrder = (RecyclerView) holder.getView(R.id.ry_order);

        // The empty-string prefix turns order_sn into text whatever its type.
        tvOrderId.setText("" + item.getOrder_sn());
        tvOrderType.setText(item.getOrder_type());
        tv_total_price.setText("总价： " + item.getTotal_amount());
        tv_real_price.setText("实付： " + item.getOrder_amount());

        // The four status checks run independently. Each bar is shown only when the status matches
        // its text and is hidden otherwise, which keeps a recycled holder from showing a previous
        // order's bar. A status matching none leaves all four hidden, and a null status throws
        // here.
        if (item.getOrder_type().equals("待付款")) {
            ll_pay.setVisibility(View.VISIBLE);
            // Pay reports the row position; the cancel handler below passes the order id through
            // the parameter named position.
            tv_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderStatusClick.onPayClick(position);
                }
            });
            tv_pay_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderStatusClick.onCancel(item.getOrder_id());
                }
            });
        } else {
            ll_pay.setVisibility(View.GONE);
        }

        // Awaiting receipt: confirm reports the order id and buy-again reports the row position.
        if (item.getOrder_type().equals("待收货")) {
            ll_wait_shou.setVisibility(View.VISIBLE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderStatusClick.onGoodSureClick(item.getOrder_id());
                }
            });
            tvAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderStatusClick.onGoodAgain(position);
                }
            });
        } else {
            ll_wait_shou.setVisibility(View.GONE);
        }

        // Completed orders offer only buy-again, keyed by row position.
        if (item.getOrder_type().equals("已完成")) {
            ll_finish.setVisibility(View.VISIBLE);
            tv_finish_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderStatusClick.onGoodAgain(position);
                }
            });
        } else {
            ll_finish.setVisibility(View.GONE);
        }

        // Cancelled orders offer buy-again by position and delete by order id.
        if (item.getOrder_type().equals("已取消")) {
            ll_dai_pay.setVisibility(View.VISIBLE);
            tv_dai_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderStatusClick.onGoodAgain(position);
                }
            });
            tv_delete_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderStatusClick.onDelete(item.getOrder_id());
                }
            });

        } else {
            ll_dai_pay.setVisibility(View.GONE);
        }
        goodId = item.getOrder_id();
        // This delete listener is attached for every status, outside the status checks.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrderStatusClick.onDelete(item.getOrder_id());
            }
        });
        //商品布局
        LinearLayoutManager ms = new LinearLayoutManager(context);
        // A horizontal strip of this order's goods; the fresh adapter on each bind keeps a
        // recycled holder from showing another order's goods.
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryOrder.setLayoutManager(ms);
        orderdaAdapter = new OrderdaAdapter(context, DATA.get(position).getOrder_goods(), R.layout.item_new_shop_cart);
        ryOrder.setAdapter(orderdaAdapter);
        orderdaAdapter.notifyDataSetChanged();
        // The position parameter here is the goods index and shadows the outer one; the detail
        // screen is keyed only by the order id captured from item.
        orderdaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("goodId", item.getOrder_id());
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Confirm, cancel and delete receive an order id despite the parameter name, while pay and
     * buy-again receive the row position.
     */
    public interface OnOrderStatusClick {
        void onGoodSureClick(int position);

        void onGoodAgain(int position);

        void onPayClick(int position);

        void onCancel(int position);

        void onDelete(int position);
    }

    public OnOrderStatusClick onOrderStatusClick;

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }
}
