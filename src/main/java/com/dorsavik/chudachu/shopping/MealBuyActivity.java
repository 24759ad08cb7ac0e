/*
 * Shows a paged list of goods from one fixed category and lets the user pick specs and a quantity
 * in a bottom dialog, then add the goods to the cart or go to order confirmation. Page requests
 * and cart calls go through GetJsonUtils with a what code, and their replies arrive on mHandler,
 * which parses them with gson and updates mData, the adapter or the cart badge. Tapping an item's
 * buy control sets returnPosition and calls Dialog(), which reads that item's specs from mData,
 * picks a default item, and looks up the price entry whose key joins the chosen item ids with
 * underscores. A second Handler made inside Dialog() receives spec changes and repeats that
 * lookup, leaving the result in spennBean for the cart and buy buttons.
 */
package com.dorsavik.chudachu.shopping;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.TabActivity;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.bean.SpennBean;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.order.ConfirmActivity;
import com.dorsavik.chudachu.shopping.adapter.CateGoodsAdapter;
import com.dorsavik.chudachu.shopping.adapter.MealListAdapter;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.shopping.bean.GoodsCartBean;
import com.dorsavik.chudachu.shopping.cart.ComListviewAdapter;
import com.dorsavik.chudachu.shopping.cart.CustomDialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套餐专区Activity
 */

public class MealBuyActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.rl_actionbar_layout)
    RelativeLayout rlActionbarLayout;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    private CateGoodsAdapter goodsListAdapter;
    /**
     * Grows with each successful page reply and is the same list the adapter shows, so positions
     * from the click callbacks index it directly.
     */
    private List<ALLGoodsBean.DataBean> mData = new ArrayList<ALLGoodsBean.DataBean>();
    /**
     * page is the last requested page; onListLoad raises it before the request and a failed reply
     * lowers it back.
     */
    int page = 1, size = 10;
    private ALLGoodsBean specialGoodBean;
    private GoodsCartBean goodsCartBean;
    private CustomDialog dialog;
    /**
     * Specs of the item the dialog was opened for; onBrandClick clears it before Dialog() refills
     * it from mData.
     */
    private List<ALLGoodsBean.DataBean.SpecBean> specBean = new ArrayList<ALLGoodsBean.DataBean.SpecBean>();
    private ComListviewAdapter comListviewAdapter;
    private ImageView dialog_img;
    private TextView tv_item_minus_comm_detail, tv_item_number_comm_detail,
            tv_item_add_comm_detail, goods_type, dialog_goods_price;
    /**
     * What code of the spec-change messages handled by the Handler made inside Dialog().
     */
    private final int SWITCH_PAGE = 0x123;
    /**
     * One JSON object per spec holding the chosen item id under type_url; their order decides the
     * order of ids in the price key.
     */
    private JSONArray jArray = new JSONArray();
    /**
     * Quantity counter stepped by the plus and minus buttons, kept at 1 or more.
     */
    private int goods_nmb = 1;
    /**
     * Price key with a trailing underscore, e.g. "12_34_"; the last character is dropped before
     * each lookup.
     */
    private String defaultstring = "";
    private Boolean isboolean = false;
    private Intent intent = null;
    /**
     * Both are set from each successful price lookup in Dialog() and in its local handler.
     */
    private String strChangePrice;
    private String strSpennId;
    /**
     * Receives the replies of this activity's requests; the what code picks the parser: 1068 for
     * goods pages, 2004 for the add-to-cart reply, 2005 for the cart reading.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1068:
                    Log.i("TAG", "handleMessage: " + msg.obj.toString());
                    if (msg.obj.toString() != null) {
                        // The load-more indicator is cleared before parsing, whatever the reply
                        // code.
                        swipeRefreshRecyclerView.setLoading(false);
                        specialGoodBean = gson.fromJson(msg.obj.toString(), ALLGoodsBean.class);
                        if (specialGoodBean.getCode() == 200) {
                            BindData(specialGoodBean);
                            // The raw reply of the latest page, saved only when code is 200; the
                            // spec dialog takes prices from the tapped item in mData.
                            strAll = msg.obj.toString();
                        } else if (page > 1) {
                            // On a failed later page the counter steps back, so the next load asks
                            // for the same page again: a failed page 3 leaves page at 2 and the
                            // next scroll requests 3.
                            page--;
                        }
                    }
                    break;
                case 2004:
                    if (msg.obj.toString() != null) {
                        Bean cartbean = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (!TextUtils.isEmpty(cartbean.getCode() + "")) {
                            if (cartbean.getCode() == 200) {
                                // The cart is re-read only after a successful add, so the badge
                                // count comes from the server rather than a local increment.
                                GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                                showToast(cartbean.getMessage());
                            } else {
                                showToast(cartbean.getMessage());
                            }
                        }
                    }
                    break;
                case 2005:
                    if (msg.obj.toString() != null) {
                        goodsCartBean = gson.fromJson(msg.obj.toString(), GoodsCartBean.class);
                        if (goodsCartBean.getCode() == 200) {
                            BindCart(goodsCartBean);
                        } else {
                            showToast(goodsCartBean.getMessage());
                        }
                        // The loading dialog is stopped for both outcomes of a cart reading.
                        NewLoadingDialog.stopProgressDialog();
                    }
                    break;
            }
        }
    };

    /**
     * Stores the cart count in the shared SPM.CART_NUMBER, which initView shows when this screen
     * is created, and puts it on the badge; a reply without data counts as 0.
     */
    private void BindCart(GoodsCartBean bean) {
        if (bean.getData() != null) {
            SPM.CART_NUMBER = bean.getData().getCart_goods_count();
            tvCartNum.setText(bean.getData().getCart_goods_count() + "");
        } else {
            SPM.CART_NUMBER = 0;
            tvCartNum.setText("0");

        }
    }

    /**
     * Appends a page to mData; the layout manager and adapter are set up on the first call only,
     * later calls just notify the adapter. An empty page shows the end-of-list toast but still
     * runs the rest.
     */
    private void BindData(ALLGoodsBean bean) {
        if (bean.getData().isEmpty()) {
            showToast("已经到底啦...");
        }
        mData.addAll(bean.getData());
        if (goodsListAdapter == null) {
            swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            goodsListAdapter = new CateGoodsAdapter(context, mData, R.layout.item_all_goods);
            swipeRefreshRecyclerView.setAdapter(goodsListAdapter);
            // The buy control opens the spec dialog only for goods with stock; returnPosition is
            // what Dialog() and its buttons read to find the item.
            goodsListAdapter.setOnOrderStatusClick(new CateGoodsAdapter.OnOrderStatusClick() {
                @Override
                public void onBrandClick(int position) {
                    if (mData.get(position).getStore_count() == 0) {
                        showToast("暂已售罄");
                    } else {
                        returnPosition = position;
                        specBean.clear();
                        Dialog();
                    }
                }
            });
        } else {
            goodsListAdapter.notifyDataSetChanged();
        }
        // The item click listener is set again on every page; a tap opens the detail screen with
        // the goods id, and adds noCount for sold-out goods.
        goodsListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(context, GoodsDeatilActivity.class);
                Intent intent = new Intent(context, GoodsDeatilActivity.class);
                intent.putExtra("goodId", mData.get(position).getGoods_id());
                if (mData.get(position).getStore_count() == 0) {
                    intent.putExtra("noCount", "0");
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a new spec dialog for mData[returnPosition] on each call. It resets the selection
     * state, picks a default item index, computes the starting price from the item's
     * spec_goods_price, and wires the close, quantity, cart and buy controls.
     */
    public void Dialog() {
        dialog = new CustomDialog(this, R.style.Dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        dialog.show();
        Display d = getWindowManager().getDefaultDisplay();
        // 获取对话框当前的参数值
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度填满屏幕
        // The dialog is as wide as the screen and 70 percent of the display height, e.g. a height
        // of 1920 pixels gives 1344; the attributes are applied after show().
        lp.height = (int) (d.getHeight() * 0.7); // 高度为屏幕的0.7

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
        TextView view = (TextView) dialog.findViewById(R.id.dialog_goods_nmb);
        tv_item_minus_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_minus_comm_detail);
        tv_item_number_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail);
        tv_item_add_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_add_comm_detail);
        goods_type = (TextView) dialog.findViewById(R.id.goods_type);
        dialog_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        specBean.addAll(mData.get(returnPosition).getSpec());
        if (specBean == null) {
            dialog_listView.setVisibility(View.GONE);
        }
        dialog_goods_name.setText(mData.get(returnPosition).getGoods_name());
        dialog_goods_price.setText("￥" + mData.get(returnPosition).getShop_price());
        dialog_old_price.setText("￥" + mData.get(returnPosition).getMarket_price());
        MyBitmapUtils.display(dialog_img, mData.get(returnPosition).getOriginal_img());
        // Selection state from the previous dialog is dropped here so nothing carries over between
        // items.
        jArray = new JSONArray();
        arrayList = new ArrayList();
        String string = "";
        deFauPos = 0;
        goods_nmb = 1;
        // With exactly one spec, the default is the first item whose price entry has stock: item
        // ids 5, 6, 7 with stock 0, 3, 8 stop the loop at j = 1. If the last checked item has no
        // stock, deFauPos ends at 0. With several specs deFauPos stays 0.
        if (specBean.size() == 1) {
            // 循环商品规格下的属性
            for (int j = 0; j < specBean.get(0).getItem_arr().size(); j++) {
                int itemId = specBean.get(0).getItem_arr().get(j).getItem_id();
                Log.i("TAG", "显示itemId: "+itemId);
                try {
                    // The prices are the tapped item's own spec_goods_price, whichever page it
                    // came with.
                    children = new JSONObject(gson.toJson(mData.get(returnPosition).getSpec_goods_price()));
                    if (children != null) {
                        // A missing key throws JSONException, which is caught, and the loop moves
                        // on to the next item.
                        String e = children.getString(itemId+"");
                        spennBean = gson.fromJson(e, SpennBean.class);
                        if (spennBean.getStore_count() > 0) {
                            deFauPos = j;
                            Log.i("TAG", "跳出循环 "+j);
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
        // 准备数据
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
            String s = specBean.get(i).getName();
            String s1 = specBean.get(i).getItem_arr().get(deFauPos).getItem_id() + "";
            string = string + s1 + "_";
        }
        // With no specs the type line is hidden and no price lookup is made, so the shop price set
        // above stays shown.
        if (jArray.length() == 0) {
            goods_type.setVisibility(View.GONE);
        } else {
            goods_type.setVisibility(View.VISIBLE);
            goods_type.setText("");
            defaultstring = string;
            String substring = defaultstring.substring(0, defaultstring.length() - 1);
            // spennBean is cleared first, so if the key has no entry (getString throws) it stays
            // null and the cart and buy buttons send no spec id.
            spennBean = null;
            try {
                children = new JSONObject(gson.toJson(mData.get(returnPosition).getSpec_goods_price()));
                if (children != null) {
                    String e = children.getString(substring);
                    spennBean = gson.fromJson(e, SpennBean.class);
                    strSpennId = spennBean.getItem_id() + "";
                    strChangePrice = spennBean.getPrice() + "";
                    dialog_goods_price.setText("￥" + strChangePrice);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Handles SWITCH_PAGE messages: it updates the jArray entry whose type matches, or appends
        // one, then rebuilds the key from every entry's type_url and reprices. Inside this method
        // its name hides the field mHandler.
        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SWITCH_PAGE:
                        String s = msg.getData().getString("type");
                        String s1 = msg.getData().getString("type_name");
                        String s2 = msg.getData().getString("type_url");
                        msg.getData().getString("id");
                        Boolean temp = false;
                        // With entries "Color :" / 12 and "Size :" / 34, a message with type "Size
                        // :" and type_url "35" changes the second entry, and the key becomes
                        // "12_35".
                        for (int k = 0; k < jArray.length(); k++) {
                            try {
                                JSONObject jObj = jArray.getJSONObject(k);
                                if (jObj.get("type").equals(s)) {
                                    temp = true;
                                    jObj.put("type_name", s1);
                                    jObj.put("type_url", s2);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // An unmatched type is appended without a type field, so its id goes at
                        // the end of the key.
                        if (!temp) {
                            JSONObject jObj = new JSONObject();
                            try {
                                jObj.put("type_name", s1);
                                jObj.put("type_url", s2);
                                jArray.put(jObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        String yb = "";
                        for (int k = 0; k < jArray.length(); k++) {
                            try {
                                JSONObject sObject = jArray.getJSONObject(k);
                                yb = yb + sObject.get("type_url") + "_";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        goods_type.setText("");
                        defaultstring = yb;
                        String substring = defaultstring.substring(0, defaultstring.length() - 1);
                        spennBean = null;
                        try {
                            children = new JSONObject(gson.toJson(mData.get(returnPosition).getSpec_goods_price()));
                            if (children != null) {
                                String e = children.getString(substring);
                                spennBean = gson.fromJson(e, SpennBean.class);
                                strSpennId = spennBean.getItem_id() + "";
                                strChangePrice = spennBean.getPrice() + "";
                                dialog_goods_price.setText("￥" + strChangePrice);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // The adapter receives the tapped item, deFauPos and the local handler above, whose
        // SWITCH_PAGE case updates jArray and the price.
        comListviewAdapter = new ComListviewAdapter(mData.get(returnPosition), this, deFauPos, mHandler);
        dialog_listView.setAdapter(comListviewAdapter);
        // 监听事件
        custom_dialog_close.setOnClickListener(new DialogClick());
        tv_item_minus_comm_detail.setOnClickListener(new DialogClick());
        tv_item_add_comm_detail.setOnClickListener(new DialogClick());
        dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isboolean = true;
                dialog.dismiss();
            }
        });
        // Adding to the cart needs a login, otherwise the login screen opens; the dialog closes in
        // both cases.
        tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogined()) {
                    RequestParam param = new RequestParam();
                    param.putParam("goods_id", mData.get(returnPosition).getGoods_id() + "");
                    // The quantity sent is the text shown in the dialog, which the plus and minus
                    // buttons keep in step with goods_nmb.
                    param.putParam("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                    // Goods without specs are added to the cart with item_id "0". Otherwise the id
                    // of the currently priced spec entry is sent, if the picked combination has one.
                    if (mData.get(returnPosition).getSpec().size() == 0) {
                        param.putParam("item_id", "0");
                    } else if (spennBean != null) {
                        param.putParam("item_id", spennBean.getItem_id() + "");
                    }
                    // The reply goes to the activity's field handler, case 2004, not to the local
                    // handler of this method.
                    GetJsonUtils.getJsonString(context, 2004, param.getParamsEncrypt(), MealBuyActivity.this.mHandler);
                } else {
                    intent = new Intent(MealBuyActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        // Order confirmation opens only if the goods have no specs or the chosen combination
        // matched a price entry; otherwise nothing starts, yet the dialog still closes.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogined()) {
                    intent = new Intent(MealBuyActivity.this, ConfirmActivity.class);
                    intent.putExtra("goods_id", mData.get(returnPosition).getGoods_id() + "");
                    intent.putExtra("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                    if (mData.get(returnPosition).getSpec().size() == 0) {
                        intent.putExtra("item_id", "0");
                        startActivity(intent);
                    } else if (spennBean != null) {
                        intent.putExtra("item_id", spennBean.getItem_id() + "");
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(MealBuyActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Parsed copy of the tapped item's spec_goods_price, rebuilt before each lookup; its keys are
     * underscore-joined item ids.
     */
    private JSONObject children;
    /**
     * Price entry for the current spec combination, or null when the key had no entry; read by the
     * cart and buy buttons.
     */
    private SpennBean spennBean;
    /**
     * Index into mData of the item the open dialog belongs to.
     */
    private int returnPosition;
    private String strAll;
    /**
     * Item index used as the default for every spec; computed in Dialog().
     */
    private int deFauPos;
    private ArrayList arrayList;
    private MealListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_buy);
        ButterKnife.bind(this);
        initView();
        initRequst();
    }

    private void initView() {
        tvCenter.setText("套餐专享");
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        tvCartNum.setText("" + SPM.CART_NUMBER);
    }

    /**
     * Requests the first page for the fixed category id with page size 10; the reply lands in
     * mHandler case 1068.
     */
    private void initRequst() {
        String request = "category_id=587&page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1068, request, mHandler);
    }

    @OnClick({R.id.iv_Back, R.id.iv_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            // When logged in, the cart icon opens TabActivity with statuCar set to "1"; otherwise
            // the login screen opens.
            case R.id.iv_cart:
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

    @Override
    public void onRefresh() {
        swipeRefreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void onListLoad() {
        page++;
        String request = "category_id=587&page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1068, request, mHandler);
    }

    /**
     * Handles the close, plus and minus controls; each control gets its own instance, but all
     * share the activity's goods_nmb.
     */
    public class DialogClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.custom_dialog_close:
                    dialog.dismiss();
                    break;
                case R.id.tv_item_add_comm_detail:
                    // goods_nmb is reset to 1 by Dialog(), so each opening counts from 1.
                    goods_nmb = goods_nmb + 1;
                    tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    break;
                case R.id.tv_item_minus_comm_detail:
                    goods_nmb = goods_nmb - 1;
                    // At 1, minus gives 0, which is put back to 1 with a toast and leaves the
                    // shown number unchanged.
                    if (goods_nmb < 1) {
                        goods_nmb = 1;
                        Toast.makeText(MealBuyActivity.this, "已是最低购买量", Toast.LENGTH_SHORT).show();
                    } else {
                        tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    }
                    break;
            }
        }
    }

}
