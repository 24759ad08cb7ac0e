/*
 * Shows a web page passed in the intent inside a WebView, with a header title chosen by the type
 * extra. The share icon opens a dialog whose two menu items hand a ShareEntity to ShareUtil on
 * channel 1 or 2. Logged-in users share a register link carrying their invite code; other users
 * share the page URL itself.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.ui.ShareDialog;
import com.xyzlf.share.library.bean.ShareEntity;
import com.xyzlf.share.library.util.ShareUtil;

public class AgreementActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;

    @BindView(R.id.iv_more)
    ImageView ivRight;

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Page to load, taken from the webUrl extra; it is also the share link for users who are not
     * logged in.
     */
    private String WebUrl;
    /**
     * Invite code from the intent, appended to the register link when a logged-in user shares.
     */
    private String strInviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        WebUrl = getIntent().getStringExtra("webUrl");
        String type = getIntent().getStringExtra("type");
        strInviteCode = getIntent().getStringExtra("inviteCode");

        // Types "1" and "2" hide the share icon and set the privacy agreement or customer service
        // title. Type "3" shows the icon with the new-user offer title, and type "4" changes only
        // the title. Any other value keeps the layout's title and icon visibility.
        if (type.equals("2")) {
            ivRight.setVisibility(View.GONE);
            tvCenter.setText("在线客服");
        } else if (type.equals("1")) {
            ivRight.setVisibility(View.GONE);
            tvCenter.setText("隐私协议");
        } else if (type.equals("3")){
            ivRight.setVisibility(View.VISIBLE);
            tvCenter.setText("新用户注册可获得158厨币");
        }else if (type.equals("4")){
            tvCenter.setText("优惠活动");
        }
        webView.loadUrl(WebUrl);
        Log.i("TAG", "onCreate: "+ WebUrl);
        webView.getSettings().setJavaScriptEnabled(true);  //方法可以获得是WebSettings对象，该对象设置了WebView使用的状态，此时JavaScript的功能就打开了。
        webView.getSettings().setBuiltInZoomControls(true);   //启用WebView的内置缩放功能
        // Form data typed into the page is not kept by the WebView.
        webView.getSettings().setSaveFormData(false);
        // The client only calls super when the page title changes, so page titles never replace
        // the header set above.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "onClick: "+strInviteCode);
                showDilag();
            }
        });

    }

    private void showDilag() {
        ShareDialog dialog = new ShareDialog(context);
        // The menu item id selects the share channel: id 0 calls startShare with 1 and id 1 with
        // 2, and both branches build the same entity.
        dialog.title("分享到").orientation(0).inflateMenu(R.menu.menu_share, new ShareDialog.OnItemClickListener() {
            @Override
            public void click(ShareDialog.Item item) {

                switch (item.getId()) {
                    case 0:
                        ShareEntity testBean ;
                        // Example: a logged-in user with invite code ABC shares the register page
                        // ending in code=ABC, while a guest shares the page that was loaded from
                        // WebUrl.
                        if (isLogined()) {
                            testBean  = new ShareEntity("【厨大厨】新用户注册可获得158厨币",
                                    "每一个人都是厨房里大厨，解决所有人做饭的难题");
                            testBean.setUrl("http://m.share.example/register?code=" + strInviteCode);
                        } else {
                            testBean = new ShareEntity("【厨大厨】新鲜食材一小时到家，新用户注册可获得158!",
                                    "每一个人都是厨房里大厨，解决所有人做饭的难题");
                            testBean.setUrl(WebUrl);
                        }
                        testBean.setImgUrl("http://www.share.example/img/icon/logo.png");
                        ShareUtil.startShare(AgreementActivity.this.context, 1, testBean, 20112);
                        break;
                    case 1:
                        ShareEntity testBean1 ;
                        if (isLogined()) {
                            testBean1 = new ShareEntity("【厨大厨】新用户注册可获得158厨币",
                                    "每一个人都是厨房里大厨，解决所有人做饭的难题");
                            testBean1.setUrl("http://m.share.example/register?code=" + strInviteCode);
                        } else {
                            testBean1 = new ShareEntity("【厨大厨】新鲜食材一小时到家，新用户注册可获得158!",
                                    "每一个人都是厨房里大厨，解决所有人做饭的难题");
                            testBean1.setUrl(WebUrl);
                        } testBean1.setImgUrl("http://www.share.example/img/icon/logo.png");
                        ShareUtil.startShare(AgreementActivity.this.context, 2, testBean1, 20112);
                        break;
                }
            }
        }).show();
    }

    /**
     * Bound to iv_back, a lowercase id that is distinct from the iv_Back used by the other member
     * screens.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked( ) {
            finish();

    }
}
