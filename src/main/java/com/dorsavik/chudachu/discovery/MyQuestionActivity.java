/*
 * Shows the user's questions as a paged list. initView requests page 1 with code 1044, and each
 * scroll to the end requests the next page with the same code. The handler turns each reply into a
 * QuesationBean and passes it to bindData. bindData appends the reply's rows to mDatas, creates
 * the adapter once and refreshes it after that. Tapping a row opens QuesationDetailsActivity for
 * that question's id. The header back button closes the screen, and the ask button opens
 * AskQuestionsActivity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.AskQuestionsActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.discovery.adapter.QuesationAdapter;
import com.dorsavik.chudachu.discovery.bean.QuesationBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(value = R.layout.activity_my_question)
public class MyQuestionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {
    /**
     * Holds only the most recent parsed page; the rows shown come from mDatas.
     */
    private QuesationBean quesationBean;
    private QuesationAdapter quesationAdapter;
    /**
     * Created on the main thread with no looper argument, so its messages run on the main thread
     * and can update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 1044 is used by both initView and onListLoad, so every page's reply comes
                // through here.
                case 1044:
                    if (msg.obj.toString() != null) {
                        // Stops the load-more indicator before the received rows are appended.
                        myQuesationSwipeRefreshRecyclerView.setLoading(false);
                        quesationBean = gson.fromJson(msg.obj.toString(), QuesationBean.class);
                        bindData(quesationBean);
                    }
                    break;
            }
        }
    };

    /**
     * Adds the reply's getData() list to mDatas, so rows build up across pages. The adapter keeps
     * a reference to that list, so a change notification is enough after the first page.
     */
    private void bindData(QuesationBean quesationBean) {
        mDatas.addAll(quesationBean.getData());
        // The adapter and layout manager are set up only when the first reply arrives.
        if (quesationAdapter == null) {
            quesationAdapter = new QuesationAdapter(context, mDatas, R.layout.item_quesation);
            myQuesationSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            myQuesationSwipeRefreshRecyclerView.setAdapter(quesationAdapter);
        } else {
            quesationAdapter.notifyDataSetChanged();
        }
        // Registered after each page. position points into the combined mDatas, so with size 10,
        // position 15 is the sixth question of page 2.
        quesationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(MyQuestionActivity.this.context, QuesationDetailsActivity.class);
                // The question id is passed under the "ID" key for the details screen.
                intent.putExtra("ID", mDatas.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @BindView(R.id.my_quesation_back)
    ImageView myQuesationBack;
    @BindView(R.id.pro_details_cook_name)
    TextView proDetailsCookName;
    @BindView(R.id.my_quesation_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView myQuesationSwipeRefreshRecyclerView;
    @BindView(R.id.my_quesation_need)
    LinearLayout myQuesationNeed;

    /**
     * All received questions, in request order. page and size are the paging values sent with each
     * request.
     */
    List<QuesationBean.QuesationDataBean> mDatas = new ArrayList<>();
    int page = 1;
    int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because initView uses myQuesationSwipeRefreshRecyclerView.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        myQuesationSwipeRefreshRecyclerView.setOnRefreshListener(this);
        myQuesationSwipeRefreshRecyclerView.setOnListLoadListener(this);
        // The first request carries page=1 and size=10, encrypted by RequestParam.
        RequestParam requestParam = new RequestParam();
        requestParam.putParam("page", page);
        requestParam.putParam("size", size);
        GetJsonUtils.getJsonString(context, 1044, requestParam.getParamsEncrypt(), mHandler);

    }


    /**
     * Handles both header clicks, telling them apart by id.
     */
    @OnClick({R.id.my_quesation_back, R.id.my_quesation_need})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_quesation_back:
                finish();
                break;
            case R.id.my_quesation_need:
                Intent intent = new Intent(this, AskQuestionsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The pull gesture only hides its spinner; no request is sent and the list is kept.
     */
    @Override
    public void onRefresh() {
        myQuesationSwipeRefreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void onListLoad() {
        // Incremented before the request is built, so successive load-mores ask for pages 2, 3 and
        // so on.
        page++;
        RequestParam requestParam = new RequestParam();
        requestParam.putParam("page", page);
        requestParam.putParam("size", size);
        GetJsonUtils.getJsonString(context, 1044, requestParam.getParamsEncrypt(), mHandler);
    }
}
