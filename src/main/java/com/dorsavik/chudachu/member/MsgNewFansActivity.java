/*
 * Shows a paged list of new followers, requested with type 4, that grows as the user scrolls.
 * initData fetches the first page and onListLoad each later one; both send encrypted page and size
 * parameters to GetJsonUtils with mHandler. The handler's 1062 case parses each reply and appends
 * it through bindData into mDatas, which backs the adapter. page is the only paging state and only
 * ever increases.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.adapter.MsgNewFansAdapter;
import com.dorsavik.chudachu.member.bean.MsgNewFansBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_msg_new_fans)
public class MsgNewFansActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.msg_new_fans_back)
    ImageView msgNewFansBack;
    @BindView(R.id.msg_new_fans_recyclerView)
    SwipeRefreshRecyclerView msgNewFansRecyclerView;

    /**
     * Null until the first page arrives. bindData then creates it once together with the layout
     * manager, and later pages only notify it.
     */
    private MsgNewFansAdapter msgNewFansAdapter;
    private MsgNewFansBean newFansBean;

    int page = 1;
    int size = 10;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // new fans page loaded
                case 1062:
                    // Both the loading dialog and the list's load-more flag are cleared before
                    // parsing, since initData and onListLoad each start the dialog.
                    NewLoadingDialog.stopProgressDialog();
                    msgNewFansRecyclerView.setLoading(false);
                    if (msg.obj.toString() != null) {
                        newFansBean = gson.fromJson(msg.obj.toString(), MsgNewFansBean.class);
                        bindData(newFansBean.getData());
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Holds every page received so far in arrival order; nothing removes entries, so rows stay
     * until the activity ends.
     */
    List<MsgNewFansBean.MsgNewFansDataBean> mDatas=new ArrayList<>();

    private void bindData(List<MsgNewFansBean.MsgNewFansDataBean> data) {
        // New rows are added before the adapter exists or is notified, so the first page is
        // already in mDatas when the adapter is built.
        mDatas.addAll(data);
        if (msgNewFansAdapter == null) {
            msgNewFansAdapter = new MsgNewFansAdapter(context, mDatas, R.layout.item_msg_new_fans);
            msgNewFansRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            msgNewFansRecyclerView.setAdapter(msgNewFansAdapter);
        }else {
            msgNewFansAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        msgNewFansRecyclerView.setOnListLoadListener(this);
        msgNewFansRecyclerView.setOnRefreshListener(this);
        initData();
    }

    private void initData() {
        NewLoadingDialog.startProgressDialog(context);
        RequestParam param = new RequestParam();
        param.putParam("type", 4);
        param.putParam("page", page);
        param.putParam("size", size);
        GetJsonUtils.getJsonString(context, 1062, param.getParamsEncrypt(), mHandler);
    }

    @OnClick(R.id.msg_new_fans_back)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * Load-more callback from the list: page is incremented before the request is built, so the
     * first call asks for page 2 with size 10.
     */
    @Override
    public void onListLoad() {
        page++;
        NewLoadingDialog.startProgressDialog(context);
        RequestParam param = new RequestParam();
        param.putParam("type", 4);
        param.putParam("page", page);
        param.putParam("size", size);
        GetJsonUtils.getJsonString(context, 1062, param.getParamsEncrypt(), mHandler);
    }

    /**
     * Pull-to-refresh only dismisses the indicator; no request is made and mDatas is kept.
     */
    @Override
    public void onRefresh() {
        msgNewFansRecyclerView.setRefreshing(false);
    }
}
