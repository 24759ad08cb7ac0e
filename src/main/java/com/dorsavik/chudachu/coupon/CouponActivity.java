/*
 * Shows the user's coupons in three tabs (type 0, 1 and 2), each loaded by a request with code
 * 2010 through GetJsonUtils. Every tab switch, and every resume, goes through initDefuat: it
 * resets the adapter and list, highlights the tab and sends a request with a new Handler. Only the
 * newest Handler forwards its reply to mHandler, which parses the JSON with gson into CouponBean
 * and hands the coupon list to bindData. When started with a non-empty "price" extra the screen
 * also acts as a picker: tapping a first-tab coupon whose condition the price meets finishes with
 * result code 2 and the coupon's money, condition and id.
 */
package com.dorsavik.chudachu.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.ExchageCouponActivity;
import com.dorsavik.chudachu.shopping.adapter.CouponAdapter;
import com.dorsavik.chudachu.shopping.bean.CouponBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.ViewSetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The load-more and pull-to-refresh callbacks only stop their spinners; data is reloaded only by
 * initDefuat.
 */
public class CouponActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.view_normal)
    View viewNormal;
    @BindView(R.id.rl_normal)
    RelativeLayout rlNormal;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.view_used)
    View viewUsed;
    @BindView(R.id.rl_used)
    RelativeLayout rlUsed;
    @BindView(R.id.tv_overdue)
    TextView tvOverdue;
    @BindView(R.id.view_overdue)
    View viewOverdue;
    @BindView(R.id.ry_counp)
    SwipeRefreshRecyclerView ryCounp;
    @BindView(R.id.rl_Overdue)
    RelativeLayout rlOverdue;
    @BindView(R.id.ll_have_coup_view)
    LinearLayout llHaveCoupView;
    @BindView(R.id.no_coup_view)
    LinearLayout noCoupView;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.ll_order_title)
    LinearLayout llOrderTitle;
    @BindView(R.id.tv_kitchen_coin)
    TextView tvKitchenCoin;
    @BindView(R.id.tv_exchange_coupon)
    TextView tvExchangeCoupon;
    @BindView(R.id.ll_Coin)
    LinearLayout llCoin;

    /**
     * Order price from the "price" extra; a non-empty value shows the coin row and enables coupon
     * picking in bindData.
     */
    private String price;
    /**
     * Set back to 1 by initDefuat; every request asks for page=1 with size=20.
     */
    int page = 1;
    /**
     * Selected tab index (0, 1 or 2), passed to CouponAdapter and checked before a coupon is
     * returned.
     */
    private int choice;
    private int normalColor;
    private int selectColor;
    /**
     * The same list instance is handed to CouponAdapter, so clearing it here and appending in
     * bindData changes what the adapter and click listener see by position.
     */
    List<CouponBean.DataBean.MyConponListBean> mData = new ArrayList<>();
    private CouponBean couponBean;
    private CouponAdapter couponAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvCenter.setText("优惠券");
        ryCounp.setOnListLoadListener(this);
        ryCounp.setOnRefreshListener(this);
        price = getIntent().getStringExtra("price");
        // A price means the screen was opened to pick a coupon, so the coin row shows; otherwise
        // the order title bar shows.
        if (!TextUtils.isEmpty(price)) {
            llCoin.setVisibility(View.VISIBLE);
        } else {
            llOrderTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings the list up to date after returning from the exchange
        // screen, and always lands on the first tab.
        initDefuat(0);
    }

    /**
     * Resets state for tab i and requests its coupons; for i = 1 the query is
     * "?type=1&page=1&size=20&is_has_exchange_data=1". A value outside 0..2 only repaints every
     * tab as unselected and sends nothing.
     */
    private void initDefuat(int i) {
        // Dropped so bindData builds a fresh adapter, because CouponAdapter receives choice only
        // when it is constructed.
        couponAdapter = null;
        normalColor = getResources().getColor(R.color.text_999999);
        selectColor = getResources().getColor(R.color.text_333333);
        page = 1;
        choice = i;
        // All three tabs are painted unselected first, then the chosen one is recolored below.
        ViewSetUtils.setTextViewTextColor(normalColor, tvNormal, tvUsed, tvOverdue);
        ViewSetUtils.setViewColor(getResources().getColor(R.color.white), viewNormal, viewUsed, viewOverdue);
        String request;
        switch (i) {
            case 0:
                // Cleared before the request so rows from the previous tab are not mixed into the
                // new reply.
                mData.clear();
                ViewSetUtils.setTextViewTextColor(selectColor, tvNormal);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewNormal);
                request = "?type=" + i + "&page=1&size=20&is_has_exchange_data=1";
                // A new Handler per request lets replies to an earlier tab be ignored.
                GetJsonUtils.getGetJsonString(context, 2010, request, newRequestHandler());
                break;

            case 1:
                mData.clear();
                ViewSetUtils.setTextViewTextColor(selectColor, tvUsed);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewUsed);
                request = "?type=" + i + "&page=1&size=20&is_has_exchange_data=1";
                GetJsonUtils.getGetJsonString(context, 2010, request, newRequestHandler());
                break;

            case 2:
                mData.clear();
                ViewSetUtils.setTextViewTextColor(selectColor, tvOverdue);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewOverdue);
                request = "?type=" + i + "&page=1&size=20&is_has_exchange_data=1";
                GetJsonUtils.getGetJsonString(context, 2010, request, newRequestHandler());
                break;
        }
    }

    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Each tab row reloads its own type; the exchange link opens ExchageCouponActivity, and the
     * list refreshes through onResume on return.
     */
    @OnClick({R.id.rl_normal, R.id.rl_used, R.id.rl_Overdue, R.id.tv_exchange_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_normal:
                initDefuat(0);
                break;
            case R.id.rl_used:
                initDefuat(1);
                break;
            case R.id.rl_Overdue:
                initDefuat(2);
                break;
            case R.id.tv_exchange_coupon: //兑换
                Intent intent = new Intent(this, ExchageCouponActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        ryCounp.setRefreshing(false);
    }

    @Override
    public void onListLoad() {
        ryCounp.setLoading(false);
    }


    /**
     * Receives replies forwarded from the current requestHandler. A reply is parsed only if its
     * text contains "data"; the coin label is set whenever data is present, and an empty coupon
     * list shows llNull and hides the list instead.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2010:
                    ryCounp.setLoading(false);
                    Log.i("TAG", "handleMessage: " + msg.obj.toString());
                    if (msg.obj.toString().contains("data")) {
                        couponBean = gson.fromJson(msg.obj.toString(), CouponBean.class);
                        if (couponBean != null) {
                            if (couponBean.getData() != null) {
                                tvKitchenCoin.setText("厨币：" + couponBean.getData().getUser_bonus());
                            }
                            if (couponBean.getData() != null && couponBean.getData().getMy_conpon_list().size() > 0) {
                                // bindData is the only place that hides llNull again.
                                bindData(couponBean.getData().getMy_conpon_list());
                            } else {
                                llNull.setVisibility(View.VISIBLE);
                                ryCounp.setVisibility(View.GONE);
                            }
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    };

    private Handler requestHandler;

    /**
     * Each call replaces requestHandler, and every handler compares itself with the field on
     * arrival. If Used is tapped and then Overdue, the late Used reply reaches a handler that is
     * no longer current and is dropped.
     */
    private Handler newRequestHandler() {
        requestHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (this == requestHandler) {
                    mHandler.handleMessage(msg);
                }
            }
        };
        return requestHandler;
    }

    /**
     * Appends the reply to mData and shows the list; builds the adapter and layout manager only
     * when initDefuat has cleared couponAdapter, otherwise just notifies the existing adapter.
     */
    private void bindData(List<CouponBean.DataBean.MyConponListBean> data) {
        llNull.setVisibility(View.GONE);
        ryCounp.setVisibility(View.VISIBLE);
        mData.addAll(data);
        if (couponAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ryCounp.setLayoutManager(layoutManager);
            couponAdapter = new CouponAdapter(context, mData, R.layout.item_copon, price, choice);
            ryCounp.setAdapter(couponAdapter);
        } else {
            couponAdapter.notifyDataSetChanged();
        }
        // The item click listener is set again on every bind, but only in picking mode.
        if (!TextUtils.isEmpty(price)) {
            couponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                    // Only usable coupons whose condition the order price meets can be picked
                    if (!(Double.parseDouble(price) < Double.parseDouble(mData.get(position).getCondition()))) {
                        // A price equal to the condition passes the check above: price "50" with
                        // condition "50" goes on, with condition "60" it does not. Only coupons
                        // from the first tab are returned.
                        if (choice == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("money", mData.get(position).getMoney());
                            intent.putExtra("condition", mData.get(position).getCondition());
                            intent.putExtra("coupId", "" + mData.get(position).getId());
                            // The caller receives result code 2; the id is sent as a String built
                            // by concatenation.
                            setResult(2, intent);
                            finish();
                        }
                    }
                }
            });
        }
    }

}
