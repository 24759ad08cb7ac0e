/*
 * Collects a story text, picked photos and an optional linked recipe, then publishes them in one
 * request. Picked image URIs come back through onActivityResult and are kept as strings in the
 * nine-photo layout. The linked recipe arrives as a GLEventBusBean over EventBus, which is why
 * registering in onCreate is paired with unregistering in onDestroy. On publish, each stored URI
 * is reopened and re-encoded, and the fields go out through GetJsonUtils with request code 1029.
 * mHandler reads the reply, shows its message, and closes the screen on code 200.
 */
package com.dorsavik.chudachu;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.bean.GLEventBusBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 晒圈：写下菜背后的故事，添加成品图，关联一道菜谱（GuanlianFoodActivity 经 EventBus 传回），发布
 */
public class ShowFoodActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Request code for the image picker; onActivityResult accepts a result only when it carries
     * this code.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    EditText mContentEt;
    BGASortableNinePhotoLayout mPhotosSnpl;
    TextView tvMomentAddPublish;
    ImageView showFoodBackImg;
    TextView showFoodBackTv;
    LinearLayout llGuanlianFood;
    TextView glCookName;

    /**
     * Id of the linked recipe. It stays 0 until a GLEventBusBean arrives, so publishing without
     * linking a recipe sends cook_id 0.
     */
    private int cook_id = 0;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1029://发布晒圈的结果
                    // msg.obj is expected to hold the reply JSON for the 1029 request; only code
                    // and message are read from it.
                    BaseBean2 baseBean2 = gson.fromJson(msg.obj.toString(), BaseBean2.class);
                    showToast(baseBean2.getMessage());
                    // Any other code leaves the screen open with the typed content, so the user
                    // can try again.
                    if (baseBean2.getCode() == 200) {
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_food);
        ButterKnife.bind(this);
        mPhotosSnpl.setDelegate(this);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventCallback(GLEventBusBean glEventBusBean) {
        // No threadMode is given, so EventBus calls this on the posting thread; a later event
        // replaces the earlier recipe.
        cook_id = glEventBusBean.getCook_id();
        glCookName.setText(glEventBusBean.getCook_name());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_food_back_img:
            case R.id.show_food_back_tv:
                finish();
                break;
            case R.id.ll_guanlian_food://关联菜谱
                startActivity(new Intent(context, GuanlianFoodActivity.class));
                break;
            case R.id.tv_moment_add_publish://发布
                String content = mContentEt.getText().toString().trim();
                // The content is trimmed first, so whitespace-only input counts as empty and
                // nothing is sent. Photos are optional, so img may be empty.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入内容");
                } else {
                    List<String> img = new ArrayList<>();
                    for (String photo : mPhotosSnpl.getData()) {
                        // Each entry is a URI string added in onActivityResult, and
                        // try-with-resources closes the stream. A photo whose stream fails to open
                        // or close is skipped, and the rest are still sent.
                        try (InputStream in = getContentResolver().openInputStream(Uri.parse(photo))) {
                            img.add(StringUtils.bitmaptoString(BitmapFactory.decodeStream(in)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    RequestParam param = new RequestParam();
                    param.putParam("cook_id", cook_id);
                    param.putParam("content", content);
                    param.putParam("imgs", img);
                    GetJsonUtils.getJsonString(context, 1029, param.getParamsEncrypt(), mHandler);
                }
                break;
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo at the tapped position, so the stored URI list shrinks and that photo
        // is not uploaded.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a reply without a URI, adds nothing.
        if (requestCode == RC_CHOOSE_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            mPhotosSnpl.addLastItem(data.getData().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. EventBus keeps registered subscribers, so leaving
        // this out would keep the finished activity receiving events.
        EventBus.getDefault().unregister(this);
    }
}
