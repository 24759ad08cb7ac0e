/*
 * Shows the user's saved items under three tabs that share one swipe-refresh list, one no-data
 * view and one reply code. initDefault resets paging, adapters and the three backing lists,
 * recolours the tab headers and requests page 1 for the chosen tab. onListLoad increments page and
 * requests the next page for the same tab. Each request gets its own handler from
 * currentTabHandler, which passes the reply on to mHandler only if tabGen has not changed since
 * the request. mHandler then parses the reply according to chiose and appends it through
 * intCollectFoodList, intList or BindHealthTopicData. Each of those builds its adapter on the
 * first reply after a reset and only notifies it on later replies.
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.discovery.GoodsListDetailsActivity;
import com.dorsavik.chudachu.discovery.HealthDetailsActivity;
import com.dorsavik.chudachu.discovery.adapter.GoodsListAdapter;
import com.dorsavik.chudachu.discovery.adapter.HealthAdapter;
import com.dorsavik.chudachu.discovery.bean.GoodsListBean;
import com.dorsavik.chudachu.discovery.bean.HealthTopicBean;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.member.adapter.CollectFoodAdapter;
import com.dorsavik.chudachu.member.bean.CollectFoodBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.ViewSetUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_collect)
public class CollectActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.foodprint_back_img)
    ImageView foodprintBackImg;
    @BindView(R.id.caipu_tv)
    TextView caipuTv;
    @BindView(R.id.caipu_view)
    View caipuView;
    @BindView(R.id.caipu_re)
    RelativeLayout caipuRe;
    @BindView(R.id.caidan_tv)
    TextView caidanTv;
    @BindView(R.id.caidan_view)
    View caidanView;
    @BindView(R.id.caidan_re)
    RelativeLayout caidanRe;
    @BindView(R.id.caipu_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView caipuSwipeRefreshRecyclerView;
    @BindView(R.id.zuopin_tv)
    TextView zuopinTv;
    @BindView(R.id.zuopin_view)
    View zuopinView;
    @BindView(R.id.zuopin_re)
    RelativeLayout zuopinRe;
    @BindView(R.id.no_datas_ll)
    LinearLayout noDatasLl;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;

    /**
     * 1-based page number sent as page=; initDefault resets it to 1 and onListLoad increments it
     * before each load-more request.
     */
    int page = 1;
    /**
     * Sent as size=10 in every query string.
     */
    int size = 10;
    /**
     * Incremented by every initDefault. Example: tab 1's request is sent while tabGen is 1, then a
     * tap on tab 2 makes it 2, so tab 1's late reply fails the gen == tabGen check and is dropped.
     */
    private int tabGen;

    /**
     * Every tab uses the same what code 1018; a reply is parsed by the tab selected when it
     * arrives, so requests go through currentTabHandler, which drops a reply sent for an earlier
     * tab.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1018:
                    // Both spinners are stopped before parsing, so they close even when the
                    // reply's data ends up unused.
                    caipuSwipeRefreshRecyclerView.setLoading(false);
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        // chiose is read when the reply arrives; it only changes in initDefault,
                        // which also increments tabGen, so it still names the tab that sent the
                        // request.
                        switch (chiose) {
                            case 1:
                                //菜谱
                                CollectFoodBean collectFoodBean = gson.fromJson(msg.obj.toString(), CollectFoodBean.class);
                                // Only a 200 reply touches the list; an empty one shows the
                                // no-data view.
                                if (collectFoodBean.getCode() == 200) {
                                    intCollectFoodList(collectFoodBean);
                                }
                                break;
                            case 2:
                                //菜单
                                goodsListBean = gson.fromJson(msg.obj.toString(), GoodsListBean.class);
                                // Tabs 2 and 3 check only that data is non-null, not the code
                                // field.
                                if (goodsListBean.getData() != null) {
                                    intList(goodsListBean);
                                }
                                break;
                            case 3:
                                //作品
                                healthTopicBean = gson.fromJson(msg.obj.toString(), HealthTopicBean.class);
                                if (healthTopicBean.getData() != null) {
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
     * Makes a new handler for each request that records tabGen at request time and forwards to
     * mHandler only if no initDefault has run since.
     */
    private Handler currentTabHandler() {
        final int gen = tabGen;
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (gen == tabGen) {
                    // Calls mHandler.handleMessage directly instead of posting again, so the reply
                    // is handled in this same delivery.
                    mHandler.handleMessage(msg);
                }
            }
        };
    }

    /**
     * Appends a page of tab 3 items to mData and shows them in a vertical list, creating
     * HealthAdapter on the first reply after a reset and notifying it afterwards. Tapping an item
     * opens the health detail screen with its topic id under HEALTH_ID.
     */
    private void BindHealthTopicData(HealthTopicBean healthTopicBean) {
        mData.addAll(healthTopicBean.getData());
        // The size check covers the whole list built up so far, so an empty later page keeps the
        // items already shown. Only this tab also hides the list; initDefault makes it visible
        // again.
        if (mData.size() == 0) {
            noDatasLl.setVisibility(View.VISIBLE);
            caipuSwipeRefreshRecyclerView.setVisibility(View.GONE);
        } else {
            noDatasLl.setVisibility(View.GONE);
        }
        if (healthAdapter == null) {
            caipuSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            healthAdapter = new HealthAdapter(context, mData, R.layout.item_health);
            caipuSwipeRefreshRecyclerView.setAdapter(healthAdapter);
        } else {
            healthAdapter.notifyDataSetChanged();
        }
        // The listener is set again on every page, but it looks up mData by position at click
        // time, so it also covers items appended later.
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
     * Tab 2 version: appends the data of the goodsListBean field set in mHandler to mDatas.
     * Tapping an item opens the goods list detail screen with its boutique id under boutique_id.
     */
    private void intList(GoodsListBean collectFoodBean) {
        mDatas.addAll(goodsListBean.getData());
        if (mDatas.size() == 0) {
            noDatasLl.setVisibility(View.VISIBLE);
        } else {
            noDatasLl.setVisibility(View.GONE);
        }
        if (goodsListAdapter == null) {
            goodsListAdapter = new GoodsListAdapter(context, mDatas, R.layout.item_goodslist);
            // Two-column grid, unlike the single-column lists of tabs 1 and 3.
            caipuSwipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            caipuSwipeRefreshRecyclerView.setAdapter(goodsListAdapter);
        } else {
            goodsListAdapter.notifyDataSetChanged();
        }

        goodsListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, GoodsListDetailsActivity.class);
                intent.putExtra("boutique_id", mDatas.get(position).getBoutique_id());
                startActivity(intent);
            }
        });

    }

    /**
     * Tab 1 version: appends to mmDatas and shows a vertical list. Tapping an item opens the
     * recipe detail screen with its cook id under DETAILS_ID.
     */
    private void intCollectFoodList(final CollectFoodBean collectFoodBean) {
        mmDatas.addAll(collectFoodBean.getData());
        if (mmDatas.size() == 0) {
            noDatasLl.setVisibility(View.VISIBLE);
        } else {
            noDatasLl.setVisibility(View.GONE);
        }
        if (collectFoodAdapter == null) {
            collectFoodAdapter = new CollectFoodAdapter(context, mmDatas, R.layout.item_collect_food);
            caipuSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            caipuSwipeRefreshRecyclerView.setAdapter(collectFoodAdapter);
        } else {
            collectFoodAdapter.notifyDataSetChanged();
        }

        collectFoodAdapter.setOnitemClick(new CollectFoodAdapter.onitemClick() {
            @Override
            public void onClick(int item) {
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                intent.putExtra("DETAILS_ID", mmDatas.get(item).getCook_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Selected tab: 1, 2 or 3, set only by initDefault. It chooses both the query sent by
     * onListLoad and the parser used in mHandler.
     */
    private int chiose;

    /**
     * The most recent parsed reply for tab 2 and tab 3; each new reply replaces it.
     */
    private GoodsListBean goodsListBean;
    private HealthTopicBean healthTopicBean;

    //适配器
    private CollectFoodAdapter collectFoodAdapter;
    private HealthAdapter healthAdapter;
    private GoodsListAdapter goodsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initDefault(1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen goes back to tab 1, page 1 and reloads. Incrementing tabGen
        // here also drops any reply still pending from before.
        initDefault(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (collectFoodAdapter != null) {
            collectFoodAdapter = null;
        }
        if (goodsListAdapter != null) {
            goodsListAdapter = null;
        }
        if (healthAdapter != null) {
            healthAdapter = null;
        }
        mmDatas.clear();
        mDatas.clear();
        mData.clear();
    }

    private void initView() {
        caipuSwipeRefreshRecyclerView.setOnListLoadListener(this);
        caipuSwipeRefreshRecyclerView.setOnRefreshListener(this);

        tvCenter.setText("我的收藏");
    }

    /**
     * Handles the three tab headers and the top-left back image. Tapping a tab reloads it from
     * page 1 even if it is already selected.
     */
    @OnClick({R.id.zuopin_re, R.id.caipu_re, R.id.caidan_re, R.id.foodprint_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.caipu_re:
                initDefault(1);
                break;
            case R.id.caidan_re:
                initDefault(2);
                break;
            case R.id.zuopin_re:
                initDefault(3);
                break;
            case R.id.foodprint_back_img:
                finish();
                break;
        }
    }

    /**
     * 选择1 = 菜谱状态
     * 选择2 = 菜单状态
     * 选择3 = 作品状态
     *
     * @param i 选中的标签
     */
    private void initDefault(int i) {
        // Order matters: tabGen is incremented before the new request so older replies are
        // dropped. The adapter is detached and the lists cleared first, so the new reply starts
        // from an empty list and builds a new adapter.
        page = 1;
        chiose = i;
        tabGen++;
        //设置适配器可以被回收为空
        caipuSwipeRefreshRecyclerView.setAdapter(null);
        collectFoodAdapter = null;
        healthAdapter = null;
        goodsListAdapter = null;
        mmDatas.clear();
        mDatas.clear();
        mData.clear();
        // Undoes the GONE that BindHealthTopicData sets when tab 3 is empty.
        caipuSwipeRefreshRecyclerView.setVisibility(View.VISIBLE);
        // All three headers are reset to grey text with a white underline, then the switch turns
        // the chosen one red.
        ViewSetUtils.setTextViewTextColor(getResources().getColor(R.color.text_666666), caipuTv, caidanTv, zuopinTv);
        ViewSetUtils.setViewColor(getResources().getColor(R.color.white), caipuView, caidanView, zuopinView);
        switch (i) {
            case 1:
                //菜谱
                caipuTv.setTextColor(getResources().getColor(R.color.text_red));
                caipuView.setBackgroundColor(getResources().getColor(R.color.text_red));
                // Example for tab 1: collect_style=1&page=1&size=10. Tab 2 sends collect_style=5
                // and tab 3 sends collect_style=4.
                String str = "collect_style=" + "1" + "&page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1018, str.toString(), currentTabHandler());
                NewLoadingDialog.startProgressDialog(context);
                break;
            case 2:
                //菜单
                caidanTv.setTextColor(getResources().getColor(R.color.text_red));
                caidanView.setBackgroundColor(getResources().getColor(R.color.text_red));
                String strList = "collect_style=" + "5" + "&page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1018, strList.toString(), currentTabHandler());
                NewLoadingDialog.startProgressDialog(context);
                break;
            case 3:
                //作品
                zuopinTv.setTextColor(getResources().getColor(R.color.text_red));
                zuopinView.setBackgroundColor(getResources().getColor(R.color.text_red));
                String strHealth = "collect_style=" + "4" + "&page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1018, strHealth.toString(), currentTabHandler());
                NewLoadingDialog.startProgressDialog(context);
                break;
        }
    }

    @Override
    public void onListLoad() {
        // Incremented before the request, so the first load-more after a reset asks for page=2.
        // The bind methods append the new page to the existing list.
        page++;
        switch (chiose) {
            case 1:
                String str = "collect_style=" + "1" + "&page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1018, str.toString(), currentTabHandler());
                NewLoadingDialog.startProgressDialog(context);
                break;
            case 2:
                String strList = "collect_style=" + "5" + "&page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1018, strList.toString(), currentTabHandler());
                NewLoadingDialog.startProgressDialog(context);
                break;
            case 3:
                String strHealth = "collect_style=" + "4" + "&page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1018, strHealth.toString(), currentTabHandler());
                NewLoadingDialog.startProgressDialog(context);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the refresh spinner; it does not reset page or reload.
        caipuSwipeRefreshRecyclerView.setRefreshing(false);
    }

    /**
     * Backing lists passed to the adapters: mData for tab 3, mDatas for tab 2, mmDatas for tab 1.
     * They grow page by page and are cleared by initDefault and onDestroy.
     */
    private List<HealthTopicBean.HealthTopicDataBean> mData = new ArrayList<>();
    List<GoodsListBean.GoodsListDataBean> mDatas = new ArrayList<>();
    List<CollectFoodBean.CollectFood> mmDatas = new ArrayList<>();

    /**
     * Back arrow in the title bar; the other back image is handled by onViewClicked(View).
     */
    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
