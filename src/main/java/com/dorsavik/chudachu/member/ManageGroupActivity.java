/*
 * Shows the team member list page by page, with pull to refresh and load more. onCreate attaches
 * the shared mDatas list to ManageGroupAdapter and sends the first request. onRefresh resets page
 * to 1 and onListLoad moves it forward, and both call request. mHandler then replaces or extends
 * mDatas depending on the value page holds when the reply arrives.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.adapter.ManageGroupAdapter;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队（妈妈团）成员列表：2040，分页加载。
 */
public class ManageGroupActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshRecyclerView recyclerView;
    private View llNull;
    private ManageGroupAdapter adapter;
    /**
     * This is the same list instance the adapter holds, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ManageGroupBean.DataBean.TeamUserBean> mDatas = new ArrayList<>();
    private int page = 1;
    private int size = 20;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2040:
                    // The loading dialog, load-more and refresh states are all stopped before
                    // parsing, so they end even when the reply has no team_user list.
                    NewLoadingDialog.stopProgressDialog();
                    recyclerView.setLoading(false);
                    recyclerView.setRefreshing(false);
                    ManageGroupBean bean = gson.fromJson(msg.obj.toString(), ManageGroupBean.class);
                    if (bean.getData() != null && bean.getData().getTeam_user() != null) {
                        // Example: a refresh sets page to 1, so 20 new members replace the old
                        // rows; a later load more sets page to 2 and appends the next 20, giving
                        // 40.
                        if (page == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(bean.getData().getTeam_user());
                        adapter.notifyDataSetChanged();
                    }
                    // Checked against the whole list, so a reply with no data shows the empty view
                    // only when nothing was loaded before.
                    llNull.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_group);
        ((TextView) findViewById(R.id.tv_Center)).setText("我的团队");
        findViewById(R.id.iv_Back).setOnClickListener(this);
        llNull = findViewById(R.id.ll_null);
        recyclerView = (SwipeRefreshRecyclerView) findViewById(R.id.manage_group_recyclerView);
        adapter = new ManageGroupAdapter(context, mDatas, R.layout.item_exchange_money);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnListLoadListener(this);
        recyclerView.setOnRefreshListener(this);
        NewLoadingDialog.startProgressDialog(context);
        request();
    }

    private void request() {
        // Sends page and size as a query string, for example ?page=2&size=20 on the first load
        // more.
        GetJsonUtils.getGetJsonString(context, 2040, "?page=" + page + "&size=" + size, mHandler);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_Back) {
            finish();
        }
    }

    @Override
    public void onListLoad() {
        page++;
        request();
    }

    @Override
    public void onRefresh() {
        page = 1;
        request();
    }
}
