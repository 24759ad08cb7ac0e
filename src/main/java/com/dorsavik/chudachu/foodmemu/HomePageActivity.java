/*
 * Shows another user's profile page: a header with name, avatar, fan and follow counts and a
 * follow button, and three tabs listing that user's recipes, works and collections, with
 * collections split into two sub-lists. Each request goes through GetJsonUtils.getJsonString with
 * a numeric code and mHandler, and the handler's case for that same code parses the JSON with gson
 * and passes the data to one binder method per list. The fields load, page and CollctType record
 * the active tab and sub-list, and the click handler, onListLoad, onRefresh and the handler all
 * read them to choose the request and the target view. Each list lives in a field that its adapter
 * shares, so binders append and notify while the request methods clear the list before fetching
 * page one.
 */
package com.dorsavik.chudachu.foodmemu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.discovery.HealthDetailsActivity;
import com.dorsavik.chudachu.discovery.ProdictionDetailsActivity;
import com.dorsavik.chudachu.foodmemu.adapter.OtherCollectAdapter;
import com.dorsavik.chudachu.foodmemu.adapter.OtherCollectMenuAdapter;
import com.dorsavik.chudachu.foodmemu.adapter.OtherMenuAdapter;
import com.dorsavik.chudachu.foodmemu.adapter.OtherWorksAdapter;
import com.dorsavik.chudachu.foodmemu.bean.CollectMenuBean;
import com.dorsavik.chudachu.foodmemu.bean.HomePageBean;
import com.dorsavik.chudachu.foodmemu.bean.OtherColletBean;
import com.dorsavik.chudachu.foodmemu.bean.OtherMuneBean;
import com.dorsavik.chudachu.foodmemu.bean.OtherWorkBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.ViewSetUtils;
import com.dorsavik.chudachu.wiget.HeadImageView;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.dorsavik.chudachu.wiget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as both the load-more and the pull-to-refresh listener on all four
 * SwipeRefreshRecyclerView lists, so onListLoad and onRefresh rely on load to tell which list
 * fired.
 */
public class HomePageActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_Head)
    HeadImageView ivHead;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow_number)
    TextView tvFollowNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_Introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_Menu)
    TextView tvMenu;
    @BindView(R.id.view_Menu)
    View viewMenu;
    @BindView(R.id.tv_works)
    TextView tvWorks;
    @BindView(R.id.view_works)
    View viewWorks;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.view_collect)
    View viewCollect;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.AppBarLayout)
    CoordinatorLayout AppBarLayout;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_follow)
    TextView tvTitleFollow;
    @BindView(R.id.app_srcl)
    AppBarLayout appSrcl;
    @BindView(R.id.ry_menu)
    SwipeRefreshRecyclerView ryMenu;
    @BindView(R.id.ry_works)
    SwipeRefreshRecyclerView ryWorks;
    @BindView(R.id.ry_collect)
    SwipeRefreshRecyclerView ryCollect;
    @BindView(R.id.rl_Menu)
    RelativeLayout rlMenu;
    @BindView(R.id.rl_works)
    RelativeLayout rlWorks;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.tv_menu_count)
    TextView tvMenuCount;
    @BindView(R.id.tv_works_count)
    TextView tvWorksCount;
    @BindView(R.id.tv_collect_count1)
    TextView tvCollectCount1;
    @BindView(R.id.ll_works_number)
    LinearLayout llWorksNumber;
    @BindView(R.id.ll_collect_number)
    LinearLayout llCollectNumber;
    @BindView(R.id.ll_menu_number)
    LinearLayout llMenuNumber;

    /**
     * Whether the viewed user is followed; set from the profile reply, flipped after each follow
     * or unfollow reply, and read to choose the action_type of the next follow request.
     */
    private boolean is_focus1;
    @BindView(R.id.tv_collect_count2)
    TextView tvCollectCount2;
    @BindView(R.id.ry_collect_topic)
    SwipeRefreshRecyclerView ryCollectTopic;

    /**
     * Active list: 1 recipes, 2 works, 3 collected-recipes sub-list, 4 collected-topics sub-list;
     * set by the tab clicks and read by onListLoad and onRefresh.
     */
    private int load = 1;
    /**
     * Last page asked for by onListLoad; reset to 1 on tab changes, while the first-page request
     * methods send a literal 1 instead of this field.
     */
    int page = 1;
    /**
     * Page size sent by onListLoad; the first-page requests send a literal 10 instead.
     */
    int size = 10;
    private String userId;
    private OtherCollectAdapter otherCollectAdapter;

    private OtherMenuAdapter otherMenuAdapter;
    private OtherWorksAdapter otherWorksAdapter;
    private OtherCollectMenuAdapter otherCollectMenuAdapter;
    /**
     * Selects the collection sub-list: 1 parses 2038 replies as OtherColletBean into ryCollect, 2
     * parses them as CollectMenuBean into ryCollectTopic.
     */
    private int CollctType = 1;
    /**
     * Created without a Looper argument while the activity is constructed, so messages are handled
     * on that thread, the main thread, and the cases can update views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2038: {//其他人的页面--收藏列表
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        // The branch depends on CollctType when the reply arrives, not on the
                        // collect_style that was sent with the request.
                        if (CollctType == 1) {
                            ryCollect.setLoading(false);
                            Log.i("TAG", "handleMessage: " + msg.obj.toString());
                            OtherColletBean otherColletBean = gson.fromJson(msg.obj.toString(), OtherColletBean.class);
                            BindCollecMenu(otherColletBean.getData());
                            // Both collection counts are read only from the sub-list 1 reply, so
                            // the topics count label is refreshed only while that sub-list is
                            // active.
                            tvCollectCount1.setText("收藏菜谱·" + otherColletBean.getCollect_recipes_count());
                            tvCollectCount2.setText("收藏专题·" + otherColletBean.getCollect_topic_count());
                            ryCollect.setVisibility(View.VISIBLE);
                            ryCollectTopic.setVisibility(View.GONE);

                        } else if (CollctType == 2) {
                            Log.i("TAG", "handleMessage: " + msg.obj.toString());
                            ryCollectTopic.setLoading(false);
                            CollectMenuBean collectMenuBean = gson.fromJson(msg.obj.toString(), CollectMenuBean.class);
                            CollcetData(collectMenuBean.getData());
                            ryCollect.setVisibility(View.GONE);
                            ryCollectTopic.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
                // Works reply: stops the list's loading footer, shows the total count, then
                // appends the page through WordData.
                case 2037: {//获取其他人的页面--发布列表
                    NewLoadingDialog.stopProgressDialog();
                    ryWorks.setLoading(false);
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        OtherWorkBean otherWorkBean = gson.fromJson(msg.obj.toString(), OtherWorkBean.class);
                        tvWorksCount.setText("发布作品·" + otherWorkBean.getCount());
                        WordData(otherWorkBean.getData());
                    }
                }
                break;
                // Follow or unfollow reply: shows the returned message, flips is_focus1 whenever a
                // reply arrives, then restyles both the header button and the collapsed-title
                // button from the new value, grey with the followed label or red with the follow
                // label.
                case 1035://关注/取消关注
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        showToast(baseBean2.getMessage());
                        is_focus1 = ! is_focus1;
                        if (is_focus1) {
                            tvTitleFollow.setText("已关注");
                            tvTitleFollow.setBackground(getResources().getDrawable(R.drawable.shape_gray_20));
                            tvFollow.setText("已关注");
                            tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_gray_20));
                        } else {
                            tvFollow.setText("关注");
                            tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_red_20));
                            tvTitleFollow.setText("关注");
                            tvTitleFollow.setBackground(getResources().getDrawable(R.drawable.shape_red_20));
                        }
                    }
                    break;
                // Profile reply; InfoData fills the header and also resets is_focus1 from the
                // server's value.
                case 2035://获取其他个人的信息
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        HomePageBean bean = gson.fromJson(msg.obj.toString(), HomePageBean.class);
                        InfoData(bean.getData());
                    }
                    break;
                // Recipes reply: stops the list's loading footer, shows the total count, then
                // appends the page through MeNuData.
                case 2036: {//其他人的菜谱列表
                    NewLoadingDialog.stopProgressDialog();
                    ryMenu.setLoading(false);
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        OtherMuneBean bean = gson.fromJson(msg.obj.toString(), OtherMuneBean.class);
                        tvMenuCount.setText("发布菜谱·" + bean.getCount());
                        MeNuData(bean.getData());
                    }
                }
                break;

            }
        }
    };
    /**
     * Backing lists shared by reference with the two collection adapters; RequestCollect clears
     * both before a first page, and the binders append each later page.
     */
    private List<OtherColletBean.DataBean> CollectMenuDatas = new ArrayList<>();
    private List<CollectMenuBean.DataBean> collceDatas = new ArrayList<>();

    /**
     * Appends a page of collected recipes; the first call builds a vertical LinearLayoutManager
     * and the adapter over CollectMenuDatas, and later calls only notify because the adapter holds
     * the same list. The click listener is reassigned on every call, replacing the previous one.
     */
    private void BindCollecMenu(List<OtherColletBean.DataBean> data) {

        CollectMenuDatas.addAll(data);
        if (otherCollectMenuAdapter == null) {
            LinearLayoutManager ms = new LinearLayoutManager(context);
            ms.setOrientation(LinearLayoutManager.VERTICAL);
            ryCollect.setLayoutManager(ms);
            otherCollectMenuAdapter = new OtherCollectMenuAdapter(context, CollectMenuDatas, R.layout.item_other_menu);
            ryCollect.setAdapter(otherCollectMenuAdapter);
        } else {
            otherCollectMenuAdapter.notifyDataSetChanged();
        }
        otherCollectMenuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                // The item is looked up in the shared list by adapter position, so list and
                // adapter must stay in step; the cook id goes as DETAILS_ID and the logo is stored
                // in the static app.LOGO before the details screen starts.
                intent.putExtra("DETAILS_ID", CollectMenuDatas.get(position).getCook_id());
                app.LOGO = CollectMenuDatas.get(position).getCook_logo();
                startActivity(intent);
            }
        });

    }

    /**
     * Same append, then create-or-notify, pattern for collected topics in ryCollectTopic; a tap
     * opens HealthDetailsActivity with the item's topic_id as HEALTH_ID.
     */
    private void CollcetData(List<CollectMenuBean.DataBean> data) {
        collceDatas.addAll(data);
        if (otherCollectAdapter == null) {
            LinearLayoutManager ms = new LinearLayoutManager(context);
            ms.setOrientation(LinearLayoutManager.VERTICAL);
            ryCollectTopic.setLayoutManager(ms);
            otherCollectAdapter = new OtherCollectAdapter(context, collceDatas, R.layout.item_collect_menu);
            ryCollectTopic.setAdapter(otherCollectAdapter);
        } else {
            otherCollectAdapter.notifyDataSetChanged();
        }
        otherCollectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, HealthDetailsActivity.class);
                intent.putExtra("HEALTH_ID", collceDatas.get(position).getTopic_id());
                startActivity(intent);
            }
        });
    }

    private List<OtherWorkBean.DataBean> WorkDatas = new ArrayList<>();

    /**
     * Appends a page of works to WorkDatas; the first call sets a two-column GridLayoutManager and
     * the adapter, and the click listener is set only then because later pages reuse the same
     * adapter and list. A tap passes the item's id as gourmet_id.
     */
    private void WordData(List<OtherWorkBean.DataBean> data) {
        WorkDatas.addAll(data);
        if (otherWorksAdapter == null) {
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            ryWorks.setLayoutManager(manager);
            otherWorksAdapter = new OtherWorksAdapter(context, WorkDatas, R.layout.item_list_prodiction);
            ryWorks.setAdapter(otherWorksAdapter);
            otherWorksAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    Intent intent = new Intent(context, ProdictionDetailsActivity.class);
                    intent.putExtra("gourmet_id", WorkDatas.get(position).getId());
                    startActivity(intent);
                }
            });

        } else {
            otherWorksAdapter.notifyDataSetChanged();

        }
    }

    private List<OtherMuneBean.DataBean> MenuDatas = new ArrayList<>();

    /**
     * Appends a page of recipes to MenuDatas and creates the adapter on first use with a vertical,
     * non-reversed WrapContentLinearLayoutManager; later calls only notify, and each call
     * reassigns the click listener.
     */
    private void MeNuData(List<OtherMuneBean.DataBean> data) {
        MenuDatas.addAll(data);
        if (otherMenuAdapter == null) {
            otherMenuAdapter = new OtherMenuAdapter(context, MenuDatas, R.layout.item_other_menu);
            ryMenu.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayout.VERTICAL, false));
            ryMenu.setAdapter(otherMenuAdapter);
        } else {
            otherMenuAdapter.notifyDataSetChanged();
        }
        otherMenuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                intent.putExtra("DETAILS_ID", MenuDatas.get(position).getCook_id());
                app.LOGO = MenuDatas.get(position).getCook_logo();
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the header from the profile reply. The counts are prefixed with an empty string so
     * setText gets text whatever type the count has; an int argument would pick TextView's
     * resource-id overload.
     */
    @SuppressLint("SetTextI18n")
    private void InfoData(HomePageBean.DataBean bean) {
        tvName.setText(bean.getUser_nick());
        tvTitleName.setText(bean.getUser_nick());
        MyBitmapUtils.displayCircleImage(ivHead, bean.getUser_pic());
        tvFans.setText("" + bean.getCount().getFans_count());
        tvFollowNumber.setText("" + bean.getCount().getFocus_count());
        if (bean.isIs_focus()) {
            tvFollow.setText("已关注");
            tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_gray_20));
            tvTitleFollow.setText("已关注");
            tvTitleFollow.setBackground(getResources().getDrawable(R.drawable.shape_gray_20));
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_red_20));
            tvTitleFollow.setText("关注");
            tvTitleFollow.setBackground(getResources().getDrawable(R.drawable.shape_red_20));
        }
        // Seeds the follow state that the follow buttons read and the 1035 reply toggles.
        is_focus1 = bean.isIs_focus();
        // The location is framed with bars, so a location X shows as "| X |"; string concatenation
        // turns a null location into the text null.
        tvAddress.setText("| " + bean.getUser_location() + " |");
        tvIntroduce.setText(bean.getUser_signature());


    }

    /**
     * Order matters: initView reads userId from the intent before initRequest and RequestMenu send
     * it, so calling them first would send a null user_id. The recipes tab is the default,
     * matching load starting at 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        initView();
        initRequest();
        RequestMenu();

    }

    /**
     * First-page recipes request (code 2036) with a literal page 1 and size 10; it does not clear
     * MenuDatas, so callers that reload clear it first.
     */
    private void RequestMenu() {
        NewLoadingDialog.startProgressDialog(context);
        RequestParam requestParam = new RequestParam();
        requestParam.putParam("user_id", userId);
        requestParam.putParam("page", 1);
        requestParam.putParam("size", 10);
        GetJsonUtils.getJsonString(context, 2036, requestParam.getParamsEncrypt(), mHandler);
    }

    /**
     * 2035：个人首页,2036:其他获取菜谱列表,2037:发布其他,2038:收藏列表
     */
    private void initRequest() {
        // Opens the loading dialog, which each handler case closes when its reply arrives.
        NewLoadingDialog.startProgressDialog(context);
        RequestParam requestParam = new RequestParam();
        requestParam.putParam("user_id", userId);
        requestParam.putParam("page", 1);
        requestParam.putParam("size", 10);
        GetJsonUtils.getJsonString(context, 2035, requestParam.getParamsEncrypt(), mHandler);

    }


    /**
     * Reads the viewed user's id, wires the collapsing header, marks the recipes tab as selected
     * and registers this activity on every list.
     */
    private void initView() {
        userId = getIntent().getStringExtra("userId");//其他人的id
        // Shows title parts as the header collapses. For example, offset -150 gives 150, inside
        // (100, 200), so only the name shows; -350 gives 350, above 300, so name and follow button
        // both show; magnitudes 1 to 100 and 200 to 300 match no branch and leave visibility as it
        // was.
        appSrcl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    tvTitleName.setVisibility(View.GONE);
                    tvTitleFollow.setVisibility(View.GONE);
                } else if (100 < Math.abs(verticalOffset) && Math.abs(verticalOffset) < 200) {
                    tvTitleName.setVisibility(View.VISIBLE);
                    tvTitleFollow.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) > 300) {
                    tvTitleName.setVisibility(View.VISIBLE);
                    tvTitleFollow.setVisibility(View.VISIBLE);
                }
            }
        });
        // All three underlines are whitened first so that only the menu underline ends up red.
        ViewSetUtils.setViewColor(getResources().getColor(R.color.white), viewMenu, viewWorks, viewCollect);
        tvMenu.setTextColor(Color.parseColor("#333333"));
        ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewMenu);
        ryMenu.setOnListLoadListener(this);
        ryMenu.setOnRefreshListener(this);
        ryWorks.setOnListLoadListener(this);
        ryWorks.setOnRefreshListener(this);
        ryCollect.setOnListLoadListener(this);
        ryCollect.setOnRefreshListener(this);
        ryCollectTopic.setOnListLoadListener(this);
        ryCollectTopic.setOnRefreshListener(this);


    }

    /**
     * Tab clicks set load, restyle through initColor and fetch page one; the two collection
     * sub-list buttons switch CollctType; both follow buttons send the same toggle request.
     */
    @OnClick({R.id.iv_back, R.id.rl_Menu, R.id.tv_follow, R.id.rl_works, R.id.rl_collect, R.id.tv_title_follow, R.id.tv_collect_count1, R.id.tv_collect_count2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.rl_Menu: {
                load = 1;
                initColor();
                tvMenu.setTextColor(Color.parseColor("#333333"));
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewMenu);
                llMenuNumber.setVisibility(View.VISIBLE);
                // Reselecting the recipes tab also reloads the profile header, and MenuDatas is
                // cleared before RequestMenu so the first page does not append to old rows.
                initRequest();
                MenuDatas.clear();
                RequestMenu();
            }
            break;

            case R.id.rl_works: {
                load = 2;
                initColor();
                tvWorks.setTextColor(Color.parseColor("#333333"));
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewWorks);
                llWorksNumber.setVisibility(View.VISIBLE);
                // RequestWorks empties WorkDatas itself before fetching.
                RequestWorks();
            }
            break;
            case R.id.rl_collect: {
                // Opening the collection tab always returns to the collected-recipes sub-list,
                // CollctType 1 with collect_style 1.
                load = 3;
                CollctType=1;
                initColor();
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red), viewCollect);
                tvCollect.setTextColor(Color.parseColor("#333333"));
                llCollectNumber.setVisibility(View.VISIBLE);
                RequestCollect(1);
            }
            break;
            case R.id.tv_collect_count1: {
                tvCollectCount1.setBackgroundResource(R.drawable.shape_search_bgc);
                tvCollectCount2.setBackgroundResource(R.drawable.bga_baseadapter_white_gray);
                tvCollectCount1.setTextColor(Color.parseColor("#333333"));
                tvCollectCount2.setTextColor(Color.parseColor("#999999"));
                // page is reset here because these sub-list buttons do not call initColor.
                CollctType = 1;
                page=1;
                load=3;
                RequestCollect(1);
            }
            break;
            case R.id.tv_collect_count2: {
                tvCollectCount1.setBackgroundResource(R.drawable.bga_baseadapter_white_gray);
                tvCollectCount2.setBackgroundResource(R.drawable.shape_search_bgc);
                tvCollectCount2.setTextColor(Color.parseColor("#333333"));
                tvCollectCount1.setTextColor(Color.parseColor("#999999"));
                CollctType = 2;
                page=1;
                // Sub-list 2 maps to load 4 and collect_style 4, so onListLoad asks for later
                // pages of the same style.
                load=4;
                RequestCollect(4);
            }
            break;
            case R.id.tv_title_follow:
            case R.id.tv_follow:
                // Without a login the user is sent to LoginActivity and no request is made.
                if (isLogined()) {
                    NewLoadingDialog.startProgressDialog(context);
                    RequestParam requestParam = new RequestParam();
                    // Sends action_type 2 when already following and 1 otherwise; is_focus1
                    // changes only when the 1035 reply arrives, so a second tap before then sends
                    // the same action again.
                    if (is_focus1) {
                        requestParam.putParam("action_type", 2);
                    } else {
                        requestParam.putParam("action_type", 1);
                    }
                    requestParam.putParam("focus_user_id", userId);
                    GetJsonUtils.getJsonString(context, 1035, requestParam.getParamsEncrypt(), mHandler);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;


        }
    }

    /**
     * 2038收藏列表
     *
     * @param type 收藏类型
     */
    private void RequestCollect(int type) {
        // Clears both collection lists whatever the type, since a first page replaces whichever
        // sub-list was shown before.
        NewLoadingDialog.startProgressDialog(context);
        collceDatas.clear();
        CollectMenuDatas.clear();
        RequestParam requestParam = new RequestParam();
        requestParam.putParam("user_id", userId);
        requestParam.putParam("page", 1);
        requestParam.putParam("size", 10);
        requestParam.putParam("collect_style", type);
        GetJsonUtils.getJsonString(context, 2038, requestParam.getParamsEncrypt(), mHandler);
    }

    /**
     * First-page works request (code 2037) with page 1 and size 10, sent after emptying WorkDatas.
     */
    private void RequestWorks() {
        WorkDatas.clear();
        NewLoadingDialog.startProgressDialog(context);
        RequestParam requestParam = new RequestParam();
        requestParam.putParam("user_id", userId);
        requestParam.putParam("page", 1);
        requestParam.putParam("size", 10);
        GetJsonUtils.getJsonString(context, 2037, requestParam.getParamsEncrypt(), mHandler);
    }

    /**
     * Greys all three tab labels, whitens the underlines and hides every count row, leaving the
     * caller to highlight one tab; it also resets page so the next load-more asks for page 2.
     */
    private void initColor() {
        page = 1;
        tvMenu.setTextColor(Color.parseColor("#999999"));
        tvWorks.setTextColor(Color.parseColor("#999999"));
        tvCollect.setTextColor(Color.parseColor("#999999"));
        ViewSetUtils.setViewColor(getResources().getColor(R.color.white), viewMenu, viewWorks, viewCollect);
        llMenuNumber.setVisibility(View.GONE);
        llWorksNumber.setVisibility(View.GONE);
        llCollectNumber.setVisibility(View.GONE);

    }

    /**
     * Load-more for the active list: page is bumped first, so after a tab change the first call
     * sends page 2 with size 10, then 3, and so on. Replies reach the same handler cases as first
     * pages, and their binders append.
     */
    @Override
    public void onListLoad() {
        page += 1;
        if (load == 1) {
            RequestParam requestParam = new RequestParam();
            requestParam.putParam("user_id", userId);
            requestParam.putParam("page", page);
            requestParam.putParam("size", size);
            GetJsonUtils.getJsonString(context, 2036, requestParam.getParamsEncrypt(), mHandler);

        } else if (load == 2) {//发布作品
            RequestParam requestParam = new RequestParam();
            requestParam.putParam("user_id", userId);
            requestParam.putParam("page", page);
            requestParam.putParam("size", size);
            GetJsonUtils.getJsonString(context, 2037, requestParam.getParamsEncrypt(), mHandler);

        } else if (load == 3) {//收藏列表
            RequestParam requestParam = new RequestParam();
            requestParam.putParam("user_id", userId);
            requestParam.putParam("page", page);
            requestParam.putParam("size", size);
            // load 3 and 4 both use code 2038 and differ only in collect_style, 1 or 4, matching
            // what RequestCollect sent for that sub-list.
            requestParam.putParam("collect_style", 1);
            GetJsonUtils.getJsonString(context, 2038, requestParam.getParamsEncrypt(), mHandler);
        }else if (load==4){
            RequestParam requestParam = new RequestParam();
            requestParam.putParam("user_id", userId);
            requestParam.putParam("page", page);
            requestParam.putParam("size", size);
            requestParam.putParam("collect_style", 4);
            GetJsonUtils.getJsonString(context, 2038, requestParam.getParamsEncrypt(), mHandler);
        }
    }

    /**
     * Only stops the spinner of the active list; no request is sent, so pulling down does not
     * reload the data.
     */
    @Override
    public void onRefresh() {
        if (load == 1) {
            ryMenu.setRefreshing(false);
        } else if (load == 2) {
            ryWorks.setRefreshing(false);
        } else if (load == 3) {
            ryCollect.setRefreshing(false);
        }else if (load==4){
            ryCollectTopic.setRefreshing(false);
        }
    }
}
