/*
 * Shows two tabs over one swipe-refresh list: point-exchange goods in a two-column grid, and the
 * user's points log in a single column. A tab tap calls initDefuat, which resets paging, empties
 * both lists and drops both adapters, then sends the first page request for that tab. Scrolling to
 * the end calls onListLoad, which asks for the next page of the tab recorded in choice. Each reply
 * arrives on mHandler, tagged with the request code it was sent with. It is appended by bindData
 * or bindLogData, which build an adapter on the first page and only refresh it after that.
 */
package com.dorsavik.chudachu.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.dorsavik.chudachu.discovery.adapter.IntegralExchangeAdapter;
import com.dorsavik.chudachu.discovery.adapter.IntegralExchangeListLogAdapter;
import com.dorsavik.chudachu.discovery.bean.IntegralExchangeBean;
import com.dorsavik.chudachu.discovery.bean.IntegralExchangeListLogBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.ViewSetUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * Implements both list callbacks so that the same SwipeRefreshRecyclerView reports load-more to
 * onListLoad and pull-down to onRefresh.
 */
@ContentView(R.layout.activity_integral_exchange)
public class IntegralExchangeActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener,SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.integral_exchange_back)
    ImageView integralExchangeBack;
    @BindView(R.id.integral_exchange_exchange_tv)
    TextView integralExchangeExchangeTv;
    @BindView(R.id.integral_exchange_exchange_view)
    View integralExchangeExchangeView;
    @BindView(R.id.integral_exchange_exchange_re)
    RelativeLayout integralExchangeExchangeRe;
    @BindView(R.id.integral_exchange_list_tv)
    TextView integralExchangeListTv;
    @BindView(R.id.integral_exchange_list_view)
    View integralExchangeListView;
    @BindView(R.id.integral_exchange_list_re)
    RelativeLayout integralExchangeListRe;
    @BindView(R.id.integral_exchange_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView integralExchangeSwipeRefreshRecyclerView;
    /**
     * page is 1-based and goes back to 1 whenever a tab is chosen. size is the page size of every
     * goods and points-log request.
     */
    int page = 1;
    int size = 10;

    private IntegralExchangeBean integralExchangeBean;
    private IntegralExchangeListLogBean integralExchangeListLogBean;
    /**
     * msg.what is the request code passed to GetJsonUtils, so 1056 replies feed the goods list and
     * 1057 replies feed the log list. Both branches stop the load-more indicator and the loading
     * dialog before parsing, so these clear even when the body is skipped.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1056:
                    integralExchangeSwipeRefreshRecyclerView.setLoading(false);
                    NewLoadingDialog.stopProgressDialog();
                    // Only a body whose text contains "data" is parsed; any other reply leaves the
                    // list unchanged.
                    if (msg.obj.toString() != null && msg.obj.toString().contains("data")) {
                        integralExchangeBean=gson.fromJson(msg.obj.toString(), IntegralExchangeBean.class);
                        bindData(integralExchangeBean.getData());
                    }
                    break;
                case 1057:
                    integralExchangeSwipeRefreshRecyclerView.setLoading(false);
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null && msg.obj.toString().contains("data")) {
                        Log.i("TAG", "handleMessage: "+msg.obj.toString());
                        integralExchangeListLogBean=gson.fromJson(msg.obj.toString(), IntegralExchangeListLogBean.class);
                        bindLogData(integralExchangeListLogBean.getData());
                    }
                    break;

            }
        }
    };


    /**
     * normal and select hold the unselected and selected tab text colours. initDefuat resolves
     * them and onListLoad reuses them.
     */
    private int normal;

    private int select;

    /**
     * Appends a page of log rows to mLogdatas. The first page after a tab switch finds
     * listLogAdapter null, because initDefuat cleared it, and installs a new adapter with a linear
     * layout manager in place of the grid. Later pages only notify the existing adapter.
     */
    private void bindLogData(List<IntegralExchangeListLogBean.IntegralExchangeListLogDataBean> data) {
        mLogdatas.addAll(data);
        if (listLogAdapter==null){
            listLogAdapter=new IntegralExchangeListLogAdapter(context,mLogdatas,R.layout.item_exchange_integral_log_list);
            integralExchangeSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            integralExchangeSwipeRefreshRecyclerView.setAdapter(listLogAdapter);
        }else {
            listLogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works like bindLogData but with a two-column GridLayoutManager. The click listener reads
     * mDatas at click time and passes the tapped item's id as the "ID" extra.
     * IntegralGoodsDetailsActivity reads that extra with a default of -1.
     */
    private void bindData(List<IntegralExchangeBean.IntegralExchangeDataBean> data) {
        mDatas.addAll(data);
        if (integralExchangeAdapter==null){
            integralExchangeAdapter=new IntegralExchangeAdapter(context,mDatas,R.layout.item_integral_exchange);
            integralExchangeSwipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(context,2));
            integralExchangeSwipeRefreshRecyclerView.setAdapter(integralExchangeAdapter);
        }else{
            integralExchangeAdapter.notifyDataSetChanged();
        }
        integralExchangeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, IntegralGoodsDetailsActivity.class);
                intent.putExtra("ID", mDatas.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private IntegralExchangeAdapter integralExchangeAdapter;
    private IntegralExchangeListLogAdapter listLogAdapter;
    /**
     * Tab currently shown: 1 for goods, 2 for the log. Only initDefuat sets it, and onListLoad
     * reads it to pick the request.
     */
    private int choice;
   /**
    * The adapters are given these lists, so whatever is cleared or appended here is what they
    * display after notifyDataSetChanged.
    */
   List<IntegralExchangeListLogBean.IntegralExchangeListLogDataBean> mLogdatas = new ArrayList<>();
    List<IntegralExchangeBean.IntegralExchangeDataBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        integralExchangeSwipeRefreshRecyclerView.setOnListLoadListener(this);
        integralExchangeSwipeRefreshRecyclerView.setOnRefreshListener(this);
        initDefuat(1);
    }

    /**
     * Resets to page 1 and empties both lists before the request goes out, so replies for the new
     * tab start from an empty list.
     */
    private void initDefuat(int type) {
        page=1;
        choice=type;
        mLogdatas.clear();
        mDatas.clear();
        // The old adapters are told about the cleared lists before being dropped, so stale rows
        // disappear at once. Nulling them makes the next bind install an adapter and layout
        // manager that match the new tab.
        if (listLogAdapter!=null) listLogAdapter.notifyDataSetChanged();
        if (integralExchangeAdapter!=null) integralExchangeAdapter.notifyDataSetChanged();
        listLogAdapter=null;
        integralExchangeAdapter=null;
        normal=getResources().getColor(R.color.text_999999);
        select=getResources().getColor(R.color.text_333333);
        // Paints both tab labels grey and both underline views white; the case below then
        // highlights the chosen tab.
        ViewSetUtils.setTextViewTextColor(normal,integralExchangeExchangeTv,integralExchangeListTv);
        ViewSetUtils.setViewColor(getResources().getColor(R.color.white),integralExchangeExchangeView,integralExchangeListView);
        switch (type){
            case 1:
                ViewSetUtils.setTextViewTextColor(select,integralExchangeExchangeTv);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red),integralExchangeExchangeView);
                NewLoadingDialog.startProgressDialog(context);
                RequestParam params1 = new RequestParam();
                params1.putParam("page", page);
                params1.putParam("size", size);
                GetJsonUtils.getJsonString(context, 1056, params1.getParamsEncrypt(), mHandler);
                break;
            case 2:
                ViewSetUtils.setTextViewTextColor(select,integralExchangeListTv);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red),integralExchangeListView);
                NewLoadingDialog.startProgressDialog(context);
                // With page 1 this builds "page=1&size=10", the size load-more pages by.
                String result = "page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1057, result, mHandler);
                break;
        }
    }

    /**
     * Back closes the screen. Each tab header reloads its tab from page 1, even when that tab is
     * already selected.
     */
    @OnClick({R.id.integral_exchange_back, R.id.integral_exchange_exchange_re, R.id.integral_exchange_list_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integral_exchange_back:
                finish();
                break;
            case R.id.integral_exchange_exchange_re:
                initDefuat(1);
                break;
            case R.id.integral_exchange_list_re:
                initDefuat(2);
                break;
        }
    }

    /**
     * Moves to the next page before building the request; for example, after the first load page
     * goes from 1 to 2, and the reply is appended to the current list. The request shape matches
     * the one initDefuat sends for the same tab.
     */
    @Override
    public void onListLoad() {
        page++;
        switch (choice){
            case 1:
                ViewSetUtils.setTextViewTextColor(select,integralExchangeExchangeTv);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red),integralExchangeExchangeView);
                NewLoadingDialog.startProgressDialog(context);
                RequestParam params1 = new RequestParam();
                params1.putParam("page", page);
                params1.putParam("size", size);
                GetJsonUtils.getJsonString(context, 1056, params1.getParamsEncrypt(), mHandler);
                break;
            case 2:
                NewLoadingDialog.startProgressDialog(context);
                ViewSetUtils.setTextViewTextColor(select,integralExchangeListTv);
                ViewSetUtils.setViewColor(getResources().getColor(R.color.text_red),integralExchangeListView);
                String result = "page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1057, result, mHandler);
                break;
        }
    }

    /**
     * Pull-down only hides the refresh indicator. It sends no request and leaves page and both
     * lists unchanged.
     */
    @Override
    public void onRefresh() {
        integralExchangeSwipeRefreshRecyclerView.setRefreshing(false);
    }
}
