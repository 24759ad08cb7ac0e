/*
 * Home screen that fills several recipe sections from two JSON requests and runs a meal pager that
 * picks its start page by the time of day and then advances on a timer. onCreateView binds the
 * views and then calls initRquest. initRquest rebuilds the main sections from the hour-long
 * "HomeDatas" cache when it can, otherwise it requests them with code 1050, and it always requests
 * the current page of the paged list with code 1051. mHandler handles those codes and a failure
 * code, parsing replies with gson into one of the two bindData overloads. currentItem is shared by
 * onCreate, the five-second scheduler run between onStart and onStop, swipes and tab taps. page is
 * shared by the refresh, load-more and failure paths, and it decides whether the paged list is
 * replaced or appended.
 */
package com.dorsavik.chudachu.fragment.homefragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.HotTopViewpagerAdapter;
import com.dorsavik.chudachu.base.BaseFragment;
import com.dorsavik.chudachu.discovery.HealthDetailsActivity;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.homepage.EatThreeDayActivity;
import com.dorsavik.chudachu.homepage.HotSubjectActivity;
import com.dorsavik.chudachu.homepage.ToDayFationHotActivity;
import com.dorsavik.chudachu.homepage.adapter.HomeCollectHorizontalAdapter;
import com.dorsavik.chudachu.homepage.adapter.HomeCollectVerticalAdapter;
import com.dorsavik.chudachu.homepage.adapter.HomeFationAdapter;
import com.dorsavik.chudachu.homepage.adapter.HomeMouthBestAdapter;
import com.dorsavik.chudachu.homepage.adapter.HomepageHotAdapter;
import com.dorsavik.chudachu.homepage.adapter.HomepageTodayAdapter;
import com.dorsavik.chudachu.homepage.bean.HomeBaseBean;
import com.dorsavik.chudachu.homepage.bean.HomeFationListBean;
import com.dorsavik.chudachu.shopping.bean.TipBean;
import com.dorsavik.chudachu.ui.AdvertisingDialog;
import com.dorsavik.chudachu.ui.AlphaScrollView;
import com.dorsavik.chudachu.ui.TipDialog;
import com.dorsavik.chudachu.utils.ACache;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.ViewSetUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HotFragment extends BaseFragment {
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    Unbinder unbinder;
    @BindView(R.id.hot_mouthzuijia_recycler)
    RecyclerView hotMouthzuijiaRecycler;
    @BindView(R.id.hot_today_recycler)
    RecyclerView hotTodayrecycler;
    @BindView(R.id.today_tuijian_img)
    ImageView todayTuijianImg;
    @BindView(R.id.today_tuijian_miaosu)
    TextView todayTuijianMiaosu;
    @BindView(R.id.hot_today_pinglun_number)
    TextView hotTodaypinglunNumber;

    @BindView(R.id.homepage_horizontal_recycler)
    RecyclerView homepageHorizontalRecycler;
    @BindView(R.id.homepage_vertical_recycler)
    RecyclerView homepageVerticalRecycler;
    @BindView(R.id.ll_three_eat_gotomore)
    LinearLayout llThreeEatGotomore;
    @BindView(R.id.ll_hot_mouth_zuijia)
    LinearLayout llHotMouthZuijia;
    @BindView(R.id.ll_hot_shoucang)
    LinearLayout llHotShoucang;
    @BindView(R.id.ll_hot_today)
    LinearLayout llHotToday;
    @BindView(R.id.ll_hot_gotomore)
    LinearLayout ll_hot_gotomore;
    @BindView(R.id.ll_hot_fashion_caipu)
    LinearLayout llHotFashionCaipu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_hot_got_recyclerview)
    RecyclerView llHotGotRecyclerview;

    @BindView(R.id.home_fation_recycler)
    RecyclerView homeFationRecycler;
    @BindView(R.id.home_scrollview)
    AlphaScrollView homeScrollview;
    @BindView(R.id.huigui_top)
    ImageView huiguiTop;
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;

    @BindView(R.id.ll_three_eat_gotomore_tv_states)
    TextView llThreeEatGotomoreTvStates;
    @BindView(R.id.top_viewpage_tv_1)
    TextView topViewpageTv1;
    @BindView(R.id.top_viewpage_tv_2)
    TextView topViewpageTv2;
    @BindView(R.id.top_viewpage_tv_3)
    TextView topViewpageTv3;
    @BindView(R.id.top_viewpage_tv_4)
    TextView topViewpageTv4;
    @BindView(R.id.top_viewpage_tv_5)
    TextView topViewpageTv5;

    @BindView(R.id.ll_top_viewpage_1)
    LinearLayout llTopViewpage1;
    @BindView(R.id.ll_top_viewpage_2)
    LinearLayout llTopViewpage2;
    @BindView(R.id.ll_top_viewpage_3)
    LinearLayout llTopViewpage3;
    @BindView(R.id.ll_top_viewpage_4)
    LinearLayout llTopViewpage4;
    @BindView(R.id.ll_top_viewpage_5)
    LinearLayout llTopViewpage5;

    @BindView(R.id.top_viewpage_img_1)
    ImageView topViewpageImg1;
    @BindView(R.id.top_viewpage_img_2)
    ImageView topViewpageImg2;
    @BindView(R.id.top_viewpage_img_3)
    ImageView topViewpageImg3;
    @BindView(R.id.top_viewpage_img_4)
    ImageView topViewpageImg4;
    @BindView(R.id.top_viewpage_img_5)
    ImageView topViewpageImg5;

    @BindView(R.id.hot_today_tv_hot_shoucang_number)
    TextView hotTodayTvHotShoucangNumber;
    @BindView(R.id.hot_today_tv_hot_like_number)
    TextView hotTodayTvHotLikeNumber;

    /**
     * The paged-list adapter is built once per view and afterwards only notified. The other
     * adapters are replaced with new ones on every bindData(HomeBaseBean.data) call.
     */
    private HomepageHotAdapter homepageHotAdapter;
    private HomepageTodayAdapter homepageTodayAdapter;
    private HotTopViewpagerAdapter topViewpagerAdapter;
    private HomeCollectVerticalAdapter homeCollectVerticalAdapter;
    private HomeCollectHorizontalAdapter homeCollectHorizontalAdapter;
    private HomeMouthBestAdapter homeMouthBestAdapter;
    private HomeFationAdapter homeFationAdapter;
    /**
     * Accumulates every page of the paged list. It is cleared only when a reply is bound while
     * page is 1. The same list object is handed to the adapter, so changes show after
     * notifyDataSetChanged.
     */
    List<HomeFationListBean.HomeFationBean> mHomeFationDatas = new ArrayList<>();
    /**
     * The five meal groups are concatenated in tab order, breakfast first and night last. Pager
     * clicks index into this list at two entries per page.
     */
    List<HomeBaseBean.data.three_meals.three_meals_dataBean> mThreeDatas = new ArrayList<>();
    List<HomeBaseBean.data.topicBean> mHotDatas = new ArrayList<>();
    List<HomeBaseBean.data.today_recommendBean> mTodayDatas = new ArrayList<>();
    List<HomeBaseBean.data.collectBean> mHorizontalDatas = new ArrayList<>();
    List<HomeBaseBean.data.collectBean> mVerticalDatas = new ArrayList<>();
    List<HomeBaseBean.data.monthly_bestBean> mMouthBestDatas = new ArrayList<>();
    private HomeBaseBean homeBaseBean;
    private HomeFationListBean homeFationListBean;
    /**
     * Time-limited cache that holds the main JSON under "HomeDatas" and the advertising flag under
     * "advertising".
     */
    private ACache acache;
    TipBean tipBean;
    /**
     * Pager index from 0 to 4. Its first value comes from onCreate, ViewPagerTask ticks advance
     * it, and onPageSelected overwrites it after swipes and tab taps.
     */
    private int currentItem;
    /**
     * Message code for the auto-advance tick. It only has to differ from the request codes handled
     * in the same switch.
     */
    private static final int REFRESH_VIEWPAGER = 384165;
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Sent with the paged-list request together with size, so the second load asks for
     * "page=2&size=10".
     */
    int page = 1;
    int size = 10;
    /**
     * The Handler is built without a looper argument, so it uses the looper of the thread that
     * creates the fragment. Every parse and every view update for both requests and the pager tick
     * happens in handleMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_VIEWPAGER:
                    // vpPager.setCurrentItem fires onPageSelected when the page changes, and that
                    // listener writes the same value back into currentItem.
                    currentItem = (currentItem + 1) % 5; //++currentItem % pageSum
                    vpPager.setCurrentItem(currentItem);
                    break;
                // Main home data. A reply containing "data" is cached for 3600 seconds (60 * 60)
                // before binding, so another initRquest within the hour binds from the cache and
                // sends no request. Binding is skipped once refreshLayout is null after unbind,
                // because every section writes to views.
                case 1050:
                    L.e("首页================" + msg.obj.toString());
                    if (msg.obj.toString() != null && msg.obj.toString().contains("data")) {
                        acache.put("HomeDatas", msg.obj.toString(), 60 * 60);
                        homeBaseBean = gson.fromJson(msg.obj.toString(), HomeBaseBean.class);
                        NewLoadingDialog.stopProgressDialog();
                        if (refreshLayout != null) {
                            bindData(homeBaseBean.getData());
                        }
                    }
                    break;
                case 1051:
                    // Stops early after the view is gone, so neither the finish calls nor the
                    // adapter work touch unbound views.
                    if (refreshLayout == null) {
                        break;
                    }
                    // Both finish calls run for any reply, so the pull or load indicator stops
                    // even when the body has no "data".
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (msg.obj.toString() != null && msg.obj.toString().contains("data")) {
                        L.e("首页=流行===============" + msg.obj.toString());
                        NewLoadingDialog.stopProgressDialog();
                        homeFationListBean = gson.fromJson(msg.obj.toString(), HomeFationListBean.class);
                        bindData(homeFationListBean.getData());
                    }
                    break;
                // Failure branch for both requests. It undoes the increment from onLoadMore, so
                // the next pull-up retries the same page. For example, a failed load of page 3
                // leaves page at 2, and the next pull-up asks for page 3 again. page never drops
                // below 1 here.
                case 10086:
                    NewLoadingDialog.stopProgressDialog();
                    if (refreshLayout != null) {
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    showToast("网络开小差啦");
                    break;
            }
        }
    };

    /**
     * Scheduled by initTimeDowm with a five-second delay between runs.
     */
    private class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            // Runs on the scheduler thread and only posts to mHandler. The index advance, which
            // wraps after the fifth page so 4 becomes 0, and the page switch both happen on the
            // main thread.
            mHandler.sendEmptyMessage(REFRESH_VIEWPAGER);
            mHandler.obtainMessage().sendToTarget();
        }
    }

    private void showDialog() {
        TipDialog comfirmDialog = new TipDialog(context, tipBean.getData().get(1).toString());
        comfirmDialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.dorsavik.chudachu");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        comfirmDialog.show();
    }

    /**
     * Paged-list binding. While page is 1 the list is replaced; later pages append, so with size
     * 10 a second page gives 20 rows. The adapter and layout manager are set up only on the first
     * call after a view is made, because onDestroyView nulls the adapter, and later calls only
     * notify. Each click reads mHomeFationDatas by position at click time.
     */
    private void bindData(List<HomeFationListBean.HomeFationBean> datas) {
        if (page == 1) {
            mHomeFationDatas.clear();
        }
        mHomeFationDatas.addAll(datas);
        if (homeFationAdapter == null) {
            homeFationAdapter = new HomeFationAdapter(context, mHomeFationDatas, R.layout.item_home_fation);
            homeFationRecycler.setLayoutManager(new LinearLayoutManager(context));
            homeFationRecycler.setAdapter(homeFationAdapter);
        } else {
            homeFationAdapter.notifyDataSetChanged();
        }
        homeFationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                intent.putExtra("DETAILS_ID", mHomeFationDatas.get(position).getCook_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Each section refills its own list and gets a fresh adapter on every call.
     */
    private void bindData(HomeBaseBean.data data) {
        // Clearing first is required because each section helper appends with addAll into the same
        // list objects that its click listeners read from.
        mThreeDatas.clear();
        mHotDatas.clear();
        mTodayDatas.clear();
        mHorizontalDatas.clear();
        mVerticalDatas.clear();
        mMouthBestDatas.clear();
        //一日三餐绑定
        bindThreeData(data.getThree_meals());
        //热门专题绑定
        bindHotData(data);
        //今日推荐绑定
        bindTodayData(data);
        //热门收藏绑定
        bindhotCollectData(data);
        //本月最佳
        bindMouthBestData(data);
    }

    /**
     * Month-best section. The whole list goes into a vertical list that reuses the item_hot_today
     * row layout, and a tap opens the recipe detail with that row's cook id.
     */
    private void bindMouthBestData(HomeBaseBean.data data) {
        mMouthBestDatas.addAll(data.getMonthly_best());
        homeMouthBestAdapter = new HomeMouthBestAdapter(context, mMouthBestDatas, R.layout.item_hot_today);
        hotMouthzuijiaRecycler.setLayoutManager(new LinearLayoutManager(context));
        hotMouthzuijiaRecycler.setAdapter(homeMouthBestAdapter);
        homeMouthBestAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                intent.putExtra("DETAILS_ID", mMouthBestDatas.get(position).getCook_id());
                startActivity(intent);
            }
        });
    }

    /**
     * The reply must carry at least six collect entries, since get(i) runs up to index 5. Entries
     * 0 to 2 fill a three-column grid and entries 3 to 5 fill a vertical list. Entries after index
     * 5 are not shown.
     */
    private void bindhotCollectData(HomeBaseBean.data data) {
        for (int i = 0; i < 3; i++) {
            mHorizontalDatas.add(data.getCollect().get(i));
        }
        for (int i = 3; i < 6; i++) {
            mVerticalDatas.add(data.getCollect().get(i));
        }

        homeCollectHorizontalAdapter = new HomeCollectHorizontalAdapter(context, mHorizontalDatas, R.layout.item_collect_only_img);
        homepageHorizontalRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        homepageHorizontalRecycler.setAdapter(homeCollectHorizontalAdapter);

        homeCollectVerticalAdapter = new HomeCollectVerticalAdapter(context, mVerticalDatas, R.layout.item_hot_today);
        homepageVerticalRecycler.setLayoutManager(new LinearLayoutManager(context));
        homepageVerticalRecycler.setAdapter(homeCollectVerticalAdapter);
        // Each list's positions map to its own sublist. A grid tap at position 1 opens collect
        // entry 1, and a vertical tap at position 1 opens collect entry 4.
        homeCollectHorizontalAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                intent.putExtra("DETAILS_ID", mHorizontalDatas.get(position).getCook_id());
                startActivity(intent);
            }
        });
        homeCollectVerticalAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                intent.putExtra("DETAILS_ID", mVerticalDatas.get(position).getCook_id());
                startActivity(intent);
            }
        });
    }

    /**
     * The first recommendation fills the header card with its image, name and comment, collect and
     * popularity counts, and is then removed so the list below starts with the second entry. An
     * empty today_recommend makes get(0) throw.
     */
    private void bindTodayData(HomeBaseBean.data data) {
        mTodayDatas.addAll(data.getToday_recommend());
        MyBitmapUtils.display(todayTuijianImg, mTodayDatas.get(0).getCook_logo());
        // The cook id is captured in a final local before remove(0). Reading mTodayDatas.get(0) at
        // click time would give the reply's second entry instead.
        final int todayCookId = mTodayDatas.get(0).getCook_id();
        todayTuijianImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                intent.putExtra("DETAILS_ID", todayCookId);
                startActivity(intent);
            }
        });
        todayTuijianMiaosu.setText(mTodayDatas.get(0).getCook_name());
        hotTodaypinglunNumber.setText(mTodayDatas.get(0).getComment_count() + "");
        hotTodayTvHotShoucangNumber.setText(mTodayDatas.get(0).getCollect_count() + "");
        hotTodayTvHotLikeNumber.setText(mTodayDatas.get(0).getCook_popularity() + "");
        // After this removal, list position 0 is the reply's second entry, and the item click
        // listener below depends on that alignment.
        mTodayDatas.remove(0);
        homepageTodayAdapter = new HomepageTodayAdapter(context, mTodayDatas, R.layout.item_hot_today);
        hotTodayrecycler.setLayoutManager(new LinearLayoutManager(context));
        hotTodayrecycler.setAdapter(homepageTodayAdapter);
        homepageTodayAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                intent.putExtra("DETAILS_ID", mTodayDatas.get(position).getCook_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Topic section. Nested scrolling is turned off so this list moves with the outer scroll view
     * instead of scrolling by itself. Taps open HealthDetailsActivity with the topic id.
     */
    private void bindHotData(HomeBaseBean.data data) {
        mHotDatas.addAll(data.getTopic());
        homepageHotAdapter = new HomepageHotAdapter(context, mHotDatas, R.layout.itemg_homefragmet_hot);
        llHotGotRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        llHotGotRecyclerview.setAdapter(homepageHotAdapter);
        llHotGotRecyclerview.setNestedScrollingEnabled(false);
        homepageHotAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, HealthDetailsActivity.class);
                intent.putExtra("HEALTH_ID", mHotDatas.get(position).getTopic_id());
                startActivity(intent);
            }
        });
    }

    private void bindThreeData(HomeBaseBean.data.three_meals three_meals) {
        mThreeDatas.addAll(three_meals.getBreakfast_data());
        mThreeDatas.addAll(three_meals.getLunch_data());
        mThreeDatas.addAll(three_meals.getAfternoon_tea_data());
        mThreeDatas.addAll(three_meals.getDinner_data());
        mThreeDatas.addAll(three_meals.getNight_data());
        topViewpagerAdapter = new HotTopViewpagerAdapter(getContext(), mThreeDatas);
        vpPager.setAdapter(topViewpagerAdapter);
        // Pager page p holds two entries: the left tap opens index 2p and the right tap opens 2p +
        // 1. For example, page 3 opens indices 6 and 7.
        topViewpagerAdapter.setOnViewpagerClickLitener(new HotTopViewpagerAdapter.onViewpagerClickLitener() {
            @Override
            public void leftLitener(int position) {
                int leftPositon = position * 2;
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                int cookid = mThreeDatas.get(leftPositon).getCook_id();
                intent.putExtra("DETAILS_ID", cookid);
                startActivity(intent);

            }

            @Override
            public void rightLitener(int position) {
                int rightPosition = position * 2 + 1;
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                int cookid = mThreeDatas.get(rightPosition).getCook_id();
                intent.putExtra("DETAILS_ID", cookid);
                startActivity(intent);
            }
        });
        // onPageScrolled fires repeatedly during a swipe with the leftmost visible page, so the
        // orange tab and meal label follow the drag. onPageSelected stores the settled page, so
        // the next timer tick continues from where the user stopped.
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //对应页面切换时字体的切换
                initViewpageChanged(position);
            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;  //对应页面切换时viewpager的位置
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
        // Shows currentItem, which is the time-of-day page on the first bind and the last page
        // shown on a later re-bind.
        vpPager.setCurrentItem(currentItem);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Picks the start page by hour: 5–9 gives 0, 10–13 gives 1, 14–16 gives 2, 17–20 gives 3,
        // and 21 through 4 gives 4. For example, 15:30 starts on page 2 and 02:00 starts on page
        // 4. This runs only when the fragment is created, not when its view is rebuilt.
        super.onCreate(savedInstanceState);
        acache = ACache.get(context);
        //根据时间设置viewpager初始位置
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);//获取当前小时
        if (hour >= 5 && hour < 10) {
            currentItem = 0;
        } else if (hour >= 10 && hour < 14) {
            currentItem = 1;
        } else if (hour >= 14 && hour < 17) {
            currentItem = 2;
        } else if (hour >= 17 && hour < 21) {
            currentItem = 3;
        } else {
            currentItem = 4;
        }
    }

    /**
     * Shows the advertising dialog only when no "advertising" entry is cached, then caches one for
     * the whole hours left in the day. At 20:45, 24 - 20 = 4 hours, or 14400 seconds, so the entry
     * expires near 00:45 and the dialog can show again after that.
     */
    private void initAdvertising() {
        String cacheData2 = acache.getAsString("advertising");
        if (cacheData2 == null) {
            AdvertisingDialog dialog = new AdvertisingDialog(context);
            dialog.show();
            //获得现在时间
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            hour = 24 - hour;
            acache.put("advertising", "advertising", hour * 60 * 60);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot, container, false);
        // Binding must come first, because every init call after it touches injected views.
        // initRquest may bind cached data right away, and initView then only configures
        // refreshLayout and adds its listeners.
        unbinder = ButterKnife.bind(this, view);
        initAdvertising();
        initTotop();
        initRquest();
        initView();
        return view;
    }

    /**
     * The back-to-top button becomes visible once the vertical offset t reaches 2400 and hides
     * again below that. Tapping it smooth-scrolls back to the top.
     */
    private void initTotop() {
        homeScrollview.setScrollChangedListener(new AlphaScrollView.ScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (t < 2400) {
                    huiguiTop.setVisibility(View.GONE);
                } else {
                    huiguiTop.setVisibility(View.VISIBLE);
                }
            }
        });
        huiguiTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeScrollview.smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * Main sections come from the "HomeDatas" cache while that hour-long entry exists, with no
     * loading dialog. Otherwise a 1050 request is sent and the loading dialog stays up until
     * mHandler stops it. The paged list is requested every time with the current page, which is 1
     * on a new view because onDestroyView resets it.
     */
    private void initRquest() {
        String cacheData = acache.getAsString("HomeDatas");
        if (cacheData != null) {
            homeBaseBean = gson.fromJson(cacheData, HomeBaseBean.class);
            bindData(homeBaseBean.getData());
        } else {
            NewLoadingDialog.startProgressDialog(context);
            GetJsonUtils.getGetJsonString(context, 1050, "", mHandler);
        }

        String requst = "page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1051, requst, mHandler);
    }


    private void initView() {
        refreshLayout.setEnableNestedScroll(true);//开启嵌套滚动功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        // RESOURCE keeps the decoded and transformed header image in Glide's disk cache rather
        // than the source data.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).load(R.drawable.shop_diolg_cart).apply(options).into(ivHeadBg);
        // Pull-down resets to page 1, so the reply replaces the list in bindData. Pull-up
        // increments page before the request, and mHandler's failure branch steps it back.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                NewLoadingDialog.startProgressDialog(context);
                page = 1;
                String requst = "page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1051, requst, mHandler);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                NewLoadingDialog.startProgressDialog(context);
                page++;
                String requst = "page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1051, requst, mHandler);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Creates a new single-thread scheduler on each call. The first tick comes after five seconds,
     * and each later tick comes five seconds after the previous one ends. onStart calls this and
     * onStop shuts it down, so each start and stop pair owns one scheduler.
     */
    private void initTimeDowm() {
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 5, 5, TimeUnit.SECONDS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        homeFationAdapter = null;
        page = 1;
    }

    /**
     * Tab taps set the highlight and the page directly. Section "more" rows show a toast and open
     * a list screen, passing a Type label when the target is ToDayFationHotActivity.
     */
    @OnClick({R.id.top_viewpage_tv_1, R.id.top_viewpage_tv_2, R.id.top_viewpage_tv_3, R.id.top_viewpage_tv_4,
            R.id.top_viewpage_tv_5, R.id.ll_hot_gotomore, R.id.ll_hot_shoucang, R.id.ll_hot_today, R.id.ll_hot_mouth_zuijia, R.id.ll_three_eat_gotomore, R.id.ll_hot_fashion_caipu})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.top_viewpage_tv_1:
                initViewpageChanged(0);
                vpPager.setCurrentItem(0);
                break;
            case R.id.top_viewpage_tv_2:
                initViewpageChanged(1);
                vpPager.setCurrentItem(1);
                break;
            case R.id.top_viewpage_tv_3:
                initViewpageChanged(2);
                vpPager.setCurrentItem(2);
                break;
            case R.id.top_viewpage_tv_4:
                initViewpageChanged(3);
                vpPager.setCurrentItem(3);
                break;
            case R.id.top_viewpage_tv_5:
                initViewpageChanged(4);
                vpPager.setCurrentItem(4);
                break;
            case R.id.ll_three_eat_gotomore:
                showToast("一日三餐更多");
                intent = new Intent(context, EatThreeDayActivity.class);
                break;
            case R.id.ll_hot_mouth_zuijia:
                showToast("本月最佳更多");
                intent = new Intent(context, ToDayFationHotActivity.class);
                intent.putExtra("Type", "本月最佳");
                break;
            case R.id.ll_hot_shoucang:
                showToast("热门收藏更多");
                intent = new Intent(context, ToDayFationHotActivity.class);
                intent.putExtra("Type", "热门收藏");
                break;
            case R.id.ll_hot_today:
                showToast("今日推荐更多");
                intent = new Intent(context, ToDayFationHotActivity.class);
                intent.putExtra("Type", "今日推荐");
                break;
            case R.id.ll_hot_gotomore:
                showToast("热门专题更多");
                intent = new Intent(context, HotSubjectActivity.class);
                break;
            case R.id.ll_hot_fashion_caipu:
                showToast("流行菜谱更多");
                intent = new Intent(context, ToDayFationHotActivity.class);
                intent.putExtra("Type", "流行菜谱");
                break;
        }
        // Tab taps leave intent null, so they change the pager without starting any activity.
        if (intent != null) {
            startActivity(intent);
        }

    }

    /**
     * viewpage切换操作
     */
    private void initViewpageChanged(int position) {
        // All five tabs are reset to grey first, so after a switch exactly one is orange. A
        // position outside 0 to 4 leaves all of them grey and the meal label unchanged.
        ViewSetUtils.setTextViewTextColor(getResources().getColor(R.color.text_999999), topViewpageTv1, topViewpageTv2, topViewpageTv3, topViewpageTv4, topViewpageTv5);
        switch (position) {
            case 0:
                topViewpageTv1.setTextColor(getResources().getColor(R.color.text_oronge));
                llThreeEatGotomoreTvStates.setText("早餐");
                break;
            case 1:
                topViewpageTv2.setTextColor(getResources().getColor(R.color.text_oronge));
                llThreeEatGotomoreTvStates.setText("午餐");
                break;
            case 2:
                topViewpageTv3.setTextColor(getResources().getColor(R.color.text_oronge));
                llThreeEatGotomoreTvStates.setText("下午茶");
                break;
            case 3:
                topViewpageTv4.setTextColor(getResources().getColor(R.color.text_oronge));
                llThreeEatGotomoreTvStates.setText("晚餐");
                break;
            case 4:
                topViewpageTv5.setTextColor(getResources().getColor(R.color.text_oronge));
                llThreeEatGotomoreTvStates.setText("宵夜");
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start gets its own scheduler, because a scheduler that has been shut down cannot
        // take new tasks.
        initTimeDowm();
    }

    @Override
    public void onStop() {
        super.onStop();
        // shutdown stops future ticks but lets a running one finish. A tick message already posted
        // to mHandler can still advance the pager once.
        scheduledExecutorService.shutdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
