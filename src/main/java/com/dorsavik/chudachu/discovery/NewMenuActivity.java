/*
 * Lists recipes sorted by newest first, loading further pages as the user scrolls. initView shows
 * a loading dialog and sends a GET for page 1 with code 1011, and onListLoad sends the next page
 * with the same code. The handler stops the indicators and parses only replies that contain
 * "data". It then hands them to bindData, which appends recipes to mData and sets up or refreshes
 * the adapter. Tapping a recipe opens MemuNewDetailsActivity with its cook id, and tapping the
 * search box opens SearchActivity.
 */
package com.dorsavik.chudachu.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.foodmemu.bean.CookbookListBean;
import com.dorsavik.chudachu.homepage.SearchActivity;
import com.dorsavik.chudachu.homepage.adapter.NewFationAdapter;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class NewMenuActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    private NewFationAdapter homeFationAdapter;
    private CookbookListBean cookbookListBean;
    private String jsonString;
    /**
     * Created with the main thread's looper during construction, so its code may update the list
     * and dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1011:
                    // Runs before the content check, so the load-more indicator and dialog stop
                    // even when a reply is not parsed.
                    swipeRefreshRecyclerView.setLoading(false);
                    NewLoadingDialog.stopProgressDialog();
                    // Replies without the text "data" are not parsed, so mData and the list stay
                    // unchanged for that page.
                    if (msg.obj.toString() != null && msg.obj.toString().contains("data")) {
                        cookbookListBean = gson.fromJson(msg.obj.toString(), CookbookListBean.class);
                        bindData(cookbookListBean);
                    }
                    break;
            }
        }
    };
    @BindView(R.id.food_memu_back)
    ImageView foodMemuBack;
    @BindView(R.id.food_memu_top_right)
    ImageView foodMemuTopRight;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;

    /**
     * Appends the page's recipes_list to mData, so the list shows all pages so far. The adapter
     * shares mData, so later pages only need notifyDataSetChanged.
     */
    private void bindData(CookbookListBean cookbookListBean) {
        mData.addAll(cookbookListBean.getData().getRecipes_list());
        // Only the first parsed reply creates the adapter and layout manager.
        if (homeFationAdapter == null) {
            homeFationAdapter = new NewFationAdapter(context, mData, R.layout.item_home_fation);
            swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            swipeRefreshRecyclerView.setAdapter(homeFationAdapter);
        } else {
            homeFationAdapter.notifyDataSetChanged();
        }
        // Registered after every page. position indexes the combined mData, so a tap picks that
        // row's cook id across all loaded pages.
        homeFationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(NewMenuActivity.this.context, MemuNewDetailsActivity.class);
                intent.putExtra("DETAILS_ID", mData.get(position).getCook_id());
                startActivity(intent);
            }
        });
    }

    /**
     * The adapter's backing list; it only grows, one reply at a time.
     */
    private List<CookbookListBean.data.recipes_listBean> mData = new ArrayList<>();
    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    /**
     * The last page requested; the query sends no page size.
     */
    int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity sets its layout itself, and ButterKnife.bind then needs that layout to
        // find the views.
        setContentView(R.layout.activity_new_menu);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        // The dialog is stopped by the handler when a 1011 reply arrives.
        NewLoadingDialog.startProgressDialog(context);
        // With page 1 this builds "?sort=new_desc&page=1", which GetJsonUtils sends as a GET.
        jsonString = "?sort=new_desc&page=" + page;
        GetJsonUtils.getGetJsonString(context, 1011, jsonString, mHandler);
        //点击搜索
        searchEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.food_memu_back, R.id.food_memu_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.food_memu_back:
                finish();
                break;
            case R.id.food_memu_top_right:
                break;
        }
    }

    /**
     * The pull gesture only hides its spinner; mData and page are kept.
     */
    @Override
    public void onRefresh() {
        swipeRefreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void onListLoad() {
        // Raised before the query is built, so the first load-more sends "?sort=new_desc&page=2".
        page++;
        jsonString = "?sort=new_desc&page=" + page;
        GetJsonUtils.getGetJsonString(context, 1011 , jsonString, mHandler);
    }
}
