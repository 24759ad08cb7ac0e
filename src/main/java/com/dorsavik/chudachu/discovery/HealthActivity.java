/*
 * Shows a paged list of health topics. The request goes out through GetJsonUtils with code 1037,
 * and each reply comes back on mHandler, where gson parses it into HealthTopicBean. The parsed
 * items are appended to mData and shown through HealthAdapter. onCreate binds the views, registers
 * this activity as the list's load and refresh listener, and requests the first page. Reaching the
 * end of the list requests the next page; a pull-to-refresh only stops the spinner. Tapping an
 * item opens HealthDetailsActivity with that item's topic id.
 */
package com.dorsavik.chudachu.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.discovery.adapter.HealthAdapter;
import com.dorsavik.chudachu.discovery.bean.HealthTopicBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_health)
public class HealthActivity extends BaseActivity implements
        SwipeRefreshAdapterView.OnListLoadListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.pro_details_back)
    ImageView proDetailsBack;
    @BindView(R.id.pro_details_cook_name)
    TextView proDetailsCookName;
    @BindView(R.id.health_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView healthSwipeRefreshRecyclerView;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    private HealthTopicBean healthTopicBean;

    /**
     * A Handler built without a looper is tied to the thread that creates the activity, so
     * handleMessage runs on the UI thread and may touch the views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1037:
                    // The loading dialog and the list's loading state are cleared on every reply; one
                    // without "data" is otherwise ignored.
                    NewLoadingDialog.stopProgressDialog();
                    healthSwipeRefreshRecyclerView.setLoading(false);
                    if (msg.obj.toString() != null && msg.obj.toString().contains("data")) {
                        // Each reply replaces the stored bean; the items gathered so far are kept
                        // only in mData.
                        healthTopicBean = gson.fromJson(msg.obj.toString(), HealthTopicBean.class);
                        BindData(healthTopicBean);
                    }
                    break;
            }
        }
    };
    private HealthAdapter healthAdapter;

    private List<HealthTopicBean.HealthTopicDataBean> mData = new ArrayList<>();
    /**
     * The request string is built from these two values: for example, the first request is
     * "page=1&size=10" and the load after it is "page=2&size=10".
     */
    int page = 1;
    int size = 10;

    private void BindData(final HealthTopicBean healthTopicBean) {
        // For an empty page, the server's message is shown as a toast, and the addAll below then
        // adds nothing.
        if (healthTopicBean.getData().isEmpty()) {
            showToast(healthTopicBean.getMessage());
        }
        mData.addAll(healthTopicBean.getData());
        // The adapter is created on the first parsed reply and holds mData itself, so later
        // replies only need to notify it of the appended items.
        if (healthAdapter == null) {
            healthSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            healthAdapter = new HealthAdapter(context, mData, R.layout.item_health);
            healthSwipeRefreshRecyclerView.setAdapter(healthAdapter);
        } else {
            healthAdapter.notifyDataSetChanged();
        }

        // The listener is set again on every reply, and position indexes into the same mData list
        // that the adapter shows.
        healthAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, HealthDetailsActivity.class);
                intent.putExtra("HEALTH_ID", mData.get(position).getTopic_id());
                startActivity(intent);
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        healthSwipeRefreshRecyclerView.setOnListLoadListener(this);
        healthSwipeRefreshRecyclerView.setOnRefreshListener(this);
        initRequst();
    }

    private void initRequst() {
        tvCenter.setText("健康知道知多少");
        // The dialog opened here is closed by the 1037 case in mHandler when the reply arrives.
        NewLoadingDialog.startProgressDialog(context);
        String requt = "page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1037, requt, mHandler);

    }

    @Override
    public void onListLoad() {
        // The page number is increased before the request goes out, so each load asks for the page
        // after the last one requested.
        page++;
        String requt = "page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1037, requt, mHandler);
    }

    @Override
    public void onRefresh() {
        // Only the refresh indicator is hidden; mData, the adapter and page are left unchanged,
        // and nothing is fetched again.
        healthSwipeRefreshRecyclerView.setRefreshing(false);
    }

    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        // Bound to iv_Back, so the back icon closes the activity.
        finish();
    }
}
