/*
 * Shows goods as a two-column grid that is filled page by page from JSON replies, ten items per
 * page. initView shows a loading dialog and requests page 1, and each later list-load callback
 * increments page and requests the next page. Replies come back to mHandler under code 1048.
 * There, text containing "data" is parsed into GoodsListBean and passed to bindData, which appends
 * the items to mDatas and then creates or refreshes the adapter. Tapping an item opens
 * GoodsListDetailsActivity with that item's boutique_id, and the back view finishes the activity.
 */
package com.dorsavik.chudachu.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.dorsavik.chudachu.discovery.bean.GoodsListBean;
import com.dorsavik.chudachu.shopping.adapter.GoodClassifyAdapter;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_goods_list)
public class GoodsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshAdapterView.OnListLoadListener {

    @BindView(R.id.goods_list_back)
    ImageView goodsListBack;
    @BindView(R.id.pro_details_cook_name)
    TextView proDetailsCookName;
    @BindView(R.id.goods_list_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView goodsListSwipeRefreshRecyclerView;
    private GoodClassifyAdapter goodsListAdapter;
    private GoodsListBean goodsListBean;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    /**
     * Only messages whose what is 1048 are acted on; any other code falls through the switch and
     * is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1048:
                    // Loading and the dialog are cleared for every 1048 response, including one
                    // without "data", so the list leaves its loading state.
                    goodsListSwipeRefreshRecyclerView.setLoading(false);
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        // Replies without "data" are not parsed and leave the list unchanged, but
                        // page has already advanced, so the next load asks for the page after it.
                        if (msg.obj.toString().contains("data")) {
                            goodsListBean = gson.fromJson(msg.obj.toString(), GoodsListBean.class);
                            bindData(goodsListBean);
                        }
                    }
                    break;
            }
        }
    };

    private void bindData(GoodsListBean goodsListBean) {
        // Items are appended rather than replaced, so mDatas holds every page loaded so far; the
        // adapter was built on this same list, and notifyDataSetChanged redraws it.
        mDatas.addAll(goodsListBean.getData());
        /**
         *绑定集合数据
         */
        if (goodsListAdapter == null) {
            // The adapter is created only on the first reply that binds, together with its
            // 2-column grid layout manager.
            goodsListAdapter = new GoodClassifyAdapter(context, mDatas, R.layout.item_goodslist);
            goodsListSwipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            goodsListSwipeRefreshRecyclerView.setAdapter(goodsListAdapter);
        } else {
            goodsListAdapter.notifyDataSetChanged();
        }
        // The listener is set again on each bind; position indexes mDatas, the list the adapter
        // was built from.
        goodsListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, GoodsListDetailsActivity.class);
                intent.putExtra("boutique_id", mDatas.get(position).getBoutique_id());
                startActivity(intent);
            }
        });
    }

    List<GoodsListBean.GoodsListDataBean> mDatas = new ArrayList<>();
    /**
     * page is the last page requested: it starts at 1, is incremented before each further request,
     * and is never reset.
     */
    int page = 1;
    int size = 10;//分页加载数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvCenter.setText("菜单");
        goodsListSwipeRefreshRecyclerView.setOnListLoadListener(this);
        goodsListSwipeRefreshRecyclerView.setOnRefreshListener(this);
        NewLoadingDialog.startProgressDialog(context);
        // For the first request this gives "page=1&size=10".
        String params = "page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1048, params, mHandler);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the spinner; no request is sent, and page and mDatas keep
        // their values.
        goodsListSwipeRefreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void onListLoad() {
        // Example: after the first page, page goes from 1 to 2 and the request is
        // "page=2&size=10".
        page = page + 1;
        String params = "page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1048, params, mHandler);
    }

    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
