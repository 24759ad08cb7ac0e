/*
 * Lists like and collect messages page by page, with pull to refresh and load more. The layout
 * comes from the xUtils @ContentView annotation and ButterKnife.bind runs in onCreate; then the
 * adapter is attached to the shared mDatas list and the first page is requested. onRefresh and
 * onListLoad change page and call request. mHandler then clears or appends according to the page
 * value when the reply arrives.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.adapter.MsgCollectAdapter;
import com.dorsavik.chudachu.member.bean.MsgCollectBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * 赞和收藏消息（1062，type 3），分页加载。
 */
@ContentView(R.layout.activity_msg_collect)
public class MsgCollectActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    ImageView msgCollectBack;
    SwipeRefreshRecyclerView msgCollectRecyclerView;

    private MsgCollectAdapter msgCollectAdapter;
    /**
     * Shared with MsgCollectAdapter, so it is only cleared and appended to, never reassigned.
     */
    private List<MsgCollectBean.MsgCollectDataBean> mDatas = new ArrayList<>();
    int page = 1;
    int size = 10;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1062:
                    // All three indicators are stopped first, so a reply without data still ends
                    // the spinner and the pull states.
                    NewLoadingDialog.stopProgressDialog();
                    msgCollectRecyclerView.setLoading(false);
                    msgCollectRecyclerView.setRefreshing(false);
                    MsgCollectBean bean = gson.fromJson(msg.obj.toString(), MsgCollectBean.class);
                    if (bean.getData() != null) {
                        // Page 1 means a first load or a refresh, so the old rows are dropped. For
                        // example, after two loads of 10 the list holds 20, and a refresh resets
                        // it to the first 10.
                        if (page == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(bean.getData());
                        msgCollectAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        msgCollectAdapter = new MsgCollectAdapter(context, mDatas, R.layout.item_msg_collect);
        msgCollectRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        msgCollectRecyclerView.setAdapter(msgCollectAdapter);
        msgCollectRecyclerView.setOnListLoadListener(this);
        msgCollectRecyclerView.setOnRefreshListener(this);
        NewLoadingDialog.startProgressDialog(context);
        request();
    }

    private void request() {
        // Each call builds a fresh encrypted body with type 3 and the current page and size, for
        // example page 2 after the first load more.
        RequestParam param = new RequestParam();
        param.putParam("type", 3);
        param.putParam("page", page);
        param.putParam("size", size);
        GetJsonUtils.getJsonString(context, 1062, param.getParamsEncrypt(), mHandler);
    }

    public void onViewClicked() {
        finish();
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
