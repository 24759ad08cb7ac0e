/*
 * Shows a paged list of coin change-log entries. onCreate requests page 1 with a GET query under
 * request code 2028. Each reply reaches mHandler, which clears the loading flag, parses the JSON
 * and passes it to BindData. BindData appends the entries to one list shared with the adapter.
 * Reaching the end of the list calls onListLoad, which asks for the next page. Pull-to-refresh
 * only hides its indicator.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.adapter.CoinExchangeAdapter;
import com.dorsavik.chudachu.member.bean.CoinDetailBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class CoinDetailedActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView ryCoinDetail;
    /**
     * The adapter is built around this same list object, and the list is only ever appended to.
     * That is why a notify call is enough to show new pages.
     */
    private List<CoinDetailBean.DataBean.BonusChangeLogBean> mData = new ArrayList<>();
    private CoinExchangeAdapter adapter;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2028:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        // The loading flag is cleared before parsing, so the view can fire
                        // onListLoad again for the next page.
                        ryCoinDetail.setLoading(false);  //加载完成等待下次加载
                        CoinDetailBean bean = gson.fromJson(msg.obj.toString(), CoinDetailBean.class);
                        BindData(bean);
                    }
                    break;
            }
        }
    };

    /**
     * The first reply creates the vertical layout manager and the adapter. Later replies only
     * append to the list and notify the adapter. A page with no entries still goes through this
     * path and adds nothing.
     */
    private void BindData(CoinDetailBean bean) {
        mData.addAll(bean.getData().getBonus_change_log());
        if (adapter == null) {
            LinearLayoutManager ms = new LinearLayoutManager(context);
            ms.setOrientation(LinearLayoutManager.VERTICAL);

            ryCoinDetail.setLayoutManager(ms);
            adapter = new CoinExchangeAdapter(context, mData, R.layout.item_exchange_coni);
            ryCoinDetail.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The first page is 1, and onListLoad increments before it sends, so the first scroll load
     * asks for page 2.
     */
    int page = 1;
    int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_detailed);
        ButterKnife.bind(this);
        initView();

        initRequest();
    }

    private void initView() {
        tvCenter.setText("厨币明细");
        ryCoinDetail.setOnListLoadListener(this);
        ryCoinDetail.setOnRefreshListener(this);

    }

    private void initRequest() {
        // With the starting values this sends "page=1&size=10".
        String requt = "page=" + page + "&size=" + size;
        GetJsonUtils.getGetJsonString(context, 2028, requt, mHandler);
    }


    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onRefresh() {
        // No request is made here, so pulling down never reloads or clears what is already shown.
        ryCoinDetail.setRefreshing(false);
    }

    @Override
    public void onListLoad() {
        page++;
        // The size here is written as the literal 10, separately from the `size` field.
        String requt = "page=" + page + "&size=10";
        GetJsonUtils.getGetJsonString(context, 2028, requt, mHandler);
    }
}
