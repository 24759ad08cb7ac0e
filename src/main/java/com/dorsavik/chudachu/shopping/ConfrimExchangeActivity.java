/*
 * Shows one product being exchanged for points and the user's delivery address, then submits the
 * exchange. Product image, name, point cost and id come from the launching intent in init and are
 * displayed by setData. Address lists and the exchange reply arrive asynchronously through
 * mHandler, keyed by the request codes passed to GetJsonUtils. Tapping the address opens
 * ManageActivity for a result. A chosen position comes back, and the address list is fetched again
 * so the entry at that position is shown. Pressing the exchange button sends the displayed address
 * fields plus points and product id, and the server's message appears in a popup that dims the
 * window.
 */
package com.dorsavik.chudachu.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.shopping.bean.MyAddressBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfrimExchangeActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.rl_actionbar_layout)
    RelativeLayout rlActionbarLayout;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.shopcar_title)
    TextView shopcarTitle;
    @BindView(R.id.shopcar_img)
    ImageView shopcarImg;
    @BindView(R.id.shopcar_attr)
    TextView shopcarAttr;
    @BindView(R.id.tv_shopcar_totalprice)
    TextView tvShopcarTotalprice;
    @BindView(R.id.ll_address_hava_info)
    LinearLayout llAddressHavaInfo;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_good_orderInfo)
    LinearLayout llGoodOrderInfo;
    @BindView(R.id.dialog_exchange_btn)
    Button dialogExchangeBtn;
    @BindView(R.id.ll_address_no_info)
    LinearLayout llAddressNoInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    /**
     * Filled from intent extras in init; setData reads them, so init must run first.
     */
    private String image;
    private String name;
    private String integral;
    private String id;
    /**
     * Latest address list from the server, replaced on every bind; position indexes into it.
     */
    List<MyAddressBean.DataBean> mDatas = new ArrayList<>();
    private int addressId;
    private MyAddressBean myAddressBean;
    private static final int REQUESTCODE = 1;
    /**
     * Index of the address to show; stays 0 (the first address) until ManageActivity returns
     * another.
     */
    private int position = 0;
    /**
     * Set to 1 once a non-empty address list has been bound, 0 when the reply had no addresses; it
     * is 0 before any reply arrives.
     */
    private int isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confrim_exchange);
        ButterKnife.bind(this);
        // init reads the extras that setData displays, so the order matters.
        init();
        setData();
    }

    private void setData() {
        MyBitmapUtils.display(shopcarImg, image);
        shopcarTitle.setText(name);
        // For an integral extra of "500" this shows "500" with the points unit in the item row and
        // a bare "500" in the total.
        tvShopcarTotalprice.setText(integral + "积分");
        tvTotalPrice.setText("" + integral);
    }

    private void init() {
        tvCenter.setText("商品详情");
        image = getIntent().getStringExtra("image");
        name = getIntent().getStringExtra("name");
        integral = getIntent().getStringExtra("integral");
        id = getIntent().getStringExtra("product_id");
        // Only starts the request; the address views are filled later when mHandler receives code
        // 2001.
        initAddress();

    }

    /**
     * Copies the server list into mDatas and shows the entry at position. The handler calls it
     * only for a non-empty list, and position must be a valid index in that list.
     */
    private void bindAddressData(MyAddressBean myAddressBean) {
        mDatas.clear();
        mDatas.addAll(myAddressBean.getData());
        addressId = mDatas.get(position).getAddress_id();
        tvName.setText(mDatas.get(position).getConsignee());
        tvPhone.setText(mDatas.get(position).getMobile());
        tvDetailAddress.setText(mDatas.get(position).getPosition());
        tvDetail.setText(mDatas.get(position).getAddress());


    }

    @OnClick({R.id.iv_Back, R.id.dialog_exchange_btn, R.id.ll_address_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.dialog_exchange_btn:
                // Parameters are read back from the address views, not from mDatas, so they match
                // what the user sees. Position and detail are joined with no separator, e.g.
                // "District A" + "Room 5" gives "District ARoom 5".
                RequestParam param = new RequestParam();
                param.putParam("address_user", tvName.getText().toString());
                param.putParam("address_phone", tvPhone.getText());
                param.putParam("address", tvDetailAddress.getText().toString() + tvDetail.getText().toString());
                param.putParam("shop_integral", integral);
                param.putParam("product_id", id);
                // Sent under code 1059; the reply is handled by the 1059 case in mHandler.
                GetJsonUtils.getJsonString(context, 1059, param.getParamsEncrypt(), mHandler);
                break;
            case R.id.ll_address_info:
                //地址管理
                final Intent intent = new Intent(this, ManageActivity.class);
                // A non-empty type tells ManageActivity to return the tapped row's position
                // instead of just listing.
                intent.putExtra("type", "1");
                // Coordinates are added only when isShow is 1, because only then has mDatas been
                // filled by bindAddressData.
                if (isShow == 1) {
                    intent.putExtra("jindu", mDatas.get(position).getLongitude());
                    intent.putExtra("weidu", mDatas.get(position).getLatitude());
                }
                startActivityForResult(intent, REQUESTCODE);

                break;
        }
    }

    /**
     * Receives server replies on the thread that created the activity; msg.what is the request
     * code and msg.obj holds the response text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2001://查询我的地址
                    if (msg.obj.toString() != null) {
                        // A reply without "data" counts as having no address. With code 200, a
                        // non-empty list shows the address block and an empty one shows the
                        // empty-state block. Any other code changes neither block nor isShow.
                        if (msg.obj.toString().contains("data")) {
                            myAddressBean = gson.fromJson(msg.obj.toString(), MyAddressBean.class);
                            if (myAddressBean.getCode() == 200 && !myAddressBean.getData().isEmpty()) {
                                llAddressHavaInfo.setVisibility(View.VISIBLE);
                                bindAddressData(myAddressBean);
                                isShow = 1;
                            } else if (myAddressBean.getCode() == 200) {
                                llAddressNoInfo.setVisibility(View.VISIBLE);
                                isShow = 0;
                            }
                        } else {
                            llAddressNoInfo.setVisibility(View.VISIBLE);
                            isShow = 0;
                        }
                    }
                    break;
                case 1059: //商品兑换
                    if (msg.obj.toString() != null) {
                        // The message is shown whatever the outcome, so the popup carries both
                        // success and failure text.
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        showPopup(baseBean2.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Inflates the result popup, sizes it to four fifths of the screen width and dims the activity
     * window while it is open.
     */
    private void showPopup(String message) {
        View contentViewt = LayoutInflater.from(this).inflate(R.layout.luck_draw_popwindow, null);
        final PopupWindow popWindow = new PopupWindow(
                contentViewt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView textView = (TextView) contentViewt.findViewById(R.id.textView6);
        textView.setText(message);

        // Multiplying before dividing keeps integer precision, e.g. a 1080 px screen gives 1080 *
        // 4 / 5 = 864 px.
        popWindow.setWidth(ScreenUtils.getScreenWidth(this) * 4 / 5);

        popWindow.setFocusable(true);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Lowering the window alpha dims the screen behind the popup; the dismiss listener sets it
        // back to 1.
        lp.alpha = 0.7f;
        this.getWindow().setAttributes(lp);
        popWindow.showAtLocation(contentViewt, Gravity.CENTER, 0, 0);
        contentViewt.findViewById(R.id.config_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // Runs for every dismissal, whether from the confirm button or from touching outside the
        // focusable popup, so the dimming is always undone.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                WindowManager.LayoutParams lp = ConfrimExchangeActivity.this.getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                ConfrimExchangeActivity.this.getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ManageActivity sets result code 2 only when a row is tapped, so backing out keeps the
        // current selection.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            position = data.getIntExtra("position",0);

            // The list is fetched again rather than reused because addresses may have been deleted
            // in ManageActivity; the new position is applied when the reply is bound.
            initAddress();
        }

    }

    /**
     * Uses an empty path suffix; the reply arrives as code 2001 in mHandler.
     */
    private void initAddress() {
        GetJsonUtils.getGetJsonString(context, 2001, "", mHandler);
    }
}
