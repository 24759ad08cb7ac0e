/*
 * Shows a paged list of message comments, requested with type 2, and lets the user reply to any
 * item. initData and onListLoad send encrypted page and size parameters through GetJsonUtils with
 * mHandler, and the handler's 1062 case parses each reply and appends it through bindData into
 * mDatas. Tapping an item opens the dialog built by showInputComment, and publishing sends a reply
 * under code 1015. The 1015 case then clears the list and reloads from page 1, so page is shared
 * state that onListLoad advances and the reply path resets.
 */
package com.dorsavik.chudachu.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.foodmemu.comment.CommentFun;
import com.dorsavik.chudachu.member.adapter.MsgCommentAdapter;
import com.dorsavik.chudachu.member.bean.MsgCommentBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_msg_inform)
public class MsgInformActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.msg_inform_back)
    ImageView msgInformBack;
    @BindView(R.id.msg_inform_recyclerView)
    SwipeRefreshRecyclerView msgInformRecyclerView;
    /**
     * Null until the first page arrives. A reply can only be started from an item tap, so the 1015
     * case runs after bindData has created this adapter.
     */
    private MsgCommentAdapter msgCommentAdapter;
    private MsgCommentBean msgCommentBean;

    /**
     * Page of the most recent request, starting at 1. Each load-more adds one, so after two
     * scrolls page is 3 and the request asks for the third page of 10.
     */
    int page = 1;
    int size = 10;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // comment list page loaded
                case 1062:
                    NewLoadingDialog.stopProgressDialog();
                    msgInformRecyclerView.setLoading(false);
                    if (msg.obj.toString() != null) {
                        // Pages are appended rather than replaced, so any reload has to empty
                        // mDatas first, as the 1015 case does.
                        msgCommentBean = gson.fromJson(msg.obj.toString(), MsgCommentBean.class);
                        bindData(msgCommentBean.getData());
                    }
                    break;
                // reply posted, reload from the first page
                case 1015:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        showToast(baseBean2.getMessage());
                        // Clearing and notifying before initData keeps the reloaded first page
                        // from being appended after the old pages and the old rows from staying on
                        // screen.
                        mDatas.clear();
                        msgCommentAdapter.notifyDataSetChanged();
                        page=1;
                        initData();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handed to the adapter when it is created; the code only changes it in place, with addAll and
     * clear, followed by a notify.
     */
    List<MsgCommentBean.MsgCommentDataBean> mDatas=new ArrayList<>();

    /**
     * The item click listener is set again on every call. The tapped position is captured at tap
     * time, but mDatas is read only when publish is pressed, so the reply goes to whatever item
     * holds that position then.
     */
    private void bindData(List<MsgCommentBean.MsgCommentDataBean> data) {
        mDatas.addAll(data);
        if (msgCommentAdapter == null) {
            msgCommentAdapter = new MsgCommentAdapter(context, mDatas, R.layout.item_msg_comment);
            msgInformRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            msgInformRecyclerView.setAdapter(msgCommentAdapter);
        } else {
            msgCommentAdapter.notifyDataSetChanged();
        }
        msgCommentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, final int position) {
                showInputComment(MsgInformActivity.this.context, "回复一句", new CommentFun.CommentDialogListener() {

                    @Override
                    public void onShow(int[] inputViewCoordinatesOnScreen) {
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onClickPublish(Dialog dialog, EditText input, TextView btn) {
                        String content = input.getText().toString();
                        // Blank or whitespace-only input gets a toast and leaves the dialog open.
                        if (content.trim().equals("")) {
                            showToast("不能为空");
                        } else {
                            // A logged-out user is sent to the login screen and the reply is not
                            // sent; the input dialog stays open.
                            if (!isLogined()) {
                                showToast("请先登录");
                                Intent intent=new Intent(context, LoginActivity.class);
                                startActivity(intent);
                                return;
                            }
                            try {
                                NewLoadingDialog.startProgressDialog(context);
                                JSONObject jsonObject = new JSONObject();
                                // The reply copies cook_id, cookc_id and type from the item at
                                // position, and sends the typed text as work.
                                jsonObject.put("cook_id", mDatas.get(position).getCook_id());
                                jsonObject.put("work", content);
                                jsonObject.put("cookc_id", mDatas.get(position).getCookc_id());
                                jsonObject.put("type", mDatas.get(position).getType());
                                GetJsonUtils.getJsonString(context, 1015, jsonObject.toString(), mHandler);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        msgInformRecyclerView.setOnListLoadListener(this);
        msgInformRecyclerView.setOnRefreshListener(this);
        initData();
    }

    /**
     * Shows the loading dialog, which the 1062 case hides. Called at start and again after a
     * reply, when page has just been reset to 1.
     */
    private void initData() {
        NewLoadingDialog.startProgressDialog(context);
        RequestParam param = new RequestParam();
        param.putParam("type", 2);
        param.putParam("page", page);
        param.putParam("size", size);
        GetJsonUtils.getJsonString(context, 1062, param.getParamsEncrypt(), mHandler);
    }

    @OnClick(R.id.msg_inform_back)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * Load-more callback from the list: page is incremented before the request, so the first call
     * asks for page 2. The handler clears the list's loading flag when the reply arrives.
     */
    @Override
    public void onListLoad() {
        page++;
        RequestParam param = new RequestParam();
        param.putParam("type", 2);
        param.putParam("page", page);
        param.putParam("size",size);
        GetJsonUtils.getJsonString(context, 1062, param.getParamsEncrypt(), mHandler);
    }

    /**
     * Pull-to-refresh only hides the indicator; page and mDatas stay unchanged and no request is
     * made.
     */
    @Override
    public void onRefresh() {
        msgInformRecyclerView.setRefreshing(false);
    }

    /**
     * Builds and shows a translucent full-screen dialog and returns it. Tapping the outer
     * container dismisses the dialog and calls onDismiss. Publish passes the dialog, field and
     * button to onClickPublish, which decides whether to dismiss. listener may be null.
     */
    private static Dialog showInputComment(final Activity activity, CharSequence hint, final CommentFun.CommentDialogListener listener) {
        final Dialog dialog = new Dialog(activity,  android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.view_input_comment);
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        final EditText input = (EditText) dialog.findViewById(R.id.input_comment);
        input.setHint(hint);
        final TextView btn = (TextView) dialog.findViewById(R.id.btn_publish_comment);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickPublish(dialog, input, btn);
                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        // Read 300 ms after show, so the position comes from the shown dialog; coord receives x
        // then y on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    int[] coord = new int[2];
                    dialog.findViewById(R.id.input_comment_container).getLocationOnScreen(coord);
                    listener.onShow(coord);
                }
            }
        }, 300);
        return dialog;
    }


}
