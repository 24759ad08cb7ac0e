/*
 * Builds a home feed screen from two JSON responses. The home payload (request code 2033) fills a
 * five-tab meal pager, an endless banner pager, a horizontal gourmet list, a topic card pager and
 * up to six special images. The menu list (2034) fills a two-column staggered grid that grows on
 * each load-more. GetJsonUtils calls take mHandler as their target, and mHandler parses each body
 * with gson and hands it to BindData or bindMenuData. An executor started in onStart and shut down
 * in onStop posts messages to mHandler to advance the banner.
 */
package com.dorsavik.chudachu.fragment.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.HotTopAdapter;
import com.dorsavik.chudachu.base.BaseFragment;
import com.dorsavik.chudachu.bean.HotHomeBean;
import com.dorsavik.chudachu.discovery.HealthActivity;
import com.dorsavik.chudachu.discovery.HealthDetailsActivity;
import com.dorsavik.chudachu.discovery.ProdictionDetailsActivity;
import com.dorsavik.chudachu.discovery.ProdictionListActivity;
import com.dorsavik.chudachu.discovery.QuesationActivity;
import com.dorsavik.chudachu.discovery.QuesationDetailsActivity;
import com.dorsavik.chudachu.foodmemu.FoodMemuChoiseActivity;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.homepage.EatThreeDayActivity;
import com.dorsavik.chudachu.homepage.HotNewMenuAdapter;
import com.dorsavik.chudachu.homepage.adapter.HotJourAdapter;
import com.dorsavik.chudachu.homepage.bean.NewMenuBean;
import com.dorsavik.chudachu.shopping.GoodsDeatilActivity;
import com.dorsavik.chudachu.shopping.ShopWebViewActivity;
import com.dorsavik.chudachu.ui.ViewpageIndicator;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.ViewSetUtils;
import com.dorsavik.chudachu.video.activity.PageActivity;
import com.dorsavik.chudachu.wiget.CardTransformer;
import com.dorsavik.chudachu.wiget.FristCardTransformer;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NewHotFragment extends BaseFragment {

    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.indicator_line)
    ViewPagerIndicator mViewPagerIndicator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and set back to null in onDestroyView. mHandler treats null as the sign
     * that the bound views no longer exist.
     */
    Unbinder unbinder;
    /**
     * Paging state for the menu list. The first request sends no query, and each load-more bumps
     * page before building its query, so the first load-more asks for page 2, e.g.
     * "?page=2&size=8".
     */
    int page = 1;
    int size = 8;
    @BindView(R.id.iv_health)
    ImageView ivHealth;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.ry_latest_recipes)
    RecyclerView ryRatestRecipes;
    @BindView(R.id.viewpageIndicator1)
    ViewpageIndicator viewpageIndicator;
    @BindView(R.id.view_page_hot)
    ViewpageIndicator viewPageHot;
    @BindView(R.id.vp_card)
    ViewPager mViewCard;
    @BindView(R.id.vp_hot_cart)
    ViewPager vpHotCart;
    @BindView(R.id.iv_work_show)
    ImageView ivWorkShow;
    @BindView(R.id.ll_zhuanqu)
    LinearLayout llZhuanqu;
    @BindView(R.id.iv_more)
     ImageView ivMore;
    @BindView(R.id.hot_indicator)
    ViewPagerIndicator hotIndicator;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.top_viewpage_tv_1)
    TextView topViewpageTv1;
    @BindView(R.id.ll_top_viewpage_1)
    LinearLayout llTopViewpage1;
    @BindView(R.id.top_viewpage_tv_2)
    TextView topViewpageTv2;
    @BindView(R.id.ll_top_viewpage_2)
    LinearLayout llTopViewpage2;
    @BindView(R.id.top_viewpage_tv_3)
    TextView topViewpageTv3;
    @BindView(R.id.ll_top_viewpage_3)
    LinearLayout llTopViewpage3;
    @BindView(R.id.top_viewpage_tv_4)
    TextView topViewpageTv4;
    @BindView(R.id.ll_top_viewpage_4)
    LinearLayout llTopViewpage4;
    @BindView(R.id.top_viewpage_tv_5)
    TextView topViewpageTv5;
    @BindView(R.id.ll_top_viewpage_5)
    LinearLayout llTopViewpage5;
    @BindView(R.id.ry_recommended_cuisine)
    RecyclerView ryRecommendedCuisine;
    /**
     * Replaced by a new instance on every bindMenuData call, always over the whole accumulated
     * MenuData list.
     */
    HotNewMenuAdapter hotNewMenuAdapter;
    private HotJourAdapter adapter;



    /**
     * Dispatches on msg.what: 2033 and 2034 carry the bodies of the two requests sent in
     * requestData and initView, 10086 ends loading, and the two REFRESH_VIEWPAGER codes move the
     * pagers.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView no bound view is touched. A late 2033 or 2034 response only
            // dismisses the loading dialog, and every other message is dropped.
            if (unbinder == null) {
                if (msg.what == 2033 || msg.what == 2034) NewLoadingDialog.stopProgressDialog();
                return;
            }
            switch (msg.what) {
                case 2033:
                    Log.i("TAG", "handleMessage: "+msg.obj.toString());
                    // Only bodies containing "data" are parsed. In every case the loading dialog is
                    // dismissed and the pull-to-refresh is finished.
                    if (msg.obj.toString().contains("data")){
                        HotHomeBean homeFationListBean=gson.fromJson(msg.obj.toString(), HotHomeBean.class);
                        BindData(homeFationListBean.getData());
                        NewLoadingDialog.stopProgressDialog();
                     }
                    // Called for the first load from requestData as well as for a pull-to-refresh,
                    // since both use code 2033.
                    refreshLayout.finishRefresh();
                    NewLoadingDialog.stopProgressDialog();
                    break;

                case 2034:
                    Log.i("TAG", "handleMessage: "+msg.obj.toString());
                    // Only bodies containing "data" are parsed and appended. The load-more
                    // indicator and the loading dialog are finished in every case.
                    if (msg.obj.toString().contains("data")){
                        NewMenuBean bean=gson.fromJson(msg.obj.toString(), NewMenuBean.class);
                         bindMenuData(bean.getData());
                     }
                    refreshLayout.finishLoadMore();
                    NewLoadingDialog.stopProgressDialog();
                    break;
                // A failed or cancelled request (GetJsonUtils) ends whichever of the two is running.
                case 10086:
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    NewLoadingDialog.stopProgressDialog();
                    break;
                // Moves the meal pager to currentItem, the tab chosen by initTime or by the last
                // page selection.
                case REFRESH_VIEWPAGER:
                    vpPager.setCurrentItem(currentItem);
                    break;
                case REFRESH_VIEWPAGER2:
                    // The counter is never wrapped. ViewPagerCardAdapter maps it back with
                    // position % count, so with 3 banners 60 becomes 61 and shows banner 1.
                    currentItem2++;
                    mViewCard.setCurrentItem(currentItem2);
                    break;
            }
        }
    };
    /**
     * Only ever grows. bindMenuData appends each page, and a pull-to-refresh requests only 2033,
     * so earlier pages stay in the list.
     */
    private List<NewMenuBean.DataBean> MenuData=new ArrayList<>();
    /**
     * Refilled from the home payload on each bindHotData call, replacing the previous items.
     */
    private List<HotHomeBean.DataBean.HotSpecialBean> hotSpecialData=new ArrayList<>();
    /**
     * Backing list for the topic card pager. HotPagerCardAdapter holds this same list object.
     */
    public List<HotHomeBean.DataBean.TopicBean> TopicBean=new ArrayList<>();

    /**
     * Appends a page, then sets a fresh two-column staggered layout manager and a fresh adapter
     * over the full list.
     */
    private void bindMenuData(List<NewMenuBean.DataBean> data) {
        MenuData.addAll(data);
        ryRatestRecipes.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        hotNewMenuAdapter = new HotNewMenuAdapter(context,MenuData ,R.layout.item_hot_menu);
        ryRatestRecipes.setAdapter(hotNewMenuAdapter);
        hotNewMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Hands each section of the home payload to its own binder. Each binder clears and refills its
     * own field list before rebuilding its view.
     */
    private void BindData(HotHomeBean.DataBean data) {
        bindThreeData(data.getThree_meals());
       bindHotBaner(data.getBanner());
       bindJourData(data.getGourmet());
        bindDiscoveryData(data.getTopic());
        bindHotData(data.getHot_special());
    }

    private void bindHotData(List<HotHomeBean.DataBean.HotSpecialBean> hot_special) {
        // The list is cleared before copying, so a refresh with fewer items leaves no stale
        // entries for the branches below.
        hotSpecialData.clear();
        hotSpecialData.addAll(hot_special);
        // An empty list changes nothing. With 1 to 3 items the extra row llZhuanqu is hidden; with
        // 4 or more it is shown. More than 6 items shows the first 6. Slots iv5 and iv6 beyond the
        // item count are made INVISIBLE.
        if (hotSpecialData.size()==0){ }
         else if (hot_special.size()==1){
             MyBitmapUtils.display(ivHealth,hotSpecialData.get(0).getImage());
             llZhuanqu.setVisibility(View.GONE);
        }else if (hot_special.size()==2){
             MyBitmapUtils.display(ivHealth,hotSpecialData.get(0).getImage());
             MyBitmapUtils.display(ivWorkShow,hotSpecialData.get(1).getImage());
             llZhuanqu.setVisibility(View.GONE);
         }else if (hot_special.size()==3){
             MyBitmapUtils.display(ivHealth,hotSpecialData.get(0).getImage());
             MyBitmapUtils.display(ivWorkShow,hotSpecialData.get(1).getImage());
             MyBitmapUtils.display(ivQuestion,hotSpecialData.get(2).getImage());
             llZhuanqu.setVisibility(View.GONE);
         }else if (hot_special.size()==4){
             MyBitmapUtils.display(ivHealth,hotSpecialData.get(0).getImage());
             MyBitmapUtils.display(ivWorkShow,hotSpecialData.get(1).getImage());
             MyBitmapUtils.display(ivQuestion,hotSpecialData.get(2).getImage());
             MyBitmapUtils.display(iv4,hotSpecialData.get(3).getImage());
             iv4.setVisibility(View.VISIBLE);
             iv5.setVisibility(View.INVISIBLE);
             iv6.setVisibility(View.INVISIBLE);
             llZhuanqu.setVisibility(View.VISIBLE);

         }else if (hot_special.size()==5){
             MyBitmapUtils.display(ivHealth,hotSpecialData.get(0).getImage());
             MyBitmapUtils.display(ivWorkShow,hotSpecialData.get(1).getImage());
             MyBitmapUtils.display(ivQuestion,hotSpecialData.get(2).getImage());
             MyBitmapUtils.display(iv4,hotSpecialData.get(3).getImage());
             MyBitmapUtils.display(iv5,hotSpecialData.get(4).getImage());
             iv4.setVisibility(View.VISIBLE);
             iv5.setVisibility(View.VISIBLE);
             iv6.setVisibility(View.INVISIBLE);
             llZhuanqu.setVisibility(View.VISIBLE);

         }else if (hot_special.size()>=6){
             MyBitmapUtils.display(ivHealth,hotSpecialData.get(0).getImage());
             MyBitmapUtils.display(ivWorkShow,hotSpecialData.get(1).getImage());
             MyBitmapUtils.display(ivQuestion,hotSpecialData.get(2).getImage());
             MyBitmapUtils.display(iv4,hotSpecialData.get(3).getImage());
             MyBitmapUtils.display(iv5,hotSpecialData.get(4).getImage());
             MyBitmapUtils.display(iv6,hotSpecialData.get(5).getImage());
             iv4.setVisibility(View.VISIBLE);
             iv5.setVisibility(View.VISIBLE);
             iv6.setVisibility(View.VISIBLE);
             llZhuanqu.setVisibility(View.VISIBLE);
         }
    }

    /**
     * Replaces the topic list and attaches a new card adapter. The indicator is wired last so it
     * sees the new adapter.
     */
    private void bindDiscoveryData(List<HotHomeBean.DataBean.TopicBean> topic) {
        TopicBean.clear();
        TopicBean.addAll(topic);
        vpHotCart.setAdapter(new HotPagerCardAdapter(TopicBean));
        // Keeps two cards on each side alive. With clipChildren off, the neighbouring cards can
        // draw past the page bounds, and a 30 px margin separates them.
        vpHotCart.setOffscreenPageLimit(2);
        vpHotCart.setPageMargin(30);
        vpHotCart.setClipChildren(false);
        vpHotCart.setCurrentItem(0);
        vpHotCart.setPageTransformer(true,  new CardTransformer());
        mViewPagerIndicator.setViewPager(vpHotCart);
        // The second call gives the indicator the topic count explicitly.
        mViewPagerIndicator.setViewPager(vpHotCart,TopicBean.size());
    }

    /**
     * Backing list for the horizontal gourmet list. The click listener below reads it at click
     * time.
     */
    public List<HotHomeBean.DataBean.GourmetBean> gourmetDatas=new ArrayList<>();
    private void bindJourData(List<HotHomeBean.DataBean.GourmetBean> gourmet) {
        gourmetDatas.clear();
        gourmetDatas.addAll(gourmet);
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryRecommendedCuisine.setLayoutManager(ms);
        adapter = new HotJourAdapter(context,gourmetDatas ,R.layout.item_hot_jour);
        ryRecommendedCuisine.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The position is looked up in gourmetDatas when the click happens, so it always indexes
        // the list as last bound.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent=new Intent(context, ProdictionDetailsActivity.class);
                intent.putExtra("gourmet_id",gourmetDatas.get(position).getId());
                startActivity(intent);

            }
        });

        // Swiping past the last fully visible item opens the full list
        ryRecommendedCuisine.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast relies on the LinearLayoutManager set on this RecyclerView a few lines
                // above.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState ==RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // Example: with 5 items, if the scroll settles with position 4 fully visible
                    // and the last movement had dx > 0, the product list opens. A settle after a
                    // backward fling does not open it.
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        Intent intent=new Intent(context, ProdictionListActivity.class);
                        startActivity(intent);
                     }
                }
            }
            // Holds the direction of the most recent onScrolled call, true only when it moved
            // forward (dx > 0).
            boolean isSlidingToLast = false;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                     isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
 });
    }

    private void bindHotBaner(List<HotHomeBean.DataBean.BannerBean> banner ) {
        // An empty list skips all setup, because ViewPagerCardAdapter computes position % count
        // and needs count to be at least 1.
        if (banner.size()!=0){
        mHotDatas.clear();
        mHotDatas.addAll(banner);
        // start in the middle of the endless pager so it can be swiped both ways
        currentItem2 = banner.size() * 20;
        mViewCard.setAdapter(new ViewPagerCardAdapter(mHotDatas));
        // Example: with 3 banners currentItem2 is 60, and 60 % 3 = 0, so the pager opens on the
        // first banner with 60 pages available to swipe back.
        mViewCard.setCurrentItem(currentItem2);
        mViewCard.setOffscreenPageLimit(2);
        mViewCard.setPageMargin(30);
        mViewCard.setClipChildren(false);
        mViewCard.setPageTransformer(true,new  FristCardTransformer());
        hotIndicator.setViewPager(mViewCard);
        // The adapter reports Integer.MAX_VALUE pages, so the indicator is given the real banner
        // count instead.
        hotIndicator.setViewPager(mViewCard,mHotDatas.size());
        // Keeps currentItem2 in step with manual swipes, so the next timed advance continues from
        // the page the user left.
        mViewCard.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}
            @Override
            public void onPageSelected(int position) {currentItem2 =position;}
            @Override
            public void onPageScrollStateChanged(int state) { }});}
    }

    /**
     * Backing list for the banner pager. ViewPagerCardAdapter keeps a reference to this same list.
     */
    public List<HotHomeBean.DataBean.BannerBean> mHotDatas=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Order matters: views must be bound before any handler message can reach them, and
        // initTime sets currentItem, which bindThreeData reads when the home data is bound.
        View view = inflater.inflate(R.layout.fragment_new_hot, container, false);
        unbinder = ButterKnife.bind(this, view);
        requestData();
        initView();
        initTime();

        return view;
    }
    private void requestData() {
        // Both requests go out with an empty query. Each handler branch stops the dialog, so the
        // first response to arrive dismisses it.
        GetJsonUtils.getGetJsonString(context,2033,"",mHandler);
        NewLoadingDialog.startProgressDialog(getActivity());
        GetJsonUtils.getGetJsonString(context,2034,"",mHandler);

    }
    private HotTopAdapter topViewpagerAdapter;
    /**
     * Flat list of all meal dishes, built in tab order. HotTopAdapter and the click callbacks
     * index into it.
     */
    List<HotHomeBean.DataBean.ThreeMealsBean.three_meals_dataBean>mThreeDatas=new ArrayList<>();
    private void bindThreeData(HotHomeBean.DataBean.ThreeMealsBean three_meals) {
        // The append order breakfast, lunch, afternoon tea, dinner, night must match the tab
        // indexes 0 to 4 used in initViewpageChanged and initTime. This list is cleared and
        // refilled on each bind.
        mThreeDatas.clear();
        mThreeDatas.addAll(three_meals.getBreakfast_data());
        mThreeDatas.addAll(three_meals.getLunch_data());
        mThreeDatas.addAll(three_meals.getAfternoon_tea_data());
        mThreeDatas.addAll(three_meals.getDinner_data());
        mThreeDatas.addAll(three_meals.getNight_data());
        // A new adapter is built on each bind, so a refresh discards the old pages.
        topViewpagerAdapter=new HotTopAdapter(getContext(),mThreeDatas) ;
        vpPager.setAdapter(topViewpagerAdapter);
        // each page shows two dishes: left is position*2, right is position*2+1
        topViewpagerAdapter.setOnViewpagerClickLitener(new HotTopAdapter.onViewpagerClickLitener() {
            @Override
            public void leftLitener(int position) {
                // Example: a left click on page 2 opens dish 4, and a right click opens dish 5.
                int leftPositon=position*2;
                if (TextUtils.isEmpty(mThreeDatas.get(leftPositon).getVideo_url())) {
                    // A dish with an empty or null video_url opens the menu detail screen, and any
                    // other value opens the video screen. Both receive cook_id as DETAILS_ID.
                    intent = new Intent(context, MemuNewDetailsActivity.class);
                }else {
                    intent = new Intent(context, PageActivity.class);
                }
                int cookid = mThreeDatas.get(leftPositon).getCook_id();
                intent.putExtra("DETAILS_ID",cookid);
                startActivity(intent);


            }

            @Override
             public void rightLitener(int position) {
                // Uses the same rule as leftLitener, with the odd index of the page.
                int rightPosition=position*2+1;
                if (TextUtils.isEmpty(mThreeDatas.get(rightPosition).getVideo_url())) {
                    intent = new Intent(context, MemuNewDetailsActivity.class);
                }else {
                    intent = new Intent(context, PageActivity.class);
                }
                int cookid = mThreeDatas.get(rightPosition).getCook_id();
                intent.putExtra("DETAILS_ID",cookid);
                startActivity(intent);

            }
        });

        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                 // Highlights the matching tab and remembers the page, so a later rebind after a
                 // refresh returns to the same meal.
                 initViewpageChanged(position);
                 currentItem=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpPager.setCurrentItem(currentItem);

    }

    /**
     * Sets all five tab labels to grey and clears all backgrounds first, so exactly one tab is
     * highlighted afterwards.
     */
    private void initViewpageChanged(int position) {
        ViewSetUtils.setTextViewTextColor(getResources().getColor(R.color.text_999999),topViewpageTv1,topViewpageTv2,topViewpageTv3,topViewpageTv4,topViewpageTv5);
        llTopViewpage1.setBackground(null);
        llTopViewpage2.setBackground(null);
        llTopViewpage3.setBackground(null);
        llTopViewpage4.setBackground(null);
        llTopViewpage5.setBackground(null);
        // A position outside 0 to 4 leaves every tab in its cleared state.
        switch (position){
            case 0:
                topViewpageTv1.setTextColor(getResources().getColor(R.color.text_333333));
                llTopViewpage1.setBackgroundResource(R.mipmap.icon_breakfast);
                break;
            case 1:
                topViewpageTv2.setTextColor(getResources().getColor(R.color.text_333333));
                llTopViewpage2.setBackgroundResource(R.mipmap.icon_lunch);
                break;
            case 2:
                topViewpageTv3.setTextColor(getResources().getColor(R.color.text_333333));
                llTopViewpage3.setBackgroundResource(R.mipmap.icon_hitea);
                break;
            case 3:
                topViewpageTv4.setTextColor(getResources().getColor(R.color.text_333333));
                llTopViewpage4.setBackgroundResource(R.mipmap.icon_dinner);
                break;
            case 4:
                topViewpageTv5.setTextColor(getResources().getColor(R.color.text_333333));
                llTopViewpage5.setBackgroundResource(R.mipmap.icon_nightsnack);
                break;

        }
    }

    
   /**
    * Shared by initTime, the meal pager listener, bindThreeData and the REFRESH_VIEWPAGER message.
    * It starts at 0 until initTime runs.
    */
   private int currentItem=0;
    // picks the meal page that matches the current time of day
    private void initTime() {
        // Example: at hour 15 the value is 2 (afternoon tea). Hours 21 through 4, such as 22 or 3,
        // fall to the else branch and give 4.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if(hour >= 5 && hour < 10) {
            currentItem=0 ;
         }else if (hour >= 10 && hour < 14){
            currentItem=1 ;
         }else if(hour >= 14 && hour < 17) {
            currentItem=2 ;
        } else if(hour >= 17 && hour < 21) {
            currentItem=3 ;
         }else {
            currentItem=4 ;
         }
    }

    /**
     * Loads the header image with Glide, caching only the transformed resource on disk, and wires
     * pull-to-refresh and load-more to the two request codes.
     */
    private void initView() {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).load(R.drawable.shop_diolg_cart).apply(options).into(ivHeadBg);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                NewLoadingDialog.startProgressDialog(context);
                // A refresh re-requests only the home data, so the accumulated menu list and page
                // counter are left as they are.
                GetJsonUtils.getGetJsonString(context,2033,"",mHandler);
             }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                NewLoadingDialog.startProgressDialog(context);
                // The page is incremented before the request, so the query always asks for the
                // next page after the last one requested.
                page++;
                String requst="?page="+page+"&size="+size;
                GetJsonUtils.getGetJsonString(context,2034,requst,mHandler);
             }
        });


    }

    /**
     * The null check is needed because onDestroyView already unbinds and sets unbinder to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * One Intent field is reused by every click handler and by intent(), and each use overwrites
     * it before starting the activity.
     */
    Intent intent;
    @OnClick({R.id.iv_health, R.id.iv_work_show, R.id.iv_more, R.id.iv_question,R.id.ll_top_viewpage_1,
    R.id.ll_top_viewpage_2,
    R.id.ll_top_viewpage_3,
    R.id.ll_top_viewpage_4,
    R.id.ll_top_viewpage_5
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_health:
                intent = new Intent(context, HealthActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_work_show:
                intent = new Intent(context,ProdictionListActivity.class);
                startActivity(intent);

                break;
            case R.id.iv_more:
                intent = new Intent(context, EatThreeDayActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_question:
                intent = new Intent(context, QuesationActivity.class);
                startActivity(intent);

                break;
            // Each tab updates its highlight directly as well as moving the pager. The pager's
            // onPageSelected then applies the same highlight and records currentItem.
            case R.id.ll_top_viewpage_1:
                initViewpageChanged(0);
                vpPager.setCurrentItem(0);
                break;
            case R.id.ll_top_viewpage_2:
                initViewpageChanged(1);
                vpPager.setCurrentItem(1);
                break;
            case R.id.ll_top_viewpage_3:
                initViewpageChanged(2);
                vpPager.setCurrentItem(2);
                break;
            case R.id.ll_top_viewpage_4:
                initViewpageChanged(3);
                vpPager.setCurrentItem(3);
                break;
            case R.id.ll_top_viewpage_5:
                initViewpageChanged(4);
                vpPager.setCurrentItem(4);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null after unbinding is what mHandler checks to skip UI work for
        // responses that arrive late.
        unbinder.unbind();
        unbinder = null;
    }

    // Opens the screen for a banner's id_type, passing obj as its id or url
    private void intent(int id_type ,int obj){

        // An id_type outside 1 to 10 starts nothing. Every case that passes data puts obj as an
        // int extra under the key the target screen reads.
        switch (id_type){
            case 1:
                intent=new Intent(context, MemuNewDetailsActivity.class);
                intent.putExtra("DETAILS_ID",obj);
                startActivity(intent);
                break;
            case 2:
                intent=new Intent(context, HealthDetailsActivity.class);
                intent.putExtra("HEALTH_ID",obj);
                startActivity(intent);
                break;
            case 3:
                intent=new Intent(context, ShopWebViewActivity.class);
                intent.putExtra("webUrl",obj);
                startActivity(intent);
                break;
            case 4:
                intent=new Intent(context, ProdictionDetailsActivity.class);
                intent.putExtra("gourmet_id",obj);
                startActivity(intent);
                break;
            case 5:
                intent=new Intent(context, QuesationDetailsActivity.class);
                intent.putExtra("ID",obj);
                startActivity(intent);
                break;
            case 6:
                intent=new Intent(context, FoodMemuChoiseActivity.class);
                intent.putExtra("ct_id",obj);
                context.startActivity(intent);
                 break;
            case 7:
                intent=new Intent(context, HealthActivity.class);
                startActivity(intent);
                 break;
            case 8:
                intent=new Intent(context,  ProdictionListActivity.class);
                startActivity(intent);
                break;
            case 9:
               intent=new Intent(context, QuesationActivity.class);
                startActivity(intent);
                break;
            case 10:
           intent=new Intent(context,GoodsDeatilActivity.class);
                intent.putExtra("goodId",obj);
           startActivity(intent);
            break;

        }

    }

    @Override
    public void onStart() {
        // The banner timer runs only while the fragment is started, and onStop ends it.
        super.onStart();
        initTimeDowm();
    }
    private ScheduledExecutorService scheduledExecutorService;
    // auto-advances the banner: first after 5 s, then every 8 s
    private void initTimeDowm() {
        // A new single-thread executor is created on each onStart, replacing the reference to the
        // one shut down in the last onStop.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // With a fixed delay, the 8 seconds count from the end of one run to the start of the
        // next.
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 5, 8, TimeUnit.SECONDS);
    }
    private class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            // This runs on the executor thread, so it only posts REFRESH_VIEWPAGER2. The counter
            // is bumped and the page moved by mHandler, which was created on the thread that
            // built the fragment.
            mHandler.sendEmptyMessage(REFRESH_VIEWPAGER2);
            mHandler.obtainMessage().sendToTarget();
        }
    }

    @Override
    public void onStop() {
        // After shutdown the executor cancels its periodic task by default, so no more banner
        // messages are posted after onStop.
        super.onStop();
         scheduledExecutorService.shutdown();
    }

    /**
     * Message codes for the two pagers, kept distinct from the request codes 2033, 2034 and 10086
     * handled by mHandler.
     */
    private static final int REFRESH_VIEWPAGER2 = 3841650;

    /**
     * Current banner page in the endless pager. It is set in bindHotBaner, bumped by the timer
     * message and synced by onPageSelected.
     */
    private int currentItem2;
    private static final int REFRESH_VIEWPAGER = 384165;

                   /**
                    * Endless pager over the banner list: it inflates a new card for each position
                    * and removes it in destroyItem, and isViewFromObject works because
                    * instantiateItem returns the view itself.
                    */
                   private class ViewPagerCardAdapter extends PagerAdapter {
        private List<HotHomeBean.DataBean.BannerBean> images;
        private int count;
        public ViewPagerCardAdapter(List<HotHomeBean.DataBean.BannerBean> data) {
            // count is read once here, so the list must stay the same size while this adapter is
            // attached. bindHotBaner builds a new adapter after each refill.
            this.count=data.size();
            this.images=data;
        }
        @Override
        public int getCount() {
            // endless pager; positions wrap around the banner list
            return Integer.MAX_VALUE;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(getActivity(), R.layout.item_task_viewcard, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_baner);
            // Example: with 4 banners, position 81 gives 81 % 4 = 1, the second banner. This is
            // why count must not be 0.
            final int pos = position % count;
            final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_card_layout);

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads id_type and obj from the banner at pos and lets intent()
                    // pick the target screen.
                    intent(images.get(pos).getId_type(),images.get(pos).getObj());
                }
            });
            MyBitmapUtils.display(imageView,images.get(pos).getImage());
            // The inflated card is added to the container here and returned as the page's key
            // object for isViewFromObject.
            container.addView(view);
            return view;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }    }

    /**
     * Pager over the topic list with one card per topic. Each card shows the logo, title, reading
     * volume and collect count, and opens the topic detail on click.
     */
    private class HotPagerCardAdapter extends PagerAdapter {
        public List<HotHomeBean.DataBean.TopicBean> Data;
        public HotPagerCardAdapter(List<HotHomeBean.DataBean.TopicBean> topicBean) {
            this.Data=topicBean;
        }
        @Override
        public int getCount() {

            // The page count follows the live size of the shared TopicBean list.
            return Data.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(getActivity(), R.layout.item_hot_viewcard, null);
            final ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            final TextView tv_lookNum = (TextView) view.findViewById(R.id.tv_lookNum);
            final TextView tv_collectNum = (TextView) view.findViewById(R.id.tv_collectNum);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_card_layout);
             linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, HealthDetailsActivity.class);
                    // The topic is looked up by position when the click happens, in the list as
                    // currently filled.
                    intent.putExtra("HEALTH_ID",Data.get(position).getTopic_id());
                    startActivity(intent);
                }
            });
            MyBitmapUtils.display(iv_pic,Data.get(position).getTopic_logo());
            tv_title.setText(Data.get(position).getTopic_title());
            tv_lookNum.setText(Data.get(position).getReading_volume());
            tv_collectNum.setText(Data.get(position).getCollect_count());
            container.addView(view);
            return view;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page view was added in instantiateItem and is removed here, so the pager holds
            // only its live pages.
            container.removeView((View) object);
        }

    }
}
