/*
 * Shows the user's balance, an earnings summary and a paged list of money change records, all
 * loaded from the server page by page. initView shows the loading dialog and sends the first GET
 * with page and size in a query string. It also registers a load-more listener that raises page
 * and requests again. Both requests pass code 2039, which is the code mHandler matches; mHandler
 * parses the JSON into BalanceBean and, on code 200, hands the data to BindData. BindData rewrites
 * the totals, appends the records to mData (the list the adapter shares) and toggles the empty
 * placeholder.
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.adapter.BalanceExchangeAdapter;
import com.dorsavik.chudachu.member.bean.BalanceBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class BalanceActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_manage_group)
    TextView tvManageGroup;
    @BindView(R.id.tv_balance_num)
    TextView tvBalanceNum;
    @BindView(R.id.tv_cash_withdrawal)
    TextView tvCashWithdrawal;
    @BindView(R.id.tv_last_month)
    TextView tvLastMonth;
    @BindView(R.id.tv_this_month)
    TextView tvThisMonth;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.swipeRefreshRecyclerView)
    RecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BalanceExchangeAdapter adapter;

    /**
     * Built without a Looper argument, this Handler belongs to the thread that creates the
     * activity, so handleMessage can update views directly. Each reply ends the load-more
     * animation and closes the dialog. A body without "data" is dropped without parsing or a
     * toast. A non-200 code shows the server message and leaves the list as it was.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2039: {
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        if (msg.obj.toString().contains("data")) {
                            // Called before parsing, so the load-more footer is released whatever
                            // code the parsed reply carries.
                            refreshLayout.finishLoadMore();
                            BalanceBean balanceBean = gson.fromJson(msg.obj.toString(), BalanceBean.class);
                            if (balanceBean.getCode()==200){
                                BindData(balanceBean.getData());
                            }else {
                                showToast(balanceBean.getMessage());
                            }
                            NewLoadingDialog.stopProgressDialog();
                        } else {
                            refreshLayout.finishLoadMore();
                            NewLoadingDialog.stopProgressDialog();
                        }
                    }
                }
                break;
            }
        }
    };

    /**
     * The summary labels are overwritten on every reply, so they show the latest page's figures.
     * Records are only appended: page 1 with 10 items and page 2 with 4 leave mData at 14. The
     * adapter is created once, on the first non-empty result, around this same mData list, so
     * later pages only need notifyDataSetChanged. If the list is still empty after appending,
     * rl_null is shown and the list is hidden.
     */
    private void BindData(BalanceBean.DataBean data) {
        tvBalanceNum.setText(data.getUser_money());
        tvLastMonth.setText("上月收入:"+data.getLast_month_earn()+"元");
        // Concatenating with "" turns whatever type these getters return into text for the label.
        tvThisMonth.setText(data.getMonth_earn()+"");
        tvToday.setText(data.getToday_earn()+"");
        tvYesterday.setText("昨日收入:"+data.getYesterday_earn()+"元");

        mData.addAll(data.getMoney_change_log());

        if (mData.size() == 0) {
            rlNull.setVisibility(View.VISIBLE);
            swipeRefreshRecyclerView.setVisibility(View.GONE);
        } else {
            rlNull.setVisibility(View.GONE);
            swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                swipeRefreshRecyclerView.setLayoutManager(layoutManager);
                adapter = new BalanceExchangeAdapter(context, mData, R.layout.item_exchange_money);
                swipeRefreshRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Passed by reference to the adapter when it is built, so this instance must never be
     * replaced; only add to it.
     */
    private List<BalanceBean.DataBean.MoneyChangeLogBean> mData = new ArrayList<>();

    /**
     * page starts at 1 and only ever grows. size is used only by the first request, and the
     * load-more request writes 10 directly.
     */
    int page = 1;
    int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvCenter.setText("流水明细");
        NewLoadingDialog.startProgressDialog(context);
        // With the starting values this yields "?page=1&size=10".
        String requt = "?page="+page+"&size="+size;
        GetJsonUtils.getGetJsonString(context,2039,requt,mHandler);

        refreshLayout.setEnableNestedScroll(true);
        // With pull-to-refresh off, load more is the only way to fetch again, and page 1 is never
        // reloaded.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                NewLoadingDialog.startProgressDialog(context);
                // page is raised before the request, so the first load-more asks for page 2. It is
                // not lowered when a reply carries no data or fails.
                page++;
                String requt = "?page="+page+"&size=10";
                GetJsonUtils.getGetJsonString(context,2039,requt,mHandler);
            }
        });
    }

    @OnClick({R.id.iv_Back, R.id.tv_manage_group, R.id.tv_cash_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.tv_manage_group:
                startActivity(new Intent(this, ManageGroupActivity.class));
                break;
            case R.id.tv_cash_withdrawal:
                Intent intent = new Intent(this,WithdrawalActivity.class);
                // The withdrawal screen receives the balance as the text currently shown, so
                // before the first reply it gets whatever text the layout sets.
                intent.putExtra("money",tvBalanceNum.getText().toString());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
