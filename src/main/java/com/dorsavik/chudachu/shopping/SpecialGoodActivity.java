/*
 * Shows a paged two-column grid of goods, either special-price or new items depending on the
 * "type" intent extra. Pages are fetched through GetJsonUtils, and the results come back to
 * mHandler under what codes, where each page is appended to mData and bound to ShopSpecialAdapter.
 * Tapping an item opens the goods detail screen. Tapping the button of an in-stock item opens a
 * bottom dialog where the user picks specs and a quantity, then either adds to the cart (a server
 * request followed by a cart count refresh) or buys now through ConfirmActivity. The chosen spec
 * item ids are kept in jArray and joined with "_" to form the key into the goods'
 * spec_goods_price. That key gives spennBean, whose price is shown and whose item id is sent on
 * add or buy.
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
import com.dorsavik.chudachu.shopping.adapter.ShopSpecialAdapter;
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

/**
 * Acts as its own load-more and pull-to-refresh listener: onListLoad requests the next page, while
 * onRefresh only stops the spinner.
 */
public class SpecialGoodActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    private ShopSpecialAdapter adapter;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.iv_cart)
    ImageView ivCart;

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    private String type;
    private ALLGoodsBean specialGoodBean;
    /**
     * Accumulates every loaded page and is never cleared, so adapter positions and returnPosition
     * index across all pages loaded so far.
     */
    private List<ALLGoodsBean.DataBean> mData = new ArrayList<>();
    private CustomDialog dialog;
    /**
     * Spec groups of the goods shown in the dialog; it is cleared before each Dialog() call
     * because Dialog() appends to it.
     */
    private List<ALLGoodsBean.DataBean.SpecBean> specBean = new ArrayList<>();
    /**
     * Index into mData of the goods whose dialog is open; the dialog buttons and mHandler2 read it
     * when they fire.
     */
    private int returnPosition;
    private ComListviewAdapter comListviewAdapter;
    /**
     * The only what code mHandler2 acts on; messages with any other code are ignored.
     */
    private final int SWITCH_PAGE = 291;
    /**
     * One JSONObject per spec group holding "type", "type_name" and "type_url"; the order of the
     * entries sets the order of ids in the price key.
     */
    private JSONArray jArray = new JSONArray();
    JSONObject children;
    /**
     * Price entry for the current spec selection; add-to-cart and buy-now send its item id.
     */
    private SpennBean spennBean;
    private String strAll;
    private ImageView dialog_img;
    private TextView dialog_goods_price;
    private ArrayList arrayList;
    private String strSpennId;
    private String strChangePrice;
    /**
     * Quantity shown in the dialog, reset to 1 each time the dialog opens; the minus button never
     * takes it below 1.
     */
    private int goods_nmb = 1;
    private TextView tv_item_minus_comm_detail;
    private TextView tv_item_number_comm_detail;
    private TextView tv_item_add_comm_detail;
    private TextView goods_type;
    /**
     * Joined id string with a trailing underscore, for example "12_34_".
     */
    private String defaultstring = "";
    private GoodsCartBean goodsCartBean;
    private Boolean isboolean = false;
    private Intent intent = null;

    /**
     * Created as a field, so it is bound to the thread that constructs the activity, which is the
     * one allowed to touch its views. Code 2003 carries a goods page, 2004 an add-to-cart response
     * and 2005 the cart summary.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 2003:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        // Ends the load-more indicator before binding, so it also stops when the
                        // page comes back empty.
                        swipeRefreshRecyclerView.setLoading(false);
                        specialGoodBean = gson.fromJson(msg.obj.toString(), ALLGoodsBean.class);
                        // Keeps the raw JSON of the most recent page.
                        strAll = msg.obj.toString();
                        BindData(specialGoodBean);
                    }
                    break;

                case 2004:
                    if (msg.obj.toString() != null) {
                        Bean bean = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (!TextUtils.isEmpty(bean.getCode() + "")) {
                            if (bean.getCode() == 200) {
                                // On success the cart summary is requested again under code 2005
                                // with an empty query, so the badge picks up the new count.
                                GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                                showToast(bean.getMessage());
                            } else {
                                showToast(bean.getMessage());
                            }
                        }
                    }
                    break;

                case 2005:
                    if (msg.obj.toString() != null) {
                        goodsCartBean = gson.fromJson(msg.obj.toString(), GoodsCartBean.class);
                        if (goodsCartBean.getCode() == 200) {   //请求成功
                            BindCart(goodsCartBean);
                        } else {
                            showToast(goodsCartBean.getMessage());
                        }
                        // Closes the loading dialog after the cart response, whether the code is
                        // 200 or not.
                        NewLoadingDialog.stopProgressDialog();
                    }
                    break;

            }
        }
    };

    private int deFauPos = 0;

    /**
     * Stores the count in SPM.CART_NUMBER so initView shows it on later creation; a null data
     * block resets both the stored value and the badge to 0.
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
     * An empty page only shows the end-of-list toast and leaves the list as it is. The first
     * non-empty page creates a 2-column grid and the adapter over mData, and later pages just
     * notify. Both listeners are set again on every page, replacing the previous ones, and they
     * read mData by position when clicked.
     */
    private void BindData(ALLGoodsBean specialGoodBean) {       //绑定数据
        if (specialGoodBean.getData().isEmpty()) {
            showToast("已经到底啦...");
        } else {
            mData.addAll(specialGoodBean.getData());
            if (adapter == null) {
                swipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                adapter = new ShopSpecialAdapter(context, mData, R.layout.item_shop_special);
                swipeRefreshRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            /*条目点击接口事件*/
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {

                    //没有库存的商品
                    if (mData.get(position).getStore_count() == 0) {
                        intent = new Intent(context, GoodsDeatilActivity.class);
                        intent.putExtra("goodId", mData.get(position).getGoods_id());
                        intent.putExtra("goodName", mData.get(position).getGoods_name());
                        intent.putExtra("noCount","0");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, GoodsDeatilActivity.class);
                        intent.putExtra("goodId", mData.get(position).getGoods_id());
                        intent.putExtra("goodName", mData.get(position).getGoods_name());
                        startActivity(intent);
                    }

                }
            });


            /*按钮点击接口事件*/
            adapter.setOnOrderStatusClick(new ShopSpecialAdapter.OnOrderStatusClick() {
                @Override
                public void onBrandClick(int position) {
                    // The button does nothing for zero-stock goods; specBean is cleared because
                    // Dialog() appends this goods' spec groups to it.
                    if (mData.get(position).getStore_count() != 0) {
                        returnPosition = position;
                        specBean.clear();
                        Dialog();       // Dialog 对话框
                    }
                }
            });
        }
    }

    /**
     * Needs returnPosition set and specBean empty before it is called, which onBrandClick ensures.
     */
    public void Dialog() {
        dialog = new CustomDialog(this, R.style.Dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);      //此处可以设置dialog显示的位置

        dialog.show();

        Display d = getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度充满屏幕;
        // The dialog fills the width and 70% of the display height, for example 1920 px tall gives
        // (int)(1920 * 0.7) = 1344 px.
        lp.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
        window.setAttributes(lp);

        ListView dialog_listView = (ListView) dialog.findViewById(R.id.dialog_listView);
        LinearLayout dialog_confirm_ll = (LinearLayout) dialog.findViewById(R.id.dialog_confirm_ll);
        RelativeLayout custom_dialog_close = (RelativeLayout) dialog.findViewById(R.id.custom_dialog_close);
        TextView dialog_goods_name = (TextView) dialog.findViewById(R.id.dialog_goods_name);
        TextView tvCart = (TextView) dialog.findViewById(R.id.tv_cart);// 加入购物车
        TextView tvBuy = (TextView) dialog.findViewById(R.id.tv_buy);   //立即购买
        dialog_img = (ImageView) dialog.findViewById(R.id.dialog_img);
        dialog_goods_price = (TextView) dialog.findViewById(R.id.dialog_goods_price);
        TextView dialog_old_price = (TextView) dialog.findViewById(R.id.dialog_old_price);
        TextView dialog_goods_nmb = (TextView) dialog.findViewById(R.id.dialog_goods_nmb);
        tv_item_minus_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_minus_comm_detail);
        tv_item_number_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail);
        tv_item_add_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_add_comm_detail);
        goods_type = (TextView) dialog.findViewById(R.id.goods_type);
        dialog_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //删除线 + 抗锯齿

        specBean.addAll(mData.get(returnPosition).getSpec());

        dialog_goods_name.setText(mData.get(returnPosition).getGoods_name());  //名字
        dialog_goods_price.setText("￥" + mData.get(returnPosition).getShop_price());
        dialog_old_price.setText("￥" + mData.get(returnPosition).getMarket_price());
        MyBitmapUtils.display(dialog_img, mData.get(returnPosition).getOriginal_img());

        jArray = new JSONArray();
        arrayList = new ArrayList<>();
        String img_url = "";


        // Both values are reset per dialog so the previous goods' default index and quantity do
        // not carry over.
        deFauPos = 0;
        goods_nmb = 1;

        //当规格只是一组时 取第一个有库存的 item_id 作为默认 都没有库存则取第一个
        if (specBean.size() == 1) {
            for (int i = 0; i < specBean.get(0).getItem_arr().size(); i++) {
                int itemId = specBean.get(0).getItem_arr().get(i).getItem_id();
                Log.i("TAG", "显示itemId: " + itemId);
                try {
                    // spec_goods_price is turned into a fastjson JSONObject so its entry can be
                    // looked up by a string key such as the item id.
                    String oldJsons = JSONObject.toJSONString(mData.get(returnPosition).getSpec_goods_price());
                    JSONObject children = JSONObject.parseObject(oldJsons);
                    if (children != null){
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

        // Each group contributes the item at deFauPos both to jArray and to the key string, so
        // groups with ids 12 and 34 build "12_34_".
        for (int i = 0; i < specBean.size(); i++) {
            JSONObject jObj = new JSONObject();
            try {
                jObj.put("type", specBean.get(i).getName() + " :");
                jObj.put("type_name", specBean.get(i).getItem_arr().get(deFauPos).getItem_id() + "");
                // Here the id is stored as a number, while mHandler2 stores a String; both print
                // the same text when the key is rebuilt.
                jObj.put("type_url", specBean.get(i).getItem_arr().get(deFauPos).getItem_id());
                jArray.add(jObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            specBean.get(i).getName();
            String img_url2 = specBean.get(i).getItem_arr().get(deFauPos).getItem_id() + "";
            img_url = img_url + img_url2 + "_";
        }

        String key;
        // Goods with no spec groups hide the spec label and keep the list price from above.
        if (jArray.size() == 0) {
            goods_type.setVisibility(View.GONE);
        } else {
            goods_type.setVisibility(View.VISIBLE);
            goods_type.setText("");
            defaultstring = img_url;
            // Drops the trailing underscore, so "12_34_" becomes the key "12_34".
            key = defaultstring.substring(0, defaultstring.length() - 1);//取得key值
            try {
                String oldJsons = JSONObject.toJSONString(mData.get(returnPosition).getSpec_goods_price());
                JSONObject children = JSONObject.parseObject(oldJsons);
                if (children != null){
                    String result = children.getString(key);

                    // The looked-up entry supplies strSpennId and strChangePrice, and that price
                    // replaces the list price in the dialog.
                    spennBean = gson.fromJson(result, SpennBean.class);

                    strSpennId = spennBean.getItem_id() + "";
                    strChangePrice = spennBean.getPrice() + "";
                    dialog_goods_price.setText("￥" + strChangePrice);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Built per dialog and passed to ComListviewAdapter. For each message it updates the entry
        // whose "type" matches, or appends a new one, then rebuilds the key in jArray order and
        // looks up the price again.
        Handler mHandler2 = new Handler() {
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
                        for (int i = 0; i < jArray.size(); i++) {
                            try {
                                JSONObject tempJObj = jArray.getJSONObject(i);
                                // The comparison includes the " :" suffix added when jArray was
                                // built, so the sender's type text must have the same form to
                                // replace an entry rather than append one.
                                if (tempJObj.get("type").equals(type)) {  //该规格类型已存在则更换
                                    hasChanged = true;
                                    tempJObj.put("type_name", type_name);
                                    tempJObj.put("type_url", type_url);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // An appended entry has no "type" key, and its id goes at the end of the
                        // rebuilt key.
                        if (hasChanged == false) {
                            JSONObject jObj = new JSONObject();
                            try {
                                jObj.put("type_name", type_name);
                                jObj.put("type_url", type_url);
                                jArray.add(jObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        String show = "";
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
                        // Same trailing-underscore strip as for the default key, for example
                        // "12_56_" becomes "12_56".
                        String key = defaultstring.substring(0, defaultstring.length() - 1);//取得key值

                        JSONObject children = null;
                        try {
                            String oldJsons = JSONObject.toJSONString(mData.get(returnPosition).getSpec_goods_price());
                            children = JSONObject.parseObject(oldJsons);
                            if (children != null){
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

        // The adapter receives the same default index that was used to build jArray and the first
        // key.
        comListviewAdapter = new ComListviewAdapter(mData.get(returnPosition), this, deFauPos, mHandler2);
        dialog_listView.setAdapter(comListviewAdapter);
        // One DialogClick class serves close, minus and plus by switching on the view id.
        custom_dialog_close.setOnClickListener(new DialogClick());
        tv_item_minus_comm_detail.setOnClickListener(new DialogClick());
        tv_item_add_comm_detail.setOnClickListener(new DialogClick());
        dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm row only sets the flag and closes the dialog.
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
                // Without a login this opens LoginActivity instead; the dialog is dismissed either
                // way.
                if (isLogined()) {
                    RequestParam param = new RequestParam();
                    param.putParam("goods_id", mData.get(returnPosition).getGoods_id() + "");
                    param.putParam("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                    // Goods without specs send item_id "0"; otherwise spennBean's id is sent, and
                    // item_id is left out if spennBean is null.
                    if (mData.get(returnPosition).getSpec().size() == 0) {
                        param.putParam("item_id", "0");
                    } else {
                        if (specBean != null && spennBean != null) {
                            param.putParam("item_id", spennBean.getItem_id() + "");
                        }
                    }
                    // The quantity comes from the number text view, not goods_nmb; the reply
                    // arrives on mHandler as 2004.
                    GetJsonUtils.getJsonString(context, 2004, param.getParamsEncrypt(), mHandler);
                } else {
                    intent = new Intent(SpecialGoodActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });

        /**
         * 对话框 立即购买 事件监听
         */
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogined()) {
                    intent = new Intent(SpecialGoodActivity.this, ConfirmActivity.class);
                    intent.putExtra("goods_id", mData.get(returnPosition).getGoods_id() + "");
                    intent.putExtra("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                    // For goods with specs but no spennBean, no screen is started, though the
                    // dialog still closes.
                    if (mData.get(returnPosition).getSpec().size() == 0) {
                        intent.putExtra("item_id", "0");
                        startActivity(intent);
                    } else if (spennBean != null) {
                        intent.putExtra("item_id", spennBean.getItem_id() + "");
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(SpecialGoodActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * dialog 点击事件
     */
    public class DialogClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.custom_dialog_close:      //关闭
                    dialog.dismiss();
                    break;

                case R.id.tv_item_add_comm_detail:      //加号
                    ++goods_nmb;
                    tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    break;

                case R.id.tv_item_minus_comm_detail:        //减号
                    --goods_nmb;
                    if (goods_nmb < 1) {
                        goods_nmb = 1;
                        showToast("已是最低购买量");
                        return;
                    } else {
                        tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_good);
        ButterKnife.bind(this);
        initView();
        initRequst();

    }

    /**
     * Type "1" requests special goods and "2" new goods, 20 per page, starting at page 1 from the
     * field initializer; any other type sends no request.
     */
    private void initRequst() {

        if (type.equals("1")) {
            String requt = "is_special=1&page=" + page + "&size=20";
            Log.i("TAG", "initRequst: " + requt);
            GetJsonUtils.getGetJsonString(context, 2003, requt, mHandler);
        } else if (type.equals("2")) {
            String requt = "is_new=1&page=" + page + "&size=20";
            Log.i("TAG", "initRequst: " + requt);
            GetJsonUtils.getGetJsonString(context, 2003, requt, mHandler);
        }
    }

    private void initView() {
        // The "type" extra must be present, since equals is called on it directly.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            tvCenter.setText("今日特价");
        } else if (type.equals("2")) {
            tvCenter.setText("新品推荐");
        }
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        // Shows the cached count until a 2005 response updates it.
        tvCartNum.setText(SPM.CART_NUMBER + "");
    }

    @Override
    public void onRefresh() {
        // Only hides the refresh spinner; it neither reloads nor resets page or mData.
        swipeRefreshRecyclerView.setRefreshing(false);
    }

    /**
     * The last requested page; onListLoad increments it before requesting, so the first load-more
     * asks for page 2.
     */
    int page = 1;
    int size = 10;

    @Override
    public void onListLoad() {
        // The page advances even for a type that sends no request; the query matches initRequst
        // apart from the page number.
        page++;
        if (type.equals("1")) {
            String requt = "is_special=1&page=" + page + "&size=20";
            Log.i("TAG", "initRequst: " + requt);
            GetJsonUtils.getGetJsonString(context, 2003, requt, mHandler);
        } else if (type.equals("2")) {
            String requt = "is_new=1&page=" + page + "&size=20";
            Log.i("TAG", "initRequst: " + requt);
            GetJsonUtils.getGetJsonString(context, 2003, requt, mHandler);
        }
    }

    /**
     * Back finishes this screen; the cart icon opens TabActivity with the extra statuCar "1".
     */
    @OnClick({R.id.iv_Back, R.id.iv_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                SpecialGoodActivity.this.finish();
                break;
            case R.id.iv_cart:
                Intent mIntent = new Intent(this, TabActivity.class);
                mIntent.putExtra("statuCar", "1");
                startActivity(mIntent);
                break;

        }
    }
}
