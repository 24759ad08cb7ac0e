/*
 * Hosts a bottom tab bar that switches among four fragments sharing one content container, a
 * release panel with three animated buttons, and a cart badge. On creation it binds views,
 * restores or picks the selected tab, and sends requests whose replies come back through mHandler
 * keyed by request code. Code 1019 returns the published version, which can chain into 2024 for
 * the forced-update flag, and 2005 returns the cart count. The static index records the shown tab
 * and is shared by init, onSaveInstanceState and initView, so a recreated activity reopens the
 * same tab. Fragments are added lazily under fixed tags and then hidden or shown rather than
 * replaced, and the badge is also refreshed from SPM.CART_NUMBER when ShopingFragment or
 * GoodCartFragment calls back.
 */
package com.dorsavik.chudachu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.fragment.CategorizeFragment;
import com.dorsavik.chudachu.fragment.GoodCartFragment;
import com.dorsavik.chudachu.fragment.PersonalCenterFragment;
import com.dorsavik.chudachu.fragment.ShopingFragment;
import com.dorsavik.chudachu.shopping.bean.GoodsCartBean;
import com.dorsavik.chudachu.shopping.bean.TipBean;
import com.dorsavik.chudachu.ui.ComfirmDialog;
import com.dorsavik.chudachu.ui.TipDialog;
import com.dorsavik.chudachu.uploading.UploadingMenuActivity;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.utils.ScreenUtils;
import com.dorsavik.chudachu.utils.VersionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.x;

/**
 * xUtils reads this annotation when onCreate calls x.view().inject, which sets this layout as the
 * content view; ButterKnife can bind the fields below only after that.
 */
@ContentView(value = R.layout.activity_tab)
@SuppressLint("NewApi")
public class TabActivity extends BaseActivity implements View.OnTouchListener, ShopingFragment.CallBackValue, GoodCartFragment.CallBackValue2 {
    /**
     * Position of the visible tab, 0 to 3, or -1 before any tab is chosen. Because it is static,
     * one value is shared by every instance and survives this one; when the launch intent has no
     * "index" extra, initView keeps whatever value it already holds.
     */
    public static int index = -1;
    private FragmentManager fm;
    /**
     * Indexed by tab position: 0 CategorizeFragment, 1 GoodCartFragment, 2 ShopingFragment, 3
     * PersonalCenterFragment. init pairs each position with a fixed tag, so this order must match
     * the order of the adds in initView.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CategorizeFragment categorizeFragment;
    private GoodCartFragment GoodCartFragment;
    private ShopingFragment shopingFragment;
    private PersonalCenterFragment memberFragment;
    @BindView(R.id.kitchen)
    LinearLayout kitchen;
    @BindView(R.id.discovery)
    LinearLayout discovery;
    @BindView(R.id.classroom)
    LinearLayout classroom;
    @BindView(R.id.member)
    LinearLayout member;
    @BindView(R.id.release)
    LinearLayout release;

    @BindView(R.id.kitchen_image)
    ImageView kitchenImage;
    @BindView(R.id.discovery_image)
    ImageView discoveryImage;
    @BindView(R.id.classroom_image)
    ImageView classroomImage;
    @BindView(R.id.member_image)
    ImageView memberImage;
    @BindView(R.id.release_image)
    ImageView releaseImage;

    @BindView(R.id.kitchen_text)
    TextView kitchenText;
    @BindView(R.id.discovery_text)
    TextView discoveryText;
    @BindView(R.id.classroom_text)
    TextView classroomText;
    @BindView(R.id.member_text)
    TextView memberText;
    @BindView(R.id.root)
    RelativeLayout root;
    // 按钮进入动画
    private Animation mButtonInAnimation;
    // 按钮滚出动画
    private Animation mButtonOutAnimation;
    // 按钮放大动画
    private Animation mButtonScaleLargeAnimation;
    // 按钮缩小动画
    private Animation mButtonScaleSmallAnimation;
    // 关闭按钮动画
    private Animation mCloseRotateAnimation;
    @BindView(R.id.panel)
    LinearLayout panel;
    @BindView(R.id.text_btn)
    LinearLayout textBtn;
    @BindView(R.id.wenzhang_btn)
    LinearLayout wenzhangBtn;
    @BindView(R.id.photo_btn)
    LinearLayout photoBtn;
    @BindView(R.id.close)
    ImageView close;
    /**
     * Cart badge on the tab bar, made visible only for a count above zero.
     */
    @BindView(R.id.wait_evaluate)
    TextView tvCartNum;
    @BindView(R.id.tab)
    LinearLayout tab;
    @BindView(R.id.content)
    FrameLayout content;
    private ImmersionBar mImmersionBar;
    private String name;
    /**
     * Reply to the version request. It is kept after the 2024 reply arrives because showDialog
     * reads its second data entry as the update message.
     */
    TipBean tipBean;
    private GoodsCartBean goodsCartBean;
    /**
     * Receives the replies requested through GetJsonUtils; the switch expects msg.what to be the
     * request code passed in and msg.obj the response text. The handler is built while the
     * activity is constructed, so it runs on that thread's looper, the main one, and may touch
     * views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1019://检查App版本更新
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        // Replies without a "data" key are dropped without parsing.
                        if (msg.obj.toString().contains("data")) {
                            tipBean = gson.fromJson(msg.obj.toString(), TipBean.class);
                            if (tipBean.getCode() == 200) {
                                // The first data entry is taken as the published version string,
                                // split on dots below.
                                if (!tipBean.getData().isEmpty()) {
                                    // The parts are compared one by one as numbers, e.g. "1.10"
                                    // is newer than "1.9.1", and a missing part counts as 0.
                                    // Integer.parseInt throws on any part that is not plain
                                    // digits.
                                    String strs[] = tipBean.getData().get(0).toString().split("\\.");
                                    // mdata and sdata2 only feed the log message; the comparison
                                    // uses the split arrays. For example "1.10" is logged as
                                    // "110".
                                    String mdata = "";
                                    for (int i = 0; i < strs.length; i++) {
                                        mdata = mdata + strs[i];
                                    }
                                    String versionName = VersionUtil.getVersionName(context);
                                    String sdata[] = versionName.split("\\.");
                                    String sdata2 = "";
                                    for (int i = 0; i < sdata.length; i++) {
                                        sdata2 = sdata2 + sdata[i];
                                    }
                                    Log.i("TAG", "当前版本" + sdata2 + "后台版本" + mdata);
                                    // Only a strictly newer published version triggers the
                                    // forced-update query. Example: published "1.2" against
                                    // installed "1.2.1" compares 1=1, 2=2, then 0<1, so nothing is
                                    // requested.
                                    if (isNewerVersion(strs, sdata)) {
                                        //请求后台是否强制更新
                                        GetJsonUtils.getGetJsonString(context, 2024, "config_name=ForcedUpdate", mHandler);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 2024://获取后台设置是否强制更新
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        // This local shadows the field, so the field still holds the 1019 reply
                        // that showDialog reads.
                        TipBean tipBean = gson.fromJson(msg.obj.toString(), TipBean.class);
                        if (tipBean.getCode() == 200) {
                            if (!tipBean.getData().isEmpty()) {
                                // Exactly "1" means a forced update; any other value, such as "0",
                                // only offers the optional dialog.
                                if (tipBean.getData().get(0).toString().equals("1")) {
                                    //显示强制更新弹窗
                                    showPopup2();
                                } else {
                                    //提示更新
                                    showDialog();
                                }
                            }
                        }
                    }
                    break;
                case 2005://获取购物车数量
                    // Cart replies without a "data" key are ignored; any code other than 200 shows
                    // the server's message as a toast.
                    if (msg.obj.toString().contains("data")) {
                        goodsCartBean = gson.fromJson(msg.obj.toString(), GoodsCartBean.class);
                        if (goodsCartBean.getCode() == 200) {
                            BindCart(goodsCartBean);
                        } else {
                            showToast(goodsCartBean.getMessage());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns true only when a is strictly greater than b, part by part. Equal versions fall
     * through to false, e.g. "2.0" against "2.0.0" compares 2=2, 0=0 and 0=0.
     */
    private static boolean isNewerVersion(String[] a, String[] b) {
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    /**
     * Optional update prompt. It needs at least two entries in tipBean's data, the second being
     * the text shown; confirming opens the download page through a VIEW intent.
     */
    private void showDialog() {
        TipDialog comfirmDialog = new TipDialog(context, tipBean.getData().get(1).toString());
        comfirmDialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.dorsavik.chudachu");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        comfirmDialog.show();
    }

    /**
     * Set when the forced-update popup opens; dispatchTouchEvent checks it to block touches on the
     * activity while that popup shows.
     */
    PopupWindow popWindow;

    /**
     * 显示广告图片
     */
    private void ShowImageDialog(String picture) {
        View contentViewt = LayoutInflater.from(this).inflate(R.layout.tab_show_image_layout, null);
        popWindow = new PopupWindow(contentViewt, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);


        ImageView ivAdvertisement = (ImageView) contentViewt.findViewById(R.id.iv_advertisement);
        ImageView iv_close = (ImageView) contentViewt.findViewById(R.id.iv_close);
        MyBitmapUtils.display(ivAdvertisement, picture);
        popWindow.setWidth(ScreenUtils.getScreenWidth(this) * 4 / 5);
        popWindow.setFocusable(false);
        popWindow.setOutsideTouchable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popWindow.showAtLocation(contentViewt, Gravity.CENTER, 0, 0);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Forced-update popup built from a shared popup layout with its texts replaced. Setting the
     * popWindow field is what makes dispatchTouchEvent block the activity underneath.
     */
    private void showPopup2() {
        View contentViewt = LayoutInflater.from(this).inflate(R.layout.luck_draw_popwindow, null);
        popWindow = new PopupWindow(contentViewt, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        TextView textView = (TextView) contentViewt.findViewById(R.id.textView6);
        textView.setText("App版本有重大更新，请及时升级~");
        TextView textView2 = (TextView) contentViewt.findViewById(R.id.config_tv);
        textView2.setText("点我升级");
        // The popup is four fifths of the screen width, e.g. 864 px on a 1080 px screen.
        popWindow.setWidth(ScreenUtils.getScreenWidth(this) * 4 / 5);
        popWindow.setFocusable(false);
        popWindow.setOutsideTouchable(false);
        // Dims the activity window to 70 percent; the dismiss listener below restores full
        // opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popWindow.showAtLocation(contentViewt, Gravity.CENTER, 0, 0);
        // The upgrade button opens the download page but does not dismiss the popup, so the
        // activity stays blocked behind it.
        contentViewt.findViewById(R.id.config_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.dorsavik.chudachu");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void showPopup(String msg) {
        View contentViewt = LayoutInflater.from(this).inflate(R.layout.luck_draw_popwindow, null);
        final PopupWindow popWindow = new PopupWindow(contentViewt, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        TextView textView = (TextView) contentViewt.findViewById(R.id.textView6);
        textView.setText(msg);
        popWindow.setWidth(ScreenUtils.getScreenWidth(this) * 4 / 5);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popWindow.showAtLocation(contentViewt, Gravity.CENTER, 0, 0);
        contentViewt.findViewById(R.id.config_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * fm must be set before initView looks up tagged fragments, and the views must be injected and
     * bound before initView and initAnimation use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fm = getSupportFragmentManager();
        x.view().inject(this);
        ButterKnife.bind(this);
        initRequest();
        initView(savedInstanceState);
        initAnimation();
    }

    /**
     * Only a positive count is written to SPM.CART_NUMBER and shown, e.g. 5 shows "5". A zero
     * count hides the badge but leaves the stored number unchanged.
     */
    private void BindCart(GoodsCartBean goodsCartBean) {
        if (goodsCartBean.getData().getCart_goods_count() > 0) {
            tvCartNum.setVisibility(View.VISIBLE);
            SPM.CART_NUMBER = goodsCartBean.getData().getCart_goods_count();
            tvCartNum.setText("" + goodsCartBean.getData().getCart_goods_count());

        } else {
            tvCartNum.setVisibility(View.GONE);
        }

    }

    /**
     * 弹窗显示时屏蔽触摸事件
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false swallows every touch on the activity window while the popup is up;
        // touches inside the popup go to its own window.
        if (popWindow != null && popWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Both replies are handled asynchronously in mHandler under codes 1019 and 2005.
     */
    private void initRequest() {
        //请求后台app版本
        GetJsonUtils.getGetJsonString(context, 1019, "config_name=android_version", mHandler);
        //请求购物车数量
        GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge every time the activity returns to the front, so on first launch the
        // cart count is requested both here and in initRequest.
        GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initView reads this back when the system recreates the activity.
        outState.putInt("index", index);
    }


    /**
     * 根据 statuCar 切换到购物车页，否则切换到首页
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called when the activity is brought back with a new intent; the intent field is not
        // replaced, so only this intent's extras are read here.
        String statuCar = intent.getStringExtra("statuCar");
        Log.i("TAG", "statuCar: " + statuCar);
        if (!TextUtils.isEmpty(statuCar)) {
            // Any non-empty "statuCar" extra opens the cart tab 1, an "index" of 0 to 3 that tab.
            // Otherwise the home tab 0 is shown.
            init(1);
        } else if (intent.getIntExtra("index", -1) >= 0) {
            // init expects 0 to 3; a larger value makes fragments.get throw.
            init(intent.getIntExtra("index", -1));
        } else if (app.CategoryId + "" != null) {
            init(0);
        }
    }

    /**
     * The three panel buttons get the press animation from onTouch; the animations are loaded once
     * and reused on every open and close.
     */
    private void initAnimation() {
        textBtn.setOnTouchListener(this);
        photoBtn.setOnTouchListener(this);
        wenzhangBtn.setOnTouchListener(this);

        mButtonInAnimation = AnimationUtils.loadAnimation(this, R.anim.button_in);

        mButtonOutAnimation = AnimationUtils.loadAnimation(this, R.anim.button_out);

        mButtonScaleLargeAnimation = AnimationUtils.loadAnimation(this, R.anim.button_scale_to_large);

        mButtonScaleSmallAnimation = AnimationUtils.loadAnimation(this, R.anim.button_scale_to_small);

        mCloseRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.close_rotate);

        // The panel is hidden only when the out animation ends, so closePanelView just starts the
        // animation and the panel disappears afterwards.
        mButtonOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                panel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Chooses the starting tab from saved state, then the launch intent, then the current static
     * value, defaulting to 2. After recreation the fragment manager may already hold the tagged
     * fragments; those are reused and every one except the current tab is hidden, so two never
     * overlap.
     */
    private void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {//系统收回来的。
            L.e("savedInstanceState!=null");
            index = savedInstanceState.getInt("index");
        } else {
            index = getIntent().getIntExtra("index", index);
        }
        // Tag "kitchen" is tab 0, "discovery" tab 1, "classroom" tab 2 and "member" tab 3; init
        // uses the same tags when adding.
        if (fm.findFragmentByTag("kitchen") == null) {
            categorizeFragment = new CategorizeFragment();
        } else {
            categorizeFragment = (CategorizeFragment) fm.findFragmentByTag("kitchen");
            if (index != 0) fm.beginTransaction().hide(categorizeFragment).commit();
        }
        if (fm.findFragmentByTag("discovery") == null) {
            GoodCartFragment = new GoodCartFragment();
        } else {
            GoodCartFragment = (GoodCartFragment) fm.findFragmentByTag("discovery");
            if (index != 1) fm.beginTransaction().hide(GoodCartFragment).commit();
        }
        if (fm.findFragmentByTag("classroom") == null) {
            shopingFragment = new ShopingFragment();
        } else {
            shopingFragment = (ShopingFragment) fm.findFragmentByTag("classroom");
            if (index != 2) fm.beginTransaction().hide(shopingFragment).commit();
        }
        if (fm.findFragmentByTag("member") == null) {
            memberFragment = new PersonalCenterFragment();
        } else {
            memberFragment = (PersonalCenterFragment) fm.findFragmentByTag("member");
            if (index != 3) fm.beginTransaction().hide(memberFragment).commit();
        }
        fragments.add(categorizeFragment);
        fragments.add(GoodCartFragment);
        fragments.add(shopingFragment);
        fragments.add(memberFragment);
        // With no saved, extra or earlier index, tab 2 is shown first.
        if (index != -1) {
            init(index);
        } else {
            index = 2;
            init(index);
        }
    }

    /**
     * Resets all four icons and labels to their normal look, then highlights the chosen tab and
     * adds its fragment on first use. Because index already equals poi when initView calls this,
     * the hide of the previous tab only runs on later switches.
     */
    private void init(int poi) {
        this.kitchenImage.setImageResource(R.mipmap.home_nor);
        this.discoveryImage.setImageResource(R.mipmap.icon_shop_nor);
        this.classroomImage.setImageResource(R.mipmap.mall);
        this.memberImage.setImageResource(R.mipmap.mine_nor);
        this.kitchenText.setTextColor(getResources().getColor(R.color.text_333333));
        this.discoveryText.setTextColor(getResources().getColor(R.color.text_333333));
        this.classroomText.setTextColor(getResources().getColor(R.color.text_333333));
        this.memberText.setTextColor(getResources().getColor(R.color.text_333333));
        switch (poi) {
            case 0:
                this.kitchenImage.setImageResource(R.mipmap.home_click);
                this.kitchenText.setTextColor(getResources().getColor(R.color.text_home_red));
                //如果 fm 中没有 kitchen 对应的 Fragment,则将其 add 进去
                if (fm.findFragmentByTag("kitchen") == null) {
                    fm.beginTransaction().add(R.id.content, fragments.get(0), "kitchen").commitAllowingStateLoss();
                    // Running the add at once puts the fragment in the manager before the hide and
                    // show transactions below are applied.
                    fm.executePendingTransactions();
                }
                break;
            case 1:
                this.discoveryImage.setImageResource(R.mipmap.icon_shopping_click);
                this.discoveryText.setTextColor(getResources().getColor(R.color.text_home_red));
                if (fm.findFragmentByTag("discovery") == null) {
                    fm.beginTransaction().add(R.id.content, fragments.get(1), "discovery").commitAllowingStateLoss();
                    fm.executePendingTransactions();
                }
                break;
            case 2:
                this.classroomImage.setImageResource(R.mipmap.mall_click);
                this.classroomText.setTextColor(getResources().getColor(R.color.text_home_red));
                if (fm.findFragmentByTag("classroom") == null) {
                    fm.beginTransaction().add(R.id.content, fragments.get(2), "classroom").commitAllowingStateLoss();
                    fm.executePendingTransactions();
                }
                break;
            case 3:
                this.memberImage.setImageResource(R.mipmap.mine_click);
                this.memberText.setTextColor(getResources().getColor(R.color.text_home_red));
                if (fm.findFragmentByTag("member") == null) {
                    fm.beginTransaction().add(R.id.content, fragments.get(3), "member").commitAllowingStateLoss();
                    fm.executePendingTransactions();
                }
                break;
        }
        for (int i = 0; i < fragments.size(); i++) {
            fm.beginTransaction().hide(fragments.get(poi)).commit();
        }
        fm.beginTransaction().show(fragments.get(poi)).commit();
        // Hides the tab shown before and records the new one, so the next switch knows which
        // fragment to hide.
        if (index != poi) {
            fm.beginTransaction().hide(fragments.get(index)).show(fragments.get(poi)).commitAllowingStateLoss();
            index = poi;
        }
    }

    /**
     * Panel buttons pick their target screen by login state, falling back to LoginActivity, and
     * close the panel; the chosen activity starts after the switch. Tab buttons switch fragments,
     * and every tab except "member" also makes the status bar transparent with dark icons.
     */
    @OnClick({R.id.kitchen, R.id.classroom, R.id.discovery, R.id.member, R.id.text_btn, R.id.photo_btn, R.id.wenzhang_btn, R.id.close})
    public void onViewClicked(View view) {
        Intent intent = null;
        mImmersionBar = ImmersionBar.with(this);
        switch (view.getId()) {
            case R.id.close:
                closePanelView();
                break;
            case R.id.text_btn:
                if (isLogined()) {
                    intent = new Intent(this, UploadingMenuActivity.class);//菜单点击
                } else {
                    intent = new Intent(this, LoginActivity.class);//登录点击
                }
                closePanelView();
                break;
            case R.id.wenzhang_btn:
                if (isLogined()) {
                    intent = new Intent(this, AskQuestionsActivity.class);//问题点击
                } else {
                    intent = new Intent(this, LoginActivity.class);//登录点击
                }
                closePanelView();
                break;
            case R.id.photo_btn:
                if (isLogined()) {
                    intent = new Intent(this, ShowFoodActivity.class);//晒圈点击
                } else {
                    intent = new Intent(this, LoginActivity.class);//登录点击
                }
                closePanelView();
                break;
            case R.id.kitchen:
                init(0);
                // A sticky BaseBean2(0) event is posted so subscribers registering later still
                // receive it.
                EventBus.getDefault().postSticky(new BaseBean2(0));
                mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
                break;
            case R.id.discovery:
                mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
                init(1);
                break;
            case R.id.classroom:
                mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
                init(2);
                break;
            case R.id.member:
                init(3);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @OnClick(R.id.release)
    public void onViewClicked() {
        openPanelView();
    }

    /**
     * Shows the panel before starting the in animations, since an animation on a hidden view would
     * not be seen.
     */
    private void openPanelView() {
        panel.setVisibility(View.VISIBLE);
        // 开始按钮动画
        textBtn.startAnimation(mButtonInAnimation);
        photoBtn.startAnimation(mButtonInAnimation);
        wenzhangBtn.startAnimation(mButtonInAnimation);
        close.startAnimation(mCloseRotateAnimation);
    }


    /**
     * The close button's rotation is not reversed here; only the three buttons animate out before
     * the panel hides.
     */
    private void closePanelView() {
        textBtn.startAnimation(mButtonOutAnimation);
        wenzhangBtn.startAnimation(mButtonOutAnimation);
        photoBtn.startAnimation(mButtonOutAnimation);
    }

    /**
     * Grows a panel button on press and shrinks it on release or cancel, clearing the animation
     * after 150 ms so the button returns to its laid-out size.
     */
    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.startAnimation(mButtonScaleLargeAnimation);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.startAnimation(mButtonScaleSmallAnimation);
                v.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        v.clearAnimation();
                    }
                }, 150);
                break;
        }
        // Returning false lets the touch continue, so the button's click handler still fires.
        return false;
    }

    /**
     * Back never leaves directly: super is not called, and the activity finishes only when the
     * user confirms the dialog.
     */
    @Override
    public void onBackPressed() {
        ComfirmDialog comfirmDialog = new ComfirmDialog(context, "确定要退出吗？");
        comfirmDialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        comfirmDialog.show();
    }

    //购物车数量刷新
    @Override
    public void SendMessageValue(String strValue) {
        // strValue is ignored; the badge is rebuilt from the count stored in SPM.CART_NUMBER.
        if (SPM.CART_NUMBER > 0) {
            tvCartNum.setText("" + SPM.CART_NUMBER);
            tvCartNum.setVisibility(View.VISIBLE);
        } else {
            tvCartNum.setVisibility(View.GONE);
        }
    }

    //购物车数量刷新2
    @Override
    public void SendMessageValue2(String strValue) {
        // Same badge refresh as SendMessageValue, reached through the second callback interface.
        if (SPM.CART_NUMBER > 0) {
            tvCartNum.setText("" + SPM.CART_NUMBER);
            tvCartNum.setVisibility(View.VISIBLE);
        } else {
            tvCartNum.setVisibility(View.GONE);
        }
    }

}
