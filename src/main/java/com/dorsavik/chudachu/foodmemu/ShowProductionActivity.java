package com.dorsavik.chudachu.foodmemu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;

import org.xutils.view.annotation.ContentView;

/**
 * Requests the data for one cook_id, taken from the DETAILS_ID extra, into a pull-to-refresh list.
 */
@ContentView(R.layout.activity_show_production)
public class ShowProductionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {

    @BindView(R.id.show_pro_back)
    ImageView showProBack;
    @BindView(R.id.show_pro_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView showProSwipeRefreshRecyclerView;
    int details_id;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 1030 is the request code passed to GetJsonUtils in initView, and the two must
                // match.
                case 1030:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Without the extra this is -1, and that value is still sent as cook_id.
        details_id = getIntent().getIntExtra("DETAILS_ID", -1);
        initView();

    }

    private void initView() {
        // The listeners are attached before the request goes out.
        showProSwipeRefreshRecyclerView.setOnListLoadListener(this);
        showProSwipeRefreshRecyclerView.setOnRefreshListener(this);


        RequestParam param = new RequestParam();
        param.putParam("cook_id", details_id);
        // The result comes back through mHandler and is told apart by code 1030.
        GetJsonUtils.getJsonString(context, 1030, param.getParamsEncrypt(), mHandler);
    }


    @Override
    public void onListLoad() {

    }

    @Override
    public void onRefresh() {

    }

    @OnClick(R.id.show_pro_back)
    public void onViewClicked() {
        finish();
    }
}
