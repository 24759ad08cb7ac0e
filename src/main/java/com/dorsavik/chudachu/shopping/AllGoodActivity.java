/*
 * Shows a paged two-column grid of goods fetched with request code 1068, optionally filtered by an
 * "obj" query prefix from the launching intent, and lets the user pick a spec and quantity in a
 * bottom dialog before adding to cart or buying at once. onCreate reads the intent in initView,
 * then initRequst fetches page 1; onListLoad fetches further pages, and every response arrives on
 * mHandler, which appends rows through BindData. Tapping an item's brand control stores its index
 * in returnPosition and opens Dialog, which picks a default spec combination and looks its price
 * up in the item's spec_goods_price map by an underscore-joined item-id key. It recomputes that
 * price when ComListviewAdapter posts to mHandler2, and a successful add-to-cart (2004) triggers a
 * cart-count request (2005) that updates SPM.CART_NUMBER and the badge.
 */
package com.dorsavik.chudachu.shopping;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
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
import com.dorsavik.chudachu.shopping.adapter.CityGoodsAlllAdapter;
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

public class AllGoodActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;


    /**
     * Backing list handed to CityGoodsAlllAdapter by reference; BindData appends each page here,
     * so notifyDataSetChanged shows new rows and adapter positions index straight into it.
     */
    private List<ALLGoodsBean.DataBean> mData = new ArrayList<>();
    /**
     * Spec groups of the item whose dialog is open; cleared right before each Dialog call and
     * refilled there from mData, so groups from a previous item do not carry over.
     */
    private List<ALLGoodsBean.DataBean.SpecBean> specBean = new ArrayList<>();//规格
    private CustomDialog dialog;
    private ImageView dialog_img;
    private TextView tv_item_number_comm_detail, tv_item_add_comm_detail, tv_item_minus_comm_detail, goods_type, dialog_goods_price;
    private ComListviewAdapter comListviewAdapter;
    /**
     * Item id and price of the spec combination last resolved from spec_goods_price; set only when
     * a lookup finds an entry.
     */
    private String strSpennId, strChangePrice; //商品规格属性id
    private SpennBean spennBean;//商品规格属性价格
    private GoodsCartBean goodsCartBean;
    /**
     * mHandler2 acts only on messages with this what value.
     */
    private final int SWITCH_PAGE = 0x123; // 规格
    private CityGoodsAlllAdapter adapter;
    private ALLGoodsBean specialGoodBean;
    private String strAll;
    /**
     * Index into mData of the item whose spec dialog is open; every dialog lookup and both
     * purchase buttons read it.
     */
    private int returnPosition;

    /**
     * Query prefix from the launching intent; when present, paging parameters are appended to it
     * instead of being sent alone.
     */
    String obj;
    private String title;


    JSONObject children;
    /**
     * One JSONObject per spec group holding type (group name plus " :"), type_name and type_url
     * (both the chosen item id); its order fixes the order of ids in the price key.
     */
    private JSONArray jArray = new JSONArray();//数组
    /**
     * Quantity counter changed by DialogClick; reset to 1 each time Dialog opens.
     */
    private int goods_nmb = 1;//购买数量
    /**
     * Last built key with its trailing underscore, e.g. "12_34_".
     */
    private String defaultstring = "";//默认规格组合
    private Boolean isboolean = false;
    private Intent intent = null;
    private String type = "";
    private ArrayList arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_good);
        ButterKnife.bind(this);
        // initView must run first because it reads the obj extra that initRequst builds the query
        // from.
        initView();
        initRequst();
    }

    /**
     * Fetches the first page; the loading dialog is stopped in mHandler's 1068 case. With obj
     * "a=1" and page 1 the query is "a=1&page=1&size=20"; without obj it is "page=1&size=20".
     */
    private void initRequst() {
        NewLoadingDialog.startProgressDialog(context);
        String request;
        if (obj != null) {
            request = obj + "&page=" + page + "&size=20";
        } else {
            request = "page=" + page + "&size=" + size;
        }
        GetJsonUtils.getGetJsonString(context, 1068, request, mHandler);
    }

    private void initView() {

        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);

        // Shows the cart count cached in SPM; in this activity it changes only in BindCart after a
        // 2005 response.
        tvCartNum.setText(SPM.CART_NUMBER + "");
        //获取首页传递过来的标题
        title = getIntent().getStringExtra("title");
        if (title != null) {
            tvCenter.setText(title);
        } else {
            tvCenter.setText("全部商品");
        }
        obj = getIntent().getStringExtra("obj");


    }

    /**
     * Only stops the spinner; pull-to-refresh neither reloads nor resets page, so the list keeps
     * its current rows.
     */
    @Override
    public void onRefresh() {
        swipeRefreshRecyclerView.setRefreshing(false);
    }

    /**
     * Page counter starts at 1 before onCreate runs; onListLoad increments it before requesting
     * and mHandler rolls it back when a later page returns no data, so a failed load is retried
     * with the same number.
     */
    int page = 1;
    int size = 20;

    /**
     * Called by the swipe view when the end of the list is reached; builds the same query shape as
     * initRequst but opens no loading dialog.
     */
    @Override
    public void onListLoad() {
        page++;
        String request;
        if (obj != null) {
            request = obj + "&page=" + page + "&size=20";
        } else {
            request = "page=" + page + "&size=" + size;
        }
        GetJsonUtils.getGetJsonString(context, 1068, request, mHandler);
    }


    @OnClick({R.id.iv_Back, R.id.iv_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.iv_cart:
                Intent mIntent = new Intent(this, TabActivity.class);
                mIntent.putExtra("statuCar","1");
                startActivity(mIntent);


                break;
        }
    }


    /**
     * Receives every network result of this screen keyed by request code: 2005 cart count, 2004
     * add-to-cart result, 1068 goods page. Created with the thread that constructs the activity,
     * so its cases run on the UI thread and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //获取购物车数量
                case 2005:
                    // Only a body containing "data" is parsed; otherwise the message is dropped
                    // without stopping the loading dialog.
                    if (msg.obj.toString() != null && msg.obj.toString().contains("data")) {
                        goodsCartBean = gson.fromJson(msg.obj.toString(), GoodsCartBean.class);
                        if (goodsCartBean.getCode() == 200) {
                            NewLoadingDialog.stopProgressDialog();
                            BindCart(goodsCartBean);
                        } else {
                            showToast(goodsCartBean.getMessage());
                            NewLoadingDialog.stopProgressDialog();
                        }
                    }
                    break;

                case 2004:
                    if (msg.obj.toString() != null) {
                        Bean bean = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (!TextUtils.isEmpty(bean.getCode() + "")) {
                            // On success the cart count is requested again (2005, no parameters)
                            // so the badge reflects the new item.
                            if (bean.getCode() == 200) {
                                //加入购物车重新请求接口
                                GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                                showToast(bean.getMessage());
                            } else {
                                showToast(bean.getMessage());
                            }
                        }


                    }
                    break;
                case 1068:
                    // Loading and the progress dialog are stopped before parsing, so a page
                    // without data still clears both spinners.
                    swipeRefreshRecyclerView.setLoading(false);
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null && msg.obj.toString().contains("data")) {
                        specialGoodBean = gson.fromJson(msg.obj.toString(), ALLGoodsBean.class);
                        strAll = msg.obj.toString();
                        BindData(specialGoodBean);
                    } else if (page > 1) {
                        page--;
                    }
                    break;
            }
        }
    };

    /**
     * 设置购物车数量
     */
    private void BindCart(GoodsCartBean goodsCartBean) {
        // A missing data object is treated as an empty cart: both the shared count and the badge
        // become 0.
        if (goodsCartBean.getData() != null) {
            SPM.CART_NUMBER = goodsCartBean.getData().getCart_goods_count();
            tvCartNum.setText(goodsCartBean.getData().getCart_goods_count() + "");
        } else {
            SPM.CART_NUMBER = 0;
            tvCartNum.setText("0");
        }
    }

    /**
     * Appends rather than replaces, so rows accumulate across pages. The first call creates a
     * 2-column grid and the adapter; later calls only notify it.
     */
    private void BindData(ALLGoodsBean specialGoodBean) {
        mData.addAll(specialGoodBean.getData());
        if (adapter == null) {
            swipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            adapter = new CityGoodsAlllAdapter(context, mData, R.layout.item_city_all_googs);
            swipeRefreshRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }


        // Listeners are attached again after every page and read mData at click time, so positions
        // in appended rows resolve to the right goods.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, GoodsDeatilActivity.class);
                intent.putExtra("goodId", mData.get(position).getGoods_id());
                intent.putExtra("goodName", mData.get(position).getGoods_name());
                startActivity(intent);
            }
        });

        // The index is stored before Dialog runs because Dialog reads every value through
        // returnPosition.
        adapter.setOnOrderStatusClick(new CityGoodsAlllAdapter.OnOrderStatusClick() {
            @Override
            public void onBrandClick(int position) {
                returnPosition = position;
                specBean.clear();
                Dialog();


            }
        });

    }

    /**
     * Index of the preselected item inside each spec group; stays 0 unless the item has exactly
     * one spec group with a stocked entry.
     */
    private int deFauPos = 0;


    /**
     * 显示dialog
     */
    public void Dialog() {
        dialog = new CustomDialog(this, R.style.Dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//设置在底部出现
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        // Height is 70% of the display, e.g. 1920 px tall gives 1344 px; width fills the screen.
        lp.height = (int) (display.getHeight() * 0.7); //设置dialog的高度为屏幕的0.7
        window.setAttributes(lp);
        ListView dialog_listView = (ListView) dialog.findViewById(R.id.dialog_listView);

        LinearLayout dialog_confirm_ll = (LinearLayout) dialog.findViewById(R.id.dialog_confirm_ll);
        RelativeLayout custom_dialog_close = (RelativeLayout) dialog.findViewById(R.id.custom_dialog_close);
        TextView dialog_goods_name = (TextView) dialog.findViewById(R.id.dialog_goods_name);
        TextView tvCart = (TextView) dialog.findViewById(R.id.tv_cart);  //加入购物车
        TextView tvBuy = (TextView) dialog.findViewById(R.id.tv_buy);  //立即购买

        dialog_img = (ImageView) dialog.findViewById(R.id.dialog_img);
        dialog_goods_price = (TextView) dialog.findViewById(R.id.dialog_goods_price);
        TextView dialog_old_price = (TextView) dialog.findViewById(R.id.dialog_old_price);
        TextView dialog_goods_nmb = (TextView) dialog.findViewById(R.id.dialog_goods_nmb);
        tv_item_minus_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_minus_comm_detail);
        tv_item_number_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail);
        tv_item_add_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_add_comm_detail);
        goods_type = (TextView) dialog.findViewById(R.id.goods_type);

        dialog_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰

        specBean.addAll(mData.get(returnPosition).getSpec());

        dialog_goods_name.setText(mData.get(returnPosition).getGoods_name());//商品名称
        dialog_goods_price.setText("￥" + mData.get(returnPosition).getShop_price());//商品价格
        dialog_old_price.setText("￥" + mData.get(returnPosition).getMarket_price());//原价
        MyBitmapUtils.display(dialog_img, mData.get(returnPosition).getOriginal_img());//商品图片


        // Selection state is reset on every opening so a previous item's choices or price cannot
        // leak into this one.
        jArray = new JSONArray();

        arrayList = new ArrayList();
        String img_url = "";
        deFauPos = 0;
        goods_nmb = 1;
        spennBean = null;

        //商品规格属性，只有一种规格时默认选中第一个有库存的
        if (specBean.size() == 1) {

            // With a single group, the first item whose spec_goods_price entry (keyed by its item
            // id alone) has stock above 0 becomes the default; if none qualifies, index 0 is kept.
            // E.g. items 7, 8, 9 with stock 0, 5, 2 select index 1, item 8.
            for (int i = 0; i < specBean.get(0).getItem_arr().size(); i++) {
                int itemId = specBean.get(0).getItem_arr().get(i).getItem_id();
                Log.i("TAG", "显示itemId: " + itemId);
                try {
                    Object obj = mData.get(returnPosition).getSpec_goods_price();
                    String object = JSONObject.toJSONString(obj);
                    // The fastjson round trip turns whatever the bean holds into a JSONObject so
                    // entries can be read by string key.
                    JSONObject children = JSONObject.parseObject(object);
                    if (children != null) {
                        String result = children.getString(itemId + "");
                        spennBean = gson.fromJson(result, SpennBean.class);
                        if (spennBean != null && spennBean.getStore_count() > 0) {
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


        // Records the default item of each group; with several groups deFauPos is 0, so each
        // group's first item is used. Ids are joined with trailing underscores, e.g. defaults 12
        // and 34 give "12_34_".
        for (int i = 0; i < specBean.size(); i++) {                                            //默认选中规格
            //商品规格属性名称，例如颜色,尺寸
            JSONObject jObj = new JSONObject();
            try {
                jObj.put("type", specBean.get(i).getName() + " :");
                // type_name and type_url both hold the item id, not a display name; type_url is
                // what the price key is rebuilt from.
                jObj.put("type_name", specBean.get(i).getItem_arr().get(deFauPos).getItem_id() + "");
                jObj.put("type_url", specBean.get(i).getItem_arr().get(deFauPos).getItem_id());
                jArray.add(jObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String specName = specBean.get(i).getName();

            String img_type = specBean.get(i).getItem_arr().get(deFauPos).getItem_id() + "";
            img_url = img_url + img_type + "_";
        }
        // No groups means no key to build; this branch also keeps substring from running on an
        // empty string, where length minus one would be -1 and throw.
        if (jArray.size() == 0) {
            goods_type.setVisibility(View.GONE);
        } else {
            goods_type.setVisibility(View.VISIBLE);
            goods_type.setText("");
            defaultstring = img_url;
            // Drops the trailing underscore: "12_34_" becomes "12_34", the form looked up in
            // spec_goods_price.
            String key = defaultstring.substring(0, defaultstring.length() - 1);
            try {
                JSONObject children = JSONObject.parseObject(JSONObject.toJSONString(mData.get(returnPosition).getSpec_goods_price()));
                if (children != null) {
                    String result = children.getString(key);
                    spennBean = gson.fromJson(result, SpennBean.class);
                    // If the combination has no entry, the shop price stays shown and strSpennId
                    // and strChangePrice keep their earlier values.
                    if (spennBean != null) {
                        strSpennId = spennBean.getItem_id() + "";
                        strChangePrice = spennBean.getPrice() + "";
                        dialog_goods_price.setText("￥" + strChangePrice);
                    }
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // Handles spec changes posted from ComListviewAdapter, which receives this handler below;
        // it updates jArray and re-prices with the same key scheme as the default path.
        final Handler mHandler2 = new Handler() {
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
                        // An entry is matched by its type string; the chosen id replaces type_name
                        // and type_url in place, so group order and thus key order stay unchanged.
                        for (int i = 0; i < jArray.size(); i++) {
                            try {
                                JSONObject tempJObj = jArray.getJSONObject(i);
                                if (tempJObj.get("type").equals(type)) {
                                    hasChanged = true;
                                    //切换之后显示名称和图片地址
                                    tempJObj.put("type_name", type_name);
                                    tempJObj.put("type_url", type_url);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // If no group matched, a new entry without a type is appended, which
                        // lengthens the key by one id.
                        if (!hasChanged) {
                            JSONObject jObj = new JSONObject();
                            try {
                                jObj.put("type_name", type_name);
                                jObj.put("type_url", type_url);
                                jArray.add(jObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        //type_url 遍历拼成字符串
                        String show = "";
                        // The key is rebuilt from every entry's type_url in jArray order, e.g. 12
                        // and 35 give "12_35_", then "12_35".
                        for (int i = 0; i < jArray.size(); i++) {
                            try {
                                JSONObject sObject = jArray.getJSONObject(i);
                                show = show + sObject.get("type_url") + "_";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        goods_type.setText("");
                        defaultstring = show;
                        String key = defaultstring.substring(0, defaultstring.length() - 1);
                        try {

                            Object obj = mData.get(returnPosition).getSpec_goods_price();
                            String object = JSONObject.toJSONString(obj);
                            JSONObject children = JSONObject.parseObject(object);
                            if (children != null) {
                                String result = children.getString(key);
                                spennBean = gson.fromJson(result, SpennBean.class);
                                if (spennBean != null) {
                                    strSpennId = spennBean.getItem_id() + "";
                                    strChangePrice = spennBean.getPrice() + "";
                                    dialog_goods_price.setText("￥" + strChangePrice);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        // 调用适配器
        comListviewAdapter = new ComListviewAdapter(mData.get(returnPosition), this, deFauPos, mHandler2);
        dialog_listView.setAdapter(comListviewAdapter);

        // 按钮点击事件
        custom_dialog_close.setOnClickListener(new DialogClick());
        tv_item_minus_comm_detail.setOnClickListener(new DialogClick());
        tv_item_add_comm_detail.setOnClickListener(new DialogClick());
        // Confirm only closes the dialog; the selection stays in spennBean and the fields until
        // the next Dialog call.
        dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isboolean = true;
                dialog.dismiss();//关闭dialog
            }
        });
        //加入购物车
        tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity is read from the number text view, not from goods_nmb.
                if (isLogined()) {
                    RequestParam param = new RequestParam();
                    param.putParam("goods_id", mData.get(returnPosition).getGoods_id() + "");
                    param.putParam("goods_num", tv_item_number_comm_detail.getText().toString().trim());

                    // item_id is sent only when the item has spec groups and a matching
                    // combination was found; the 2004 reply is handled in mHandler.
                    if (!(mData.get(returnPosition).getSpec().size() == 0)) {   //规格没有，不传
                        if (spennBean != null) {
                            param.putParam("item_id", spennBean.getItem_id() + "");
                        }
                    }
                    GetJsonUtils.getJsonString(context, 2004, param.getParamsEncrypt(), mHandler);
                } else {
                    intent = new Intent(AllGoodActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

                // The dialog closes whether the request was sent or the login screen opened.
                dialog.dismiss();//关闭dialog
            }
        });
        //立即购买
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogined()) {
                    intent = new Intent(AllGoodActivity.this, ConfirmActivity.class);
                    intent.putExtra("goods_id", mData.get(returnPosition).getGoods_id() + "");   //商品id
                    intent.putExtra("goods_num", tv_item_number_comm_detail.getText().toString().trim());   //商品数量
                    // ConfirmActivity is started only inside these checks; item_id is added only
                    // if a combination was resolved.
                    if (!(mData.get(returnPosition).getSpec() == null)) {
                        if (!(specBean == null)) {
                            if (spennBean != null) {   //规格没有，不传
                                intent.putExtra("item_id", spennBean.getItem_id() + "");
                            }
                            startActivity(intent);
                        }
                    }
                } else {
                    intent = new Intent(AllGoodActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

                dialog.dismiss();
            }
        });
    }


    /**
     * Handles close and the two quantity buttons, told apart by view id.
     */
    public class DialogClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.custom_dialog_close:
                    dialog.dismiss();
                    break;
                case R.id.tv_item_add_comm_detail:
                    // No upper bound is applied to the quantity.
                    goods_nmb++;
                    tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    break;
                case R.id.tv_item_minus_comm_detail:
                    goods_nmb--;
                    // Quantity floors at 1; when the floor is hit the text is left as is and a
                    // toast is shown instead.
                    if (goods_nmb < 1) {
                        goods_nmb = 1;
                        showToast("已是最低购买量");
                    } else {
                        tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    }
                    break;
            }
        }
    }
}
