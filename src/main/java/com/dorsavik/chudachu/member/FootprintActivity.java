/*
 * Shows the user's footprint list of dishes, paged through GET requests with style=1, and lets the
 * user remove an entry or open its detail page. initData requests page 1 with what 1023. Each
 * successful, non-empty 1023 reply goes to bindData, which builds the adapter on the first call
 * and appends on later ones; onListLoad asks for the next page. A delete tap records the row in
 * ceerenPosition and sends a request with what 1024; a 200 reply removes that row from mData.
 * mData and ceerenPosition are shared by the click handlers and mHandler.
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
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
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.member.adapter.FootprintAdapter;
import com.dorsavik.chudachu.member.bean.FoodPrintBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * 足迹类
 */

@ContentView(R.layout.activity_footprint)
public class FootprintActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {

    @BindView(R.id.foodprint_back_img)
    ImageView foodprintBackImg;
    @BindView(R.id.foodprint_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView foodprintSwipeRefreshRecyclerView;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    private LinearLayoutManager linearLayoutManager;
    private FootprintAdapter adapter;
    /**
     * The index of the row whose delete was tapped last; case 1024 removes that index. If another
     * delete is tapped before the reply arrives, the later index is used.
     */
    private int ceerenPosition;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1023:
                    Log.i("TAG", "handleMessage: " + msg.obj.toString());
                    if (msg.obj.toString() != null) {
                        FoodPrintBean foodPrintBean = gson.fromJson(msg.obj.toString(), FoodPrintBean.class);
                        // Rows are added only when the code is 200 and the page is non-empty. An
                        // error or an empty page just stops the dialog and leaves the list
                        // unchanged.
                        if (foodPrintBean.getCode() == 200 && !foodPrintBean.getData().isEmpty()) {
                            //绑定数据
                            bindData(foodPrintBean.getData());
                            NewLoadingDialog.stopProgressDialog();
                        } else {
                            NewLoadingDialog.stopProgressDialog();
                        }
                    }
                    break;
                case 1024:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        if (baseBean2.getCode() == 200) {
                            showToast(baseBean2.getMessage());
                            // Removes the recorded row and redraws the whole list.
                            mData.remove(ceerenPosition);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;

            }
        }
    };

    private List<FoodPrintBean.FoodPrint> mData = new ArrayList<>();

    /**
     * Paging starts at page 1, with 10 rows per page.
     */
    int page = 1;
    int size = 10;

    /**
     * The first call clears mData, sets up the adapter and attaches the click callbacks once.
     * Later calls only append and notify.
     */
    private void bindData(final List<FoodPrintBean.FoodPrint> data) {
        if (adapter == null) {
            mData.clear();
            mData.addAll(data);
            linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            foodprintSwipeRefreshRecyclerView.setLayoutManager(linearLayoutManager);
            adapter = new FootprintAdapter(context, mData, R.layout.item_footprint);
            foodprintSwipeRefreshRecyclerView.setAdapter(adapter);
            adapter.setOnitemClick(new FootprintAdapter.onitemClick() {
                @Override
                public void onClick(int position) {
                    ceerenPosition = position;
                    // The toast shows the tapped index.
                    showToast("删除" + position);
                    NewLoadingDialog.startProgressDialog(context);
                    RequestParam param = new RequestParam();
                    // Sends the row's cook_id as o_id, with action_type 2 and style 1. The reply
                    // is handled by case 1024.
                    param.putParam("o_id", mData.get(position).getCook_id());
                    //取消收藏
                    param.putParam("action_type", 2);
                    //菜 1
                    param.putParam("style", 1);
                    GetJsonUtils.getJsonString(context, 1024, param.getParamsEncrypt(), mHandler);
                }

                @Override
                public void onRootClick(int position) {
                    Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                    // Opens the dish detail screen, passing cook_id as the DETAILS_ID extra.
                    intent.putExtra("DETAILS_ID", mData.get(position).getCook_id());
                    startActivity(intent);
                }
            });
        }else{
            mData.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        tvCenter.setText("我的足迹");

        foodprintSwipeRefreshRecyclerView.setOnRefreshListener(this);
        foodprintSwipeRefreshRecyclerView.setOnListLoadListener(this);

        //获取足迹的信息
        NewLoadingDialog.startProgressDialog(context);
        // With page 1 and size 10 this builds "style=1&page=1&size=10".
        String requestString = "style=" + "1" + "&page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1023, requestString, mHandler);
    }

    @OnClick(R.id.foodprint_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.foodprint_back_img:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Only stops the pull-to-refresh spinner; no request is sent.
        foodprintSwipeRefreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void onListLoad() {
        // The first call sends "style=1&page=2&size=10". No loading dialog is started here,
        // although case 1023 still stops one.
        page++;
        String requestString = "style=" + "1" + "&page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1023, requestString, mHandler);
        // Ends the loading state right after the request is sent, not when the reply arrives.
        foodprintSwipeRefreshRecyclerView.setLoading(false);
    }

    /**
     * The title-bar back arrow closes the screen, the same as foodprint_back_img does.
     */
    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
