/*
 * Binds coupon rows whose look depends on a mode fixed at construction and on an optional payment
 * amount. Mode 0 labels the button for immediate use, while modes 1 and 2 grey the amount and
 * limit, swap the background and show an expiry marker, with mode 2 also setting that marker's
 * icon. When a payment amount is given, a coupon whose threshold exceeds it gets a dimmed overlay
 * and a notice. Without one, tapping the status area opens the goods search screen.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.SearchGoodsActivity;
import com.dorsavik.chudachu.shopping.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseRecyclerAdapter<CouponBean.DataBean.MyConponListBean> {
    private int type;

    private String payAmount;
    Context context;

    public CouponAdapter(Context context, List<CouponBean.DataBean.MyConponListBean> list, int itemLayoutId, String payAmount, int mType) {
        super(context, list, itemLayoutId);
        this.payAmount = payAmount;
        this.type = mType;
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CouponBean.DataBean.MyConponListBean item, final int position, boolean isScrolling) {
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView tv_money_symbol = holder.getView(R.id.tv_money_symbol);
        TextView tv_limit = holder.getView(R.id.tv_limit);
        TextView tv_limit2 = holder.getView(R.id.tv_limit2);
        TextView tv_used = holder.getView(R.id.tv_used);
        TextView tv_user_date = holder.getView(R.id.tv_user_date);
        LinearLayout ll_coup = holder.getView(R.id.ll_coup);
        LinearLayout ll_enough_assess = holder.getView(R.id.ll_enough_assess);
        TextView tv_satisfy = holder.getView(R.id.tv_satisfy);
        ImageView ivExpire = holder.getView(R.id.iv_expire);
        LinearLayout ll_status = holder.getView(R.id.ll_status);
        LinearLayout ll_bg = holder.getView(R.id.ll_bg);
        // Condition and money must be numeric strings, since Double.parseDouble throws otherwise.
        // Both are cut to whole yuan for display, so a condition of 99.9 shows 满99元可使用.
        double condition = Double.parseDouble(item.getCondition());
        double money = Double.parseDouble(item.getMoney());
        tv_limit.setText("满" + new Double(condition).intValue() + "元可使用");
        tv_money.setText(new Double(money).intValue() + "");
        tv_limit2.setText(item.getName());
        tv_user_date.setText(item.getUse_end_time() + "前使用");
        // type is set once in the constructor, so every row of one adapter takes the same branch
        // below.
        if (type == 0) {
            tv_used.setText("立即使用");

        }
        if (type == 1) {
            ivExpire.setVisibility(View.VISIBLE);
            ll_status.setVisibility(View.GONE);
            tv_money_symbol.setTextColor(context.getResources().getColor(R.color.text_999999));
            tv_money.setTextColor(context.getResources().getColor(R.color.text_999999));
            tv_limit.setTextColor(context.getResources().getColor(R.color.text_999999));
            ll_bg.setBackgroundResource(R.mipmap.icon_counp_bg);
            ll_coup.setVisibility(View.GONE);
            ll_enough_assess.setVisibility(View.GONE);
        }

        if (type == 2) {
            ivExpire.setVisibility(View.VISIBLE);
            ll_status.setVisibility(View.GONE);
            tv_money_symbol.setTextColor(context.getResources().getColor(R.color.text_999999));
            tv_money.setTextColor(context.getResources().getColor(R.color.text_999999));
            tv_limit.setTextColor(context.getResources().getColor(R.color.text_999999));
            ll_bg.setBackgroundResource(R.mipmap.icon_counp_bg);
            ivExpire.setImageResource(R.mipmap.icon_guoqi);
            ll_coup.setVisibility(View.GONE);
            ll_enough_assess.setVisibility(View.GONE);

        }

        // Runs after the mode blocks and decides overlay and notice visibility for every mode,
        // overriding the GONE those blocks set.
        if (!TextUtils.isEmpty(payAmount)) {
            // For example, a payment of 50 against a condition of 100 shows the overlay and
            // 实际支付满100可用, while a payment of 150 hides both.
            if (Double.parseDouble(payAmount) < Double.parseDouble(item.getCondition())) {
                ll_coup.setVisibility(View.VISIBLE);
                // setAlpha takes 0 to 255, so 100 leaves the overlay's background partly
                // see-through.
                ll_coup.getBackground().setAlpha(100);
                ll_enough_assess.setVisibility(View.VISIBLE);
                tv_satisfy.setText("实际支付满" + item.getCondition() + "可用");
            } else {
                ll_coup.setVisibility(View.GONE);
                ll_enough_assess.setVisibility(View.GONE);
            }

        } else {
            ll_coup.setVisibility(View.GONE);
            ll_enough_assess.setVisibility(View.GONE);
            // This listener is attached only when no payment amount is given, so when an amount is
            // set the status area opens nothing from here.
            ll_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    context.startActivity(new Intent(context, SearchGoodsActivity.class));
                }
            });

        }
    }


    public interface OnOrderStatusClick {
        void onBrandClick(int position);
    }

    public OnOrderStatusClick onOrderStatusClick;

    public void setOnOrderStatusClick(OnOrderStatusClick mSetOnOrderStatusClick) {
        this.onOrderStatusClick = mSetOnOrderStatusClick;
    }
}
