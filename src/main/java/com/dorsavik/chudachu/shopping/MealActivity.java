/*
 * Shows a paged list of package goods (requested with is_package=1) and lets the user open a
 * detail screen or go to the cart tab. onCreate binds the views, sets up load-more and sends the
 * first page request. Replies come back to mHandler under request code 1068, are parsed with gson
 * and appended to mData through BindData. Pull-down refresh is turned off, so the list only grows
 * by loading more at the bottom. The cart badge starts from SPM.CART_NUMBER and is updated by
 * BindCart when a 2005 message is handled.
 */
package com.dorsavik.chudachu.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.TabActivity;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.shopping.adapter.MealListAdapter;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.shopping.bean.GoodsCartBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MealActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.rl_actionbar_layout)
    RelativeLayout rlActionbarLayout;
    @BindView(R.id.swipeRefreshRecyclerView)
    RecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MealListAdapter adapter;
    private List<ALLGoodsBean.DataBean> mData = new ArrayList<>();
    private GoodsCartBean goodsCartBean;

    /**
     * Last page number requested, moved forward before each load-more call and moved back when the
     * server answers with a non-200 code.
     */
    int page = 1;
    int size = 10;
    private ALLGoodsBean specialGoodBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal);
        ButterKnife.bind(this);
        initView();
        initRequst();
    }

    private void initView() {
        tvCenter.setText("自选套餐");
        tvCartNum.setText(SPM.CART_NUMBER + "");
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能 禁止下拉刷新

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                NewLoadingDialog.startProgressDialog(context);
                // Advanced before building the query so it asks for the next page; if page 3
                // fails, the handler sets it back to 2, so the next scroll asks for 3 again.
                page++;
                String request = "is_package=1&page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1068, request, mHandler);


            }
        });
    }

    /**
     * Created with the default constructor on the main thread, so handleMessage runs on that
     * thread and can touch views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1068:
                    Log.i("TAG", "handleMessage: " + msg.obj.toString());
                    if (msg.obj.toString() != null) {
                        // Called before checking the code so the load-more footer stops in both
                        // the success and the error path.
                        refreshLayout.finishLoadMore();
                        specialGoodBean = gson.fromJson(msg.obj.toString(), ALLGoodsBean.class);
                        if (specialGoodBean.getCode() == 200) {
                            NewLoadingDialog.stopProgressDialog();
                            BindData(specialGoodBean);
                        } else {
                            NewLoadingDialog.stopProgressDialog();
                            // Rolled back only above 1, so page never drops below its starting
                            // value.
                            if (page > 1) {
                                page--;
                            }
                            return;

                        }
                    }
                    break;
                case 2005:
                    if (msg.obj.toString() != null) {
                        goodsCartBean = gson.fromJson(msg.obj.toString(), GoodsCartBean.class);
                        if (goodsCartBean.getCode() == 200) {
                            BindCart(goodsCartBean);
                        }
                    }
                    break;
            }
        }
    };

    private void BindCart(GoodsCartBean goodsCartBean) {
        if (goodsCartBean.getData() != null) {
            // The count is stored in the shared SPM field as well as the badge, so it can be used
            // as the start value when initView runs.
            int cart_goods_num = goodsCartBean.getData().getCart_goods_count();//获取购物车中商品数量
            SPM.CART_NUMBER = cart_goods_num;
            tvCartNum.setText(goodsCartBean.getData().getCart_goods_count() + "");
        } else {
            // A reply without data resets both the shared count and the badge to zero.
            SPM.CART_NUMBER = 0;
            tvCartNum.setText("0");
        }
    }

    private void BindData(ALLGoodsBean specialGoodBean) {
        //判断是否还有数据了
        if (specialGoodBean.getData().isEmpty()) {
            showToast("已经到底啦");
        }
        mData.addAll(specialGoodBean.getData());
        // The layout manager and adapter are set up once, on the first successful reply; later
        // pages share the same mData list and only need a notify.
        if (adapter == null) {
            swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new MealListAdapter(context, mData, R.layout.item_meal_list);
            swipeRefreshRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Set again on every page, replacing the previous listener; it reads mData when clicked,
        // so positions cover all loaded pages.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MealDetail2Activity.class);
                intent.putExtra("goodId", mData.get(position).getGoods_id());
                // The extra "id" = "no" is added only when store count is exactly zero; otherwise
                // the detail screen gets only goodId.
                if (mData.get(position).getStore_count() == 0) {
                    intent.putExtra("id", "no");
                }
                startActivity(intent);

            }
        });
    }

    private void initRequst() {
        NewLoadingDialog.startProgressDialog(context);
        // Page 1 is written out here to match the initial value of page, which load-more then
        // advances from.
        String request = "is_package=1&page=1&size=" + size;
        GetJsonUtils.getGetJsonString(context, 1068, request, mHandler);
    }

    @OnClick({R.id.iv_Back, R.id.iv_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.iv_cart:
                Intent mIntent = new Intent(context, TabActivity.class);
                // The "1" passed as statuCar is the value TabActivity receives when it is opened
                // from this cart icon.
                mIntent.putExtra("statuCar", "1");
                startActivity(mIntent);
                break;
        }
    }
}
