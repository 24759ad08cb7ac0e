/*
 * Shows the refund detail for one order and lets the user act on it according to the refund
 * status. onCreate binds views, reads the order id from the "goodId" string extra, shows the
 * loading dialog and requests the detail through GetJsonUtils with code 2031. mHandler parses the
 * reply into RefundDetailBean, and bindData fills the texts, the goods list and the
 * status-dependent button. That button either reopens RefundSaleActivity to apply again (status 2
 * or 4) or, for status 3, asks for confirmation and sends request 2032, whose 200 reply triggers a
 * fresh 2031 load. orderStatu and goodData are shared between the handler path and the click
 * handler.
 */
package com.dorsavik.chudachu.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean3;
import com.dorsavik.chudachu.member.AgreementActivity;
import com.dorsavik.chudachu.order.adapter.RefundDetailAdapter;
import com.dorsavik.chudachu.order.bean.RefundDetailBean;
import com.dorsavik.chudachu.ui.ComfirmDialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款详情
 */
public class RefundActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_apply_data)
    TextView tvApplyData;
    @BindView(R.id.tv_call_server)
    TextView tvCallServer;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ry_refund)
    RecyclerView ryRefund;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    private String orderId;
    private RefundDetailAdapter orderAdapter;
    private int orderStatu;

    /**
     * Created as a field of the activity, so messages run on the thread that built it and may
     * touch views; both cases read msg.obj as the JSON reply text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2031:
                    Log.i("TAG", "handleMessage: " + msg.obj.toString());
                    // A reply without "data" skips binding and leaves the earlier values shown,
                    // but the loading dialog is still closed below.
                    if (msg.obj.toString().contains("data")) {
                        if (msg.obj.toString() != null) {
                            RefundDetailBean refundDetailBean = gson.fromJson(msg.obj.toString(), RefundDetailBean.class);
                            bindData(refundDetailBean.getData());
                        }
                    }

                    NewLoadingDialog.stopProgressDialog();
                    break;
                case 2032:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        BaseBean3 baseBean = gson.fromJson(msg.obj.toString(), BaseBean3.class);
                        NewLoadingDialog.stopProgressDialog();
                        // Only code 200 reloads the detail so the page shows the new status; the
                        // dialog is closed before that reload, and the reload does not reopen it.
                        if (baseBean.getCode() == 200) {
                            GetJsonUtils.getGetJsonString(context, 2031, orderId, mHandler);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Runs on every detail reply, so it refills goodData in place rather than appending. The
     * adapter is built on the first call around goodData, and later calls only notify it; this
     * depends on goodData staying the same list object.
     */
    private void bindData(RefundDetailBean.DataBean data) {
        tvReason.setText("退款原因: " + data.getRefund_reason());
        tvMoney.setText("退款金额：￥" + data.getRefund_fee());
        tvApplyData.setText("申请时间: " + data.getRefund_initiation_time());
        goodData.clear();
        goodData.addAll(data.getGoods());
        if (orderAdapter == null) {
            LinearLayoutManager ms = new LinearLayoutManager(context);
            ms.setOrientation(LinearLayoutManager.VERTICAL);
            ryRefund.setLayoutManager(ms);
            orderAdapter = new RefundDetailAdapter(context, goodData, R.layout.item_detail_shop_cart);
            ryRefund.setAdapter(orderAdapter);
        } else {
            orderAdapter.notifyDataSetChanged();
        }

        // orderStatu is kept for onViewClicked, which decides from it what tvCancel does. A status
        // outside 1 to 4 leaves the icon, status text and button unchanged, and on first load
        // tvCancel stays hidden as set in initView.
        orderStatu = data.getRefund_status();
        switch (orderStatu) {
            case 1:
                ivOrderStatus.setImageResource(R.mipmap.icon_refund_success);
                tvStatus.setText("退款成功");
                tvTime.setText(data.getRefund_time());
                tvCancel.setVisibility(View.GONE);
                break;
            case 2:
                ivOrderStatus.setImageResource(R.mipmap.icon_fail);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("重新发起申请");
                tvStatus.setText("退款申请被驳回");
                tvTime.setText("有其他疑问请与客服沟通哦");

                break;
            case 3:
                ivOrderStatus.setImageResource(R.mipmap.icon_auditing);
                tvStatus.setText("退款已提交后台审核");
                tvTime.setText("请耐心等候");
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("撤销申请");

                break;
            case 4:
                tvStatus.setText("退款申请已撤销");
                tvTime.setText("有其他疑问请与客服沟通哦");
                ivOrderStatus.setImageResource(R.mipmap.icon_fail);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("重新发起申请");

                break;
        }

    }

    /**
     * The one list instance handed to RefundDetailAdapter; bindData clears and refills it and
     * never reassigns it.
     */
    List<RefundDetailBean.DataBean.GoodsBean> goodData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        initView();
        // initView must run before initRequest because it sets the orderId that the request sends.
        initRequest();
    }

    private void initRequest() {
        NewLoadingDialog.startProgressDialog(context);
        GetJsonUtils.getGetJsonString(context, 2031, orderId, mHandler);

    }

    private void initView() {
        tvCenter.setText("退款详情");
        // orderId stays a String here; onViewClicked converts it to int for RefundSaleActivity,
        // which reads "goodId" as an int extra.
        orderId = getIntent().getStringExtra("goodId");

        tvCancel.setVisibility(View.GONE);
    }


    @OnClick({R.id.iv_Back, R.id.tv_call_server, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.tv_call_server:
                // Opens AgreementActivity for customer-service chat, passing a web address and
                // type "2" as extras.
                Intent intent = new Intent(RefundActivity.this, AgreementActivity.class);
                intent.putExtra("webUrl", "http://www.365webcall.com/chat/ChatWin3.aspx?settings=YOUR_SETTINGS_ID&LL=0");
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_cancel:
                // Rejected (2) or cancelled (4): a new application starts in RefundSaleActivity
                // and this page closes. Integer.parseInt throws NumberFormatException if orderId
                // is not numeric. For status 1 tvCancel is hidden, so neither branch is reached.
                if (orderStatu==2||orderStatu==4){
                    Intent intent2 = new Intent(RefundActivity.this, RefundSaleActivity.class);
                    intent2.putExtra("goodId", Integer.parseInt((orderId)));
                    startActivity(intent2);
                    finish();
                }else if (orderStatu==3){
                    showPop();
                }

                break;
        }
    }

    /**
     * The confirm action shows the loading dialog and sends request 2032 with the order id, and
     * its reply is handled in mHandler's 2032 case; the cancel listener is empty.
     */
    private void showPop() {
        final ComfirmDialog comfirmDialog = new ComfirmDialog(context, "确定撤销退款申请吗？");
        comfirmDialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewLoadingDialog.startProgressDialog(context);
                GetJsonUtils.getGetJsonString(context, 2032, orderId, mHandler);
            }
        });
        comfirmDialog.setCancleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        comfirmDialog.show();
    }
}
