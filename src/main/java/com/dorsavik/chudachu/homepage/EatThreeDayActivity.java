/*
 * Shows one meal category at a time, picked from six tab buttons. The first five tabs load paged
 * lists with request code 1028, and the sixth loads a single next-day list with code 1060.
 * onViewClicked stores the tab in index and calls initDetails, which resets styling, paging, lists
 * and adapters before sending the first request. onListLoad asks for the next page of the same
 * tab. Replies reach the current tab's Handler from newTabHandler, which forwards them to the
 * parsing handler kept in mainHandler. That handler appends rows through bindData or
 * bindTomorrowData.
 */
package com.dorsavik.chudachu.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.homepage.adapter.EatThreeDayAdapter;
import com.dorsavik.chudachu.homepage.adapter.EatThreeDayTomorrowAdapter;
import com.dorsavik.chudachu.homepage.bean.EatThreeBean;
import com.dorsavik.chudachu.homepage.bean.EatThreeDayTomorrowBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.ViewSetUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * 吃三餐_每天
 */
@ContentView(R.layout.activity_eat_three_day)
public class EatThreeDayActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Selected tab, 1 to 6, numbered in the order of the TextView fields below. It starts at 1 so
     * onCreate opens the first tab, and onListLoad reads it to rebuild the path for the next page.
     */
    private int index = 1;

    @BindView(R.id.eat_three_back)
    ImageView eatThreeBack;
    @BindView(R.id.eat_three_mrecyclerView)
    SwipeRefreshRecyclerView eatThreeMrecyclerView;
    @BindView(R.id.eat_three_zaocan)
    TextView eatThreeZaocan;
    @BindView(R.id.eat_three_wucan)
    TextView eatThreeWucan;
    @BindView(R.id.eat_three_wancan)
    TextView eatThreeWancan;
    @BindView(R.id.eat_three_xiawucha)
    TextView eatThreeXiawucha;
    @BindView(R.id.eat_three_xiaoye)
    TextView eatThreeXiaoye;
    @BindView(R.id.eat_three_tomorrow)
    TextView eatThreeTomorrow;
    private EatThreeBean eatThreeBean;
    private EatThreeDayAdapter adapter;
    /**
     * Rows of the current paged tab. Each accepted 1028 reply appends to it, and initDetails
     * clears it on every tab switch.
     */
    List<EatThreeBean.EatThreeDataBean> madatas = new ArrayList<>();
    private EatThreeDayTomorrowAdapter eatThreeDayTomorrowAdapter;
    private EatThreeDayTomorrowBean eatThreeDayTomorrowBean;
    /**
     * Page of the next request. initDetails resets it to 1 and onListLoad increments it before
     * building the path. With size 3, the second page of tab 2 is requested as /2?page=2&size=3.
     */
    int page = 1;
    int size = 3;
    /**
     * Rows of the next-day tab. 1060 replies append here, and initDetails clears the list on every
     * tab switch.
     */
    List<EatThreeDayTomorrowBean.EatThreeDayTomorrowDataBean> mTomorrowData = new ArrayList<>();

    /**
     * 获取下一天的餐饮
     */
    private void bindTomorrowData(List<EatThreeDayTomorrowBean.EatThreeDayTomorrowDataBean> tomorrowData) {
        // A new adapter is built over the whole list on each reply rather than notifying an old
        // one. No layout manager is set here, so this uses the one bindData installed on the view.
        mTomorrowData.addAll(tomorrowData);
        eatThreeDayTomorrowAdapter = new EatThreeDayTomorrowAdapter(context, mTomorrowData, R.layout.item_eat_three);
        eatThreeMrecyclerView.setAdapter(eatThreeDayTomorrowAdapter);
    }

    /**
     * 数据的适配
     */
    private void bindData(List<EatThreeBean.EatThreeDataBean> madatas) {
        // adapter is null after every initDetails. The first reply of a tab therefore installs a
        // vertical layout manager and a new adapter. Later pages of the same tab take the else
        // branch, refresh the existing adapter and end the load-more state that onListLoad
        // started.
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(app.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            eatThreeMrecyclerView.setLayoutManager(manager);
            adapter = new EatThreeDayAdapter(context, madatas, R.layout.item_eat_three);
            eatThreeMrecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            eatThreeMrecyclerView.setLoading(false);
        }

    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructs the activity. After the first initDetails, mHandler points to a forwarding
     * handler, and this object is reached only through mainHandler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what is the request code given to GetJsonUtils: 1060 for the next-day tab, 1028 for
            // the paged tabs.
            switch (msg.what) {
                case 1060:
                    if (msg.obj.toString() != null) {
                        eatThreeDayTomorrowBean = gson.fromJson(msg.obj.toString(), EatThreeDayTomorrowBean.class);
                        bindTomorrowData(eatThreeDayTomorrowBean.getData());
                    }
                    break;
                case 1028:
                    if (msg.obj.toString() != null) {
                        // The reply is parsed as BaseBean2 only to read its status code, then
                        // parsed again as EatThreeBean. Code 500 shows the server message and ends
                        // loading. Code 200 appends the page. Any other code changes nothing, so a
                        // pending load-more state stays on.
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        if (baseBean2.getCode() == 500) {
                            showToast(baseBean2.getMessage());
                            eatThreeMrecyclerView.setLoading(false);
                        }
                        if (baseBean2.getCode() == 200) {
                            eatThreeBean = gson.fromJson(msg.obj.toString(), EatThreeBean.class);
                            Log.i("TAG", "handleMessage: " + msg.obj.toString());
                            if (eatThreeBean.getCode() == 200) {
                                madatas.addAll(eatThreeBean.getData());
                                bindData(madatas);
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Field initializers run top to bottom, so this keeps the first handler object above even
     * after initDetails reassigns mHandler. Every forwarding handler calls into it.
     */
    private final Handler mainHandler = mHandler;

    /**
     * Passes replies on to mainHandler only while this handler is still the one of the current tab.
     */
    private Handler newTabHandler() {
        // Each forwarding handler compares itself with mHandler when a message arrives. Once
        // initDetails installs a newer one, replies to requests sent with the older handler fail
        // the check and are dropped. For example, a slow page for tab 1 is not appended after the
        // user has switched to tab 3.
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (this == mHandler) {
                    mainHandler.handleMessage(msg);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView and initDetails touch them.
        ButterKnife.bind(this);
        initView();
        // Opens tab 1, the starting value of index.
        initDetails(index);
    }

    private void initView() {
        eatThreeMrecyclerView.setOnListLoadListener(this);//加载
        eatThreeMrecyclerView.setOnRefreshListener(this);
    }


    @OnClick({R.id.eat_three_back, R.id.eat_three_zaocan, R.id.eat_three_wancan, R.id.eat_three_wucan, R.id.eat_three_xiawucha
            , R.id.eat_three_xiaoye, R.id.eat_three_tomorrow})
    public void onViewClicked(View view) {
        // Each tab button stores its number in index so onListLoad can continue that tab, then
        // calls initDetails. Clicking the tab that is already selected reloads it from page 1.
        switch (view.getId()) {
            case R.id.eat_three_back:
                finish();
                break;
            case R.id.eat_three_zaocan:
                index = 1;
                initDetails(index);

                break;
            case R.id.eat_three_wancan:
                index = 3;
                initDetails(index);
                break;
            case R.id.eat_three_wucan:
                index = 2;
                initDetails(index);
                break;
            case R.id.eat_three_xiawucha:
                index = 4;
                initDetails(index);
                break;
            case R.id.eat_three_xiaoye:
                index = 5;
                initDetails(index);
                break;
            case R.id.eat_three_tomorrow:
                index = 6;
                initDetails(index);
                break;
        }
    }

    /**
     * 通过点击的不同条目，进行不同的UI显示
     * 以及数据接口的不同获取
     */
    private void initDetails(int i) {
        // Every tab is first reset to the plain color with no background. Only the chosen one is
        // then marked red with the shape_day_eat_three drawable.
        ViewSetUtils.setTextViewTextColor(getResources().getColor(R.color.text_333333), eatThreeZaocan, eatThreeWucan, eatThreeWancan, eatThreeXiawucha, eatThreeXiaoye, eatThreeTomorrow);

        // Nulling both adapters makes the next bindData or bindTomorrowData build fresh ones
        // instead of notifying the previous tab's adapter.
        eatThreeDayTomorrowAdapter = null;
        adapter = null;
        eatThreeZaocan.setBackground(null);
        eatThreeWucan.setBackground(null);
        eatThreeWancan.setBackground(null);
        eatThreeXiawucha.setBackground(null);
        eatThreeXiaoye.setBackground(null);
        eatThreeTomorrow.setBackground(null);
        page = 1;
        madatas.clear();
        mTomorrowData.clear();
        // Must be replaced before the request below, which is sent with the new handler. Replies
        // still bound to the old handler are then discarded, as newTabHandler describes.
        mHandler = newTabHandler();
        // Clears any load-more state left over from the previous tab.
        eatThreeMrecyclerView.setLoading(false);
        String load;
        switch (i) {
            case 1:
                eatThreeZaocan.setTextColor(getResources().getColor(R.color.text_red));
                eatThreeZaocan.setBackground(getResources().getDrawable(R.drawable.shape_day_eat_three));
                // page was just reset to 1, so this is /1?page=1&size=3.
                load = "/" + 1 + "?page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1028, load, mHandler);
                break;
            case 2:
                eatThreeWucan.setTextColor(getResources().getColor(R.color.text_red));
                eatThreeWucan.setBackground(getResources().getDrawable(R.drawable.shape_day_eat_three));
                load = "/" + 2 + "?page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1028, load, mHandler);
                break;
            case 3:
                eatThreeWancan.setTextColor(getResources().getColor(R.color.text_red));
                eatThreeWancan.setBackground(getResources().getDrawable(R.drawable.shape_day_eat_three));
                load = "/" + 3 + "?page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1028, load, mHandler);
                break;
            case 4:
                eatThreeXiawucha.setTextColor(getResources().getColor(R.color.text_red));
                eatThreeXiawucha.setBackground(getResources().getDrawable(R.drawable.shape_day_eat_three));
                load = "/4" + "?page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1028, load, mHandler);
                break;
            case 5:
                eatThreeXiaoye.setTextColor(getResources().getColor(R.color.text_red));
                eatThreeXiaoye.setBackground(getResources().getDrawable(R.drawable.shape_day_eat_three));
                load = "/5" + "?page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1028, load, mHandler);
                break;
            case 6:
                eatThreeTomorrow.setTextColor(getResources().getColor(R.color.text_red));
                eatThreeTomorrow.setBackground(getResources().getDrawable(R.drawable.shape_day_eat_three));
                // The next-day tab uses code 1060 with an empty path and no paging parameters.
                GetJsonUtils.getGetJsonString(context, 1060, "", mHandler);
                break;
        }
    }

    @Override
    public void onListLoad() {
        // page is incremented before the switch, even for tab 6 where nothing is requested.
        // initDetails resets it on the next tab switch.
        page++;
        switch (index) {
            case 1:
                String load = "/1" + "?page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1028, load, mHandler);
                break;
            case 2:
                String load2 = "/2" + "?page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1028, load2, mHandler);
                break;
            case 3:
                String load3 = "/3" + "?page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1028, load3, mHandler);
                break;
            case 4:
                String load4 = "/4" + "?page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1028, load4, mHandler);
                break;
            case 5:
                String load5 = "/5" + "?page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1028, load5, mHandler);
                break;
            case 6:
                // No request is made for tab 6, so the load-more state is ended at once.
                eatThreeMrecyclerView.setLoading(false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads nothing. It only hides the refresh indicator.
        eatThreeMrecyclerView.setRefreshing(false);
    }
}
