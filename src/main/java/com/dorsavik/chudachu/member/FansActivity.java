/*
 * Lists the user's fans in a paged list and lets the user follow or unfollow each one. initView
 * registers the load listeners and requests page 1 with what 1036. Each 1036 reply appends its
 * rows to mData through bindData, and onListLoad increments page and requests the next page. A
 * follow-button tap sends a request with what 1035; its reply shows the server message, resets
 * page to 1 and clears mData before reloading, so rows reflect the new follow states. page, size
 * and mData are shared by the handler, the load callback and the click listeners.
 */
package com.dorsavik.chudachu.member;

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
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.foodmemu.HomePageActivity;
import com.dorsavik.chudachu.member.adapter.FansAdapter;
import com.dorsavik.chudachu.member.bean.FansBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_fans)
public class FansActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.my_fans_back)
    ImageView myFansBack;
    @BindView(R.id.my_fans_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView myFansSwipeRefreshRecyclerView;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    private FansAdapter fansAdapter;

    /**
     * Each case matches the code that a request in this class passed to GetJsonUtils.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //关注或者取消关注回调
                case 1035:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        showToast(baseBean2.getMessage());
                        // The list must be emptied and page reset before the refetch, because
                        // bindData only appends. Without this, page 1 would be added after the
                        // rows already shown.
                        page = 1;
                        mData.clear();
                        fansAdapter.notifyDataSetChanged();
                        //粉丝默认初始化数据
                        RequestParam requestParam = new RequestParam();
                        requestParam.putParam("page", page);
                        requestParam.putParam("size", size);
                        NewLoadingDialog.startProgressDialog(context);
                        GetJsonUtils.getJsonString(context, 1036, requestParam.getParamsEncrypt(), mHandler);
                    }
                    break;
                case 1036:
                    NewLoadingDialog.stopProgressDialog();
                    // Ends the list's bottom loading state started by onListLoad.
                    myFansSwipeRefreshRecyclerView.setLoading(false);
                    if (msg.obj.toString() != null) {
                        bean = gson.fromJson(msg.obj.toString(), FansBean.class);
                        //传递数据
                        bindData(bean);
                    }
                    break;
            }
        }
    };
    /**
     * Accumulates the rows of every page loaded so far. Only case 1035 clears it.
     */
    List<FansBean.FansDataBean> mData = new ArrayList<>();
    /**
     * The page number sent with the next request. It starts at 1, and onListLoad increments it
     * before each request.
     */
    int page = 1;
    int size = 20;
    private FansBean bean;

    /**
     * The first call creates the adapter and layout manager; later calls only notify. Both click
     * listeners are reassigned on every call.
     */
    private void bindData(final FansBean bean) {
        mData.addAll(bean.getData());
        if (fansAdapter == null) {
            myFansSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            fansAdapter = new FansAdapter(context, mData, R.layout.item_fans);
            myFansSwipeRefreshRecyclerView.setAdapter(fansAdapter);
        } else {
            fansAdapter.notifyDataSetChanged();
        }
        fansAdapter.setOnClick(new FansAdapter.callBack() {
            @Override
            public void onClick(int position) {
                // Stops any loading dialog still showing, since this follow request starts none.
                NewLoadingDialog.stopProgressDialog();
                // action_type is sent as 2 when is_focus_each_other is true for the tapped fan,
                // and as 1 otherwise.
                RequestParam param1 = new RequestParam();
                //判断两个人是否互相关注
                if (mData.get(position).isIs_focus_each_other()) {
                    //互相关注
                    param1.putParam("action_type", 2);
                } else {
                    //没有互相关注
                    param1.putParam("action_type", 1);
                }
                param1.putParam("focus_user_id", mData.get(position).getUser_id());
                GetJsonUtils.getJsonString(context, 1035, param1.getParamsEncrypt(), mHandler);
            }
        });
        //跳转
        fansAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView parent, View view, final int position) {
                // Opens the fan's home page, passing the user id as a string extra named userId.
                Intent intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("userId", "" + mData.get(position).getUser_id());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind because it uses tvCenter and the list view.
        initView();
    }

    private void initView() {
        tvCenter.setText("粉丝");
        myFansSwipeRefreshRecyclerView.setOnListLoadListener(this);
        myFansSwipeRefreshRecyclerView.setOnRefreshListener(this);
        //粉丝默认初始化数据
        RequestParam requestParam = new RequestParam();
        requestParam.putParam("page", page);
        requestParam.putParam("size", size);
        NewLoadingDialog.startProgressDialog(context);
        GetJsonUtils.getJsonString(context, 1036, requestParam.getParamsEncrypt(), mHandler);
    }

    @Override
    public void onListLoad() {
        // After page 1 has loaded, the first scroll-load asks for page 2 with size 20.
        page++;
        //加载下一页粉丝数据
        RequestParam requestParam = new RequestParam();
        requestParam.putParam("page", page);
        requestParam.putParam("size", size);
        NewLoadingDialog.startProgressDialog(context);
        GetJsonUtils.getJsonString(context, 1036, requestParam.getParamsEncrypt(), mHandler);
    }

    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Only stops the pull-to-refresh spinner; no request is sent.
        myFansSwipeRefreshRecyclerView.setRefreshing(false);
    }
}
