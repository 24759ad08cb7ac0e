/*
 * Hosts a SearchView, fills it with keywords fetched once at start with request code 1019, and
 * turns a chosen or typed keyword into a FoodMemuChoiseActivity launch. onCreate binds the view,
 * sends the request, then registers three SearchView callbacks. The reply reaches mHandler, which
 * parses it as SearchListBean and passes its list to the view. Choosing a keyword, submitting a
 * search or pressing back each finish this activity.
 */
package com.dorsavik.chudachu.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.foodmemu.FoodMemuChoiseActivity;
import com.dorsavik.chudachu.homepage.bean.SearchListBean;
import com.dorsavik.chudachu.ui.searchviewui.ICallBack;
import com.dorsavik.chudachu.ui.searchviewui.SearchView;
import com.dorsavik.chudachu.ui.searchviewui.bCallBack;
import com.dorsavik.chudachu.utils.GetJsonUtils;

import org.xutils.view.annotation.ContentView;

/**
 * 自定义搜索
 */
@ContentView(R.layout.activity_search)
public class SearchActivity extends BaseActivity{
    @BindView(R.id.search_view)
    SearchView searchView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // mHandler already exists here because field initializers run before onCreate.
        initRequest();
        initView();
    }

    private void initRequest() {
        // The query names the config entry to read, and 1019 returns as msg.what in mHandler.
        GetJsonUtils.getGetJsonString(context, 1019,"config_name=search_keywords",mHandler);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1019:
                    if (msg.obj.toString()!=null){
                        SearchListBean searchListBean = gson.fromJson(msg.obj.toString(), SearchListBean.class);
                        if (!searchListBean.getData().isEmpty()){
                        }
                        // setData is called whether or not the returned list is empty.
                        searchView.setData(searchListBean.getData());
                    }
                    break;
            }
        }
    };

    private void initView() {
        // Tapping a listed keyword and submitting typed text both send the string as the KEYWORDS
        // extra. Both then finish this screen, so going back from the results skips it.
        searchView.setOnclick(new SearchView.onselectBack() {
            @Override
            public void onClickListener(String keywords) {
                Intent intent = new Intent(context,FoodMemuChoiseActivity.class);
                intent.putExtra("KEYWORDS",keywords);
                startActivity(intent);
                finish();
            }
        });

        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                Intent intent = new Intent(context,FoodMemuChoiseActivity.class);
                intent.putExtra("KEYWORDS",string);
                startActivity(intent);
                finish();
            }
        });

        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });
    }
}
