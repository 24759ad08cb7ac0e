/*
 * Shows one product category as a banner carousel, a row of sub-categories and a paged, sortable
 * goods list, plus a bottom sheet for choosing spec and quantity before adding to the cart or
 * buying. initView reads the starting category from the intent and requests code 1070. Its reply
 * reaches mHandler, where bindData2 fills the banner, the top-category grid and the sub-category
 * row, picks category_id and requests code 1068. Replies to 1068 go through bindData, which
 * appends them to mDatas, the list the goods adapter shows. page, upType and category_id are
 * shared by the sort tabs, the load-more listener and the category clicks, and each request
 * rebuilds its query from them. Dialog joins item ids with underscores into a spec key and looks
 * it up in the product's spec price map to get the chosen item id and price.
 */
package com.dorsavik.chudachu.shopping;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.bean.SpennBean;
import com.dorsavik.chudachu.discovery.IntegralExchangeActivity;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.order.ConfirmActivity;
import com.dorsavik.chudachu.shopping.adapter.BrandDetailGridAdapter;
import com.dorsavik.chudachu.shopping.adapter.CateGoodsAdapter;
import com.dorsavik.chudachu.shopping.adapter.CateSecondAdaptr;
import com.dorsavik.chudachu.shopping.adapter.VipagClassfyAdapter;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.shopping.bean.GoodClassfyBean;
import com.dorsavik.chudachu.shopping.bean.GoodsCartBean;
import com.dorsavik.chudachu.shopping.cart.ComListviewAdapter;
import com.dorsavik.chudachu.shopping.cart.CustomDialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.utils.ViewSetUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * mHandler's cases match the request codes passed to GetJsonUtils, and each case parses msg.obj as
 * JSON text.
 */
public class GoodClassifyActivity extends BaseActivity {


    @BindView(R.id.img_find)
    ImageView imgFind;
    @BindView(R.id.img_shopcard)
    ImageView imgShopcard;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.ll_main_view)
    RelativeLayout llMainView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.roll_view_pager)
    RollPagerView mRollViewPager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.AppBarLayout)
    CoordinatorLayout AppBarLayout;
    /**
     * Holds the goods of the current category across loaded pages. The goods adapter is built on
     * this same list, so it is cleared and appended in place rather than replaced.
     */
    private List<ALLGoodsBean.DataBean> mDatas = new ArrayList<>();
    private CateGoodsAdapter goodsListAdapter;
    private CateSecondAdaptr cateSecondAdaptr;
    @BindView(R.id.tv_soles)
    TextView tvSoles;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_browsing)
    TextView tvBrowsing;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.view3)
    View view3;
    private String type;
    private GoodClassfyBean goodClassBean;
    private GoodsCartBean goodsCartBean;
    /**
     * Top-level categories from the last 1070 reply, shown in the pop-up grid. bindData2 replaces
     * this reference with the reply's list.
     */
    List<GoodClassfyBean.DataBean.CategoryListBean> beanList = new ArrayList<>();
    /**
     * Sub-categories of the selected top category. The sub-category adapter holds this list, so
     * bindData2 clears and refills it instead of assigning a new one.
     */
    List<GoodClassfyBean.DataBean.CategoryListBean.TmenuBean> beanList2 = new ArrayList<>();
    @BindView(R.id.pop_view)
    RelativeLayout popView;
    @BindView(R.id.tv_select_classfy)
    TextView tvSelectClassfy;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.iv_tip2)
    ImageView ivTip2;
    @BindView(R.id.gd_cate)
    GridView gdCate;
    @BindView(R.id.ry_cate)
    RecyclerView ryCate;
    /**
     * Category id sent with every 1068 request. It holds a top category id or a sub-category id,
     * depending on which path set it last.
     */
    private int category_id;
    /**
     * Category id passed in by the launching screen. bindData2 reads it only while frist is 1, to
     * find the matching top category.
     */
    private int catId;
    /**
     * Page counter for the goods list. It is reset to 1 by initColor, sub-category taps and grid
     * taps, and load-more advances it. size is the page length that load-more sends.
     */
    int page = 1;
    int size = 10;
    /**
     * Index into the category list of the selected top category. It is set from the intent, by the
     * catId match in bindData2, or by a grid tap.
     */
    int position;
    int flag = 0;    // 判断是否展开状态 0关闭 1展开

    /**
     * The msg.what value that mHandler2 in Dialog handles for a spec choice.
     */
    private final int SWITCH_PAGE = 0x123;
    /**
     * Holds one JSONObject per spec, with keys type, type_name and type_url. The type_url values,
     * joined by underscores in list order, form the spec price key.
     */
    private JSONArray jArray = new JSONArray();
    private ArrayList arrayList;

    private int goods_nmb = 1;                      //初始数量
    JSONObject children;

    private SpennBean spennBean;
    /**
     * Item id and price of the spec combination last found in the price map, stored as strings.
     */
    private String strSpennId;
    private String strChangePrice;


    /**
     * The last spec key, built with a trailing underscore, for example "12_30_". It is passed to
     * PayMent.
     */
    private String defaultstring = "";

    /**
     * Set by the sheet's confirm button just before PayMent, which sets it back to false.
     */
    private Boolean isboolean = false;


    /**
     * Specs of the product open in the sheet. onBrandClick clears this list before Dialog adds the
     * product's specs.
     */
    private List<ALLGoodsBean.DataBean.SpecBean> specBean = new ArrayList<>();
    /**
     * Banner entries from the last 1070 reply. The banner click listener reads from this list by
     * position.
     */
    private List<GoodClassfyBean.DataBean.BannerListBean> bannerData = new ArrayList<>();

    Intent intent = null;

    private ComListviewAdapter comListviewAdapter;
    private ImageView dialog_img;   //弹出框图片
    private TextView dialog_goods_price; //弹出框商品价格

    private TextView tv_item_minus_comm_detail;  //弹出框商品减
    private TextView tv_item_number_comm_detail; //弹出框商品数量
    private TextView tv_item_add_comm_detail;  //弹出框商品加

    private TextView goods_type;

    /**
     * Dispatches network replies by request code: 1068 for goods pages, 1070 for banners and
     * categories, 2004 for the add-to-cart result and 2005 for the cart count.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1068:
                    // The load-more spinner is ended first, so it stops even if the parsing below
                    // throws.
                    refreshLayout.finishLoadMore();
                    try {
                        if (msg.obj.toString() != null) {
                            Log.i("TAG", "列表: " + msg.obj.toString());
                            // The raw reply is kept in strAll and the parsed page in goodCataBean,
                            // which bindData reads.
                            strAll = msg.obj.toString();
                            goodCataBean = gson.fromJson(msg.obj.toString(), ALLGoodsBean.class);
                            // A page-1 reply replaces the list: the old goods are dropped and the
                            // adapter is told before the new batch is appended. Later pages are
                            // appended to what is already there.
                            if (page == 1) {
                                mDatas.clear();    //清除集合里面的数据
                                if (goodsListAdapter != null) {
                                    goodsListAdapter.notifyDataSetChanged();
                                }
                                bindData();
                            } else {
                                bindData();
                            }
                        }

                    } catch (Exception e) {
                        Log.i("TAG", "handleMessage: " + e);
                    }
                    break;
                //广告 分类
                case 1070:
                    refreshLayout.finishLoadMore();
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        // The progress dialog started in initView is stopped on this reply, in
                        // both branches.
                        goodClassBean = gson.fromJson(msg.obj.toString(), GoodClassfyBean.class);
                        NewLoadingDialog.stopProgressDialog();
                        bindData2();
                    } else {
                        NewLoadingDialog.stopProgressDialog();
                    }
                    break;
                //添加到购物车
                case 2004:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        Bean bean = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (!TextUtils.isEmpty("" + bean.getCode())) {
                            // On success, the cart count is requested again with code 2005 so the
                            // badge can be updated. On failure, only the server message is shown.
                            if (bean.getCode() == 200) {
                                GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                                showToast(bean.getMessage());
                            } else {
                                showToast(bean.getMessage());
                            }
                        }
                    }
                    break;
                //获取商品数量
                case 2005:
                    if (msg.obj.toString() != null) {
                        goodsCartBean = gson.fromJson(msg.obj.toString(), GoodsCartBean.class);
                        // The spec sheet is closed only after the count comes back with code 200.
                        // On any other code it stays open and a toast is shown.
                        if (goodsCartBean.getCode() == 200) {
                            dialog.dismiss();
                            if (goodsCartBean.getData() != null) {
                                // The count is kept in SPM.CART_NUMBER, which initView uses to
                                // fill the badge when the screen opens.
                                SPM.CART_NUMBER = goodsCartBean.getData().getCart_goods_count();  //购物车数量保存
                                tvCartNum.setText("" + goodsCartBean.getData().getCart_goods_count());
                            }

                        } else {
                            showToast(goodsCartBean.getMessage());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Fills the screen from the 1070 reply: banners, the top-category list, the sub-category row
     * and category_id, then requests page 1 of the goods. It runs on the first load and again
     * after each top-category pick in the grid.
     */
    private void bindData2() {
        bannerData.clear();
        bannerData.addAll(goodClassBean.getData().getBanner_list());

        // A new banner adapter is built on each call, so each 1070 reply replaces the carousel's
        // contents.
        VipagClassfyAdapter testNormalAdapter = new VipagClassfyAdapter(mRollViewPager);
        mRollViewPager.setAdapter(testNormalAdapter);
        testNormalAdapter.setlist(bannerData);
        mRollViewPager.setHintView(new ColorPointHintView(this, Color.LTGRAY, Color.WHITE));
        mRollViewPager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, GoodsDeatilActivity.class);
                // The banner's obj value is passed as the goodId for the detail screen.
                intent.putExtra("goodId", bannerData.get(position).getObj());
                startActivity(intent);
            }
        });
        beanList = goodClassBean.getData().getCategory_list();

        beanList2.clear();
        // When frist is 1, the top category is found by catId. For example, catId 42 at index 3
        // sets position to 3, sets the label, sets category_id to 42 and loads the sub-categories
        // of index 3. If no id matches, position, the label and category_id keep their earlier
        // values and the sub-category row stays empty.
        if (frist == 1) {
            for (int i = 0; i < goodClassBean.getData().getCategory_list().size(); i++) {
                int k = goodClassBean.getData().getCategory_list().get(i).getId();
                if (k == catId) {
                    position = i;
                    tvSelectClassfy.setText(beanList.get(position).getName());
                    category_id = catId;
                    beanList2.addAll(goodClassBean.getData().getCategory_list().get(position).getTmenu());
                }
            }
        } else {
            // Otherwise the stored position is used. category_id becomes the first sub-category's
            // id, and keeps its old value when the top category has no sub-categories.
            beanList2.addAll(goodClassBean.getData().getCategory_list().get(position).getTmenu());
            if (beanList2.size() > 0) {
                tvSelectClassfy.setText(beanList.get(position).getName());
                category_id = beanList2.get(0).getId();
            }
        }
        // The visible list is emptied before the page-1 request, so the old goods do not stay on
        // screen under the new category.
        mDatas.clear();    //清除集合里面的数据
        if (goodsListAdapter != null) {
            goodsListAdapter.notifyDataSetChanged();
        }

        String request = "&page=1&size=10";
        GetJsonUtils.getGetJsonString(context, 1068, "category_id=" + category_id + request, mHandler);


        // The row's layout manager and adapter are created once. Later calls only notify the
        // adapter, since beanList2 was refilled in place.
        if (cateSecondAdaptr == null) {
            LinearLayoutManager ms = new LinearLayoutManager(context);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            ryCate.setLayoutManager(ms);

            cateSecondAdaptr = new CateSecondAdaptr(context, beanList2, R.layout.item_second_cate);
            ryCate.setAdapter(cateSecondAdaptr);


        } else {
            cateSecondAdaptr.notifyDataSetChanged();
        }

        // A sub-category tap reads its id from goodClassBean at the stored position and resets
        // page to 1. It sets upType to 3 so load-more continues without a sort name, then
        // highlights the tapped item and closes the pop-up.
        cateSecondAdaptr.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int pos) {
                category_id = goodClassBean.getData().getCategory_list().get(position)
                        .getTmenu().get(pos).getId();

                page = 1;

                String request = "&page=1&size=10";

                GetJsonUtils.getGetJsonString(context, 1068, "category_id=" + category_id + request, mHandler);
                upType = 3;
                cateSecondAdaptr.setThisPosition(pos);
                cateSecondAdaptr.notifyDataSetChanged();

                popView.setVisibility(View.GONE);
                llMainView.setVisibility(View.VISIBLE);
                AppBarLayout.setVisibility(View.VISIBLE);    //显示
            }
        });

    }

    /**
     * Appends the batch in goodCataBean to mDatas. A reply with null data is treated as the end of
     * the list and only shows a toast. The goods adapter and its layout manager are created on the
     * first non-empty batch; after that, the adapter is only notified.
     */
    private void bindData() {
        if (goodCataBean.getData() == null) {
            showToast("已经到底啦...");
        } else {
            mDatas.addAll(goodCataBean.getData());

            if (goodsListAdapter == null) {
                if (mDatas.size() > 0) {
                    goodsListAdapter = new CateGoodsAdapter(context, mDatas, R.layout.item_all_goods);
                    LinearLayoutManager ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(ms);
                    recyclerView.setAdapter(goodsListAdapter);
                    goodsListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View view, int position) {
                            Intent intent = new Intent(context, GoodsDeatilActivity.class);
                            intent.putExtra("goodId", mDatas.get(position).getGoods_id());
                            intent.putExtra("goodName", mDatas.get(position).getGoods_name());
                            // A sold-out product also gets the extra noCount set to "0" for the
                            // detail screen.
                            if (mDatas.get(position).getStore_count() == 0) {
                                intent.putExtra("noCount", "0");
                            }
                            startActivity(intent);
                        }
                    });
                }
            } else {
                goodsListAdapter.notifyDataSetChanged();
            }
            // The callback's argument is used as an index into mDatas. A sold-out product only
            // shows a toast. Otherwise the index is stored in returnPosition and the spec list is
            // emptied before Dialog fills it.
            goodsListAdapter.setOnOrderStatusClick(new CateGoodsAdapter.OnOrderStatusClick() {
                @Override
                public void onBrandClick(int goodId) {
                    if (mDatas.get(goodId).getStore_count() == 0) {
                        showToast("暂已售罄");
                    } else {
                        returnPosition = goodId;
                        specBean.clear();
                        Dialog();
                    }
                }
            });

        }
    }

    /**
     * The spec sheet that is currently open. mHandler also dismisses it once a cart add succeeds.
     */
    CustomDialog dialog;

    private int returnPosition;  //监听接口返回的位置
    private int frist;   //第一次进来
    private int deFauPos = 0;//定义一个  children的位置    默认0

    /**
     * Builds and shows the bottom sheet for the product at returnPosition. It resets the quantity,
     * the default spec index and jArray, picks a default spec item, builds the spec key from it
     * and shows the matching price. It also wires up the spec list, the quantity buttons and the
     * cart and buy actions. Spec choices come back through mHandler2 while the sheet is open.
     */
    public void Dialog() {
        dialog = new CustomDialog(this, R.style.Dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window attributes are changed after show(). The sheet spans the full width and 70
        // percent of the screen height, for example 1344 pixels on a 1920-pixel-high display.
        dialog.show();
        Display d = GoodClassifyActivity.this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
        window.setAttributes(lp);
        ListView dialog_listView = (ListView) dialog.findViewById(R.id.dialog_listView);     //内容
        LinearLayout dialog_confirm_ll = (LinearLayout) dialog.findViewById(R.id.dialog_confirm_ll);     //内容

        RelativeLayout custom_dialog_close = (RelativeLayout) dialog.findViewById(R.id.custom_dialog_close);   //关闭

        TextView dialog_goods_name = (TextView) dialog.findViewById(R.id.dialog_goods_name);  //弹出框商品名
        TextView tvCart = (TextView) dialog.findViewById(R.id.tv_cart);
        TextView tvBuy = (TextView) dialog.findViewById(R.id.tv_buy);
        dialog_img = (ImageView) dialog.findViewById(R.id.dialog_img);    //弹出框图片
        dialog_goods_price = (TextView) dialog.findViewById(R.id.dialog_goods_price);  //弹出框商品价格
        TextView dialog_old_price = (TextView) dialog.findViewById(R.id.dialog_old_price);  //弹出框商品原价
        TextView view1 = (TextView) dialog.findViewById(R.id.dialog_goods_nmb);      //弹出框商品库存
        tv_item_minus_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_minus_comm_detail);  //弹出框商品减
        tv_item_number_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail);//弹出框商品数量
        tv_item_add_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_add_comm_detail);  //弹出框商品加
        goods_type = (TextView) dialog.findViewById(R.id.goods_type);
        // setFlags replaces all of the paint's flags, so anti-aliasing is set again along with the
        // strike-through.
        dialog_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间加横线

        specBean.addAll(mDatas.get(returnPosition).getSpec());  //规格

        dialog_goods_name.setText(mDatas.get(returnPosition).getGoods_name());  //商品标题
        dialog_goods_price.setText("￥" + mDatas.get(returnPosition).getShop_price() + "");      //价格
        dialog_old_price.setText("￥" + mDatas.get(returnPosition).getMarket_price() + "");      //价格
        MyBitmapUtils.display(dialog_img, mDatas.get(returnPosition).getOriginal_img());    //图片

        // Fresh selection state for this product, so values left from a previous product do not
        // end up in its key.
        jArray = new JSONArray();
        arrayList = new ArrayList<>();

        String img_url = "";
        deFauPos = 0;
        goods_nmb = 1;
        //第一步找到是否有库存
        if (specBean.size() == 1) {
            // A stocked default item is searched for only when the product has exactly one spec.
            // With more specs, the first item of each spec is the default.
            for (int i = 0; i < specBean.get(0).getItem_arr().size(); i++) {
                int itemId = specBean.get(0).getItem_arr().get(i).getItem_id();
                Log.i("TAG", "显示itemId: " + itemId);
                try {
                    //判断item是否有库存
                    Object obj = mDatas.get(returnPosition).getSpec_goods_price();
                    // The price map is turned into JSON text and parsed back, so it can be read by
                    // string key whatever object type the bean holds it as.
                    String object = JSONObject.toJSONString(obj);
                    JSONObject children = JSONObject.parseObject(object);
                    if (children != null) {
                        // With one spec, the key is just the item id, for example "12". The first
                        // item whose entry has stock above zero becomes deFauPos and ends the
                        // search. A missing entry or zero stock leaves deFauPos at 0.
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

        // The same deFauPos index is used in every spec's item list. Each spec adds an entry to
        // jArray and appends its item id plus an underscore to img_url, so specs with items 12 and
        // 30 give "12_30_".
        for (int i = 0; i < specBean.size(); i++) {
            JSONObject jObj = new JSONObject();
            try {
                jObj.put("type", specBean.get(i).getName() + " :");
                jObj.put("type_name", specBean.get(i).getItem_arr().get(deFauPos).getItem_id() + "");    //0是基础
                jObj.put("type_url", specBean.get(i).getItem_arr().get(deFauPos).getItem_id());
                jArray.add(jObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            specBean.get(i).getName();
            String img = specBean.get(i).getItem_arr().get(deFauPos).getItem_id() + "";  //默认展示的规格项

            img_url = img_url + img + "_";
        }
        // With no specs, jArray stays empty, the spec label is hidden and no key is looked up.
        if (jArray.size() == 0) {
            goods_type.setVisibility(View.GONE);
        } else {   //显示
            goods_type.setVisibility(View.VISIBLE);
            goods_type.setText("");

            // The trailing underscore is trimmed only in this branch, where at least one spec
            // added a segment. The resulting key is, for example, "12_30".
            defaultstring = img_url;
            //第一次进来默认第一个是最后一个选中
            String key = defaultstring.substring(0, defaultstring.length() - 1);    //去掉最后的_
            try {
                Object obj = JSONObject.toJSONString(mDatas.get(returnPosition).getSpec_goods_price());
                JSONObject children = JSONObject.parseObject(obj + "");

                if (children != null) {
                    Log.i("TAG", "children:++++ " + children);
                    String result = children.getString(key);
                    Log.i("TAG", "Dialog: " + result);
                    // The matching entry supplies the item id and price used by the cart and buy
                    // actions, and its price replaces the list price shown in the sheet. A missing
                    // entry leaves strSpennId and strChangePrice unchanged.
                    spennBean = gson.fromJson(result, SpennBean.class);
                    if (spennBean != null) {
                        strSpennId = "" + spennBean.getItem_id();
                        strChangePrice = "" + spennBean.getPrice();
                        dialog_goods_price.setText("￥" + strChangePrice);
                    }
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        PayMent(defaultstring);

        // mHandler2 is handed to the spec list adapter below and handles its SWITCH_PAGE messages.
        // It reads type, type_name and type_url from each message, updates the jArray entry with
        // the same type, or adds a new entry when none matches. It then rebuilds the key from the
        // type_url values in jArray order and looks it up in the price map, as in the default case
        // above.
        Handler mHandler2 = new Handler() {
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
                        int size = jArray.size();
                        // Example: with entries for "Color :" and "Size :", a message with type
                        // "Size :" and type_url "31" changes only the second entry, giving the key
                        // "12_31".
                        for (int i = 0; i < size; i++) {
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
                        // Entries added here have no type key.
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
                        // jArray has at least one entry at this point, so show ends with an
                        // underscore, which is cut off here.
                        String key = defaultstring.substring(0, defaultstring.length() - 1);    //去掉最后的_
                        try {
                            Object obj = mDatas.get(returnPosition).getSpec_goods_price();
                            String object = JSONObject.toJSONString(obj);

                            JSONObject children = JSONObject.parseObject(object);
                            if (children != null) {
                                String result = children.getString(key);
                                spennBean = gson.fromJson(result, SpennBean.class);
                                strSpennId = "" + spennBean.getItem_id();
                                strChangePrice = "" + spennBean.getPrice();
                                dialog_goods_price.setText("￥" + strChangePrice);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        PayMent(defaultstring);

                        break;
                }
            }
        };
        // The adapter receives the product, deFauPos and mHandler2, where its SWITCH_PAGE messages
        // are handled.
        comListviewAdapter = new ComListviewAdapter(mDatas.get(returnPosition), app.getContext(), deFauPos, mHandler2);
        dialog_listView.setAdapter(comListviewAdapter);
        // Close, minus and plus share the DialogClick handler, which switches on the view id.
        custom_dialog_close.setOnClickListener(new GoodClassifyActivity.DialogClick());      //取消
        tv_item_minus_comm_detail.setOnClickListener(new GoodClassifyActivity.DialogClick());      //减
        tv_item_add_comm_detail.setOnClickListener(new GoodClassifyActivity.DialogClick());      //加

        dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isboolean is raised so that PayMent sees a confirm. The sheet is then closed
                // without sending a request.
                isboolean = true;
                PayMent(defaultstring);
                dialog.dismiss();
            }
        });
        //购物车
        tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to LoginActivity. A product with zero stock
                // only shows a toast.
                if (isLogined()) {
                    Log.i("TAG", "onClick: " + strSpennId);
                    if (mDatas.get(returnPosition).getStore_count() == 0) {
                        showToast("暂无库存");
                    } else {
                        RequestParam param = new RequestParam();
                        param.putParam("goods_id", mDatas.get(returnPosition).getGoods_id() + "");
                        // The quantity is read from the text in the sheet, which DialogClick keeps
                        // in step with goods_nmb.
                        param.putParam("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                        // A product with no specs is added with item_id "0". With specs, item_id
                        // comes from the last matched spennBean and is left out when none matched.
                        if (mDatas.get(returnPosition).getSpec().size() == 0) {
                            param.putParam("item_id", "0");
                        } else {
                            if (spennBean != null) {
                                param.putParam("item_id", "" + spennBean.getItem_id());
                                Log.i("TAG", "onClick: " + spennBean.getItem_id());
                            } else {
                                Log.i("TAG", "onClick:1111111 ");
                            }
                        }
                        // The reply arrives on mHandler as code 2004.
                        GetJsonUtils.getJsonString(context, 2004, param.getParamsEncrypt(), mHandler);
                    }
                } else {
                    Intent intent = new Intent(app.getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm screen receives goods_id and the quantity text as strings.
                if (isLogined()) {
                    Intent intent = null;
                    intent = new Intent(GoodClassifyActivity.this, ConfirmActivity.class);
                    intent.putExtra("goods_id", mDatas.get(returnPosition).getGoods_id() + "");
                    intent.putExtra("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                    // item_id is passed to ConfirmActivity only when the spec list and spennBean
                    // are non-null and specBean is not empty.
                    if (mDatas.get(returnPosition).getSpec() != null && specBean.size() > 0 && spennBean != null) {
                        //基本
                        intent.putExtra("item_id", "" + spennBean.getItem_id());

                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(app.getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Clears isboolean after each call. The confirm button sets the flag just before calling, and
     * Dialog and mHandler2 call this after each key change.
     */
    public void PayMent(String key) {
        if (isboolean) {

        }

        isboolean = false;
    }

    /**
     * Handles the sheet's close, minus and plus views by id. goods_nmb holds the count and the
     * number text shows it.
     */
    public class DialogClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.custom_dialog_close: //关闭弹框
                    dialog.dismiss();
                    break;
                case R.id.tv_item_minus_comm_detail: //减
                    // The count cannot go below 1. A minus tap at 1 restores the count to 1 and
                    // shows a toast, leaving the text unchanged.
                    goods_nmb--;
                    if (goods_nmb < 1) {
                        goods_nmb = 1;
                        Toast.makeText(GoodClassifyActivity.this, "已是最低购买量", Toast.LENGTH_SHORT).show();
                    } else {
                        tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    }

                    break;
                case R.id.tv_item_add_comm_detail: //加
                    goods_nmb++;
                    tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    break;
            }
        }
    }

    /**
     * ButterKnife routes these view clicks here. Each sort tab resets page and the highlight and
     * stores upType so load-more keeps the same sort. It then requests the list with a sort_name
     * and no page or size parameters. The category label toggles the pop-up.
     */
    @OnClick({R.id.iv_back, R.id.img_find, R.id.tv_soles, R.id.tv_browsing, R.id.tv_stock, R.id.iv_cart, R.id.tv_select_classfy, R.id.ll_main_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_find:
                startActivity(new Intent(this, SearchGoodsActivity.class));
                break;
            case R.id.iv_cart:
                startActivity(new Intent(context, GoodCarActivity.class));
                break;
            case R.id.tv_soles:
                initColor();
                tvSoles.setTextColor(Color.parseColor("#cd1e1e"));
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), view1);

                upType = 0;
                GetJsonUtils.getGetJsonString(context, 1068, "category_id=" + category_id + "&sort_name=sales_sum", mHandler);
                break;
            case R.id.tv_browsing:
                initColor();
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), view2);
                tvBrowsing.setTextColor(Color.parseColor("#cd1e1e"));
                upType = 1;
                GetJsonUtils.getGetJsonString(context, 1068, "category_id=" + category_id + "&sort_name=click_count", mHandler);
                break;

            case R.id.tv_stock:
                initColor();
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), view3);
                tvStock.setTextColor(Color.parseColor("#cd1e1e"));

                upType = 2;

                GetJsonUtils.getGetJsonString(context, 1068, "category_id=" + category_id + "&sort_name=store_count", mHandler);
                break;

            // The pop-up is shown and the grid adapter refreshed first, then flag decides the
            // outcome. With flag 0 the pop-up stays open and the arrow icons swap. With flag 1 the
            // pop-up is hidden again and the bar is shown.
            case R.id.tv_select_classfy:
                popView.setVisibility(View.VISIBLE);
                AppBarLayout.setVisibility(View.GONE);

                showPopup(type);
                if (flag == 0) {
                    ivTip.setVisibility(View.GONE);
                    ivTip2.setVisibility(View.VISIBLE);
                    flag = 1;
                    popView.setVisibility(View.VISIBLE);
                    AppBarLayout.setVisibility(View.GONE);    //隐藏
                } else if (flag == 1) {
                    ivTip.setVisibility(View.VISIBLE);
                    ivTip2.setVisibility(View.GONE);
                    flag = 0;
                    popView.setVisibility(View.GONE);
                    AppBarLayout.setVisibility(View.VISIBLE);    //显示
                }
                break;
        }
    }


    /**
     * 显示popupmenu类型
     */
    private BrandDetailGridAdapter popClassifyAdapter;

    /**
     * Creates the grid adapter on beanList on the first call and only notifies it after that.
     */
    private void showPopup(String type) {
        if (popClassifyAdapter == null) {
            popClassifyAdapter = new BrandDetailGridAdapter(this, beanList);
            gdCate.setAdapter(popClassifyAdapter);
        } else {
            popClassifyAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Resets page to 1, turns the three tab underlines white and greys the three tab texts. The
     * sort tabs call it before highlighting themselves.
     */
    private void initColor() {
        page = 1;
        ViewSetUtils.setViewColor(getResources().getColor(R.color.white), view1, view2, view3);
        tvSoles.setTextColor(Color.parseColor("#333333"));
        tvBrowsing.setTextColor(Color.parseColor("#333333"));
        tvStock.setTextColor(Color.parseColor("#333333"));
    }

    private int upType;  //排序类型  销量0，浏览1，库存2，全部3

    private String strAll;

    private ALLGoodsBean goodCataBean;

    /**
     * ButterKnife.bind must run after setContentView and before initView, which uses the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_classify);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets up load-more paging, reads the start category, shows the stored cart count and requests
     * the category data. It also sets the grid click listener for the top-category pop-up.
     * Pull-to-refresh is turned off, so further pages come only from load-more.
     */
    private void initView() {
        refreshLayout.setEnableRefresh(false);   //不允许刷新
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is requested with the current sort. For example, upType 1 on page
                // 2 sends "category_id=5&sort_name=click_count&page=2&size=10", and upType 3 sends
                // no sort_name. An upType outside 0 to 3 sends nothing.
                page++;
                String request = "&page=" + page + "&size=" + size;
                if (upType == 0) {
                    GetJsonUtils.getGetJsonString(context, 1068, "category_id=" + category_id + "&sort_name=sales_sum" + request, mHandler);
                } else if (upType == 1) {
                    GetJsonUtils.getGetJsonString(context, 1068, "category_id=" + category_id + "&sort_name=click_count" + request, mHandler);
                } else if (upType == 2) {
                    GetJsonUtils.getGetJsonString(context, 1068, "category_id=" + category_id + "&sort_name=store_count" + request, mHandler);
                } else if (upType == 3) {
                    GetJsonUtils.getGetJsonString(context, 1068, "category_id=" + category_id + request, mHandler);
                }
            }

        });


        // The intent must carry extras; getInt returns 0 for any missing key.
        position = getIntent().getExtras().getInt("position");
        catId = getIntent().getExtras().getInt("catId");
        frist = getIntent().getExtras().getInt("frist");
        tvCartNum.setText("" + SPM.CART_NUMBER);
        // Stopped in mHandler when the 1070 reply arrives.
        NewLoadingDialog.startProgressDialog(context);
        upType = 3;    //默认全部
        GetJsonUtils.getGetJsonString(context, 1070, "", mHandler);

        gdCate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                // frist is set to 2 so that later bindData2 calls use position instead of
                // searching by catId.
                frist = 2;
                popView.setVisibility(View.GONE);
                AppBarLayout.setVisibility(View.VISIBLE);    //显示
                // Any other category becomes the selected top category. Its name and index are
                // stored and the category data is requested again, so bindData2 rebuilds the
                // sub-category row for it.
                if (beanList.get(pos).getId() != 639 && beanList.get(pos).getId() != 633) {
                    tvSelectClassfy.setText(beanList.get(pos).getName());
                    position = pos;
                    GetJsonUtils.getGetJsonString(context, 1070, "", mHandler);

                    if (flag == 0) {
                        ivTip.setVisibility(View.GONE);
                        ivTip2.setVisibility(View.VISIBLE);
                        flag = 1;
                    } else if (flag == 1) {
                        ivTip.setVisibility(View.VISIBLE);
                        ivTip2.setVisibility(View.GONE);
                        flag = 0;
                    }

                    // category_id is taken from the goodClassBean already held. When the new 1070
                    // reply arrives, bindData2 sets it to the first sub-category, if there is one,
                    // and requests page 1 again.
                    category_id = goodClassBean.getData().getCategory_list()
                            .get(pos).getId();

                    page = 1;
                    upType = 3;

                    GetJsonUtils.getGetJsonString(context, 1068, "category_id=" + category_id, mHandler);
                } else {
                    // For the two routed categories, the arrows are reset and flag goes back to 0,
                    // the closed state.
                    ivTip.setVisibility(View.VISIBLE);
                    ivTip2.setVisibility(View.GONE);
                    flag = 0;
                    //   套餐
                    if (beanList.get(pos).getId() == 639) {
                        // 639 opens MealActivity and 633 opens IntegralExchangeActivity. Neither
                        // changes position or category_id.
                        intent = new Intent(context, MealActivity.class);   //套餐
                        startActivity(intent);
                    }
                    if (beanList.get(pos).getId() == 633) {
                        intent = new Intent(context, IntegralExchangeActivity.class);
                        startActivity(intent);
                    }
                }

            }
        });
    }
}
