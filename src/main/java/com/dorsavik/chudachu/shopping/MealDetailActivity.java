/*
 * Shows a set meal made of several groups of goods and lets the user pick one item from each
 * group, then add the meal to the cart or go to checkout. onCreate runs initView and then
 * initRequest. initView reads the goods id from the launching intent and asks for the cart count
 * and a goods list; initRequest then asks for the meal detail with that id, so the order matters.
 * Every reply arrives on mHandler, which parses it with gson and updates the header, the cart
 * badge or the list of meal types in beans. bindData2 turns beans into up to seven horizontal rows
 * whose tap listeners store each row's chosen index in the postion fields. The cart and buy
 * buttons read beans and those indexes to build a package_goods list, then send it as an
 * add-to-cart request or pass it to ConfirmActivity through the static Array.
 */
package com.dorsavik.chudachu.shopping;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.order.ConfirmActivity;
import com.dorsavik.chudachu.shopping.adapter.MealDetailAdapter;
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

/**
 * Extends BaseActivity, which supplies the context, gson, showToast and isLogined members used
 * throughout, since none of them is declared here.
 */
public class MealDetailActivity extends BaseActivity {
    /**
     * ButterKnife fills the bound view fields during ButterKnife.bind in onCreate, and they are
     * null before that call, so every method that writes to views must run after it.
     */
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.rl_actionbar_layout)
    RelativeLayout rlActionbarLayout;
    /**
     * Header views written by bindData from the goods_details part of the meal detail reply.
     */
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
    /**
     * Label and horizontal list for the first meal type; the fields numbered 2 to 7 repeat this
     * pair for later types, in the order of beans.
     */
    @BindView(R.id.tv_meal_name)
    TextView tvMealName;
    @BindView(R.id.ry_detail)
    RecyclerView ryDetail;

    private MealDetailListAdapter mealDetailListAdapter;

    @BindView(R.id.tv_meal_name2)
    TextView tvMealName2;
    @BindView(R.id.ry_detail2)
    RecyclerView ryDetail2;
    @BindView(R.id.tv_meal_name3)
    TextView tvMealName3;
    @BindView(R.id.ry_detail3)
    RecyclerView ryDetail3;
    @BindView(R.id.tv_meal_name4)
    TextView tvMealName4;
    @BindView(R.id.tv_meal_name5)
    TextView tvMealName5;
    @BindView(R.id.tv_meal_name6)
    TextView tvMealName6;
    @BindView(R.id.tv_meal_name7)
    TextView tvMealName7;
    @BindView(R.id.ry_detail4)
    RecyclerView ryDetail4;
    @BindView(R.id.ry_detail5)
    RecyclerView ryDetail5;
    @BindView(R.id.ry_detail6)
    RecyclerView ryDetail6;
    @BindView(R.id.ry_detail7)
    RecyclerView ryDetail7;
    /**
     * Holds the parsed reply to the page=1&size=10 goods list request (code 2003).
     */
    private ALLGoodsBean specialGoodBean;
    /**
     * Set by each 2008 reply; the cart and buy paths read its goods_id, and their beans.size() !=
     * 0 check implies a successful 2008 reply has already set it.
     */
    private MealDetaiBean mealDetaiBean;
    /**
     * Last parsed cart-count reply (code 2005); BindCart reads it when its code is 200.
     */
    private GoodsCartBean goodsCartBean;

    /**
     * Cart badge, written only by BindCart.
     */
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * initView makes exactly one of llNoCount and llView visible, depending on the "id" intent
     * extra.
     */
    @BindView(R.id.ll_no_count)
    LinearLayout llNoCount;
    @BindView(R.id.ll_view)
    LinearLayout llView;

    /**
     * One adapter per row. The first adapter is kept across bindData2 calls, while adapter2 to
     * adapter7 are created again on every call.
     */
    private MealDetailAdapter adapter, adapter2, adapter3, adapter4, adapter5, adapter6, adapter7;

    /**
     * Filled on each buy tap with that tap's package_goods entries. Because it is static, it
     * outlives this activity and keeps the last selection until the next buy tap replaces it.
     */
    public static JSONArray Array;
    /**
     * Raw text of the latest successful meal detail reply, parsed again with org.json to reach
     * package_goods, which the typed bean does not expose.
     */
    private String message;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView writes to bound views, so ButterKnife.bind must come first. initRequest reads
        // position, which initView sets, so initView must come before it.
        setContentView(R.layout.activity_meal_detail);
        ButterKnife.bind(this);
        initView();
        initRequest();
    }

    /**
     * Asks for the meal detail, answered as code 2008. The query uses the goods id from the
     * intent; for example, a goodId extra of 57 gives goods_id=57.
     */
    private void initRequest() {
        GetJsonUtils.getGetJsonString(context, 2008, "goods_id=" + position, mHandler);

    }

    /**
     * Goods id of the meal, from the goodId extra. Inside the row click listeners, a parameter
     * with the same name shadows it and holds the tapped index instead.
     */
    int position;

    private void BindData(ALLGoodsBean specialGoodBean) {

    }

    /**
     * Copies the cart count into the shared SPM.CART_NUMBER and into the badge. A reply without
     * data counts as an empty cart, so both become 0.
     */
    private void BindCart(GoodsCartBean goodsCartBean) {
        if (goodsCartBean.getData() != null) {
            SPM.CART_NUMBER = goodsCartBean.getData().getCart_goods_count();
            // Concatenating with "" makes the count a String, so setText shows the number instead
            // of treating an int as a string resource id.
            tvCartNum.setText(goodsCartBean.getData().getCart_goods_count() + "");
        } else {
            SPM.CART_NUMBER = 0;
            tvCartNum.setText("0");
        }

    }

    /**
     * Sets the fixed title, asks for the cart count (2005) and the goods list (2003), reads the
     * goods id, and chooses which bottom layout to show.
     */
    private void initView() {
        tvCenter.setText("套餐专区");
        // setFlags replaces all of the paint's flags, so anti-aliasing is passed together with
        // strike-through to keep the crossed-out old price smooth.
        tvMealOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //购物车数量
        GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
        // getExtras() must not be null here. If the goodId key is absent, getInt returns 0, and
        // initRequest then asks for goods_id=0.
        position = getIntent().getExtras().getInt("goodId");
        String id = getIntent().getStringExtra("id");
        // A non-empty "id" extra shows llNoCount and hides llView; an empty or absent one does the
        // opposite.
        if (!TextUtils.isEmpty(id)) {
            llNoCount.setVisibility(View.VISIBLE);
            llView.setVisibility(View.GONE);
        } else {
            llView.setVisibility(View.VISIBLE);
            llNoCount.setVisibility(View.GONE);
        }

        // page and size are field initializers, already 1 and 10 when onCreate runs, so the query
        // is "page=1&size=10".
        String requst = "page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 2003, requst, mHandler);
    }

    /**
     * Fills the header from goods_details. Both prices are prefixed with the ￥ sign, and the logo
     * is loaded through MyBitmapUtils.displayPx.
     */
    private void bindData(MealDetaiBean.DataBean.GoodsDetailsBean item) {
        tvTitle.setText(item.getGoods_name());
        tvMark.setText(item.getGoods_remark());
        tvMealPrice.setText("￥" + item.getShop_price());
        // Repeats the flags from initView; setting them again has the same effect.
        tvMealOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvMealOldPrice.setText("￥" + item.getMarket_price());
        MyBitmapUtils.displayPx(context, ivLogo, item.getOriginal_img());
    }

    /**
     * Meal types from package_goods, in the order its keys are iterated. Entry i drives row i+1
     * and is read with the matching postion field by the buttons. The list is only appended to, so
     * a second 2008 reply would add a second copy of every type.
     */
    private List<MealTypeBean> beans = new ArrayList<>();

    /**
     * Builds one horizontal row per meal type, in list order. Rows beyond the number of types are
     * left unbound. Each row's click listener stores its
     * selected index in the matching postion field, which tv_cart and tv_buy read later.
     */
    private void bindData2(List<MealTypeBean> beans) {
        // An empty list binds nothing, and the rows keep whatever the layout shows by default.
        if (beans.size() > 0 && beans != null) {
            if (beans.size() >= 1) {
                tvMealName.setText(beans.get(0).getType_name());
                // When adapter already exists, only a redraw is requested. It keeps the goods list
                // it was created with, even though row two onward get fresh adapters.
                if (adapter == null) {
                    ryDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    adapter = new MealDetailAdapter(context, beans.get(0).getGoods_arr(), R.layout.item_meal_detail);
                    ryDetail.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View view, int position) {
                            adapter.setThisPosition(position);
                            adapter.notifyDataSetChanged();
                            postion = position;
                        }
                    });
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Returning early leaves rows 2 to 7 untouched; for example, with one type only
                // row 1 is bound.
                if (beans.size() < 2) return;
                tvMealName2.setText(beans.get(1).getType_name());
                // Rows 2 to 7 get a new layout manager and adapter on each call. The postion
                // fields are not reset here, so an earlier choice stays recorded.
                ryDetail2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                adapter2 = new MealDetailAdapter(context, beans.get(1).getGoods_arr(), R.layout.item_meal_detail);
                ryDetail2.setAdapter(adapter2);
                adapter2.notifyDataSetChanged();
                adapter2.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        adapter2.setThisPosition(position);
                        adapter2.notifyDataSetChanged();
                        postion2 = position;
                    }
                });
                // With exactly two types, the method stops here and rows 3 to 7 stay unbound.
                if (beans.size() < 3) return;
                tvMealName3.setText(beans.get(2).getType_name());
                if (beans.get(2) != null) {
                    ryDetail3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    adapter3 = new MealDetailAdapter(context, beans.get(2).getGoods_arr(), R.layout.item_meal_detail);
                    ryDetail3.setAdapter(adapter3);
                    adapter3.notifyDataSetChanged();
                }
                adapter3.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        adapter3.setThisPosition(position);
                        adapter3.notifyDataSetChanged();
                        postion3 = position;
                    }
                });
                // From row four on, separate size checks replace early returns. With five types,
                // rows 4 and 5 bind and rows 6 and 7 are skipped.
                if (beans.size() >= 4) {
                    if (beans.get(3) != null) {
                        tvMealName4.setText(beans.get(3).getType_name());
                        ryDetail4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                        adapter4 = new MealDetailAdapter(context, beans.get(3).getGoods_arr(), R.layout.item_meal_detail);
                        ryDetail4.setAdapter(adapter4);
                        adapter4.notifyDataSetChanged();
                    }
                    adapter4.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View view, int position) {
                            adapter4.setThisPosition(position);
                            adapter4.notifyDataSetChanged();
                            postion4 = position;
                        }
                    });
                }
                if (beans.size() >= 5) {
                    if (beans.get(4) != null) {
                        tvMealName5.setText(beans.get(4).getType_name());
                        ryDetail5.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                        adapter5 = new MealDetailAdapter(context, beans.get(4).getGoods_arr(), R.layout.item_meal_detail);
                        ryDetail5.setAdapter(adapter5);
                        adapter5.notifyDataSetChanged();
                    }
                    adapter5.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View view, int position) {
                            adapter5.setThisPosition(position);
                            adapter5.notifyDataSetChanged();
                            postion5 = position;
                        }
                    });
                }
                if (beans.size() >= 6) {
                    if (beans.get(5) != null) {
                        tvMealName6.setText(beans.get(5).getType_name());
                        ryDetail6.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                        adapter6 = new MealDetailAdapter(context, beans.get(5).getGoods_arr(), R.layout.item_meal_detail);
                        ryDetail6.setAdapter(adapter6);
                        adapter6.notifyDataSetChanged();
                    }
                    adapter6.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View view, int position) {
                            adapter6.setThisPosition(position);
                            adapter6.notifyDataSetChanged();
                            postion6 = position;
                        }
                    });
                }
                if (beans.size() >= 7) {
                    if (beans.get(6) != null) {
                        tvMealName7.setText(beans.get(6).getType_name());
                        ryDetail7.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                        adapter7 = new MealDetailAdapter(context, beans.get(6).getGoods_arr(), R.layout.item_meal_detail);
                        ryDetail7.setAdapter(adapter7);
                        adapter7.notifyDataSetChanged();
                    }
                    adapter7.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View view, int position) {
                            adapter7.setThisPosition(position);
                            adapter7.notifyDataSetChanged();
                            postion7 = position;
                        }
                    });
                }
            }
        }
    }

    /**
     * Handler() with no looper argument uses the looper of the thread that builds the activity, so
     * replies are handled where views may be touched. The lint suppression covers the warning
     * about an inner Handler class keeping a reference to the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case matches the code passed to one GetJsonUtils call in this class, and
            // msg.obj carries the reply text.
            switch (msg.what) {
                case 2003:
                    if (msg.obj.toString() != null) {
                        // Only parsed and stored; nothing on screen is updated from this reply
                        // here.
                        specialGoodBean = gson.fromJson(msg.obj.toString(), ALLGoodsBean.class);
                    }
                    break;
                case 2004:
                    //套餐加入购物车
                    if (msg.obj.toString() != null) {
                        Bean bean = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (!TextUtils.isEmpty(bean.getCode() + "")) {
                            // On success, the server message is shown and a new 2005 request
                            // refreshes the badge so it counts the added meal.
                            if (bean.getCode() == 200) {
                                showToast(bean.getMessage());
                                //购物车数量
                                GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                            }
                            if (bean.getCode() == 50005) {
                            }
                        }

                    }

                    break;
                case 2005:
                    if (msg.obj.toString() != null) {
                        goodsCartBean = gson.fromJson(msg.obj.toString(), GoodsCartBean.class);
                        // A non-200 reply shows the server message and leaves SPM.CART_NUMBER and
                        // the badge as they were.
                        if (goodsCartBean.getCode() == 200) {
                            BindCart(goodsCartBean);
                        } else {
                            showToast(goodsCartBean.getMessage());
                        }
                    }
                    break;
                case 2008:
                    //套餐详情
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        mealDetaiBean = gson.fromJson(msg.obj.toString(), MealDetaiBean.class);

                        // A non-200 reply shows the server message, and beans stays as it was.
                        if (mealDetaiBean.getCode() == 200) {
                            if (mealDetaiBean.getData() != null) {
                                // The header comes from the typed bean. package_goods is read from
                                // the raw JSON because its keys are not fixed field names, so each
                                // value is parsed on its own; for example, an object with two keys
                                // gives two MealTypeBean entries.
                                bindData(mealDetaiBean.getData().getGoods_details());
                                message = msg.obj.toString();
                                try {
                                    JSONObject jsonObject = new JSONObject(message);
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    JSONObject jsonObject2 = jsonObject1.getJSONObject("package_goods");
                                    Log.i("TAG", "heh: " + jsonObject2);
                                    Iterator<String> iterator = jsonObject2.keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        MealTypeBean bean = gson.fromJson(jsonObject2.get(key).toString(), MealTypeBean.class);
                                        MealDetailActivity.this.beans.add(bean);
                                    }

                                } catch (JSONException e) {
                                    // If parsing fails, beans keeps whatever types were added
                                    // before the failing key, and bindData2 still runs with them.
                                    e.printStackTrace();
                                }
                                // Runs once per successful reply, after all keys are read, so the
                                // rows are built from the full list.
                                bindData2(MealDetailActivity.this.beans);
                            }
                        } else {
                            showToast(mealDetaiBean.getMessage());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Paging values for the 2003 goods list query built in initView.
     */
    int page = 1;
    int size = 10;

    /**
     * ButterKnife sends taps on these four views here; the id chooses the action.
     */
    @OnClick({R.id.iv_Back, R.id.tv_cart, R.id.iv_cart, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.iv_cart:
                // When logged in, this opens TabActivity with statuCar set to "1"; otherwise it
                // opens the login screen.
                if (isLogined()) {
                    Intent mIntent = new Intent(context, TabActivity.class);
                    mIntent.putExtra("statuCar", "1");
                    startActivity(mIntent);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_cart:
                if (isLogined()) {
                    // With no meal types loaded yet, for example before the 2008 reply, a tap on
                    // the cart button does nothing.
                    if (beans.size() != 0) {
                        // Takes one goods item from each type at that row's stored index. A row
                        // that was never tapped uses index 0, because int fields start at 0. For
                        // example, with three types and only the third item of row 1 tapped,
                        // postion=2, postion2=0 and postion3=0, giving [type0.goods[2],
                        // type1.goods[0], type2.goods[0]].
                        if (beans.size() == 1) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            mdata.add(bean);
                        }
                        if (beans.size() == 2) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            MealTypeBean.GoodsArrBean bean1 = beans.get(1).getGoods_arr().get(postion2);
                            mdata.add(bean);
                            mdata.add(bean1);
                        }
                        // Type counts 1 to 7 are covered. Sizes 1 and 2 use separate ifs and sizes
                        // 3 to 7 form one else-if chain, so exactly one branch runs for any of
                        // those sizes.
                        if (beans.size() == 3) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            MealTypeBean.GoodsArrBean bean1 = beans.get(1).getGoods_arr().get(postion2);
                            MealTypeBean.GoodsArrBean bean2 = beans.get(2).getGoods_arr().get(postion3);
                            mdata.add(bean);
                            mdata.add(bean1);
                            mdata.add(bean2);
                        } else if (beans.size() == 4) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            MealTypeBean.GoodsArrBean bean1 = beans.get(1).getGoods_arr().get(postion2);
                            MealTypeBean.GoodsArrBean bean2 = beans.get(2).getGoods_arr().get(postion3);
                            MealTypeBean.GoodsArrBean bean4 = beans.get(3).getGoods_arr().get(postion4);
                            mdata.add(bean);
                            mdata.add(bean1);
                            mdata.add(bean2);
                            mdata.add(bean4);
                        } else if (beans.size() == 5) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            MealTypeBean.GoodsArrBean bean1 = beans.get(1).getGoods_arr().get(postion2);
                            MealTypeBean.GoodsArrBean bean2 = beans.get(2).getGoods_arr().get(postion3);
                            mdata.add(bean);
                            mdata.add(bean1);
                            mdata.add(bean2);
                            MealTypeBean.GoodsArrBean bean4 = beans.get(3).getGoods_arr().get(postion4);
                            mdata.add(bean4);
                            MealTypeBean.GoodsArrBean bean5 = beans.get(4).getGoods_arr().get(postion5);
                            mdata.add(bean5);
                        } else if (beans.size() == 6) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            MealTypeBean.GoodsArrBean bean1 = beans.get(1).getGoods_arr().get(postion2);
                            MealTypeBean.GoodsArrBean bean2 = beans.get(2).getGoods_arr().get(postion3);
                            mdata.add(bean);
                            mdata.add(bean1);
                            mdata.add(bean2);
                            MealTypeBean.GoodsArrBean bean4 = beans.get(3).getGoods_arr().get(postion4);
                            mdata.add(bean4);
                            MealTypeBean.GoodsArrBean bean5 = beans.get(4).getGoods_arr().get(postion5);
                            mdata.add(bean5);
                            MealTypeBean.GoodsArrBean bean6 = beans.get(5).getGoods_arr().get(postion6);
                            mdata.add(bean6);
                        } else if (beans.size() == 7) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            MealTypeBean.GoodsArrBean bean1 = beans.get(1).getGoods_arr().get(postion2);
                            MealTypeBean.GoodsArrBean bean2 = beans.get(2).getGoods_arr().get(postion3);
                            mdata.add(bean);
                            mdata.add(bean1);
                            mdata.add(bean2);
                            MealTypeBean.GoodsArrBean bean4 = beans.get(3).getGoods_arr().get(postion4);
                            mdata.add(bean4);
                            MealTypeBean.GoodsArrBean bean5 = beans.get(4).getGoods_arr().get(postion5);
                            mdata.add(bean5);
                            MealTypeBean.GoodsArrBean bean6 = beans.get(5).getGoods_arr().get(postion6);
                            mdata.add(bean6);
                            MealTypeBean.GoodsArrBean bean7 = beans.get(6).getGoods_arr().get(postion7);
                            mdata.add(bean7);
                        }
                        //加入购物车
                        try {
                            // The request body is the meal's own goods_id with goods_num "1" and
                            // item_id "0", plus the picked items under package_goods.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("goods_id", mealDetaiBean.getData().getGoods_details().getGoods_id());//商品id
                            jsonObject.put("goods_num", "1");//数量
                            jsonObject.put("item_id", "0");//商品规格id

                            JSONArray array = new JSONArray();
                            Log.i("TAG", "onViewClicked: " + mdata.size());
                            // Each picked item adds its goods_id, item_id and type_id, in row
                            // order.
                            for (int i = 0; i < mdata.size(); i++) {
                                JSONObject FuliaoObject = new JSONObject();
                                FuliaoObject.put("goods_id", mdata.get(i).getGoods_id());
                                FuliaoObject.put("item_id", mdata.get(i).getItem_id());
                                FuliaoObject.put("type_id", mdata.get(i).getType_id());
                                array.put(FuliaoObject);
                            }
                            Log.i("TAG", "onViewClicked: " + array);
                            jsonObject.put("package_goods", array);
                            // Sent with getJsonString, unlike the other requests, which use
                            // getGetJsonString; the reply comes back as case 2004.
                            GetJsonUtils.getJsonString(context, 2004, jsonObject.toString(), mHandler);
                        } catch (JSONException e) {
                            // On a JSONException nothing is sent, and the tap leaves no visible
                            // result.
                            e.printStackTrace();
                        }

                    }
                } else {
                    // Not logged in: the login screen opens, and no selection is read.
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_buy:
                //跳转到结算中心
                if (isLogined()) {
                    // Builds the same per-row picks as the cart button, with the same default of 0
                    // for rows that were never tapped.
                    if (beans.size() != 0) {
                        if (beans.size() == 1) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            mdata.add(bean);
                        }
                        if (beans.size() == 2) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            MealTypeBean.GoodsArrBean bean1 = beans.get(1).getGoods_arr().get(postion2);
                            mdata.add(bean);
                            mdata.add(bean1);
                        }
                        if (beans.size() == 3) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            MealTypeBean.GoodsArrBean bean1 = beans.get(1).getGoods_arr().get(postion2);
                            MealTypeBean.GoodsArrBean bean2 = beans.get(2).getGoods_arr().get(postion3);
                            mdata.add(bean);
                            mdata.add(bean1);
                            mdata.add(bean2);
                        } else if (beans.size() == 4) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            MealTypeBean.GoodsArrBean bean1 = beans.get(1).getGoods_arr().get(postion2);
                            MealTypeBean.GoodsArrBean bean2 = beans.get(2).getGoods_arr().get(postion3);
                            MealTypeBean.GoodsArrBean bean4 = beans.get(3).getGoods_arr().get(postion4);
                            mdata.add(bean);
                            mdata.add(bean1);
                            mdata.add(bean2);
                            mdata.add(bean4);
                        } else if (beans.size() == 5) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            MealTypeBean.GoodsArrBean bean1 = beans.get(1).getGoods_arr().get(postion2);
                            MealTypeBean.GoodsArrBean bean2 = beans.get(2).getGoods_arr().get(postion3);
                            mdata.add(bean);
                            mdata.add(bean1);
                            mdata.add(bean2);

                            MealTypeBean.GoodsArrBean bean4 = beans.get(3).getGoods_arr().get(postion4);
                            mdata.add(bean4);

                            MealTypeBean.GoodsArrBean bean5 = beans.get(4).getGoods_arr().get(postion5);
                            mdata.add(bean5);
                        } else if (beans.size() == 6) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            MealTypeBean.GoodsArrBean bean1 = beans.get(1).getGoods_arr().get(postion2);
                            MealTypeBean.GoodsArrBean bean2 = beans.get(2).getGoods_arr().get(postion3);
                            mdata.add(bean);
                            mdata.add(bean1);
                            mdata.add(bean2);

                            MealTypeBean.GoodsArrBean bean4 = beans.get(3).getGoods_arr().get(postion4);
                            mdata.add(bean4);

                            MealTypeBean.GoodsArrBean bean5 = beans.get(4).getGoods_arr().get(postion5);
                            mdata.add(bean5);

                            MealTypeBean.GoodsArrBean bean6 = beans.get(5).getGoods_arr().get(postion6);
                            mdata.add(bean6);
                        } else if (beans.size() == 7) {
                            mdata.clear();
                            MealTypeBean.GoodsArrBean bean = beans.get(0).getGoods_arr().get(postion);
                            MealTypeBean.GoodsArrBean bean1 = beans.get(1).getGoods_arr().get(postion2);
                            MealTypeBean.GoodsArrBean bean2 = beans.get(2).getGoods_arr().get(postion3);
                            mdata.add(bean);
                            mdata.add(bean1);
                            mdata.add(bean2);

                            MealTypeBean.GoodsArrBean bean4 = beans.get(3).getGoods_arr().get(postion4);
                            mdata.add(bean4);

                            MealTypeBean.GoodsArrBean bean5 = beans.get(4).getGoods_arr().get(postion5);
                            mdata.add(bean5);

                            MealTypeBean.GoodsArrBean bean6 = beans.get(5).getGoods_arr().get(postion6);
                            mdata.add(bean6);

                            MealTypeBean.GoodsArrBean bean7 = beans.get(6).getGoods_arr().get(postion7);
                            mdata.add(bean7);
                        }
                        // The meal id is passed as a String next to fixed goods_num "1", item_id
                        // "0" and isMeal "1", while the picked items travel only through the
                        // static Array.
                        Intent intent = new Intent(this, ConfirmActivity.class);

                        intent.putExtra("goods_id", mealDetaiBean.getData().getGoods_details().getGoods_id() + "");
                        intent.putExtra("goods_num", "1");
                        intent.putExtra("item_id", "0");
                        intent.putExtra("isMeal", "1");

                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("goods_id", mealDetaiBean.getData().getGoods_details().getGoods_id());//商品id
                            jsonObject.put("goods_num", "1");//数量
                            jsonObject.put("item_id", "0");//商品规格id
                            Log.i("TAG", "onViewClicked: " + mdata.size());
                            // Array is replaced before startActivity, so the next screen finds
                            // this tap's selection rather than an earlier one. ConfirmActivity
                            // reads MealDetail2Activity.Array, so both name the same array.
                            Array = MealDetail2Activity.Array = new JSONArray();
                            for (int i = 0; i < mdata.size(); i++) {
                                JSONObject FuliaoObject = new JSONObject();
                                FuliaoObject.put("goods_id", mdata.get(i).getGoods_id());
                                FuliaoObject.put("item_id", mdata.get(i).getItem_id());
                                FuliaoObject.put("type_id", mdata.get(i).getType_id());
                                // Items are added in row order, so ConfirmActivity sees the types
                                // in the same order as the rows on screen.
                                Array.put(FuliaoObject);
                            }

                        } catch (JSONException e) {
                            // A JSONException here can leave Array partly filled, and
                            // ConfirmActivity is still started with it.
                            e.printStackTrace();
                        }

                        startActivity(intent);

                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Scratch list rebuilt on each cart or buy tap, holding one picked item per meal type in row
     * order.
     */
    private List<MealTypeBean.GoodsArrBean> mdata = new ArrayList<>();

    JSONObject children;

    /**
     * Selected index for each of rows 1 to 7. Row listeners write them and the buttons read them;
     * each stays 0 until its row is tapped.
     */
    private int postion;
    private int postion2;
    private int postion3;
    private int postion4;
    private int postion5;
    private int postion6;
    private int postion7;

    private List<GoodsCartBean.DataBean.CartBean> cartData = new ArrayList<>();
    private List<ALLGoodsBean.DataBean> mData = new ArrayList<>();

}
