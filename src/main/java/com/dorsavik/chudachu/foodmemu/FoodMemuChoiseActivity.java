/*
 * Shows a paged list of recipes fetched by an HTTP GET whose query is built from Intent extras (a
 * category id, keywords or ingredient ids), the selected sort tab and five filter ids received
 * over EventBus. onCreate reads the extras, then initDetails resets the list and page and calls
 * initRequeast for the chosen tab. The reply arrives in mHandler under code 1011, is merged into
 * recipes_list and handed to initRecyclerview. Load-more increments page and repeats the request
 * for the current tab, so mTyle, page, recipes_list and the filter ids are state shared by all
 * these methods.
 */
package com.dorsavik.chudachu.foodmemu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.foodbaike.FoodBaikeDetailsActivity;
import com.dorsavik.chudachu.foodmemu.adapter.FoodMemuChoiseAdapter;
import com.dorsavik.chudachu.foodmemu.bean.CookbookListBean;
import com.dorsavik.chudachu.foodmemu.bean.LabelToBean;
import com.dorsavik.chudachu.homepage.SearchActivity;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.ViewSetUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_food_memu_choise)
public class FoodMemuChoiseActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.choise_hot_tv)
    TextView choiseHotTv;
    @BindView(R.id.choise_gongyi_tv)
    TextView choiseGongyiTv;
    @BindView(R.id.choise_gongyi_ll)
    LinearLayout choiseGongyiLl;
    @BindView(R.id.choise_nandu_tv)
    TextView choiseNanduTv;
    @BindView(R.id.choise_nandu_ll)
    LinearLayout choiseNanduLl;
    @BindView(R.id.choise_time_tv)
    TextView choiseTimeTv;
    @BindView(R.id.choise_time_ll)
    LinearLayout choiseTimeLl;
    @BindView(R.id.food_memu_choise_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView foodMemuChoiseSwipeRefreshRecyclerView;
    @BindView(R.id.baike_img)
    ImageView baikeImg;
    @BindView(R.id.baike_name)
    TextView baikeName;
    @BindView(R.id.ll_baike_tuijian)
    LinearLayout llBaikeTuijian;
    @BindView(R.id.food_memu_back)
    ImageView foodMemuBack;
    @BindView(R.id.food_memu_top_right)
    ImageView foodMemuTopRight;
    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    private String jsonString;
    /**
     * Category id from the extras. -1 means absent, and any other value takes priority over
     * keywords and ingredient ids when the query is built.
     */
    private int ct_id;

    private LinearLayoutManager linearLayoutManager;
    private FoodMemuChoiseAdapter foodMemuChoiseAdapter;
    private CookbookListBean cookbookListBean;

    /**
     * Tab text colours, read in initDetails: normal for the unselected tabs and selected for the
     * active one.
     */
    private int normal;
    private int selected;
    private String keywords = "";
    private String search_name;
    private String yi_da_pei_ids;
    /**
     * Filter ids appended to every query. 0 is their reset value, which is set again before the
     * label screen is opened.
     */
    private int cde_id = 0;
    private int cn_id = 0;
    private int cct_id = 0;
    private int cp_id = 0;
    private int cta_id = 0;

    /**
     * This only stores the filter ids and makes no request. They take effect on the next
     * initRequeast, such as the reload that onRestart starts when this screen comes back.
     */
    @Subscribe
    public void onMessageEvent(LabelToBean labelToBean) {
        L.e("从ScreenLabelActivity传来----------------------------------------------------");
        cde_id = labelToBean.getCde_id();
        cn_id = labelToBean.getCn_id();
        cct_id = labelToBean.getCct_id();
        cp_id = labelToBean.getCp_id();
        cta_id = labelToBean.getCta_id();

        L.e("sdsadadas+" + cde_id + cn_id + cct_id + cp_id + cta_id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration happens before the first request so that a LabelToBean posted later reaches
        // onMessageEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        initRequest();
        // mTyle starts at 0, so the first load uses the tab that sends no sort parameter.
        initDetails(mTyle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes initRequest read the new extras. The list itself is not reloaded here.
        setIntent(intent);
        initRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler = null;
        ingredients.clear();
        recipes_list.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen resets to tab 0 and page 1 and requests again, which is how
        // filter ids received while away get applied.
        mTyle = 0;
        initDetails(mTyle);
    }

    private void initRequest() {
        ct_id = getIntent().getIntExtra("ct_id", -1);
        keywords = getIntent().getStringExtra("KEYWORDS");
        // Keywords only set the hint. If both keywords and ingredient ids are present, the hint
        // ends up showing SEARCH_NAME, while the query still prefers keywords.
        if (keywords != null) {
            searchEdittext.setHint(keywords);
        }
        yi_da_pei_ids = getIntent().getStringExtra("YI_DA_PEI_IDS");
        if (yi_da_pei_ids != null) {
            search_name = getIntent().getStringExtra("SEARCH_NAME");
            searchEdittext.setHint(search_name);
        }
    }


    private void initDetails(int choose) {
        // Clearing the old adapter's list first empties the visible list before the new reply
        // arrives.
        if (foodMemuChoiseAdapter != null) {
            recipes_list.clear();
            foodMemuChoiseAdapter.notifyDataSetChanged();
        }
        normal = getResources().getColor(R.color.text_999999);
        selected = getResources().getColor(R.color.text_red);
        // All four tabs go back to the normal colour, then only the chosen one is recoloured. A
        // choose value outside 0 to 3 leaves all four normal and sends no request.
        ViewSetUtils.setTextViewTextColor(normal, choiseHotTv, choiseGongyiTv, choiseNanduTv, choiseTimeTv);
        switch (choose) {
            case 0:
                choiseHotTv.setTextColor(selected);
                recipes_list.clear();
                ingredients.clear();
                // Each tab switch starts over: page goes back to 1 and the adapter is dropped, so
                // initRecyclerview builds a fresh adapter for the first reply.
                page = 1;
                foodMemuChoiseAdapter = null;
                initRequeast(0);
                break;
            case 1:
                choiseGongyiTv.setTextColor(selected);
                recipes_list.clear();
                ingredients.clear();
                page = 1;
                foodMemuChoiseAdapter = null;
                initRequeast(1);

                break;
            case 2:
                choiseNanduTv.setTextColor(selected);
                recipes_list.clear();
                ingredients.clear();
                page = 1;
                foodMemuChoiseAdapter = null;
                initRequeast(2);
                break;
            case 3:
                choiseTimeTv.setTextColor(selected);
                recipes_list.clear();
                ingredients.clear();
                page = 1;
                foodMemuChoiseAdapter = null;
                initRequeast(3);
                break;
        }
    }

    /**
     * Pages accumulate in recipes_list. When it is empty, the handler replaces it with the reply's
     * own list instead of copying into it.
     */
    private List<CookbookListBean.data.recipes_listBean> recipes_list = new ArrayList<>();
    private List<CookbookListBean.data.ingredient> ingredients = new ArrayList<>();
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The progress dialog is stopped for every message, before the code is checked.
            NewLoadingDialog.stopProgressDialog();
            switch (msg.what) {
                case 1011:
                    // Ends the load-more state whether or not the reply contains recipes.
                    foodMemuChoiseSwipeRefreshRecyclerView.setLoading(false);
                    if (msg.obj.toString() != null) {
                        cookbookListBean = gson.fromJson(msg.obj.toString(), CookbookListBean.class);
                        // With no recipes, a single ingredient in the reply is shown as a
                        // recommendation card with its image and name. Zero or several ingredients
                        // show a toast and hide the card.
                        if(cookbookListBean.getData().getRecipes_list().size()==0||cookbookListBean.getData().getRecipes_list().isEmpty()) {
                            if (cookbookListBean.getData().getIngredients().size() == 1) {
                                llBaikeTuijian.setVisibility(View.VISIBLE);
                                MyBitmapUtils.display(baikeImg, cookbookListBean.getData().getIngredients().get(0).getUrl());
                                baikeName.setText(cookbookListBean.getData().getIngredients().get(0).getI_name());
                            } else {
                                showToast("没有相关食材数据");
                                llBaikeTuijian.setVisibility(View.GONE);
                            }
                        }else{
                            llBaikeTuijian.setVisibility(View.GONE);
                        }
                        // A non-empty list means this is a later page, so results are appended:
                        // page 1 gives 10 items and page 2 adds 10 more, for 20. An empty list, as
                        // after a tab reset, is replaced outright by the reply's list.
                        if(recipes_list!=null&&recipes_list.size()!=0){
                            recipes_list.addAll(cookbookListBean.getData().getRecipes_list());
                        }else{
                            recipes_list = cookbookListBean.getData().getRecipes_list();

                        }
                        // Ingredients are not paged, so each reply replaces them.
                        ingredients = cookbookListBean.getData().getIngredients();

                        initRecyclerview(recipes_list,ingredients);
                    }
                    break;
            }
        }
    };

    private void initRecyclerview(final List<CookbookListBean.data.recipes_listBean> recipes_list, List<CookbookListBean.data.ingredient> ingredients) {

        // Each call sets the same two listeners, both pointing at this activity.
        foodMemuChoiseSwipeRefreshRecyclerView.setOnRefreshListener(this);
        foodMemuChoiseSwipeRefreshRecyclerView.setOnListLoadListener(this);

        // The adapter is built only after a reset has set it to null. Later pages just notify it.
        if (foodMemuChoiseAdapter == null) {
            linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            foodMemuChoiseSwipeRefreshRecyclerView.setLayoutManager(linearLayoutManager);

            foodMemuChoiseAdapter = new FoodMemuChoiseAdapter(context, recipes_list, ingredients, R.layout.item_foodmemu_choise);
            foodMemuChoiseSwipeRefreshRecyclerView.setAdapter(foodMemuChoiseAdapter);
        } else {
            foodMemuChoiseAdapter.notifyDataSetChanged();
        }


        // The callback is attached again on each reply, so the recipes_list it captures is the one
        // passed to this call. Item clicks send the recipe's cook_id as DETAILS_ID, and
        // recommendation clicks send the given id as ID.
        foodMemuChoiseAdapter.setFoodMemuChoiseCallBack(new FoodMemuChoiseAdapter.FoodMemuChoiseCallBack() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                intent.putExtra("DETAILS_ID", recipes_list.get(position).getCook_id());
                startActivity(intent);
            }

            @Override
            public void onItemTuijianClick(int id) {
                Intent intent = new Intent(context, FoodBaikeDetailsActivity.class);
                intent.putExtra("ID", id);
                startActivity(intent);
            }
        });
        foodMemuChoiseSwipeRefreshRecyclerView.getScrollView();
    }

    /**
     * mTyle is the active tab (0 to 3) and page is the next page to request. onListLoad reads
     * both.
     */
    int mTyle = 0;
    int page = 1;

    @OnClick({R.id.choise_gongyi_ll, R.id.choise_nandu_ll, R.id.choise_time_ll, R.id.choise_hot_tv, R.id.food_memu_back, R.id.food_memu_top_right, R.id.search_edittext, R.id.img_search})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.food_memu_back:
                finish();
                break;
            case R.id.food_memu_top_right:
                // Filters are cleared before the label screen opens, so only values posted back
                // through onMessageEvent apply.
                cde_id = 0;
                cn_id = 0;
                cct_id = 0;
                cp_id = 0;
                cta_id = 0;
                intent = new Intent(context, ScreenLabelActivity.class);
                break;
            case R.id.choise_gongyi_ll:
                // Storing mTyle before initDetails makes later load-more requests use the same
                // tab.
                mTyle = 1;
                initDetails(mTyle);
                break;
            case R.id.choise_nandu_ll:
                mTyle = 2;
                initDetails(mTyle);

                break;
            case R.id.choise_time_ll:
                mTyle = 3;
                initDetails(mTyle);

                break;
            case R.id.choise_hot_tv:
                mTyle = 0;
                initDetails(mTyle);

                break;
            case R.id.search_edittext:
                intent = new Intent(context, SearchActivity.class);

                break;
        }
        // Tab clicks and back leave intent null, so only the filter and search branches start an
        // activity.
        if (intent != null) {
            startActivity(intent);
        }


    }

    /**
     * 上拉加载加载
     */
    @Override
    public void onListLoad() {
        // page is incremented before the request, so after a reset the first load-more asks for
        // page 2.
        page++;
        initRequeast(mTyle);
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        // Only stops the refresh indicator. No data is reloaded.
        foodMemuChoiseSwipeRefreshRecyclerView.setRefreshing(false);
    }

    /**
     * The query source is chosen in this order: ct_id when it is not -1, else non-empty keywords,
     * else non-empty ingredient ids. With none of them, no request is sent. Tabs 1, 2 and 3 add
     * the sort values cook_popularity_desc, new_desc and cbj_orders_desc, and tab 0 adds none.
     */
    private void initRequeast(int choose) {
        NewLoadingDialog.startProgressDialog(context);
        switch (choose) {
            case 0:

                if (ct_id != -1) {
                    // Example: ct_id 5, page 2 and no filters give
                    // ?ct_id=5&page=2&size=10&cta_id=0&cde_id=0&cct_id=0&cp_id=0&cn_id=0, which
                    // asks for ten recipes per page.
                    jsonString = "?ct_id=" + ct_id + "&page=" + page + "&size=10" + "&cta_id=" + cta_id + "&cde_id=" + cde_id + "&cct_id=" + cct_id + "&cp_id=" + cp_id + "&cn_id=" + cn_id;
                    GetJsonUtils.getGetJsonString(context, 1011, jsonString, mHandler);
                    NewLoadingDialog.startProgressDialog(context);
                } else if (!TextUtils.isEmpty(keywords)) {
                    jsonString = "?keywords=" + keywords + "&page=" + page + "&size=10" + "&cta_id=" + cta_id + "&cde_id=" + cde_id + "&cct_id=" + cct_id + "&cp_id=" + cp_id + "&cn_id=" + cn_id;
                    GetJsonUtils.getGetJsonString(context, 1011, jsonString, mHandler);
                    NewLoadingDialog.startProgressDialog(context);
                } else if (!TextUtils.isEmpty(yi_da_pei_ids)) {
                    jsonString = "?ingredients_id=" + yi_da_pei_ids + "&page=" + page + "&size=10" + "&cta_id=" + cta_id + "&cde_id=" + cde_id + "&cct_id=" + cct_id + "&cp_id=" + cp_id + "&cn_id=" + cn_id;
                    GetJsonUtils.getGetJsonString(context, 1011, jsonString, mHandler);
                    NewLoadingDialog.startProgressDialog(context);
                }

                break;
            case 1:


                if (ct_id != -1) {
                    // Same shape as tab 0, with the sort value inserted before page: for ct_id 5
                    // on page 1, ?ct_id=5&sort=cook_popularity_desc&page=1&size=10 followed by the
                    // five filter ids.
                    jsonString = "?ct_id=" + ct_id + "&sort=cook_popularity_desc&page=" + page + "&size=10" + "&cta_id=" + cta_id + "&cde_id=" + cde_id + "&cct_id=" + cct_id + "&cp_id=" + cp_id + "&cn_id=" + cn_id;
                    GetJsonUtils.getGetJsonString(context, 1011, jsonString, mHandler);
                    NewLoadingDialog.startProgressDialog(context);
                } else if (!TextUtils.isEmpty(keywords)) {
                    jsonString = "?keywords=" + keywords + "&sort=cook_popularity_desc&page=" + page + "&size=10" + "&cta_id=" + cta_id + "&cde_id=" + cde_id + "&cct_id=" + cct_id + "&cp_id=" + cp_id + "&cn_id=" + cn_id;
                    GetJsonUtils.getGetJsonString(context, 1011, jsonString, mHandler);
                    NewLoadingDialog.startProgressDialog(context);
                } else if (!TextUtils.isEmpty(yi_da_pei_ids)) {
                    jsonString = "?ingredients_id=" + yi_da_pei_ids + "&sort=cook_popularity_desc&page=" + page + "&size=10" + "&cta_id=" + cta_id + "&cde_id=" + cde_id + "&cct_id=" + cct_id + "&cp_id=" + cp_id + "&cn_id=" + cn_id;
                    GetJsonUtils.getGetJsonString(context, 1011, jsonString, mHandler);
                    NewLoadingDialog.startProgressDialog(context);
                }

                break;
            case 2:

                if (ct_id != -1) {
                    jsonString = "?ct_id=" + ct_id + "&sort=new_desc&page=" + page + "&size=10" + "&cta_id=" + cta_id + "&cde_id=" + cde_id + "&cct_id=" + cct_id + "&cp_id=" + cp_id + "&cn_id=" + cn_id;
                    GetJsonUtils.getGetJsonString(context, 1011, jsonString, mHandler);
                    NewLoadingDialog.startProgressDialog(context);
                } else if (!TextUtils.isEmpty(keywords)) {
                    jsonString = "?keywords=" + keywords + "&sort=new_desc&page=" + page + "&size=10" + "&cta_id=" + cta_id + "&cde_id=" + cde_id + "&cct_id=" + cct_id + "&cp_id=" + cp_id + "&cn_id=" + cn_id;
                    GetJsonUtils.getGetJsonString(context, 1011, jsonString, mHandler);
                    NewLoadingDialog.startProgressDialog(context);
                } else if (!TextUtils.isEmpty(yi_da_pei_ids)) {
                    jsonString = "?ingredients_id=" + yi_da_pei_ids + "&sort=new_desc&page=" + page + "&size=10" + "&cta_id=" + cta_id + "&cde_id=" + cde_id + "&cct_id=" + cct_id + "&cp_id=" + cp_id + "&cn_id=" + cn_id;
                    GetJsonUtils.getGetJsonString(context, 1011, jsonString, mHandler);
                    NewLoadingDialog.startProgressDialog(context);
                }


                break;
            case 3:

                if (ct_id != -1) {
                    jsonString = "?ct_id=" + ct_id + "&sort=cbj_orders_desc&page=" + page + "&size=10" + "&cta_id=" + cta_id + "&cde_id=" + cde_id + "&cct_id=" + cct_id + "&cp_id=" + cp_id + "&cn_id=" + cn_id;
                    GetJsonUtils.getGetJsonString(context, 1011, jsonString, mHandler);
                    NewLoadingDialog.startProgressDialog(context);
                } else if (!TextUtils.isEmpty(keywords)) {
                    jsonString = "?keywords=" + keywords + "&sort=cbj_orders_desc&page=" + page + "&size=10" + "&cta_id=" + cta_id + "&cde_id=" + cde_id + "&cct_id=" + cct_id + "&cp_id=" + cp_id + "&cn_id=" + cn_id;
                    GetJsonUtils.getGetJsonString(context, 1011, jsonString, mHandler);
                    NewLoadingDialog.startProgressDialog(context);
                } else if (!TextUtils.isEmpty(yi_da_pei_ids)) {
                    jsonString = "?ingredients_id=" + yi_da_pei_ids + "&sort=cbj_orders_desc&page=" + page + "&size=10" + "&cta_id=" + cta_id + "&cde_id=" + cde_id + "&cct_id=" + cct_id + "&cp_id=" + cp_id + "&cn_id=" + cn_id;
                    GetJsonUtils.getGetJsonString(context, 1011, jsonString, mHandler);
                    NewLoadingDialog.startProgressDialog(context);
                }

                break;
        }
    }
}
