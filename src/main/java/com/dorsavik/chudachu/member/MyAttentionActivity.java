/*
 * Shows a paged list of FocusBean entries and lets each row toggle its follow state or open that
 * user's HomePageActivity. Requests go through GetJsonUtils with a numeric code, and mHandler
 * handles those same codes. 1034 carries a page of list data, which bindData appends to mDatas.
 * 1035 carries a toggle result, after which the list is cleared and rebuilt from page 1. The
 * fields page, size and mDatas are shared by the first load, load-more and the reload after a
 * toggle.
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.foodmemu.HomePageActivity;
import com.dorsavik.chudachu.member.adapter.MyAttentionAdapter;
import com.dorsavik.chudachu.member.bean.FocusBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_my_attention)
public class MyAttentionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {

    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.my_attention_back)
    ImageView myAttentionBack;
    @BindView(R.id.my_attention_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView myAttentionSwipeRefreshRecyclerView;

    private FocusBean bean;
    private MyAttentionAdapter myAttentionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and before initView, because initView uses tvCenter
        // and the recycler view straight away.
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Created as a field during construction on the main thread, so it posts to the main looper
     * and its list and adapter updates run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1034:
                    // Clears the load-more indicator that the list shows while onListLoad's
                    // request is pending.
                    myAttentionSwipeRefreshRecyclerView.setLoading(false);
                    NewLoadingDialog.stopProgressDialog();
                    Log.i("TAG", "handleMessage: " + msg.obj.toString());
                    if (msg.obj.toString() != null) {
                        bean = gson.fromJson(msg.obj.toString(), FocusBean.class);
                        bindData(bean);
                    }
                    break;
                case 1035:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        showToast(baseBean2.getMessage());
                        // Page goes back to 1 and mDatas is emptied before the re-request, so the
                        // list is rebuilt from the first page with the server's current state.
                        // bindData then reuses the existing adapter through notifyDataSetChanged.
                        page=1;
                        mDatas.clear();
                        myAttentionAdapter.notifyDataSetChanged();
                        RequestParam param = new RequestParam();
                        param.putParam("page", page);
                        param.putParam("size", size);
                        NewLoadingDialog.startProgressDialog(context);
                        GetJsonUtils.getJsonString(context, 1034, param.getParamsEncrypt(), mHandler);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Backing list handed to MyAttentionAdapter. It is only appended to or cleared, never
     * reassigned, so the adapter keeps seeing the same instance.
     */
    List<FocusBean.FocusDataBean> mDatas = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, onListLoad advances it, and a 1035 reply resets it.
     */
    int page = 1;
    int size = 10;

    /**
     * Appends one page, then flags every loaded entry (old and new) as mutual. It creates the
     * adapter on the first call and otherwise only notifies it. Both click callbacks are set again
     * on each call and look up mDatas by position at click time.
     */
    private void bindData(final FocusBean bean) {
        mDatas.addAll(bean.getData());
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setIs_focus_each_other(true);
        }
        if (myAttentionAdapter == null) {
            myAttentionSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            myAttentionAdapter = new MyAttentionAdapter(context, mDatas, R.layout.item_my_attention);
            myAttentionSwipeRefreshRecyclerView.setAdapter(myAttentionAdapter);
        } else {
            myAttentionAdapter.notifyDataSetChanged();
        }
        myAttentionAdapter.setOnClick(new MyAttentionAdapter.callBack() {
            @Override
            public void onClick(int position) {
                RequestParam param = new RequestParam();
                // An entry flagged true sends action_type 2, otherwise 1. Either way the 1035
                // reply triggers a full reload.
                if (mDatas.get(position).isIs_focus_each_other()) {
                    param.putParam("action_type", 2);
                } else {
                    param.putParam("action_type", 1);
                }
                param.putParam("focus_user_id", mDatas.get(position).getFocus_user_id());
                GetJsonUtils.getJsonString(context, 1035, param.getParamsEncrypt(), mHandler);
            }
        });
        myAttentionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context,HomePageActivity.class);
                // The id is sent as a String by concatenating it with an empty string.
                intent.putExtra("userId" ,""+ mDatas.get(position).getFocus_user_id());
                startActivity(intent);
            }
        });

    }

    private void initView() {
        tvCenter.setText("关注");
        myAttentionSwipeRefreshRecyclerView.setOnRefreshListener(this);
        //设置加载接口
        myAttentionSwipeRefreshRecyclerView.setOnListLoadListener(this);
        // Initial request is page 1 with 10 items.
        RequestParam param = new RequestParam();
        param.putParam("page", page);
        param.putParam("size", size);
        GetJsonUtils.getJsonString(context, 1034, param.getParamsEncrypt(), mHandler);
        NewLoadingDialog.startProgressDialog(context);
    }

    @Override
    public void onRefresh() {
        // Only hides the refresh spinner; nothing is re-requested.
        myAttentionSwipeRefreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void onListLoad() {
        // Incremented before the request, so after the initial page 1 the first load-more asks for
        // page 2 and the next for page 3.
        page++;
        RequestParam param = new RequestParam();
        param.putParam("page", page);
        param.putParam("size", size);
        GetJsonUtils.getJsonString(context, 1034, param.getParamsEncrypt(), mHandler);
        NewLoadingDialog.startProgressDialog(context);
    }

    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
