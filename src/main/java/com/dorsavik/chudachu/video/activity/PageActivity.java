/*
 * Shows a cook's videos as vertically swiped pages, fetched from the server as JSON five at a
 * time. initView sends the request for page 1 with the id taken from the intent, and onLoadMore
 * sends each later page. Both replies arrive on mHandler under request code 2043, which parses
 * them and passes non-empty lists to bindData. bindData appends to the static mData list that the
 * pager adapter reads, and its page listener turns load-more on only at the last item. onDestroy
 * empties mData.
 */
package com.dorsavik.chudachu.video.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.video.adapter.VerticalViewPagerAdapter;
import com.dorsavik.chudachu.video.model.VideoListBean;
import com.dorsavik.chudachu.video.view.VerticalViewPager;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竖向分页播放视频列表
 * ProjectName:chudachu
 * Package:com.dorsavik.chudachu.video.activity
 */

public class PageActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance of this activity and outlives each one until
     * onDestroy clears it; the adapter is given this same list, so appended items appear after
     * notifyDataSetChanged.
     */
    public static List<VideoListBean.DataBean> mData = new ArrayList<>();
    @BindView(R.id.vvp_back_play)
    VerticalViewPager vvpBackPlay;
    @BindView(R.id.srl_page)
    SmartRefreshLayout refreshLayout;
    private VerticalViewPagerAdapter pagerAdapter;
    private List<String> urlList;
    /**
     * Cook id read from the "DETAILS_ID" extra, -1 when absent, and sent as a string in every
     * request.
     */
    private int cood_id;
    /**
     * Receives the replies posted by GetJsonUtils: msg.what is the request code that was passed to
     * it, and msg.obj holds the response text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2043:
                    if (null != msg.obj.toString()) {
                        Log.i("TAG", "食谱详情借口: " + msg.obj.toString());
                        // Only replies whose text contains "data" are parsed; for any other reply
                        // the loading dialog and the load-more indicator are not touched here.
                        if (msg.obj.toString().contains("data")) {
                            NewLoadingDialog.stopProgressDialog();
                            refreshLayout.finishLoadMore();
                            VideoListBean videoListBean = gson.fromJson(msg.obj.toString(), VideoListBean.class);
                            // Code 200 with a non-null list counts as success, and an empty list
                            // means there are no further pages.
                            if (videoListBean.getCode() == 200 && null != videoListBean.getData()) {
                                if (videoListBean.getData().size() > 0) {
                                    bindData(videoListBean.getData());
                                } else {
                                    showToast("数据已到底啦");
                                    refreshLayout.finishLoadMore();
                                }

                            } else {
                                // Any other code shows the server's message as a toast.
                                showToast(videoListBean.getMessage());
                            }
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Number of the last page requested: the initial request uses 1, and onLoadMore pre-increments
     * it, so the first load-more asks for page 2.
     */
    int page = 1;

    /**
     * The first call creates the adapter over mData, makes the pager vertical and keeps three
     * pages offscreen on each side; later calls only notify the existing adapter.
     */
    private void bindData(List<VideoListBean.DataBean> data) {
        mData.addAll(data);

        if (pagerAdapter == null) {
            pagerAdapter = new VerticalViewPagerAdapter(getSupportFragmentManager());
            vvpBackPlay.setVertical(true);
            vvpBackPlay.setOffscreenPageLimit(3);
            pagerAdapter.setLisetData(mData);
            vvpBackPlay.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        vvpBackPlay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 只有滑到最后一页时才允许加载更多
                if (position == mData.size() - 1) {

                    // With 10 items loaded, only position 9 reaches this branch, and pulling up
                    // there makes onLoadMore fetch the next five.
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        // Binding has to come first, because addListener uses the bound refreshLayout and the
        // reply to initView's request reaches bindData, which uses the bound pager.
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared static list so the next launch does not start with this cook's
        // videos.
        mData.clear();
    }

    private void addListener() {
        // Load-more starts disabled and stays so until onPageSelected reaches the last item.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                JSONObject object = new JSONObject();
                try {
                    object.put("cook_id", ""+cood_id);
                    // Pre-incrementing moves past the last page asked for, and num 5 keeps the
                    // same page size as the initial request.
                    object.put("page", ++page);
                    object.put("num", 5);
                    // The reply follows the same path as the first load, through mHandler case
                    // 2043.
                    GetJsonUtils.getJsonString(context, 2043, object.toString(), mHandler);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initView() {
        cood_id = getIntent().getIntExtra("DETAILS_ID", -1);
        // Stopped by mHandler once a reply containing "data" arrives.
        NewLoadingDialog.startProgressDialog(context);
        JSONObject object = new JSONObject();
        try {
            object.put("cook_id", ""+cood_id);
            object.put("page", 1);
            object.put("num", 5);
            GetJsonUtils.getJsonString(context, 2043, object.toString(), mHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The guide appears while the "video" preference is true, which is the default; onRemoved
        // stores false, so this check hides it on later launches.
        if (sp.getBoolean("video",true)){
            NewbieGuide.with(context)
                    .alwaysShow(true)

                    .setLabel("vivolist")
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.view_guide_video))
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {

                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putBoolean("video", false);
                            editor.commit();
                        }
                    })
                    .show();
        }

    }
}
