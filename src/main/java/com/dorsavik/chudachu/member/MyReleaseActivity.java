/*
 * Shows the user's published recipes, published works and collections in one swipe-refresh list,
 * one tab at a time. initDefuat resets paging, clears the four backing lists, drops the adapters
 * and sends the first page request for the chosen tab. onListLoad then asks for the next page of
 * the same tab. Every request gets a wrapper from currentHandler that forwards the reply to
 * mHandler only if requestToken has not changed since, so replies for a tab that was left are
 * dropped. mHandler picks the bean type by msg.what and, for collections, by chiose, and a bind
 * method appends the page and builds the adapter on first use.
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.ShowFoodActivity;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.discovery.HealthDetailsActivity;
import com.dorsavik.chudachu.discovery.ProdictionDetailsActivity;
import com.dorsavik.chudachu.discovery.adapter.HealthAdapter;
import com.dorsavik.chudachu.discovery.bean.HealthTopicBean;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.member.adapter.CollectFoodAdapter;
import com.dorsavik.chudachu.member.adapter.MyReleaseFoodAdapter;
import com.dorsavik.chudachu.member.adapter.MyReleaseProductAdapter;
import com.dorsavik.chudachu.member.bean.CollectFoodBean;
import com.dorsavik.chudachu.member.bean.MyReleaseFoodBean;
import com.dorsavik.chudachu.member.bean.MyReleaseProductBean;
import com.dorsavik.chudachu.uploading.UploadingMenuActivity;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.ViewSetUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * 我的发布
 * 我的菜谱和作品发布
 */
@ContentView(R.layout.activity_my_release)
public class MyReleaseActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The views below are bound by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.my_release_caipu)
    TextView myReleaseCaipu;
    @BindView(R.id.my_release_caipu_view)
    View myReleaseCaipuView;
    @BindView(R.id.my_release_caipu_re)
    RelativeLayout myReleaseCaipuRe;
    @BindView(R.id.my_release_zuopin)
    TextView myReleaseZuopin;
    @BindView(R.id.my_release_zuopin_view)
    View myReleaseZuopinView;
    @BindView(R.id.my_release_zuopin_re)
    RelativeLayout myReleaseZuopinRe;
    @BindView(R.id.my_release_fabu_caipu)
    TextView myReleaseFabuCaipu;
    @BindView(R.id.my_release_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView myReleaseSwipeRefreshRecyclerView;
    @BindView(R.id.my_release_fabu_zuopin)
    TextView myReleaseFabuZuopin;
    @BindView(R.id.no_datas_ll)
    LinearLayout noDatasLl;
    @BindView(R.id.no_datas_ll2)
    LinearLayout noDatasLl2;
    @BindView(R.id.no_datas_ll3)
    LinearLayout noDatasLl3;
    @BindView(R.id.goods_list_details_back)
    ImageView goodsListDetailsBack;
    /**
     * Row holding the two collection sub-tabs. initDefuat hides it for every tab, and only its
     * case 3 shows it again.
     */
    @BindView(R.id.ll_collect_number)
    LinearLayout llCollectNumber;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.tv_collect_count1)
    TextView tvCollectCount1;
    @BindView(R.id.tv_collect_count2)
    TextView tvCollectCount2;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.view_collect)
    View viewCollect;
    //菜谱适配器
    private MyReleaseFoodAdapter myReleaseFoodAdapter;
    //作品适配器
    private MyReleaseProductAdapter releaseProductAdapter;
    //左数据bead
    private MyReleaseFoodBean myReleaseFoodBean;
    //右数据bead
    private MyReleaseProductBean releaseProductBean;
    //我的收藏（健康话题）适配器
    private HealthAdapter healthAdapter;

    //收藏类型：1菜谱，2健康话题
    private int chiose = 1;

    //handler处理数据
    private Handler mHandler = new Handler() {
        // Called directly from the currentHandler wrapper rather than through the message queue,
        // so it runs on the same thread inside the wrapper's handleMessage. Each case ends the
        // list's loading state before parsing, so the load-more footer stops even when nothing is
        // bound.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1053:
                    //停止加载刷新
                    myReleaseSwipeRefreshRecyclerView.setLoading(false);
                    if (msg.obj.toString() != null) {
                        // The published lists check no response code; the parsed page is handed on
                        // as it is.
                        myReleaseFoodBean = gson.fromJson(msg.obj.toString(), MyReleaseFoodBean.class);
                        bindReleaseFoodData(myReleaseFoodBean);
                    }
                    break;
                case 1054:
                    //停止加载刷新
                    myReleaseSwipeRefreshRecyclerView.setLoading(false);
                    if (msg.obj.toString() != null) {
                        releaseProductBean = gson.fromJson(msg.obj.toString(), MyReleaseProductBean.class);
                        bidRelesaseProductData(releaseProductBean);
                    }
                    break;
                //我的收藏
                case 1018:
                    myReleaseSwipeRefreshRecyclerView.setLoading(false);
                    // Pairs with startProgressDialog in onListLoad's tab 3 branch; the first tab 3
                    // page is requested without opening a dialog.
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        // The response is decoded by the value chiose holds when it arrives. Replies
                        // to requests sent before the last initDefuat never reach this point.
                        switch (chiose) {
                            case 1:
                                CollectFoodBean bean = gson.fromJson(msg.obj.toString(), CollectFoodBean.class);
                                // A page whose code is not 200 is skipped, leaving the list and
                                // the empty view as they were.
                                if (bean.getCode() == 200) {
                                    intCollectFoodList(bean);

                                }
                                break;
                            case 2:
                                HealthTopicBean healthTopicBean = gson.fromJson(msg.obj.toString(), HealthTopicBean.class);
                                if (healthTopicBean.getCode() == 200) {
                                    BindHealthTopicData(healthTopicBean);
                                }
                                break;
                        }

                    }

                    break;
            }
        }
    };
    /**
     * Collected health topics for chiose 2. Like the other three lists, it only grows by appending
     * pages and is emptied by initDefuat and onDestroy.
     */
    private List<HealthTopicBean.HealthTopicDataBean> mData = new ArrayList<>();
    //作品加载数据
    List<MyReleaseProductBean.MyReleaseProductDataBean> mRightData = new ArrayList<>();
    //菜谱加载数据
    List<MyReleaseFoodBean.MyReleaseFoodDataBean> mleftData = new ArrayList<>();
    private CollectFoodAdapter collectFoodAdapter;
    /**
     * Unselected and selected text colors, read in initDefuat. onListLoad reuses them, and that
     * works because onCreate always calls initDefuat first.
     */
    private int normal, select;
    /**
     * Current tab: 1 published recipes, 2 published works, 3 collections. Only initDefuat sets it,
     * and onListLoad reads it to repeat the same kind of request.
     */
    private int choice;
    /**
     * page is 1-based, reset to 1 by initDefuat and raised by one before each load-more. With size
     * 10, the second load-more after a tab switch sends page=3&size=10.
     */
    int page = 1;
    int size = 10;
    List<CollectFoodBean.CollectFood> mmDatas = new ArrayList<>();
    //当前请求批次，切换标签或子类型时递增
    private int requestToken;

    /**
     * Each wrapper keeps the token value from when its request was sent. initDefuat and onDestroy
     * raise requestToken, so a reply is forwarded only if no tab switch or destroy happened in
     * between. Example: tab 1 is requested under token 1 and the user taps tab 2, making it 2; the
     * tab 1 reply sees 1 != 2 and is dropped.
     */
    private Handler currentHandler() {
        final int token = requestToken;
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (token == requestToken) {
                    mHandler.handleMessage(msg);
                }
            }
        };
    }

    /**
     * 我的收藏初始化集合
     *
     * @param bean
     */
    private void intCollectFoodList(CollectFoodBean bean) {

        // Pages are appended, so the list grows with each load-more until initDefuat clears it.
        mmDatas.addAll(bean.getData());

        // The check is on the running total. An empty later page after earlier data keeps the list
        // shown, and only an empty first page swaps it for noDatasLl3.
        if (mmDatas.size() == 0) {
            noDatasLl3.setVisibility(View.VISIBLE);
            myReleaseSwipeRefreshRecyclerView.setVisibility(View.GONE);
        } else {
            noDatasLl3.setVisibility(View.GONE);
            myReleaseSwipeRefreshRecyclerView.setVisibility(View.VISIBLE);
            // Here the adapter is made only once data exists. After initDefuat nulls it, the first
            // non-empty page builds a new one and attaches a fresh layout manager.
            if (collectFoodAdapter == null) {
                collectFoodAdapter = new CollectFoodAdapter(context, mmDatas, R.layout.item_collect_food);
                myReleaseSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                myReleaseSwipeRefreshRecyclerView.setAdapter(collectFoodAdapter);
            } else {
                collectFoodAdapter.notifyDataSetChanged();
            }
            // The listener is set again on every page. The index i is looked up in mmDatas, the
            // accumulated list, to get the recipe id sent to the details screen.
            collectFoodAdapter.setOnitemClick(new CollectFoodAdapter.onitemClick() {
                @Override
                public void onClick(int i) {
                    Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                    intent.putExtra("DETAILS_ID", mmDatas.get(i).getCook_id());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 我的收藏
     *
     * @param healthTopicBean
     */
    private void BindHealthTopicData(HealthTopicBean healthTopicBean) {
        mData.addAll(healthTopicBean.getData());

        if (mData.size() == 0) {
            noDatasLl3.setVisibility(View.VISIBLE);
            myReleaseSwipeRefreshRecyclerView.setVisibility(View.GONE);
        } else {
            noDatasLl3.setVisibility(View.GONE);
            myReleaseSwipeRefreshRecyclerView.setVisibility(View.VISIBLE);
        }
        // Unlike intCollectFoodList, this adapter is built and attached even when the list is
        // empty.
        if (healthAdapter == null) {
            myReleaseSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            healthAdapter = new HealthAdapter(context, mData, R.layout.item_health);
            myReleaseSwipeRefreshRecyclerView.setAdapter(healthAdapter);
        } else {
            healthAdapter.notifyDataSetChanged();
        }
        healthAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, HealthDetailsActivity.class);
                intent.putExtra("HEALTH_ID", mData.get(position).getTopic_id());
                startActivity(intent);
            }
        });

    }

    /**
     * 作品
     *
     * @param releaseProductBean
     */
    private void bidRelesaseProductData(MyReleaseProductBean releaseProductBean) {
        mRightData.addAll(releaseProductBean.getData());
        // Only shows noDatasLl2 when nothing was loaded at all. Hiding it again is left to
        // initDefuat's reset.
        if (mRightData.size() == 0) {
            noDatasLl2.setVisibility(View.VISIBLE);
        }
        if (releaseProductAdapter == null) {
            releaseProductAdapter = new MyReleaseProductAdapter(context, mRightData, R.layout.item_myrelease_product);
            myReleaseSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            myReleaseSwipeRefreshRecyclerView.setAdapter(releaseProductAdapter);
        } else {
            releaseProductAdapter.notifyDataSetChanged();
        }
        releaseProductAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, ProdictionDetailsActivity.class);
                intent.putExtra("gourmet_id", mRightData.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 菜谱加载数据
     *
     * @param myReleaseFoodBean 加载发布菜谱数据
     */
    private void bindReleaseFoodData(MyReleaseFoodBean myReleaseFoodBean) {
        mleftData.addAll(myReleaseFoodBean.getData());
        if (mleftData.size() == 0) {
            noDatasLl.setVisibility(View.VISIBLE);
        }
        if (myReleaseFoodAdapter == null) {
            myReleaseFoodAdapter = new MyReleaseFoodAdapter(context, mleftData, R.layout.item_myrelease_food);
            myReleaseSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            myReleaseSwipeRefreshRecyclerView.setAdapter(myReleaseFoodAdapter);
        } else {
            myReleaseFoodAdapter.notifyDataSetChanged();
        }
        myReleaseFoodAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                //跳转到菜谱详情
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                // position indexes mleftData, which holds every page loaded so far. With size 10,
                // position 12 reads the third entry of the second page.
                intent.putExtra("DETAILS_ID", mleftData.get(position).getCook_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the listeners and initDefuat, which all use the bound views.
        ButterKnife.bind(this);
        myReleaseSwipeRefreshRecyclerView.setOnListLoadListener(this);
        myReleaseSwipeRefreshRecyclerView.setOnRefreshListener(this);
        // Opens on the published-recipes tab. This call also sets normal and select before any
        // load-more can use them.
        initDefuat(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Raising the token makes every wrapper already handed out drop its reply, so a late
        // response cannot touch the cleared lists or the torn-down views.
        requestToken++;
        mHandler.removeCallbacksAndMessages(null);
        if (releaseProductAdapter != null) {
            releaseProductAdapter = null;
        }
        if (myReleaseFoodAdapter != null) {
            myReleaseFoodAdapter = null;
        }
        if (collectFoodAdapter != null) {
            collectFoodAdapter = null;
        }
        if (healthAdapter != null) {
            healthAdapter = null;
        }

        mleftData.clear();
        mRightData.clear();
        mmDatas.clear();
        mData.clear();
    }

    /**
     * 默认加载数据
     */
    private void initDefuat(int choices) {
        page = 1;
        choice = choices;
        // The token is raised before the lists are cleared and the new request is sent. That keeps
        // a reply from the old tab from refilling the lists after the clear.
        requestToken++;
        mleftData.clear();
        mRightData.clear();
        mmDatas.clear();
        mData.clear();
        // Existing adapters are notified of the cleared lists before being dropped, since the
        // RecyclerView keeps the last adapter set until a bind method attaches a new one.
        if (myReleaseFoodAdapter != null) { myReleaseFoodAdapter.notifyDataSetChanged(); }
        if (releaseProductAdapter != null) { releaseProductAdapter.notifyDataSetChanged(); }
        if (collectFoodAdapter != null) { collectFoodAdapter.notifyDataSetChanged(); }
        if (healthAdapter != null) { healthAdapter.notifyDataSetChanged(); }
        // Nulling makes the next bind build a new adapter and set it, instead of notifying one
        // that belongs to another tab.
        myReleaseFoodAdapter = null;
        releaseProductAdapter = null;
        collectFoodAdapter = null;
        healthAdapter = null;
        normal = getResources().getColor(R.color.text_999999);
        select = getResources().getColor(R.color.text_333333);//黑色
        noDatasLl.setVisibility(View.GONE);
        noDatasLl2.setVisibility(View.GONE);
        noDatasLl3.setVisibility(View.GONE);
        // The empty views and the sub-tab row are hidden for every tab; case 3 shows the row
        // again.
        llCollectNumber.setVisibility(View.GONE);

        switch (choices) {
            case 1:
                // Each case first paints all three tabs as unselected, then highlights one, so the
                // previous highlight is cleared whichever tab it was on.
                ViewSetUtils.setTextViewTextColor(normal, myReleaseCaipu, myReleaseZuopin, tvCollect);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.white), myReleaseCaipuView, myReleaseZuopinView, viewCollect);

                ViewSetUtils.setTextViewTextColor(select, myReleaseCaipu);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), myReleaseCaipuView);
                //菜谱联网请求数据
                String foodUrl = "page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1053, foodUrl, currentHandler());
                break;
            case 2:
                ViewSetUtils.setTextViewTextColor(normal, myReleaseCaipu, myReleaseZuopin, tvCollect);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.white), myReleaseCaipuView, myReleaseZuopinView, viewCollect);

                ViewSetUtils.setTextViewTextColor(select, myReleaseZuopin);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), myReleaseZuopinView);
                //作品请求数据
                String url = "page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1054, url, currentHandler());
                break;

            case 3:
                ViewSetUtils.setTextViewTextColor(normal, myReleaseCaipu, myReleaseZuopin, tvCollect);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.white), myReleaseCaipuView, myReleaseZuopinView, viewCollect);

                llCollectNumber.setVisibility(View.VISIBLE);
                ViewSetUtils.setTextViewTextColor(select, tvCollect);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewCollect);

                // chiose picks the collection kind. 1 sends collect_style=1, decoded as
                // CollectFoodBean; 2 sends collect_style=4, decoded as HealthTopicBean. Any other
                // value sends no request.
                if (chiose == 1) {
                    String words = "collect_style=1" + "&page=" + page + "&size=" + size;
                    GetJsonUtils.getGetJsonString(context, 1018, words.toString(), currentHandler());
                } else if (chiose == 2) {
                    String foods = "collect_style=4" + "&page=" + page + "&size=" + size;
                    GetJsonUtils.getGetJsonString(context, 1018, foods.toString(), currentHandler());
                }

                break;
        }
    }

    @OnClick({R.id.goods_list_details_back, R.id.my_release_caipu_re, R.id.my_release_fabu_caipu, R.id.my_release_zuopin_re, R.id.my_release_fabu_zuopin, R.id.rl_collect, R.id.tv_collect_count1, R.id.tv_collect_count2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // chiose must be set before initDefuat(3), because that call reads it to pick
            // collect_style. Opening the tab this way always starts on sub-tab 1.
            case R.id.rl_collect:
                chiose = 1;
                tvCollectCount1.setBackgroundResource(R.drawable.shape_search_bgc);
                tvCollectCount2.setBackgroundResource(R.drawable.bga_baseadapter_white_gray);
                tvCollectCount1.setTextColor(Color.parseColor("#333333"));
                tvCollectCount2.setTextColor(Color.parseColor("#999999"));
                initDefuat(3);
                break;
            case R.id.goods_list_details_back:
                finish();
                break;
            //我的发布——菜谱
            case R.id.my_release_caipu_re:
                initDefuat(1);
                break;
            //我的发布——作品
            case R.id.my_release_zuopin_re:
                initDefuat(2);
                break;
            case R.id.my_release_fabu_caipu:
                startActivity(new Intent(context, UploadingMenuActivity.class));
                break;
            case R.id.my_release_fabu_zuopin:
                startActivity(new Intent(context, ShowFoodActivity.class));
                break;
            case R.id.tv_collect_count1:
                tvCollectCount1.setBackgroundResource(R.drawable.shape_search_bgc);
                tvCollectCount2.setBackgroundResource(R.drawable.bga_baseadapter_white_gray);
                tvCollectCount1.setTextColor(Color.parseColor("#333333"));
                tvCollectCount2.setTextColor(Color.parseColor("#999999"));
                chiose = 1;
                initDefuat(3);

                break;
            case R.id.tv_collect_count2:
                tvCollectCount1.setBackgroundResource(R.drawable.bga_baseadapter_white_gray);
                tvCollectCount2.setBackgroundResource(R.drawable.shape_search_bgc);
                tvCollectCount2.setTextColor(Color.parseColor("#333333"));
                tvCollectCount1.setTextColor(Color.parseColor("#999999"));
                // Switching sub-tabs also goes through initDefuat, so the other kind's list and
                // adapter are cleared before this kind's first page arrives.
                chiose = 2;
                initDefuat(3);
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onListLoad() {
        // page rises before the request, so the first load-more after initDefuat asks for page 2.
        page += 1;

        switch (choice) {
            //我的发布
            case 1:
                ViewSetUtils.setTextViewTextColor(select, myReleaseCaipu);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), myReleaseCaipuView);
                //获取菜谱列表
                String url = "page=" + page + "&size=" + size;
                // currentHandler is called without raising the token, so this page belongs to the
                // current batch and is appended by bindReleaseFoodData.
                GetJsonUtils.getGetJsonString(context, 1053, url, currentHandler());
                break;
            case 2:
                //我的作品
                ViewSetUtils.setTextViewTextColor(select, myReleaseZuopin);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), myReleaseZuopinView);
                String Url = "page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1054, Url, currentHandler());
                break;
            case 3:
                if (chiose == 1) {
                    String words = "collect_style=1" + "&page=" + page + "&size=" + size;
                    GetJsonUtils.getGetJsonString(context, 1018, words.toString(), currentHandler());
                    // The dialog is opened after the request is sent and is closed in mHandler's
                    // 1018 case.
                    NewLoadingDialog.startProgressDialog(context);

                } else if (chiose == 2) {
                    String foods = "collect_style=4" + "&page=" + page + "&size=" + size;
                    GetJsonUtils.getGetJsonString(context, 1018, foods.toString(), currentHandler());
                    NewLoadingDialog.startProgressDialog(context);
                }

                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the spinner at once; no request is sent and the list stays as
        // it is.
        myReleaseSwipeRefreshRecyclerView.setRefreshing(false);
    }

}
