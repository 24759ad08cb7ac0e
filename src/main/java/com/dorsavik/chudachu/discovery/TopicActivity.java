/*
 * Shows a paged topic list under three tabs. Tabs 1 and 2 request the list with different sort
 * values, while tab 3 only recolours the tabs and sends no request. Switching tabs through
 * initDefult clears the shared list mData, resets page to 1 and raises tabGen. Each request gets a
 * handler from currentTabHandler that forwards to mHandler only while tabGen is unchanged, so
 * replies for an earlier tab are dropped. mHandler parses the JSON into a TopicBean and bindData
 * appends its items; reaching the end of the list loads the next page for the current tab.
 */
package com.dorsavik.chudachu.discovery;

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
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.discovery.adapter.TopicAdapter;
import com.dorsavik.chudachu.discovery.bean.TopicBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.ViewSetUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_topic)
public class TopicActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.topic_back)
    ImageView topicBack;
    @BindView(R.id.topic_ll_hot_tv)
    TextView topicLlHotTv;
    @BindView(R.id.topic_ll_hot_view)
    View topicLlHotView;
    @BindView(R.id.topic_ll_hot)
    LinearLayout topicLlHot;
    @BindView(R.id.topic_ll_new_tv)
    TextView topicLlNewTv;
    @BindView(R.id.topic_ll_new_view)
    View topicLlNewView;
    @BindView(R.id.topic_ll_new)
    LinearLayout topicLlNew;
    @BindView(R.id.topic_ll_pepole_tv)
    TextView topicLlPepoleTv;
    @BindView(R.id.topic_ll_pepole_view)
    View topicLlPepoleView;
    @BindView(R.id.topic_ll_pepole)
    LinearLayout topicLlPepole;
    @BindView(R.id.pro_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView proSwipeRefreshRecyclerView;
    @BindView(R.id.release_re)
    RelativeLayout releaseRe;
    @BindView(R.id.immg_wenda)
    ImageView immgWenda;

    private TopicAdapter adapter;//列表适配器

    private TopicBean topicBean;
    /**
     * Text colours for unselected and selected tabs, read from resources on each tab switch.
     */
    private int normal;
    private int selected;
    /**
     * Handles request code 1033: it stops the load-more indicator, parses the reply into topicBean
     * and appends it. In this class it is reached only through the wrapper from currentTabHandler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1033:
                    proSwipeRefreshRecyclerView.setLoading(false);
                    if (msg.obj.toString() != null) {
                        topicBean = gson.fromJson(msg.obj.toString(), TopicBean.class);
                        bindData(topicBean);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Appends rather than replaces, so pages stack until initDefult clears mData. The layout
     * manager, adapter and click listener are set up on the first reply only; later replies just
     * notify the adapter.
     */
    private void bindData(TopicBean topicBean) {
        mData.addAll(topicBean.getData());
        if (adapter == null) {
            proSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TopicAdapter(context, mData, R.layout.item_topic);
            proSwipeRefreshRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    showToast("点击" + position);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Backing list given to the adapter: cleared by each tab switch and appended by bindData.
     */
    List<TopicBean.TopicDataBean> mData = new ArrayList<>();//添加bean对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        proSwipeRefreshRecyclerView.setOnListLoadListener(this);
        proSwipeRefreshRecyclerView.setOnRefreshListener(this);

        // Opens on tab 1, the starting value of defult.
        initDefult(defult);
    }

    /**
     * Resets state for tab i and requests page 1 for tabs 1 and 2. The list is cleared and tabGen
     * raised before any request, so the new tab starts empty and replies still pending for the old
     * tab are ignored.
     */
    private void initDefult(int i) {
        mData.clear();
        tabGen++;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        normal = getResources().getColor(R.color.text_333333);
        selected = getResources().getColor(R.color.text_red);
        // All three tabs are first painted as unselected, with normal text and a white underline;
        // the chosen tab is then repainted below.
        ViewSetUtils.setTextViewTextColor(normal, topicLlHotTv, topicLlNewTv, topicLlPepoleTv);
        ViewSetUtils.setViewColor(getResources().getColor(R.color.white), topicLlHotView, topicLlNewView, topicLlPepoleView);
        switch (i) {
            case 1:
                topicLlHotTv.setTextColor(selected);
                topicLlHotView.setBackgroundColor(selected);
                RequestParam requestParam = new RequestParam();
                requestParam.putParam("page", page);
                requestParam.putParam("size", size);
                requestParam.putParam("sort", "article_rq_desc");
                GetJsonUtils.getJsonString(context, 1033, requestParam.getParamsEncrypt(), currentTabHandler());
                break;
            case 2:
                topicLlNewTv.setTextColor(selected);
                topicLlNewView.setBackgroundColor(selected);
                RequestParam param = new RequestParam();
                param.putParam("page", page);
                param.putParam("size", size);
                param.putParam("sort", "article_id_desc");
                GetJsonUtils.getJsonString(context, 1033, param.getParamsEncrypt(), currentTabHandler());
                break;
            // Tab 3 sends no request, so its list stays empty after the clear above.
            case 3:
                topicLlPepoleTv.setTextColor(selected);
                topicLlPepoleView.setBackgroundColor(selected);
                break;
        }
    }

    /**
     * Current tab: 1 and 2 choose a sort order and 3 has no request. onListLoad reads it to repeat
     * the tab's request.
     */
    int defult = 1;
    int page = 1;
    int size = 10;
    /**
     * Generation counter raised by every tab switch; a reply is delivered only if it still
     * matches.
     */
    private int tabGen;

    /**
     * Captures tabGen when the request is made. For example, a tab 1 request made while tabGen is
     * 1 replies after the user has switched to tab 2, when tabGen is 2; because 1 != 2 the reply
     * is discarded and never appended.
     */
    private Handler currentTabHandler() {
        final int gen = tabGen;
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (gen == tabGen) {
                    mHandler.handleMessage(msg);
                }
            }
        };
    }

    @OnClick({R.id.topic_back, R.id.topic_ll_hot, R.id.topic_ll_new, R.id.topic_ll_pepole, R.id.release_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topic_back:
                finish();//返回
                break;
            // Every tab click, the current tab included, restarts from page 1 with an empty list.
            case R.id.topic_ll_hot:
                defult = 1;
                initDefult(defult);
                break;
            case R.id.topic_ll_new:
                defult = 2;
                initDefult(defult);
                break;
            case R.id.topic_ll_pepole:
                defult = 3;
                initDefult(defult);
                break;
        }
    }

    /**
     * Raises page and repeats the current tab's request with the same sort; on tab 3 there is
     * nothing to load, so it only stops the indicator. After opening on tab 1 and reaching the end
     * twice, page 3 is requested with sort article_rq_desc.
     */
    @Override
    public void onListLoad() {
        page++;
        switch (defult) {
            case 1:
                RequestParam requestParam = new RequestParam();
                requestParam.putParam("page", page);
                requestParam.putParam("size", size);
                requestParam.putParam("sort", "article_rq_desc");
                GetJsonUtils.getJsonString(context, 1033, requestParam.getParamsEncrypt(), currentTabHandler());
                break;
            case 2:
                RequestParam param = new RequestParam();
                param.putParam("page", page);
                param.putParam("size", size);
                param.putParam("sort", "article_id_desc");
                GetJsonUtils.getJsonString(context, 1033, param.getParamsEncrypt(), currentTabHandler());
                break;
            default:
                proSwipeRefreshRecyclerView.setLoading(false);
                break;
        }
    }

    /**
     * Pull-to-refresh sends no request; the list keeps the pages it has loaded.
     */
    @Override
    public void onRefresh() {
        proSwipeRefreshRecyclerView.setRefreshing(false);//结束刷新
    }
}
