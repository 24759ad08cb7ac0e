/*
 * Shows one goods item loaded by request 2008 and lets the user pick one item per spec group and a
 * quantity. The item then goes to the cart with request 2004, or to ConfirmActivity for buying.
 * mHandler is the single receiver: 2008 feeds bindData, 2005 refreshes the cart badge and
 * SPM.CART_NUMBER, 2004 reports the add, and SELCT_SUCCESS reports a chip choice. bindData
 * preselects the first item of each group into chosen, and showSpecPrice keeps the matching price
 * entry in spennBean. Cart and buy both need a login and, for goods with specs, a priced
 * combination.
 */
package com.dorsavik.chudachu.shopping;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.bean.SpennBean;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.order.ConfirmActivity;
import com.dorsavik.chudachu.shopping.bean.DetailGoodBean;
import com.dorsavik.chudachu.shopping.bean.GoodsCartBean;
import com.dorsavik.chudachu.shopping.bean.MealDetaiBean;
import com.dorsavik.chudachu.shopping.cart.DetailCartAdapter;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods detail: picture, name, remark, price, one chip row per spec (DetailCartAdapter), quantity,
 * add to cart (2004) or buy now (ConfirmActivity). Extras: "goodId" int, "goodName" String
 * (optional title), "noCount" "0" when the goods is sold out.
 */
public class GoodsDeatilActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message code of a chip choice. It shares mHandler's switch with the request codes, so it
     * must differ from them.
     */
    private static final int SELCT_SUCCESS = 291;

    private TextView tvCenter, tvCartNum, tvName, tvRemark, tvPrice, tvOldPrice, tvSales, tvNumber;
    private ImageView ivGoods;
    private ListView lvSpec;
    private LinearLayout llNoCount, llView;

    private int goodId;
    /**
     * Starts at 1. Minus stops at 1, and plus has no upper bound here.
     */
    private int goodsNum = 1;
    /**
     * Spec groups of the loaded goods. It is null until the 2008 reply has been bound, and the
     * chip branch of mHandler reads it.
     */
    private DetailGoodBean.DataBean detail;
    /**
     * Raw spec_goods_price object keyed by joined item ids. When it is null, no spec price is ever
     * found.
     */
    private JSONObject specGoodsPrice;
    /** Chosen item id of each spec group, in spec order; joined with "_" they key spec_goods_price. */
    private List<String> chosen = new ArrayList<>();
    /**
     * Price entry of the current combination, or null when none matched. The cart and buy branches
     * check it.
     */
    private SpennBean spennBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_deatil);
        tvCenter = (TextView) findViewById(R.id.tv_Center);
        tvCartNum = (TextView) findViewById(R.id.tv_cart_num);
        tvName = (TextView) findViewById(R.id.tv_goods_name);
        tvRemark = (TextView) findViewById(R.id.tv_goods_remark);
        tvPrice = (TextView) findViewById(R.id.tv_goods_price);
        tvOldPrice = (TextView) findViewById(R.id.tv_goods_old_price);
        tvSales = (TextView) findViewById(R.id.tv_goods_sales);
        tvNumber = (TextView) findViewById(R.id.tv_goods_number);
        ivGoods = (ImageView) findViewById(R.id.iv_goods);
        lvSpec = (ListView) findViewById(R.id.lv_goods_spec);
        llNoCount = (LinearLayout) findViewById(R.id.ll_no_count);
        llView = (LinearLayout) findViewById(R.id.ll_view);
        // setFlags replaces all paint flags, so anti-alias is set again together with the
        // strike-through for the market price.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        for (int id : new int[]{R.id.iv_Back, R.id.iv_cart, R.id.tv_goods_minus, R.id.tv_goods_add, R.id.tv_cart, R.id.tv_buy}) {
            findViewById(id).setOnClickListener(this);
        }

        goodId = getIntent().getIntExtra("goodId", 0);
        String goodName = getIntent().getStringExtra("goodName");
        tvCenter.setText(TextUtils.isEmpty(goodName) ? "商品详情" : goodName);
        // The caller can mark the goods sold out before the detail arrives. bindData can later
        // switch this on but never off.
        showSoldOut("0".equals(getIntent().getStringExtra("noCount")));
        // Shows the cached count at once. For a logged-in user, the 2005 reply replaces it.
        tvCartNum.setText(SPM.CART_NUMBER + "");

        NewLoadingDialog.startProgressDialog(context);
        // Only the 2008 branch of mHandler stops the loading dialog.
        GetJsonUtils.getGetJsonString(context, 2008, "goods_id=" + goodId, mHandler);
        if (isLogined()) {
            GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
        }
    }

    private void showSoldOut(boolean soldOut) {
        llNoCount.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        llView.setVisibility(soldOut ? View.GONE : View.VISIBLE);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String body = String.valueOf(msg.obj);
            switch (msg.what) {
                case 2008:
                    NewLoadingDialog.stopProgressDialog();
                    MealDetaiBean mealDetaiBean = gson.fromJson(body, MealDetaiBean.class);
                    // The detail is bound only when the code is 200 and data exists. Otherwise the
                    // server message is shown and the fields stay empty.
                    if (mealDetaiBean.getCode() == 200 && mealDetaiBean.getData() != null) {
                        bindData(mealDetaiBean.getData().getGoods_details(), body);
                    } else {
                        showToast(mealDetaiBean.getMessage());
                    }
                    break;
                case 2005:
                    GoodsCartBean goodsCartBean = gson.fromJson(body, GoodsCartBean.class);
                    if (goodsCartBean.getCode() == 200) {
                        // A null data counts as an empty cart, so the badge shows 0.
                        SPM.CART_NUMBER = goodsCartBean.getData() == null ? 0 : goodsCartBean.getData().getCart_goods_count();
                        tvCartNum.setText(SPM.CART_NUMBER + "");
                    }
                    break;
                case 2004:
                    Bean bean = gson.fromJson(body, Bean.class);
                    showToast(bean.getMessage());
                    if (bean.getCode() == 200) {
                        // After a successful add, the cart count is requested again so the badge
                        // follows the server.
                        GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                    }
                    break;
                case SELCT_SUCCESS:
                    // A chip was tapped: "type" is the spec name + " :", "type_url" the item id.
                    String type = msg.getData().getString("type");
                    // The group is matched by its name plus the same suffix, and its index picks
                    // the slot in chosen. A label that matches no group leaves chosen unchanged.
                    for (int i = 0; i < detail.getSpec().size(); i++) {
                        if ((detail.getSpec().get(i).getName() + " :").equals(type)) {
                            chosen.set(i, msg.getData().getString("type_url"));
                        }
                    }
                    // The price is looked up again with the updated combination.
                    showSpecPrice();
                    break;
            }
        }
    };

    /**
     * Reads the same body three ways: as MealDetaiBean for the text fields, through fastjson for
     * the counts and spec_goods_price, and as DetailGoodBean for the spec groups.
     */
    private void bindData(MealDetaiBean.DataBean.GoodsDetailsBean goods, String body) {
        tvName.setText(goods.getGoods_name());
        tvRemark.setText(goods.getGoods_remark());
        tvPrice.setText("￥" + goods.getShop_price());
        tvOldPrice.setText("￥" + goods.getMarket_price());
        MyBitmapUtils.display(ivGoods, goods.getOriginal_img());
        JSONObject data = JSONObject.parseObject(body).getJSONObject("data");
        JSONObject details = data.getJSONObject("goods_details");
        // Sales count real plus virtual sales, so sales_sum 12 and virtual_sales_sum 30 show
        // 已售42件.
        tvSales.setText("已售" + (details.getIntValue("sales_sum") + details.getIntValue("virtual_sales_sum")) + "件");
        // A stock count of zero forces the sold-out view even when the caller did not say so.
        if (details.getIntValue("store_count") == 0) {
            showSoldOut(true);
        }
        specGoodsPrice = data.getJSONObject("spec_goods_price");

        detail = gson.fromJson(body, DetailGoodBean.class).getData();
        // Cleared before refilling so that slot i of chosen always matches spec group i, even
        // after a repeated reply.
        chosen.clear();
        if (detail.getSpec() != null && detail.getSpec().size() > 0) {
            for (DetailGoodBean.DataBean.SpecBean spec : detail.getSpec()) {
                // Each group starts on its first item, so every item_arr must hold at least one
                // item. The first price shown is that of the first-item combination.
                chosen.add(spec.getItem_arr().get(0).getItem_id() + "");
            }
            // The adapter gets mHandler, the receiver of the SELCT_SUCCESS messages.
            lvSpec.setAdapter(new DetailCartAdapter(detail, context, 0, mHandler));
            setListViewHeightBasedOnChildren(lvSpec);
            // Without specs, chosen stays empty, this call is skipped and the shop price set above
            // stays.
            showSpecPrice();
        }
    }

    /** Looks the chosen combination up in spec_goods_price and shows its price. */
    private void showSpecPrice() {
        // Reset first so that a combination missing from the map leaves spennBean null, which
        // blocks cart and buy.
        spennBean = null;
        if (specGoodsPrice != null) {
            // chosen ["5","9"] gives the key "5_9". A miss returns null, and the price label keeps
            // its previous text.
            String result = specGoodsPrice.getString(TextUtils.join("_", chosen));
            if (result != null) {
                // The entry's string form is parsed with Gson into SpennBean.
                spennBean = gson.fromJson(result, SpennBean.class);
                tvPrice.setText("￥" + spennBean.getPrice());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.iv_cart:
                startActivity(new Intent(context, GoodCarActivity.class));
                break;
            case R.id.tv_goods_minus:
                // At 1 a toast is shown and the label is rewritten with the same value.
                if (goodsNum > 1) {
                    goodsNum--;
                } else {
                    showToast("已是最低购买量");
                }
                tvNumber.setText(String.valueOf(goodsNum));
                break;
            case R.id.tv_goods_add:
                goodsNum++;
                tvNumber.setText(String.valueOf(goodsNum));
                break;
            case R.id.tv_cart:
            case R.id.tv_buy:
                // A user who is not logged in is sent to login, and the method returns before any
                // request or intent is made.
                if (!isLogined()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // Goods with specs need a priced combination. Goods without specs pass and send
                // item_id "0".
                if (!chosen.isEmpty() && spennBean == null) {
                    showToast("该规格暂无报价");
                    return;
                }
                String itemId = spennBean == null ? "0" : spennBean.getItem_id() + "";
                // Both buttons share the checks above. This branch chooses between the cart
                // request and the confirm screen, and both receive the same three values as
                // strings.
                if (view.getId() == R.id.tv_cart) {
                    RequestParam param = new RequestParam();
                    param.putParam("goods_id", goodId + "");
                    param.putParam("goods_num", goodsNum + "");
                    param.putParam("item_id", itemId);
                    GetJsonUtils.getJsonString(context, 2004, param.getParamsEncrypt(), mHandler);
                } else {
                    Intent intent = new Intent(context, ConfirmActivity.class);
                    intent.putExtra("goods_id", goodId + "");
                    intent.putExtra("goods_num", goodsNum + "");
                    intent.putExtra("item_id", itemId);
                    startActivity(intent);
                }
                break;
        }
    }
}
