/*
 * Shows the user's coin balance, a three-column grid of coupons that can be exchanged for coins,
 * and three rule texts, all filled from one GET response. onCreate calls initData, which shows the
 * loading dialog and sends the request; the reply reaches mHandler as what 2026, is parsed into
 * exchageCouponBean and rendered by bindData. Tapping a grid item opens a confirmation dialog, and
 * its confirm button sends that coupon's id through request. That reply arrives as 2027 and, on
 * code 200, runs initData again so the balance and grid reload. Data is shared by bindData, the
 * click listeners and the adapter.
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.adapter.ConiAdapter;
import com.dorsavik.chudachu.member.bean.CoinResurtBean;
import com.dorsavik.chudachu.member.bean.ExchageCouponBean;
import com.dorsavik.chudachu.ui.ExchageCoinDialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ExchageCouponActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_coin_number)
    TextView tvCoinNumber;
    @BindView(R.id.ry_coin)
    RecyclerView ryCoin;
    @BindView(R.id.tv_activity_rule)
    TextView tvActivityRule;
    @BindView(R.id.tv_user_rule)
    TextView tvUserRule;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private ConiAdapter coniAdapter;

    private ImmersionBar mImmersionBar;

    /**
     * GetJsonUtils delivers each response here with msg.what set to the code passed as its second
     * argument, so every case must match a code used by a request in this class.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2026:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        // The parsed bean is kept in a field because bindData and the item click
                        // listener read it after this handler returns.
                        exchageCouponBean = gson.fromJson(msg.obj.toString(), ExchageCouponBean.class);
                        bindData();
                    }
                    // Stops the loading dialog that initData started.
                    NewLoadingDialog.stopProgressDialog();
                    break;

                //点击兑换以后返回的结果
                case 2027:
                    Log.i("TAG", "handleMessage: " + msg.obj.toString());
                    if (msg.obj.toString() != null) {
                        CoinResurtBean bean = gson.fromJson(msg.obj.toString(), CoinResurtBean.class);
                        //成功后重新请求,刷新页面数据
                        if (bean.getCode() == 200) {
                            // A successful exchange reloads the whole page, which shows the
                            // loading dialog again and rebuilds the grid with the new balance
                            // through case 2026.
                            initData();
                            showToast(bean.getMessage());
                        } else {
                            //兑换不成功
                            showToast("厨币不够了..");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Holds the latest page response. Only case 2026 sets it, so bindData must not run before a
     * 2026 reply.
     */
    ExchageCouponBean exchageCouponBean;

    /**
     * Rebuilds the screen from exchageCouponBean. Both branches create a fresh GridLayoutManager
     * and ConiAdapter, so the adapter always receives the current user_bonus through its
     * constructor.
     */
    private void bindData() {
        // Clearing first keeps the list equal to the latest response instead of appending a copy
        // on every reload after an exchange.
        Data.clear();
        Data.addAll(exchageCouponBean.getData().getExchange_data());
        //用户厨币的个数
        tvCoin.setText("" + exchageCouponBean.getData().getUser_bonus());
        //共获得厨币￥111.00
        tvCoinNumber.setText("共得到厨币￥" + exchageCouponBean.getData().getAll_get_bonus());

        if (coniAdapter == null) {
            ryCoin.setLayoutManager(new GridLayoutManager(context, 3, LinearLayout.VERTICAL, false));
            coniAdapter = new ConiAdapter(context, Data, R.layout.item_coni, exchageCouponBean.getData().getUser_bonus());
            ryCoin.setAdapter(coniAdapter);
            coniAdapter.notifyDataSetChanged();
        } else {
            ryCoin.setLayoutManager(new GridLayoutManager(context, 3, LinearLayout.VERTICAL, false));
            coniAdapter = new ConiAdapter(context, Data, R.layout.item_coni, exchageCouponBean.getData().getUser_bonus());
            ryCoin.setAdapter(coniAdapter);
            coniAdapter.notifyDataSetChanged();
        }
        //活动规则
        String rule = "";
        // Joins the rule items one per line, each followed by a newline. An empty items list
        // leaves the view empty. The two loops below work the same way.
        for (int i = 0; i < exchageCouponBean.getData().getInstructions().getRules().getItems().size(); i++) {
            rule = rule + exchageCouponBean.getData().getInstructions().getRules().getItems().get(i) + "\n";
        }
        tvActivityRule.setText(rule);

        //厨币使用规则
        String Rule = "";
        for (int i = 0; i < exchageCouponBean.getData().getInstructions().getAccess().getItems().size(); i++) {
            Rule = Rule + exchageCouponBean.getData().getInstructions().getAccess().getItems().get(i) + "\n";
        }
        tvUserRule.setText(Rule);

        //更多兑换方式
        String More = "";
        for (int i = 0; i < exchageCouponBean.getData().getInstructions().getMore().getItems().size(); i++) {
            More = More + exchageCouponBean.getData().getInstructions().getMore().getItems().get(i) + "\n";
        }
        tvMore.setText(More);


        // The listener is attached again on every bind because the adapter is recreated each time.
        coniAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, final int position) {
                // The bonus is turned into a string, then trimmed. For example, a value that
                // prints as 10.0 loses its trailing zero to give "10.", and then its dot to give
                // "10".
                coin = Data.get(position).getExchange_bonus() + "";
                coin = coin.replaceAll("0+?$", "");//去掉多余的0
                coin = coin.replaceAll("[.]$", "");
                final ExchageCoinDialog comfirmDialog = new ExchageCoinDialog(context,
                        "确定用" + coin + "厨币兑换" + Data.get(position).getName() + "的优惠券吗");
                comfirmDialog.setTitle("");

                //确认兑换dialog的点击事件
                comfirmDialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the id from Data when confirm is pressed, using the position
                        // captured when the item was tapped.
                        request(Data.get(position).getId());
                    }
                });
                comfirmDialog.show();
            }
        });
    }

    //数据
    private List<ExchageCouponBean.DataBean.ExchangeDataBean> Data = new ArrayList<>();
    //当前兑换所需的厨币
    String coin;

    /**
     * Sends the encrypted coupon_id parameter. The reply is handled by case 2027.
     */
    private void request(int id) {
        RequestParam param = new RequestParam();
        param.putParam("coupon_id", id);
        GetJsonUtils.getJsonString(context, 2027, param.getParamsEncrypt(), mHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchage_coupon);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because the reply's bindData writes to the bound views.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //加载显示框
        NewLoadingDialog.startProgressDialog(context);
        // Sends a GET with an empty query string. Code 2026 routes the reply to the first handler
        // case.
        GetJsonUtils.getGetJsonString(context, 2026, "", mHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this activity.
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.ll_detail, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens CoinDetailedActivity. The back arrow closes this screen.
            case R.id.ll_detail:
                Intent intent = new Intent(this, CoinDetailedActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
