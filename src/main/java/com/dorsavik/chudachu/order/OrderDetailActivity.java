/*
 * Shows one order's details, loaded by the order id in the launching intent, and runs the actions
 * that order's status allows: confirm receipt, cancel, reorder, request a refund, pay, or share.
 * onCreate binds the views and sends two requests, one for share data and one for order details.
 * Their JSON replies reach mHandler, routed by request code. The detail reply goes to bindData,
 * which sets a status code in type and stores the order information in bean. Click handlers branch
 * on type, send more requests through the same handler, open other screens, or start WeChat or
 * Alipay payment, whose result returns on mHandler2.
 */
package com.dorsavik.chudachu.order;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.TabActivity;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.order.bean.PayResult;
import com.dorsavik.chudachu.shopping.SuccessPayActivity;
import com.dorsavik.chudachu.shopping.adapter.OrderDetailAdapter;
import com.dorsavik.chudachu.shopping.bean.OrderDetailBean;
import com.dorsavik.chudachu.shopping.bean.RedShareBean;
import com.dorsavik.chudachu.ui.ShareDialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.Tasktimer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xyzlf.share.library.bean.ShareEntity;
import com.xyzlf.share.library.util.ShareUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Used both to create and register the WeChat API instance in onCreate and as the appId of the
     * WeChat pay request.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    @BindView(R.id.iv_Back)/*返回*/
    ImageView ivBack;
    @BindView(R.id.tv_Center)/*标题*/
    TextView tvCenter;
    @BindView(R.id.tv_Right)/*分享*/
    ImageView tvRight;
    @BindView(R.id.tv_name)/*地址姓名*/
    TextView tvName;
    @BindView(R.id.tv_phone)/*地址手机号*/
    TextView tvPhone;
    @BindView(R.id.tv_detail_address)/*省市县*/
    TextView tvDetailAddress;
    @BindView(R.id.tv_detail)/*地址详情*/
    TextView tvDetail;
    @BindView(R.id.iv_order_status)/*订单状态图标*/
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)/*订单状态*/
    TextView tvOrderStatus;
    @BindView(R.id.tv_send_time)/*配送时间*/
    TextView tvSendTime;
    @BindView(R.id.ry_order)
    RecyclerView ryOrder;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_orderNum)
    EditText tvOrderNum;
    @BindView(R.id.tv_transaction)
    TextView tvTransaction;
    @BindView(R.id.tv_creation_time)
    TextView tvCreationTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.iv_again)
    TextView ivAgain;
    @BindView(R.id.iv_evaluate)
    TextView ivEvaluate;
    @BindView(R.id.ll_order_type)
    LinearLayout llOrderType;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_pay_time)
    LinearLayout rlPayTime;
    private String time;
    /**
     * Status code set by bindData from the order type string: "0" awaiting receipt, "1" awaiting
     * payment, "2" completed, "3" signed for, "4" cancelled. It keeps its previous value, which is
     * null before the first bind, when the string matches none of these.
     */
    private String type;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    @BindView(R.id.ll_again)
    LinearLayout llAgain;
    @BindView(R.id.task_timer_textview)
    Tasktimer mTasktimer;
    @BindView(R.id.tv_remart)
    TextView tvRemart;
    @BindView(R.id.rl_trading_flow)
    LinearLayout rlTradingFlow;
    /**
     * Order id read from the intent extra "goodId" in initView. Every request sends it as
     * order_id, and it is passed on to the refund screens.
     */
    private int goodId;
    private OrderDetailAdapter orderAdapter;
    /**
     * The adapter is built over this list, and each bindData clears and refills it.
     */
    List<OrderDetailBean.DataBean.OrderGoodsBean> goodData = new ArrayList<>();
    private OrderDetailBean orderDetailBean;
    /**
     * Starts as an empty object and is replaced by each bindData. The two payment paths read their
     * prepay fields and Alipay order string from it.
     */
    OrderDetailBean.DataBean.OrderInformationBean bean = new OrderDetailBean.DataBean.OrderInformationBean();
    /**
     * Set only in the completed-order branch of bindData. It chooses which of the two refund
     * screens the evaluate button opens.
     */
    private int is_refund;

    private  IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Relaxes the thread policy; without it, any network call made on the UI thread throws
        // NetworkOnMainThreadException.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        //将该app注册到微信
        api.registerApp(APP_ID);
        // Must run before initView, which writes to tvCenter and tvOrderNum through the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because goodId is only read there; called earlier, every request
        // would carry order_id 0.
        initRequest();
    }

    private void initRequest() {
        /** get分享红包数据*/
        RequestParam param2 = new RequestParam();
        param2.putParam("order_id", goodId);
        // This request code comes back as msg.what in mHandler, where case 2022 handles the
        // share-data reply.
        GetJsonUtils.getJsonString(context, 2022, param2.getParamsEncrypt(), mHandler);
        /** post订单详情**/
        RequestParam param = new RequestParam();
        param.putParam("order_id", goodId);
        GetJsonUtils.getJsonString(context, 2018, param.getParamsEncrypt(), mHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /** post订单详情**/
        RequestParam param = new RequestParam();
        param.putParam("order_id", goodId);
        // onResume runs right after onCreate, so the first display sends the detail request twice.
        // Later resumes, such as returning from the refund or payment screens, reload the order so
        // its status stays current.
        GetJsonUtils.getJsonString(context, 2018, param.getParamsEncrypt(), mHandler);
    }

    private void initView() {
        tvCenter.setText("订单详情");/*标题*/
        // The launching intent must carry extras, or getExtras() returns null here. A missing
        // goodId key gives 0.
        goodId = getIntent().getExtras().getInt("goodId");
        tvOrderNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) OrderDetailActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvOrderNum.getText().toString()); // 将订单号放到系统剪贴板里。
                showToast("订单号已复制到剪切板");
                // Returning false leaves the long click unconsumed, so the field's own long-press
                // handling can still run after the copy.
                return false;
            }
        });
    }

    /**
     * Created during activity construction on the main thread, so every reply is handled on the UI
     * thread, where the views can be updated.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseBean2 baseBean;
            RedShareBean redShareBean;
            switch (msg.what) {
                case 2016:
                    /*确认签收*/
                    if (msg.obj.toString() != null) {
                        // Code 200 and failures both only show the server message; the order is
                        // not reloaded until the next onResume.
                        baseBean = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        if (baseBean.getCode() == 200) {
                            showToast(baseBean.getMessage());

                        } else {
                            showToast(baseBean.getMessage());

                        }
                    }
                    break;
                case 2017:
                   /*再来一单*/
                    if (msg.obj.toString() != null) {
                        baseBean = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        if (baseBean.getCode() == 200) {
                            // A successful reorder opens the tab screen with statuCar "1" and
                            // closes this page.
                            Intent mIntent = new Intent(OrderDetailActivity.this, TabActivity.class);
                            mIntent.putExtra("statuCar", "1");
                            startActivity(mIntent);
                            finish();
                        } else {
                            showToast(baseBean.getMessage());
                        }
                    }
                    break;
                case 2018:
                    /*post/订单详情*/
                    Log.i("TAG", "handleMessage: " + msg.obj.toString());
                    // Only a reply containing the substring "data" is parsed; any other reply only
                    // shows the no-order toast.
                    if (msg.obj.toString().contains("data")) {

                        if (msg.obj.toString() != null) {
                            orderDetailBean = gson.fromJson(msg.obj.toString(), OrderDetailBean.class);
                            // bindData receives getData() without a null check, so a reply that
                            // mentions "data" but has no such object fails here.
                            bindData(orderDetailBean.getData());
                        }

                    } else {
                        showToast("没有订单");
                    }
                    break;
                case 2020:
                    /*取消订单*/
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        baseBean = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        if (baseBean.getCode() == 200) {
                            showToast(baseBean.getMessage());
                            // After a successful cancel the page closes instead of showing the
                            // cancelled state.
                            finish();
                        } else {
                            showToast(baseBean.getMessage());
                        }


                    }
                    break;
                case 2022:
                    /*分享红包数据*/
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: +" + msg.obj.toString());
                        redShareBean = gson.fromJson(msg.obj.toString(), RedShareBean.class);
                        if (redShareBean.getCode() == 200) {

                            packet = redShareBean.getData().getPacket();
                            // bindData also sets this share button's visibility per status, so
                            // whichever of the 2022 and 2018 replies is handled last decides
                            // whether it shows.
                            if (packet == 0) {
                                tvRight.setVisibility(View.GONE);
                            } else {
                                tvRight.setVisibility(View.VISIBLE);
                            }
                            description = redShareBean.getData().getDescription();
                            title = redShareBean.getData().getTitle();
                            url = redShareBean.getData().getUrl();
                            imgUrl = redShareBean.getData().getImg_url();
                            // The three mini-program fields come from a nested sp_share_data
                            // object. The share dialog reads them later, so they stay null until
                            // this reply arrives.
                            MiniShareLogoUrl = redShareBean.getData().getSp_share_data().getUrl();
                            MiniProgramId = redShareBean.getData().getSp_share_data().getId();
                            MiniPath = redShareBean.getData().getSp_share_data().getSp_url();

                        }

                    }
                    break;
            }
        }
    };
    private String description;
    private String imgUrl;
    private String title;
    private String url;
    private int packet;

    /*绑定数据*/
    private void bindData(OrderDetailBean.DataBean dataBean) {
        // The five branches compare the exact status string. Each sets type, the status icon and
        // the labels of the two action buttons, and the later click handlers rely on that code.
        if (dataBean.getOrder_type().equals("待收货")) {
            type = "0";
            ivOrderStatus.setBackgroundResource(R.mipmap.icon_wait_signing);
            tvOrderStatus.setText("订单待签收");
            ivEvaluate.setText("确认签收");
            ivAgain.setText("再来一单");
            llOrderType.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
        } else if (dataBean.getOrder_type().equals("待付款")) {
            type = "1";
            ivOrderStatus.setImageResource(R.mipmap.icon_wait_play);
            tvOrderStatus.setText("订单待支付");
            ivEvaluate.setText("取消订单");
            ivAgain.setText("去支付");
            rlPayTime.setVisibility(View.GONE);
            rlTradingFlow.setVisibility(View.GONE);
            llCountDown.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            // The timeout value is turned into a string, so only exactly "0" skips the countdown.
            // For example, 120 becomes "120" and then initTime(120L).
            time = dataBean.getOrder_timeout_time() + "";
            if (!time.equals("0")) {
                mTasktimer.initTime(Long.parseLong(time));
                mTasktimer.start();
                // When the countdown ends, the pay button and countdown row are hidden, leaving
                // only the cancel action.
                mTasktimer.setOnTimeCompleteListener(new Tasktimer.OnTimeCompleteListener() {
                    @Override
                    public void onTimeComplete() {
                        ivAgain.setVisibility(View.GONE);
                        ivEvaluate.setText("取消订单");
                        llCountDown.setVisibility(View.GONE);

                    }
                });
            } else {
                // With no time left, the same end state is shown at once, without starting the
                // timer.
                ivAgain.setVisibility(View.GONE);
                ivEvaluate.setText("取消订单");
                llCountDown.setVisibility(View.GONE);
            }

        } else if (dataBean.getOrder_type().equals("已完成")) {
            type = "2";
            ivOrderStatus.setImageResource(R.mipmap.icon_order_finish);
            tvOrderStatus.setText("订单已完成");
            ivEvaluate.setVisibility(View.VISIBLE);
            ivEvaluate.setText("申请退款");
            ivEvaluate.setTextColor(Color.BLACK);
            ivAgain.setText("再来一单");
            llOrderType.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            is_refund = dataBean.getIs_refund();
            if (is_refund != 0) {
                /*退款详情*/
                ivEvaluate.setText("退款详情");
            } else {
                ivEvaluate.setText("申请退款");
            }
            // This overrides the black set a few lines above, so the refund button text ends up
            // white.
            ivEvaluate.setTextColor(Color.WHITE);
            // A refund_out of 0 shows the refund button; any other value hides it, whatever
            // is_refund says.
            if (dataBean.getRefund_out() == 0) {
                ivEvaluate.setVisibility(View.VISIBLE);
            } else {
                ivEvaluate.setVisibility(View.GONE);
            }
        } else if (dataBean.getOrder_type().equals("已签收")) {
            type = "3";
            ivOrderStatus.setImageResource(R.mipmap.icon_sign_finish);
            tvOrderStatus.setText("订单已签收");
            ivEvaluate.setVisibility(View.GONE);
            ivAgain.setText("再来一单");
            llOrderType.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);

        } else if (dataBean.getOrder_type().equals("已取消")) {
            type = "4";
            ivAgain.setVisibility(View.GONE);
            ivEvaluate.setText("订单已取消");
            ivEvaluate.setBackground(null);
            tvRight.setVisibility(View.GONE);
            // Only the cancelled state shows this separate reorder row, which onViewClicked()
            // handles.
            llAgain.setVisibility(View.VISIBLE);
            ivOrderStatus.setImageResource(R.mipmap.icon_order_close);
        }
        // An empty or null delivery time shows the default one-hour delivery label.
        if (!TextUtils.isEmpty(dataBean.getOrder_information().getDelivery_time())) {
            tvSendTime.setText(dataBean.getOrder_information().getDelivery_time());/*配送时间*/
        } else {
            tvSendTime.setText("一小时达");
        }
        tvName.setText(dataBean.getRc_information().getConsignee());/*收货人*/
        tvPhone.setText(dataBean.getRc_information().getPhone());/*收货手机号*/
        // Province, city and district are joined with two spaces, for example "P  C  D".
        tvDetailAddress.setText(dataBean.getRc_information().getProvince() + "  " + dataBean.getRc_information().getCity() + "  " + dataBean.getRc_information().getDistrict());/*省市县*/
        tvDetail.setText(dataBean.getRc_information().getPosition() + dataBean.getRc_information().getAddress());/*详情*/

        if (!TextUtils.isEmpty(dataBean.getOrder_information().getRemark())) {
            tvRemart.setText(dataBean.getOrder_information().getRemark());/*备注*/
        } else {
            tvRemart.setText("无");
        }
        // The prices are shown as the server sends them, with only a currency sign in front; no
        // number formatting is done.
        tvTotalPrice.setText("￥" + dataBean.getAll_goods_price());/*商品总价*/
        tvPrice.setText("￥" + dataBean.getOrder_amount());/*实际付款*/
        tvFreight.setText(dataBean.getShipping_price());/*运费*/
        tvOrderNum.setText(dataBean.getOrder_information().getOrder_sn());/*订单号*/
        if (!TextUtils.isEmpty(dataBean.getOrder_information().getTransaction_id())) {
            tvTransaction.setText(dataBean.getOrder_information().getTransaction_id());/*交易流水号*/
        } else {
            rlTradingFlow.setVisibility(View.GONE);

        }
        tvCreationTime.setText(dataBean.getOrder_information().getAdd_time());/*创建时间*/
        if (!TextUtils.isEmpty(dataBean.getOrder_information().getPay_time())) {
            tvPayTime.setText(dataBean.getOrder_information().getPay_time());/*支付时间*/
        } else {
            rlPayTime.setVisibility(View.GONE);

        }
        tvIntegral.setText("+" + dataBean.getGive_integral());/*赠送积分*/
        // An empty or null coupon money shows "无". Otherwise, condition 50 and money 10 display as
        // "满50-10".
        if (TextUtils.isEmpty(dataBean.getCoupon().getMoney())) {
            tvCoupon.setText("无");/*优惠券*/
        } else {
            tvCoupon.setText("满" + dataBean.getCoupon().getCondition()+"-"+dataBean.getCoupon().getMoney());/*优惠券*/
        }

        /*数据源*/
        goodData.clear();
        // Later binds clear and refill this same list instance, then notify the adapter instead of
        // creating a new one.
        goodData.addAll(dataBean.getOrder_goods());
        if (orderAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ryOrder.setLayoutManager(layoutManager);
            orderAdapter = new OrderDetailAdapter(context, goodData, R.layout.item_detail_shop_cart);
            ryOrder.setAdapter(orderAdapter);
        } else {
            orderAdapter.notifyDataSetChanged();
        }
        // Assigned last, so the payment handlers see the information from the most recent detail
        // reply.
        bean = dataBean.getOrder_information();
    }

    @OnClick({R.id.iv_Back, R.id.iv_again, R.id.iv_evaluate, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:/**返回*/
                finish();
                break;
            case R.id.iv_again:/**再来一单*/
                // type is only set by bindData, so this needs a detail reply first. In the
                // awaiting-payment state, pay_type "weixin" starts WeChat payment, and any other
                // value passes the server-provided Alipay order string to aLiPay.
                if (type.equals("1")) {
                    /*去支付*/
                    if (bean.getPay_type().equals("weixin")) {
                       /*微信支付*/

                        WeCharPay();
                    } else {
         /*支付宝*/
                        aLiPay(bean.getAlipay_result());
                    }
                } else {
                    // Rebuilds the order as a cart request, for example
                    // {"cart_goods":[{"goods_id":5,"item_id":9,"goods_num":2}]}. An empty goods
                    // list sends an empty array.
                    List<OrderDetailBean.DataBean.OrderGoodsBean> goodsBean = orderDetailBean.getData().getOrder_goods();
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
                        // Unlike the other requests, this one sends the raw JSON string rather
                        // than getParamsEncrypt output.
                        GetJsonUtils.getJsonString(context, 2017, jsonObject.toString(), mHandler);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.iv_evaluate:/**签收   取消订单   退款*/
                // Awaiting receipt confirms receipt (2016). Awaiting payment or cancelled sends
                // cancel (2020). Completed opens a refund screen. Signed-for orders have no action
                // here, since the button is hidden.
                if (type.equals("0")) {
                    /*确认签收*/
                    RequestParam param = new RequestParam();
                    param.putParam("order_id", goodId);
                    GetJsonUtils.getJsonString(context, 2016, param.getParamsEncrypt(), mHandler);
                } else if (type.equals("1") || type.equals("4")) {
          /*取消订单*/
                    RequestParam param = new RequestParam();
                    param.putParam("order_id", goodId);
                    GetJsonUtils.getJsonString(context, 2020, param.getParamsEncrypt(), mHandler);
                } else if (type.equals("2")) {
                    /*申请退款  订单完成的状态*/
                    /*是否退款  0没申请1有申请*/
                    if (is_refund == 0) {
                        // The refund-request screen receives goodId as an int extra.
                        Intent intent = new Intent(OrderDetailActivity.this, RefundSaleActivity.class);
                        intent.putExtra("goodId", goodId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(OrderDetailActivity.this, RefundActivity.class);
                        // The refund-detail screen receives the same id as a String extra, so each
                        // receiver must read it with the matching getter.
                        intent.putExtra("goodId", goodId + "");
                        startActivity(intent);
                    }

                }
                break;
            case R.id.tv_Right:
               /*分享*/
                showShareDialog();
                break;
            default:
                break;
        }
    }

    private void showShareDialog() {
        // The menu item ids choose the share target: 0 sends a WeChat mini-program card, 1 goes
        // through ShareUtil. Any other id does nothing.
        new ShareDialog(context).title("分享到").orientation(LinearLayout.HORIZONTAL).inflateMenu(R.menu.menu_share, new ShareDialog.OnItemClickListener() {
            @Override
            public void click(ShareDialog.Item item) {
                switch (item.getId()) {
                    case 0://小程序
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "http://www.qq.com";
                        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;
                        // Id, path, title and cover URL all come from the share-data reply; if
                        // that reply has not arrived, they are null.
                        miniProgramObj.userName = MiniProgramId;// 小程序原始id
                        miniProgramObj.path = MiniPath;//小程序页面路径

                        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = title;
                        // The card uses title for both its title and description; the description
                        // field from the reply is only used by the other share path.
                        msg.description = title;
                        // getFile does blocking network I/O, so the download and the send both
                        // happen off the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                        try {
                            // Downloads the cover on a worker thread. If the download fails, the
                            // card is still sent without a thumbnail.
                            msg.thumbData = getFile(MiniShareLogoUrl);
//小程序消息封面图片
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "";
                        req.message = msg;
                        req.scene = 0;//分享到聊天界面
                        // The send happens on the worker thread, after the thumbnail attempt ends
                        // either way.
                        api.sendReq(req);
                            }
                        }).start();
                        break;
                    case 1://微信好友
                        // This path uses the web share fields (title, description, url, imgUrl)
                        // rather than the mini-program ones.
                        ShareEntity testBean = new ShareEntity(title, description);
                        testBean.setUrl(url);
                        testBean.setImgUrl(imgUrl);
                        ShareUtil.startShare(context, 2, testBean, 20112);
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * Downloads the whole body at url with a GET and returns it as a byte array. A malformed URL
     * or connection failure throws IOException to the caller.
     */
    private byte[] getFile(String url) throws IOException {
        URL urlConet = new URL(url);
        HttpURLConnection con = (HttpURLConnection) urlConet.openConnection();
        InputStream inStream = null;
        try {
        con.setRequestMethod("GET");
        // Only the connect timeout is set, 4 * 1000 = 4000 ms; reading the body has no timeout set
        // here.
        con.setConnectTimeout(4 * 1000);
        inStream = con.getInputStream();
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 2];
        int len;
        // Copies in 2048-byte chunks until read returns -1 at end of stream, so the result grows
        // to the full response size.
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();

        return data;
        } finally {
            // The finally block closes the stream and disconnects even when the read throws. The
            // stream is null if getInputStream itself failed.
            if (inStream != null) {
                inStream.close();
            }
            con.disconnect();
        }
    }

    /**
     * Filled by the 2022 reply and read only by the mini-program share path.
     */
    private String MiniProgramId, MiniShareLogoUrl, MiniPath;

    /*支付宝支付*/
    private void aLiPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                // The result map is then posted to mHandler2 for handling on the UI thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // mHandler2 matches this with the literal case 1, so SDK_PAY_FLAG must stay 1 for
                // the result to be handled.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler2.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler2 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is the result map from payV2, wrapped by PayResult to read the
                    // status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        // On success, opens the payment-success screen and closes this page. Any
                        // other status, including null, only shows the failure toast.
                        startActivity(new Intent(OrderDetailActivity.this, SuccessPayActivity.class));
                        finish();
                    } else {
                        showToast("支付失败");
                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };
    /**
     * Public, static and not final, yet mHandler2's case relies on its value being 1.
     */
    public static int SDK_PAY_FLAG = 1;

    /**
     * Builds a WeChat pay request from the prepay fields in bean, so a detail reply must have been
     * bound first. The result of this payment is not handled anywhere here; onResume reloads the
     * order when the user returns.
     */
    private void WeCharPay() {

        String appid = APP_ID;
        String noncestr = bean.getNoncestr();
        String partnerid = "YOUR_WECHAT_PARTNER_ID";
        String prepayid = bean.getPrepay_id();
        String sign = bean.getSign();
        String prepayTime = bean.getPrepay_time();
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        // A fixed package value sent with every pay request; only the nonce, prepay id, timestamp
        // and sign come from the order.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = noncestr;
        request.timeStamp = prepayTime;
        request.sign = sign;
        api.sendReq(request);
    }

    /**
     * Reorder for the cancelled state, which hides the main reorder button. It builds the same
     * cart_goods JSON as the iv_again branch and needs orderDetailBean from a prior detail reply.
     */
    @OnClick(R.id.ll_again)/*再来一单*/
    public void onViewClicked() {

        List<OrderDetailBean.DataBean.OrderGoodsBean> goodsBean = orderDetailBean.getData().getOrder_goods();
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
}
