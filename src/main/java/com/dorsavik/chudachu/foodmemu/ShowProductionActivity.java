/*
 * Shows a two-column grid of productions for one cook and opens the details of any item that is
 * tapped. onCreate reads the cook id from the intent and initView starts a request through
 * GetJsonUtils, passing a query with that id and mHandler. The handler turns the reply into a
 * ProdictionBean, builds the adapter on the grid and wires item clicks to
 * ProdictionDetailsActivity with the item's id as gourmet_id. The refresh and list-load listeners
 * are registered on the grid in initView.
 */
package com.dorsavik.chudachu.foodmemu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.discovery.ProdictionDetailsActivity;
import com.dorsavik.chudachu.discovery.adapter.ProdictionAdapter;
import com.dorsavik.chudachu.discovery.bean.ProdictionBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_show_production)
public class ShowProductionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {

    @BindView(R.id.show_pro_back)
    ImageView showProBack;
    @BindView(R.id.show_pro_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView showProSwipeRefreshRecyclerView;
    /**
     * -1 when the launching intent has no DETAILS_ID extra, and that value is then sent as the
     * cook_id.
     */
    int details_id;

    /**
     * A Handler made with no looper argument uses the looper of the thread creating it, here the
     * one creating the activity, so the adapter and layout changes below run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 1030 is the same code initView passes to GetJsonUtils, so this case handles the
                // reply to that request.
                case 1030:
                    // msg.obj is used as the JSON text; a null obj would throw here.
                    final ProdictionBean bean = gson.fromJson(msg.obj.toString(), ProdictionBean.class);
                    // The layout manager and adapter are set only when the data arrives, so the
                    // grid has no adapter until then.
                    showProSwipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    ProdictionAdapter adapter = new ProdictionAdapter(context, bean.getData(), R.layout.item_list_prodiction);
                    showProSwipeRefreshRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View view, int position) {
                            // bean is final and is the same object the adapter shows, so position
                            // indexes the list the user sees.
                            startActivity(new Intent(context, ProdictionDetailsActivity.class).putExtra("gourmet_id", bean.getData().get(position).getId()));
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        details_id = getIntent().getIntExtra("DETAILS_ID", -1);
        initView();

    }

    private void initView() {
        showProSwipeRefreshRecyclerView.setOnListLoadListener(this);
        showProSwipeRefreshRecyclerView.setOnRefreshListener(this);


        // With details_id 42 the query sent is "?cook_id=42".
        GetJsonUtils.getGetJsonString(context, 1030, "?cook_id=" + details_id, mHandler);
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
