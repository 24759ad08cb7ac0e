/*
 * Shows a paged list of questions under three tabs: a plain list, one sorted by reward_points_desc
 * and one filtered by is_solve. Each tab tap runs initView, which resets page and the list, bumps
 * tabGen, highlights the chosen title and sends a 1039 request. The reply comes back through a
 * handler from currentTabHandler. That handler forwards to mHandmer only if no tab switch has
 * happened since the request was sent, and mHandmer parses the reply and appends it through
 * bindData. onListLoad sends the next page with the parameters of the tab stored in type.
 */
package com.dorsavik.chudachu.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.AskQuestionsActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.discovery.adapter.QuesationAdapter;
import com.dorsavik.chudachu.discovery.bean.QuesationBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.ViewSetUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_quesation)
public class QuesationActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.pro_details_back)
    ImageView proDetailsBack;
    @BindView(R.id.quesation_search)
    ImageView quesationSearch;
    @BindView(R.id.my_quesation_need)
    LinearLayout myQuesationNeed;
    @BindView(R.id.quesation_swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView quesationSwipeRefreshRecyclerView;
    @BindView(R.id.quesation_title_1)
    TextView quesationTitle1;
    @BindView(R.id.quesation_title_2)
    TextView quesationTitle2;
    @BindView(R.id.quesation_title_3)
    TextView quesationTitle3;
    @BindView(R.id.que_ll)
    LinearLayout queLl;
    @BindView(R.id.quesation_more)
    TextView quesationMore;

    /**
     * Replaced by a new window on every tap of quesationMore.
     */
    private PopupWindow popupWindow;
    private QuesationAdapter quesationAdapter;
    private QuesationBean quesationBean;
    /**
     * Only the wrappers from currentTabHandler call this handler, so it sees replies for the
     * current tab alone.
     */
    private Handler mHandmer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // onDestroy sets the list view to null, so replies that arrive after that are dropped
            // here instead of touching a destroyed view.
            if (quesationSwipeRefreshRecyclerView == null) {
                return;
            }
            switch (msg.what) {
                case 1039:
                    // The progress dialog and the loading state are cleared on every reply. The
                    // list is bound only when the body contains "data".
                    NewLoadingDialog.stopProgressDialog();
                    quesationSwipeRefreshRecyclerView.setLoading(false);
                    if (msg.obj != null && msg.obj.toString().contains("data")) {
                        quesationBean = gson.fromJson(msg.obj.toString(), QuesationBean.class);
                        bindData(quesationBean);
                    }
                    break;
                // For 10086 only the dialog and the loading state are cleared, and page keeps its
                // raised value.
                case 10086:
                    NewLoadingDialog.stopProgressDialog();
                    quesationSwipeRefreshRecyclerView.setLoading(false);
                    break;
            }
        }
    };
    /**
     * Shared by all three tabs. initView empties it on every switch, and bindData appends each
     * page to it.
     */
    List<QuesationBean.QuesationDataBean> mDatas = new ArrayList<>();

    /**
     * Items are appended before the adapter check, so the first adapter is built with that page
     * already in mDatas.
     */
    private void bindData(QuesationBean quesationBean) {
        mDatas.addAll(quesationBean.getData());

        // The adapter and the vertical layout manager are created once, on the first reply with
        // data, and then reused across tabs.
        if (quesationAdapter == null) {
            quesationAdapter = new QuesationAdapter(context, mDatas, R.layout.item_quesation);
            quesationSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            quesationSwipeRefreshRecyclerView.setAdapter(quesationAdapter);
        }else
            quesationAdapter.notifyDataSetChanged();

        // The listener is set again on every call. Each one opens QuesationDetailsActivity with
        // the id of the tapped row in mDatas, under the key ID.
        quesationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, QuesationDetailsActivity.class);
                intent.putExtra("ID",mDatas.get(position).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * onListLoad reads type to repeat the current tab's filter, so onViewClicked sets it before
     * calling initView.
     */
    private int type = 1; //切换标签时的id值
    /**
     * page starts again at 1 on each tab switch and rises by one with each onListLoad; size stays
     * at 10.
     */
    int page = 1;
    int size = 10;
    /**
     * Counts tab switches. It starts at 0 and becomes 1 with the first initView.
     */
    private int tabGen;

    /**
     * Captures tabGen when the request is sent. Example: a tab 1 request goes out at generation 1,
     * then the user taps tab 2 and tabGen becomes 2. The late tab 1 reply is ignored because 1
     * differs from 2, so its rows never enter tab 2's list.
     */
    private Handler currentTabHandler() {
        final int gen = tabGen;
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A dropped reply never reaches mHandmer, so it neither closes the dialog nor
                // changes the list.
                if (gen == tabGen) {
                    mHandmer.handleMessage(msg);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        ButterKnife.bind(this);
        // The refresh and load-more listeners are attached before the first tab is loaded.
        quesationSwipeRefreshRecyclerView.setOnRefreshListener(this);
        quesationSwipeRefreshRecyclerView.setOnListLoadListener(this);
        initView(1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the list view to null is what makes mHandmer ignore later replies.
        quesationSwipeRefreshRecyclerView = null;
        mDatas.clear();
    }

    private void initView(int id) {
        page = 1;  //初始化/切换
        mDatas.clear();
        // Bumping the generation before the request is sent makes any reply to an earlier tab
        // stale.
        tabGen++;
        // Notifying right after the clear empties the list on screen before the new tab's reply
        // arrives.
        if (quesationAdapter != null) {
            quesationAdapter.notifyDataSetChanged();
        }
        // All three titles are reset to the normal color at size 13, and then the chosen one is
        // set to the red color at size 15.
        int normalColor = getResources().getColor(R.color.text_666666);
        int checkColor = getResources().getColor(R.color.text_red);
        ViewSetUtils.setTextViewTextColor(normalColor, quesationTitle1, quesationTitle2, quesationTitle3);
        quesationTitle1.setTextSize(13);
        quesationTitle2.setTextSize(13);
        quesationTitle3.setTextSize(13);
        switch (id) {
            case 1:   //最新问答
                mDatas.clear();
                quesationTitle1.setTextColor(checkColor);
                quesationTitle1.setTextSize(15);
                NewLoadingDialog.startProgressDialog(context);
                RequestParam requestParam = new RequestParam();
                requestParam.putParam("page",page);
                requestParam.putParam("size",size);
                // Tab 1 sends only page and size.
                GetJsonUtils.getJsonString(context, 1039, requestParam.getParamsEncrypt(), currentTabHandler());
                break;

            case 2:   //最高悬赏
                mDatas.clear();
                quesationTitle2.setTextColor(checkColor);
                quesationTitle2.setTextSize(15);
                NewLoadingDialog.startProgressDialog(context);
                RequestParam requestParam2 = new RequestParam();
                // Tab 2 adds sort=reward_points_desc to the same paging parameters.
                requestParam2.putParam("sort", "reward_points_desc");
                requestParam2.putParam("page",page);
                requestParam2.putParam("size",size);

                GetJsonUtils.getJsonString(context, 1039, requestParam2.getParamsEncrypt(), currentTabHandler());
                break;
            case 3:  //已解决
                mDatas.clear();
                quesationTitle3.setTextColor(checkColor);
                quesationTitle3.setTextSize(15);
                NewLoadingDialog.startProgressDialog(context);
                RequestParam requestParam3 = new RequestParam();
                // Tab 3 adds is_solve=1 to the paging parameters.
                requestParam3.putParam("is_solve", 1);
                requestParam3.putParam("page", page);
                requestParam3.putParam("size", size);
                GetJsonUtils.getJsonString(context, 1039, requestParam3.getParamsEncrypt(), currentTabHandler());
                break;
        }
    }

    @OnClick({R.id.pro_details_back, R.id.quesation_search, R.id.my_quesation_need, R.id.quesation_title_1, R.id.quesation_title_2, R.id.quesation_title_3, R.id.quesation_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pro_details_back:   //返回
                finish();
                break;
            case R.id.quesation_search:   //搜索
                Intent in = new Intent(context, SearchQueastActivity.class);
                startActivity(in);
                break;
            case R.id.my_quesation_need:   //我要提问
                Intent intent = new Intent(context, AskQuestionsActivity.class);
                startActivity(intent);
                break;
            case R.id.quesation_title_1:
                // type is stored here so that onListLoad later repeats this tab's request.
                type = 1;
                initView(type);
                break;
            case R.id.quesation_title_2:
                type = 2;
                initView(type);
                break;
            case R.id.quesation_title_3:
                type = 3;
                initView(type);
                break;
            case R.id.quesation_more:    //往下的箭头
                showPopupWindow();
                break;
        }
    }

    /**
     * The popup is inflated from the application context and anchored below quesationMore. Each of
     * its two choices opens its own screen and then dismisses the popup.
     */
    private void showPopupWindow() {
        View view = LayoutInflater.from(app.getContext()).inflate(R.layout.qusastion_popupwindow, null);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        //以下拉方式显示popupwindow
        popupWindow.showAsDropDown(quesationMore);
        TextView popup_tiwen = (TextView) view.findViewById(R.id.popup_tiwen);
        TextView popup_huida = (TextView) view.findViewById(R.id.popup_huida);
        popup_tiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyQuestionActivity.class);  //我的问题
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        popup_huida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(context, MyAnswerActivity.class);  //我的回答
                startActivity(in);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onListLoad() {
        // page rises before the request and is reset only by a tab switch. Each case repeats
        // initView's parameters without the dialog. Example: on tab 2 after one load-more, the
        // request carries sort=reward_points_desc, page=2 and size=10.
        page++;
        switch (type) {
            case 1:
                RequestParam requestParam = new RequestParam();
                requestParam.putParam("page", page);
                requestParam.putParam("size", size);
                GetJsonUtils.getJsonString(context, 1039, requestParam.getParamsEncrypt(), currentTabHandler());
                break;
            case 2:

                RequestParam requestParam2 = new RequestParam();
                requestParam2.putParam("sort", "reward_points_desc");
                requestParam2.putParam("page", page);
                requestParam2.putParam("size", size);
                GetJsonUtils.getJsonString(context, 1039, requestParam2.getParamsEncrypt(), currentTabHandler());
                break;
            case 3:
                RequestParam requestParam3 = new RequestParam();
                requestParam3.putParam("is_solve", 1);
                requestParam3.putParam("page", page);
                requestParam3.putParam("size", size);
                GetJsonUtils.getJsonString(context, 1039, requestParam3.getParamsEncrypt(), currentTabHandler());
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; nothing is reloaded.
        quesationSwipeRefreshRecyclerView.setRefreshing(false);
    }
}
