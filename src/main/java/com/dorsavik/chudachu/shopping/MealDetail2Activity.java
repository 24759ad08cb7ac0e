/*
 * Shows the detail screen for a set meal (a package of goods) and lets the user pick one item per
 * group, add the package to the cart, or buy it. On creation it binds views, reads the intent
 * extras, and fires three requests: cart (2005), a paged goods list (2003) and package details
 * (2008). Every response comes back through one Handler, keyed by request code. The 2008 response
 * fills the header and builds one MealTypeBean per package group for the selection list. The
 * adapter's listener keeps the chosen items in specArray, which the add and buy clicks check
 * against the number of groups before sending or passing the selection on.
 */
package com.dorsavik.chudachu.shopping;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.TabActivity;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.order.ConfirmActivity;
import com.dorsavik.chudachu.shopping.adapter.MealDetailAdapter2;
import com.dorsavik.chudachu.shopping.adapter.MealDetailListAdapter;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.shopping.bean.GoodsCartBean;
import com.dorsavik.chudachu.shopping.bean.MealDetaiBean;
import com.dorsavik.chudachu.shopping.bean.MealTypeBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.SPM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MealDetail2Activity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.rl_actionbar_layout)
    RelativeLayout rlActionbarLayout;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_meal_price)
    TextView tvMealPrice;
    @BindView(R.id.tv_meal_old_price)
    TextView tvMealOldPrice;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.ry_detail)
    RecyclerView ryDetail;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.ll_no_count)
    LinearLayout llNoCount;

    /**
     * Set in initView from the int extra "goodId" and sent as goods_id in the detail request, so
     * initView must run before initRequest.
     */
    int position;
    private List<MealTypeBean.GoodsArrBean> mdata = new ArrayList<>();
    /**
     * Raw text of the last 2008 response, kept so the package_goods object can be parsed again
     * with org.json.
     */
    private String message;
    private GoodsCartBean goodsCartBean;
    private ALLGoodsBean specialGoodBean;
    /**
     * Replaced as a whole by every onSpecSelect callback from the adapter; its size is compared
     * with beans.size() to decide whether every group has a choice.
     */
    private SparseArray<MealTypeBean.GoodsArrBean> specArray = new SparseArray<>();
    private MealDetailListAdapter mealDetailListAdapter;
    private MealDetailAdapter2 adapter;
    private List<GoodsCartBean.DataBean.CartBean> cartData = new ArrayList<>();
    /**
     * Rebuilt on every buy click with one object per selected item (goods_id, item_id, type_id);
     * being static, it keeps its value after this activity finishes.
     */
    public static JSONArray Array;
    private MealDetaiBean mealDetaiBean;
    JSONObject children;
    /**
     * One MealTypeBean per key of data.package_goods, appended in the order the key iterator
     * returns them; this list is what the selection adapter shows.
     */
    private List<MealTypeBean> beans = new ArrayList<>();

    /**
     * A Handler made without a Looper attaches to the Looper of the thread creating the activity.
     * Each callback arrives with msg.what equal to the request code given to GetJsonUtils and
     * msg.obj holding the response text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The paged goods response is only stored in specialGoodBean here.
                case 2003:
                    if (msg.obj.toString() != null) {
                        specialGoodBean = gson.fromJson(msg.obj.toString(), ALLGoodsBean.class);
                    }

                    break;
                // On code 200 the server message is shown and the cart is requested again (2005),
                // so the badge count follows the addition; other codes just show the message.
                case 2004: //加入套餐
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        Bean bean = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (!TextUtils.isEmpty(bean.getCode() + "")) {
                            if (bean.getCode() == 200) {
                                showToast(bean.getMessage());
                                GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                            } else {
                                showToast(bean.getMessage());
                            }
                        }
                    }
                    break;
                // On 200 BindCart refreshes the badge and the shared cart count; otherwise the
                // server message is shown.
                case 2005: //拉取购物车
                    if (msg.obj.toString() != null) {
                        goodsCartBean = gson.fromJson(msg.obj.toString(), GoodsCartBean.class);
                        if (goodsCartBean.getCode() == 200) {
                            BindCart(goodsCartBean);
                        } else {
                            showToast(goodsCartBean.getMessage());
                        }
                    }

                    break;
                // The typed parse fills the header, then the raw text is parsed again because
                // package_goods is an object keyed by group. For example,
                // {"data":{"package_goods":{"a":{…},"b":{…}}}} yields two beans, so two selections
                // are needed later.
                case 2008: // 详情
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        mealDetaiBean = gson.fromJson(msg.obj.toString(), MealDetaiBean.class);
                        if (mealDetaiBean.getCode() == 200) {
                            if (mealDetaiBean.getData() != null) {
                                bindData(mealDetaiBean.getData().getGoods_details());
                                message = msg.obj.toString();
                                try {
                                    JSONObject object = new JSONObject(message);
                                    JSONObject jsonObject2 = object.getJSONObject("data").getJSONObject("package_goods");
                                    Log.i("TAG", "heh: " + jsonObject2);
                                    Iterator<String> iterator = jsonObject2.keys();

                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        MealTypeBean bean = gson.fromJson(jsonObject2.get(key).toString(), MealTypeBean.class);
                                        beans.add(bean);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                bindData2(beans);
                            }
                        } else {
                            showToast(mealDetaiBean.getMessage());
                        }
                    }

                    break;
            }

        }
    };
    /**
     * Together with size, forms the query "page=1&size=10" for request 2003 in initView.
     */
    int page = 1;
    int size = 10;

    /**
     * The first call with a non-empty list creates the adapter, attaches the selection listener
     * and sets a vertical layout manager. Later calls only tell the existing adapter its data
     * changed.
     */
    private void bindData2(List<MealTypeBean> beans) {
        if (beans.size() > 0 && beans != null) {
            if (adapter == null) {
                adapter = new MealDetailAdapter2(context, beans, R.layout.item_meal_detail_two);
                // Only onSpecSelect acts, storing the adapter's selection map; the single-select
                // and null-spec callbacks do nothing.
                adapter.setOnSpecSelectListener(new MealDetailAdapter2.OnSpecSelectListener() {
                    @Override
                    public void onSpecSelect(SparseArray<MealTypeBean.GoodsArrBean> selectSpecArray) {
                        specArray = selectSpecArray;

                    }

                    @Override
                    public void onSpecSingleSelect(SparseArray<MealTypeBean.GoodsArrBean> selectSpecArray) {

                    }

                    @Override
                    public void onGoodsSelectSpecBeanNull() {

                    }
                });

                ryDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                ryDetail.setAdapter(adapter);

            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills the header from the package's goods details; both prices get a "￥" prefix, and the
     * market price is drawn struck through. For example, shop_price 58 and market_price 88 show
     * "￥58" and "￥88" with a line through.
     */
    private void bindData(MealDetaiBean.DataBean.GoodsDetailsBean item) {
        tvTitle.setText(item.getGoods_name());
        tvMark.setText(item.getGoods_remark());
        tvMealPrice.setText("￥" + item.getShop_price());
        tvMealOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        tvMealOldPrice.setText("￥" + item.getMarket_price());
        MyBitmapUtils.displayPx(context, ivLogo, item.getOriginal_img());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_detail2);
        ButterKnife.bind(this);
        initView();
        initRequest();
    }

    /**
     * Depends on position, which initView has already read from the intent.
     */
    private void initRequest() {
        GetJsonUtils.getGetJsonString(context, 2008, "goods_id=" + position, mHandler); //商品详情
    }

    /**
     * Writes the count both to the shared SPM.CART_NUMBER and to the badge; a response without
     * data resets both to 0.
     */
    private void BindCart(GoodsCartBean goodsCartBean) {
        if (goodsCartBean.getData() != null) {
            SPM.CART_NUMBER = goodsCartBean.getData().getCart_goods_count();
            tvCartNum.setText(goodsCartBean.getData().getCart_goods_count() + "");
        } else {
            SPM.CART_NUMBER = 0;
            tvCartNum.setText("0");
        }
    }

    /**
     * The launching intent must carry extras, because getExtras() is dereferenced directly to read
     * "goodId".
     */
    private void initView() {
        tvCenter.setText("套餐专区");
        tvMealOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        GetJsonUtils.getGetJsonString(context, 2005, "", mHandler); //拉取购物车
        position=getIntent().getExtras().getInt("goodId");

        // A non-empty "id" string extra shows ll_no_count and hides ll_view; without it the two
        // are swapped.
        String id= getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)){
            llNoCount.setVisibility(View.VISIBLE);
            llView.setVisibility(View.GONE);

        }else {
            llView.setVisibility(View.VISIBLE);
            llNoCount.setVisibility(View.GONE);
        }
        String requt = "page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 2003, requt, mHandler);


    }

    /**
     * ButterKnife routes clicks on all four views here.
     */
    @OnClick({R.id.iv_Back, R.id.tv_cart, R.id.tv_buy, R.id.iv_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            // Does nothing until the 2008 response has set mealDetaiBean. With 3 groups and 2
            // selections, 2 < 3 shows the incomplete-selection toast. With a full selection and a
            // login, a body with the package goods_id, goods_num "1", item_id "0" and a
            // package_goods array is sent as request 2004. Without a login it opens LoginActivity.
            case R.id.tv_cart: //加入套餐
                if (mealDetaiBean == null) {
                    break;
                }
                if (specArray == null) {
                    showToast("请选择完整属性");
                } else {
                    if (specArray != null) {
                        if (specArray.size() < beans.size()) {
                            showToast("请选择完整属性");
                        } else {
                            if (isLogined()) {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("goods_id", mealDetaiBean.getData().getGoods_details().getGoods_id());
                                    jsonObject.put("goods_num", "1");
                                    jsonObject.put("item_id", "0");
                                    // This local array shadows the static Array, so adding to the
                                    // cart leaves the static field unchanged.
                                    JSONArray Array = new JSONArray();
                                    for (int i = 0; i < specArray.size(); i++) {
                                        JSONObject FuliaoObject = new JSONObject();
                                        FuliaoObject.put("goods_id", specArray.get(i).getGoods_id());
                                        FuliaoObject.put("item_id", specArray.get(i).getItem_id());
                                        FuliaoObject.put("type_id", specArray.get(i).getType_id());
                                        Array.put(FuliaoObject);
                                    }

                                    Log.i("TAG", "onViewClicked: " + Array);
                                    jsonObject.put("package_goods", Array);
                                    GetJsonUtils.getJsonString(context, 2004, jsonObject.toString(), mHandler);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else {
                                Intent intent = new Intent(this, LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                }


                break;
            // Uses the same loaded-detail and selection-count checks as add-to-cart. The intent
            // carries goods_id as a string, goods_num "1", item_id "0" and isMeal "1"; the
            // selected items go into the static Array, not the intent.
            case R.id.tv_buy: //购买
                if (mealDetaiBean == null) {
                    break;
                }
                if (specArray == null) {
                    showToast("请选择商品");
                } else {
                    if (specArray.size() < beans.size()) {
                        showToast("套餐内还有未选择商品");
                    } else {
                        if (isLogined()) { //购买
                            Intent intent = new Intent(this, ConfirmActivity.class);
                            intent.putExtra("goods_id", mealDetaiBean.getData().getGoods_details().getGoods_id() + "");
                            intent.putExtra("goods_num", "1");
                            intent.putExtra("item_id", "0");
                            intent.putExtra("isMeal", "1");
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("goods_id", mealDetaiBean.getData().getGoods_details().getGoods_id());
                                jsonObject.put("goods_num", "1");
                                jsonObject.put("item_id", "0");

                                Log.i("TAG", "onViewClicked: " + specArray.size());
                                // Reassigned on each buy, so it holds only the current selection.
                                Array = new JSONArray();
                                for (int i = 0; i < specArray.size(); i++) {
                                    JSONObject FuliaoObject = new JSONObject();
                                    FuliaoObject.put("goods_id", specArray.get(i).getGoods_id());
                                    FuliaoObject.put("item_id", specArray.get(i).getItem_id());
                                    FuliaoObject.put("type_id", specArray.get(i).getType_id());
                                    Array.put(FuliaoObject);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            startActivity(intent);

                        } else {
                            Intent intent = new Intent(this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                }

                break;
            // When logged in, opens TabActivity with statuCar "1"; otherwise opens LoginActivity.
            case R.id.iv_cart: //购物车
                if (isLogined()) {
                    Intent mIntent = new Intent(context, TabActivity.class);
                    mIntent.putExtra("statuCar", "1");
                    startActivity(mIntent);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
