/*
 * Shows a food encyclopedia screen: tapping one of six header tiles requests a first-level
 * category list (request code 1001), which fills a horizontal category strip, and choosing a strip
 * item requests pages of detail rows (request code 1003) that are appended to a vertical list.
 * Every network reply comes back through mHandler, which picks the step by msg.what and the reply
 * text in msg.obj. The handler, the click listeners and the load-more listener share groups,
 * mdatas, position and page, so a selection change must reset page and clear mdatas before asking
 * for page 1. initData runs once the view exists and starts with the "159" first-level list plus a
 * separate 1000 request.
 */
package com.dorsavik.chudachu.fragment.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.FoodBaikeAdapter;
import com.dorsavik.chudachu.base.BaseFragment;
import com.dorsavik.chudachu.foodbaike.FoodBaikeDetailsActivity;
import com.dorsavik.chudachu.foodbaike.adapyer.DictionarySecondAdaptr;
import com.dorsavik.chudachu.foodbaike.bean.FoodBaiKeBean;
import com.dorsavik.chudachu.foodbaike.bean.FoodBaikeFirstFenleiBean;
import com.dorsavik.chudachu.foodbaike.bean.fistData;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class FoodEncyclopediaFragment extends BaseFragment {

    /**
     * Last parsed details reply; both the 1000 and the 1003 cases overwrite it.
     */
    FoodBaiKeBean foodBaiKeBean;
    private FoodBaikeFirstFenleiBean foodBaikeFirstFenleiBean;
    /**
     * One-based page number of the detail list for the selected strip item; header taps and strip
     * selection reset it to 1, and only load-more increments it.
     */
    private int page = 1;
    /**
     * Handler built without a looper, so it runs on the looper of the thread that creates the
     * fragment; GetJsonUtils posts each reply to it with the request code as msg.what.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // ButterKnife's unbind in onDestroyView nulls the bound views, so a reply that arrives
            // after the view is gone is dropped here instead of touching views.
            if (refreshLayout == null) {
                return;
            }
            switch (msg.what) {
                // The 1000 reply is only used while groups is still empty, that is, before any
                // first-level list has been bound; after that it is ignored so its rows don't mix
                // with the selected category's rows.
                case 1000:
                    if (groups.size() == 0 && msg.obj.toString() != null && msg.obj.toString().contains("data")) {
                        L.e("请求数据" + msg.obj.toString());
                        foodBaiKeBean = gson.fromJson(msg.obj.toString(), com.dorsavik.chudachu.foodbaike.bean.FoodBaiKeBean.class);
                        // An empty or missing detail list shows a toast and stops the load-more
                        // spinner, then leaves the switch at once.
                        if (foodBaiKeBean.getData().getDetails() == null || foodBaiKeBean.getData().getDetails().size() == 0) {
                            showToast("暂无更多数据");
                            refreshLayout.finishLoadMore();
                            break;
                        }
                        initBindData(foodBaiKeBean.getData().getDetails());
                    }
                    NewLoadingDialog.stopProgressDialog();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    break;

                // Answer to a first-level request ("159", "164" and so on). The dialog is closed
                // whether or not the reply contains "data".
                case 1001:
                    if (msg.obj.toString() != null && msg.obj.toString().contains("data")) {
                        L.e("食材百科一级分类返回：" + msg.obj.toString());
                        foodBaikeFirstFenleiBean = gson.fromJson(msg.obj.toString(), FoodBaikeFirstFenleiBean.class);
                        bindData(foodBaikeFirstFenleiBean);
                    }
                    NewLoadingDialog.stopProgressDialog();
                    break;
                // Reply for one page of the selected strip item; a null detail list toasts and
                // stops every spinner, while an empty but present list reaches initSecondData,
                // which shows the same toast.
                case 1003:
                    if (msg.obj.toString() != null && msg.obj.toString().contains("data")) {
                        Log.i("tag", "食材百科二级分类分页返回：" + msg.obj.toString());
                        foodBaiKeBean = gson.fromJson(msg.obj.toString(), com.dorsavik.chudachu.foodbaike.bean.FoodBaiKeBean.class);
                        if (foodBaiKeBean.getData().getDetails() == null) {
                            showToast("暂无更多数据");
                            NewLoadingDialog.stopProgressDialog();
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            break;
                        }
                        initSecondData(foodBaiKeBean.getData().getDetails());
                    }
                    NewLoadingDialog.stopProgressDialog();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    break;
                // GetJsonUtils' code for a failed or cancelled request.
                case 10086:
                    NewLoadingDialog.stopProgressDialog();
                    refreshLayout.finishLoadMore();
                    break;
                default:
                    break;
            }
        }
    };
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.iv_round1)
    RoundImageView ivRound1;
    @BindView(R.id.iv_round2)
    RoundImageView ivRound2;
    @BindView(R.id.iv_round3)
    RoundImageView ivRound3;
    @BindView(R.id.iv_round4)
    RoundImageView ivRound4;
    @BindView(R.id.iv_round5)
    RoundImageView ivRound5;
    @BindView(R.id.iv_round6)
    RoundImageView ivRound6;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.mrecyclerView)
    RecyclerView mrecyclerView;
    @BindView(R.id.huadong)
    HorizontalScrollView huadong;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ry_cate)
    RecyclerView ryCate;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.tv_tip3)
    TextView tvTip3;
    @BindView(R.id.tv_tip4)
    TextView tvTip4;
    @BindView(R.id.tv_tip5)
    TextView tvTip5;
    @BindView(R.id.tv_tip6)
    TextView tvTip6;
    @BindView(R.id.relat_1)
    RelativeLayout relat1;
    @BindView(R.id.relat_2)
    RelativeLayout relat2;
    @BindView(R.id.relat_3)
    RelativeLayout relat3;
    @BindView(R.id.relat_4)
    RelativeLayout relat4;
    @BindView(R.id.relat_5)
    RelativeLayout relat5;
    @BindView(R.id.relat_6)
    RelativeLayout relat6;
    Unbinder unbinder;
    /**
     * Items of the horizontal category strip; header taps clear it and bindData appends the next
     * first-level reply to it.
     */
    private List<fistData> groups = new ArrayList<>();
    private DictionarySecondAdaptr cateSecondAdaptr;
    private FoodBaikeAdapter adapter;
    /**
     * Index into groups of the selected strip item; load-more reads groups.get(position), so it
     * must stay below groups.size().
     */
    int position = 0;
    /**
     * id of the strip item picked by the user; it is sent as the category of the page-1 request.
     */
    private int category_id;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public FoodEncyclopediaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_encyclopedia, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }

    private void initView() {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).load(R.drawable.shop_diolg_cart).apply(options).into(ivHeadBg);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        // With a strip loaded, each pull asks for the next page of the selected item, ten rows
        // each: after the first page (page 1) the first pull sends "2", the next "3". While groups
        // is empty the spinner is just stopped.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (groups.size() != 0) {
                    ++page;
                    NewLoadingDialog.startProgressDialog(context);
                    GetJsonUtils.getGetJsonString2(context, 1003, "" + groups.get(position).getIt_id(), page + "", "10", mHandler);
                } else {
                    refreshLayout.finishLoadMore();
                }

            }
        });

        // The first tile starts enlarged because initData requests the "159" list, the same one
        // relat_1 requests.
        ivRound1.setLayoutParams(new RelativeLayout.LayoutParams(bmpWidth, bmpHeight));
    }

    /**
     * Size of the selected header tile; initSize gives the other tiles 206 by 165. These fields
     * are set at construction, before initView reads them.
     */
    int bmpWidth = 250;
    int bmpHeight = 200;

    /**
     * Appends a first-level reply to groups and builds the strip adapter only once, after which it
     * just notifies it. It then clears the detail list and selects item 0. A header tap clears
     * groups first, so each header shows only its own list.
     */
    private void bindData(FoodBaikeFirstFenleiBean foodBaikeFirstFenleiBean) {
        groups.addAll(foodBaikeFirstFenleiBean.getData());
        if (cateSecondAdaptr == null) {
            LinearLayoutManager ms = new LinearLayoutManager(context);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            ryCate.setLayoutManager(ms);

            cateSecondAdaptr = new DictionarySecondAdaptr(context, groups, R.layout.item_second_cate2);
            ryCate.setAdapter(cateSecondAdaptr);
        } else {
            cateSecondAdaptr.notifyDataSetChanged();
        }
        // The listener is set again on every call. A click resets page to 1 and clears mdatas and
        // the list, so the 1003 reply replaces the rows instead of adding to them, and moves the
        // highlight to pos.
        cateSecondAdaptr.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int pos) {
                position = pos;
                page = 1;
                category_id = groups.get(pos).getIt_id();
                mdatas.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                cateSecondAdaptr.notifyDataSetChanged();
                GetJsonUtils.getGetJsonString2(context, 1003, category_id + "", "1", "10", mHandler);

                cateSecondAdaptr.setThisPosition(pos);
                cateSecondAdaptr.notifyDataSetChanged();


            }
        });
        // Auto-selects the first item, so the reply must hold at least one entry for groups.get(0)
        // to be valid; page stays as the header tap left it, which initSize set to 1.
        mdatas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        position = 0;
        GetJsonUtils.getGetJsonString2(context, 1003, groups.get(0).getIt_id() + "", "1", "10", mHandler);
        cateSecondAdaptr.setThisPosition(0);
        cateSecondAdaptr.notifyDataSetChanged();
    }

    /**
     * Rows of the vertical detail list; initSecondData and initBindData append to it, and the
     * clear steps in bindData empty it.
     */
    private List<FoodBaiKeBean.data.detail> mdatas = new ArrayList<FoodBaiKeBean.data.detail>();

    /**
     * Appends one page of details; an empty page only shows a toast and leaves list and adapter
     * unchanged. The list adapter is created on first use and notified after that.
     */
    private void initSecondData(List<FoodBaiKeBean.data.detail> details) {
        if (details.size() == 0) {
            showToast("暂无更多数据");
        } else {
            mdatas.addAll(details);
            if (adapter == null) {
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                mrecyclerView.setLayoutManager(manager);
                adapter = new FoodBaikeAdapter(getContext(), mdatas, R.layout.item_food_baike_list);
                mrecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // Clicking a row opens FoodBaikeDetailsActivity with that row's i_id as the "ID"
            // extra; pos indexes mdatas, which holds the rows in display order.
            adapter.setOnItemClickListener(new FoodBaikeAdapter.OnFoodItemClickListener() {
                @Override
                public void myClick(View v, int pos) {
                    int id = mdatas.get(pos).getI_id();
                    Intent intent = new Intent(getContext(), FoodBaikeDetailsActivity.class);
                    intent.putExtra("ID", id);
                    startActivity(intent);
                }
            });

        }

    }

    /**
     * Same binding as initSecondData but with no empty check, since the 1000 case has already
     * returned on an empty list.
     */
    private void initBindData(List<FoodBaiKeBean.data.detail> details) {
        mdatas.addAll(details);
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mrecyclerView.setLayoutManager(manager);
            adapter = new FoodBaikeAdapter(getContext(), mdatas, R.layout.item_food_baike_list);
            mrecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        adapter.setOnItemClickListener(new FoodBaikeAdapter.OnFoodItemClickListener() {
            @Override
            public void myClick(View v, int pos) {
                int id = mdatas.get(pos).getI_id();
                Intent intent = new Intent(getContext(), FoodBaikeDetailsActivity.class);
                intent.putExtra("ID", id);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The two requests answer in no fixed order. The 1000 reply is used only if it arrives before
     * the "159" list has filled groups. The progress dialog is started only for the first-level
     * request.
     */
    private void initData() {

        GetJsonUtils.getGetJsonString(getContext(), 1000, "?type=1&page=1&size=10", mHandler);

        NewLoadingDialog.startProgressDialog(context);
        GetJsonUtils.getGetJsonString(getContext(), 1001, "159", mHandler);
    }


    /**
     * After unbind the bound views are null, which is what the refreshLayout check in mHandler
     * relies on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Each tile asks for a different first-level list. initSize first resets every tile and page,
     * then the tapped tile is enlarged, its tip shown and its label set to 15. Clearing groups
     * empties the strip until the 1001 reply refills it through bindData.
     */
    @OnClick({R.id.relat_1, R.id.relat_2, R.id.relat_3, R.id.relat_4, R.id.relat_5, R.id.relat_6})
    public void onViewClicked(View view) {
        initSize();
        switch (view.getId()) {
            case R.id.relat_1:
                NewLoadingDialog.startProgressDialog(context);
                groups.clear();
                if (cateSecondAdaptr != null) cateSecondAdaptr.notifyDataSetChanged();
                GetJsonUtils.getGetJsonString(getContext(), 1001, "159", mHandler);
                ivRound1.setLayoutParams(new RelativeLayout.LayoutParams(bmpWidth, bmpHeight));

                tvTip1.setVisibility(View.VISIBLE);
                tv1.setTextSize(15);
                break;
            case R.id.relat_2:
                NewLoadingDialog.startProgressDialog(context);
                groups.clear();
                if (cateSecondAdaptr != null) cateSecondAdaptr.notifyDataSetChanged();
                GetJsonUtils.getGetJsonString(getContext(), 1001, "164", mHandler);
                ivRound2.setLayoutParams(new RelativeLayout.LayoutParams(bmpWidth, bmpHeight));

                tvTip2.setVisibility(View.VISIBLE);
                tv2.setTextSize(15);
                break;
            case R.id.relat_3:
                NewLoadingDialog.startProgressDialog(context);
                groups.clear();
                if (cateSecondAdaptr != null) cateSecondAdaptr.notifyDataSetChanged();
                GetJsonUtils.getGetJsonString(getContext(), 1001, "177", mHandler);
                ivRound3.setLayoutParams(new RelativeLayout.LayoutParams(bmpWidth, bmpHeight));

                tvTip3.setVisibility(View.VISIBLE);
                tv3.setTextSize(15);
                break;
            case R.id.relat_4:
                NewLoadingDialog.startProgressDialog(context);
                groups.clear();
                if (cateSecondAdaptr != null) cateSecondAdaptr.notifyDataSetChanged();
                GetJsonUtils.getGetJsonString(getContext(), 1001, "182", mHandler);
                ivRound4.setLayoutParams(new RelativeLayout.LayoutParams(bmpWidth, bmpHeight));

                tvTip4.setVisibility(View.VISIBLE);
                tv4.setTextSize(15);
                break;
            case R.id.relat_5:
                NewLoadingDialog.startProgressDialog(context);
                groups.clear();
                if (cateSecondAdaptr != null) cateSecondAdaptr.notifyDataSetChanged();
                GetJsonUtils.getGetJsonString(getContext(), 1001, "186", mHandler);
                ivRound5.setLayoutParams(new RelativeLayout.LayoutParams(bmpWidth, bmpHeight));

                tvTip5.setVisibility(View.VISIBLE);
                tv5.setTextSize(15);
                break;
            case R.id.relat_6:
                NewLoadingDialog.startProgressDialog(context);
                groups.clear();
                if (cateSecondAdaptr != null) cateSecondAdaptr.notifyDataSetChanged();
                GetJsonUtils.getGetJsonString(getContext(), 1001, "190", mHandler);
                ivRound6.setLayoutParams(new RelativeLayout.LayoutParams(bmpWidth, bmpHeight));

                tvTip6.setVisibility(View.VISIBLE);
                tv6.setTextSize(15);
                break;
            default:
                break;
        }
    }

    /**
     * Returns all six tiles to the unselected look: 206 by 165 images, size-13 labels, hidden
     * tips. It also resets page to 1 for the new header.
     */
    private void initSize() {
        page = 1;
        ivRound1.setLayoutParams(new RelativeLayout.LayoutParams(206, 165));
        ivRound2.setLayoutParams(new RelativeLayout.LayoutParams(206, 165));
        ivRound3.setLayoutParams(new RelativeLayout.LayoutParams(206, 165));
        ivRound4.setLayoutParams(new RelativeLayout.LayoutParams(206, 165));
        ivRound5.setLayoutParams(new RelativeLayout.LayoutParams(206, 165));
        ivRound6.setLayoutParams(new RelativeLayout.LayoutParams(206, 165));

        tv1.setTextSize(13);
        tv2.setTextSize(13);
        tv3.setTextSize(13);
        tv4.setTextSize(13);
        tv5.setTextSize(13);
        tv6.setTextSize(13);

        tvTip1.setVisibility(View.GONE);
        tvTip2.setVisibility(View.GONE);
        tvTip3.setVisibility(View.GONE);
        tvTip4.setVisibility(View.GONE);
        tvTip5.setVisibility(View.GONE);
        tvTip6.setVisibility(View.GONE);
    }
}
