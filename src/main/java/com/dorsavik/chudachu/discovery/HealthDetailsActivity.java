/*
 * Shows one health topic. On create it reads HEALTH_ID from the launching intent and requests the
 * topic under code 1038. mHandler parses the reply into healthDetalsBean and passes it to
 * bindData, which fills the title, the step list and the collect button. Tapping a step that has a
 * cook id opens MemuNewDetailsActivity for that id. The collect button sends a 1017 request whose
 * action_type depends on is_collect, and only a reply with code 200 flips is_collect, its icon and
 * its label.
 */
package com.dorsavik.chudachu.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.discovery.adapter.HealthdetailsAdapter;
import com.dorsavik.chudachu.discovery.bean.HealthDetalsBean;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.ui.ShareDialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.xyzlf.share.library.bean.ShareEntity;
import com.xyzlf.share.library.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * 健康详情
 */
@ContentView(R.layout.activity_health_details)
public class HealthDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.health_details_recyclerview)
    RecyclerView healthDetailsRecyclerview;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.health_details_share)
    ImageView healthDetailsShare;
    @BindView(R.id.pro_details_back)
    ImageView proDetailsBack;
    @BindView(R.id.pro_details_cook_name)
    TextView proDetailsCookName;
    @BindView(R.id.health_details_shoucang_img)
    ImageView healthDetailsShoucangImg;
    @BindView(R.id.health_details_shoucang_tv)
    TextView healthDetailsShoucangTv;
    @BindView(R.id.health_details_shoucang)
    LinearLayout healthDetailsShoucang;
    /**
     * Whether the topic is collected. bindData first sets it from the 1038 reply, and each 1017
     * reply with code 200 inverts it. It picks the action_type the collect button sends.
     */
    private boolean is_collect;
    /**
     * Null until the 1038 response arrives. The share dialog checks it before use.
     */
    private HealthDetalsBean healthDetalsBean;

    /**
     * Topic id from the HEALTH_ID extra, or -1 when the extra is absent. It is sent in the 1038
     * request and as o_id in every collect request.
     */
    private int health_id;
    /**
     * Receives request replies, switching on msg.what with the same codes the requests were sent
     * with; msg.obj carries the JSON text that gson parses.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1038:
                    Log.i("TAG", "handleMessage: " + msg.obj.toString());
                    if (msg.obj.toString() != null) {
                        healthDetalsBean = gson.fromJson(msg.obj.toString(), HealthDetalsBean.class);
                        bindData(healthDetalsBean);
                    }
                    break;
                case 1017:
                    Log.i("TAG", "handleMessage: " + msg.obj.toString());
                    // The loading dialog started by the collect click closes on any 1017 reply,
                    // including one whose code is not 200.
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                        // Only code 200 changes state; on any other code is_collect, the icon and
                        // the label stay as they were and no toast appears. Example: is_collect is
                        // false, the click sends action_type 1, a 200 reply makes it true and the
                        // label becomes 已收藏.
                        if (baseBean2.getCode() == 200) {
                            showToast(baseBean2.getMessage());
                            is_collect = !is_collect;
                            if (is_collect) {
                                healthDetailsShoucangImg.setImageResource(R.mipmap.details_shoucang_yes);
                                healthDetailsShoucangTv.setText("已收藏");
                            } else {
                                healthDetailsShoucangImg.setImageResource(R.mipmap.details_shoucang_no);
                                healthDetailsShoucangTv.setText("收藏");
                            }
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Step items shown in the list and read by the item click and the share items; bindData
     * appends to it and nothing here clears it.
     */
    private List<HealthDetalsBean.data.HealthDetaisDataBean> mDatas = new ArrayList<>();
    private HealthdetailsAdapter adapter;

    /**
     * Copies a parsed reply into the UI: the collect state with its icon and label, the title, and
     * the steps appended to mDatas. Each call then builds a new adapter and layout manager for the
     * list.
     */
    private void bindData(HealthDetalsBean healthDetalsBean) {
        is_collect = healthDetalsBean.getData().isIs_collect();
        if (is_collect) {
            healthDetailsShoucangImg.setImageResource(R.mipmap.details_shoucang_yes);
            healthDetailsShoucangTv.setText("已收藏");
        } else {
            healthDetailsShoucangImg.setImageResource(R.mipmap.details_shoucang_no);
            healthDetailsShoucangTv.setText("收藏");
        }
        tvCenter.setText(healthDetalsBean.getData().getTopic_title());
        mDatas.addAll(healthDetalsBean.getData().getTopic_step());
        adapter = new HealthdetailsAdapter(context, mDatas, R.layout.item_health_details);
        healthDetailsRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        healthDetailsRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Steps without a cook id do nothing when tapped. A cook id that is not a decimal
                // integer makes parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(mDatas.get(position).getCook_id())) {
                    Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                    int cookid = Integer.parseInt(mDatas.get(position).getCook_id());
                    intent.putExtra("DETAILS_ID", cookid);
                    // app.LOGO is set to the step's cook picture only when the step has a video
                    // URL; otherwise it keeps its earlier value.
                    if (!TextUtils.isEmpty(mDatas.get(position).getVideo_url()))
                        app.LOGO = mDatas.get(position).getCook_pic();
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the request goes out, so bindData and the 1017 branch find the
        // view fields filled.
        ButterKnife.bind(this);
        initRequst();
    }

    private void initRequst() {
        health_id = getIntent().getIntExtra("HEALTH_ID", -1);
        // The id is sent as a string, so a missing extra sends "-1".
        GetJsonUtils.getGetJsonString(context, 1038, "" + health_id, mHandler);
    }


    @OnClick({R.id.health_details_share, R.id.pro_details_back, R.id.health_details_shoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.health_details_share:
                showShareDialog();
                break;
            case R.id.pro_details_back:
                finish();
                break;
            case R.id.health_details_shoucang:
                // The handler's 1017 branch stops this dialog, so it stays up until that reply
                // arrives.
                NewLoadingDialog.startProgressDialog(context);
                // action_type 2 removes the collection, 1 adds it
                if (is_collect) {
                    RequestParam param = new RequestParam();
                    param.putParam("o_id", health_id);
                    param.putParam("action_type", 2);
                    param.putParam("collect_style", 4);
                    GetJsonUtils.getJsonString(context, 1017,
                            param.getParamsEncrypt(), mHandler);
                } else {
                    RequestParam param = new RequestParam();
                    param.putParam("o_id", health_id);
                    param.putParam("action_type", 1);
                    param.putParam("collect_style", 4);
                    GetJsonUtils.getJsonString(context, 1017,
                            param.getParamsEncrypt(), mHandler);
                }
                break;
        }
    }

    /**
     * Items 0 and 1 share the loaded topic's title, first step text, share URL and logo, through
     * channels 1 and 2. Items 2 to 4 use fixed title, text, image and URL that do not depend on
     * the loaded topic.
     */
    private void showShareDialog() {
        new ShareDialog(context)
                .title("分享到")
                .orientation(LinearLayout.HORIZONTAL)
                .inflateMenu(R.menu.menu_share, new ShareDialog.OnItemClickListener() {
                    @Override
                    public void click(ShareDialog.Item item) {
                        switch (item.getId()) {
                            case 0:
                                // Share options 0 and 1 need healthDetalsBean to be loaded.
                                // Before that they do nothing; without steps the text is empty.
                                if (healthDetalsBean == null) break;
                                ShareEntity testBean = new ShareEntity(healthDetalsBean.getData().getTopic_title(), mDatas.isEmpty() ? "" : mDatas.get(0).getTopic_detail());
                                testBean.setUrl(healthDetalsBean.getData().getShare_url());
                                testBean.setImgUrl(healthDetalsBean.getData().getTopic_logo());
                                ShareUtil.startShare(context, 1, testBean, 20112);
                                break;
                            case 1:
                                if (healthDetalsBean == null) break;
                                ShareEntity shareEntity = new ShareEntity(healthDetalsBean.getData().getTopic_title(), mDatas.isEmpty() ? "" : mDatas.get(0).getTopic_detail());
                                shareEntity.setUrl(healthDetalsBean.getData().getShare_url());
                                shareEntity.setImgUrl(healthDetalsBean.getData().getTopic_logo());
                                ShareUtil.startShare(context, 2, shareEntity, 20112);
                                break;
                            case 2:
                                ShareEntity qqShare = new ShareEntity("厨大厨测试标题", "我是内容，不可描述内容。");
                                qqShare.setImgUrl("https://www.baidu.com/img/bd_logo1.png");
                                qqShare.setUrl("https://www.baidu.com");
                                ShareUtil.startShare(context, 4, qqShare, 20112);
                                break;
                            case 3:
                                ShareEntity weibo = new ShareEntity("厨大厨测试标题", "我是内容，不可描述内容。");
                                weibo.setImgUrl("https://www.baidu.com/img/bd_logo1.png");
                                weibo.setUrl("https://www.baidu.com");
                                ShareUtil.startShare(context, 8, weibo, 20112);
                                break;
                            case 4:
                                ShareEntity fb = new ShareEntity("厨大厨测试标题", "我是内容，不可描述内容。");
                                fb.setImgUrl("https://www.baidu.com/img/bd_logo1.png");
                                fb.setUrl("https://www.baidu.com");
                                ShareUtil.startShare(context, 16, fb, 20112);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Handles iv_Back, which is bound apart from the three views routed to onViewClicked(View);
     * like pro_details_back, it finishes the activity.
     */
    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
