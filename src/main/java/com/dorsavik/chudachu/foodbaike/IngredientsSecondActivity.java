/*
 * Shows one food category as an expandable list: each group is a subcategory and each child is an
 * ingredient. onCreate reads the "ID" and "TYPE" extras, sets the header image and label from TYPE
 * and requests the first-level data with code 1001. mHandler parses each reply with gson and
 * builds the adapter in initData. Tapping "load more" in a group requests the next page with code
 * 1003, and initSecondData appends that page to the group's ingredient list. The loadingMore flag
 * allows only one page request at a time, and groupPositiontop records which group that request is
 * for.
 */
package com.dorsavik.chudachu.foodbaike;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.foodbaike.adapyer.DataAdapter;
import com.dorsavik.chudachu.foodbaike.bean.FoodBaikeFirstFenleiBean;
import com.dorsavik.chudachu.foodbaike.bean.FoodBaikeSecondFenLeiBean;
import com.dorsavik.chudachu.foodbaike.bean.SecondData;
import com.dorsavik.chudachu.foodbaike.bean.fistData;
import com.dorsavik.chudachu.ui.CustomTitle;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.wiget.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_ingredients_second)
public class IngredientsSecondActivity extends BaseActivity {


    @BindView(R.id.custom_title)
    CustomTitle customTitle;
    @BindView(R.id.explistview)
    PinnedHeaderExpandableListView explistview;
    @BindView(R.id.img_top_bg)
    ImageView imgTopBg;
    @BindView(R.id.tv_top_bg)
    TextView tvTopBg;
    /**
     * Category id from the "ID" extra, or -1 when absent; it is sent as a string parameter of the
     * first-level request.
     */
    private int id;
    /**
     * Index of the group whose "load more" was last tapped. initSecondData appends the returned
     * page into this group, so it must not change while a request is pending.
     */
    private int groupPositiontop;
    /**
     * True while a page request is outstanding. It is set in myjiazaiClick and cleared by the 1003
     * and 10086 cases.
     */
    private boolean loadingMore;
    /**
     * Holds the very fistData objects from the first-level bean, so lists appended through the
     * bean are the lists the adapter was given.
     */
    private List<fistData> groups;
    private List<SecondData> chirds;
    private DataAdapter adapter;
    private FoodBaikeFirstFenleiBean foodBaikeFirstFenleiBean;
    private FoodBaikeSecondFenLeiBean foodBaikeSecondFenLeiBean;
    /**
     * Recomputed from the group's current item count on each load-more tap, so the value 1 set
     * here is never the one sent.
     */
    private int page = 1;
    private int i_id;
    private List<SecondData> msdata;
    private View headView;
    /**
     * Runs replies on the main thread and dispatches on msg.what, which carries the request code
     * passed to GetJsonUtils.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    if (msg.obj.toString() != null) {
                        L.e("食材百科一级分类返回：" + msg.obj.toString());
                        // Parses the first-level JSON and builds the list from it; each reply with
                        // code 1001 appends its groups to groups again.
                        foodBaikeFirstFenleiBean = gson.fromJson(msg.obj.toString(), FoodBaikeFirstFenleiBean.class);
                        initData(foodBaikeFirstFenleiBean);
                    }
                    break;
                // The page reply clears loadingMore first, so another tap is accepted even if
                // parsing below throws.
                case 1003:
                    loadingMore = false;
                    if (msg.obj.toString() != null) {
                        L.e("食材百科二级分类分页返回：" + msg.obj.toString());
                        foodBaikeSecondFenLeiBean = gson.fromJson(msg.obj.toString(), FoodBaikeSecondFenLeiBean.class);

                        initSecondData(foodBaikeSecondFenLeiBean.getData().getDetails());
                    }
                    break;
                // Only clears loadingMore, which lets a later tap retry the page request.
                case 10086:
                    loadingMore = false;
                    break;
            }
        }
    };

    /**
     * Copies i_id, i_name, il_id and url from each returned item into new SecondData objects. It
     * then appends them to the group at groupPositiontop and refreshes the adapter.
     */
    private void initSecondData(List<SecondData> details) {
        if (details != null) {
            msdata = new ArrayList<>();
            for (int i = 0; i < details.size(); i++) {
                SecondData secondData = new SecondData();
                secondData.setI_id(details.get(i).getI_id());
                secondData.setI_name(details.get(i).getI_name());
                secondData.setIl_id(details.get(i).getIl_id());
                secondData.setUrl(details.get(i).getUrl());
                msdata.add(secondData);
            }
            L.e("msdata分页：" + msdata.size());
            // Appending to the bean's list changes the same fistData object held in groups, so
            // notifyDataSetChanged shows the new rows.
            foodBaikeFirstFenleiBean.getData().get(groupPositiontop).getIngredients().addAll(msdata);
            adapter.notifyDataSetChanged();
        } else {
            showToast("没有更多数据啦！");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        groups = new ArrayList<>();
        chirds = new ArrayList<>();
        // TYPE selects the header picture and label. Values other than 1 to 6, including the
        // default -1, leave the header as the layout defines it.
        id = getIntent().getIntExtra("ID", -1);
        int type = getIntent().getIntExtra("TYPE", -1);
        switch (type) {
            case 1:
                imgTopBg.setImageResource(R.mipmap.food_type_vegetables);
                tvTopBg.setText("蔬果类");
                break;
            case 2:
                imgTopBg.setImageResource(R.mipmap.food_type_fresh);
                tvTopBg.setText("生鲜类");
                break;
            case 3:
                imgTopBg.setImageResource(R.mipmap.food_type_grain);
                tvTopBg.setText("谷物类");
                break;
            case 4:
                imgTopBg.setImageResource(R.mipmap.food_type_drinks);
                tvTopBg.setText("花果类");
                break;
            case 5:
                imgTopBg.setImageResource(R.mipmap.food_type_vitamin);
                tvTopBg.setText("豆乳蛋");
                break;
            case 6:
                imgTopBg.setImageResource(R.mipmap.food_type_constitution);
                tvTopBg.setText("调味品");
                break;
        }

        initRequstData();
        initCustomTitle();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing mHandler removes this activity's reference to it.
        if (mHandler != null) {
            mHandler = null;
        }
        groups.clear();
    }

    private void initRequstData() {
        // Sends id as the parameter with code 1001 and mHandler; case 1001 above handles the
        // reply.
        GetJsonUtils.getGetJsonString(this, 1001, id + "", mHandler);
    }

    private void initCustomTitle() {
        customTitle.tvCeter("食材百科");
        customTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The search entry in the shared title bar is hidden on this screen.
        customTitle.llMenuSearch.setVisibility(View.GONE);
    }

    /**
     * Copies every group into groups, creates the adapter and wires the list's expand,
     * pinned-header and child-click behaviour. It must run on the main thread because it touches
     * views.
     */
    private void initData(final FoodBaikeFirstFenleiBean foodBaikeFirstFenleiBean) {
        for (int i = 0; i < foodBaikeFirstFenleiBean.getData().size(); i++) {
            groups.add(foodBaikeFirstFenleiBean.getData().get(i));
        }

        adapter = new DataAdapter(groups, getApplicationContext());
        adapter.setOnItemClickListener(new DataAdapter.OnFoodClssItemClickListener() {
            @Override
            public void myjiazaiClick(View v, int groupPosition, int childPosition) {
                // Ignores taps while a page request is pending, so one group cannot fetch the same
                // page twice or mix replies between groups.
                if (loadingMore) {
                    return;
                }
                loadingMore = true;
                groupPositiontop = groupPosition;
                // The next page of this group follows from how many of its items are shown (10 a
                // page), so each group pages on its own.
                page = (foodBaikeFirstFenleiBean.getData().get(groupPosition).getIngredients().size() + 9) / 10 + 1;
                i_id = foodBaikeFirstFenleiBean.getData().get(groupPosition).getIt_id();
                // For example, a group showing 20 ingredients gives page = (20 + 9) / 10 + 1 = 3,
                // and the request asks for page 3 with size 10 for that group's it_id under code
                // 1003.
                GetJsonUtils.getGetJsonString2(context, 1003, i_id + "", page + "", 10 + "", mHandler);
            }
        });
        explistview.setAdapter(adapter);

        // A single header view is inflated once and filled in by the group data listener below
        // whenever the pinned group changes.
        headView = View.inflate(this, R.layout.group, null);
        explistview.setHeaderView(headView);
        // Opens the first group when the list first appears.
        explistview.expandGroup(0);
        //只展开一个父元素
        explistview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Collapses every group except the one just expanded, so at most one group is open at
            // a time.
            @Override
            public void onGroupExpand(int groupPosition) {
                //有多少个父元素
                int count = explistview.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < count; i++) {

                    if (i != groupPosition) {
                        explistview.collapseGroup(i);
                    }

                }

            }
        });
        explistview.setGroupdataListener(new PinnedHeaderExpandableListView.HeaderDataListener() {
            @Override
            public void setData(int groupPosition) {
                // A negative position means no group applies, and the header is left as it is.
                if (groupPosition >= 0) {
                    String groupData = ((fistData) adapter.getGroup(groupPosition)).getIt_name();
                    ((TextView) headView.findViewById(R.id.title_status)).setText("收起");
                    ((TextView) headView.findViewById(R.id.group_title)).setText(groupData + "类");
                    ((ImageView) headView.findViewById(R.id.title_status_img)).setImageResource(R.mipmap.pack_donw);
                }

            }
        });
        /**
         * 点击item跳转到详情页面
         */

        explistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Uses the clicked child's i_id as the "ID" extra for FoodBaikeDetailsActivity.
                Intent intent = new Intent(context, FoodBaikeDetailsActivity.class);
                int ID = foodBaikeFirstFenleiBean.getData().get(groupPosition).getIngredients().get(childPosition).getI_id();
                intent.putExtra("ID", ID);
                startActivity(intent);
                // Returning true marks the click as handled.
                return true;
            }
        });

    }
}
