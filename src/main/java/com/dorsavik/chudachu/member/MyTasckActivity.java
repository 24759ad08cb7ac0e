/*
 * Shows a paged task list in a SwipeRefreshRecyclerView. onCreate binds the views, registers this
 * activity as the list's load and refresh listener, and requests page 1. Each request passes
 * mHandler and request code 1065 to GetJsonUtils. The handler's case 1065 parses the JSON with
 * gson into MytaskBean and appends its data. onListLoad asks for the next page the same way, so
 * pages accumulate in mDatas.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.adapter.MytaskAdapter;
import com.dorsavik.chudachu.member.bean.MytaskBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * 我的任务
 */
@ContentView(R.layout.activity_my_tasck)
public class MyTasckActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.my_tasck_back)
    ImageView myTasckBack;
    @BindView(R.id.my_tasck_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView myTasckSwipeRefreshRecyclerView;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    /**
     * Handed to the adapter once; later pages are appended here and followed by
     * notifyDataSetChanged rather than a new adapter.
     */
    List<MytaskBean.MytaskDataBean> mDatas = new ArrayList<>();
    private MytaskAdapter mytaskAdapter;
    private MytaskBean bean;
    /**
     * page starts at 1 and is incremented before each further request; size fixes ten items per
     * page.
     */
    private int page = 1;
    private int size = 10;
    /**
     * A no-argument Handler uses the looper of the thread that creates the activity, and
     * handleMessage runs there. msg.what must match the request code given to GetJsonUtils, 1065.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1065:
                    if (null != msg.obj.toString()) {
                        bean = gson.fromJson(msg.obj.toString(), MytaskBean.class);
                        bindData(bean.getData());
                    }
                    break;

            }
        }
    };

    private void bindData(List<MytaskBean.MytaskDataBean> data) {
        // The first call creates the adapter and layout manager; later calls only append and
        // refresh. For example, page 1 and then page 2 with ten items each leave twenty rows.
        mDatas.addAll(data);
        if (mytaskAdapter == null) {
            mytaskAdapter = new MytaskAdapter(context, mDatas, R.layout.item_my_task);
            myTasckSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            myTasckSwipeRefreshRecyclerView.setAdapter(mytaskAdapter);
        } else {
            mytaskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills every @BindView field, so it runs before the listener and text
        // calls that use those fields.
        ButterKnife.bind(this);
        myTasckSwipeRefreshRecyclerView.setOnListLoadListener(this);
        myTasckSwipeRefreshRecyclerView.setOnRefreshListener(this);
        tvCenter.setText("我的任务");
        initData();

    }


    private void initData() {
        // Builds only the query part, here page=1&size=10, for GetJsonUtils.
        String url = "page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1065, url, mHandler);
    }

    @Override
    public void onListLoad() {
        // 在此请求网络接口
        page++;
        String url = "page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1065, url, mHandler);
    }

    @Override
    public void onRefresh() {
        // Only hides the refresh indicator; no request is sent and mDatas stays as it is.
        myTasckSwipeRefreshRecyclerView.setRefreshing(false);
    }

    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
