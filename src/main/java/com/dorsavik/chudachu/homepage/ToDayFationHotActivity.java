/*
 * Shows a titled vertical list fed by ToDayFationHotAdapter with the integers 0 to 4 as its data.
 * The title comes from the Type string extra of the starting intent. Back finishes the screen,
 * search only shows a toast, and pull-to-refresh just hides its indicator.
 */
package com.dorsavik.chudachu.homepage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.homepage.adapter.ToDayFationHotAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * 吃三餐_今日最文
 */
@ContentView(R.layout.activity_to_day_fation_hot)
public class ToDayFationHotActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.day_fation_hot_back)
    ImageView dayFationHotBack;
    @BindView(R.id.day_fation_hot_title_tv)
    TextView dayFationHotTitleTv;
    @BindView(R.id.eat_three_search)
    ImageView eatThreeSearch;
    @BindView(R.id.day_fation_hot_mrecyclerView)
    SwipeRefreshRecyclerView dayFationHotMrecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The extra is used exactly as passed. If the caller did not set Type, getStringExtra
        // returns null and that is what setText receives.
        String type = getIntent().getStringExtra("Type");
        dayFationHotTitleTv.setText(type);//标题赋值
        initView();
    }

    private void initView() {
        dayFationHotMrecyclerView.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dayFationHotMrecyclerView.setLayoutManager(manager);
        // These five integers are the adapter's whole data set. Nothing is requested, so
        // refreshing has nothing to reload.
        List<Integer> mdatas = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            mdatas.add(i);
        }
        ToDayFationHotAdapter adapter = new ToDayFationHotAdapter(context, mdatas, R.layout.item_today_fation_hot);
        dayFationHotMrecyclerView.setAdapter(adapter);

    }


    @OnClick({R.id.day_fation_hot_back, R.id.eat_three_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.day_fation_hot_back:
                finish();
                break;
            // Search opens nothing; it only shows the toast text.
            case R.id.eat_three_search:
                showToast("搜索");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // No data is reloaded. The indicator is switched off as soon as the refresh callback
        // fires.
        dayFationHotMrecyclerView.setRefreshing(false);
    }
}
