/*
 * Lets the user pick goods from an order and apply for a refund. onCreate reads the int "goodId"
 * extra as orderId and sends an encrypted order-detail request (code 2018). The handler's 2018
 * case hands the parsed OrderDetailBean to bindData, which fills the grid and listens for
 * selection changes from RefundGridviewAdapter. Each change updates selectData, the count, the
 * maximum refundable amount and a suggested amount in tvMoney. Tapping apply validates those
 * fields, and ApplyRequest posts the refund as JSON (code 2030); a 200 reply opens RefundActivity
 * for the same order and closes this page.
 */
package com.dorsavik.chudachu.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean3;
import com.dorsavik.chudachu.order.adapter.RefundGridviewAdapter;
import com.dorsavik.chudachu.shopping.bean.OrderDetailBean;
import com.dorsavik.chudachu.ui.MyGridView;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款售后页面
 */
public class RefundSaleActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.lv_product)
    MyGridView lvProduct;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_max_money)
    TextView tvMaxMoney;
    @BindView(R.id.tv_reason)
    EditText tvReason;
    /**
     * orderId is an int here and is passed to RefundActivity as a String, because that page reads
     * "goodId" as a string extra.
     */
    private int orderId;

    /**
     * The list given to RefundGridviewAdapter, filled from the order detail's goods.
     */
    List<OrderDetailBean.DataBean.OrderGoodsBean> secondDatas = new ArrayList<>();

    private void bindData(final OrderDetailBean.DataBean data) {
        secondDatas.addAll(data.getOrder_goods());
        final RefundGridviewAdapter secondGridviewAdapter = new RefundGridviewAdapter(context, secondDatas, R.layout.item_refund_sale, data.getOrder_amount(), data.getAll_goods_price(), data.getShipping_price());
        lvProduct.setAdapter(secondGridviewAdapter);

        // SelectData is stored for ApplyRequest, which sends it as the goods_id array; SelectPrice
        // holds one price string per selection, and its strings are summed below.
        secondGridviewAdapter.setOnOrderStatusClick(new RefundGridviewAdapter.OnOrderStatusClick() {
            @Override
            public void onBrandClick(List<String> SelectData, List<String> SelectPrice) {
                Log.i("TAG", "onBrandClick: " + SelectData.size());
                selectData = SelectData;
                tvNumber.setText("" + SelectData.size());
                // The maximum refund is the order amount minus shipping, rounded half-up to 2
                // places. For example, amount "105.5" and shipping "10" give 95.5; doubleValue
                // drops trailing zeros, so the field shows "95.5".
                Double b = Double.parseDouble(data.getOrder_amount()) - Double.parseDouble(data.getShipping_price());
                String maxMony = "" + new BigDecimal(b).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tvMaxMoney.setText(maxMony);
                // The suggested amount is the sum of the selected prices, rounded the same way.
                // For example, "19.99" and "5.01" show "25.0", and no selection shows "0.0";
                // tvMoney is an EditText, so the user can still change it.
                if (SelectPrice.size() > 0) {
                    double sum = 0;
                    for (int i = 0; i < SelectPrice.size(); i++) {
                        sum = sum + (Double.parseDouble(SelectPrice.get(i)));
                    }
                    tvMoney.setText("" + new BigDecimal(sum).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                } else {
                    tvMoney.setText("0.0");
                }

            }
        });
    }

    List<String> selectData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN keeps the layout size and pans the window so the focused amount or reason
        // field stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_refund_sale);
        ButterKnife.bind(this);
        initView();
        requestData();
    }

    /**
     * orderId must already be set by initView; the parameters are encoded by getParamsEncrypt
     * before being sent under code 2018.
     */
    private void requestData() {
        NewLoadingDialog.startProgressDialog(context);

        RequestParam param = new RequestParam();
        param.putParam("order_id", orderId);
        String paramEncrypt = param.getParamsEncrypt();
        GetJsonUtils.getJsonString(context, 2018, paramEncrypt, mHandler);

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2018:// 订单详情
                    NewLoadingDialog.stopProgressDialog();
                    Log.i("TAG", "handleMessage: " + msg.obj.toString());

                    // A reply without "data" is treated as no order: only a toast is shown and the
                    // grid stays empty.
                    if (msg.obj.toString().contains("data")) {
                        if (msg.obj.toString() != null) {
                            OrderDetailBean orderDetailBean = gson.fromJson(msg.obj.toString(), OrderDetailBean.class);
                            bindData(orderDetailBean.getData());
                        }
                    } else {
                        showToast("没有订单");
                    }
                    break;
                case 2030:// 申请退款
                    Log.i("TAG", "handleMessage: " + msg.obj.toString());
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean3 baseBean = gson.fromJson(msg.obj.toString(), BaseBean3.class);
                        // Success opens the refund detail for this order; any other code keeps the
                        // page open and shows the server message so the user can retry.
                        if (baseBean.getCode() == 200) {
                            Intent intent = new Intent(RefundSaleActivity.this, RefundActivity.class);
                            intent.putExtra("goodId", "" + orderId);
                            startActivity(intent);
                            finish();
                        } else {
                            showToast(baseBean.getMessage());
                        }
                    }
                    break;
            }

        }
    };

    private void initView() {
        tvCenter.setText("退款售后");
        Bundle bundle = getIntent().getExtras();
        // getInt gives 0 when "goodId" is absent or stored as another type, so callers must put it
        // as an int.
        orderId = bundle.getInt("goodId");
    }


    @OnClick({R.id.iv_Back, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.tv_apply:
                // The checks run in order: goods chosen, amount entered, amount not above
                // tvMaxMoney, then amount above 0. For example, with a maximum of 95.5, 100 and 0
                // are both rejected. Text that is not a number makes parseInt or parseDouble throw
                // NumberFormatException.
                if (Integer.parseInt(tvNumber.getText().toString()) == 0) {
                    showToast("未选择商品");
                    return;
                }
                if (TextUtils.isEmpty(tvMoney.getText().toString())) {
                    showToast("未输入退款金额");
                    return;
                }
                if (Double.parseDouble(tvMoney.getText().toString()) > Double.parseDouble(tvMaxMoney.getText().toString())) {
                    showToast("不得超过实付最大金额");
                    return;
                }
                if (Double.parseDouble(tvMoney.getText().toString()) > 0) {
                    ApplyRequest();
                } else {
                    showToast("请输入大于0的金额");
                    return;
                }

                break;
        }
    }

    /**
     * Builds order_id, a goods_id array from selectData, refund_fee as the entered text and
     * refund_reason, and sends it as plain JSON rather than through RequestParam. It then shows
     * the loading dialog that the 2030 case closes.
     */
    private void ApplyRequest() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray cartArray = new JSONArray();
            for (int i = 0; i < selectData.size(); i++) {
                cartArray.put(selectData.get(i));
            }
            jsonObject.put("order_id", orderId);
            jsonObject.put("goods_id", cartArray);
            jsonObject.put("refund_fee", tvMoney.getText().toString());
            jsonObject.put("refund_reason", tvReason.getText().toString());
            GetJsonUtils.getJsonString(context, 2030, jsonObject.toString(), mHandler);
            NewLoadingDialog.startProgressDialog(context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
