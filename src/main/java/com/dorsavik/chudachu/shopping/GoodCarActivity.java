/*
 * Shows the user's shopping cart with its totals, a free-delivery hint and an optional coupon
 * discount, plus a grid of recommended goods that can be added to the cart or bought at once
 * through a spec-picking dialog. Each server call goes through GetJsonUtils with a numeric code
 * and mHandler, and the case for that code in mHandler parses the reply with gson. After a
 * quantity, selection, deletion, add or clear-invalid reply, the cart is requested again, so the
 * list and totals are redrawn from the server's latest answer. Coupon state (coupId, money,
 * reMonet) is set in onActivityResult and cleared by quantity, selection and deletion replies. The
 * spec dialog joins the chosen item ids into a key and looks it up in the raw recommended-goods
 * JSON kept in strAll to find the price and item id.
 */
package com.dorsavik.chudachu.shopping;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.bean.SpennBean;
import com.dorsavik.chudachu.coupon.CouponActivity;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.order.ConfirmActivity;
import com.dorsavik.chudachu.shopping.adapter.AllGoodsAdapter;
import com.dorsavik.chudachu.shopping.adapter.NewGoodCarAdaptr;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.shopping.bean.GoodCataBean;
import com.dorsavik.chudachu.shopping.bean.GoodsCartBean2;
import com.dorsavik.chudachu.shopping.cart.ComListviewAdapter;
import com.dorsavik.chudachu.shopping.cart.CustomDialog;
import com.dorsavik.chudachu.shopping.popwindow.Detail_popwindow;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.MyGridView;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all cart and recommendation state as fields shared by the click listeners, the two
 * handlers and the inner cart adapter. Callbacks arrive on the main thread through Handler, so
 * these fields are read and written there without locking.
 */
public class GoodCarActivity extends BaseActivity {
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeMenuRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.iv_hopcar_check)
    ImageView ivHopcarCheck;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_cart_view)
    LinearLayout llCartView;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;

    /**
     * Last parsed cart reply. It stays null until a 2005 reply with "data" arrives, which is why
     * the coupon click checks it before reading the total.
     */
    private GoodsCartBean2 GoodsCartBean;
    /**
     * Backing list of the cart RecyclerView. BindData clears and refills it in place, so the
     * adapter keeps the same list reference.
     */
    private List<GoodsCartBean2.DataBean.CartBean> mData = new ArrayList<>();
    @BindView(R.id.ll_nogood_cart)
    LinearLayout llNogoodCart;
    @BindView(R.id.tv_tobuy)
    TextView tvTobuy;
    @BindView(R.id.tv_clear_invalid)
    TextView tvClearInvalid;
    /**
     * Used both as the request code when opening CouponActivity and as the result code expected
     * back; onActivityResult acts only when both equal 2.
     */
    private static final int REQUESTCODE2 = 2;
    /**
     * 购物车接口返回的原始数据
     */
    private String strPack;
    private ShopCartAdapter shopCartAdapter;
    private ImageView ivCheck;
    private TextView mPopNum;
    private TextView mPopAdd;
    private TextView mPopDelete;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    /**
     * Select-all toggle state. It starts true, so the first tap sends status "1" (select all) and
     * the next sends "0".
     */
    private boolean isTouch = true;
    private boolean isTouch2 = true;
    @BindView(R.id.ll_no_edit)
    LinearLayout llNoEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.rl_botton)
    RelativeLayout rlBotton;
    /**
     * Undiscounted cart total from the last cart reply, used for the free-delivery comparison and
     * as the base for the coupon discount.
     */
    private double totalPrice;
    /**
     * Coupon amount parsed from the coupon result; it is subtracted from the total only while
     * coupId is non-empty.
     */
    private double reMonet = 0.0;
    private double discountedTotal;
    /**
     * Id of the chosen coupon. Empty means no coupon is applied; BindData and settlement both test
     * it with TextUtils.isEmpty.
     */
    private String coupId = "";
    /**
     * Coupon amount as the string returned by CouponActivity, passed on unchanged to
     * ConfirmActivity.
     */
    private String money = "0";
    private String condition = "";
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_kakak)
    TextView tvKakak;
    @BindView(R.id.ry_recommend)
    MyGridView ryRecommend;

    private GoodCataBean CataBean;
    private AllGoodsAdapter allGoodsAdapter;
    private com.dorsavik.chudachu.shopping.bean.ALLGoodsBean goodCataBean;
    /**
     * Recommended goods shown in the grid. bindData2 appends to it, and its positions are the same
     * indices later used to pick entries from the "data" array in strAll.
     */
    List<com.dorsavik.chudachu.shopping.bean.ALLGoodsBean.DataBean> mDatas = new ArrayList<>();
    private com.dorsavik.chudachu.shopping.adapter.NewGoodCarAdaptr goodsListAdapter;
    /**
     * Raw JSON of the recommended-goods reply. The spec dialog parses it again to read each item's
     * spec_goods_price object, which the bean does not expose.
     */
    private String strAll;
    /**
     * Index into mDatas of the product whose spec dialog is open. It is also used as the index
     * into the "data" array of strAll.
     */
    private int returnPosition;
    private Detail_popwindow popwindow;
    private CustomDialog dialog;
    /**
     * Price of the last resolved spec combination as text, shown in the dialog price label.
     */
    private String strChangePrice;
    private String strSpennId;
    private ImageView dialog_img;
    private TextView dialog_goods_price;
    private TextView tv_item_minus_comm_detail;
    private TextView tv_item_number_comm_detail;
    private TextView tv_item_add_comm_detail;
    private ComListviewAdapter comListviewAdapter;
    JSONObject children;
    /**
     * Spec groups of the product in the open dialog, refilled from mDatas on each opening after
     * the click handler clears it.
     */
    private List<com.dorsavik.chudachu.shopping.bean.ALLGoodsBean.DataBean.SpecBean> specBean = new ArrayList<>();
    /**
     * Spec combination found in spec_goods_price. When it is null, adding to the cart or buying a
     * product that has specs stops with a toast.
     */
    private SpennBean spennBean;
    private ArrayList arrayList;

    private int deledeOnePosition;
    private TextView goods_type;

    /**
     * Message code the spec handler in Dialog reacts to; other codes are ignored.
     */
    private final int SWITCH_PAGE = 0x123;
    /**
     * One JSON object per spec group holding the currently chosen item id under type_url. The
     * price key is built by joining these ids with "_" in array order.
     */
    private JSONArray jArray = new JSONArray();
    /**
     * Quantity chosen in the spec dialog, kept at 1 or more by DialogClick.
     */
    private int goods_nmb = 1;
    /**
     * Index of the default item within each spec group when the dialog opens. It is 0 unless the
     * product has exactly one spec group, in which case it is the first item with stock.
     */
    private int deFauPos;
    /**
     * Underscore-joined item ids with a trailing "_", before that last character is cut off to
     * form the lookup key.
     */
    private String defaultstring = "";
    private Boolean isboolean = false;
    private Context mContext = null;
    int num;
    private String cardId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind the views after setContentView and before initView, because
        // initView already uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_car);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Appends the recommended goods to mDatas and creates the grid adapter on the first call, or
     * only refreshes it on later calls. A second call adds the new items after the old ones
     * instead of replacing them.
     */
    private void bindData2(ALLGoodsBean strAll) {
        mDatas.addAll(strAll.getData());
        if (goodsListAdapter == null) {
            goodsListAdapter = new com.dorsavik.chudachu.shopping.adapter.NewGoodCarAdaptr(context, mDatas);
            ryRecommend.setAdapter(goodsListAdapter);
            // Tapping the buy control on a grid item opens the spec dialog, unless that item's
            // store_count is 0.
            goodsListAdapter.setOnOrderStatusClick(new com.dorsavik.chudachu.shopping.adapter.NewGoodCarAdaptr.OnOrderStatusClick() {
                @Override
                public void onBrandClick(int position) {
                    if (mDatas.get(position).getStore_count() == 0) {
                        showToast("库存不足");
                    } else {
                        returnPosition = position;
                        // specBean is cleared here because Dialog only appends to it; without this
                        // the spec groups of earlier products would pile up.
                        specBean.clear();
                        Dialog();
                    }
                }
            });
        } else {
            goodsListAdapter.notifyDataSetChanged();
        }

        // The item click listener is set again on each call, which replaces the previous one, so
        // it always reads the current mDatas.
        ryRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context,
                        GoodsDeatilActivity.class);
                intent.putExtra("goodId", mDatas.get(position).getGoods_id());
                intent.putExtra("goodName", mDatas.get(position).getGoods_name());
                // The detail screen gets "noCount" = "0" only for goods with no stock; otherwise
                // the extra is left out.
                if (mDatas.get(position).getStore_count() == 0) {
                    intent.putExtra("noCount", "0");
                }
                startActivity(intent);
            }
        });

    }


    /**
     * Opens the bottom spec dialog for mDatas[returnPosition], picks a default item in each spec
     * group, resolves its price, and wires quantity, add-to-cart and buy-now actions. A spec
     * handler keeps the price and spennBean in step with the user's later spec choices.
     */
    public void Dialog() {
        dialog = new CustomDialog(this, R.style.Dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The dialog height is set to 70% of the screen height after show(); for a 1920-pixel-tall
        // display that gives 1344 pixels.
        lp.height = (int) (display.getHeight() * 0.7);
        window.setAttributes(lp);
        ListView dialog_listView = (ListView) dialog.findViewById(R.id.dialog_listView);
        LinearLayout dialog_confirm_ll = (LinearLayout) dialog.findViewById(R.id.dialog_confirm_ll);
        RelativeLayout custom_dialog_close = (RelativeLayout) dialog.findViewById(R.id.custom_dialog_close);
        TextView dialog_goods_name = (TextView) dialog.findViewById(R.id.dialog_goods_name);
        TextView tvCart = (TextView) dialog.findViewById(R.id.tv_cart);
        TextView tvBuy = (TextView) dialog.findViewById(R.id.tv_buy);
        dialog_img = (ImageView) dialog.findViewById(R.id.dialog_img);
        dialog_goods_price = (TextView) dialog.findViewById(R.id.dialog_goods_price);
        TextView dialog_old_price = (TextView) dialog.findViewById(R.id.dialog_old_price);
        final TextView dialogGoodsNmb = (TextView) dialog.findViewById(R.id.dialog_goods_nmb);
        tv_item_minus_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_minus_comm_detail);
        tv_item_number_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail);
        tv_item_add_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_add_comm_detail);
        goods_type = (TextView) dialog.findViewById(R.id.goods_type);
        // Adds strike-through to the market price while keeping anti-aliasing, because setFlags
        // replaces every paint flag at once.
        dialog_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The chosen product's spec groups are loaded before any default is picked, since both
        // loops below read specBean.
        specBean.addAll(mDatas.get(returnPosition).getSpec());
        dialog_goods_name.setText(mDatas.get(returnPosition).getGoods_name());
        dialog_goods_price.setText("￥" + mDatas.get(returnPosition).getShop_price());
        dialog_old_price.setText("￥" + mDatas.get(returnPosition).getMarket_price());
        MyBitmapUtils.display(dialog_img, (mDatas.get(returnPosition).getOriginal_img()));

        // Per-opening state is reset here, including goods_nmb, so each opening starts at 1.
        goods_nmb = 1;
        // jArray and arrayList are replaced with new objects, so choices from the previous dialog
        // are not carried over.
        jArray = new JSONArray();
        arrayList = new ArrayList();
        String img_url = "";
        String img_url2 = "";
        deFauPos = 0;
        // 只有一种规格时，默认选中第一个有库存的规格项
        if (specBean.size() == 1) {
            // With exactly one spec group, each item id is looked up on its own as a key in
            // spec_goods_price, and the first item with stock becomes the default. If none has
            // stock, or every lookup throws, deFauPos stays 0.
            for (int i = 0; i < specBean.get(0).getItem_arr().size(); i++) {
                int itemId = specBean.get(0).getItem_arr().get(i).getItem_id();
                Log.i("TAG", "显示itemId: " + itemId);
                try {
                    // strAll is parsed again for each item because the stock of a combination is
                    // only in the raw spec_goods_price object, keyed by item id.
                    JSONObject jsonObject = new JSONObject(strAll);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                    children = jsonObject1.getJSONObject("spec_goods_price");
                    if (children != null) {
                        // getString throws JSONException when the key is missing; the catch below
                        // logs it and the loop moves on to the next item.
                        String result = children.getString(itemId + "");
                        spennBean = gson.fromJson(result, SpennBean.class);
                        if (spennBean.getStore_count() > 0) {
                            deFauPos = i;
                            Log.i("TAG", "跳出循环 " + i);
                            break;
                        } else {
                            deFauPos = 0;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        // Builds one jArray entry per spec group, using the item at deFauPos in each group. Type
        // is stored as the group name plus " :" and type_url as the item id.
        for (int i = 0; i < specBean.size(); i++) {
            JSONObject jObj = new JSONObject();

            try {
                jObj.put("type", specBean.get(i).getName() + " :");
                jObj.put("type_name", specBean.get(i).getItem_arr().get(deFauPos).getItem_id() + "");
                jObj.put("type_url", specBean.get(i).getItem_arr().get(deFauPos).getItem_id());
                jArray.put(jObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String type = specBean.get(i).getName();
            img_url2 = specBean.get(i).getItem_arr().get(deFauPos).getItem_id() + "";
            // Item ids are joined with a trailing underscore; for two groups whose defaults are 12
            // and 34 this gives "12_34_".
            img_url = img_url + img_url2 + "_";
        }
        // Products without specs have nothing to show or look up, so the spec label is hidden and
        // spennBean keeps its value from above.
        if (jArray.length() == 0) {//长度为空隐藏
            goods_type.setVisibility(View.GONE);
        } else {
            goods_type.setVisibility(View.VISIBLE);
            goods_type.setText("");
            defaultstring = img_url;
            // spennBean is set to null before the lookup, so if the key is missing the
            // JSONException leaves it null and the cart and buy actions refuse with a toast.
            spennBean = null;
            // Cuts off the trailing underscore, for example "12_34_" becomes the key "12_34".
            // jArray is non-empty here, so the string is never empty.
            String key = defaultstring.substring(0, defaultstring.length() - 1);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(strAll);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                children = jsonObject1.getJSONObject("spec_goods_price");
                if (children != null) {
                    String result = children.getString(key);
                    spennBean = gson.fromJson(result, SpennBean.class);
                    strSpennId = spennBean.getItem_id() + "";
                    strChangePrice = spennBean.getPrice() + "";
                    dialog_goods_price.setText("￥" + strChangePrice);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        // 规格切换后更新所选规格对应的价格
        Handler mHandler2 = new Handler() {
            // Runs when the spec list adapter, which gets this handler, posts SWITCH_PAGE with the
            // new choice in the message bundle.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SWITCH_PAGE:
                        String type = msg.getData().getString("type");
                        String type_name = msg.getData().getString("type_name");
                        String type_url = msg.getData().getString("type_url");
                        String id = msg.getData().getString("id");
                        boolean hasChanged = false;
                        // An entry matches only when its stored type equals the sent type exactly,
                        // including the " :" suffix added when jArray was built.
                        for (int i = 0; i < jArray.length(); i++) {
                            try {
                                JSONObject tempJObj = jArray.getJSONObject(i);
                                if (tempJObj.get("type").equals(type)) {
                                    hasChanged = true;
                                    tempJObj.put("type_name", type_name);
                                    tempJObj.put("type_url", type_url);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // With no match, a new entry without a type is appended, so the key then
                        // holds one more id than there are spec groups.
                        if (!hasChanged) {
                            JSONObject jObj = new JSONObject();
                            try {
                                jObj.put("type_name", type_name);
                                jObj.put("type_url", type_url);
                                jArray.put(jObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                        String show = "";
                        // The key follows jArray order, which is the spec group order from the
                        // first build, so the ids line up with how spec_goods_price keys are
                        // joined.
                        for (int i = 0; i < jArray.length(); i++) {
                            try {
                                JSONObject sObject = jArray.getJSONObject(i);
                                show = show + sObject.get("type_url") + "_";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        goods_type.setText("");
                        defaultstring = show;
                        // jArray has at least one entry by this point, so show ends with "_"
                        // before it is cut off.
                        String key = defaultstring.substring(0, defaultstring.length() - 1);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(strAll);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                            children = jsonObject1.getJSONObject("spec_goods_price");
                            if (children != null) {
                                // Unlike the opening lookup, spennBean is not cleared first; on a
                                // missing key the JSONException is only logged.
                                String result = children.getString(key);
                                spennBean = gson.fromJson(result, SpennBean.class);
                                strSpennId = spennBean.getItem_id() + "";
                                strChangePrice = spennBean.getPrice() + "";
                                dialog_goods_price.setText("￥" + strChangePrice);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        break;

                }
            }
        };


        // The adapter gets the same deFauPos so its first highlighted items match the defaults
        // used to build jArray.
        comListviewAdapter = new ComListviewAdapter(mDatas.get(returnPosition), this, deFauPos, mHandler2);
        dialog_listView.setAdapter(comListviewAdapter);
        // 取消
        custom_dialog_close.setOnClickListener(new DialogClick());


        // Minus and plus share the DialogClick listener, which tells them apart by view id and
        // changes goods_nmb.
        tv_item_minus_comm_detail.setOnClickListener(new DialogClick());
        tv_item_add_comm_detail.setOnClickListener(new DialogClick());
        //确定
        dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isboolean = true;
                dialog.dismiss();
            }
        });
        /**
         * 加入购物车
         */
        tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in opens the login screen instead; the dialog is closed in both
                // cases.
                if (isLogined()) {
                    RequestParam param = new RequestParam();
                    param.putParam("goods_id", "" + mDatas.get(returnPosition).getGoods_id());
                    // The quantity is read from the label text, which DialogClick updates, not
                    // from goods_nmb.
                    param.putParam("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                    Log.i("TAG", "onClick: "+mDatas.get(returnPosition).getSpec());
                    // A product without specs is sent with item_id "0"; one with specs needs a
                    // resolved spennBean, and otherwise the early return keeps the dialog open.
                    if (mDatas.get(returnPosition).getSpec().size() == 0) {
                        param.putParam("item_id", "0");
                    } else if (spennBean != null) {
                        param.putParam("item_id", "" + spennBean.getItem_id());
                    } else {
                        showToast("该规格暂无货");
                        return;
                    }
                    // The reply comes back in the 2004 case of mHandler, which shows the server
                    // message and reloads the cart on success.
                    GetJsonUtils.getJsonString(context, 2004, param.getParamsEncrypt(), mHandler);
                } else {
                    Intent intent = new Intent(app.getContext(), LoginActivity.class);
                    startActivity(intent);
                }

                dialog.dismiss();
            }
        });
        /**
         * 立即购买
         */
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogined()) {
                    Intent intent = new Intent(GoodCarActivity.this, ConfirmActivity.class);
                    intent.putExtra("goods_id", "" + mDatas.get(returnPosition).getGoods_id());
                    intent.putExtra("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                    // Buy-now adds item_id only when the product has specs; a product without
                    // specs goes to ConfirmActivity with goods id and quantity only.
                    if (mDatas.get(returnPosition).getSpec() != null && specBean.size() > 0) {
                        if (spennBean == null) {
                            showToast("该规格暂无货");
                            return;
                        }
                        intent.putExtra("item_id", "" + spennBean.getItem_id());
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(app.getContext(), LoginActivity.class);
                    startActivity(intent);
                }

                dialog.dismiss();
            }
        });
    }


    /**
     * Copies the cart items into mData, shows the total (less the coupon amount while a coupon is
     * chosen) and sets the delivery-fee hint. A reply without data switches to the empty-cart view
     * and returns before the delivery-fee part, which needs data.
     */
    private void BindData(GoodsCartBean2 GoodsCartBean) {
        if (GoodsCartBean.getData() != null) {
            mData.clear();
            mData.addAll(GoodsCartBean.getData().getCart());
            // setScale(2, 4) rounds to two decimals half up: a total of 58.3 with reMonet 10 shows
            // 48.3 instead of a value like 48.29999999999999.
            double shown = TextUtils.isEmpty(coupId) ? GoodsCartBean.getData().getTotal_price() : new BigDecimal(GoodsCartBean.getData().getTotal_price() - reMonet).setScale(2, 4).doubleValue();
            tvTotalPrice.setText("￥" + shown);
            tvTotal.setText("￥" + shown);
            //计算总共需支付多少钱
            totalPrice = GoodsCartBean.getData().getTotal_price();


            // The layout manager and adapter are created only once; later replies only refresh,
            // and the adapter sees the new items because mData was refilled in place.
            if (shopCartAdapter == null) {
                LinearLayoutManager ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                swipeRefreshRecyclerView.setLayoutManager(ms);
                shopCartAdapter = new ShopCartAdapter(context, mData, R.layout.item_shop_cart);
                // 启用ID，然后shopCartAdapter.getItemId(position)就不会是-1
                shopCartAdapter.setHasStableIds(true);
                swipeRefreshRecyclerView.setAdapter(shopCartAdapter);
            } else {
                shopCartAdapter.notifyDataSetChanged();
            }
        } else {
            llNogoodCart.setVisibility(View.VISIBLE);
            llCartView.setVisibility(View.GONE);
            tvTotal.setText("￥" + 0.0);
            return;
        }

        // Free delivery is judged on the undiscounted total. With a threshold of 49 and a total of
        // 30.7, the gap is rounded from 18.299999999999997 to 18.3.
        if (totalPrice >= GoodsCartBean.getData().getShipping()) {
            tvFreight.setText("免配送费");
        } else {
            double difference = new BigDecimal(GoodsCartBean.getData().getShipping() - totalPrice).setScale(2, 4).doubleValue();
            tvFreight.setText("实际支付满" + GoodsCartBean.getData().getShipping() + "元免配送费，还差" + difference + "元");

        }


    }


    /**
     * Handles the close, minus and plus buttons of the spec dialog by view id.
     */
    public class DialogClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.custom_dialog_close:
                    dialog.dismiss();
                    break;
                case R.id.tv_item_minus_comm_detail:
                    // Below 1 goods_nmb goes back to 1 and a toast is shown, so the count never
                    // drops under 1; plus has no upper limit here.
                    goods_nmb--;

                    // The count is decremented before this check. Below 1 it is reset to 1, the
                    // toast is shown and the label keeps its last value.
                    if (goods_nmb < 1) {
                        goods_nmb = 1;
                        showToast("已是最低购买量");
                    } else {
                        tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    }
                    break;
                case R.id.tv_item_add_comm_detail:
                    goods_nmb++;
                    tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    break;
            }
        }
    }


    /**
     * Sets the title and edit labels, connects the swipe delete menu, and asks for the cart (2005)
     * and a random set of recommended goods (1068) behind a progress dialog.
     */
    private void initView() {
        tvCenter.setText("购物车");
        tvRight.setText("编辑");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // The menu creator and item listener must be set before any row is swiped; the adapter is
        // attached later in BindData.
        swipeRefreshRecyclerView.setLayoutManager(linearLayoutManager);
        // 设置菜单创建器。
        swipeRefreshRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单Item点击监听。
        swipeRefreshRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        NewLoadingDialog.startProgressDialog(context);
        GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
        String request = "sort_name=rand";
        GetJsonUtils.getGetJsonString(context, 1068, request, mHandler);
        // The view choice here is only a first guess; the 2005 reply sets the final visibility of
        // the empty and full cart views.
        if (isLogined()) {
            llNogoodCart.setVisibility(View.GONE);
            llCartView.setVisibility(View.VISIBLE);

        } else {
            llNogoodCart.setVisibility(View.VISIBLE);
            llCartView.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is requested on every resume, so returning from details, coupons or login shows
        // fresh data. On the first start this follows the request in initView, so two cart replies
        // arrive and each rebinds.
        GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
    }


    /**
     * Receives every server reply of this screen, keyed by the code passed to GetJsonUtils, and
     * after any change to the cart asks for the cart again.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 购物车列表
                case 2005:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        strPack = msg.obj.toString();
                        // Only a reply containing "data" is parsed into GoodsCartBean2; any other
                        // reply shows the empty cart with a total of ￥0.0.
                        if (strPack.contains("data")) {
                            GoodsCartBean = gson.fromJson(msg.obj.toString(), GoodsCartBean2.class);
                            // Code 200 shows the cart; any other code shows the server message and
                            // the empty view.
                            if (GoodsCartBean.getCode() == 200) {
                                llNogoodCart.setVisibility(View.GONE);
                                llCartView.setVisibility(View.VISIBLE);
                                NewLoadingDialog.stopProgressDialog();
                                BindData(GoodsCartBean);
                            } else {
                                showToast(GoodsCartBean.getMessage());
                                NewLoadingDialog.stopProgressDialog();
                                tvTotal.setText("￥" + 0.0);
                                llNogoodCart.setVisibility(View.VISIBLE);
                                llCartView.setVisibility(View.GONE);
                            }
                        } else {
                            NewLoadingDialog.stopProgressDialog();
                            tvTotal.setText("￥" + 0.0);
                            llNogoodCart.setVisibility(View.VISIBLE);
                            llCartView.setVisibility(View.GONE);
                        }


                        // The progress dialog is stopped again after every branch, so a cart reply
                        // always ends the loading state.
                        NewLoadingDialog.stopProgressDialog();
                    }

                    break;
                // 修改购买数量
                case 2006:
                    if (msg.obj.toString() != null) {
                        NewLoadingDialog.stopProgressDialog();
                        // The parsed reply is not checked; the cart is reloaded whatever the
                        // quantity update returned.
                        Bean data = gson.fromJson(msg.obj.toString(), Bean.class);
                        // The cart is reloaded whatever the quantity reply says; the coupon chosen
                        // against the old total is dropped.
                        coupId = "";
                        tvCoupon.setText("选择优惠券");
                        GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);

                    }
                    break;
                // 推荐商品
                case 1068:
                    if (msg.obj.toString() != null) {
                        //加载商品数据
                        NewLoadingDialog.stopProgressDialog();
                        goodCataBean = gson.fromJson(msg.obj.toString(), ALLGoodsBean.class);
                        bindData2(goodCataBean);
                    }
                    // strAll is stored after binding, and the spec dialog reads it only when a
                    // grid item is tapped.
                    strAll = msg.obj.toString();
                    break;
                // 删除商品
                case 2007:
                    if (msg.obj.toString() != null) {
                        Bean data = gson.fromJson(msg.obj.toString(), Bean.class);
                        // Only a successful deletion clears the coupon and reloads; on failure
                        // just the progress dialog is stopped.
                        if (data.getCode() == 200) {
                            NewLoadingDialog.stopProgressDialog();
                            // Any deletion, selection or quantity change drops the chosen coupon and
                            // reloads the cart, so the totals come from the server again.
                            coupId = "";
                            tvCoupon.setText("选择优惠券");
                            GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                        } else {
                            NewLoadingDialog.stopProgressDialog();
                        }

                    }
                    break;
                // 选中状态
                case 2012:
                    if (msg.obj.toString() != null) {
                        Bean data = gson.fromJson(msg.obj.toString(), Bean.class);
                        // A successful selection change, for one row or select-all, clears the
                        // coupon and reloads the cart so the totals match the new selection.
                        if (data.getCode() == 200) {
                            NewLoadingDialog.stopProgressDialog();
                            coupId = "";
                            tvCoupon.setText("选择优惠券");
                            GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                        } else {
                            NewLoadingDialog.stopProgressDialog();
                            NewLoadingDialog.stopProgressDialog();
                        }
                    }
                    break;
                // 加入购物车
                case 2004:
                    if (msg.obj.toString() != null) {

                        Bean data = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (!TextUtils.isEmpty("" + data.getCode())) {
                            // The server message is shown either way; only code 200 reloads the
                            // cart. Here the coupon is not cleared, so a chosen coupon stays
                            // subtracted after the reload.
                            if (data.getCode() == 200) {
                                showToast(data.getMessage());
                                GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                            } else {
                                showToast(data.getMessage());
                            }
                        }
                    }
                    break;

                // 清除失效商品
                case 2025:
                    if (msg.obj.toString() != null) {

                        Bean data = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (!TextUtils.isEmpty("" + data.getCode())) {
                            // Clearing invalid items follows the same pattern as adding: a toast
                            // with the server message, and a cart reload on code 200.
                            if (data.getCode() == 200) {
                                showToast(data.getMessage());
                                GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                            } else {
                                showToast(data.getMessage());
                            }
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Handles the toolbar and bottom-bar buttons, bound by ButterKnife to the listed ids.
     */
    @OnClick({R.id.iv_Back, R.id.tv_Right, R.id.tv_delete,R.id.ll_select_all,R.id.tv_tobuy, R.id.tv_clear_invalid,R.id.tv_coupon, R.id.tv_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.ll_select_all:
                // The checkbox icon is switched at once, before the reply; the real selection
                // state comes from the cart reload after a 2012 reply with code 200.
                NewLoadingDialog.startProgressDialog(context);
                if (isTouch) {
                    isTouch = false;
                    ivHopcarCheck.setBackgroundResource(R.mipmap.select);
                    RequestParam param = new RequestParam();
                    param.putParam("status", "1");
                    // Select-all sends only a status, with no cart_id, unlike the single-row
                    // toggle in ShopCartAdapter.
                    GetJsonUtils.getJsonString(context, 2012, param.getParamsEncrypt(), mHandler);
                } else {
                    isTouch = true;
                    ivHopcarCheck.setBackgroundResource(R.drawable.fukuan_pitch_on);
                    RequestParam param = new RequestParam();
                    param.putParam("status", "0");
                    GetJsonUtils.getJsonString(context, 2012, param.getParamsEncrypt(), mHandler);
                }
                break;
            case R.id.tv_Right:
                // The right label doubles as the edit-mode flag: "完成" means edit mode is on and
                // shows the delete bar, so a tap turns it off.
                if (tvRight.getText().equals("完成")) {
                    tvRight.setText("编辑");
                    llNoEdit.setVisibility(View.VISIBLE);
                    tvSettlement.setVisibility(View.VISIBLE);
                    rlDelete.setVisibility(View.GONE);
                } else {
                    tvRight.setText("完成");
                    llNoEdit.setVisibility(View.GONE);
                    tvSettlement.setVisibility(View.GONE);
                    rlDelete.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_clear_invalid:
                GetJsonUtils.getGetJsonString(context, 2025, "", mHandler);
                break;
            case R.id.tv_delete:
                JSONObject jsonObject = new JSONObject();
                JSONArray labelArray = new JSONArray();
                // Only rows the server marked selected (selected == 1) are deleted; the ids go as
                // a plain JSON object with a "carts_id" array, without RequestParam.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getSelected() == 1) {
                        labelArray.put(mData.get(i).getId());
                    }
                }
                try {
                    if (labelArray.length() > 0) {
                        NewLoadingDialog.startProgressDialog(context);
                        jsonObject.put("carts_id", labelArray);
                        GetJsonUtils.getJsonString(context, 2007, jsonObject.toString(), mHandler);
                        // Both branches leave the screen in edit mode so the user can keep
                        // deleting.
                        tvRight.setText("完成");
                        llNoEdit.setVisibility(View.GONE);
                        tvSettlement.setVisibility(View.GONE);
                        rlDelete.setVisibility(View.VISIBLE);
                    } else {
                        showToast("未选中商品");
                        tvRight.setText("完成");
                        llNoEdit.setVisibility(View.GONE);
                        tvSettlement.setVisibility(View.GONE);
                        rlDelete.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_coupon:
                if (GoodsCartBean == null) {
                    break;
                }
                Intent intent = new Intent(this, CouponActivity.class);
                // CouponActivity gets the undiscounted server total as a string, and its result
                // comes back through onActivityResult with REQUESTCODE2.
                intent.putExtra("price", "" + GoodsCartBean.getData().getTotal_price());
                startActivityForResult(intent, REQUESTCODE2);
                break;
            case R.id.tv_tobuy:
                finish();
                break;
            case R.id.tv_settlement:
                if (isLogined()) {
                    // An empty selection shows "￥0.0", the text that both the empty-cart paths and
                    // BindData produce for a total of 0.0.
                    if (tvTotal.getText().equals("￥" + 0.0)) {
                        showToast("未选择购买商品");
                    } else {
                        Intent intent1 = new Intent(this, ConfirmActivity.class);
                        // Coupon extras are sent only once a coupon has been picked. Deletion,
                        // selection and quantity changes clear coupId.
                        if (!TextUtils.isEmpty(coupId)) {
                            intent1.putExtra("coupId", coupId);
                            intent1.putExtra("coupName", tvCoupon.getText());
                            intent1.putExtra("coupMoney", money);
                        }
                        startActivity(intent1);
                        // The cart screen is closed after settlement starts, so coming back from
                        // ConfirmActivity does not return here.
                        finish();
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 2; a cancelled coupon screen returns a different result code and
        // leaves the coupon state as it was.
        if (resultCode == REQUESTCODE2 && requestCode == REQUESTCODE2) {
            money = data.getStringExtra("money");
            Log.i("TAG", "money: " + money);
            // reMonet keeps the amount so later cart reloads in BindData keep subtracting it while
            // coupId is non-empty.
            reMonet = Double.parseDouble(money);
            condition = data.getStringExtra("condition");
            coupId = data.getStringExtra("coupId");
            //保留两位小数
            discountedTotal = new BigDecimal(totalPrice - reMonet).setScale(2, 4).doubleValue();
            Log.i("TAG", "onActivityResult: " + discountedTotal);
            tvCoupon.setText("满" + condition + "减" + money);
            tvTotalPrice.setText("￥" + discountedTotal);
            // Both total labels show the discounted amount, so the settlement check sees the new
            // value.
            tvTotal.setText(tvTotalPrice.getText());

        }
    }

    /**
     * 购物车
     */
    public class ShopCartAdapter extends BaseRecyclerAdapter<GoodsCartBean2.DataBean.CartBean> {

        /**
         * Returns the row position as its id, which setHasStableIds(true) in BindData needs so ids
         * are not -1.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        public ShopCartAdapter(Context context, List<GoodsCartBean2.DataBean.CartBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(BaseRecyclerHolder holder, GoodsCartBean2.DataBean.CartBean item, int position, boolean isScrolling) {
            ImageView ivGoods = holder.getView(R.id.shopcar_img);
            final ImageView ivLowerFrame = holder.getView(R.id.iv_lower_frame);
            ImageView iv_no_cout = holder.getView(R.id.shopcar_no_cout);
            ivCheck = holder.getView(R.id.shopcar_check);
            TextView shopcar_title = holder.getView(R.id.shopcar_title);
            final RecyclerView ryMeal = holder.getView(R.id.ry_meal);
            TextView shopcar_attr = holder.getView(R.id.shopcar_attr);
            TextView tv_price_up = holder.getView(R.id.tv_price_up);
            TextView tv_price_down = holder.getView(R.id.tv_price_down);
            TextView tvOldPrice = holder.getView(R.id.tv_shopcar_totalprice);
            mPopNum = holder.getView(R.id.num);
            MyBitmapUtils.display(ivGoods, item.getGoods_image());
            shopcar_title.setText(item.getGoods_name());
            shopcar_attr.setText(item.getSpec_key_name());
            tvOldPrice.setText(item.getGoods_price());

            // store_count is a string in this bean, so stock is compared with "0" as text.
            if (item.getStore_count().equals("0")) {
                iv_no_cout.setVisibility(View.VISIBLE);
            } else {
                iv_no_cout.setVisibility(View.GONE);
            }
            // Both prices arrive as strings and are parsed here. A goods_price of "12.50" and a
            // new_goods_price of "13.00" give a difference of 0.5, shown in the price-up label.
            double goodsPrice = Double.parseDouble(item.getGoods_price());
            double newGoodsPrice = Double.parseDouble(item.getNew_goods_price());
            double priceDiff = new BigDecimal(newGoodsPrice - goodsPrice).setScale(2, 4).doubleValue();


            if (priceDiff > 0) {
                tv_price_up.setVisibility(View.VISIBLE);
                tv_price_up.setText(priceDiff + "");
                tv_price_down.setVisibility(View.GONE);
            }
            if (priceDiff < 0) {
                tv_price_down.setVisibility(View.VISIBLE);
                tv_price_down.setText(priceDiff + "");
                tv_price_up.setVisibility(View.GONE);
            }
            // Exactly one of the three checks matches, so each rebind resets both labels after a
            // recycled view.
            if (priceDiff == 0) {
                tv_price_down.setVisibility(View.GONE);
                tv_price_up.setVisibility(View.GONE);
            }

            mPopNum.setText("" + item.getGoods_num());
            num = item.getGoods_num();
            cardId=item.getId()+"";
            final int goodsId = item.getId();
            mPopDelete = holder.getView(R.id.delete_num);
            mPopAdd = holder.getView(R.id.add_num);
            // A non-zero goods_lose shows the overlay on the row; 0 hides it.
            if (item.getGoods_lose() == 0) {
                ivLowerFrame.setVisibility(View.GONE);
            } else {
                ivLowerFrame.setVisibility(View.VISIBLE);
            }

            if (item.getSelected() == 1) {
                ivCheck.setBackgroundResource(R.mipmap.select);

            } else {
                ivCheck.setBackgroundResource(R.drawable.fukuan_pitch_on);

            }


            // 套餐商品显示其包含的商品名
            if (mData.get(position).getPackage_goods() != null && mData.get(position).getPackage_goods().size() > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < mData.get(position).getPackage_goods().size(); i++) {
                    String attrat = mData.get(position).getPackage_goods().get(i).getGoods_name();

                    list.add(attrat);
                }


                shopcar_attr.setText(list.toString());

            }




            /**
             * 选择或者未选择进行点击
             */
            ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewLoadingDialog.startProgressDialog(context);
                    // Sends the opposite of the row's current selected value with its cart id; the
                    // reply goes to the 2012 case, which reloads the cart.
                    if (mData.get(position).getSelected() == 1) {
                        RequestParam param = new RequestParam();
                        param.putParam("status", "0");
                        param.putParam("cart_id", mData.get(position).getId());
                        GetJsonUtils.getJsonString(context, 2012, param.getParamsEncrypt(), mHandler);

                    } else {

                        RequestParam param = new RequestParam();
                        param.putParam("status", "1");
                        param.putParam("cart_id", mData.get(position).getId());
                        GetJsonUtils.getJsonString(context, 2012, param.getParamsEncrypt(), mHandler);
                    }
                }
            });
            /**
             * 购物数量减少
             */
            mPopDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At 1 only a toast is shown and nothing is sent; above 1 the new quantity is
                    // one less than the current one.
                    int i = item.getGoods_num();
                    if (i == 1) {
                        Toast.makeText(context, "已是最低购买量", Toast.LENGTH_SHORT).show();
                    } else if (i > 1) {
                        NewLoadingDialog.startProgressDialog(context);
                        RequestParam param = new RequestParam();
                        param.putParam("cart_id", mData.get(position).getId());
                        param.putParam("goods_num", i - 1);
                        GetJsonUtils.getJsonString(context, 2006, param.getParamsEncrypt(), mHandler);
                    }
                }
            });
            /**
             * 购物数量增多
             */
            mPopAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new quantity is one more than the current one; any stock limit is left
                    // to the server reply.
                    int i = item.getGoods_num();
                    NewLoadingDialog.startProgressDialog(context);
                    RequestParam param = new RequestParam();
                    param.putParam("cart_id", mData.get(position).getId());
                    param.putParam("goods_num", i + 1);
                    GetJsonUtils.getJsonString(context, 2006, param.getParamsEncrypt(), mHandler);
                }
            });

        }

    }


    /**
     * Gives every row one red "删除" item on the right, 70 dp wide (dp_70) and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 菜单高度与条目一致
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            // 删除菜单项
            SwipeMenuItem deleteItem = new SwipeMenuItem(app.getContext())
                    .setBackground(R.color.text_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);

            // 把菜单添加到右侧滑动菜单中。
            swipeRightMenu.addMenuItem(deleteItem);

        }

    };


    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the menu first so the row slides back before the list is reloaded.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            //右侧
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && shopCartAdapter != null) {

                try {
                    JSONObject jsonObject = new JSONObject();
                    JSONArray labelArray = new JSONArray();

                    // Deletes just the swiped row's cart id in the same format as the bulk delete,
                    // but without starting the progress dialog; the 2007 case reloads the cart on
                    // success.
                    labelArray.put(mData.get(adapterPosition).getId());

                    jsonObject.put("carts_id", labelArray);
                    GetJsonUtils.getJsonString(context, 2007, jsonObject.toString(), mHandler);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    };



}
