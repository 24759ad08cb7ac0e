/*
 * Loads one cook item's ingredient list by id, lets the user tick ingredients, and sends the
 * ticked ids back to the server. onCreate binds the views and calls initData, which reads the
 * "cook_id" extra and starts a request tagged 1025 that replies through mHandler. A successful
 * reply goes to bindData, which fills the header and the list. The add button joins the ticked ids
 * and sends a request tagged 1026; a successful reply shows the server message and closes the
 * screen. The beans list is shared by the adapter and the click handlers, so selection state lives
 * only in the beans.
 */
package com.dorsavik.chudachu.greensbox;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.greensbox.adapter.FoodBoxDetailsAdapter;
import com.dorsavik.chudachu.greensbox.bean.FoodBoxDetailsBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;

import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_food_box_details)
public class FoodBoxDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.Foodbox_details_back)
    ImageView FoodboxDetailsBack;
    @BindView(R.id.Foodbox_details_tv_name)
    TextView FoodboxDetailsTvName;
    @BindView(R.id.Foodbox_details_img)
    ImageView FoodboxDetailsImg;
    @BindView(R.id.Foodbox_details_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView FoodboxDetailsSwipeRefreshRecyclerView;
    @BindView(R.id.Foodbox_details_add_cook)
    TextView FoodboxDetailsAddCook;
    private FoodBoxDetailsAdapter foodBoxDetailsAdapter;
    private List<FoodBoxDetailsBean.data.ingredientsBean> beans;
    private BaseBean2 baseBean2;
    private int cook_id;
    /**
     * Replies come back as messages whose what value is the request tag given to GetJsonUtils, so
     * 1025 and 1026 here must match the tags used in initData and onViewClicked.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // food box details response
                case 1025:
                    if (msg.obj.toString() != null) {
                        FoodBoxDetailsBean foodBoxDetailsBean = gson.fromJson(msg.obj.toString(), FoodBoxDetailsBean.class);
                        // The list is bound only when code is 200 and there is at least one
                        // ingredient; otherwise beans stays null and the add button does nothing.
                        if (foodBoxDetailsBean.getCode() == 200 && !foodBoxDetailsBean.getData().getIngredients().isEmpty()) {
                            bindData(foodBoxDetailsBean.getData());
                        }
                    }
                    break;
                // add-to-food-box response
                case 1026:
                    if (msg.obj.toString() != null) {
                        baseBean2 = null;
                        baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        // On any code other than 200 nothing is shown and the screen stays open.
                        if (baseBean2.getCode() == 200) {
                            showToast(baseBean2.getMessage());
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    private void bindData(FoodBoxDetailsBean.data data) {
        MyBitmapUtils.display(FoodboxDetailsImg, data.getCook_logo());
        FoodboxDetailsTvName.setText(data.getCook_name());
        // The adapter gets this same list instance, so flag changes made through beans show up
        // after notifyDataSetChanged.
        beans = data.getIngredients();
        // Clears every flag so all ingredients start unticked, whatever the server sent.
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).setSelect(false);
        }
        foodBoxDetailsAdapter = new FoodBoxDetailsAdapter(context, beans, R.layout.item_stuff);
        FoodboxDetailsSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        FoodboxDetailsSwipeRefreshRecyclerView.setAdapter(foodBoxDetailsAdapter);
        foodBoxDetailsAdapter.setOnitemClick(new FoodBoxDetailsAdapter.onitemClick() {
            @Override
            public void onClick(int position) {
                // Only the tapped index matches, so exactly one flag flips per tap; the whole list
                // is then redrawn.
                for (int i = 0; i < beans.size(); i++) {
                    if (i == position) {
                        if (beans.get(i).isSelect()) {
                            beans.get(i).setSelect(false);
                        } else {
                            beans.get(i).setSelect(true);
                        }
                        foodBoxDetailsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        FoodboxDetailsSwipeRefreshRecyclerView.setOnRefreshListener(this);
        // A missing extra yields -1, which is still sent as "cook_id=-1".
        cook_id = getIntent().getIntExtra("cook_id", -1);
        String reString = "cook_id=" + cook_id;
        GetJsonUtils.getGetJsonString(context, 1025, reString, mHandler);
    }

    @OnClick({R.id.Foodbox_details_back, R.id.Foodbox_details_add_cook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Foodbox_details_back:
                finish();
                break;
            case R.id.Foodbox_details_add_cook:
                // Nothing to add while no ingredient list is bound.
                if (beans == null) break;
                // comma-separated ids of the selected ingredients
                String i_id = " ";
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).isSelect()) {
                        i_id += beans.get(i).getI_id() + ",";
                    }
                }
                // Drops the trailing comma; the leading space keeps the string non-empty when
                // nothing is ticked. Ids 3 and 7 give " 3,7," then " 3,7" and, after trim, "3,7";
                // no selection gives " ", then "", and an empty i_id is sent.
                i_id = i_id.substring(0, i_id.length() - 1);
                RequestParam param = new RequestParam();
                param.putParam("cook_id", cook_id);
                param.putParam("i_id", i_id.trim());
                // The parameters are sent encrypted, and the reply arrives in mHandler as case
                // 1026.
                GetJsonUtils.getJsonString(context, 1026, param.getParamsEncrypt(), mHandler);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Stops the refresh spinner at once without reloading the list.
        FoodboxDetailsSwipeRefreshRecyclerView.setRefreshing(false);
    }
}
