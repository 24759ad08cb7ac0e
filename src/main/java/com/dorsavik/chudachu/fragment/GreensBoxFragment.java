/*
 * Shows one swipe-menu list in two modes, food (the 菜谱 tab) and stuff (the 食材 tab), and lets the
 * user page through it, delete rows and multi-select stuff rows. initDefult(mode) restyles the
 * tabs, drops the other mode's adapter, clears the list and requests page 1. Replies come back
 * through mHandler, keyed by what-code: 1020 food page, 1021 stuff page, 1022 food delete, 1027
 * stuff delete, 10086 network failure. mHandler parses each reply with gson, appends it to mDatas
 * or mStuffDatas and rebinds. Load-more and swipe delete pick the mode by checking which adapter
 * is non-null, so the order initDefult, then reply, then bind sets the current mode.
 */
package com.dorsavik.chudachu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.base.BaseFragment;
import com.dorsavik.chudachu.greensbox.FoodBoxDetailsActivity;
import com.dorsavik.chudachu.greensbox.adapter.GreensBoxFoodListAdapter;
import com.dorsavik.chudachu.greensbox.adapter.GreensBoxStuffAdapter;
import com.dorsavik.chudachu.greensbox.bean.GreensBoxFoodBean;
import com.dorsavik.chudachu.greensbox.bean.GreensBoxStuffBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class GreensBoxFragment extends BaseFragment {


    @BindView(R.id.greensBox_swipeRefreshRecyclerView)
    SwipeMenuRecyclerView greensBoxSwipeRefreshRecyclerView;
    @BindView(R.id.foodList_tv)
    TextView foodListTv;
    @BindView(R.id.stuff_tv)
    TextView stuffTv;
    @BindView(R.id.greensBox_search)
    LinearLayout greensBoxSearch;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.no_food_show_ll)
    LinearLayout noFoodShowLl;
    @BindView(R.id.ll_shicai)
    LinearLayout llShicai;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.Foodbox_delete_cook)
    TextView FoodboxDeleteCook;
    @BindView(R.id.all_chioce_img)
    ImageView allChioceImg;
    @BindView(R.id.ll_all_chiose)
    LinearLayout llAllChiose;

    /**
     * Index of the food row whose delete request is pending; a successful 1022 reply removes that
     * index from mDatas.
     */
    private int deledeOnePosition;
    private GreensBoxFoodListAdapter greensBoxFoodListAdapter;
    private GreensBoxStuffAdapter greensBoxStuffAdapter;
    /**
     * Built with the no-arg Handler constructor on the main thread, so replies run on the UI
     * thread after the request call returns.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView the unbind has nulled the bound views, so late replies are
            // dropped here rather than touching a torn-down view.
            if (greensBoxSwipeRefreshRecyclerView == null) {
                return;
            }
            switch (msg.what) {
                case 1020:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        GreensBoxFoodBean greensBoxFoodBean = gson.fromJson(msg.obj.toString(), GreensBoxFoodBean.class);
                        // An empty page tells the list that nothing more follows, which stops
                        // load-more; a non-empty page keeps load-more active.
                        if (!greensBoxFoodBean.getData().isEmpty()) {
                            greensBoxSwipeRefreshRecyclerView.loadMoreFinish(false, true);
                        } else {
                            greensBoxSwipeRefreshRecyclerView.loadMoreFinish(false, false);
                        }
                        // Appends rather than replaces: initDefult already cleared the list before
                        // page 1, and load-more pages add to it.
                        mDatas.addAll(greensBoxFoodBean.getData());
                        bindOneData(mDatas);
                    }
                    break;
                case 1021:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        GreensBoxStuffBean greensBoxStuffBean = gson.fromJson(msg.obj.toString(), GreensBoxStuffBean.class);
                        if (!greensBoxStuffBean.getData().isEmpty()) {
                            greensBoxSwipeRefreshRecyclerView.loadMoreFinish(false, true);
                        } else {
                            greensBoxSwipeRefreshRecyclerView.loadMoreFinish(false, false);
                        }
                        mStuffDatas.addAll(greensBoxStuffBean.getData());
                        // The stuff delete button becomes visible on every stuff page reply, even
                        // before anything is selected.
                        FoodboxDeleteCook.setVisibility(View.VISIBLE);
                        bindTwoData(mStuffDatas);
                    }
                    break;
                case 1022:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        // Only code 200 counts as success; on any other code the row stays in the
                        // list.
                        if (baseBean2.getCode() == 200) {
                            // Removes by index (remove(int)), using the position recorded when the
                            // swipe delete was sent.
                            mDatas.remove(deledeOnePosition);
                            greensBoxFoodListAdapter.notifyDataSetChanged();
                            // Deleting the last food row shows the empty placeholder.
                            if (mDatas.isEmpty()) {
                                noFoodShowLl.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case 1027:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        // A successful stuff delete removes no rows locally; it reloads stuff mode
                        // from page 1, so single and bulk deletes refresh the same way.
                        if (baseBean2.getCode() == 200) {
                            FoodboxDeleteCook.setVisibility(View.GONE);
                            initDefult(2);
                        }
                    }
                    break;
                // The failure code only stops the dialog and shows a toast; page has already been
                // incremented for a load-more request.
                case 10086:
                    NewLoadingDialog.stopProgressDialog();
                    showToast("网络开小差啦");
                    break;

            }
        }
    };
    /**
     * Stuff rows for the current session: cleared by initDefult(2) and extended by each 1021
     * reply.
     */
    List<GreensBoxStuffBean.GreensBoxStuff> mStuffDatas = new ArrayList<>();
    /**
     * Recomputed on each stuff row click; true means no row is selected, which hides the delete
     * button.
     */
    private boolean dontselsect = true;
    private List<GreensBoxFoodBean.GreensBoxFood> mDatas = new ArrayList<>();
    /**
     * A 1-based page counter shared by both modes. initDefult resets it to 1, and load-more
     * increments it before each request; for example, the first load-more after page 1 sends
     * page=2&size=20.
     */
    int page = 1;
    int size = 20;

    /**
     * Pull-to-refresh only stops the spinner and turns load-more back on; it does not request data
     * again.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshLayout.setRefreshing(false);
            greensBoxSwipeRefreshRecyclerView.loadMoreFinish(false, true);
        }
    };
    /**
     * Each non-null adapter schedules its own request, so the mode chosen through initDefult
     * decides which what-code is used.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (greensBoxFoodListAdapter != null) {
                // The request runs after a 1000 ms delay, and page is incremented inside the
                // runnable, at run time rather than when scrolling triggers it.
                greensBoxSwipeRefreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NewLoadingDialog.startProgressDialog(context);
                        page++;
                        String requestString = "page=" + page + "&size=" +size;
                        GetJsonUtils.getGetJsonString(context, 1020, requestString, mHandler);
                    }
                }, 1000);
            }
            if (greensBoxStuffAdapter != null) {
                greensBoxSwipeRefreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NewLoadingDialog.startProgressDialog(context);
                        page++;

                        String requestString = "page=" + page + "&size=" +size;
                        GetJsonUtils.getGetJsonString(context, 1021, requestString, mHandler);
                    }
                }, 1000);
            }
        }
    };
    /**
     * Sends a delete for the swiped row. A food row sends cook_id with action_type 2 and expects
     * 1022. A stuff row sends its single id and expects 1027, which then reloads the whole stuff
     * list.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // The adapter position is used directly as the index into mDatas or mStuffDatas.
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.getPosition();
            // -1 marks the right-hand menu, the only side that swipeMenuCreator fills.
            if (direction == -1) {// 右侧菜单
                if (greensBoxFoodListAdapter != null) {
                    RequestParam param = new RequestParam();
                    param.putParam("cook_id", mDatas.get(adapterPosition).getCook_id());
                    param.putParam("action_type", 2);
                    GetJsonUtils.getJsonString(context, 1022, param.getParamsEncrypt(), mHandler);
                    // Setting the position after sending is safe: the reply is handled on this
                    // thread's looper only after this callback returns.
                    deledeOnePosition = adapterPosition;
                    NewLoadingDialog.startProgressDialog(context);//晃一晃
                }
                if (greensBoxStuffAdapter != null) {
                    RequestParam param = new RequestParam();
                    param.putParam("id", mStuffDatas.get(adapterPosition).getId());
                    GetJsonUtils.getJsonString(context, 1027, param.getParamsEncrypt(), mHandler);
                    deledeTwoPosition = adapterPosition;
                    NewLoadingDialog.startProgressDialog(context);//晃一晃
                    greensBoxStuffAdapter.notifyDataSetChanged();
                }
            }
        }
    };
    private int deledeTwoPosition;
    /**
     * Gives every row one right-side delete item, 70dp wide and full row height; the left menu
     * stays empty.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setBackground(R.color.text_red).setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setWidth(width).setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。

        }
    };
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classroom, container, false);
        // The Unbinder is kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from another activity reloads food mode from page 1
        // and discards any stuff mode that was showing.
        if (isLogined())
            initDefult(1);
    }

    private void initView() {
        tvCenter.setText("菜篮子");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        greensBoxSwipeRefreshRecyclerView.setLayoutManager(linearLayoutManager);
        greensBoxSwipeRefreshRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        greensBoxSwipeRefreshRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        refreshLayout.setOnRefreshListener(mRefreshListener);

        greensBoxSwipeRefreshRecyclerView.useDefaultLoadMore();// 使用默认的加载更多的View。
        greensBoxSwipeRefreshRecyclerView.setLoadMoreListener(mLoadMoreListener);// 加载更多的监听。
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // xUtils view injection runs on the same view after ButterKnife has already bound it.
        x.view().inject(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind() nulls the bound views, which the null check in mHandler depends on.
        unbinder.unbind();
    }


    @OnClick({R.id.ll_all_chiose, R.id.Foodbox_delete_cook, R.id.stuff_tv, R.id.foodList_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both tabs first require a login; without one they open LoginActivity instead of
            // loading.
            case R.id.stuff_tv://食材
                if (isLogined())
                    initDefult(2);
                else
                    startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.foodList_tv:
                if (isLogined())
                    initDefult(1);
                else
                    startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.ll_all_chiose:
                showToast("全选");
                // Toggles the select-all state, then sets every stuff row to match. The icon and
                // delete button are updated inside the loop, so with an empty list only the flag
                // changes.
                isallselect = !isallselect;
                for (int i = 0; i < mStuffDatas.size(); i++) {
                    if (isallselect) {
                        allChioceImg.setImageResource(R.mipmap.selected_classroom_img);
                        mStuffDatas.get(i).setSelect(true);
                        FoodboxDeleteCook.setVisibility(View.VISIBLE);
                    } else {
                        allChioceImg.setImageResource(R.mipmap.unselected_classroom_img);
                        mStuffDatas.get(i).setSelect(false);
                        FoodboxDeleteCook.setVisibility(View.GONE);
                    }
                }
                greensBoxStuffAdapter.notifyDataSetChanged();
                break;
            case R.id.Foodbox_delete_cook://这里的删除要考虑到多选啊
                // Collects the selected ids into a comma list; for example, selected ids 3 and 7
                // build "3,7,", which is trimmed to "3,7" below.
                alldelete = "";
                for (int i = 0; i < mStuffDatas.size(); i++) {
                    if (mStuffDatas.get(i).isSelect()) {
                        alldelete += mStuffDatas.get(i).getId() + ",";
                    }
                }
                // 没有选中任何项
                if (alldelete.isEmpty())
                    break;
                alldelete = alldelete.substring(0, alldelete.length() - 1);//删除最后一个逗号
                RequestParam param = new RequestParam();
                param.putParam("id", alldelete);
                // Uses the same 1027 code as the single swipe delete, so a success reply reloads
                // stuff mode.
                GetJsonUtils.getJsonString(context, 1027, param.getParamsEncrypt(), mHandler);
                //删除后重新请求一下请求操作
                break;
        }
    }

    /**
     * Scratch buffer, rebuilt from scratch on each delete-button click.
     */
    String alldelete;

    /**
     * Select-all state. initDefult(1) resets it; initDefult(2) does not.
     */
    boolean isallselect = false;

    /**
     * Mode 1 is food and mode 2 is stuff; any other value does nothing. Nulling the other mode's
     * adapter switches load-more and swipe delete to this mode, and it makes the bind method call
     * setAdapter instead of only notifying.
     */
    private void initDefult(int i) {
        switch (i) {
            case 1://菜谱
                foodListTv.setBackgroundColor(getResources().getColor(R.color.text_red));
                foodListTv.setTextColor(getResources().getColor(R.color.white));
                stuffTv.setBackgroundColor(getResources().getColor(R.color.white));
                stuffTv.setTextColor(getResources().getColor(R.color.text_666666));
                greensBoxSearch.setVisibility(View.GONE);
                llShicai.setVisibility(View.GONE);
                FoodboxDeleteCook.setVisibility(View.GONE);
                greensBoxStuffAdapter = null;


                page = 1;
                isallselect = false;

                // Clearing before the request means the page-1 reply fills an empty list instead
                // of appending to old rows.
                mDatas.clear();
                String requestString = "page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1020, requestString, mHandler);
                NewLoadingDialog.startProgressDialog(context);//晃一晃
                break;
            case 2://食材
                stuffTv.setBackgroundColor(getResources().getColor(R.color.text_red));
                stuffTv.setTextColor(getResources().getColor(R.color.white));
                foodListTv.setBackgroundColor(getResources().getColor(R.color.white));
                foodListTv.setTextColor(getResources().getColor(R.color.text_666666));
                greensBoxSearch.setVisibility(View.GONE);
                llShicai.setVisibility(View.VISIBLE);
                allChioceImg.setImageResource(R.mipmap.unselected_classroom_img);

                greensBoxFoodListAdapter = null;


                page = 1;
                mStuffDatas.clear();
                String requestString2 = "page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(context, 1021, requestString2, mHandler);
                NewLoadingDialog.startProgressDialog(context);//晃一晃
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name; the handler passes that field here. An
     * empty list shows the placeholder. Every row's selection is then cleared, including after a
     * load-more page, so appending a page drops earlier selections. The item click listener is
     * registered again on each call.
     */
    private void bindTwoData(List<GreensBoxStuffBean.GreensBoxStuff> mStuffDatas) {
        if (mStuffDatas.size() == 0)
            noFoodShowLl.setVisibility(View.VISIBLE);
        else
            noFoodShowLl.setVisibility(View.GONE);
        for (int i = 0; i < mStuffDatas.size(); i++) {
            mStuffDatas.get(i).setSelect(false);
        }
        // The adapter is created on the first page after a mode switch; later pages only notify
        // the existing one.
        if (greensBoxStuffAdapter == null) {
            greensBoxStuffAdapter = new GreensBoxStuffAdapter(context, mStuffDatas, R.layout.item_stuff);
            greensBoxSwipeRefreshRecyclerView.setAdapter(greensBoxStuffAdapter);
        } else
            greensBoxStuffAdapter.notifyDataSetChanged();
        greensBoxStuffAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Only the clicked row toggles, and selecting a row shows the delete button. The
                // scan for any selected row runs on each outer pass, so the passes after the
                // toggle decide the final state: the button is hidden once no row remains
                // selected.
                for (int i = 0; i < mStuffDatas.size(); i++) {
                    if (position == i) {
                        if (!mStuffDatas.get(i).isSelect()) {
                            mStuffDatas.get(i).setSelect(true);
                            FoodboxDeleteCook.setVisibility(View.VISIBLE);//出现
                        } else {
                            mStuffDatas.get(i).setSelect(false);
                        }
                        greensBoxStuffAdapter.notifyDataSetChanged();
                    }
                    for (int j = 0; j < mStuffDatas.size(); j++) {
                        if (mStuffDatas.get(j).isSelect()) {
                            dontselsect = false;
                            break;
                        } else dontselsect = true;
                    }
                    if (dontselsect) {
                        FoodboxDeleteCook.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Same flow as bindTwoData for food rows, but a click opens FoodBoxDetailsActivity for the
     * row's cook_id instead of toggling a selection.
     */
    private void bindOneData(List<GreensBoxFoodBean.GreensBoxFood> mDatas) {
        if (mDatas.size() == 0)
            noFoodShowLl.setVisibility(View.VISIBLE);
        else
            noFoodShowLl.setVisibility(View.GONE);
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setSelect(false);
        }
        if (greensBoxFoodListAdapter == null) {
            greensBoxFoodListAdapter = new GreensBoxFoodListAdapter(context, mDatas, R.layout.item_foodlist);
            greensBoxSwipeRefreshRecyclerView.setAdapter(greensBoxFoodListAdapter);
        } else
            greensBoxFoodListAdapter.notifyDataSetChanged();
        greensBoxFoodListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, FoodBoxDetailsActivity.class);
                intent.putExtra("cook_id", mDatas.get(position).getCook_id());
                startActivity(intent);
            }
        });
    }


    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        // The back icon closes the host activity rather than popping this fragment.
        getActivity().finish();
    }
}
