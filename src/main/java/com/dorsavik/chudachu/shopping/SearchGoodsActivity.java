/*
 * Runs a goods search screen: at start it shows search history from a local SQLite table and
 * requests hot keywords and recommended goods, and each keyword search requests matching goods,
 * with every reply landing in mHandler by request code. Code 2009 fills the hot-keyword tags and
 * the recommendation list, 2003 fills the result list, and 2004 reports an add-to-cart result.
 * Tapping a result or recommendation records its index in returnPosition and opens Dialog2 or
 * Dialog. Those join the chosen spec item ids into a key for the item's spec_goods_price map to
 * get price and stock, then add to cart or start ConfirmActivity.
 */
package com.dorsavik.chudachu.shopping;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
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
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.bean.SpennBean;
import com.dorsavik.chudachu.db.RecordSQLiteOpenHelper;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.order.ConfirmActivity;
import com.dorsavik.chudachu.shopping.adapter.SearchCarAdapter;
import com.dorsavik.chudachu.shopping.adapter.SerachGoodsAdapter;
import com.dorsavik.chudachu.shopping.adapter.SerachResultAdapter;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.shopping.bean.SearchBean;
import com.dorsavik.chudachu.shopping.cart.ComListviewAdapter;
import com.dorsavik.chudachu.shopping.cart.CustomDialog;
import com.dorsavik.chudachu.ui.ComfirmDialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses context, gson, showToast and isLogined without declaring them, so they come from
 * BaseActivity. All UI work here, including the network replies, goes through mHandler, which is
 * built on the thread that creates the activity.
 */
public class SearchGoodsActivity extends BaseActivity {


    private static final String TYPE_GOODS = "1";
    private static final String TYPE_MERCHANT = "2";

    /**
     * Last result list parsed from a 2003 reply; BindData copies its data into reData, so this
     * object and reData hold the same rows right after each search.
     */
    private ALLGoodsBean specialGoodBean;
    @BindView(R.id.back)
    LinearLayout back;

    //搜索历史
    @BindView(R.id.lv_search_history)
    TagFlowLayout lvSearchHistory;
    @BindView(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;

    private String mSearchType = TYPE_GOODS;

    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_search_list)
    LinearLayout llSearchList;
    private ArrayList arrayList;
    /**
     * Price of the variant last resolved from spec_goods_price, set by both dialogs whenever a key
     * lookup succeeds; here it is only used to fill the price label.
     */
    private String strChangePrice;
    /**
     * Item id of that same resolved variant, kept as text alongside the price.
     */
    private String strSpennId;

    /**
     * Spec label of whichever dialog opened last; it is hidden when the goods have no spec rows
     * and shown, with empty text, otherwise.
     */
    private TextView goods_type;
    /**
     * This quantity is shared by both dialogs. DialogClick keeps it at 1 or more, and Dialog and
     * Dialog2 reset it to 1 when they open.
     */
    private int goods_nmb = 1;     //购买商品的数量
    /**
     * The dialog opened last; DialogClick and the button handlers dismiss whichever instance this
     * field holds at the moment of the click.
     */
    private CustomDialog dialog;
    private ImageView dialog_img;
    private TextView dialog_goods_price;
    /**
     * The spec_goods_price object last read into this field, a map from underscore-joined item ids
     * to a variant with item id, price and store count.
     */
    JSONObject    children;
    /**
     * 存储规格布局
     */
    private JSONArray jArray = new JSONArray();
    /**
     * Underscore-joined item ids with a trailing underscore, e.g. "12_35_"; every lookup drops the
     * last character to get the map key "12_35".
     */
    private String defaultstring="";

    private Boolean isboolean = false;
    /**
     * Last parsed 2009 reply; it supplies both the hot keywords and the recommended goods list.
     */
    private SearchBean searchBean;
    /**
     * Opens the search-history database; it is built as a field initializer, with the activity
     * itself passed as its context.
     */
    private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this);
    /**
     * Writable handle, opened and closed within deleteData and insertData; reads go through
     * helper.getReadableDatabase instead.
     */
    private SQLiteDatabase db;

    /**
     * Holds the raw body of whichever 2003 or 2009 response arrived last, and Dialog2 parses it
     * later. Dialog2 reads "data" as an array of search results.
     */
    private String strAll;  //存储json数据
    /**
     * Holds the raw body of the last 2009 response. Dialog reads "data.recommend_goods_list".
     */
    private String strRecommend;
    /**
     * Variant last resolved from spec_goods_price; the cart and buy buttons send its item id
     * whenever the goods have spec rows, so it must be set before they are pressed.
     */
    private SpennBean spennBean;

    /**
     * Quantity text of the open dialog; the cart and buy buttons send its trimmed text as
     * goods_num, and DialogClick writes goods_nmb into it.
     */
    private TextView tv_item_number_comm_detail;
    private TextView tv_item_add_comm_detail;
    private TextView tv_item_minus_comm_detail;
    /**
     *  数据集合
     */

    private List<ALLGoodsBean.DataBean> reData = new ArrayList<>();
    /**
     * Created on the first 2003 reply and reused afterwards; later searches only notify it after
     * reData is refilled.
     */
    private SerachResultAdapter serachResultAdapter;
    private BaseAdapter baseAdapter;
    /**
     * Spec rows of the result item open in Dialog2; the row click clears it and Dialog2 appends
     * that item's rows.
     */
    private List<ALLGoodsBean.DataBean.SpecBean> specBean = new ArrayList<>();
    /**
     * Spec rows of the recommended item open in Dialog, cleared and refilled the same way.
     */
    private List<SearchBean.DataBean.RecommendGoodsListBean.SpecBean>  specBean2 = new ArrayList<>();
    /**
     * Recommended goods shown in lvProDetails; bindData appends each 2009 reply onto it without
     * clearing.
     */
    List<SearchBean.DataBean.RecommendGoodsListBean> mData = new ArrayList<>();

    // 规格选择消息
    private final int SWITCH_PAGE = 0x0123;
    /**
     * Last intent started from a dialog button or the login path.
     */
    private Intent intent = null;
    /**
     * 当前弹窗对应的商品位置
     */
    private int returnPosition;
    // 默认选中的规格位置
    private int deFauPos = 0;

    @BindView(R.id.lv_pro_details)
    RecyclerView lvProDetails;
    /**
     * Recommendation adapter, created on the first bindData call; its brand-click listener is
     * attached only at that moment.
     */
    private SerachGoodsAdapter adapter;

    @BindView(R.id.ry_search_result)
    RecyclerView rySearchResult;

    /**
     * Set only by the search button, to the untrimmed query text.
     */
    private String key;

    /**
     * Receives the replies for every request made in this class, switched on the request code
     * passed to GetJsonUtils; unknown codes fall to default and are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Keyword search reply: parse it, rebuild the result list, then keep the raw body
                // for Dialog2's spec lookups of a tapped row.
                case 2003:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        specialGoodBean = gson.fromJson(msg.obj.toString(), ALLGoodsBean.class);

                        BindData(specialGoodBean);
                        strAll = msg.obj.toString();
                    }
                    break;
                // Hot keywords and recommendations reply, requested once from initRequest during
                // onCreate.
                case 2009:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        searchBean = gson.fromJson(msg.obj.toString(), SearchBean.class);
                        // The flow layout is looked up by id on each reply, and its adapter and
                        // tag listener are replaced every time.
                        TagFlowLayout searchFlowlayout = (TagFlowLayout) findViewById(R.id.search_flowlayout);
                        final LayoutInflater mInflater = LayoutInflater.from(context);
                        searchFlowlayout.setAdapter(new TagAdapter<String>(searchBean.getData().getHot_keywords()) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // Inflated without attaching to the parent, since getView must
                                // return the tag view for the flow layout to place.
                                TextView tv = (TextView) mInflater.inflate(R.layout.item_select, searchFlowlayout, false);
                                tv.setText(s);
                                return tv;
                            }
                        });

                        // Captured for the listener so a tapped index maps into the same keyword
                        // list the adapter shows.
                        final List<String> mVals = searchBean.getData().getHot_keywords();
                        searchFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // A hot-keyword tap acts like a search: request 2003, switch to
                                // the result panel and put the word into the box. Unlike a typed
                                // search, it does not add the word to history.
                                String key = mVals.get(position).toString();
                                GetJsonUtils.getGetJsonString(context, 2003, "keywords="+ key, mHandler);
                                llMain.setVisibility(View.GONE);
                                llSearchList.setVisibility(View.VISIBLE);
                                searchEdittext.setText(key);
                                return true;
                            }
                        });



                        // bindData makes the main panel visible and the result panel hidden, and
                        // appends the recommended goods.
                        bindData(searchBean);
                        strAll = msg.obj.toString();
                        strRecommend = msg.obj.toString();

                    }
                    break;

                // Add-to-cart reply from either dialog; the server message is shown as a toast
                // whether or not the code is 200.
                case 2004:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        Bean carAddBean = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (!TextUtils.isEmpty(carAddBean.getCode() + "")) {
                            if (carAddBean.getCode() == 200) {
                                showToast(carAddBean.getMessage());
                            } else {
                                showToast(carAddBean.getMessage());
                            }
                        }
                    }

                    break;


                // Shows a network-trouble toast for code 10086 and does nothing else.
                case 10086:
                    showToast("网络开小差啦");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Refreshes the result list from a 2003 reply. An empty list shows a toast and still clears
     * reData, so the old results disappear. reData is cleared and refilled rather than reassigned,
     * and an existing adapter is only notified.
     */
    private void BindData(final ALLGoodsBean specialGoodBean) {
        if (specialGoodBean.getData().isEmpty()) {
            showToast("暂无商品");
        }
        reData.clear();
        reData.addAll(specialGoodBean.getData());
        /**
         对adapter进行操作
         */

        if (serachResultAdapter == null) {
            LinearLayoutManager ms = new LinearLayoutManager(context);
            ms.setOrientation(LinearLayoutManager.VERTICAL);
            rySearchResult.setLayoutManager(ms);
            serachResultAdapter = new SerachResultAdapter(context, reData, R.layout.item_all_goods);
            rySearchResult.setAdapter(serachResultAdapter);
        } else {
            serachResultAdapter.notifyDataSetChanged();
        }
        // Set again on every call, replacing the previous listener; Dialog2 opens only for rows
        // whose store_count is nonzero, so taps on sold-out rows do nothing.
        serachResultAdapter.setOnOrderStatusClick(new SerachResultAdapter.OnOrderStatusClick() {
            @Override
            public void onBrandClick(int position) {
                if(reData.get(position).getStore_count()!=0){
                    // Both steps must precede Dialog2, which reads reData and data in strAll at
                    // returnPosition and appends the row's specs onto specBean.
                    returnPosition = position;
                    specBean.clear();
                    Dialog2();
                }
            }
        });


        // Taps on a whole result row are accepted but do nothing.
        serachResultAdapter.setOnItemClickListener(new BaseRecyclerAdapter.
                OnItemClickListener() {
            @Override
            public void onItemClick(final RecyclerView ry, View v, final int pos) {

            }
        });


    }


    // 搜索结果商品的规格弹窗
    public void Dialog2(){
        // Opens the spec sheet for reData[returnPosition]. The window is shown first and then
        // sized to full width and 70% of the display height, e.g. a 1920-pixel-tall display gives
        // 1344.
        dialog = new CustomDialog(this, R.style.Dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        // 布局类型
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置弹窗宽
        lp.height = (int) (d.getHeight() * 0.7);  //设置高为窗口高的70%
        window.setAttributes(lp);

        ListView dialog_listView = (ListView) dialog.findViewById(R.id.dialog_listView);  // 规格
        final LinearLayout ll_no_count = (LinearLayout) dialog.findViewById(R.id.ll_no_count);
        final ImageView ivSellOut = (ImageView) dialog.findViewById(R.id.iv_sell_out);     // 库存判断
        LinearLayout dialog_confirm_ll = (LinearLayout) dialog.findViewById(R.id.dialog_confirm_ll);  // 确认按钮

        RelativeLayout custom_dialog_close = (RelativeLayout) dialog.findViewById(R.id.custom_dialog_close);  // 关闭按钮
        TextView dialog_goods_name = (TextView) dialog.findViewById(R.id.dialog_goods_name);  // 商品名称
        TextView tvCart = (TextView) dialog.findViewById(R.id.tv_cart);  // 添加购物车
        TextView tvBuy= (TextView) dialog.findViewById(R.id.tv_buy);  // 立即购买
        dialog_img = (ImageView) dialog.findViewById(R.id.dialog_img);  //商品图片
        dialog_goods_price = (TextView) dialog.findViewById(R.id.dialog_goods_price);//商品价格
        TextView dialog_old_price = (TextView) dialog.findViewById(R.id.dialog_old_price);//商品原价
        TextView dialog_goods_num = (TextView) dialog.findViewById(R.id.dialog_goods_nmb);

        // These fields are reassigned to this dialog's views, so DialogClick and the buttons act
        // on the newest dialog.
        tv_item_minus_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_minus_comm_detail);
        tv_item_number_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail);
        tv_item_add_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_add_comm_detail);

        goods_type = (TextView) dialog.findViewById(R.id.goods_type); //不规格 的描述

        // Strikes through the market price; setFlags replaces the paint's whole flag set with
        // these two.
        dialog_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Appends onto specBean, which the row click cleared; opening Dialog2 without that clear
        // would repeat the rows.
        specBean.addAll(reData.get(returnPosition).getSpec());
        dialog_goods_name.setText(reData.get(returnPosition).getGoods_name());
        dialog_goods_price.setText("￥" + reData.get(returnPosition).getShop_price());
        dialog_old_price.setText("￥" + reData.get(returnPosition).getMarket_price());
        MyBitmapUtils.display(dialog_img, reData.get(returnPosition).getOriginal_img());
        // 参数传递初始化
        jArray =new JSONArray();
        arrayList = new ArrayList<>();
        String img_url = "";
        // 只有一种规格时，默认选中第一个有库存的选项
        int aaa = specBean.size();
        // deFauPos starts at 0 on every opening and is the item index used for every spec row
        // below.
        deFauPos = 0;
        goods_nmb = 1;
        // With exactly one spec row, picks the first item whose variant has stock: items 7, 8, 9
        // with store counts 0, 3, 5 stop at k = 1. If none has stock, deFauPos stays 0. With two
        // or more rows, no stock check is made and index 0 is used.
        if(aaa == 1)
        {
            for (int k = 0; k < specBean.get(0).getItem_arr().size(); k++) {
                int itemId = specBean.get(0).getItem_arr().get(k).getItem_id();
                Log.i("TAG", "显示itemId: "+itemId);
                try {
                    // strAll is reparsed on each pass; data[returnPosition] must be the same row
                    // as reData[returnPosition] for the ids to match.
                    JSONObject jsonObject = new JSONObject(strAll);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                    children = jsonObject1.getJSONObject("spec_goods_price");
                    if(children!=null){
                        // getString throws JSONException when the id is not in the map; the catch
                        // logs it and the loop moves on to the next item.
                        String result = children.getString(itemId + "");
                        spennBean = gson.fromJson(result, SpennBean.class);
                        if(spennBean.getStore_count() > 0)
                        {
                            deFauPos = k;
                            Log.i("TAG", "跳出循环 "+k);
                            break;
                        }else {
                            deFauPos = 0;
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }

        // Builds one jArray entry per spec row, each at index deFauPos, and joins their item ids
        // with underscores into img_url. Each row needs at least deFauPos + 1 items.
        for (int i = 0; i < specBean.size(); i++) {
            JSONObject jObj = new JSONObject();
            try {
                // This type text, the spec name plus " :", is what mHandler2 matches on to replace
                // a row's choice.
                jObj.put("type", specBean.get(i).getName() + " :");
                jObj.put("type_name", specBean.get(i).getItem_arr().get(deFauPos).getItem_id()+"");
                // type_url is put as a number here and as a String by mHandler2; both print the
                // same digits when the key is rebuilt.
                jObj.put("type_url", specBean.get(i).getItem_arr().get(deFauPos).getItem_id());
                jArray.put(jObj);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            specBean.get(i).getName();
            String  img_url2 =  specBean.get(i).getItem_arr().get(deFauPos).getItem_id()+"";
            img_url = img_url + img_url2 + "_";
        }
        // With no spec rows, the label stays hidden and no lookup runs, so the price label keeps
        // shop_price and spennBean is not touched.
        if (jArray.length() == 0) {
            goods_type.setVisibility(View.GONE);

        } else {
            goods_type.setVisibility(View.VISIBLE);
            goods_type.setText("");
            defaultstring=img_url;
            // Drops the trailing underscore: a single row picking item 40 gives "40_" and key
            // "40".
            String keyrrr = defaultstring.substring(0, defaultstring.length() - 1);
            try {
                JSONObject jsonObject = new JSONObject(strAll);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                children = jsonObject1.getJSONObject("spec_goods_price");
                if(children!=null){
                    // The variant's price replaces shop_price in the label, and the sold-out views
                    // follow its store_count.
                    String result = children.getString(keyrrr);
                    spennBean = gson.fromJson(result, SpennBean.class);
                    strSpennId = spennBean.getItem_id() + "";
                    strChangePrice = spennBean.getPrice() + "";
                    dialog_goods_price.setText("￥" + strChangePrice);
                    if (spennBean.getStore_count() == 0) {
                        ll_no_count.setVisibility(View.VISIBLE);
                        ivSellOut.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_count.setVisibility(View.GONE);
                        ivSellOut.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // 自定义的handler
        Handler mHandler2 = new Handler() {
            // Handles SWITCH_PAGE, whose data bundle carries type, type_name and type_url for one
            // spec row; any other code is ignored.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SWITCH_PAGE:
                        String type = msg.getData().getString("type");
                        String type_name = msg.getData().getString("type_name");
                        String type_url = msg.getData().getString("type_url");
                        msg.getData().getString("id");
                        boolean hasChanged = false;
                        // Replaces the choice in the row whose type matches. If none matches, an
                        // entry without a type is appended, so its id goes at the end of the key.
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
                        // Rebuilds the key from every row's type_url in jArray order, e.g. rows
                        // holding 12 then 36 give "12_36_" and, after trimming, "12_36".
                        for (int i = 0; i < jArray.length(); i++) {
                            try {
                                JSONObject sObject = jArray.getJSONObject(i);
                                show = show + sObject.get("type_url") + "_";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        goods_type.setText("");
                        defaultstring=show;
                        // jArray is never empty at this point, because an unmatched message
                        // appends an entry, so there is always a trailing underscore to drop.
                        String keyrr = defaultstring.substring(0, defaultstring.length() - 1);
                        try {
                            // A key missing from spec_goods_price throws JSONException, which is
                            // logged, and the previous price, sold-out views and spennBean stay as
                            // they were.
                            JSONObject jsonObject = new JSONObject(strAll);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                            children = jsonObject1.getJSONObject("spec_goods_price");
                            if(children!=null){
                                String result = children.getString(keyrr);
                                spennBean = gson.fromJson(result, SpennBean.class);
                                strSpennId = spennBean.getItem_id() + "";
                                strChangePrice = spennBean.getPrice() + "";
                                dialog_goods_price.setText("￥" + strChangePrice);
                                if (spennBean.getStore_count() == 0) {
                                    ll_no_count.setVisibility(View.VISIBLE);
                                    ivSellOut.setVisibility(View.VISIBLE);
                                } else {
                                    ll_no_count.setVisibility(View.GONE);
                                    ivSellOut.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        };


        // The list adapter gets the item, the same deFauPos used to build jArray above, and
        // mHandler2.
        comListviewAdapter = new ComListviewAdapter(reData.get(returnPosition), this, deFauPos, mHandler2);
        dialog_listView.setAdapter(comListviewAdapter);
        // Each listener gets its own DialogClick, which switches on the clicked view's id.
        custom_dialog_close.setOnClickListener(new DialogClick());  //关闭
        tv_item_minus_comm_detail.setOnClickListener(new DialogClick());
        tv_item_add_comm_detail.setOnClickListener(new DialogClick());

        // Confirm sets isboolean and closes the dialog without sending any request.
        dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isboolean = true;
                dialog.dismiss();
            }
        });

        tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, sends goods_id, the quantity text and item_id, which is "0" when
                // the goods have no specs or spennBean's id otherwise, as request 2004, whose
                // reply mHandler shows as a toast. When logged out, opens LoginActivity. The
                // dialog closes in both cases.
                if (isLogined()) {
                    RequestParam param=new RequestParam();
                    param.putParam("goods_id",reData.get(returnPosition).getGoods_id()+"");
                    param.putParam("goods_num",tv_item_number_comm_detail.getText().toString().trim());
                    if(reData.get(returnPosition).getSpec().size() ==0)
                    {
                        param.putParam("item_id","0");
                    }else {
                        param.putParam("item_id",spennBean.getItem_id()+"");
                    }
                    GetJsonUtils.getJsonString(context, 2004,
                            param.getParamsEncrypt(), mHandler);
                } else {
                    intent = new Intent(SearchGoodsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });



        /**
         *  立即购买
         */
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, starts ConfirmActivity with goods_id and goods_num, adding
                // item_id only if the item has spec rows. Otherwise it opens LoginActivity. The
                // dialog closes either way.
                if (isLogined()) {
                    intent = new Intent(SearchGoodsActivity.this, ConfirmActivity.class);
                    intent.putExtra("goods_id", reData.get(returnPosition).getGoods_id()+"");
                    intent.putExtra("goods_num",tv_item_number_comm_detail.getText().toString().trim());
                    if (reData.get(returnPosition).getSpec()!=null && !specBean.isEmpty()) {
                        intent.putExtra("item_id",spennBean.getItem_id()+"");
                    }
                    startActivity(intent);
                } else {
                    intent = new Intent(SearchGoodsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

                dialog.dismiss();

            }
        });

    }

    /**
     * Spec list adapter of the recommendation dialog, replaced each time Dialog opens.
     */
    private SearchCarAdapter searchCarAdapter;

    /**
     * 弹出框
     */
    private ComListviewAdapter comListviewAdapter;

    /**
     * Shared by both dialogs, it acts on the views and dialog stored by whichever opened last.
     * Minus at 1 keeps 1, leaves the text unchanged and shows a toast. Plus has no upper bound, so
     * stock is not checked here.
     */
    public class DialogClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.custom_dialog_close:
                    dialog.dismiss();
                    break;
                case R.id.tv_item_add_comm_detail:
                    goods_nmb++;
                    tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    break;
                case R.id.tv_item_minus_comm_detail:
                    goods_nmb--;
                    if (goods_nmb < 1) {
                        goods_nmb = 1;
                        Toast.makeText(SearchGoodsActivity.this, "已是最低购买量", Toast.LENGTH_SHORT).show();
                    } else {
                        tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    }
                    break;
            }
        }
    }

    // 推荐商品的规格弹窗
    public void Dialog(){
        // Mirrors Dialog2 for mData[returnPosition], using specBean2 and the
        // data.recommend_goods_list array of strRecommend. It also has the same 70% height sizing
        // done after show.
        dialog = new CustomDialog(this, R.style.Dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        // 布局类型
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置弹窗宽
        lp.height = (int) (d.getHeight() * 0.7);  //设置高为窗口高的70%
        window.setAttributes(lp);

        ListView dialog_listView = (ListView) dialog.findViewById(R.id.dialog_listView);  // 规格
        final LinearLayout ll_no_count = (LinearLayout) dialog.findViewById(R.id.ll_no_count);
        final ImageView ivSellOut = (ImageView) dialog.findViewById(R.id.iv_sell_out);     // 库存判断
        LinearLayout dialog_confirm_ll = (LinearLayout) dialog.findViewById(R.id.dialog_confirm_ll);  // 确认按钮

        RelativeLayout custom_dialog_close = (RelativeLayout) dialog.findViewById(R.id.custom_dialog_close);  // 关闭按钮
        TextView dialog_goods_name = (TextView) dialog.findViewById(R.id.dialog_goods_name);  // 商品名称
        TextView tvCart = (TextView) dialog.findViewById(R.id.tv_cart);  // 添加购物车
        TextView tvBuy= (TextView) dialog.findViewById(R.id.tv_buy);  // 立即购买
        dialog_img = (ImageView) dialog.findViewById(R.id.dialog_img);  //商品图片
        dialog_goods_price = (TextView) dialog.findViewById(R.id.dialog_goods_price);//商品价格
        TextView dialog_old_price = (TextView) dialog.findViewById(R.id.dialog_old_price);//商品原价
        TextView dialog_goods_num = (TextView) dialog.findViewById(R.id.dialog_goods_nmb);

        tv_item_minus_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_minus_comm_detail);
        tv_item_number_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail);
        tv_item_add_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_add_comm_detail);

        goods_type = (TextView) dialog.findViewById(R.id.goods_type); //不规格 的描述

        dialog_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // specBean2 was cleared by bindData's brand listener before this append.
        specBean2.addAll(mData.get(returnPosition).getSpec());
        dialog_goods_name.setText(mData.get(returnPosition).getGoods_name());
        dialog_goods_price.setText("￥" + mData.get(returnPosition).getShop_price());
        dialog_old_price.setText("￥" + mData.get(returnPosition).getMarket_price());
        MyBitmapUtils.display(dialog_img, mData.get(returnPosition).getOriginal_img());
        // 参数传递初始化
        jArray =new JSONArray();
        arrayList = new ArrayList<>();
        String img_url = "";
        // 只有一种规格时，默认选中第一个有库存的选项
        int aaa = specBean2.size();
        deFauPos = 0;
        goods_nmb = 1;
        // Same single-row rule as Dialog2: the first item with stock, or 0 when none has any.
        if(aaa == 1)
        {
            for (int k = 0; k < specBean2.get(0).getItem_arr().size(); k++) {
                int itemId = specBean2.get(0).getItem_arr().get(k).getItem_id();
                Log.i("TAG", "显示itemId: "+itemId);
                try {
                    // Like the price lookup below, this reads "data" as an object holding
                    // recommend_goods_list.
                    JSONObject jsonObject = new JSONObject(strRecommend);
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("recommend_goods_list");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                    children = jsonObject1.getJSONObject("spec_goods_price");
                    if(children!=null){
                        String result = children.getString(itemId + "");
                        spennBean = gson.fromJson(result, SpennBean.class);
                        if(spennBean.getStore_count() > 0)
                        {
                            deFauPos = k;
                            Log.i("TAG", "跳出循环 "+k);
                            break;
                        }else {
                            deFauPos = 0;
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }

        // One jArray entry per spec row at index deFauPos, joined with underscores into img_url,
        // exactly as in Dialog2.
        for (int i = 0; i < specBean2.size(); i++) {
            JSONObject jObj = new JSONObject();
            try {
                jObj.put("type", specBean2.get(i).getName() + " :");
                jObj.put("type_name", specBean2.get(i).getItem_arr().get(deFauPos).getItem_id()+"");
                jObj.put("type_url", specBean2.get(i).getItem_arr().get(deFauPos).getItem_id());
                jArray.put(jObj);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            specBean2.get(i).getName();
            String  img_url2 =  specBean2.get(i).getItem_arr().get(deFauPos).getItem_id()+"";
            img_url = img_url + img_url2 + "_";
        }
        if (jArray.length() == 0) {
            goods_type.setVisibility(View.GONE);

        } else {
            goods_type.setVisibility(View.VISIBLE);
            goods_type.setText("");
            defaultstring=img_url;
            // Trimmed key, e.g. two rows picking items 5 and 9 give "5_9_" and then "5_9".
            String keyrrr = defaultstring.substring(0, defaultstring.length() - 1);
            try {
                JSONObject jsonObject = new JSONObject(strRecommend);
                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                JSONArray jsonArray = jsonObject2.getJSONArray("recommend_goods_list");
                Log.i("TAG", "Dialog: "+jsonArray);
                JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                // A local children is declared here, so the field keeps whatever the single-row
                // loop last stored.
                JSONObject children = jsonObject1.getJSONObject("spec_goods_price");
                if(children!=null){
                    String result = children.getString(keyrrr);
                    spennBean = gson.fromJson(result, SpennBean.class);
                    strSpennId = spennBean.getItem_id() + "";
                    strChangePrice = spennBean.getPrice() + "";
                    dialog_goods_price.setText("￥" + strChangePrice);
                    if (spennBean.getStore_count() == 0) {
                        ll_no_count.setVisibility(View.VISIBLE);
                        ivSellOut.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_count.setVisibility(View.GONE);
                        ivSellOut.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // 自定义的handler
        Handler mHandler2 = new Handler() {
            // Same handling as Dialog2's handler, except the rebuilt key is looked up in
            // strRecommend's recommendation array.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SWITCH_PAGE:
                        String type = msg.getData().getString("type");
                        String type_name = msg.getData().getString("type_name");
                        String type_url = msg.getData().getString("type_url");
                        msg.getData().getString("id");
                        boolean hasChanged = false;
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
                        for (int i = 0; i < jArray.length(); i++) {
                            try {
                                JSONObject sObject = jArray.getJSONObject(i);
                                show = show + sObject.get("type_url") + "_";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        goods_type.setText("");
                        defaultstring=show;
                        String keyrr = defaultstring.substring(0, defaultstring.length() - 1);
                        try {
                            JSONObject jsonObject = new JSONObject(strRecommend);
                            JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonObject2.getJSONArray("recommend_goods_list");
                            JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                            JSONObject children = jsonObject1.getJSONObject("spec_goods_price");
                            if(children!=null){
                                String result = children.getString(keyrr);
                                spennBean = gson.fromJson(result, SpennBean.class);
                                strSpennId = spennBean.getItem_id() + "";
                                strChangePrice = spennBean.getPrice() + "";
                                dialog_goods_price.setText("￥" + strChangePrice);
                                if (spennBean.getStore_count() == 0) {
                                    ll_no_count.setVisibility(View.VISIBLE);
                                    ivSellOut.setVisibility(View.VISIBLE);
                                } else {
                                    ll_no_count.setVisibility(View.GONE);
                                    ivSellOut.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // SearchCarAdapter is given no default index, unlike ComListviewAdapter in Dialog2.
        searchCarAdapter = new SearchCarAdapter(mData.get(returnPosition), this, mHandler2);
        dialog_listView.setAdapter(searchCarAdapter);
        custom_dialog_close.setOnClickListener(new DialogClick());  //关闭
        tv_item_minus_comm_detail.setOnClickListener(new DialogClick());
        tv_item_add_comm_detail.setOnClickListener(new DialogClick());

        dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isboolean = true;
                dialog.dismiss();
            }
        });

        tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cart request as Dialog2, built from mData[returnPosition] instead of the
                // result row.
                if (isLogined()) {
                    RequestParam param=new RequestParam();
                    param.putParam("goods_id",mData.get(returnPosition).getGoods_id()+"");
                    param.putParam("goods_num",tv_item_number_comm_detail.getText().toString().trim());
                    if(mData.get(returnPosition).getSpec().size() ==0)
                    {
                        param.putParam("item_id","0");
                    }else {
                        param.putParam("item_id",spennBean.getItem_id()+"");
                    }
                    GetJsonUtils.getJsonString(context, 2004,
                            param.getParamsEncrypt(), mHandler);
                } else {
                    intent = new Intent(SearchGoodsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });



        /**
         *  立即购买
         */
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogined()) {
                    // A local intent is used here, so the intent field is only set on the login
                    // path of this button.
                    Intent intent=new Intent(SearchGoodsActivity.this,ConfirmActivity.class);
                    intent.putExtra("goods_id", mData.get(returnPosition).getGoods_id()+"");
                    intent.putExtra("goods_num",tv_item_number_comm_detail.getText().toString().trim());
                    if (mData.get(returnPosition).getSpec()!=null && !specBean2.isEmpty()) {
                        intent.putExtra("item_id",spennBean.getItem_id()+"");
                    }
                    startActivity(intent);
                } else {
                    intent = new Intent(SearchGoodsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();

            }
        });

    }
    /**
     * Shows the main panel, appends the recommended goods to mData, and creates the adapter and
     * brand listener on the first call only; later calls just notify. Unlike BindData, there is no
     * stock check before Dialog opens.
     */
    private void bindData(final SearchBean searchBean) {

        llMain.setVisibility(View.VISIBLE);
        llSearchList.setVisibility(View.GONE);
        mData.addAll(searchBean.getData().getRecommend_goods_list());

        if (adapter == null) {
            LinearLayoutManager ms = new LinearLayoutManager(context);
            ms.setOrientation(LinearLayoutManager.VERTICAL);
            lvProDetails.setLayoutManager(ms);
            adapter = new SerachGoodsAdapter(this, mData, R.layout.item_all_goods);
            lvProDetails.setAdapter(adapter);
            adapter.setOnOrderStatusClick(new SerachGoodsAdapter.OnOrderStatusClick() {
                @Override
                public void onBrandClick(int position) {
                    // returnPosition is set and specBean2 cleared before Dialog reads mData and
                    // strRecommend at that index.
                    returnPosition = position;
                    specBean2.clear();
                   Dialog();
                }
            });

        } else {
            adapter.notifyDataSetChanged();

        }

    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initView attaches listeners to them; then the 2009 request goes
        // out and the history tags are loaded from the database.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        initView();
        initRequest();

        queryData("");
    }

    /**
     * Loads history names containing tempName, bound as a LIKE parameter between % signs, newest
     * id first.
     */
    private void queryData(String tempName) {
        //创建一个游标对象
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc ",
                new String[]{"%" + tempName + "%"});
        final List<String> strings = new ArrayList<>();
        while (cursor.moveToNext()) {
            int nameIndex = cursor.getColumnIndex("name");
            strings.add(cursor.getString(nameIndex));
        }
        cursor.close();

        final LayoutInflater mInflater = LayoutInflater.from(context);
        // Shows at most six tags: ten stored names show the six newest.
        if (strings.size() > 6) {
            lvSearchHistory.setAdapter(new TagAdapter<String>(strings.subList(0, 6)) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_select, lvSearchHistory, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
            lvSearchHistory.setAdapter(new TagAdapter<String>(strings) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_select, lvSearchHistory, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }

        // Tapping a history tag runs a 2003 search for it and switches to the result panel,
        // without inserting it again.
        lvSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String key = strings.get(position).toString();
                GetJsonUtils.getGetJsonString(context, 2003, "keywords="+ key, mHandler);
                llMain.setVisibility(View.GONE);
                llSearchList.setVisibility(View.VISIBLE);
                searchEdittext.setText(key);
                return true;
            }
        });
        // The history block is hidden when the table has no rows.
        if (strings.size() == 0) {
            rlSearchHistory.setVisibility(View.GONE);
        } else {
            rlSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exact-match lookup, used to avoid storing the same query twice; the name is bound as a
     * parameter.
     */
    private boolean hasData(String tempName) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        boolean has = cursor.moveToNext();
        cursor.close();
        return has;
    }

    /**
     * Removes every history row and closes the handle right after.
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    /**
     * Adds one history row with the given name; the id column orders rows for queryData.
     */
    private void insertData(String tempName) {
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        db.close();
    }

    private void initView() {
        // Typing switches panels before any request is sent: empty text shows the main panel, any
        // other text shows the result panel. setText from tag taps also goes through here.
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {

                    llMain.setVisibility(View.VISIBLE);
                    llSearchList.setVisibility(View.GONE);
                } else {

                    llMain.setVisibility(View.GONE);
                    llSearchList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so their default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchEdittext.getText().toString().trim())) {
                        showToast("请输入关键字");
                    } else {
                        // The history check and insert use the untrimmed text, while the request
                        // below sends the trimmed text.
                        boolean b = hasData(searchEdittext.getText().toString());
                        if (!b) {
                            insertData(searchEdittext.getText().toString());
                            queryData("");
                        }
                        GetJsonUtils.getGetJsonString(context, 2003, "keywords=" + searchEdittext.getText().toString().trim(), mHandler);
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    return true;
                }
                return false;
            }
        });

        // The clear icon asks for confirmation, then deletes all rows and reloads the now-empty
        // tags, which hides the history block.
        findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComfirmDialog comfirmDialog = new ComfirmDialog(context, "确定删除全部历史记录？");
                comfirmDialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteData();
                        queryData("");
                    }
                });
                comfirmDialog.show();
            }
        });
    }

    /**
     * Requests code 2009; its reply feeds the hot-keyword tags and the recommendation list.
     */
    private void initRequest() {
        GetJsonUtils.getGetJsonString(context, 2009, "config_name=shop_hot_search_keywords", mHandler);
    }


    /**
     * Back finishes the activity. The search button repeats the keyboard search, except that it
     * does not hide the keyboard, and it also stores the query in key.
     */
    @OnClick({R.id.back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                if (TextUtils.isEmpty(searchEdittext.getText().toString().trim())) {
                    showToast("请输入关键字");
                } else {
                    key = searchEdittext.getText().toString();
                    boolean b = hasData(key);
                    if (!b) {
                        insertData(searchEdittext.getText().toString());
                        queryData("");
                    }
                    GetJsonUtils.getGetJsonString(context, 2003, "keywords=" + searchEdittext.getText().toString().trim(), mHandler);
                }
                break;
        }
    }


}
