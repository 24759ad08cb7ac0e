/*
 * Lets the user choose a recipe to link: it loads pages from request 1055 into a three-column
 * grid, searches by keyword when Enter is pressed in the text field, and loads the next page when
 * the list asks for more. Each request gets its own handler stamped with requestGeneration. A new
 * search bumps that counter, so replies to older requests are dropped before they reach mHandler,
 * which appends data to recipes_list. Tapping an item posts a GLEventBusBean with the recipe's id
 * and name on the default EventBus and closes the screen.
 */
package com.dorsavik.chudachu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.GuanlianFoodAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.bean.GLEventBusBean;
import com.dorsavik.chudachu.bean.RelevanceCookBean;
import com.dorsavik.chudachu.bean.SeachBaseBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.wiget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuanlianFoodActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener{

    private RelevanceCookBean relevanceCookBean;
    private GuanlianFoodAdapter guanlianFoodAdapter;
    private SeachBaseBean seachBaseBean;
    private String jsonString;
    /**
     * Page number of the last request; a search resets it to 1 and onListLoad increases it.
     */
    int page = 1;
    /**
     * Null until the first search; once set, onListLoad keeps paging through search results
     * instead of the unfiltered list.
     */
    private String searchKeywords;
    /**
     * Changed only by a new search; replies whose captured value differs are ignored.
     */
    private int requestGeneration = 0;
    @BindView(R.id.gl_back_img)
    ImageView glBackImg;
    @BindView(R.id.gl_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView glSwipeRefreshRecyclerView;


    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.greensBox_search_edittext)
    EditText greensBoxSearchEdittext;
    @BindView(R.id.item_clear_img)
    ImageView itemClearImg;
    @BindView(R.id.greensBox_search)
    LinearLayout greensBoxSearch;
    private List<RelevanceCookBean.RelevanceCookDataBean> recipes_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanlian_food);
        ButterKnife.bind(this);
        glSwipeRefreshRecyclerView.setOnRefreshListener(this);
        glSwipeRefreshRecyclerView.setOnListLoadListener(this);
        greensBoxSearchEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter triggers, so one key press sends one search;
                // returning false leaves the event to the EditText's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(greensBoxSearchEdittext.getText().toString().trim())) {
                        String keywords = greensBoxSearchEdittext.getText().toString().trim();
                        // The list is cleared and the page reset before sending, so search results
                        // start from an empty grid instead of being appended to the old rows.
                        page = 1;
                        recipes_list.clear();
                        searchKeywords = keywords;
                        // Incremented before requestHandler() is called below, so the new handler
                        // captures the new value and handlers for earlier requests stop
                        // forwarding.
                        requestGeneration++;
                        jsonString = "?keywords=" + keywords + "&page=" + page + "&size=" + 10;
                        GetJsonUtils.getGetJsonString(context, 1055, jsonString, requestHandler());
                        LoadingDialog.startProgressDialog(context);

                    } else {
                        Toast.makeText(context, "请输入需要搜索的关键字", Toast.LENGTH_SHORT).show();
                    }

                }
                return false;
            }
        });
        initData();
    }

    private void initData() {
        // The first unfiltered page asks for 15 items, while searches ask for 10.
        jsonString = "?page=" + page + "&size=" + 15 ;
        GetJsonUtils.getGetJsonString(context, 1055, jsonString, requestHandler());
        LoadingDialog.startProgressDialog(context);
    }

    private Handler requestHandler() {
        // Captures the counter at creation time. For example, if page 2 of the unfiltered list is
        // in flight at generation 0 and the user searches, the counter becomes 1 and the late
        // page-2 reply is discarded, so it does not mix into the search results; the newer reply
        // still stops the loading indicators.
        final int generation = requestGeneration;
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (generation == requestGeneration) {
                    mHandler.handleMessage(msg);
                }
            }
        };
    }

    @OnClick(R.id.gl_back_img)
    public void onViewClicked() {
        finish();
    }
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1055:
                    // Loading indicators are stopped before parsing so they clear on every
                    // accepted reply.
                    glSwipeRefreshRecyclerView.setLoading(false);
                    LoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {//关联菜谱 数据
                        relevanceCookBean = gson.fromJson(msg.obj.toString(), RelevanceCookBean.class);
                        // Data is appended, so each loaded page extends the grid; only a search
                        // clears it first.
                        recipes_list.addAll(relevanceCookBean.getData());
                        bindData(recipes_list);

                    }
                    break;
            }
        }
    };

    private void bindData(List<RelevanceCookBean.RelevanceCookDataBean> recipes_list) {
        // The first call builds the grid layout and adapter; later calls only notify the existing
        // adapter instead of building a new one.
        if (guanlianFoodAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            glSwipeRefreshRecyclerView.setLayoutManager(gridLayoutManager);
            guanlianFoodAdapter = new GuanlianFoodAdapter(context,recipes_list,R.layout.item_guanlian_food);
            glSwipeRefreshRecyclerView.setAdapter(guanlianFoodAdapter);
            guanlianFoodAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // The tapped position indexes recipes_list, the same list the activity appends
                    // to, and the screen closes right after posting.
                    EventBus.getDefault().post(new GLEventBusBean(recipes_list.get(position).getCook_id(),recipes_list.get(position).getCook_name()));
                    finish();
                }
            });
        } else {
            guanlianFoodAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onListLoad() {
        // Paging does not change requestGeneration, so replies for successive pages of the same
        // search are all accepted. For example, after searching "egg" the next call requests
        // "?keywords=egg&page=2&size=10".
        page ++;
        if (searchKeywords != null) {
            jsonString = "?keywords=" + searchKeywords + "&page=" + page + "&size=" + 10;
        } else {
            jsonString = "?page=" + page + "&size=" + 15 ;
        }
        GetJsonUtils.getGetJsonString(context, 1055, jsonString, requestHandler());
        LoadingDialog.startProgressDialog(context);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the spinner; no data is reloaded.
        glSwipeRefreshRecyclerView.setRefreshing(false);
    }
}
