/*
 * Shows the invite-coin detail screen. onCreate binds the views and requests page 1 of the
 * invited-user list. Each reply arrives in mHandler, which writes the coin total and appends that
 * page's users to a list. Scrolling to the end calls onListLoad for the next page; its reply goes
 * through the same handler branch and appends again, so page and mData only grow while the
 * activity lives. The rule button opens a popup built from the rules in the latest reply and dims
 * the window until the popup closes.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.bean.InviteDetaiListlBean;
import com.dorsavik.chudachu.shopping.adapter.InviteCoinDetailAdapter;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.ScreenUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class InviteDetailActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.tv_coinNum)
    TextView tvCoinNum;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    /**
     * One-based page number sent with each request; onListLoad raises it before sending.
     */
    int page = 1;
    int size = 20;
    private InviteCoinDetailAdapter mAdaper;
    /**
     * Holds the users from every page received so far. The adapter is built on this same list, so
     * appending here and then notifying is how new rows appear.
     */
    List<InviteDetaiListlBean.DataBean.DirectUsersBean> mData = new ArrayList<>();
    /**
     * The most recent parsed reply. It stays null until the first response, which is why
     * showPopWindow returns early before then.
     */
    private InviteDetaiListlBean bean;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The only code handled. It is the same code passed with both the first request
                // and each load-more request, and it closes the progress dialog and load-more
                // spinner that were opened before sending.
                case 2029:
                    NewLoadingDialog.stopProgressDialog();
                    swipeRefreshRecyclerView.setLoading(false);
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        bean = gson.fromJson(msg.obj.toString(), InviteDetaiListlBean.class);
                        tvCoinNum.setText("" + bean.getData().getTotal_contribute());
                        BindData(bean);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Sets the layout manager and creates the adapter on the first non-empty page only; later
     * pages reuse the adapter and just notify it. If the first reply has no users, no adapter is
     * set and only the toast appears.
     */
    private void BindData(InviteDetaiListlBean bean) {
        // An empty page still leaves page incremented by onListLoad, so a further load asks for
        // the page after it.
        if (bean.getData().getDirect_users().isEmpty()) {
            showToast("已经到底啦...");
        } else {
            mData.addAll(bean.getData().getDirect_users());
            if (mAdaper == null) {
                swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                mAdaper = new InviteCoinDetailAdapter(context, mData, R.layout.item_invite_detail);
                swipeRefreshRecyclerView.setAdapter(mAdaper);
            } else {
                mAdaper.notifyDataSetChanged();
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_detail);
        ButterKnife.bind(this);
        initView();
        request();
    }

    private void request() {

        NewLoadingDialog.startProgressDialog(context);
        RequestParam requestParam = new RequestParam();
        // The first request always asks for page 1 with a page size of 20.
        requestParam.putParam("page", page);
        requestParam.putParam("size", size);
        GetJsonUtils.getJsonString(context, 2029, requestParam.getParamsEncrypt(), mHandler);
    }

    private void initView() {
        tvCenter.setText("邀请赢厨币");
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);

    }

    @OnClick({R.id.iv_Back, R.id.iv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.iv_rule:
                showPopWindow();
                break;
        }
    }

    private void showPopWindow() {
//          生成弹出框
        if (bean == null) {
            return;
        }
        String rule = "";
        // Ends every rule with a newline, e.g. rules a and b give "a\nb\n".
        for (int i = 0; i < bean.getData().getRule().size(); i++) {
            rule = rule + bean.getData().getRule().get(i) + "\n";
        }
        View contentViewt = LayoutInflater.from(this).inflate(R.layout.invite_popwindow, null);
        final PopupWindow popWindow = new PopupWindow(contentViewt, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        TextView textView = contentViewt.findViewById(R.id.textView6);
        textView.setText(rule);

        // The multiplication happens before the integer division, so a 1080-pixel-wide screen
        // gives 1080*4/5 = 864 pixels.
        popWindow.setWidth(ScreenUtils.getScreenWidth(this) * 4 / 5);//设置popupwindow宽度为屏幕宽度的4/5
        popWindow.setFocusable(false);//设置popupwindow不获取焦点
        popWindow.setOutsideTouchable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();//设置屏幕背景渐变效果
        // Dims the whole activity window while the popup shows; the dismiss listener below sets
        // alpha back to 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popWindow.showAtLocation(contentViewt, Gravity.CENTER, 0, 0);//设置popuwindow显示的位置

        contentViewt.findViewById(R.id.config_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();//设置屏幕背景渐变效果
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Only hides the pull-to-refresh indicator. No request is sent, and page and mData stay as
        // they are.
        swipeRefreshRecyclerView.setRefreshing(false);

    }

    @Override
    public void onListLoad() {
        // Raised before the request is built, so the first load-more asks for page 2.
        page++;
        RequestParam requestParam = new RequestParam();
        requestParam.putParam("page", page);
        requestParam.putParam("size", size);
        NewLoadingDialog.startProgressDialog(context);
        GetJsonUtils.getJsonString(context, 2029, requestParam.getParamsEncrypt(), mHandler);
    }
}
