/*
 * Shows the screen after registration, lets the user share an invite link built from the intent's
 * inviteCode extra, and moves on to TabActivity. The frist flag starts as "1" and becomes "2" once
 * a share is started. When the activity later resumes with that flag, onResume opens TabActivity
 * with index 3 and finishes. The back arrow makes the same jump at once, while tv_finish only
 * finishes.
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.TabActivity;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.ui.ShareDialog;
import com.xyzlf.share.library.bean.ShareEntity;
import com.xyzlf.share.library.util.ShareUtil;

import java.io.ByteArrayOutputStream;

public class RegistSucceedActivity extends BaseActivity {
    private String frist = "1";

    /**
     * Replaced in initView by the inviteCode extra. If the extra is missing it becomes null, and
     * string concatenation then puts the text "null" at the end of the share URL.
     */
    private String invite_code = "";

    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.iv_repost)
    ImageView ivRepost;
    @BindView(R.id.iv_repost_con)
    ImageView ivRepostCon;
    @BindView(R.id.iv_repost_con25)
    ImageView ivRepostCon25;
    private String invite_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_succeed);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the screen is first shown. The flag still holds "1" then, so the
        // redirect only happens on a resume after a share.
        if (!frist.equals("1")) {
            Intent intent = new Intent(context, TabActivity.class);
            intent.putExtra("index", 3);
            startActivity(intent);
            finish();
        }
    }

    private void initView() {
        tvCenter.setText("注册成功");
        invite_code = getIntent().getStringExtra("inviteCode");
    }


    @OnClick({R.id.iv_Back, R.id.iv_repost})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_Back:
                intent = new Intent(context, TabActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                finish();
                break;

            case R.id.iv_repost:
                showShareDialog();
                break;

        }
    }

    private void showShareDialog() {
        new ShareDialog(context).title("分享到").orientation(0)
                .inflateMenu(R.menu.menu_share_title, new ShareDialog.OnItemClickListener() {
                    @Override
                    public void click(ShareDialog.Item item) {
                        ShareEntity testBean;
                        switch (item.getId()) {
                            // Only menu item id 0 starts a share; any other id does nothing and
                            // leaves the flag at "1".
                            case 0:
                                testBean = new ShareEntity("【示例商城】新鲜食材一小时到家，注册就送158，单单都能减！",
                                        "每一个人都是厨房里大厨，解决所有人做饭的难题");
                                testBean.setUrl("http://m.app.example/sign?code=" + invite_code);
                                testBean.setImgUrl("http://www.app.example/img/icon/logo.png");
                                ShareUtil.startShare(context, 2, testBean, 20112);
                                // Set after startShare so that returning to this activity from the
                                // share screen triggers the redirect in onResume.
                                frist = "2";
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Compresses the bitmap to PNG bytes; PNG is lossless, so the quality value 100 has no effect.
     * Recycling happens after compress has read the pixels. When needRecycle is true the caller
     * must not use bmp afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Appends the current time in milliseconds to type. With type "img" and a clock reading of 123
     * the result is "img123"; a null type yields the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + String.valueOf(System.currentTimeMillis());
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        finish();
    }
}
