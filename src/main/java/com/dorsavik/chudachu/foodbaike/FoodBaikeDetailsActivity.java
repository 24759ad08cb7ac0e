/*
 * Loads one ingredient page with a single network request and splits it into three tabs on one
 * scrolling screen. onCreate hides every section through showTab(1), shows a loading dialog and
 * asks GetJsonUtils for request 1002. The reply comes back to mHandler, which parses the same JSON
 * text three ways and passes the parts to bindData. bindData fills the views, marks through view
 * tags which text sections have content, and splits the recipes into a grid and a list. showTab
 * alone decides visibility, reading the tags, the nutrient grid's item count and the current tab,
 * so nothing appears until it runs again after bindData.
 */
package com.dorsavik.chudachu.foodbaike;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.foodbaike.adapyer.DetailsXiangguanAdapter;
import com.dorsavik.chudachu.foodbaike.adapyer.JihuiAdapter;
import com.dorsavik.chudachu.foodbaike.adapyer.ScxqFoodDoTuiJianGridAdapter;
import com.dorsavik.chudachu.foodbaike.adapyer.ShiyiAdapter;
import com.dorsavik.chudachu.foodbaike.bean.CollocationBean;
import com.dorsavik.chudachu.foodbaike.bean.FoodBaikeDetailsBean;
import com.dorsavik.chudachu.foodbaike.bean.FoodBaikeXiangguanBean;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.wiget.ExpandableGridView;
import com.dorsavik.chudachu.wiget.MyViewPager;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.xutils.view.annotation.ContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * An ingredient's encyclopedia page (extra "ID" = i_id): image, aliases, and three tabs: the texts
 * (introduction, nutrition, therapy, selection, storage, taboos), the suitable and unsuitable
 * pairings, and the recipes that use it (a grid of the first eight, then the rest as cards). One
 * request, 1002, fills everything.
 */
@ContentView(R.layout.activity_food_baike_details)
public class FoodBaikeDetailsActivity extends BaseActivity {

    /** Recipes shown as grid cells before the rest are listed as cards. */
    private static final int GRID_COUNT = 8;

    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ll_title_2)
    RelativeLayout llTitle2;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll_title_3)
    RelativeLayout llTitle3;
    @BindView(R.id.tv_title_4)
    TextView tvTitle4;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.ll_title_4)
    LinearLayout llTitle4;
    @BindView(R.id.ll_title_1)
    RelativeLayout llTitle1;
    @BindView(R.id.img_back_baike)
    ImageView imgBackBaike;
    @BindView(R.id.xiq_food_tuijian_listview)
    RecyclerView xiqFoodTuijianListview;
    @BindView(R.id.xiq_food_tuijian_gridview)
    ExpandableGridView xiqFoodTuijianGridview;
    @BindView(R.id.jibenjieshao_tv)
    TextView jibenjieshaoTv;
    @BindView(R.id.yingyang_jiazhi_tv)
    TextView yingyangJiazhiTv;
    @BindView(R.id.shiliao_jiazhi_tv)
    TextView shiliaoJiazhiTv;
    @BindView(R.id.xuangoujueqiao_tv)
    TextView xuangoujueqiaoTv;
    @BindView(R.id.cunchufangshi_tv)
    TextView cunchufangshiTv;
    @BindView(R.id.shiyongjinji_tv)
    TextView shiyongjinjiTv;
    @BindView(R.id.ll_yingyangjiazhi)
    LinearLayout llYingyangjiazhi;
    @BindView(R.id.img_top_shicai)
    ImageView imgTopShicai;
    @BindView(R.id.top_tv_title)
    TextView topTvTitle;
    @BindView(R.id.ll_jibenjieshao)
    LinearLayout llJibenjieshao;
    @BindView(R.id.ll_shiyongjinji)
    LinearLayout llShiyongjinji;
    @BindView(R.id.ll_buyidapei)
    LinearLayout ll_buyidapei;
    @BindView(R.id.ll_yingyangchengfen)
    LinearLayout llYingyangchengfen;
    @BindView(R.id.ll_shiliaojiazhi)
    LinearLayout llShiliaojiazhi;
    @BindView(R.id.ll_ruhexuangou)
    LinearLayout llRuhexuangou;
    @BindView(R.id.ll_cunchufangshi)
    LinearLayout llCunchufangshi;
    @BindView(R.id.buyi_gridview)
    ExpandableGridView buyi_gridview;
    @BindView(R.id.ll_shiyidapei)
    LinearLayout llShiyidapei;
    @BindView(R.id.shiyi_recyclerView)
    RecyclerView shiyi_recyclerView;
    @BindView(R.id.yingyang_gridview)
    ExpandableGridView yingyangGridview;
    @BindView(R.id.xiangguan_listview)
    SwipeRefreshRecyclerView xiangguanListview;
    @BindView(R.id.shicai_tuijian_tv)
    TextView shicaiTuijianTv;
    @BindView(R.id.wid_nestedScrollView)
    NestedScrollView widNestedScrollView;
    @BindView(R.id.tv_other_name)
    TextView tvOtherName;
    @BindView(R.id.vp_introduction)
    MyViewPager vpIntroduction;

    /**
     * Holds the full recipe list from the latest reply; it is cleared and refilled on each bind,
     * which is why the grid and the list take copies rather than subList views.
     */
    private final List<FoodBaikeXiangguanBean.data.recipes_listBean> recipes = new ArrayList<>();

    /**
     * Built while the activity is constructed, so messages are handled on that thread and may
     * touch views; any message whose what is not 1002 is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1002) {
                // The dialog is dismissed before the result is checked, so it closes on failure as
                // well as success.
                NewLoadingDialog.stopProgressDialog();
                // msg.obj is read as the reply's JSON text; a body that is not valid JSON makes
                // fromJson throw here.
                FoodBaikeDetailsBean bean = gson.fromJson(msg.obj.toString(), FoodBaikeDetailsBean.class);
                // On failure only the server's message is shown, and every section stays hidden
                // because showTab(1) already ran with no tags set.
                if (bean.getCode() != 200 || bean.getData() == null) {
                    showToast(bean.getMessage());
                    return;
                }
                // The same text is parsed twice more, because the pairings and the recipe list sit
                // in the same reply under other keys.
                bindData(bean.getData(), gson.fromJson(msg.obj.toString(), CollocationBean.class),
                        gson.fromJson(msg.obj.toString(), FoodBaikeXiangguanBean.class));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showTab, which reads the bound views.
        ButterKnife.bind(this);
        // Runs before any data has arrived, when no section has a tag yet, so the page starts with
        // every section hidden.
        showTab(1);
        NewLoadingDialog.startProgressDialog(context);
        // A missing ID extra becomes -1 and is sent as the string -1; the reply arrives in
        // mHandler under the same code, 1002.
        GetJsonUtils.getGetJsonString(context, 1002, getIntent().getIntExtra("ID", -1) + "", mHandler);
    }

    private void bindData(FoodBaikeDetailsBean.data data, CollocationBean collocation, FoodBaikeXiangguanBean xiangguan) {
        String name = data.getI_name();
        MyBitmapUtils.display(imgTopShicai, data.getUrl());
        topTvTitle.setText(name);
        // When there is no alias the line is cleared rather than left with the layout's text;
        // otherwise the alias follows a fixed label.
        tvOtherName.setText(TextUtils.isEmpty(data.getOther_name()) ? "" : "别名：" + data.getOther_name());
        // Each call fills one text view and tags its section as having content or not; showTab
        // reads the tag later.
        text(llJibenjieshao, jibenjieshaoTv, data.getIntroduction());
        text(llYingyangjiazhi, yingyangJiazhiTv, data.getNutrition_value());
        text(llShiliaojiazhi, shiliaoJiazhiTv, data.getTherapy_value());
        text(llRuhexuangou, xuangoujueqiaoTv, data.getSelection());
        text(llCunchufangshi, cunchufangshiTv, data.getStorage());
        text(llShiyongjinji, shiyongjinjiTv, data.getTaboo());

        // Null nutrients give an empty grid, and its zero count hides the nutrient section in
        // showTab.
        List<String> nutrients = new ArrayList<>();
        if (data.getNutrients() != null) {
            for (FoodBaikeDetailsBean.data.nutrientsBean n : data.getNutrients()) {
                // Joins name and value with two spaces: for example, name Protein and value 2g
                // give the cell text "Protein  2g".
                nutrients.add(n.getName() + "  " + n.getValue());
            }
        }
        yingyangGridview.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, nutrients));

        CollocationBean.collocation_data pairs = collocation.getCollocation_data();
        // A missing collocation_data, or a missing list inside it, becomes an empty list, so the
        // adapters never receive null.
        List<CollocationBean.collocation_data.Shiyi> shiyi = pairs == null || pairs.getShiyi() == null
                ? new ArrayList<CollocationBean.collocation_data.Shiyi>() : pairs.getShiyi();
        List<CollocationBean.collocation_data.Jihui> jihui = pairs == null || pairs.getJihui() == null
                ? new ArrayList<CollocationBean.collocation_data.Jihui>() : pairs.getJihui();
        shiyi_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Lets the outer NestedScrollView do the scrolling instead of this nested list.
        shiyi_recyclerView.setNestedScrollingEnabled(false);
        shiyi_recyclerView.setAdapter(new ShiyiAdapter(context, shiyi, R.layout.item_shiyi, name));
        buyi_gridview.setAdapter(new JihuiAdapter(context, jihui, R.layout.item_jihui, name));

        // Cleared first, so a second reply replaces the list instead of adding to it.
        recipes.clear();
        if (xiangguan.getData() != null && xiangguan.getData().getRecipes_list() != null) {
            recipes.addAll(xiangguan.getData().getRecipes_list());
        }
        // When the list is empty, the heading switches to a message saying there are no recipes.
        shicaiTuijianTv.setText(recipes.isEmpty() ? "暂无用到" + name + "的菜谱" : "用" + name + "做的菜");
        // The grid takes the first GRID_COUNT recipes: with 11 recipes it gets indices 0 to 7 and
        // rest gets 8 to 10; with 5, the grid gets all 5 and rest is subList(5, 5), which is
        // empty.
        final List<FoodBaikeXiangguanBean.data.recipes_listBean> grid =
                new ArrayList<>(recipes.subList(0, Math.min(GRID_COUNT, recipes.size())));
        // Both parts are copied into new lists because subList views fail once recipes is cleared
        // on a later bind, while the click listeners still hold them.
        final List<FoodBaikeXiangguanBean.data.recipes_listBean> rest =
                new ArrayList<>(recipes.subList(grid.size(), recipes.size()));
        xiqFoodTuijianGridview.setAdapter(new ScxqFoodDoTuiJianGridAdapter(context, grid, R.layout.item_eight));
        xiqFoodTuijianGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the grid copy, the same list its adapter was given.
                openRecipe(grid.get(position).getCook_id());
            }
        });
        DetailsXiangguanAdapter restAdapter = new DetailsXiangguanAdapter(context, rest, R.layout.item_foodmemu_choise);
        restAdapter.setOnItemClickListener(new DetailsXiangguanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes the rest copy, the same list restAdapter was given.
                openRecipe(rest.get(position).getCook_id());
            }
        });
        xiqFoodTuijianListview.setLayoutManager(new LinearLayoutManager(context));
        xiqFoodTuijianListview.setNestedScrollingEnabled(false);
        xiqFoodTuijianListview.setAdapter(restAdapter);
        // Reapplies the current tab so the new tags and counts take effect, keeping whichever tab
        // the user chose while the reply was loading.
        showTab(tab);
    }

    /** A text section is shown only when the ingredient has that text. */
    private void text(LinearLayout section, TextView view, String value) {
        // Sets the text even when it is empty, so text from an earlier bind does not linger.
        view.setText(value);
        // Boolean.TRUE marks content; null stands for a null or empty value, and showTab hides any
        // section whose tag is null.
        section.setTag(TextUtils.isEmpty(value) ? null : Boolean.TRUE);
    }

    /** Opens the recipe's details. */
    private void openRecipe(int cookId) {
        Intent intent = new Intent(context, MemuNewDetailsActivity.class);
        // The recipe screen receives the id under the key DETAILS_ID.
        intent.putExtra("DETAILS_ID", cookId);
        startActivity(intent);
    }

    /**
     * The current tab, from 1 to 3; bindData passes it back to showTab after loading.
     */
    private int tab = 1;

    /** Tab 1 texts, tab 2 pairings, tab 3 recipes; the chosen tab's title is red and underlined. */
    private void showTab(int which) {
        // Stored first so that bindData can apply the same tab again later.
        tab = which;
        TextView[] titles = {tvTitle1, tvTitle2, tvTitle3};
        View[] lines = {view1, view2, view3};
        // Index i styles tab i + 1: for which = 2, only the second title turns text_red with a red
        // underline, and the other two get text_333333 and a white line.
        for (int i = 0; i < 3; i++) {
            titles[i].setTextColor(getResources().getColor(i + 1 == which ? R.color.text_red : R.color.text_333333));
            lines[i].setBackgroundColor(getResources().getColor(i + 1 == which ? R.color.text_red : R.color.white));
        }
        for (LinearLayout section : new LinearLayout[]{llJibenjieshao, llYingyangjiazhi, llShiliaojiazhi, llRuhexuangou,
                llCunchufangshi, llShiyongjinji}) {
            // A text section shows only on tab 1, and only when text() tagged it as having
            // content.
            section.setVisibility(which == 1 && section.getTag() != null ? View.VISIBLE : View.GONE);
        }
        // The nutrient block shows on tab 1 only when the grid has at least one item.
        llYingyangchengfen.setVisibility(which == 1 && yingyangGridview.getCount() > 0 ? View.VISIBLE : View.GONE);
        // Both pairing lists show on tab 2 even when they are empty.
        llShiyidapei.setVisibility(which == 2 ? View.VISIBLE : View.GONE);
        ll_buyidapei.setVisibility(which == 2 ? View.VISIBLE : View.GONE);
        // The recipe heading, grid and list share one visibility, so on tab 3 the heading shows
        // even with no recipes, carrying the no-recipes message.
        int recipesShown = which == 3 ? View.VISIBLE : View.GONE;
        shicaiTuijianTv.setVisibility(recipesShown);
        xiqFoodTuijianGridview.setVisibility(recipesShown);
        xiqFoodTuijianListview.setVisibility(recipesShown);
    }

    @OnClick({R.id.ll_title_1, R.id.ll_title_2, R.id.ll_title_3, R.id.img_back_baike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_1:
                showTab(1);
                break;
            case R.id.ll_title_2:
                showTab(2);
                break;
            case R.id.ll_title_3:
                showTab(3);
                break;
            // The back image closes the screen instead of switching tabs.
            case R.id.img_back_baike:
                finish();
                break;
        }
    }
}
