/*
 * Shows one food-discovery post in detail: the author, the story text, a nine-photo grid, a
 * related-recipe card, a follow button and a paged comment list. onCreate binds the views and
 * calls initRequest, which sends request 1031 for the post and request 1014 for the first comment
 * page, each passing mHandler, whose cases use the same codes. Those cases fill the views through
 * bindData or rebuild the comment list through initComment. Posting a comment or reply sends 1015,
 * whose reply clears the list and reloads page 1, while follow and unfollow send 1035 and flip
 * is_focus1. The fields page, hasdatas, commentList and imgData are shared by the handler,
 * scroll-to-bottom paging and onRestart, which resets them before requesting again.
 */
package com.dorsavik.chudachu.discovery;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.discovery.adapter.CommentShowAdapter;
import com.dorsavik.chudachu.discovery.bean.ProdictionShowDetailsBean;
import com.dorsavik.chudachu.foodmemu.CommentActivity;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the scroll view's bottom listener, to load more comment pages, and as the photo grid's
 * delegate, to open the preview screen.
 */
@ContentView(R.layout.activity_prodiction_details)
public class ProdictionDetailsActivity extends BaseActivity implements PageListScrollView.OnScrollToBottomListener, BGANinePhotoLayout.Delegate {
    private static final int PRC_PHOTO_PREVIEW = 1;
    @BindView(R.id.pro_details_back)
    ImageView proDetailsBack;
    @BindView(R.id.pro_details_user_pic)
    ImageView proDetailsUserPic;
    @BindView(R.id.pro_details_uername)
    TextView proDetailsUername;
    @BindView(R.id.pro_details_qianming)
    TextView proDetailsQianming;
    @BindView(R.id.pro_details_time)
    TextView proDetailsTime;
    @BindView(R.id.pro_details_yuedu)
    TextView proDetailsYuedu;
    @BindView(R.id.pro_details_guanzhu)
    TextView proDetailsGuanzhu;
    @BindView(R.id.pro_details_content)
    TextView proDetailsContent;
    @BindView(R.id.pro_details_tuijian_pic)
    ImageView proDetailsTuijianPic;
    @BindView(R.id.pro_details_tuijian_name)
    TextView proDetailsTuijianName;
    @BindView(R.id.pro_details_tuijian_yuedu)
    TextView proDetailsTuijianYuedu;
    @BindView(R.id.pro_details_list_moment)
    MyListView listMoment;
    @BindView(R.id.npl_item_moment_photos)
    BGANinePhotoLayout nplItemMomentPhotos;
    @BindView(R.id.pro_butm_re_detals)
    RelativeLayout proButmReDetals;
    /**
     * Grid tapped most recently, kept as a field because photoPreviewWrapper takes no arguments
     * and may run again after a permission grant.
     */
    private BGANinePhotoLayout mCurrentClickNpl;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.memu_tv_food_name)
    TextView memuTvFoodName;
    @BindView(R.id.pager_scrollview)
    PageListScrollView pagerScrollview;
    @BindView(R.id.ll_xiangguan_tuijian)
    LinearLayout llXiangguanTuijian;
    private CommentShowAdapter commentAdapter;
    /**
     * Holds every comment page loaded so far; the adapter is always built from this field, not
     * from the parameter passed to initComment.
     */
    List<CommentBean.Comment> commentList =
            new ArrayList<>();
    @BindView(R.id.pro_details_cook_name)
    TextView proDetailsCookName;
    @BindView(R.id.pro_good_number)
    TextView proGoodNumber;
    /**
     * Post id read from the launching intent in initRequest; it is -1 if the extra is missing, and
     * every request path builds its URL or body from it.
     */
    private int gourmet_id;
    /**
     * Author of the post, set in bindData and sent as focus_user_id when following or unfollowing.
     */
    private int user_id;
    private ProdictionShowDetailsBean prodictionShowDetailsBean;
    /**
     * Routes each server reply by msg.what to the matching case; gson here is the parser inherited
     * from BaseActivity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //美食发现详情
                case 1031:
                    if (msg.obj.toString() != null) {
                        // The parsed bean is kept in a field so the related-recipe click in
                        // onCreate can read its cook_id later.
                        prodictionShowDetailsBean = gson.fromJson(msg.obj.toString(), ProdictionShowDetailsBean.class);
                        bindData(prodictionShowDetailsBean);
                    }

                    break;
                //获取评论
                case 1014:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        CommentBean commentBean = gson.fromJson(msg.obj.toString(), CommentBean.class);
                        // A missing or empty page sets hasdatas to false, so later scrolls to the
                        // bottom show a toast instead of requesting more pages.
                        if (commentBean.getData() == null || commentBean.getData().isEmpty()) {
                            hasdatas = false;
                        } else {
                            // The first page replaces the list reference and later pages are
                            // appended; for example, 20 items on page 1 plus 5 on page 2 give 25
                            // rows.
                            if (commentList.size() == 0) {
                                commentList = commentBean.getData();
                            } else {
                                commentList.addAll(commentBean.getData());
                            }
                            L.e("第一层数据集合：" + commentList.size());
                            // The adapter is thrown away and rebuilt over the whole accumulated
                            // list on every page.
                            commentAdapter = null;
                            initComment(commentList);
                        }

                    }
                    break;
                //评论 第一层
                case 1015:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        showToast(baseBean2.getMessage());
                        // After a post, the list is cleared and page and hasdatas are reset, so
                        // the 1014 reply falls into the size()==0 branch and replaces the list
                        // with fresh page 1 data.
                        NewLoadingDialog.startProgressDialog(context);
                        commentList.clear();
                        initComment(commentList);
                        page = 1;
                        hasdatas = true;
                        GetJsonUtils.getGetJsonString(context, 1014, gourmet_id + "?page=" + page + "&size=" + size + "&type=2",
                                mHandler);
                    }
                    break;
                //关注
                case 1035:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        showToast(baseBean2.getMessage());
                        // The flag and label flip only on a confirmed follow/unfollow.
                        if (baseBean2.getCode() != 200) break;
                        // The label and background are derived from the flipped flag, so the next
                        // tap on the button sends the opposite action_type.
                        is_focus1 = !is_focus1;
                        if (is_focus1) {
                            proDetailsGuanzhu.setText("已关注");
                            proDetailsGuanzhu.setBackground(getResources().getDrawable(R.drawable.shape_gray_20));
                        } else {
                            proDetailsGuanzhu.setText("关注");
                            proDetailsGuanzhu.setBackground(getResources().getDrawable(R.drawable.shape_red_20));
                        }
                    }
                    break;
            }
        }
    };
    private boolean is_focus1;
    private String cook_username;

    /**
     * Opens a full-screen translucent dialog for typing a comment. A tap on the outer container
     * dismisses it and calls onDismiss, and the publish button hands the dialog, input and button
     * to the listener, which decides whether to dismiss. About 300 ms after show, the input
     * container's screen position is read and passed to onShow.
     */
    private static Dialog showInputComment(Activity activity, CharSequence hint,
                                          final CommentFun.CommentDialogListener listener) {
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

        dialog.setCancelable(true);
        dialog.show();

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

    /**
     * Rebuilds the adapter over the commentList field, ignoring the parameter, and recomputes the
     * list view's height from its rows. It then wires two callbacks: one replies to a nested
     * entry, and one comments on a top-level comment.
     */
    private void initComment(List<CommentBean.Comment> commentList) {

        commentAdapter = new CommentShowAdapter(context, this.commentList, R.layout.item_moment);
        listMoment.setAdapter(commentAdapter);
        setListViewHeightBasedOnChildren(listMoment);

        //点击回复
        commentAdapter.setSecondCallBack(new CommentShowAdapter.secondCallBack() {
            @Override
            public void onSecondClick(int position, int position2) {
                // For replies, empty text is rejected before the login check; the top-level
                // comment path below checks login first.
                showInputComment(context, "回复一句", new CommentFun.CommentDialogListener() {
                    @Override
                    public void onShow(int[] inputViewCoordinatesOnScreen) {

                    }

                    @Override
                    public void onClickPublish(Dialog dialog, EditText input, TextView btn) {
                        String content = input.getText().toString();
                        if (content.trim().equals("")) {
                            showToast("不能为空");
                        } else {
                            if (!isLogined()) {
                                showToast("请先登录");
                                Intent intent = new Intent(context, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    // position picks the top-level comment and position2 the entry
                                    // in its ladder, so cook_id and cookc_id come from that nested
                                    // entry; type 2 matches the type=2 used when fetching
                                    // comments.
                                    jsonObject.put("cook_id", ProdictionDetailsActivity.this.commentList.get(position).getLadder().get(position2).getCook_id());
                                    jsonObject.put("work", content);
                                    jsonObject.put("cookc_id", ProdictionDetailsActivity.this.commentList.get(position).getLadder().get(position2).getCookc_id());
                                    jsonObject.put("type", 2);
                                    GetJsonUtils.getJsonString(context, 1015, jsonObject.toString(), mHandler);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The dialog closes only after a request has been sent; the
                                // empty-text and not-logged-in paths leave it open.
                                dialog.dismiss();

                            }
                        }


                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });

        //点击评论
        commentAdapter.setOnClick(new CommentShowAdapter.callBack() {
            @Override
            public void onClick(int position) {
                showInputComment(context, "说一句", new CommentFun.CommentDialogListener() {
                    @Override
                    public void onShow(int[] inputViewCoordinatesOnScreen) {

                    }

                    @Override
                    public void onClickPublish(Dialog dialog, EditText input, TextView btn) {
                        String content = input.getText().toString();
                        // A logged-out user is sent to LoginActivity even when the text is empty.
                        if (!isLogined()) {
                            showToast("请先登录");
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        } else if (content.trim().equals("")) {
                            showToast("不能为空");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                // Unlike replies, the ids come from the top-level comment at
                                // position itself.
                                jsonObject.put("cook_id", ProdictionDetailsActivity.this.commentList.get(position).getCook_id());
                                jsonObject.put("work", content);
                                jsonObject.put("cookc_id", ProdictionDetailsActivity.this.commentList.get(position).getCookc_id());
                                jsonObject.put("type", 2);
                                GetJsonUtils.getJsonString(context, 1015, jsonObject.toString(), mHandler);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();

                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });
    }

    /**
     * Copies the post bean into the views: the related-recipe card, follow state, author block,
     * like count, read count and story text. It also records user_id and cook_username for later
     * requests, then scrolls back to the top.
     */
    private void bindData(ProdictionShowDetailsBean prodictionShowDetailsBean) {
        proDetailsTuijianName.setText(prodictionShowDetailsBean.getData().getRelevant().getCook_name());
        proDetailsTuijianYuedu.setText(prodictionShowDetailsBean.getData().getRelevant().getCook_popularity() + "");
        MyBitmapUtils.display(proDetailsTuijianPic, prodictionShowDetailsBean.getData().getRelevant().getCook_logo());
        // Seeds is_focus1 from the server so the 1035 handler and the follow button's action_type
        // start from the real state.
        is_focus1 = prodictionShowDetailsBean.getData().isIs_focus();
        if (is_focus1) {
            proDetailsGuanzhu.setText("已关注");
            proDetailsGuanzhu.setBackground(getResources().getDrawable(R.drawable.shape_gray_20));
        } else {
            proDetailsGuanzhu.setText("关注");
            proDetailsGuanzhu.setBackground(getResources().getDrawable(R.drawable.shape_red_20));
        }
        user_id = prodictionShowDetailsBean.getData().getUser_id();
        proGoodNumber.setText(prodictionShowDetailsBean.getData().getZan_count() + "");
        tvCenter.setText(prodictionShowDetailsBean.getData().getRelevant().getCook_name());
        proDetailsUername.setText(prodictionShowDetailsBean.getData().getUser_nick());
        MyBitmapUtils.displayCircleImage(proDetailsUserPic, prodictionShowDetailsBean.getData().getUser_pic());
        proDetailsQianming.setText(prodictionShowDetailsBean.getData().getUser_signature());
        proDetailsTime.setText(prodictionShowDetailsBean.getData().getTime());
        proDetailsYuedu.setText(prodictionShowDetailsBean.getData().getReading_volume() + "阅读");
        proDetailsContent.setText(prodictionShowDetailsBean.getData().getBehind_Story());
        cook_username = prodictionShowDetailsBean.getData().getUser_nick();
        // Appends rather than replaces, which is why onRestart clears imgData before requesting
        // again.
        imgData.addAll(prodictionShowDetailsBean.getData().getImg());
        nplItemMomentPhotos.setDelegate(this);
        // The cast holds because imgData is created as an ArrayList.
        nplItemMomentPhotos.setData((ArrayList<String>) imgData);
        pagerScrollview.smoothScrollTo(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        proDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llXiangguanTuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the 1031 reply has been parsed, since the recipe id comes
                // from that bean.
                if (prodictionShowDetailsBean == null) {
                    return;
                }
                Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                intent.putExtra("DETAILS_ID", prodictionShowDetailsBean.getData().getRelevant().getCook_id());
                startActivity(intent);
            }
        });
        initRequest();
    }

    /**
     * Hooks the scroll view up for bottom detection, then requests the post and the comment page
     * held in page. It runs from both onCreate and onRestart, so listeners are set again each
     * time.
     */
    private void initRequest() {
        pagerScrollview.setImageView(proDetailsUserPic);
        pagerScrollview.setOnScrollToBottomListener(this);
        pagerScrollview.setScrollChangedListener(new PageListScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

                if (t < 800) {
                    float jiange = (t / 800f);
                }

            }
        });
        gourmet_id = getIntent().getIntExtra("gourmet_id", -1);
        GetJsonUtils.getGetJsonString(context, 1031, gourmet_id + "", mHandler);
        // With page 1 and size 20, the path is the id followed by "?page=1&size=20&type=2".
        GetJsonUtils.getGetJsonString(context, 1014, gourmet_id + "?page=" + page + "&size=" + size + "&type=2",
                mHandler);
    }

    @OnClick({R.id.pro_details_back, R.id.pro_butm_re_detals, R.id.pro_details_guanzhu})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.pro_details_back:
                finish();
                break;
            case R.id.pro_butm_re_detals:
                // A logged-in user opens CommentActivity with the author name, the post id and
                // TYPE 2; anyone else is sent to login, and the shared intent is started after the
                // switch.
                if (isLogined()) {
                    intent = new Intent(context, CommentActivity.class);
                    intent.putExtra("cook_username", cook_username);
                    intent.putExtra("gourmet_id", gourmet_id);
                    intent.putExtra("TYPE", 2);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
                break;
            case R.id.pro_details_guanzhu:
                NewLoadingDialog.stopProgressDialog();
                RequestParam param1 = new RequestParam();
                // The action is chosen from the current state: already followed sends 2
                // (unfollow), otherwise 1 (follow).
                if (is_focus1) {
                    param1.putParam("action_type", 2);//1添加关注2取消关注
                } else {
                    param1.putParam("action_type", 1);//1添加关注2取消关注
                }
                param1.putParam("focus_user_id", user_id);
                // Unlike the comment posts, which send raw JSON, the follow request sends the
                // encrypted parameter string from RequestParam.
                GetJsonUtils.getJsonString(context, 1035, param1.getParamsEncrypt(), mHandler);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Runs when the activity returns after being stopped, for example from CommentActivity or
     * login. It resets paging, empties the comments and images, and reloads everything so new
     * comments and a changed login state show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        commentList.clear();
        initComment(commentList);
        imgData.clear();
        hasdatas = true;
        initRequest();
    }

    /**
     * Image URLs fed to the nine-photo grid, filled only by bindData.
     */
    List<String> imgData = new ArrayList<>();
    /**
     * 1-based comment page number, bumped before each load-more request and reset to 1 after a
     * post or restart.
     */
    int page = 1;
    int size = 20;
    /**
     * False once a page comes back empty, which blocks further paging until a post or restart sets
     * it back to true.
     */
    boolean hasdatas = true;

    @Override
    public void onScrollBottomListener(boolean isBottom) {
        // At the bottom, page is incremented before the request, so after page 1 the next call
        // asks for "?page=2&size=20&type=2"; the progress dialog opened here is closed in the 1014
        // case.
        if (isBottom) {
            if (hasdatas) {
                page++;
                GetJsonUtils.getGetJsonString(context, 1014, gourmet_id + "?page=" + page + "&size=" + size + "&type=2",
                        mHandler);
                NewLoadingDialog.startProgressDialog(context);
            } else {
                showToast("没有数据啦！");
            }
        }
    }


    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Only the grid is stored; which photo was tapped is read back from the grid itself in
        // photoPreviewWrapper.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        // Returns early when no grid has been tapped yet.
        if (mCurrentClickNpl == null) {
            return;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Downloaded previews are saved under a BGAPhotoPickerDownload folder in external
            // storage, which is why write permission is checked first.
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir); // 保存图片的目录

            // A single image is previewed alone; with several images, the whole list opens at the
            // tapped index.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                        .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            // Without the permission, a request is made with PRC_PHOTO_PREVIEW, the code this
            // method's annotation listens for.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }

    /**
     * Back arrow in the title bar; it only closes the screen.
     */
    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
