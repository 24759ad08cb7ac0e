/*
 * Lists the user's delivery addresses and lets rows be deleted through a right-side swipe menu.
 * The list is fetched again in every onResume under code 2001 and bound into mDatas, which the
 * adapter shares. A delete sends the row's address id under code 2002 and stores its position, and
 * the reply handler removes that row. When opened with a non-empty type extra, tapping a row
 * returns its position with result code 2 and closes the screen.
 */
package com.dorsavik.chudachu.shopping;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.shopping.adapter.ManageAddressAdaptr;
import com.dorsavik.chudachu.shopping.bean.MyAddressBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ManageActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeMenuRecyclerView greensBoxSwipeRefreshRecyclerView;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;

    /**
     * The same list object is passed to the adapter, so it must be cleared and refilled in place
     * for notifyDataSetChanged to show the changes.
     */
    List<MyAddressBean.DataBean> mDatas = new ArrayList<>();
    private ManageAddressAdaptr adapter;
    private MyAddressBean myAddressBean;

    /**
     * Non-empty only when the caller wants a row picked and returned.
     */
    private String type = "";
    private String Longitude = "";
    private String Latitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {

        tvCenter.setText("我的收货地址");
        // getStringExtra returns null when the extra is absent; TextUtils.isEmpty treats that as
        // empty, so list-only mode applies.
        type = getIntent().getStringExtra("type");
        Longitude = getIntent().getStringExtra("jindu");
        Latitude = getIntent().getStringExtra("weidu");
        // 设置监听器。
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        greensBoxSwipeRefreshRecyclerView.setLayoutManager(linearLayoutManager);
        greensBoxSwipeRefreshRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        greensBoxSwipeRefreshRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
    }

    @Override
    protected void onResume() {
        // Running the query in onResume refreshes the list whenever the screen comes back to the
        // front.
        super.onResume();
        //查询我的地址
        GetJsonUtils.getGetJsonString(context, 2001, "", mHandler);
    }

    private void bindData(MyAddressBean myAddressBean) {
        mDatas.clear();
        mDatas.addAll(myAddressBean.getData());
        llNoAddress.setVisibility(View.GONE);
        greensBoxSwipeRefreshRecyclerView.setVisibility(View.VISIBLE);
        // The adapter is created on the first reply only; later replies just notify it of the
        // refilled list.
        if (adapter == null) {
            adapter = new ManageAddressAdaptr(context, mDatas, R.layout.item_manage_address);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            greensBoxSwipeRefreshRecyclerView.setLayoutManager(linearLayoutManager);
            greensBoxSwipeRefreshRecyclerView.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
        //传递给上一页
        if (!TextUtils.isEmpty(type)) {
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    // Result code 2 is the value ConfrimExchangeActivity checks in
                    // onActivityResult.
                    setResult(2, intent);
                    finish();
                }
            });
        }

    }

    @OnClick({R.id.iv_Back, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.tv_add_address:
                startActivity(new Intent(this, AddAdressActivity.class));
                // This screen closes after opening the add screen, so it is not left underneath in
                // the back stack.
                finish();
                break;
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2001://查询我的地址
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        // A reply without "data" is treated as having no addresses, and the
                        // empty-state layout replaces the list.
                        if (msg.obj.toString().contains("data")) {
                            myAddressBean = gson.fromJson(msg.obj.toString(), MyAddressBean.class);
                            bindData(myAddressBean);
                        } else {
                            llNoAddress.setVisibility(View.VISIBLE);
                            greensBoxSwipeRefreshRecyclerView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2002:
                    // The loading dialog started by the menu listener is stopped first, whatever
                    // the reply says.
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        Bean bean = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (bean.getCode() == 200) {
                            // Removes the row recorded when the delete was sent; a non-200 code
                            // leaves the list unchanged.
                            mDatas.remove(deledeOnePosition);
                            adapter.notifyDataSetChanged();
                            // Deleting the last address switches to the empty-state layout.
                            if (mDatas.isEmpty()) {
                                llNoAddress.setVisibility(View.VISIBLE);
                                greensBoxSwipeRefreshRecyclerView.setVisibility(View.GONE);
                            }

                        }
                    }
                    break;
            }
        }
    };

    /**
     * 创建菜单：
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The delete button's width comes from a dimension resource; with a MATCH_PARENT
            // height it fills the row's height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            int height = LinearLayout.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(app.getContext())
                    .setBackground(R.color.text_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the request is sent, so the row snaps back while the
            // delete is pending.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position；
            // Only the right menu holds the delete item; the adapter check skips clicks arriving
            // before any list is bound.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && adapter != null) {
                // The path is "/" followed by the address id, e.g. id 42 gives "/42", sent under
                // code 2002.
                String url = "/" + mDatas.get(adapterPosition).getAddress_id();
                GetJsonUtils.getGetJsonString(context, 2002, url, mHandler);
                // Read by the 2002 reply handler to decide which row to remove.
                deledeOnePosition = adapterPosition;
                NewLoadingDialog.startProgressDialog(context);
            }
        }
    };
    /**
     * Position of the row whose delete request was sent most recently.
     */
    private int deledeOnePosition;
}
