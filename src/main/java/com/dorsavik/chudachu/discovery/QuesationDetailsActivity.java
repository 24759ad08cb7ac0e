/*
 * Shows one question with a paged list of its answers, and lets the user vote on or accept an
 * answer or open the answer editor. intview reads the question id from the launching intent and
 * sends two requests, one for the question header and one for a page of answers. mHandler parses
 * each JSON reply by its request code and passes it to bindData for the header or to
 * BindAnswerData, which appends answers. fistDatas, page and the adapter are shared state: after a
 * successful vote or acceptance, or on onRestart, the list is emptied, page goes back to 1 and
 * both requests are sent again.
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

import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.discovery.adapter.QuestionDetailsAdapter;
import com.dorsavik.chudachu.discovery.bean.QuestionDetailsAnswerBean;
import com.dorsavik.chudachu.discovery.bean.QuestionDetailsBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.HeadImageView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_quesation_details)
public class QuesationDetailsActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created as a field with the no-argument Handler constructor, so it runs on the thread that
     * built the activity. Each case matches the request code passed to GetJsonUtils.getJsonString,
     * and msg.obj carries the JSON text that gson parses.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1040:
                    if (msg.obj.toString() != null) {
                        questionDetailsBean = gson.fromJson(msg.obj.toString(), QuestionDetailsBean.class);
                        bindData(questionDetailsBean.getData());
                    }
                    break;
                // Clears the load-more indicator before appending, so a later scroll can ask for
                // the next page.
                case 1041:
                    if (msg.obj.toString() != null) {
                        qusestionDetailSwipeRefreshRecyclerView.setLoading(false);
                        questionDetailsAnswerBean = gson.fromJson(msg.obj.toString(), QuestionDetailsAnswerBean.class);
                        BindAnswerData(questionDetailsAnswerBean);
                    }
                    break;
                // Vote reply: on code 200 the list is emptied in place and notified, so the
                // adapter never shows rows that are about to be replaced, then everything reloads
                // from page 1.
                case 1043:
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        showToast(baseBean2.getMessage());
                        if (baseBean2.getCode() == 200) {
                            fistDatas.clear();
                            questionDetailsAdapter.notifyDataSetChanged();
                            page = 1;
                            intview();
                        }
                    }
                    break;
                case 1047:
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        showToast(baseBean2.getMessage());
                        if (baseBean2.getCode() == 200) {
                            // The adapter is dropped so the next BindAnswerData builds a new one
                            // from the fresh is_has_use_button flag, which is read only when the
                            // adapter is created.
                            questionDetailsAnswerBean = null;
                            questionDetailsAdapter = null;
                            fistDatas.clear();
                            page = 1;
                            intview();
                        }

                    }
                    break;

            }
        }
    };

    TextView commontCount;
    ImageView ivBack;
    TextView tvCenter;
    ImageView pro_detailss_back;
    TextView proDetailsCookName;
    TextView quesationDetailsContent;
    HeadImageView quesationDetailsHeadimg;
    TextView quesationDetailsName;
    TextView quesationDetailsDate;
    TextView quesationDetailsIntergral;
    SwipeRefreshRecyclerView qusestionDetailSwipeRefreshRecyclerView;
    TextView quesationDetailsLiulan;
    LinearLayout quesationDetailsXiehuida;
    private QuestionDetailsBean questionDetailsBean;
    private QuestionDetailsAnswerBean questionDetailsAnswerBean;
    private QuestionDetailsAdapter questionDetailsAdapter;

    /**
     * Appends one page to fistDatas; the first call builds the adapter over this same list object,
     * so later pages only need notifyDataSetChanged. The click and vote callbacks are set again on
     * every call.
     */
    private void BindAnswerData(final QuestionDetailsAnswerBean questionDetailsAnswerBean) {
        fistDatas.addAll(questionDetailsAnswerBean.getData().getAnswer_list());
        if (questionDetailsAdapter == null) {
            questionDetailsAdapter = new QuestionDetailsAdapter(context, fistDatas, R.layout.item_quesation_details_answer,id,questionDetailsAnswerBean.getData().isIs_has_use_button());

            qusestionDetailSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            qusestionDetailSwipeRefreshRecyclerView.setAdapter(questionDetailsAdapter);
        } else {
            questionDetailsAdapter.notifyDataSetChanged();
        }
        // Opens the editor for a reply to this answer; no TYPE extra is sent, so
        // QuestionAnswerActivity sees -1 and includes answer_id in its request.
        questionDetailsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, QuestionAnswerActivity.class);
                intent.putExtra("content", fistDatas.get(position).getContent());
                intent.putExtra("id",id);
                intent.putExtra("answer_id",fistDatas.get(position).getAnswer_id());
                context.startActivity(intent);


            }
        });
        questionDetailsAdapter.setOnGoodBadCallback(new QuestionDetailsAdapter.onGoodBadCallback() {
            @Override
            public void goodLitenser(int position) {
                // Up and down votes differ only in action_type (1 here, 2 below) and both reply
                // under request code 1043.
                RequestParam params = new RequestParam();
                params.putParam("o_id", fistDatas.get(position).getAnswer_id());
                params.putParam("action_type", 1);
                GetJsonUtils.getJsonString(context, 1043, params.getParamsEncrypt(), mHandler);

            }

            @Override
            public void badLitenser(int position) {
                //点踩
                RequestParam params = new RequestParam();
                params.putParam("o_id", fistDatas.get(position).getAnswer_id());
                params.putParam("action_type", 2);
                GetJsonUtils.getJsonString(context, 1043, params.getParamsEncrypt(), mHandler);
            }

            @Override
            public void cainaLitenser(int position) {
                //点采纳
                RequestParam params = new RequestParam();
                // Accepting sends the question id and the answer id; the reply arrives under 1047.
                params.putParam("id", id);
                params.putParam("answer_id", fistDatas.get(position).getAnswer_id());
                GetJsonUtils.getJsonString(context, 1047, params.getParamsEncrypt(), mHandler);
            }
        });

    }

    /**
     * Runs when the user comes back from another activity, such as the answer editor. The page
     * count and the list are reset so the question and its answers are fetched again from page 1
     * rather than appended to stale data.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        fistDatas.clear();
        if (questionDetailsAdapter != null) {
            questionDetailsAdapter.notifyDataSetChanged();
        }
        page = 1;
        intview();
    }

    /**
     * Hides the write-answer button when the question is the user's own. Numbers get unit text
     * appended, so a view_count of 25 shows "25浏览". The description is indented with six leading
     * spaces.
     */
    private void bindData(QuestionDetailsBean.data data) {
        commontCount.setText("最新回答（" + data.getCount() + ")");
        if(data.isIs_own_question()){
            quesationDetailsXiehuida.setVisibility(View.GONE);
        }else{
            quesationDetailsXiehuida.setVisibility(View.VISIBLE);
        }
        quesationDetailsLiulan.setText(data.getView_count() + "浏览");
        tvCenter.setText(data.getTitle());
        quesationDetailsContent.setText("      " + data.getDescription());
        MyBitmapUtils.displayCircleImage(quesationDetailsHeadimg, data.getUser_pic());
        quesationDetailsName.setText(data.getUser_nick());
        quesationDetailsDate.setText("发布于" + data.getTime());
        quesationDetailsIntergral.setText(data.getReward_points() + "积分");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivBack = (ImageView) findViewById(R.id.iv_Back);
        tvCenter = (TextView) findViewById(R.id.tv_Center);
        pro_detailss_back = (ImageView) findViewById(R.id.pro_detailss_back);
        proDetailsCookName = (TextView) findViewById(R.id.pro_details_cook_name);
        quesationDetailsContent = (TextView) findViewById(R.id.quesation_details_content);
        quesationDetailsHeadimg = (HeadImageView) findViewById(R.id.quesation_details_headimg);
        quesationDetailsName = (TextView) findViewById(R.id.quesation_details_name);
        quesationDetailsDate = (TextView) findViewById(R.id.quesation_details_date);
        quesationDetailsIntergral = (TextView) findViewById(R.id.quesation_details_intergral);
        qusestionDetailSwipeRefreshRecyclerView = (SwipeRefreshRecyclerView) findViewById(R.id.qusestion_detail_swipeRefreshRecyclerView);
        quesationDetailsLiulan = (TextView) findViewById(R.id.quesation_details_liulan);
        quesationDetailsXiehuida = (LinearLayout) findViewById(R.id.quesation_details_xiehuida);
        commontCount = (TextView) findViewById(R.id.commont_count);
        pro_detailss_back = (ImageView) findViewById(R.id.pro_detailss_back);
        pro_detailss_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The click does nothing until the header reply has arrived, because the editor hint comes
        // from the question title. TYPE 1 tells the editor to leave out answer_id.
        quesationDetailsXiehuida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionDetailsBean == null) {
                    return;
                }
                Intent intent = new Intent(context, QuestionAnswerActivity.class);
                intent.putExtra("content", questionDetailsBean.getData().getTitle());
                intent.putExtra("id",id);
                intent.putExtra("TYPE",1);
                context.startActivity(intent);
            }
        });
        qusestionDetailSwipeRefreshRecyclerView.setOnRefreshListener(this);
        qusestionDetailSwipeRefreshRecyclerView.setOnListLoadListener(this);

        intview();
    }

    /**
     * The adapter holds this exact list, so it must be cleared and refilled in place, never
     * reassigned.
     */
    private List<QuestionDetailsAnswerBean.data.answer_listBean> fistDatas = new ArrayList<>();
    /**
     * page starts at 1, and each request asks for size answers.
     */
    int page = 1;
    int size = 10;
    /**
     * Becomes -1 when the intent has no "ID" extra, and that value is still sent to the server.
     */
    private int id;

    /**
     * Reads id again on each call. The header and answer requests are independent, so their
     * replies can arrive in either order.
     */
    private void intview() {
        id = getIntent().getIntExtra("ID", -1);
        RequestParam params = new RequestParam();
        params.putParam("id", id);
        GetJsonUtils.getJsonString(context, 1040, params.getParamsEncrypt(), mHandler);

        RequestParam answerParams = new RequestParam();
        answerParams.putParam("id", id);
        answerParams.putParam("page", page);
        answerParams.putParam("size", size);
        GetJsonUtils.getJsonString(context, 1041, answerParams.getParamsEncrypt(), mHandler);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Called through the iv_Back listener that QuesationDetailsActivity_ViewBinding installs.
     */
    @OnClick({R.id.iv_Back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onListLoad() {
        // Increments before the request, so after the first page (page 1) this asks for page 2
        // with 10 items, and the reply is appended through case 1041.
        page++;
        RequestParam answerParams = new RequestParam();
        answerParams.putParam("id", id);
        answerParams.putParam("page", page);
        answerParams.putParam("size", size);
        GetJsonUtils.getJsonString(context, 1041, answerParams.getParamsEncrypt(), mHandler);
    }

    @Override
    public void onRefresh() {
        // Only hides the spinner. Pulling down does not reload any data.
        qusestionDetailSwipeRefreshRecyclerView.setRefreshing(false);
    }
}
