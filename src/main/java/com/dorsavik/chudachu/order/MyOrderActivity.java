/*
 * Shows the user's orders as a paged list, filtered by one of four tabs (0–3), and lets each row
 * pay, confirm receipt, reorder, delete or cancel. Every server call goes through GetJsonUtils
 * with a numeric code and mHandler. The reply comes back as a Message whose what equals that code,
 * and mHandler parses it with gson, then either reloads the tab, shows a toast or opens another
 * screen. The active tab is kept in choice and copied to app.ORDERTYPE, which onResume and the
 * pay-status reply reload from. The fields page, flag and key decide whether a list reply replaces
 * mData or is appended to it. Payment goes either to the WeChat SDK through api or to Alipay on a
 * worker thread, whose result returns through mHandler2.
 */
package com.dorsavik.chudachu.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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

import com.alipay.sdk.app.PayTask;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.TabActivity;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.order.bean.PayResult;
import com.dorsavik.chudachu.order.bean.PayStatuBean;
import com.dorsavik.chudachu.shopping.SuccessPayActivity;
import com.dorsavik.chudachu.shopping.adapter.OrderAdapter;
import com.dorsavik.chudachu.shopping.bean.OrderBean;
import com.dorsavik.chudachu.ui.WrapContentLinearLayoutManager;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.ViewSetUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as both the load-more and the pull-to-refresh listener of ryOrder, but only load-more
 * (onListLoad) fetches data.
 */
public class MyOrderActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used both to create and register api and as appId in every PayReq, so all three must carry
     * the same value.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created and registered in onCreate before any row can be tapped, so WeiXinPay can rely on it
     * being set.
     */
    private IWXAPI api;

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_all_roder)
    TextView tvAllRoder;
    @BindView(R.id.rl_all_order)
    RelativeLayout rlAllOrder;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.rl_wait_pay)
    RelativeLayout rlWaitPay;
    @BindView(R.id.view_wait_pay)
    View viewWaitPay;
    @BindView(R.id.tv_wait_Collect)
    TextView tvWaitCollect;
    @BindView(R.id.rl_wait_Collect)
    RelativeLayout rlWaitCollect;
    @BindView(R.id.view_wait_Collect)
    View viewWaitCollect;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @BindView(R.id.view_evaluate)
    View viewEvaluate;
    @BindView(R.id.ry_order)
    SwipeRefreshRecyclerView ryOrder;
    @BindView(R.id.rl_actionbar_layout)
    RelativeLayout rlActionbarLayout;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    private int normal;
    private int select;
    /**
     * Backing list of the current OrderAdapter; it is changed in place with clear/addAll and
     * followed by notifyDataSetChanged, and it is indexed by row position in every click callback.
     */
    List<OrderBean.DataBean> mData = new ArrayList<>();
    /**
     * One-based page number: initDefuat resets it to 1 and onListLoad increments it before each
     * request, so after two load-mores on tab 2 the request is "2?page=3&size=10".
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, and bind must run before initView,
        // which touches tvCenter and ryOrder.
        setContentView(R.layout.activity_my_order);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Tab index taken from the "Defuat" extra or a tab click; bindData appends rather than
     * replaces while it equals 5, even when flag is set.
     */
    int Default = 5;
    /**
     * "1" makes the next bindData call replace mData; onListLoad sets it to "" so that the next
     * page is appended.
     */
    private String flag = "";

    private void initView() {
        tvCenter.setText("我的订单");

        ryOrder.setOnListLoadListener(this);
        ryOrder.setOnRefreshListener(this);
        // The launching intent must carry extras: the "Defuat" int picks the tab (Bundle.getInt
        // gives 0 when absent) and a non-empty "key" routes the first list reply through
        // bindData2.
        Bundle extras = getIntent().getExtras();
        Default = extras.getInt("Defuat");
        key = extras.getString("key");
        initDefuat(Default);

    }

    /**
     * Restarts tab i at page 1: drops the adapter, sets flag to "1", stores i in choice and
     * app.ORDERTYPE, repaints the underline views and requests the page with code 2015. The
     * request is the tab index followed by the query, e.g. tab 1 gives "1?page=1&size=10". Any i
     * outside 0–3 still resets this state, but it sends nothing and leaves every underline white.
     */
    private void initDefuat(int i) {
        // Clearing the reference makes the next bind build a fresh layout manager and adapter
        // instead of only notifying the old one.
        orderAdapter = null;
        normal = getResources().getColor(R.color.text_999999);
        select = getResources().getColor(R.color.text_333333);
        page = 1;
        flag = "1";
        choice = i;
        app.ORDERTYPE = choice;
        // Whitens all four underlines first, so only the tab chosen below ends up red.
        ViewSetUtils.setViewColor(getResources().getColor(R.color.white), viewAll,
                viewWaitPay, viewWaitCollect, viewEvaluate);
        switch (i) {
            case 0:
                NewLoadingDialog.startProgressDialog(context);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewAll);
                String request = i + "?page=1&size=10";
                GetJsonUtils.getGetJsonString(context, 2015, request, mHandler);
                break;
            case 1:
                NewLoadingDialog.startProgressDialog(context);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewWaitPay);
                String request1 = i + "?page=1&size=10";
                GetJsonUtils.getGetJsonString(context, 2015, request1, mHandler);
                break;
            case 2:
                NewLoadingDialog.startProgressDialog(context);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewWaitCollect);
                String request2 = i + "?page=1&size=10";
                GetJsonUtils.getGetJsonString(context, 2015, request2, mHandler);
                break;
            case 3:
                NewLoadingDialog.startProgressDialog(context);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewEvaluate);
                String request3 = i + "?page=1&size=10";
                GetJsonUtils.getGetJsonString(context, 2015, request3, mHandler);
                break;
        }
    }

    private OrderBean orderBean;
    List<OrderBean.DataBean.OrderGoodsBean> data = new ArrayList<>();

    /**
     * Dispatches on msg.what, which equals the code given with the request; being built on the
     * main thread, it runs its cases there, where views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // List page reply: the loading dialog and the load-more spinner are stopped
                // whatever the body is, and the body is parsed only if its text contains "data"; a
                // non-empty key selects bindData2, otherwise bindData.
                case 2015:
                    NewLoadingDialog.stopProgressDialog();
                    ryOrder.setLoading(false);
                    if (msg.obj.toString().contains("data")) {
                        Log.i("TAG", "111: " + msg.obj.toString());
                        if (msg.obj.toString() != null) {
                            orderBean = gson.fromJson(msg.obj.toString(), OrderBean.class);
                            if (orderBean.getData() != null) {
                                if (!TextUtils.isEmpty(key)) {
                                    bindData2(orderBean.getData());
                                } else {
                                    bindData(orderBean.getData());
                                }

                            }
                        }
                    }
                    break;
                // Confirm-receipt reply: on code 200 the screen jumps to tab 2 and reloads it,
                // whatever tab was showing.
                case 2016:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        if (baseBean2.getCode() == 200) {
                            showToast(baseBean2.getMessage());
                            initDefuat(2);
                        } else {
                            showToast(baseBean2.getMessage());
                        }
                    }
                    break;
                // Reorder reply: on code 200 it opens TabActivity with "statuCar" set to "1" and
                // closes this screen; otherwise it only shows the server message.
                case 2017:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        if (baseBean2.getCode() == 200) {
                            Intent mIntent = new Intent(MyOrderActivity.this, TabActivity.class);
                            mIntent.putExtra("statuCar", "1");
                            startActivity(mIntent);
                            finish();
                        } else {
                            showToast(baseBean2.getMessage());
                        }
                    }
                    break;
                // Cancel reply: on code 200 it reloads the current tab from page 1; no dialog is
                // stopped here because onCancel never starts one.
                case 2020:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        if (baseBean2.getCode() == 200) {
                            showToast(baseBean2.getMessage());
                            initDefuat(choice);
                        } else {
                            showToast(baseBean2.getMessage());
                        }
                    }
                    break;
                // Pay-status reply for the row stored in rePotion by onPayClick. If the order is
                // still "待付款", payment starts through Alipay with the row's stored alipay_result
                // string, or through WeChat; any other pay_type does nothing. Any other status
                // reloads the tab in app.ORDERTYPE, so the list shows the new state.
                case 2021:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handle1111: " + msg.obj.toString());
                        PayStatuBean payStatuBean = gson.fromJson(msg.obj.toString(), PayStatuBean.class);
                        if (payStatuBean.getCode() == 200) {
                            if (payStatuBean.getOrder_status().equals("待付款")) {
                                if (mData.get(rePotion).getPay_type().equals("alipay")) {
                                    AliPlay(mData.get(rePotion).getAlipay_result());
                                } else if (mData.get(rePotion).getPay_type().equals("weixin")) {
                                    WeiXinPay(rePotion);
                                }
                            } else {
                                initDefuat(app.ORDERTYPE);
                            }
                        } else {
                            showToast(payStatuBean.getMessage());
                        }
                    }
                    break;
                // Delete reply: on code 200 it reloads the current tab from page 1.
                case 2032:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        if (baseBean2.getCode() == 200) {
                            showToast(baseBean2.getMessage());
                            initDefuat(choice);
                        } else {
                            showToast(baseBean2.getMessage());
                        }
                    }
                    break;
            }
        }
    };
    private OrderAdapter orderAdapter;
    /**
     * Set from the intent; while it is non-empty, list replies go to bindData2. Tab clicks and
     * onListLoad clear it, so later replies use bindData.
     */
    String key = "";

    /**
     * Fills the list for a launch that carried a key. Since it is only called while key is
     * non-empty, it replaces mData with the page, then creates the adapter if initDefuat dropped
     * it, or else notifies it. Unlike bindData, its confirm, reorder and delete callbacks show the
     * loading dialog while waiting.
     */
    private void bindData2(List<OrderBean.DataBean> data) {
        if (!TextUtils.isEmpty(key)) {
            mData.clear();
            mData.addAll(data);
        } else {
            mData.addAll(data);
        }

        if (orderAdapter == null) {
            LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            ryOrder.setLayoutManager(linearLayoutManager);
            orderAdapter = new OrderAdapter(context, mData, R.layout.item_order);
            ryOrder.setAdapter(orderAdapter);
        } else {
            orderAdapter.notifyDataSetChanged();
        }

        // The listener is attached again after every reply, so the callbacks always index into the
        // current mData.
        orderAdapter.setOnOrderStatusClick(new OrderAdapter.OnOrderStatusClick() {
            @Override
            public void onPayClick(int position) {
                // Does not pay at once: it asks for the order's current status as a GET query with
                // code 2021 and remembers the row for that reply.
                String request = "order_id=" + mData.get(position).getOrder_id();
                GetJsonUtils.getGetJsonString(context, 2021, request, mHandler);
                rePotion = position;

            }

            @Override
            public void onGoodSureClick(int goodId) {
                NewLoadingDialog.startProgressDialog(context);
                RequestParam param = new RequestParam();
                // The id given by the adapter is sent as order_id through the encrypted parameter
                // string with code 2016.
                param.putParam("order_id", goodId);
                GetJsonUtils.getJsonString(context, 2016, param.getParamsEncrypt(), mHandler);
            }


            @Override
            public void onGoodAgain(int position) {
                NewLoadingDialog.startProgressDialog(context);
                // Builds {"cart_goods":[…]} with one object per good in the row (goods_id,
                // item_id, goods_num), so an order of two goods yields a two-element array, sent
                // as plain JSON with code 2017.
                List<OrderBean.DataBean.OrderGoodsBean> goodsBean = mData.get(position).getOrder_goods();
                try {
                    JSONObject jsonObject = new JSONObject();
                    JSONArray cartArray = new JSONArray();
                    for (int i = 0; i < goodsBean.size(); i++) {
                        JSONObject cartObject = new JSONObject();
                        cartObject.put("goods_id", goodsBean.get(i).getGoods_id());
                        cartObject.put("item_id", goodsBean.get(i).getItem_id());
                        cartObject.put("goods_num", goodsBean.get(i).getGoods_num());
                        cartArray.put(cartObject);
                    }
                    jsonObject.put("cart_goods", cartArray);
                    GetJsonUtils.getJsonString(context, 2017, jsonObject.toString(), mHandler);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDelete(int position) {
                NewLoadingDialog.startProgressDialog(context);
                RequestParam param = new RequestParam();
                // Sends the int given by the adapter as order_id, encrypted, with code 2032; the
                // reply reloads the tab.
                param.putParam("order_id", position);
                GetJsonUtils.getJsonString(context, 2032, param.getParamsEncrypt(), mHandler);
            }

            /**
             * 取消订单
             * @param position
             */
            @Override
            public void onCancel(int position) {
                // Sent with code 2020 and no loading dialog; the 2020 reply reloads the tab on
                // success.
                RequestParam param = new RequestParam();
                param.putParam("order_id", position);
                GetJsonUtils.getJsonString(context, 2020, param.getParamsEncrypt(), mHandler);
            }
        });
    }

    /**
     * Fills the list for normal tab use: after a tab click (flag "1", Default 0–3) it replaces
     * mData, and after onListLoad (flag "") it appends, so page 2 follows page 1. It then creates
     * or notifies the adapter the same way as bindData2.
     */
    private void bindData(List<OrderBean.DataBean> data) {
        if (!TextUtils.isEmpty(flag) && Default != 5) {
            mData.clear();
            mData.addAll(data);
        } else {
            mData.addAll(data);
        }

        if (orderAdapter == null) {
            LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            ryOrder.setLayoutManager(linearLayoutManager);
            orderAdapter = new OrderAdapter(context, mData, R.layout.item_order);
            ryOrder.setAdapter(orderAdapter);
        } else {
            orderAdapter.notifyDataSetChanged();
        }

        // Same callbacks as in bindData2, except that none of them starts the loading dialog,
        // though the 2016, 2017 and 2032 replies still call stopProgressDialog.
        orderAdapter.setOnOrderStatusClick(new OrderAdapter.OnOrderStatusClick() {
            @Override
            public void onPayClick(int position) {
                String request = "order_id=" + mData.get(position).getOrder_id();
                GetJsonUtils.getGetJsonString(context, 2021, request, mHandler);
                rePotion = position;

            }

            @Override
            public void onGoodSureClick(int goodId) {
                RequestParam param = new RequestParam();
                param.putParam("order_id", goodId);
                GetJsonUtils.getJsonString(context, 2016, param.getParamsEncrypt(), mHandler);
            }

            @Override
            public void onGoodAgain(int position) {
                List<OrderBean.DataBean.OrderGoodsBean> goodsBean = mData.get(position).getOrder_goods();
                try {
                    JSONObject jsonObject = new JSONObject();
                    JSONArray cartArray = new JSONArray();
                    for (int i = 0; i < goodsBean.size(); i++) {
                        JSONObject cartObject = new JSONObject();
                        cartObject.put("goods_id", goodsBean.get(i).getGoods_id());
                        cartObject.put("item_id", goodsBean.get(i).getItem_id());
                        cartObject.put("goods_num", goodsBean.get(i).getGoods_num());
                        cartArray.put(cartObject);
                    }
                    jsonObject.put("cart_goods", cartArray);
                    GetJsonUtils.getJsonString(context, 2017, jsonObject.toString(), mHandler);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDelete(int position) {
                RequestParam param = new RequestParam();
                param.putParam("order_id", position);
                GetJsonUtils.getJsonString(context, 2032, param.getParamsEncrypt(), mHandler);
            }

            /**
             * 取消订单
             * @param position
             */
            @Override
            public void onCancel(int position) {
                RequestParam param = new RequestParam();
                param.putParam("order_id", position);
                GetJsonUtils.getJsonString(context, 2020, param.getParamsEncrypt(), mHandler);
            }
        });
    }

    /**
     * Builds a WeChat PayReq from the row's server-supplied nonce, prepay id, signature and
     * timestamp, plus the fixed app id, partner id and package value "Sign=WXPay", and hands it to
     * the WeChat app through api. The outcome of this payment does not return through either
     * handler in this class.
     */
    private void WeiXinPay(int postion) {
        String appid = APP_ID;
        String noncestr = mData.get(postion).getNoncestr();
        String partnerid = "YOUR_WECHAT_PARTNER_ID";
        String prepayid = mData.get(postion).getPrepay_id();
        String sign = mData.get(postion).getSign();
        String valueOf = mData.get(postion).getTimestamp();
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = noncestr;
        request.timeStamp = valueOf;
        request.sign = sign;
        api.sendReq(request);
    }

    /**
     * The what of Alipay result messages; mHandler2 matches the literal 1, so the two must stay
     * equal.
     */
    public static int SDK_PAY_FLAG = 1;

    /**
     * PayTask.payV2 returns only when the payment flow ends, so it runs on a new thread, and its
     * result map is posted to mHandler2 to be handled on the main thread.
     */
    private void AliPlay(String orderinfo) {
        final String orderInfo = orderinfo;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MyOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler2.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Row index saved by onPayClick and read when the 2021 status reply arrives.
     */
    int rePotion;

    /**
     * Clears the list and reloads the tab saved in app.ORDERTYPE, so coming back from payment or
     * another screen shows a fresh first page; on first start this follows the load already made
     * in onCreate, so the same tab is requested twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mData.clear();
        initDefuat(app.ORDERTYPE);
    }

    /**
     * Handles only the Alipay result; any other what is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {


            switch (msg.what) {
                // Alipay result, sent with SDK_PAY_FLAG
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success also opens SuccessPayActivity, and the list is refreshed by
                        // onResume when the user comes back.
                        showToast("支付成功");
                        startActivity(new Intent(MyOrderActivity.this, SuccessPayActivity.class));
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Current tab index, 0–3, used by onListLoad and by the cancel and delete replies to reload.
     */
    private int choice;

    /**
     * Sets flag and clears key before switching, so the reply goes to bindData and replaces the
     * list; each tab also stores its index in Default so bindData's test against 5 passes. Back
     * closes the screen.
     */
    @OnClick({R.id.iv_Back, R.id.rl_all_order, R.id.rl_wait_Collect, R.id.rl_evaluate, R.id.rl_wait_pay})
    public void onViewClicked(View view) {
        flag = "1";
        key = "";
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.rl_all_order:
                Default = 0;
                initDefuat(0);
                break;
            case R.id.rl_wait_pay:
                //待支付
                Default = 1;
                initDefuat(1);
                break;
            case R.id.rl_wait_Collect:
                Default = 2;
                initDefuat(2);
                break;
            case R.id.rl_evaluate:
                Default = 3;
                initDefuat(3);
                break;
        }

    }

    /**
     * Pull-to-refresh only hides the spinner; it does not reload the list.
     */
    @Override
    public void onRefresh() {
        ryOrder.setRefreshing(false);
    }

    /**
     * Loads the next page of the current tab: it increments page and clears flag and key, so the
     * reply is appended by bindData. No loading dialog is shown, and the 2015 reply stops the load
     * spinner. For example, on tab 3 after the first page it requests "3?page=2&size=10".
     */
    @Override
    public void onListLoad() {
        page++;
        flag = "";
        key = "";

        switch (choice) {
            case 0:
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewAll);
                String request = choice + "?page=" + page + "&size=10";
                GetJsonUtils.getGetJsonString(context, 2015, request, mHandler);

                break;
            case 1:
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewWaitPay);
                String request1 = choice + "?page=" + page + "&size=10";
                GetJsonUtils.getGetJsonString(context, 2015, request1, mHandler);
                break;
            case 2:
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewWaitCollect);
                String request2 = choice + "?page=" + page + "&size=10";
                GetJsonUtils.getGetJsonString(context, 2015, request2, mHandler);
                break;
            case 3:
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewEvaluate);
                String request3 = choice + "?page=" + page + "&size=10";
                GetJsonUtils.getGetJsonString(context, 2015, request3, mHandler);
                break;
        }
    }
}
