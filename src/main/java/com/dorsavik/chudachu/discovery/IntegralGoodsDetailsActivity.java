/*
 * Shows one point-exchange product, whose id arrives as the "ID" extra, and lets the user go on to
 * confirm the exchange. onCreate binds the views and sends the detail request. The reply returns
 * to mHandler as message 1058, is parsed into integralGoodsDetailsBean and drawn by bindData. The
 * confirm button reads that same bean, so it does nothing until the reply is parsed, and it sends
 * users who are not logged in to LoginActivity.
 */
package com.dorsavik.chudachu.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.discovery.bean.IntegralGoodsDetailsBean;
import com.dorsavik.chudachu.shopping.ConfrimExchangeActivity;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_integral_goods_details)
public class IntegralGoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.integral_goods_details_back)
    ImageView integralGoodsDetailsBack;
    @BindView(R.id.integral_goods_details_top_img)
    ImageView integralGoodsDetailsTopImg;
    @BindView(R.id.integral_goods_details_name)
    TextView integralGoodsDetailsName;
    @BindView(R.id.integral_goods_details_money)
    TextView integralGoodsDetailsMoney;
    @BindView(R.id.integral_goods_details_havenumber)
    TextView integralGoodsDetailsHavenumber;
    @BindView(R.id.integral_goods_details_img)
    ImageView integralGoodsDetailsImg;
    @BindView(R.id.integral_goods_details_confirm_but)
    Button integralGoodsDetailsConfirmBut;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    /**
     * Product id from the "ID" extra, or -1 when the extra is absent. It is also forwarded as
     * product_id.
     */
    private int id;

    /**
     * Message 1058 carries the detail reply, and 1059 carries a reply whose message text is shown
     * as a toast. 10086 stops the loading dialog, hides the confirm button so no exchange can
     * start, and shows a fixed toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1058:
                    if (msg.obj.toString() != null ) {
                       integralGoodsDetailsBean=gson.fromJson(msg.obj.toString(), IntegralGoodsDetailsBean.class);
                        bindData(integralGoodsDetailsBean.getData());
                    }
                    break;
                case 1059:
                    if (msg.obj.toString() != null ) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        showToast(baseBean2.getMessage());
                    }
                    break;
                case 10086:
                    NewLoadingDialog.stopProgressDialog();
                    integralGoodsDetailsConfirmBut.setVisibility(View.GONE);
                    showToast("网络开小差啦");
                    break;
            }
        }
    };
    private IntegralGoodsDetailsBean integralGoodsDetailsBean;

    /**
     * Fills the header image, the name, the points price with a points suffix and the remaining
     * stock, then loads item.getInfo() into the lower image through displayPx.
     */
    private void bindData(IntegralGoodsDetailsBean.data item) {
        MyBitmapUtils.display(integralGoodsDetailsTopImg,item.getImage());
        integralGoodsDetailsName.setText(item.getName());
        integralGoodsDetailsMoney.setText(item.getShop_integral()+"积分");
        integralGoodsDetailsHavenumber.setText("剩余数量："+item.getStore_count());
        MyBitmapUtils.displayPx(context,integralGoodsDetailsImg,item.getInfo());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        intRequst();
    }

    /**
     * Sets the title, reads the id and sends it as the "id" parameter; without the extra, -1 is
     * sent.
     */
    private void intRequst() {
        tvCenter.setText("商品详情");
        id = getIntent().getIntExtra("ID",-1);
        RequestParam params = new RequestParam();
        params.putParam("id", id);
        GetJsonUtils.getJsonString(context, 1058, params.getParamsEncrypt(), mHandler);

    }


    @OnClick({R.id.integral_goods_details_back, R.id.integral_goods_details_confirm_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.integral_goods_details_back:
                finish();
                break;
            case R.id.integral_goods_details_confirm_but:
                // Logged-in users go to ConfrimExchangeActivity once the details have loaded, and
                // everyone else goes to LoginActivity.
                if (isLogined()) {
                    // integralGoodsDetailsBean stays null until the 1058 reply is parsed, so a tap
                    // before that point is ignored.
                    if (integralGoodsDetailsBean == null) {
                        break;
                    }
                    Intent intent = new Intent(IntegralGoodsDetailsActivity.this, ConfrimExchangeActivity.class);
                    intent.putExtra("image", integralGoodsDetailsBean.getData().getImage());
                    intent.putExtra("name", integralGoodsDetailsBean.getData().getName());
                    // Points and id are passed on as strings; for example, an integral of 200
                    // becomes "200".
                    intent.putExtra("integral", integralGoodsDetailsBean.getData().getShop_integral() + "");
                    intent.putExtra("product_id", id + "");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * The title bar's back image also just closes the screen.
     */
    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
