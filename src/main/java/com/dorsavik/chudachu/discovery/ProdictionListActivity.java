/*
 * Shows a two-column grid of Prodiction items that grows page by page as the user scrolls.
 * onCreate binds the views, and initView requests page 1 under code 1030. Each reply arrives in
 * mHandler, which appends the parsed items to prodictionDataList and passes the list to initData.
 * initData builds the adapter on the first reply and only refreshes it afterwards. onListLoad asks
 * for the next page through the same handler, and a reply without data steps page back so that the
 * same page is requested again.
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
import com.dorsavik.chudachu.discovery.adapter.ProdictionAdapter;
import com.dorsavik.chudachu.discovery.bean.ProdictionBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * The layout id is given by the xUtils ContentView annotation rather than by a setContentView call
 * in this class.
 */
@ContentView(R.layout.activity_prodiction_list)
public class ProdictionListActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.pro_back)
    ImageView proBack;
    @BindView(R.id.pro_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView proSwipeRefreshRecyclerView;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;

    private ProdictionBean prodictionBean;
    /**
     * Collects every page received. This class never clears it, so each reply is added after the
     * items already shown.
     */
    List<ProdictionBean.ProdictionData> prodictionDataList = new ArrayList<>();

    private ProdictionAdapter prodictionAdapter;
    /**
     * Both cases first end the footer loading state and close the progress dialog, so neither a
     * success nor a failure leaves them showing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1030:  //获取作品集列表成功
                    proSwipeRefreshRecyclerView.setLoading(false);
                    // The loading state and the progress dialog are cleared for any reply. Only a
                    // body that contains "data" is parsed.
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null && msg.obj.toString().contains("data")) {
                        prodictionBean = gson.fromJson(msg.obj.toString(), ProdictionBean.class);
                        prodictionDataList.addAll(prodictionBean.getData());
                        initData(prodictionDataList);
                    } else if (page > 1) {
                        // Example: page 3 comes back without data, so page drops to 2. The next
                        // onListLoad raises it to 3 and asks for it again.
                        page--;
                    }
                    break;
                // For 10086 nothing is parsed, and page is stepped back in the same way.
                case 10086:
                    proSwipeRefreshRecyclerView.setLoading(false);
                    NewLoadingDialog.stopProgressDialog();
                    if (page > 1) {
                        page--;
                    }
                    break;
            }
        }
    };
    /**
     * page starts at 1 and grows with each load; a load that returns no data is rolled back.
     * size is the page length sent with every request.
     */
    int page = 1;
    int size = 10;

    //设置数据
    private void initData(List<ProdictionBean.ProdictionData> prodictionDataList) {
        // The first reply that carries data creates the grid and the adapter; later replies only
        // call notifyDataSetChanged.
        if (prodictionAdapter == null) {
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            proSwipeRefreshRecyclerView.setLayoutManager(manager);
            prodictionAdapter = new ProdictionAdapter(context, prodictionDataList, R.layout.item_list_prodiction);
            proSwipeRefreshRecyclerView.setAdapter(prodictionAdapter);
            // The listener indexes the list passed in here, which is the field list, so position
            // maps onto all pages loaded so far.
            prodictionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    Intent intent = new Intent(context, ProdictionDetailsActivity.class);
                    // The details screen receives the item id under the key gourmet_id.
                    intent.putExtra("gourmet_id", prodictionDataList.get(position).getId());
                    startActivity(intent);
                }
            });
        } else {
            prodictionAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The progress dialog opens before the first request, and mHandler closes it whichever of its
     * two codes comes back.
     */
    private void initView() {
        tvCenter.setText("作品秀");
        proSwipeRefreshRecyclerView.setOnListLoadListener(this);
        proSwipeRefreshRecyclerView.setOnRefreshListener(this);
        NewLoadingDialog.startProgressDialog(context);
        // With page 1 and size 10, the query string is ?page=1&size=10.
        String p = "?page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1030, p, mHandler);
    }

    @Override
    public void onListLoad() {
        // page is raised before the request is sent; mHandler lowers it again if that page returns
        // nothing.
        page++;
        String p = "?page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1030, p, mHandler);
    }

    @Override
    public void onRefresh() {
        proSwipeRefreshRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler = null;
        }
    }


    /**
     * A tap on the ivBack image closes the screen.
     */
    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
