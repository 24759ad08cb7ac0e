/*
 * Shows a boutique goods list's details: a header, a list of linked recipes, a paged comment list,
 * a collect toggle and comment posting. initRequest sends request 1049 for the details and 1014
 * for one page of comments, both keyed by the boutique_id intent extra, and mHandler handles each
 * reply in the case with the same code. bindData fills the header and the recipe list, and each
 * comment page is added to commentList before the comment adapter is rebuilt. Posting a comment
 * (1015) resets paging and reloads page 1; scrolling to the bottom loads the next page. The fields
 * page, hasdatas, commentList and is_collect are shared by the click handlers, mHandler and
 * onRestart.
 */
package com.dorsavik.chudachu.discovery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.discovery.adapter.CommentShowAdapter;
import com.dorsavik.chudachu.discovery.adapter.GoodsListDeatilsAdapter;
import com.dorsavik.chudachu.discovery.bean.GoodsListDetailsBean;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.foodmemu.bean.CommentBean;
import com.dorsavik.chudachu.foodmemu.comment.CommentFun;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.MyListView;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.dorsavik.chudachu.wiget.PageListScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;

/**
 * 商品清单内容
 */
@ContentView(R.layout.activity_goods_list_details)
public class GoodsListDetailsActivity extends BaseActivity implements PageListScrollView.OnScrollToBottomListener {

    @BindView(R.id.goods_list_details_back)
    ImageView goodsListDetailsBack;
    @BindView(R.id.goods_list_details_top_text)
    TextView goodsListDetailsTopText;
    @BindView(R.id.goods_list_details_recyclerView)
    RecyclerView goodsListDetailsRecyclerView;
    @BindView(R.id.goods_list_details_pinglun)
    LinearLayout goodsListDetailsPinglun;
    @BindView(R.id.goods_list_details_shoucang)
    LinearLayout goodsListDetailsShoucang;
    @BindView(R.id.goods_details_shoucang_img)
    ImageView goodsDetailsShoucangImg;
    @BindView(R.id.goods_details_shoucang_tv)
    TextView goodsDetailsShoucangTv;
    @BindView(R.id.goods_list_details_top_img)
    ImageView goodsListDetailsTopImg;
    @BindView(R.id.goods_list_details_name)
    TextView goodsListDetailsName;
    @BindView(R.id.pro_details_list_moment)
    MyListView listMoment;
    @BindView(R.id.pager_scrollview)
    PageListScrollView pagerScrollview;
    @BindView(R.id.commont_count)
    TextView commontCount;
    @BindView(R.id.ll_jibenjieshao)
    LinearLayout llJibenjieshao;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;

    private CommentShowAdapter commentAdapter;
    private GoodsListDetailsBean goodsListDetailsBean;
    /**
     * Set from the details reply in bindData and flipped only when a collect request (1017)
     * returns code 200; it decides whether the collect button sends action_type 2 or 1.
     */
    private boolean is_collect;
    /**
     * Read from the intent on every initRequest, -1 when the extra is absent; used as the request
     * path and as cook_id / o_id in request bodies.
     */
    private int boutique_id;
    /**
     * Holds the comments of every page loaded so far; the first non-empty page replaces this
     * reference, and later pages are appended to it.
     */
    List<CommentBean.Comment> commentList = new ArrayList<>();

    //评论  填充 Dialog 布局 view
    private static Dialog showInputComment(final Activity activity, CharSequence hint,
                                           final CommentFun.CommentDialogListener listener) {
        // Builds a translucent full-screen dialog from view_input_comment and shows it. Tapping
        // the outer container dismisses it and calls onDismiss. The publish button only forwards
        // the dialog, input and button to onClickPublish, so the listener decides when to dismiss.
        // 300 ms after showing, the input container's screen position [x, y] is passed to onShow.
        // A null listener is allowed at every call site.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.view_input_comment);

        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null)
                    listener.onDismiss();
            }
        });

        final EditText input = (EditText) dialog.findViewById(R.id.input_comment);
        input.setHint(hint);

        final TextView btn = (TextView) dialog.findViewById(R.id.btn_publish_comment);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClickPublish(dialog, input, btn);
            }
        });

        // Back key cancels the dialog; that path does not reach listener.onDismiss, only the
        // container tap does.
        dialog.setCancelable(true);
        dialog.show();

        // The delay lets the dialog lay out before its container's screen position is read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    final int[] coord = new int[2];
                    dialog.findViewById(R.id.input_comment_container).getLocationOnScreen(coord);
                    listener.onShow(coord);
                }
            }
        }, 300);

        return dialog;
    }


    private void initComment(List<CommentBean.Comment> commentList) {//这个是评论适配器
        // Uses the commentList field, not the parameter; a new adapter is created on every call,
        // so the list view always shows the current field contents.
        commentAdapter = new CommentShowAdapter(context, this.commentList, R.layout.item_moment);
        listMoment.setAdapter(commentAdapter);
        setListViewHeightBasedOnChildren(listMoment);

        // Reply to a second-level comment: position indexes commentList, and position2 indexes
        // that comment's ladder list; the body uses the ladder entry's cook_id and cookc_id.
        commentAdapter.setSecondCallBack(new CommentShowAdapter.secondCallBack() {
            @Override
            public void onSecondClick(final int position, final int position2) {
                //点击二级列表，弹出对话框，回复
                showInputComment(context, "回复一句", new CommentFun.CommentDialogListener() {

                    @Override
                    public void onClickPublish(final Dialog dialog, EditText input, TextView btn) {
                        String content = input.getText().toString();
                        // Trimmed, so whitespace-only text is rejected and the dialog stays open;
                        // here the empty check runs before the login check, the reverse of the
                        // top-level handler.
                        if (content.trim().equals("")) {
                            showToast("不能为空");
                        } else {
                            // Logged-out users are sent to LoginActivity with the dialog left
                            // open; onRestart reloads comments when they come back.
                            if (!isLogined()) {
                                showToast("请先登录");
                                Intent intent = new Intent(context, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("cook_id", GoodsListDetailsActivity.this.commentList.get(position).getLadder().get(position2).getCook_id());
                                    jsonObject.put("work", content);
                                    jsonObject.put("cookc_id", GoodsListDetailsActivity.this.commentList.get(position).getLadder().get(position2).getCookc_id());
                                    jsonObject.put("type", 4);
                                    // Sent as request 1015; its reply clears the list and reloads
                                    // comments from page 1.
                                    GetJsonUtils.getJsonString(context, 1015, jsonObject.toString(), mHandler);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Dismissed once the text passes both checks, even if building the
                                // JSON threw.
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onShow(final int[] coord) {
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });
        // Reply to a top-level comment at position, using that comment's own cook_id and cookc_id,
        // type 4.
        commentAdapter.setOnClick(new CommentShowAdapter.callBack() {
            @Override
            public void onClick(final int position) {
                showInputComment(context, "说一句", new CommentFun.CommentDialogListener() {
                    @Override
                    public void onClickPublish(final Dialog dialog, EditText input, TextView btn) {
                        String content = input.getText().toString();
                        // Login is checked before content here, so a logged-out user is redirected
                        // even with empty text.
                        if (!isLogined()) {
                            showToast("请先登录");
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            if (content.trim().equals("")) {
                                showToast("不能为空");
                            } else {

                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("cook_id", GoodsListDetailsActivity.this.commentList.get(position).getCook_id());
                                    jsonObject.put("work", content);
                                    jsonObject.put("cookc_id", GoodsListDetailsActivity.this.commentList.get(position).getCookc_id());
                                    jsonObject.put("type", 4);
                                    GetJsonUtils.getJsonString(context, 1015, jsonObject.toString(), mHandler);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onShow(final int[] coord) {
                    }

                    @Override
                    public void onDismiss() {

                    }
                });

            }
        });
    }

    //赋值
    private void bindData(GoodsListDetailsBean goodsListDetailsBean) {
        // Initial collect state comes from the server; the button image and label follow it.
        is_collect = goodsListDetailsBean.getData().isIs_collect();
        if (is_collect) {
            goodsDetailsShoucangImg.setImageResource(R.mipmap.details_shoucang_yes);
            goodsDetailsShoucangTv.setText("已收藏");
        } else {
            goodsDetailsShoucangImg.setImageResource(R.mipmap.details_shoucang_no);
            goodsDetailsShoucangTv.setText("收藏");
        }

        MyBitmapUtils.display(goodsListDetailsTopImg, goodsListDetailsBean.getData().getCustom().getMenu_logo());
        tvCenter.setText(goodsListDetailsBean.getData().getCustom().getBoutique_title());
        goodsListDetailsTopText.setText(goodsListDetailsBean.getData().getCustom().getMenu_describe());

        // Cleared first so a repeated 1049 reply (for example after onRestart) replaces the rows
        // instead of duplicating them.
        mDatas.clear();
        mDatas.addAll(goodsListDetailsBean.getData().getList());
        // A new adapter and layout manager are set on each bind.
        GoodsListDeatilsAdapter goodsListDeatilsAdapter = new GoodsListDeatilsAdapter(context, mDatas, R.layout.item_goods_list_details);
        goodsListDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        goodsListDetailsRecyclerView.setAdapter(goodsListDeatilsAdapter);

        //点击跳转相关菜谱详情页
        goodsListDeatilsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, final int position) {
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                // position indexes mDatas; the row's cook_id is passed as DETAILS_ID to the recipe
                // details screen.
                intent.putExtra("DETAILS_ID", mDatas.get(position).getCook_id());
                context.startActivity(intent);
            }
        });

        // With nested scrolling off, the RecyclerView moves with the outer PageListScrollView
        // instead of scrolling on its own; the scroll view is then returned to the top after
        // binding.
        goodsListDetailsRecyclerView.setNestedScrollingEnabled(false);
        pagerScrollview.smoothScrollTo(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView and the bindData calls triggered by initRequest
        // touch them.
        ButterKnife.bind(this);
        initView();
        initRequest();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back (for example from LoginActivity) restarts paging: the list is emptied so
        // page 1 is taken as a fresh list, not appended after the old comments.
        page = 1;
        commentList.clear();
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
        // Re-enabled so bottom scrolling can load pages again after an earlier empty page.
        hasdatas = true;
        initRequest();
    }


    /**
     * Registers this activity for bottom-of-scroll callbacks and adds a scroll listener; in it,
     * for offsets below 800 px an alpha of t / 800 is computed, e.g. t = 400 gives 0.5.
     */
    private void initView() {
        //获取imageview高度，以及滑动事件
        pagerScrollview.setImageView(goodsListDetailsBack);
        //滑动到最底部监听
        pagerScrollview.setOnScrollToBottomListener(this);
        pagerScrollview.setScrollChangedListener(new PageListScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

                //变色区域总高度
                float alphaHeight = 800;
                if (t < alphaHeight) {
                    float alpha = t / alphaHeight;

                }


            }
        });


    }

    /**
     * page is 1-based and size is fixed at 20; hasdatas turns false once a page comes back empty,
     * and is reset by onRestart and after a successful post.
     */
    int page = 1;
    int size = 20;
    boolean hasdatas = true;

    private void initRequest() {
        // The details request path is the bare id; the comment path adds the query, e.g. id 7 on
        // page 2 gives "7?page=2&size=20&type=4".
        boutique_id = getIntent().getIntExtra("boutique_id", -1);
        GetJsonUtils.getGetJsonString(context, 1049, boutique_id + "", mHandler);
        GetJsonUtils.getGetJsonString(context, 1014, boutique_id + "?page=" + page + "&size=" + size + "&type=4", mHandler);

    }

    /**
     * Dispatches on msg.what, which matches the request code passed to GetJsonUtils; every case
     * parses msg.obj with gson.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1014://评论列表
                    // Closes the progress dialog opened by a bottom-scroll load or by the 1015
                    // reload.
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        CommentBean commentBean = gson.fromJson(msg.obj.toString(), CommentBean.class);
                        // An empty or null page clears hasdatas, so the next bottom scroll shows a
                        // toast instead of requesting; the count label shows the server's total,
                        // not the loaded size.
                        if (commentBean.getData() != null && !commentBean.getData().isEmpty()) {
                            commontCount.setText("评论（" + commentBean.getCount() + ")");
                            // For the first page the parsed list itself becomes commentList; later
                            // pages are appended to it.
                            if (commentList.size() == 0) {
                                commentList = commentBean.getData();
                            } else {
                                commentList.addAll(commentBean.getData());
                            }
                            L.e("第一层数据集合：" + commentList.size());
                            // The adapter is rebuilt rather than notified, so initComment binds a
                            // fresh adapter to the updated field.
                            commentAdapter = null;
                            initComment(commentList);
                        } else {
                            hasdatas = false;
                        }
                    }
                    break;

                case 1015://发表评论
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        // The server message is shown whatever its code; then paging is reset and
                        // page 1 is fetched, with the progress dialog closed by the 1014 case.
                        showToast(baseBean2.getMessage());
                        NewLoadingDialog.startProgressDialog(context);
                        commentList.clear();
                        if (commentAdapter != null) {
                            commentAdapter.notifyDataSetChanged();
                        }
                        page = 1;
                        hasdatas = true;
                        GetJsonUtils.getGetJsonString(context, 1014, boutique_id + "?page=" + page + "&size=" + size + "&type=4", mHandler);

                    }
                    break;
                case 1017://收藏
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        // Only code 200 flips is_collect and the button; any other code leaves the
                        // state and shows no toast.
                        if (baseBean2.getCode() == 200) {
                            showToast(baseBean2.getMessage());
                            is_collect = !is_collect;
                            if (is_collect) {
                                goodsDetailsShoucangImg.setImageResource(R.mipmap.details_shoucang_yes);
                                goodsDetailsShoucangTv.setText("已收藏");
                            } else {
                                goodsDetailsShoucangImg.setImageResource(R.mipmap.details_shoucang_no);
                                goodsDetailsShoucangTv.setText("收藏");
                            }
                        }
                    }
                    break;
                case 1049://列表详情
                    if (msg.obj.toString() != null) {
                        // Parsed and bound on each reply; this case does not touch the progress
                        // dialog.
                        goodsListDetailsBean = gson.fromJson(msg.obj.toString(), GoodsListDetailsBean.class);
                        bindData(goodsListDetailsBean);
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.goods_list_details_back, R.id.goods_list_details_pinglun, R.id.goods_list_details_shoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_list_details_back:
                finish();
                break;
            case R.id.goods_list_details_pinglun:

                // Comment on the boutique itself: cook_id carries boutique_id, re_id is 0, type 4,
                // sent as 1015.
                showInputComment(context, "说一句", new CommentFun.CommentDialogListener() {
                    @Override
                    public void onClickPublish(final Dialog dialog, EditText input, TextView btn) {
                        String content = input.getText().toString();
                        if (!isLogined()) {
                            showToast("请先登录");
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            if (content.trim().equals("")) {
                                showToast("不能为空");
                            } else {

                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("cook_id", boutique_id);
                                    jsonObject.put("work", content);
                                    jsonObject.put("re_id", 0);
                                    jsonObject.put("type", 4);
                                    GetJsonUtils.getJsonString(context, 1015, jsonObject.toString(), mHandler);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onShow(final int[] coord) {
                    }

                    @Override
                    public void onDismiss() {

                    }
                });

                break;
            case R.id.goods_list_details_shoucang:
                // Already collected sends action_type 2, otherwise 1, both with collect_style 5;
                // the button only changes when the 1017 reply arrives with code 200.
                if (is_collect) {
                    RequestParam param = new RequestParam();
                    param.putParam("o_id", boutique_id);
                    param.putParam("action_type", 2);
                    param.putParam("collect_style", 5);//o_id是 boutique_id
                    GetJsonUtils.getJsonString(context, 1017, param.getParamsEncrypt(), mHandler);
                } else {
                    RequestParam param = new RequestParam();
                    param.putParam("o_id", boutique_id);
                    param.putParam("action_type", 1);
                    param.putParam("collect_style", 5);
                    GetJsonUtils.getJsonString(context, 1017, param.getParamsEncrypt(), mHandler);
                }
                break;
        }

    }

    @Override
    public void onScrollBottomListener(boolean isBottom) {//滑动到底部监听
        if (isBottom) {   //最好判断一下是否有下一页，有则加载，没有不需要
            if (hasdatas) {
                page++;
                GetJsonUtils.getGetJsonString(context, 1014, boutique_id + "?page=" + page + "&size=" + size + "&type=4", mHandler);
                NewLoadingDialog.startProgressDialog(context);
            } else {
                showToast("没有数据啦！");
            }
        }
    }

    /**
     * Rows of the recipe list, refilled by bindData and read by the row click handler.
     */
    List<GoodsListDetailsBean.data.goodsDetaisListBean> mDatas = new ArrayList<>();

    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
