/*
 * Shows the user's answers as a paged list that grows as they scroll. initView asks for page 1
 * with request code 1045, and each scroll to the end asks for the next page with the same code.
 * The handler parses each reply into MyAnswerBean and hands it to bindData. bindData appends the
 * page to mDatas, builds the adapter on the first reply and only refreshes it after that. Tapping
 * a row opens QuesationDetailsActivity with that row's id. The header buttons either close the
 * screen or open AskQuestionsActivity.
 */
package com.dorsavik.chudachu.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.AskQuestionsActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.discovery.adapter.MyAnswerAdapter;
import com.dorsavik.chudachu.discovery.bean.MyAnswerBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(value = R.layout.activity_my_answer)
public class MyAnswerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {
    private MyAnswerAdapter myAnswerAdapter;
    /**
     * The no-argument Handler takes the looper of the thread that builds the activity, the main
     * thread, so handleMessage may touch views directly.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Both initView and onListLoad send code 1045, so the first page and every later
                // page arrive in this case.
                case 1045:
                    if(msg.obj.toString() != null){
                        // Ends the load-more indicator before the new rows are added.
                        myAnswerSwipeRefreshRecyclerView.setLoading(false);
                        // gson comes from BaseActivity; the reply text is expected to match
                        // MyAnswerBean's shape.
                        MyAnswerBean myAnswerBean = gson.fromJson(msg.obj.toString(), MyAnswerBean.class);
                        bindData(myAnswerBean);

                    }
                    break;
            }
        }
    };

    /**
     * Every call appends, so mDatas holds all pages received so far, in arrival order. The adapter
     * was built around this same list, so notifyDataSetChanged is enough to show new rows.
     */
    private void bindData(MyAnswerBean myAnswerBean) {
        mDatas.addAll(myAnswerBean.getData().getAnswer_list());
        // Only the first reply creates the adapter and layout manager; later replies skip this
        // branch.
        if(myAnswerAdapter == null){
            myAnswerAdapter = new MyAnswerAdapter(context, mDatas, R.layout.item_my_answer);
            myAnswerSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            myAnswerSwipeRefreshRecyclerView.setAdapter(myAnswerAdapter);
        }else {
            myAnswerAdapter.notifyDataSetChanged();
        }
        // Set again after each page. position indexes the combined mDatas, so with size 10,
        // position 12 is the third answer of page 2.
        myAnswerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(MyAnswerActivity.this.context, QuesationDetailsActivity.class);
                // The clicked row's id travels to the details screen as the "ID" extra.
                intent.putExtra("ID",mDatas.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @BindView(R.id.my_answer_back)
    ImageView myAnswerBack;
    @BindView(R.id.my_answer_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView myAnswerSwipeRefreshRecyclerView;
    @BindView(R.id.my_answer_need)
    LinearLayout myAnswerNeed;

    /**
     * Starts empty and grows by up to size items per reply. page is the last page requested, and
     * size is sent with every request.
     */
    List<MyAnswerBean.data.answer_listBean> mDatas = new ArrayList<>();
    int page = 1;
    int size = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which uses the bound recycler view.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        myAnswerSwipeRefreshRecyclerView.setOnRefreshListener(this);
        myAnswerSwipeRefreshRecyclerView.setOnListLoadListener(this);
        // The first request sends page=1 and size=10; RequestParam encrypts the parameters before
        // GetJsonUtils sends them.
        RequestParam requestParam = new RequestParam();
        requestParam.putParam("page", page);
        requestParam.putParam("size", size);
        GetJsonUtils.getJsonString(context,1045,requestParam.getParamsEncrypt(), mHandler);
    }

    /**
     * One handler serves both clickable views and tells them apart by id.
     */
    @OnClick({R.id.my_answer_back, R.id.my_answer_need})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_answer_back:
                finish();
                break;
            case R.id.my_answer_need:
                Intent intent = new Intent(this, AskQuestionsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Pull-to-refresh only hides its spinner; it leaves mDatas and page as they are.
     */
    @Override
    public void onRefresh() {
        myAnswerSwipeRefreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void onListLoad() {
        // page is raised before the request is built, so the first load-more asks for page 2 and
        // the next for page 3.
        page++;
        RequestParam requestParam = new RequestParam();
        requestParam.putParam("page", page);
        requestParam.putParam("size", size);
        GetJsonUtils.getJsonString(context,1045,requestParam.getParamsEncrypt(), mHandler);
    }
}
