/*
 * Shows the user's invite code, invite count, total contribution and invite rules. These are
 * loaded by one request sent from onCreate, and mHandler parses the reply. The buttons can copy
 * the code, or a sign-up link built from it, to the clipboard; the friend row opens
 * InviteDetailActivity. The share button opens a dialog with two targets, and each sends the same
 * link. The copy and share actions read the code from the on-screen TextView, so they use whatever
 * that view shows at the moment of the tap.
 */
package com.dorsavik.chudachu.member;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.bean.MemberBean;
import com.dorsavik.chudachu.ui.ShareDialog;
import com.dorsavik.chudachu.ui.ToastDialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.xyzlf.share.library.bean.ShareEntity;
import com.xyzlf.share.library.util.ShareUtil;

import org.xutils.view.annotation.ContentView;

/**
 * The layout is named by this xUtils annotation; onCreate makes no setContentView call.
 */
@ContentView(R.layout.activity_invite_register)
public class InviteRegisterActivity extends BaseActivity {
    @BindView(R.id.invite_register_back)
    ImageView inviteRegisterBack;
    @BindView(R.id.invite_register_share)
    ImageView inviteRegisterShare;
    @BindView(R.id.invite_register_code)
    TextView inviteRegisterCode;
    @BindView(R.id.invite_register_copy)
    TextView inviteRegisterCopy;
    @BindView(R.id.invite_register_copy_url)
    TextView inviteRegisterCopyUrl;
    @BindView(R.id.invite_register_friend)
    TextView inviteRegisterFriend;
    @BindView(R.id.invite_register_integral)
    TextView inviteRegisterIntegral;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    private String invite_code;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Matches the code sent from onCreate. The reply fills the code, count,
                // contribution and rule views.
                case 1007:
                    Log.i("TAG", "handleMessage: " + msg.obj.toString());
                    if (msg.obj.toString() != null) {
                        MemberBean memberBean = gson.fromJson(msg.obj.toString(), MemberBean.class);
                        invite_code = memberBean.getResult().getInvite_code();
                        inviteRegisterCode.setText(invite_code);
                        inviteRegisterFriend.setText("" + memberBean.getResult().getInvite_count());
                        inviteRegisterIntegral.setText("" + memberBean.getResult().getTotal_contribute());
                        String rule = "";
                        // Without a rule list, the rule TextView keeps its layout text. Otherwise
                        // each rule is followed by a blank line, e.g. rules a and b give
                        // "a\n\nb\n\n".
                        if (memberBean.getResult().getInvite_rule() != null) {
                            for (int i = 0; i < memberBean.getResult().getInvite_rule().size(); i++) {
                                rule = rule + memberBean.getResult().getInvite_rule().get(i) + "\n\n";
                            }
                            tvRule.setText(rule);
                        }

                    }
                    break;
            }
        }
    };
    /**
     * Prefix that the displayed invite code is appended to, for both the copied link and the
     * shared link.
     */
    private String invite_url = "https://m.kitchen-app.example/sign?code=";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are bound before the request is sent, because the handler writes to them.
        ButterKnife.bind(this);
        // Sends an empty parameter string; mHandler handles the reply in its 1007 branch.
        GetJsonUtils.getJsonString(context, 1007, "", mHandler);
    }


    @OnClick({R.id.invite_register_back, R.id.invite_register_share, R.id.invite_register_copy, R.id.invite_register_copy_url, R.id.ll_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_register_back:
                finish();
                break;
            case R.id.invite_register_share:
                showShareDialog();
                break;
            case R.id.invite_register_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text shown in the code view rather than the invite_code field.
                cm.setText(inviteRegisterCode.getText().toString());
                ToastDialog.startToastDialog(context, "已复制");
                break;
            case R.id.invite_register_copy_url:
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm2.setText(invite_url + inviteRegisterCode.getText().toString());
                ToastDialog.startToastDialog(context, "已复制");
                break;
            case R.id.ll_friend:
                startActivity(new Intent(this, InviteDetailActivity.class));
                break;
        }
    }

    private void showShareDialog() {
        // The items come from R.menu.menu_share, and ids 0 and 1 pick the value passed as the
        // second argument to ShareUtil.startShare.
        new ShareDialog(context).title("分享到").orientation(0).inflateMenu(R.menu.menu_share, new ShareDialog.OnItemClickListener() {
            @Override
            public void click(ShareDialog.Item item) {
                switch (item.getId()) {
                    case 0:
                        // Items 0 and 1 build the same title, text, link and image, and differ
                        // only in the second argument passed to startShare.
                        ShareEntity testBean = new ShareEntity("【厨大厨】水果蔬菜鲜肉水产干货，一小时鲜到家!新用户注册可获得158!",
                                "每一个人都是厨房里大厨，解决所有人做饭的难题");
                        testBean.setUrl(invite_url+inviteRegisterCode.getText().toString());
                        testBean.setImgUrl("https://www.kitchen-app.example/img/icon/logo.png");
                        ShareUtil.startShare(context, 1, testBean, 20112);
                        break;
                    case 1:
                        ShareEntity testBean2 = new ShareEntity("【厨大厨】水果蔬菜鲜肉水产干货，一小时鲜到家!新用户注册可获得158!",
                                "每一个人都是厨房里大厨，解决所有人做饭的难题");
                        testBean2.setUrl(invite_url+inviteRegisterCode.getText().toString());
                        testBean2.setImgUrl("https://www.kitchen-app.example/img/icon/logo.png");
                        ShareUtil.startShare(context, 2, testBean2, 20112);
                        break;
                }

            }
        }).show();
    }
}
