/*
 * Shows one goods category as a banner, a horizontal strip of groups and a vertical goods list,
 * plus a spec dialog for adding goods to the cart or buying them. initView reads the launch extras
 * and requests the category tree (1070). mHandler parses that reply and bindData2 fills the banner
 * and picks category_id, then requests a goods page (1068) and grouped goods (2045). initData
 * builds the strip and the vertical list over the shared list field. Tapping a goods row records
 * cityType and returnPosition and opens Dialog, which re-reads the raw 2045 reply in strPack to
 * price the chosen spec combination. Every network reply, including add-to-cart (2004) and cart
 * count (2005), arrives on mHandler keyed by request code.
 */
package com.dorsavik.chudachu.shopping;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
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
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.TabActivity;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.bean.SpennBean;
import com.dorsavik.chudachu.discovery.IntegralExchangeActivity;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.order.ConfirmActivity;
import com.dorsavik.chudachu.shopping.adapter.BigClassfyAdaptr;
import com.dorsavik.chudachu.shopping.adapter.BrandDetailGridAdapter;
import com.dorsavik.chudachu.shopping.adapter.CateGoodsAdapter;
import com.dorsavik.chudachu.shopping.adapter.CateSecondAdaptr;
import com.dorsavik.chudachu.shopping.adapter.NewClassfyAdapter;
import com.dorsavik.chudachu.shopping.adapter.VipagClassfyAdapter;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.shopping.bean.GoodClassfyBean;
import com.dorsavik.chudachu.shopping.bean.GoodsCartBean;
import com.dorsavik.chudachu.shopping.bean.ProClassBean;
import com.dorsavik.chudachu.shopping.cart.CustomDialog;
import com.dorsavik.chudachu.shopping.cart.ProClassFyAdapter;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.utils.ViewSetUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in fields shared by the handler callbacks, the click listeners and the
 * dialog, so a reply or a tap changes what later taps read.
 */
public class GoodClassify2Activity extends BaseActivity {

    @BindView(R.id.AppBarLayout)
    CoordinatorLayout AppBarLayout;
    /**
     * Category id from the launch extras; used only when frist is 1, to find the matching entry of
     * the category list.
     */
    private int catId;
    /**
     * Launch mode from the extras: 1 makes bindData2 select the category whose id equals catId,
     * and any other value uses position. It is set to 2 once a category is picked from the grid.
     */
    private int frist;
    /**
     * The spec dialog now open; replaced on each Dialog call and dismissed by a successful 2005
     * reply, the close button, confirm and onDestroy.
     */
    private  CustomDialog dialog;
    @BindView(R.id.img_shopcard)
    ImageView imgShopcard;
    @BindView(R.id.roll_view_pager)
    RollPagerView mRollViewPager;
    private ALLGoodsBean goodCataBean;
    private GoodClassfyBean goodClassBean;
    private GoodsCartBean goodsCartBean;
    private LinearLayoutManager mManager;
    private NewClassfyAdapter newClassfyAdapter;
    private CateGoodsAdapter goodsListAdapter;
    private ProClassFyAdapter proClassFyAdapter;
    /**
     * Index into the category list of the selected category; it comes from the extras, or
     * bindData2 replaces it with the index that matches catId.
     */
    int position;
    private String strAll;
    /**
     * Category sent as category_id on every 1068 and 2045 request; set in bindData2 and by grid
     * taps.
     */
    private int category_id;
    private String type;

    /*销量综合*/
    @BindView(R.id.tv_soles)
    TextView tv_soles;
    @BindView(R.id.view1)
    View view1;
    /*浏览人气*/
    @BindView(R.id.tv_browsing)
    TextView tvBrowsing;
    @BindView(R.id.view2)
    View view2;
    /*库存*/
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.recyclerView)
    android.support.v7.widget.RecyclerView recyclerView;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    /**
     * Goods rows from the 1068 reply; bindData replaces its contents on each reply.
     */
    private List<ALLGoodsBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Top-level categories from the 1070 reply; also the data of the popup grid.
     */
    List<GoodClassfyBean.DataBean.CategoryListBean> beanList = new ArrayList<>();
    /**
     * Sub-menu entries of the selected category; when frist is not 1, the id of its first entry
     * becomes category_id.
     */
    List<GoodClassfyBean.DataBean.CategoryListBean.TmenuBean> beanList2 = new ArrayList<>();
    private BrandDetailGridAdapter popClassifyAdapter;
    @BindView(R.id.gd_cate)
    GridView gdCate;
    @BindView(R.id.ry_cate)
    RecyclerView ryCate;
    /**
     * Page number; initColor and grid taps reset it to 1, and the 1068 handler clears mDatas while
     * it is 1.
     */
    int page = 1;
    int size = 10;
    /**
     * Open state of the category popup: 0 means closed with iv_tip shown, 1 means open with
     * iv_tip2 shown. Most selector and grid taps flip it.
     */
    int flag = 0;// 下拉标志
    @BindView(R.id.tv_select_classfy)
    TextView tv_select_class;
    private CateSecondAdaptr cateSecondAdaptr;
    @BindView(R.id.ry_new_cate)
    RecyclerView ry_new_cate;
    //权重的类型
    private int upType;
    /**
     * Message what value that mHandler2 in Dialog handles; any other value falls to its default
     * case.
     */
    private final int SWITCH_PAGE = 291;

    /**
     * Group object of the last spec_goods_price lookup; each lookup replaces it with a fresh parse
     * of strPack.
     */
    JSONObject jsonObject3;
    JSONObject children;
    /**
     * One entry per spec group, holding type, type_name and type_url of the chosen item. The
     * type_url values joined by underscores form the spec_goods_price key.
     */
    private JSONArray jArray = new JSONArray();
    /**
     * Purchase quantity shown in the dialog, never below 1.
     */
    private int goods_nmb = 1;
    private TextView goods_type;
    private ImageView dialog_img;
    private ArrayList arrayList;
    /**
     * Last spec key, still with its trailing underscore; it is passed to PayMent.
     */
    private String defaultstring = "";
    /**
     * Set only by the confirm button; PayMent reads it and clears it.
     */
    private Boolean isboolean = false;
    /**
     * Index of the tapped goods inside its group's goods list.
     */
    private int returnPosition;
    /**
     * Spec groups of the goods in the open dialog; each goods tap clears it before Dialog appends
     * to it.
     */
    private List<ProClassBean.DataBean.GoodsBean.SpecBean> specBean = new ArrayList<>();
    private TextView tv_item_minus_comm_detail;
    private TextView tv_item_number_comm_detail;
    private TextView tv_item_add_comm_detail;
    /**
     * Index of the tapped group within list; Dialog receives it as type.
     */
    private int cityType;
    private TextView dialog_goods_price;
    /**
     * Item id of the priced spec combination, kept as a string.
     */
    private String strSpennId;
    /**
     * Price entry for the chosen spec combination. It is null until a lookup succeeds, and cart
     * and buy send its item id as item_id.
     */
    private SpennBean spennBean;
    /**
     * Banner entries; banner taps read them by position, so they are cleared and refilled in
     * place.
     */
    private List<GoodClassfyBean.DataBean.BannerListBean>  goodsBannerBeans=new ArrayList<>();
    Intent intent=null;
    private ProClassBean proClassBean;
    /**
     * Groups from the 2045 reply. The strip and vertical adapters both hold this instance, so it
     * is only ever cleared and refilled.
     */
    private List<ProClassBean.DataBean> list=new ArrayList<>();
    BigClassfyAdaptr bigClassfyAdaptr;
    @BindView(R.id.iv_tip)
    ImageView iv_tip;
    @BindView(R.id.iv_tip2)
    ImageView iv_tip2;
    @BindView(R.id.pop_view)
    RelativeLayout popView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.img_find)
    ImageView img_find;
    @BindView(R.id.ll_main_view)
    RelativeLayout llMainView;
    private String strPack;
    /**
     * Price of the last looked-up spec combination, shown in the dialog.
     */
    private String strChangePrice;

    /**
     * Routes every GetJsonUtils reply by its request code: 1070 is the category tree, 1068 a goods
     * page, 2004 the add-to-cart result, 2005 the cart count and 2045 the grouped goods. Codes
     * with no case are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1070:
                    // Ends any load-more animation before the reply is parsed.
                    refreshLayout.finishLoadMore();
                    if(msg.obj.toString()==null){
                        NewLoadingDialog.stopProgressDialog();
                        return;
                    }
                    Log.i("TAG", "handleMessage: "+msg.obj.toString());
                    goodClassBean = gson.fromJson(msg.obj.toString(), GoodClassfyBean.class);
                    NewLoadingDialog.stopProgressDialog();
                    // bindData2 issues the next two requests, so the 1068 and 2045 loads always
                    // follow a category reply.
                    bindData2();
                    break;
                case 1068:
                    refreshLayout.finishLoadMore();
                    // A parse failure is logged and the reply dropped, leaving mDatas as it was; a
                    // reply with null data is skipped the same way.
                    try {
                        if (msg.obj.toString() != null){
                        Log.i("TAG", "列表: " + msg.obj.toString());
                        goodCataBean = gson.fromJson(msg.obj.toString(), ALLGoodsBean.class);
                       if (goodCataBean.getData() != null) {
                           // Both branches end in bindData, which replaces the contents of mDatas.
                           if (page == 1) {
                               mDatas.clear();
                               bindData();
                           } else {
                               bindData();
                           }
                       }}
                    } catch (Exception e) {
                        Log.i("TAG", "handleMessage: "+e);
                    }
                    break;
                case 2004:
                    if(msg.obj.toString()==null){
                        return;
                    }
                    Log.i("TAG", "handleMessage: "+msg.obj.toString());
                    Bean addToCartBean = gson.fromJson(msg.obj.toString(), Bean.class);
                    // On code 200 the cart count is fetched again (2005) so the badge follows the
                    // server. Either way the server's message is shown as a toast.
                    if (!TextUtils.isEmpty(addToCartBean.getCode() + "")) {
                        if (addToCartBean.getCode()==200) {
                            GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                            showToast(addToCartBean.getMessage());
                        }else {
                            showToast(addToCartBean.getMessage());
                        }
                    }
                    break;
                case 2005:
                    if(msg.obj.toString()==null){
                        return;
                    }
                    goodsCartBean = gson.fromJson(msg.obj.toString(), GoodsCartBean.class);
                    // Only a successful count reply closes the spec dialog, so a failed add leaves
                    // it open for another try.
                    if (goodsCartBean.getCode()==200) {
                        dialog.dismiss();
                        if (goodsCartBean.getData()!=null){

                        // The count is stored in SPM.CART_NUMBER, which initView reads to seed the
                        // badge when this screen opens.
                        SPM.CART_NUMBER = goodsCartBean.getData().getCart_goods_count();
                        tvCartNum.setText(goodsCartBean.getData().getCart_goods_count() + "");}
                    }else {
                        showToast(goodsCartBean.getMessage());
                    }

                    break;
                case 2045:
                    Log.i("TAG", "handleMessage: "+msg);
                    // A reply whose text lacks data is treated as empty: the spinner stops, and
                    // list and strPack stay as they were.
                    if(msg.obj.toString()==null||!msg.obj.toString().contains("data")){
                          NewLoadingDialog.stopProgressDialog();
                          return;
                    }
                    proClassBean = gson.fromJson(msg.obj.toString(), ProClassBean.class);
                    // Both code 200 and non-null data are needed before list and strPack are
                    // replaced.
                    if (proClassBean.getData()!=null&&proClassBean.getCode()==200){
                        strPack="";
                        // The raw 2045 reply is kept because Dialog re-parses it to read
                        // spec_goods_price by the same group and goods indexes used on list. It is
                        // stored only with a reply that refills list, so both always match.
                        strPack=msg.obj.toString();
                        initData(proClassBean.getData());}
                    NewLoadingDialog.stopProgressDialog();
                    break;
            }
        }
    };

    /**
     * The list is cleared and refilled in place, because both strip and vertical adapters were
     * built on this same List instance. On the first build an empty reply builds nothing,
     * because group 0 is marked selected.
     */
    private void initData(List<ProClassBean.DataBean> data) {
        list.clear();
        list.addAll(data);
        if(bigClassfyAdaptr==null&&list.isEmpty()){
            return;
        }
        if(bigClassfyAdaptr==null){
        // Group 0 starts highlighted in the strip; the scroll listener added in bindData moves the
        // highlight later.
        list.get(0).setSelect(true);
        LinearLayoutManager ms=new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL) ;
        ryCate.setLayoutManager(ms);
        bigClassfyAdaptr=new BigClassfyAdaptr(context,list,R.layout.item_second_cate);
        ryCate.setAdapter(bigClassfyAdaptr);
        }else {
            bigClassfyAdaptr.notifyDataSetChanged();
        }
        // Tapping a strip group scrolls the vertical list until that group's row is at the top.
        // The listener uses mManager, which is set below on a non-empty build.
        bigClassfyAdaptr.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int pos) {
             mManager.scrollToPositionWithOffset(pos, 0);
            }
        });
        if(goodsListAdapter==null){
        if(list.size()>0){
            // The vertical list shares the same list; its rows are groups, and each row lists its
            // goods.
            newClassfyAdapter=new NewClassfyAdapter(context,list,R.layout.item_new_classfy_list);
            mManager=new LinearLayoutManager(context);
            mManager.setOrientation(LinearLayoutManager.VERTICAL);
            ry_new_cate.setLayoutManager(mManager);
            ry_new_cate.setAdapter(newClassfyAdapter);}}
        else {
          goodsListAdapter.notifyDataSetChanged();
        }
        // A goods tap passes the goods index, then the group index. specBean is emptied first so
        // that Dialog adds only that goods' specs.
        newClassfyAdapter.setOnOrderStatusClick(new NewClassfyAdapter.OnOrderStatusClick() {
            @Override
            public void onBrandClick(int secondPosition, int pos) {
                    specBean.clear();
                    cityType=pos;
                    returnPosition = secondPosition;
                    Dialog(cityType);
                }
        });
    }

    /**
     * Fills the banner from the 1070 reply and chooses category_id, then requests goods (1068) and
     * grouped goods (2045) for that category.
     */
    private void bindData2() {
        goodsBannerBeans.clear();
        goodsBannerBeans.addAll(goodClassBean.getData().getBanner_list());

        VipagClassfyAdapter testNormalAdapter = new VipagClassfyAdapter(mRollViewPager);
        mRollViewPager.setAdapter(testNormalAdapter);
        testNormalAdapter.setlist(goodsBannerBeans);

        mRollViewPager.setHintView(new ColorPointHintView(this, Color.LTGRAY, Color.WHITE));

        // Banner taps open GoodsDeatilActivity with the banner's obj value as goodId.
        mRollViewPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(context,GoodsDeatilActivity.class);
                intent.putExtra("goodId", goodsBannerBeans.get(position).getObj());
                startActivity(intent);
            }
        });
        beanList = goodClassBean.getData().getCategory_list();

        beanList2.clear();
        // With frist 1, the category whose id equals catId decides position, the title and
        // category_id. If none matches, position keeps its launch value and category_id keeps its
        // previous value, which is 0 on first load.
        if(frist==1){
            for (int i = 0; i <goodClassBean.getData().getCategory_list().size() ; i++) {
                int k=  goodClassBean.getData().getCategory_list().get(i).getId();
                if(k==catId){
                    position=i;
                    tv_select_class.setText(beanList.get(position).getName());
                    category_id=catId;
                    beanList2.addAll(goodClassBean.getData().getCategory_list().get(position).getTmenu());
                }
            }}else {
            // Otherwise position picks the category and category_id becomes its first sub-menu id.
            // For example, sub-menu ids 41 and 42 give 41. An empty sub-menu changes neither the
            // title nor category_id.
            beanList2.addAll(goodClassBean.getData().getCategory_list().get(position).getTmenu());
            if (beanList2.size() > 0) {
                tv_select_class.setText(beanList.get(position).getName());
                category_id = beanList2.get(0).getId();
            }
        }
        mDatas.clear();
        // Both requests ask for page 1 with size 10. The spinner started between them is stopped
        // by the 2045 reply.
        GetJsonUtils.getGetJsonString(context, 1068, "category_id="+category_id+"&page=1&size=10", mHandler);
        NewLoadingDialog.startProgressDialog(context);
        GetJsonUtils.getGetJsonString(context, 2045, "category_id=" + category_id+"&page=1&size=10", mHandler);
    }

    /**
     * Copies the goods reply into mDatas and attaches a scroll listener that keeps the strip's
     * highlight on the group at the top of the vertical list.
     */
    private void bindData() {
        mDatas.clear();
        mDatas.addAll(goodCataBean.getData());
        //滑动监听
        ry_new_cate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible row position is taken as a group index. For example, with row
                // 2 topmost, every group is deselected, then list.get(2) is selected and the strip
                // redraws.
                LinearLayoutManager layoutManager = (LinearLayoutManager) ry_new_cate.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                // A position of -1 (no rows) or one past the end of list leaves every group
                // deselected and skips the redraw.
                if (position>=0&&position<list.size()){
                list.get(position).setSelect(true);
                bigClassfyAdaptr.notifyDataSetChanged();}
                Log.i("TAG", "onScrolled: "+position);
            }
        });


    }


    /**
     * ButterKnife must bind before initView, which uses the bound refreshLayout, tvCartNum and
     * gdCate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_classify2);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Dismisses an open spec dialog so that its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (dialog!=null){
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Reads the extras position, catId and frist, seeds the badge from SPM.CART_NUMBER, starts the
     * spinner and asks for the category tree (1070) that drives the rest of loading.
     */
    private void initView() {
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableHeaderTranslationContent(false);
        // The launching intent must carry extras; getInt returns 0 for a missing key.
        position = getIntent().getExtras().getInt("position");
        catId = getIntent().getExtras().getInt("catId");
        frist= getIntent().getExtras().getInt("frist");
        tvCartNum.setText(SPM.CART_NUMBER + "");
        NewLoadingDialog.startProgressDialog(context);
        upType = 3;
        GetJsonUtils.getGetJsonString(context, 1070, "", mHandler);
        // Grid of top-level categories in the popup. A tap closes the popup, then either opens
        // another screen or reloads groups for the picked category.
        gdCate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                frist=2;
                popView.setVisibility(View.GONE);
                ry_new_cate.setVisibility(View.VISIBLE);
                AppBarLayout.setVisibility(View.VISIBLE);
                // Two category ids open their own screens instead of loading groups here, and the
                // arrow is reset to closed.
                if(beanList.get(pos).getId() == 639|| beanList.get(pos).getId() == 633){
                    iv_tip.setVisibility(View.VISIBLE);
                    iv_tip2.setVisibility(View.GONE);
                    flag=0;

                    if (beanList.get(pos).getId() ==639){
                        intent=new Intent(context,MealActivity.class);
                        startActivity(intent);
                    }
                    if (beanList.get(pos).getId() ==633){
                        intent=new Intent(context,IntegralExchangeActivity.class);
                        startActivity(intent);

                    }
                }else {
                    tv_select_class.setText(beanList.get(pos).getName());
                    // Flips the arrow and flag, as the selector button does.
                    if(flag==0) {
                        iv_tip.setVisibility(View.GONE);
                        iv_tip2.setVisibility(View.VISIBLE);
                        flag=1;
                    }else if(flag==1){
                        iv_tip.setVisibility(View.VISIBLE);
                        iv_tip2.setVisibility(View.GONE);
                        flag=0;
                    }
                    // category_id becomes the picked category's own id, not a sub-menu id as in
                    // bindData2.
                    category_id = goodClassBean.getData().getCategory_list().get((int) pos).getId();
                    //数据请求
                    //页码回复初始值
                    page = 1;
                    upType = 3;
                    // list is emptied and both adapters are told at once, so the old groups
                    // disappear before the 2045 reply refills them.
                    list.clear();
                    if (bigClassfyAdaptr != null) {
                        bigClassfyAdaptr.notifyDataSetChanged();
                    }
                    if (newClassfyAdapter != null) {
                        newClassfyAdapter.notifyDataSetChanged();
                    }
                    // Unlike the request in bindData2, this one sends no page or size.
                    GetJsonUtils.getGetJsonString(context,2045,"category_id=" + category_id, mHandler);
                }
            }
        });
        // Sets the arrows to match flag, which is still 0 on first run.
        if(flag==0) {
            iv_tip.setVisibility(View.VISIBLE);
            iv_tip2.setVisibility(View.GONE);;
        }else if(flag==1){
            iv_tip.setVisibility(View.GONE);
            iv_tip2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for search, back, cart, the three sort tabs and the category selector;
     * ButterKnife routes each listed id here.
     */
    @OnClick({R.id.img_find,R.id.iv_cart, R.id.iv_back, R.id.tv_browsing, R.id.tv_select_classfy, R.id.ll_selecet_classfy, R.id.tv_soles, R.id.tv_stock, R.id.img_shopcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
                case R.id.img_find:
                   startActivity(new Intent(this,SearchGoodsActivity.class));
                    break;
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_cart:
                    Intent mIntent = new Intent(context, TabActivity.class);
                    mIntent.putExtra("statuCar", "1");
                    startActivity(mIntent);
                    break;
                    /*浏览人气*/
                case R.id.tv_browsing:
                    initColor();
                    ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), view2);
                    tvBrowsing.setTextColor(Color.parseColor("#cd1e1e"));
                    upType = 1;
                    // Each sort tab resets page and colours through initColor, highlights itself,
                    // sets upType and reloads the shown groups (2045) with its sort_name.
                    GetJsonUtils.getGetJsonString(context, 2045, "category_id=" + category_id + "&sort_name=click_count", mHandler);
                    break;
                case R.id.tv_select_classfy:
                case R.id.ll_selecet_classfy:
                    // The popup is shown first, then flag decides: 0 keeps it open and moves to 1,
                    // while 1 hides it again and moves back to 0. The same control therefore opens
                    // and closes it.
                    popView.setVisibility(View.VISIBLE);
                    ry_new_cate.setVisibility(View.GONE);
                    AppBarLayout.setVisibility(View.GONE);
                    //筛选分类点击
                    showPopup(type);
                    if (flag==0){
                        iv_tip.setVisibility(View.GONE);
                        iv_tip2.setVisibility(View.VISIBLE);
                        flag=1;
                    popView.setVisibility(View.VISIBLE);
                    ry_new_cate.setVisibility(View.GONE);
//                    光闭分类
                  } else if(flag==1){

                        iv_tip.setVisibility(View.VISIBLE);
                        iv_tip2.setVisibility(View.GONE);
                        flag=0;
                        popView.setVisibility(View.GONE);
                        ry_new_cate.setVisibility(View.VISIBLE);
                        AppBarLayout.setVisibility(View.VISIBLE);

                    }

                    break;
                case R.id.tv_soles:
                    initColor();
                    tv_soles.setTextColor(Color.parseColor("#cd1e1e"));
                    ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), view1);
                    upType = 0;
                    GetJsonUtils.getGetJsonString(context, 2045, "category_id=" + category_id + "&sort_name=sales_sum", mHandler);
                    break;
                    /*库存*/
                case R.id.tv_stock:
                    initColor();
                    ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), view3);
                    tvStock.setTextColor(Color.parseColor("#cd1e1e"));
                    upType = 2;
                    GetJsonUtils.getGetJsonString(context, 2045, "category_id=" + category_id + "&sort_name=store_count", mHandler);
                    break;
        }
    }


    /**
     * 筛选分类popwindow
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
     * 颜色初始化
     */
    private void initColor() {
        page = 1;
        ViewSetUtils.setViewColor(getResources().getColor(R.color.white), view1, view2, view3);
        tv_soles.setTextColor(Color.parseColor("#333333"));
        tvBrowsing.setTextColor(Color.parseColor("#333333"));
        tvStock.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Opens a bottom sheet for goods returnPosition of group type, picks a default spec item,
     * prices it from strPack, and wires the quantity, cart and buy controls. It must run after a
     * 2045 reply has set both list and strPack.
     */
    public void Dialog(int type) {
        dialog = new CustomDialog(this, R.style.Dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
            Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width =WindowManager.LayoutParams.MATCH_PARENT; // 宽度

            // Width fills the screen and height is 70% of it; a 1920 px tall display gives 1344
            // px.
            lp.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7

            window.setAttributes(lp);
        ListView dialog_listView = (ListView) dialog.findViewById(R.id.dialog_listView);
        LinearLayout dialog_confirm_ll = (LinearLayout) dialog.findViewById(R.id.dialog_confirm_ll);

        RelativeLayout custom_dialog_close = (RelativeLayout) dialog.findViewById(R.id.custom_dialog_close);
        TextView dialog_goods_name = (TextView) dialog.findViewById(R.id.dialog_goods_name);
        TextView tvCart = (TextView) dialog.findViewById(R.id.tv_cart);
        TextView tvBuy = (TextView) dialog.findViewById(R.id.tv_buy);
        dialog_img = (ImageView) dialog.findViewById(R.id.dialog_img);
        LinearLayout ll_no_count = (LinearLayout) dialog.findViewById(R.id.ll_no_count);

        ImageView iv_sell_out = (ImageView) dialog.findViewById(R.id.iv_sell_out);
        dialog_goods_price = (TextView) dialog.findViewById(R.id.dialog_goods_price);
        TextView dialog_old_price = (TextView) dialog.findViewById(R.id.dialog_old_price);
        TextView view1 = (TextView) dialog.findViewById(R.id.dialog_goods_nmb);
        tv_item_minus_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_minus_comm_detail);
        tv_item_number_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail);
        tv_item_add_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_add_comm_detail);
        goods_type = (TextView) dialog.findViewById(R.id.goods_type);
        dialog_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // The goods tap cleared specBean, so it now holds only this goods' spec groups.
        specBean.addAll(list.get(type).getGoods().get(returnPosition).getSpec());
        dialog_goods_name.setText(list.get(type).getGoods().get(returnPosition).getGoods_name());
        dialog_goods_price.setText("￥"+list.get(type).getGoods().get(returnPosition).getShop_price());
        dialog_old_price.setText("￥"+list.get(type).getGoods().get(returnPosition).getMarket_price());
        MyBitmapUtils.display(dialog_img, list.get(type).getGoods().get(returnPosition).getOriginal_img());

        // Selection state is reset on each opening: no chosen items, no price entry and quantity
        // 1.
        jArray = new JSONArray();
        arrayList=new ArrayList();
        spennBean = null;
        goods_nmb = 1;
        tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
       String img_url="";
        // index of the default spec item (first one in stock)
        int id=0;
        // With exactly one spec group, its items are tried in order and id becomes the first one
        // with stock; stocks 0, 5, 3 give id 1. If none has stock, id stays 0. With zero or
        // several groups, id is 0.
        if (specBean.size()==1){

        for (int i = 0; i <specBean.get(0).getItem_arr().size(); i++) {
       int itemId = specBean.get(0).getItem_arr().get(i).getItem_id();
        Log.i("TAG", "显示itemId: " + itemId);
        try {
            // strPack is parsed afresh for each item, and the group and goods are found by the
            // same cityType and returnPosition indexes used on list.
            JSONObject jsonObject = JSONObject.parseObject(strPack);
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            if(jsonObject3!=null){
                // Clearing the old jsonObject3 only empties the tree from an earlier parse, not
                // the one just built.
                jsonObject3.clear();
            }
            jsonObject3 = jsonArray.getJSONObject(cityType);

            JSONArray jsonArray1 = jsonObject3.getJSONArray("goods");

            JSONObject jsonObject1 = jsonArray1.getJSONObject(returnPosition);
             children = jsonObject1.getJSONObject("spec_goods_price");

            if(children!=null) {

                // spec_goods_price is keyed by item id; with one group, a single item id is a full
                // key.
                String result = children.getString(itemId + "");
                spennBean = gson.fromJson(result, SpennBean.class);
                if (spennBean != null && spennBean.getStore_count() >0) {
                    id=i;
                    Log.i("TAG", "跳出循环 " + i);
                    break;
                }else {
                    id=0;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

        }


        // Each group takes its item at index id, and the item ids are joined with underscores;
        // groups whose chosen items are 12 and 34 build "12_34_".
        for (int z = 0; z < specBean.size(); z++) {
            JSONObject jObj = new JSONObject();
            try {

                jObj.put("type", specBean.get(z).getName() + " :");
                jObj.put("type_name", specBean.get(z).getItem_arr().get(id).getItem_id() + "");
                jObj.put("type_url", specBean.get(z).getItem_arr().get(id).getItem_id());
                jArray.add(jObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String name = specBean.get(z).getName();
            String item_Id = specBean.get(z).getItem_arr().get(id).getItem_id() + "";
            img_url=img_url+item_Id+"_";

        }
        // Goods without specs hide the spec label and skip the price lookup, so spennBean stays
        // null.
        if(jArray.size()==0){
            goods_type.setVisibility(View.GONE);
        }else {
            goods_type.setVisibility(View.VISIBLE);
            String s = "";
            goods_type.setText(s);
            defaultstring=img_url;
            // The trailing underscore is dropped to form the key, so "12_34_" becomes "12_34".
            String key = defaultstring.substring(0, defaultstring.length() - 1);
            try {
                JSONObject jsonObject = JSONObject.parseObject(strPack);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if(jsonObject3!=null){
                    jsonObject3.clear();
                }
                jsonObject3 = jsonArray.getJSONObject(cityType);
                JSONArray jsonArray1 = jsonObject3.getJSONArray("goods");
                JSONObject jsonObject1 = jsonArray1.getJSONObject(returnPosition);
                children = jsonObject1.getJSONObject("spec_goods_price");

                if(children!=null) {
                    Log.i("TAG", "children:++++ " + children);
                    Log.i("TAG", "Dialog: " + key);
                    String result = children.getString(key);
                    Log.i("TAG", "Dialog: " + result);
                    spennBean = gson.fromJson(result, SpennBean.class);
                    // A found entry sets the price text and the item id used by cart and buy; zero
                    // stock shows the sold-out marks.
                    if (spennBean != null) {
                    strSpennId = spennBean.getItem_id() + "";
                    strChangePrice = spennBean.getPrice() + "";
                    dialog_goods_price.setText("￥" + strChangePrice);
                    if (spennBean.getStore_count() == 0) {
                        ll_no_count.setVisibility(View.VISIBLE);
                        iv_sell_out.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_count.setVisibility(View.GONE);
                        iv_sell_out.setVisibility(View.GONE);
                    }
                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // isboolean is false at this point, so PayMent only leaves it false.
        PayMent(defaultstring);

        /**
         * 返回刷新价格
         * */
        Handler mHandler2 = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SWITCH_PAGE:
                        String type = msg.getData().getString("type");
                        String type_name = msg.getData().getString("type_name");
                        String type_url = msg.getData().getString("type_url");
                        msg.getData().getString("id");
                        boolean hasChanged = false;
                        // The entry whose type matches is updated in place; a type not yet present
                        // is appended without a type field.
                        for (int i = 0; i < jArray.size(); i++) {
                            JSONObject tempJObj = null;
                            try {
                                tempJObj = jArray.getJSONObject(i);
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
                                jArray.add(jObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        String show = "";
                        // The key is rebuilt from the type_url of every entry in jArray order, so
                        // the order of the spec groups decides the key.
                        for (int i = 0; i < jArray.size(); i++) {
                            JSONObject sObject = null;
                            try {
                                sObject = jArray.getJSONObject(i);
                                show += sObject.get("type_url") + "_";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        goods_type.setText("");
                        defaultstring = show;
                        String key = defaultstring.substring(0, defaultstring.length() - 1);
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(strPack);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if(jsonObject3!=null){
                                jsonObject3.clear();
                            }
                            jsonObject3 = jsonArray.getJSONObject(cityType);
                            JSONArray jsonArray1 = jsonObject3.getJSONArray("goods");
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(returnPosition);
                            children = jsonObject1.getJSONObject("spec_goods_price");
                            if(children!=null) {
                                Log.i("TAG", "children:++++ " + children);
                                Log.i("TAG", "Dialog: " + key);
                                String result = children.getString(key);
                                Log.i("TAG", "Dialog: " + result);
                                spennBean = gson.fromJson(result, SpennBean.class);
                                strSpennId = spennBean.getItem_id() + "";
                                strChangePrice = spennBean.getPrice() + "";
                                dialog_goods_price.setText("￥" + strChangePrice);
                                if (spennBean.getStore_count() == 0) {
                                    ll_no_count.setVisibility(View.VISIBLE);
                                    iv_sell_out.setVisibility(View.VISIBLE);
                                } else {
                                    ll_no_count.setVisibility(View.GONE);
                                    iv_sell_out.setVisibility(View.GONE);
                                }

                            }
                            } catch(JSONException e){
                                e.printStackTrace();
                            }
                        PayMent(defaultstring);

                        break;

                    default:
                        break;
                }
            }
        };
        // The spec list adapter gets the goods, the default item index id and mHandler2, through
        // which choices come back.
        proClassFyAdapter=new ProClassFyAdapter(list.get(type).getGoods().get(returnPosition),app.getContext(),id,mHandler2);
        dialog_listView.setAdapter(proClassFyAdapter);


        // One DialogClick handles the close button and both quantity buttons.
        custom_dialog_close.setOnClickListener(new DialogClick());
        tv_item_minus_comm_detail.setOnClickListener(new DialogClick());
        tv_item_add_comm_detail.setOnClickListener(new DialogClick());

        // Confirm sets isboolean so that PayMent sees it once, then closes the dialog.
        dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isboolean = true;

                PayMent(defaultstring);

                dialog.dismiss();
            }
        });

        tvCart.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to LoginActivity instead.
                if (isLogined()) {
                    Log.i("TAG", "onClick: "+strSpennId);
                    // The goods' own store_count gates the request, not the stock of the chosen
                    // spec.
                    if (list.get(type).getGoods().get(returnPosition).getStore_count() == 0) {
                        showToast("暂无库存");
                    } else {
                        RequestParam param = new RequestParam();
                        param.putParam("goods_id", list.get(type).getGoods().get(returnPosition).getGoods_id() + "");
                        param.putParam("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                        // Goods without specs send item_id 0; otherwise the looked-up entry's item
                        // id is sent, and with no entry found item_id is omitted.
                        if (list.get(type).getGoods().get(returnPosition).getSpec().size() == 0) {
                            param.putParam("item_id", "0");
                        }else if (spennBean!=null){
                            param.putParam("item_id", spennBean.getItem_id()+"");
                            Log.i("TAG", "onClick: "+spennBean.getItem_id());
                        }else {
                            Log.i("TAG", "onClick:1111111 ");
                        }

                        // Sent through getJsonString with encrypted params; a 2004 reply with code
                        // 200 triggers a cart count refresh.
                        GetJsonUtils.getJsonString(context, 2004, param.getParamsEncrypt(), mHandler);
                    }
                } else {
                    Intent intent = new Intent(app.getContext(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Buying skips the cart and passes goods_id, goods_num and, when a spec entry was found,
        // item_id to ConfirmActivity.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogined() == true) {
                    Intent intent = new Intent(GoodClassify2Activity.this, ConfirmActivity.class);
                    intent.putExtra("goods_id", list.get(type).getGoods().get(returnPosition).getGoods_id() + "");
                    intent.putExtra("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                    if (list.get(type).getGoods().get(returnPosition).getSpec() != null) {
                        if (specBean != null && spennBean != null) {
                            intent.putExtra("item_id", spennBean.getItem_id()+"");
                        }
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
     * Reads isboolean and then clears it, so a confirm counts only for the call right after it.
     */
    public void PayMent(String str) {

        if (isboolean) {
            //确认
        }
        isboolean = false;
    }
    /**
     * Click handler shared by the dialog's close, plus and minus controls.
     */
    public class DialogClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //弹框关闭
                case R.id.custom_dialog_close:
                    dialog.dismiss();
                    break;
                //购买数量增加
                case R.id.tv_item_add_comm_detail:
                    // goods_nmb is reset to 1 when each dialog opens, so every dialog counts
                    // from its own start.
                    goods_nmb++;
                    tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    break;
                //购买数量减少
                case R.id.tv_item_minus_comm_detail:
                    // Quantity never drops below 1: reaching 0 restores 1 and shows a toast
                    // without changing the label.
                    goods_nmb--;
                    if (goods_nmb < 1) {
                        goods_nmb = 1;
                        Toast.makeText(GoodClassify2Activity.this, "已是最低购买量", Toast.LENGTH_SHORT).show();
                    } else {
                        tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    }
                    break;
            }
        }
    }
}
