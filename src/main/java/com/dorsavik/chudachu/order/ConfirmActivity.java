/*
 * Runs the order-confirmation screen in one of two modes: a single good or package, chosen when
 * the intent carries a non-empty goods_id, or the whole cart. Every server call goes through
 * GetJsonUtils, which posts its reply to mHandler under a code: 2001 for addresses, 2013 for the
 * single good, 2019 for the cart, 2014 for order creation and 10086 for failures. The user picks
 * an address, a delivery slot, a coupon, a points deduction and a pay method, and the shared price
 * fields p, conuMoney, reMonet, value and point are recombined into the totals after each change.
 * The buy button builds a JSON order body and sends it under code 2014. An Alipay reply is paid
 * through PayTask on a worker thread that reports back to mHandler2, while a WeChat reply becomes
 * a PayReq sent through IWXAPI.
 */
package com.dorsavik.chudachu.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.alipay.sdk.app.PayTask;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.coupon.CouponActivity;
import com.dorsavik.chudachu.order.adapter.ConfirmOrderAdapter;
import com.dorsavik.chudachu.order.bean.ALiPayBean;
import com.dorsavik.chudachu.order.bean.PayResult;
import com.dorsavik.chudachu.order.bean.PayResultBean;
import com.dorsavik.chudachu.shopping.AddAdressActivity;
import com.dorsavik.chudachu.shopping.ManageActivity;
import com.dorsavik.chudachu.shopping.MealDetail2Activity;
import com.dorsavik.chudachu.shopping.SuccessPayActivity;
import com.dorsavik.chudachu.shopping.adapter.ConfirmCartAdaptr;
import com.dorsavik.chudachu.shopping.bean.ComfirBean;
import com.dorsavik.chudachu.shopping.bean.ErrorBean;
import com.dorsavik.chudachu.shopping.bean.MyAddressBean;
import com.dorsavik.chudachu.shopping.bean.TudouBean;
import com.dorsavik.chudachu.shopping.cart.MyDialog;
import com.dorsavik.chudachu.ui.Comfirm2Dialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.NetUtil;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.utils.ScreenUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.suke.widget.SwitchButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife in onCreate, so no bound field may be touched before
 * ButterKnife.bind has run.
 */
public class ConfirmActivity extends BaseActivity {
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.shopcar_img)
    ImageView shopcarImg;
    @BindView(R.id.shopcar_title)
    TextView shopcarTitle;
    @BindView(R.id.shopcar_attr)
    TextView shopcarAttr;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_shopcar_totalprice)
    TextView tvShopcarTotalprice;
    @BindView(R.id.tv_arrive)
    TextView tvArrive;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.chongzhi_wechat)
    RelativeLayout chongzhiWechat;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.tv_Deductible)
    TextView tvDeductible;
    @BindView(R.id.edt_remarks)
    EditText edtRemarks;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.tv_Right_buy)
    TextView tvRightBuy;
    @BindView(R.id.ry_order)
    RecyclerView ryOrder;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.chongzhi_alipay)
    RelativeLayout chongzhiAlipay;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.ll_con2)
    LinearLayout llCon2;
    @BindView(R.id.llAliPay)
    LinearLayout llAliPay;
    @BindView(R.id.llWxPay)
    LinearLayout llWxPay;
    @BindView(R.id.rl_no_view)
    RelativeLayout rlNoView;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ll_size_detail)
    LinearLayout llSizeDetail;
    @BindView(R.id.tv_user_point)
    TextView tvUserpoint;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.ll_good_orderInfo)
    LinearLayout llGoodOrderInfo;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    private ConfirmCartAdaptr confirmAdaptr;
    /**
     * Read from the intent in initView, where getStringExtra can replace this empty default with
     * null; a null or empty goodId selects cart mode everywhere else.
     */
    private String goodId = "";
    private String goodsNum = "";
    private String itemId = "";
    /**
     * initRequest treats null as a plain good and "1" as a package; any other value sends no 2013
     * request at all.
     */
    private String isMeal = "";
    /**
     * "2" means WeChat and "1" means Alipay; the default matches the icons initView selects, and
     * the 2014 handler reads it to decide which bean to parse.
     */
    private String pay_type = "2";
    /**
     * Price before the coupon and points: total_price, plus is_free_shipping when that value is
     * non-zero, since that field carries the freight amount itself.
     */
    private double p;
    /**
     * 1 once the 2001 reply contained "data", 0 otherwise; the buy button submits only when this
     * is 1.
     */
    private int isAddress;
    private ComfirBean comfirBean;
    private TudouBean confirmBean;
    ConfirmOrderAdapter adapter;
    List<MyAddressBean.DataBean> mDatas = new ArrayList<>();
    private MyDialog dialog;
    /**
     * Taken from the address at index position in mDatas and sent as address_id with the order.
     */
    private int addressId;
    Comfirm2Dialog comfirmDialog;
    private String strMessage;
    private MyAddressBean myAddressBean;
    private PayResultBean payResultBean;
    private ALiPayBean aLiPayBean;
    /**
     * Index into mDatas of the chosen address; ManageActivity returns it, and it must stay below
     * the size of the reloaded list.
     */
    private int position = 0;
    private static final int REQUESTCODE = 1;
    private static final int REQUESTCODE2 = 2;
    /**
     * mHandler2 handles only case 1, so this value must stay 1 for the Alipay result to be
     * processed.
     */
    public static int SDK_PAY_FLAG = 1;
    /**
     * Refilled from each cart reply and handed to ConfirmOrderAdapter as the same list object, so
     * clearing it also empties the adapter's rows.
     */
    public static List<ComfirBean.DataBean.CartBean> data = new ArrayList<>();
    //积分抵现
    private SwitchButton swichbuttonShowPicture;
    /**
     * The user's point balance as text; showPopWindow parses it with Integer.parseInt, so it must
     * be numeric before the deduction dialog opens.
     */
    private String points;
    private int max_points;
    /**
     * Price after a coupon picked through CouponActivity (p minus reMonet); 0 means no coupon was
     * picked there, and the points math then subtracts conuMoney from p instead.
     */
    private double value;
    /**
     * Coupon amount in yuan; only a non-zero value makes the order body carry userCouponId.
     */
    private double reMonet = 0.0;
    private String coupId = "";
    private String coupName = "";
    /**
     * Points applied to the order; prices subtract point / 100.0, so 300 points take 3.00 off.
     */
    private int point = 0;
    /**
     * Coupon amount passed in by the intent in cart mode; BindCartData and BindData subtract it
     * from p when they fill the totals.
     */
    private double conuMoney = 0.0;

    PopupWindow popWindow;
    /**
     * Created on the main thread, so every branch below runs there and can touch views directly;
     * msg.obj holds the raw response text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2001:
                    if (msg.obj.toString() != null) {
                        // Any reply containing "data" anywhere counts as having saved addresses;
                        // otherwise the add-address row is shown instead.
                        if (msg.obj.toString().contains("data")) {
                            isAddress = 1;
                            llAddress.setVisibility(View.VISIBLE);
                            llNoAddress.setVisibility(View.GONE);
                            myAddressBean = gson.fromJson(msg.obj.toString(), MyAddressBean.class);
                            //请求成功
                            bindAddressData(myAddressBean);
                        } else {
                            isAddress = 0;
                            llAddress.setVisibility(View.GONE);
                            llNoAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 2019:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        // A non-200 code shows the server message in a popup with mode 2, which
                        // closes the screen when it is dismissed.
                        comfirBean = gson.fromJson(msg.obj.toString(), ComfirBean.class);
                        if (comfirBean.getCode() == 200) {
                            //绑定订单数据
                            BindCartData(comfirBean);
                        } else {
                            showPopup(comfirBean.getMessage(), 2);
                        }
                        // The raw JSON is kept so request and BuyWeChatPay can copy the cart or
                        // package_goods array into the order body unchanged.
                        strPack = msg.obj.toString();
                    }
                    break;
                case 2013:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        // A non-200 reply opens ShowDialog, whose confirm button finishes the
                        // activity.
                        confirmBean = gson.fromJson(msg.obj.toString(), TudouBean.class);
                        if (confirmBean.getCode() == 200) {
                            //绑定订单数据
                            strMessage = msg.obj.toString();
                            BindData(confirmBean);
                        } else {
                            ShowDialog(confirmBean.getMessage());
                        }
                        strPack = msg.obj.toString();
                    }
                    break;
                case 2014:
                    Log.i("TAG", "handleMessage: 33333" + msg.obj.toString());
                    boolean created = false;
                    if (pay_type.equals("1")) {
                        // Alipay replies without "data" are treated as malformed, and the bean is
                        // not parsed.
                        if (msg.obj.toString().contains("data")) {
                            //绑定阿里支付
                            aLiPayBean = gson.fromJson(msg.obj.toString(), ALiPayBean.class);
                            if (aLiPayBean.getCode() == 200) {
                                NewLoadingDialog.stopProgressDialog();
                                // The loading dialog is closed before the SDK takes over; the
                                // payment outcome arrives later through mHandler2.
                                AliPlay(aLiPayBean.getData().getAlipay());
                                created = true;
                            } else {
                                showToast(aLiPayBean.getMessage());
                            }
                        } else {
                            showToast("数据异常");
                        }
                    } else if (pay_type.equals("2")) {
                        if (msg.obj.toString() != null) {
                            payResultBean = gson.fromJson(msg.obj.toString(), PayResultBean.class);
                            if (payResultBean.getCode() == 200) {
                                NewLoadingDialog.stopProgressDialog();
                                // BindData2 hands the order to the WeChat app and finishes this
                                // activity.
                                BindData2(payResultBean.getData());
                                created = true;
                            } else {
                                showToast(payResultBean.getMessage());
                            }
                        }
                    }
                    // Runs after every submit response, whether it succeeded or not. The loading
                    // dialog is closed, and the coupon label and id are cleared once the order is created.
                    NewLoadingDialog.stopProgressDialog();
                    if (created) {
                        tvCoupon.setText("");
                        coupId = "";
                    }
                    break;
                case 10086:
                    // Network loss replaces the whole form with the empty view instead of showing
                    // a message.
                    if (!NetUtil.isConnected(context)) {
                        scrollView.setVisibility(View.GONE);
                        rlNoView.setVisibility(View.VISIBLE);
                    } else {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        // Pulls the last {...} block out of the error text and reads its message;
                        // for `400 {"code":400,"message":"x"}` the substring runs from the last
                        // "{" through the last "}" and yields message "x".
                        if (msg.obj.toString().contains("400") && msg.obj.toString().contains("message")) {
                            String error = msg.obj.toString();
                            String strResurt = error.substring(error.lastIndexOf("{"), error.lastIndexOf("}") + 1);
                            ErrorBean errorBean = gson.fromJson(strResurt, ErrorBean.class);
                            ShowDialog(errorBean.getMessage());
                            NewLoadingDialog.stopProgressDialog();
                        } else {
                            showToast("网络异常或服务器异常，请稍后重试");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private String strPack;

    /**
     * Non-cancelable dialog for fatal replies: its only button dismisses it and closes the screen,
     * so the user cannot stay on a half-filled order.
     */
    private void ShowDialog(String message) {

        comfirmDialog = new Comfirm2Dialog(context, message);
        comfirmDialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comfirmDialog.dismiss();
                finish();
            }
        });
        comfirmDialog.setCancelable(false);
        comfirmDialog.show();
    }

    /**
     * Fills the cart mode totals. For example, total 58.5, freight 8 and conuMoney 10 give p =
     * 66.5 and a payable amount of 56.5, rounded half-up to two decimals.
     */
    private void BindCartData(ComfirBean comfirBean) {
        data.clear();
        data.addAll(comfirBean.getData().getCart());
        tvSize.setText("" + comfirBean.getData().getCart().size());
        tvTotalPrice.setText("￥" + comfirBean.getData().getOriginal_price());
        tvDiscountPrice.setText("折后价：  ￥" + comfirBean.getData().getTotal_price());
        //减去优惠券
        tvGoodsPrice.setText(
                "" + new BigDecimal(comfirBean.getData().getTotal_price() - conuMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        // Cart goods are shown as a horizontal strip of thumbnails.
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryOrder.setLayoutManager(ms);
        adapter = new ConfirmOrderAdapter(context, data, R.layout.item_new_shop_cart);
        ryOrder.setAdapter(adapter);
        adapter.setOnItemClickListener(  new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // A count label of "1" disables the goods list screen; any other count opens
                // FraistActivity.
                if (!tvSize.getText().toString().equals("1")) {
                    Intent intent = new Intent(ConfirmActivity.this, FraistActivity.class);
                    startActivity(intent);
                }
            }
        });
        // 0 means free shipping, so p is the total price alone; otherwise the field's value is
        // added as freight.
        if (comfirBean.getData().getIs_free_shipping() == 0) {
            p = comfirBean.getData().getTotal_price();
            tvFreight.setText("免运费");
            tvGoodsPrice.setText("￥" + new BigDecimal(p - conuMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            tvActualPayment.setText(tvGoodsPrice.getText());
        } else {
            tvFreight.setText("￥" + comfirBean.getData().getIs_free_shipping());
            p = comfirBean.getData().getTotal_price() + comfirBean.getData().getIs_free_shipping();
            double vales = new BigDecimal(p - conuMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvGoodsPrice.setText("￥" + vales);
            tvActualPayment.setText("￥" + vales);
        }
        points = "" + comfirBean.getData().getPoints();
        tvUserpoint.setText("积分抵扣现金（积分" + points + ")");
        // Upper bound on points per order; showPopWindow offers exactly this amount when the
        // balance exceeds it.
        max_points = comfirBean.getData().getMax_points();

        // Once the guide has been dismissed enough times for orderCoupon to be false, the coupon
        // prompt is shown here straight after the data loads.
        if (!sp.getBoolean("orderCoupon", true)) {
            showPopup(comfirBean.getPrompt_message(), 1);
        }
    }


    /**
     * Mode 1 only closes the popup; any other mode also finishes the activity. The window is
     * dimmed to 0.7 alpha while it is open, and the dismiss listener restores full alpha.
     */
    private void showPopup(String message, int i) {
        View contentViewt = LayoutInflater.from(this).inflate(R.layout.luck_draw_popwindow, null);
        popWindow = new PopupWindow(contentViewt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView textView = (TextView) contentViewt.findViewById(R.id.textView6);
        Log.i("TAG", "showPopup: " + message);
        textView.setText(message);
        // The popup takes four fifths of the screen width, for example 864 px on a 1080 px screen.
        popWindow.setWidth(ScreenUtils.getScreenWidth(this) * 4 / 5);
        // This overrides the focusable flag passed to the constructor, and with outside touches
        // ignored the close icon is the intended way out.
        popWindow.setFocusable(false);
        popWindow.setOutsideTouchable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popWindow.showAtLocation(contentViewt, Gravity.CENTER, 0, 0);
        contentViewt.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i == 1) {
                    popWindow.dismiss();
                } else {
                    popWindow.dismiss();
                    finish();
                }
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Reloads mDatas from the reply and shows the entry at position, so position must be a valid
     * index into the new list.
     */
    private void bindAddressData(MyAddressBean myAddressBean) {
        if (isAddress == 1) {
            mDatas.clear();
            mDatas.addAll(myAddressBean.getData());
            addressId = mDatas.get(position).getAddress_id();
            tvName.setText(mDatas.get(position).getConsignee());
            tvPhone.setText(mDatas.get(position).getMobile());
            tvDetailAddress.setText(mDatas.get(position).getPosition());
            tvDetail.setText(mDatas.get(position).getAddress());
        }
    }

    /**
     * Receives the Alipay result map that the worker thread in AliPlay posts here with what =
     * SDK_PAY_FLAG.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    app.ORDERID = aLiPayBean.getData().getOrder_id();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        startActivity(new Intent(ConfirmActivity.this, SuccessPayActivity.class));
                        finish();
                    } else {
                        showToast("支付失败");
                        Bundle bundle = new Bundle();
                        // The failure path opens the order's detail screen and passes the order id
                        // as an int, so the id must be numeric text.
                        bundle.putInt("goodId", Integer.parseInt(app.ORDERID));
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    private String way = "";
    /**
     * Copies the server-signed fields into a WeChat PayReq; packageValue is the fixed "Sign=WXPay"
     * the SDK expects for app payments. The activity finishes right after sending, so this screen
     * never sees the payment outcome.
     */
    private void BindData2(PayResultBean.DataBean payResultBean) {
        app.ORDERID = payResultBean.getOrder_id();
        String appid = payResultBean.getAppid();
        String noncestr = payResultBean.getNoncestr();
        String partnerid = payResultBean.getPartnerid();
        String prepayid = payResultBean.getPrepayid();
        String sign = payResultBean.getSign();
        Integer timestamp = payResultBean.getTimestamp();
        String timestamp1 = String.valueOf(timestamp);
        payResultBean.getPackageX();
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = noncestr;
        request.timeStamp = timestamp1;
        request.sign = sign;
        api.sendReq(request);
        finish();
    }

    /**
     * Package contents from the 2013 reply, refilled on each bind.
     */
    List<TudouBean.DataBean.PackageGoodsBean> mdata = new ArrayList<>();
    /**
     * Fills the single-good totals. Both branches compute p as total plus freight, which with free
     * shipping adds 0; for example total 30, freight 6 and conuMoney 0 give 36.0.
     */
    private void BindData(TudouBean buyConfirmBean) {
        mdata.clear();
        mdata.addAll(buyConfirmBean.getData().getPackage_goods());
        tvSize.setText(""+buyConfirmBean.getData().getGoods_num());
        shopcarTitle.setText(buyConfirmBean.getData().getGoods_name());
        shopcarAttr.setText(buyConfirmBean.getData().getSpec_key_name());
        tvShopcarTotalprice.setText("￥" + buyConfirmBean.getData().getGoods_price());
        tvNum.setText("X " + buyConfirmBean.getData().getGoods_num());
        tvTotalPrice.setText("￥" + buyConfirmBean.getData().getGoods_price());
        tvDiscountPrice.setText("折后价：  ￥" + buyConfirmBean.getData().getTotal_price());
        // Package flag from the 2013 reply.
        isPackger = buyConfirmBean.getData().getIs_package();
        MyBitmapUtils.display(shopcarImg, buyConfirmBean.getData().getGoods_img());
        if (buyConfirmBean.getData().getIs_free_shipping() == 0) {
            tvFreight.setText("包邮");
            p = buyConfirmBean.getData().getTotal_price() + buyConfirmBean.getData().getIs_free_shipping();
            tvGoodsPrice.setText("￥" + new BigDecimal(p - conuMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            tvActualPayment.setText("￥" + new BigDecimal(p - conuMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        } else {
            tvFreight.setText("￥" + buyConfirmBean.getData().getIs_free_shipping());
            p = buyConfirmBean.getData().getTotal_price() + buyConfirmBean.getData().getIs_free_shipping();
            tvGoodsPrice.setText("￥" + new BigDecimal(p - conuMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            tvActualPayment.setText("￥" + new BigDecimal(p - conuMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        }
        points = "" + buyConfirmBean.getData().getPoints();
        tvUserpoint.setText("积分抵扣现金（积分" + points + ")");
        max_points = buyConfirmBean.getData().getMax_points();
        // For a package, the spec line is replaced by the member goods' names, which
        // ArrayList.toString formats as "[A, B]".
        if (isMeal != null && isMeal.equals("1") && buyConfirmBean.getData().getPackage_goods() != null && buyConfirmBean.getData().getPackage_goods().size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for(int i = 0;i < buyConfirmBean.getData().getPackage_goods().size();i++){
                String attrat = buyConfirmBean.getData().getPackage_goods().get(i).getGoods_name();
                list.add(attrat);
            }
            shopcarAttr.setText(list.toString());
        }

        // Same rule as in BindCartData: the prompt appears here only after the guide has been
        // retired.
        if (!sp.getBoolean("orderCoupon", true)) {
            showPopup(confirmBean.getPrompt_message(), 1);
        }
    }

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    /**
     * ButterKnife.bind must run before initView, which writes to bound views; the WeChat API is
     * registered before any buy can reach BindData2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_confirm);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        initView();
        initAddress();
        // The loading dialog started here is closed by the 2014 branch or the 10086 error branch.
        // goodId picks the body shape: 1 for a single good or package, 2 for the cart.
        findViewById(R.id.tv_Right_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAddress == 0) {
                    showToast("请选择地址");
                } else if (isAddress == 1) {
                    NewLoadingDialog.startProgressDialog(context);
                    if (pay_type.equals("1")) {
                        if (!TextUtils.isEmpty(goodId)) {
                            request(1);
                        } else {
                            request(2);
                        }
                    } else if (pay_type.equals("2")) {
                        if (!TextUtils.isEmpty(goodId)) {
                            //提交微信支付
                            BuyWeChatPay(1);
                        } else {
                            //提交微信支付
                            BuyWeChatPay(2);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches addresses only when the intent carried a non-empty "way"; onResume fetches in every
     * case.
     */
    private void initAddress() {
        if (!TextUtils.isEmpty(way)) {
            GetJsonUtils.getGetJsonString(context, 2001, "", mHandler);
        }
    }

    /**
     * Reloads addresses each time the screen returns, so an address added in AddAdressActivity
     * shows up without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GetJsonUtils.getGetJsonString(context, 2001, "", mHandler);
    }

    /**
     * Builds the Alipay order body. Mode 1 sends one goods object, with package_goods copied from
     * the stored 2013 reply when is_package is 1; mode 2 sends the cart array from the stored 2019
     * reply. The coupon id and points are added only when they are non-zero.
     */
    private void request(int i) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            if (i == 1) {
                JSONObject object2 = new JSONObject();
                if (confirmBean.getData().getIs_package() == 1) {
                    //套餐
                    try {
                        // strPack must hold the 2013 reply here; a parse failure is only logged,
                        // leaving place_goods out of the body.
                        JSONArray packageArray = new JSONObject(strPack).getJSONObject("data").getJSONArray("package_goods");
                        Log.i("TAG", "request: " + packageArray.toString());
                        object.put("package_goods", packageArray);
                        object.put("goods_num", confirmBean.getData().getGoods_num());
                        object.put("is_package", confirmBean.getData().getIs_package());
                        object.put("goods_id", confirmBean.getData().getGoods_id());
                        object.put("item_id", confirmBean.getData().getItem_id());
                        array.put(object);
                        jsonObject.put("place_goods", array);
                        jsonObject.put("buy_now", 1);
                        Log.i("TAG", "request: " + jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    object2.put("goods_id", confirmBean.getData().getGoods_id());
                    object2.put("item_id", confirmBean.getData().getItem_id());
                    object2.put("goods_num", confirmBean.getData().getGoods_num());
                    object2.put("is_package", confirmBean.getData().getIs_package());
                    array.put(object2);
                    jsonObject.put("place_goods", array);
                }
            } else if (i == 2) {
                try {
                    // strPack must hold the 2019 reply, whose data.cart array is sent as
                    // place_goods unchanged.
                    JSONArray array2 = new JSONObject(strPack).getJSONObject("data").getJSONArray("cart");
                    jsonObject.put("place_goods", array2);
                    Log.i("TAG", "request: " + array2.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            jsonObject.put("address_id", addressId);
            if (reMonet != 0) {
                jsonObject.put("userCouponId", coupId);
            }
            if (point != 0) {
                jsonObject.put("points", point);
            }
            jsonObject.put("remark", edtRemarks.getText().toString());
            // Sends the label text that the slot picker writes, for example "(今日) 14:30-15:00送达",
            // or whatever the label shows if no slot was picked.
            jsonObject.put("delivery_time", tvArrive.getText().toString());
            jsonObject.put("pay_type", "alipay");
            jsonObject.put("client_type", "app");
            Log.i("TAG", "request: " + jsonObject.toString());
            GetJsonUtils.getJsonString(context, 2014, jsonObject.toString(), mHandler);
        } catch (JSONException e) {
            Log.i("TAG", "request: " + e);
            e.printStackTrace();
        }
    }

    /**
     * payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread and
     * hands its result map to mHandler2.
     */
    private void AliPlay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmActivity.this);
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
     * Builds the same body as request with pay_type "weixin"; both use reply code 2014, and the
     * handler tells them apart through pay_type.
     */
    private void BuyWeChatPay(int i) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            if (i == 1) {
                JSONObject object2 = new JSONObject();
                if (confirmBean.getData().getIs_package() == 1) {
                    //套餐
                    try {
                        JSONArray packageArray = new JSONObject(strPack).getJSONObject("data").getJSONArray("package_goods");
                        Log.i("TAG", "request: " + packageArray.toString());
                        object.put("package_goods", packageArray);
                        object.put("goods_num", confirmBean.getData().getGoods_num());
                        object.put("is_package", confirmBean.getData().getIs_package());
                        object.put("goods_id", confirmBean.getData().getGoods_id());
                        object.put("item_id", confirmBean.getData().getItem_id());
                        array.put(object);
                        jsonObject.put("place_goods", array);
                        jsonObject.put("buy_now", 1);
                        Log.i("TAG", "request: " + jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    object2.put("goods_id", confirmBean.getData().getGoods_id());
                    object2.put("item_id", confirmBean.getData().getItem_id());
                    object2.put("goods_num", confirmBean.getData().getGoods_num());
                    object2.put("is_package", confirmBean.getData().getIs_package());
                    array.put(object2);
                    jsonObject.put("place_goods", array);
                }
            } else if (i == 2) {
                try {
                    JSONArray array2 = new JSONObject(strPack).getJSONObject("data").getJSONArray("cart");
                    jsonObject.put("place_goods", array2);
                    Log.i("TAG", "request: " + array2.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            jsonObject.put("address_id", addressId);
            if (reMonet != 0) {
                jsonObject.put("userCouponId", coupId);
            }
            if (point != 0) {
                jsonObject.put("points", point);
            }
            jsonObject.put("remark", edtRemarks.getText().toString());
            jsonObject.put("delivery_time", tvArrive.getText().toString());
            jsonObject.put("pay_type", "weixin");
            jsonObject.put("client_type", "app");
            GetJsonUtils.getJsonString(context, 2014, jsonObject.toString(), mHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A plain good sends encrypted form params. A package sends JSON whose package_goods comes
     * from the static MealDetail2Activity.Array, which must already be filled by that screen.
     */
    private void initRequest() {
        if (isMeal == null) {
            RequestParam param = new RequestParam();
            param.putParam("goods_id", goodId);
            param.putParam("goods_num", goodsNum);
            if (!TextUtils.isEmpty(itemId)) {
                param.putParam("item_id", itemId);
            }
            GetJsonUtils.getJsonString(context, 2013, param.getParamsEncrypt(), mHandler);
        } else if (isMeal.equals("1")) {
            try {
                Log.i("TAG", "initRequest: " + MealDetail2Activity.Array.toString());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goods_id", goodId);
                jsonObject.put("goods_num", goodsNum);
                jsonObject.put("is_package", "1");
                jsonObject.put("package_goods", MealDetail2Activity.Array);
                GetJsonUtils.getJsonString(context, 2013, jsonObject.toString(), mHandler);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the extras and selects the mode. Each mode fires its data request and, while
     * orderCoupon is still true, shows the coupon guide.
     */
    private void initView() {
        tvCenter.setText("确认订单");
        goodId = getIntent().getStringExtra("goods_id");
        goodsNum = getIntent().getStringExtra("goods_num");
        itemId = getIntent().getStringExtra("item_id");
        isMeal = getIntent().getStringExtra("isMeal");
        way = getIntent().getStringExtra("way");
        if (!TextUtils.isEmpty(goodId)) {
            ryOrder.setVisibility(View.GONE);
            initRequest();

            if (sp.getBoolean("orderCoupon", true)) {
                // 弹窗提示
                NewbieGuide.with(context)
                        .alwaysShow(true)//总是显示
                        .setLabel("conforder")
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.view_guide_coupon))
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {

                            }

                            @Override
                            public void onRemoved(Controller controller) {
                                // Counts guide dismissals starting from 1: the first makes it 2,
                                // the second makes it 3, and the third sets orderCoupon to false
                                // so the guide stops and the Bind methods show the prompt
                                // directly.
                                int count = sp.getInt("count", 1);
                                Log.i("TAG", "onRemoved: " + count);
                                SharedPreferences.Editor editor = sp.edit();
                                if (count < 3) {
                                    editor.putInt("count", ++count);
                                } else {
                                    editor.putBoolean("orderCoupon", false);
                                }
                                editor.commit();
                                // The prompt shows only once the 2013 response has set
                                // confirmBean.
                                if (confirmBean != null) {
                                    showPopup(confirmBean.getPrompt_message().toString(), 1);
                                }
                            }
                        })
                        .show();
            }

        } else {
            llGoodOrderInfo.setVisibility(View.GONE);
            initRequest2();
            // A coupon chosen before entering cart mode arrives in the extras; coupMoney must
            // parse as a double whenever coupName is present.
            coupName = getIntent().getStringExtra("coupName");
            if (!TextUtils.isEmpty(coupName)) {
                tvCoupon.setText(coupName);
                conuMoney = Double.parseDouble(getIntent().getStringExtra("coupMoney"));
                // Mirroring the amount into reMonet makes the order body include coupId.
                reMonet = conuMoney;
                coupId = getIntent().getStringExtra("coupId");
            }
            if (sp.getBoolean("orderCoupon", true)) {
                // 弹窗提示
                NewbieGuide.with(context)
                        .alwaysShow(true)//总是显示
                        .setLabel("conforder")
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.view_guide_coupon))
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {

                            }

                            @Override
                            public void onRemoved(Controller controller) {
                                // Same dismissal counter and limit as the single-good guide,
                                // shared through the same preference keys.
                                int count = sp.getInt("count", 1);
                                Log.i("TAG", "onRemoved: " + count);
                                SharedPreferences.Editor editor = sp.edit();
                                if (count < 3) {
                                    editor.putInt("count", ++count);
                                } else {
                                    editor.putBoolean("orderCoupon", false);
                                }
                                editor.commit();
                                // The prompt shows only once the 2019 response has set
                                // comfirBean.
                                if (comfirBean != null) {
                                    showPopup(comfirBean.getPrompt_message().toString(), 1);
                                }
                            }
                        })
                        .show();
            }
        }
        // Default icons mark WeChat as selected, matching pay_type "2".
        imgWechat.setImageResource(R.mipmap.select);
        imgAlipay.setImageResource(R.drawable.fukuan_pitch_on);
    }

    /**
     * Sends only empty encrypted params for the cart; the reply arrives as 2019.
     */
    private void initRequest2() {
        RequestParam param = new RequestParam();
        GetJsonUtils.getJsonString(context, 2019, param.getParamsEncrypt(), mHandler);
    }

    @OnClick({R.id.iv_Back, R.id.ll_address, R.id.ll_no_address, R.id.tv_Deductible, R.id.img_wechat, R.id.img_alipay, R.id.tv_coupon, R.id.tv_arrive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                Intent intent = new Intent(this, ManageActivity.class);
                intent.putExtra("type", "1");
                // This row is visible only after addresses were loaded, so mDatas is expected to
                // hold an entry at position.
                intent.putExtra("jindu", mDatas.get(position).getLongitude());
                intent.putExtra("weidu", mDatas.get(position).getLatitude());
                //返回请求码
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.img_wechat:
                imgWechat.setImageResource(R.mipmap.select);
                imgAlipay.setImageResource(R.drawable.fukuan_pitch_on);
                pay_type = "2";
                break;
            case R.id.img_alipay:
                imgWechat.setImageResource(R.drawable.fukuan_pitch_on);
                imgAlipay.setImageResource(R.mipmap.select);
                pay_type = "1";
                break;
            case R.id.ll_no_address:
                //添加地址
                startActivity(new Intent(this, AddAdressActivity.class));
                break;
            case R.id.iv_Back:
                finish();
                break;
            case R.id.tv_Deductible:
                //弹窗提示
                showPopWindow();
                break;
            case R.id.tv_arrive:
                select();
                break;
            case R.id.tv_coupon:
                // CouponActivity receives total_price without freight as the amount used to choose
                // usable coupons.
                if (isLogined()) {
                    if (!TextUtils.isEmpty(goodId)) {
                        intent = new Intent(this, CouponActivity.class);
                        intent.putExtra("price", "" + confirmBean.getData().getTotal_price());
                    } else {
                        intent = new Intent(this, CouponActivity.class);
                        intent.putExtra("price", "" + comfirBean.getData().getTotal_price());
                    }
                    startActivityForResult(intent, REQUESTCODE2);
                }
                break;
        }
    }

    LinkedList<String> secondData;
    /**
     * Builds two-column delivery choices. At 14:10, th = 5 gives "预计一小时" and then half-hour slots
     * from 14:30-15:00 to 19:00-19:30. From 18:30 on, only tomorrow is offered, with "预计早上10点" and
     * slots from 9:30-10:00 to 19:00-19:30.
     */
    private void select() {
        secondData = new LinkedList<>();
        if (isBelong("00:00", "10:00")) {
            secondData.add("早上10点前");
        } else {
            secondData.add("预计一小时");
        }
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Number of hours left before 19:00; at hour 19 or later the loop adds no slots.
        int th = 19 - hour;
        for (int i = 0; i < th; i++) {
            secondData.add(hour + i + ":30-" + (hour + i + 1) + ":00");
            secondData.add((hour + i + 1) + ":00-" + (hour + i + 1) + ":30");
        }
        ArrayList<String> firstData = new ArrayList<>();
        // The format is lenient, so "24:00" parses as midnight of the next epoch day, and the
        // range covers every time after 18:30.
        if (isBelong("18:30", "24:00")) {
            Date date = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            calendar.add(calendar.DATE, 1);//把日期往后增加一天
            date = calendar.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
            String dateString = formatter.format(date);
            firstData.add(dateString);
            secondData.clear();
            secondData.add("预计早上10点");
            for (int i = 0; i < 10; i++) {
                secondData.add((i + 9) + ":30-" + (i + 9 + 1) + ":00");
                secondData.add((i + 9 + 1) + ":00-" + (i + 9 + 1) + ":30");
            }
        } else {
            firstData.add("今日");
            Date date = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            calendar.add(calendar.DATE, 1);//把日期往后增加一天
            date = calendar.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
            String dateString = formatter.format(date);
            firstData.add(dateString);
        }

        int minute = now.get(Calendar.MINUTE);
        // Past the half hour, index 1 (the slot starting at hh:30 of the current hour) is dropped;
        // "今日" is first only outside the evening branch.
        if ("今日".equals(firstData.get(0)) && secondData.size() >= 3 && minute > 30) {
            secondData.remove(1);
        }
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public boolean isOnlyTwo() {
                return true;
            }

            @Override
            @NonNull
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                firstList.addAll(firstData);
                return firstList;
            }

            @Override
            @NonNull
            public LinkedList<String> provideSecondData(int firstIndex) {
                LinkedList<String> secondList = new LinkedList<>();

                // Index 0 shows secondData, which in the evening branch already holds tomorrow's
                // slots; each list drops its final slot, so 19:00-19:30 is never offered.
                if (firstIndex == 0) {
                    secondList.clear();
                    secondList.addAll(secondData);
                    secondList.remove(secondData.size() - 1);
                } else {
                    secondList.clear();
                    secondList.add("预计早上10点");
                    for (int i = 0; i < 10; i++) {
                        secondList.add((i + 9) + ":30-" + (i + 9 + 1) + ":00");
                        secondList.add((i + 9 + 1) + ":00-" + (i + 9 + 1) + ":30");
                    }
                    secondList.remove(secondList.size() - 1);
                }
                return secondList;
            }

            @Override
            @Nullable
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }
        };
        LinkagePicker picker = new LinkagePicker(this, provider);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        // The picker opens on the first day and the first slot.
        picker.setSelectedIndex(0, 0);
        picker.setLabel("", "送达");
        picker.setContentPadding(15, 10);
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                tvArrive.setText("(" + first + ") " + second + "送达");
            }
        });
        picker.show();
    }

    /**
     * Re-parses now through "HH:mm" so all three dates fall on the same epoch day and compare by
     * time of day alone.
     */
    public Boolean isBelong(String timebegin, String TimeEnd) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        Date now = null;
        Date beginTime = null;
        Date endTime = null;
        try {
            now = df.parse(df.format(new Date()));
            beginTime = df.parse(timebegin);
            endTime = df.parse(TimeEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Boolean flag = belongCalendar(now, beginTime, endTime);
        return flag;
    }

    /**
     * Both ends are exclusive: at exactly 10:00 or 18:30 the time is not inside the range.
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime,
                                         Date endTime) {
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    private int isPackger;
    /**
     * 1 when the balance exceeds max_points and the deduction can be used, 0 otherwise.
     */
    int isUser;

    /**
     * A bottom-anchored dialog 48% of the screen tall, for example 921 px on a 1920 px display.
     * The switch state is kept in SPM under "isSelect" and defaults to on.
     */
    private void showPopWindow() {
        dialog = new MyDialog(this, R.style.Dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (d.getHeight() * 0.48);
        window.setAttributes(lp);
        ImageView iv_clock = (ImageView) dialog.findViewById(R.id.iv_clock);
        TextView tv_integral = (TextView) dialog.findViewById(R.id.tv_integral);
        TextView tv_noEnough = (TextView) dialog.findViewById(R.id.tv_noEnough);
        LinearLayout ll_enough = (LinearLayout) dialog.findViewById(R.id.ll_enough);
        RelativeLayout ll_confirm = (RelativeLayout) dialog.findViewById(R.id.ll_confirm);
        TextView tv_enough_tip = (TextView) dialog.findViewById(R.id.tv_enough_tip);
        swichbuttonShowPicture = (SwitchButton) dialog.findViewById(R.id.swichbutton_show_picture);
        boolean isshow = SPM.getInstance().getBoolean("isSelect", true);
        swichbuttonShowPicture.setChecked(isshow);
        iv_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //设置积分
        tv_integral.setText("您的积分:" + points);

        // Strictly greater: a balance equal to max_points shows the not-enough message.
        if (Integer.parseInt(points) > max_points) {
            isUser = 1;
            ll_enough.setVisibility(View.VISIBLE);
            tv_noEnough.setVisibility(View.GONE);
            // max_points / 100 is integer division, so 250 points are shown as 2.
            tv_enough_tip.setText("使用" + max_points + "厨大厨积分抵扣" + max_points / 100 + "元现金");
        } else {
            isUser = 0;
            ll_enough.setVisibility(View.GONE);
            tv_noEnough.setVisibility(View.VISIBLE);
        }
        swichbuttonShowPicture.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (swichbuttonShowPicture.isChecked()) {
                    MyBitmapUtils myBitmapUtils = new MyBitmapUtils();
                    myBitmapUtils.setIsShow(true);
                    SPM.getInstance().put("isSelect", true).commit();
                } else {
                    MyBitmapUtils myBitmapUtils = new MyBitmapUtils();
                    myBitmapUtils.setIsShow(false);
                    SPM.getInstance().put("isSelect", false).commit();
                }
            }
        });
        ll_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without enough points, confirm only closes the dialog and leaves point
                // unchanged.
                if (isUser == 0) {
                    dialog.dismiss();
                } else {
                    if (swichbuttonShowPicture.isChecked()) {
                        // Always applies exactly max_points, never the whole balance. For example,
                        // p 66.5, conuMoney 10 and 300 points give 53.5.
                        point = max_points;
                        tvDeductible.setText("￥"+ point/100);
                        // A non-zero value already has the coupon removed; otherwise the intent
                        // coupon conuMoney is subtracted from p here.
                        if (value != 0) {
                            double p2 = new BigDecimal(value - point / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvGoodsPrice.setText("￥" + p2);
                        } else {
                            double p2 = new BigDecimal(p - point / 100.0 - conuMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvGoodsPrice.setText("￥" + p2);
                        }
                        tvActualPayment.setText(tvGoodsPrice.getText());
                    } else {
                        // Switching off resets the deduction, and the same formulas then restore
                        // the coupon-only price.
                        point = 0;
                        tvDeductible.setText("￥"+ point/100);
                        if (value != 0) {
                            double p2 = new BigDecimal(value - point / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvGoodsPrice.setText("￥" + p2);
                        } else {
                            double p2 = new BigDecimal(p - point / 100.0 - conuMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvGoodsPrice.setText("￥" + p2);
                        }
                        tvActualPayment.setText(tvGoodsPrice.getText());
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Both result screens report success with resultCode 2, and data must then be non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            if (requestCode == REQUESTCODE) {
                // Stores the chosen index and reloads addresses so bindAddressData shows that
                // entry.
                position = data.getIntExtra("position", 0);
                initAddress();
            } else if (requestCode == REQUESTCODE2) {
                String money = data.getStringExtra("money");
                reMonet = Double.parseDouble(money);
                String condition = data.getStringExtra("condition");
                coupId = data.getStringExtra("coupId");
                // For p 66.5 and money "10", value is 56.5; with 200 points already applied, the
                // shown price becomes 54.5.
                value = new BigDecimal(p - reMonet).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                //扣除优惠券
                tvCoupon.setText("满" + condition + "减" + money);
                if (point == 0) {
                    tvGoodsPrice.setText("￥" + value);
                } else {
                    tvGoodsPrice.setText("￥" + new BigDecimal(value - point / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                }
                tvActualPayment.setText(tvGoodsPrice.getText());
            }

        }
    }

    /**
     * The freight label follows the same rule as a cart item click: it opens FraistActivity unless
     * the count label reads "1".
     */
    @OnClick(R.id.tv_freight)
    public void onViewClicked() {
        if (!tvSize.getText().toString().equals("1")) {
            Intent intent = new Intent(this, FraistActivity.class);
            startActivity(intent);
        }
    }
}
