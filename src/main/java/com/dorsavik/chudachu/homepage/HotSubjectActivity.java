/*
 * Shows a vertical list fed by HotSubjectAdapter with the integers 0 to 4 as its only data. It
 * also has a back button that finishes the screen and a search button that shows a toast.
 */
package com.dorsavik.chudachu.homepage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.homepage.adapter.HotSubjectAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * 吃三餐_当季最热
 */
@ContentView(R.layout.activity_hot_subject)
public class HotSubjectActivity extends BaseActivity {

    @BindView(R.id.hot_subject_back)
    ImageView hotSubjectBack;
    @BindView(R.id.hot_subject_search)
    ImageView hotSubjectSearch;
    @BindView(R.id.hot_subject_mrecyclerView)
    SwipeRefreshRecyclerView hotSubjectMrecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The five integers built below are the adapter's whole data set. Nothing is requested
        // from the network on this screen.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        hotSubjectMrecyclerView.setLayoutManager(manager);
        List<Integer> mDatas = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            mDatas.add(i);
        }
        HotSubjectAdapter adapter = new HotSubjectAdapter(context, mDatas, R.layout.item_hot_subject);
        hotSubjectMrecyclerView.setAdapter(adapter);
    }


    @OnClick({R.id.hot_subject_back, R.id.hot_subject_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hot_subject_back:
                finish();
                break;
            // Search opens nothing; it only shows the toast text.
            case R.id.hot_subject_search:
                showToast("搜索");
                break;
        }
    }


}
