/*
 * Launch screen that decides where the app goes next. onCreate reads saved flags; a first launch
 * goes straight to GuideActivity. Otherwise it starts a one-second timer and fetches home-page
 * data when none is cached. The timer's onFinish reads the launching intent's URI and opens the
 * matching detail screen, and the handler stores the fetched home data in ACache under
 * "HomeDatas". onResume, which follows onCreate in the activity lifecycle, starts TabActivity with
 * an index of -1 and finishes this screen.
 */
package com.dorsavik.chudachu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.discovery.GoodsListDetailsActivity;
import com.dorsavik.chudachu.discovery.HealthDetailsActivity;
import com.dorsavik.chudachu.foodbaike.FoodBaikeDetailsActivity;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.homepage.bean.HomeBaseBean;
import com.dorsavik.chudachu.shopping.GoodsDeatilActivity;
import com.dorsavik.chudachu.utils.ACache;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_advert)
public class AdvertActivity extends BaseActivity {
    @BindView(R.id.img_bg_adver_app)
    ImageView imgBgAdverApp;
    /**
     * Only created on a non-first launch, so it stays null when the guide screen is shown.
     */
    private MyCountdownTimer countdowntimer;

    private HomeBaseBean homeBaseBean;
    private String name;
    private ACache acache;

    /**
     * Each flag is read in onCreate with a default of true when nothing is saved; within this
     * class only first is read again, to choose between the guide and the timer path.
     */
    boolean first;
    boolean guideUser;
    boolean guideSearch;
    boolean orderCoupon;
    boolean centerMe;
    boolean video;
    /**
     * Read with a default of 1 when no count is saved.
     */
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        acache = ACache.get(context);
        first = sp.getBoolean("First", true);
        guideUser = sp.getBoolean("guideUser", true);
        guideSearch = sp.getBoolean("guideSearch", true);
        orderCoupon = sp.getBoolean("orderCoupon", true);
        centerMe = sp.getBoolean("centerMe", true);
        count = sp.getInt("count", 1);
        video = sp.getBoolean("video", true);

        // A first launch goes to the guide. Because finish() is then called inside onCreate,
        // Android destroys the activity without running onResume, so TabActivity is not started on
        // that path.
        if (first) {
            onLoadFinish();
        } else {
            initTimeDonw();
            initRequest();
        }
    }

    //无缓存时请求首页数据
    private void initRequest() {
        String homeDatas = acache.getAsString("HomeDatas");
        // A null lookup means there is no usable cached entry, so request 1050 is only sent then;
        // its reply arrives in mHandler.
        if (null == homeDatas) {
            GetJsonUtils.getGetJsonString(context, 1050, "", mHandler);
        }
    }

    //时间控制器
    private void initTimeDonw() {
        // Both arguments are one second, so onFinish fires after one second and onTick, which does
        // nothing, runs at most once.
        countdowntimer = new MyCountdownTimer(1000, 1000);
        countdowntimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The countdown is not cancelled here, so its onFinish can still run after this screen has
        // finished.
        Intent intent = new Intent();
        intent.setClass(this,TabActivity.class);
        intent.putExtra("index",-1);
        startActivity(intent);
        finish();
    }

    private void onLoadFinish(){
        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
        finish();
    }


    // 倒计时的内部类
    protected class MyCountdownTimer extends CountDownTimer {
        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            countdowntimer.cancel();

            Uri uri = getIntent().getData();
            // Only a URI with a query string is routed. The keys are tested in the order cook_id,
            // ingredients_id, topic_id, menu_id, goods_id, and the first one found as a substring
            // of the whole query wins; for example "goods_id=12" opens GoodsDeatilActivity with
            // goodId 12.
            if (uri != null && uri.getQuery() != null) {
                //url的查询参数
                Log.i("TAG", "getUri: " + uri.getQuery());
                // Integer.valueOf throws NumberFormatException for a non-numeric or missing value.
                // For example "xcook_id=5" contains "cook_id" but has no cook_id parameter, so the
                // error is logged and no screen opens.
                try {
                    if (uri.getQuery().contains("cook_id")) {//菜谱
                        Intent intent_cook = new Intent(context, MemuNewDetailsActivity.class);
                        intent_cook.putExtra("DETAILS_ID", Integer.valueOf(uri.getQueryParameter("cook_id")));
                        startActivity(intent_cook);
                    } else if (uri.getQuery().contains("ingredients_id")) {//食材
                        Log.i("TAG", "onFinish: " + uri.getQueryParameter("ingredients_id"));
                        Intent intent_ingredient = new Intent(context, FoodBaikeDetailsActivity.class);
                        intent_ingredient.putExtra("ID", Integer.valueOf(uri.getQueryParameter("ingredients_id")));
                        startActivity(intent_ingredient);
                    } else if (uri.getQuery().contains("topic_id")) {//健康
                        Intent intent_topic = new Intent(context, HealthDetailsActivity.class);
                        intent_topic.putExtra("HEALTH_ID", Integer.valueOf(uri.getQueryParameter("topic_id")));
                        startActivity(intent_topic);
                    } else if (uri.getQuery().contains("menu_id")) {//发现
                        Intent intent_menu = new Intent(context, GoodsListDetailsActivity.class);
                        intent_menu.putExtra("boutique_id", Integer.valueOf(uri.getQueryParameter("menu_id")));
                        startActivity(intent_menu);
                    }else if (uri.getQuery().contains("goods_id")) {//商品
                        Intent intent_goods = new Intent(context, GoodsDeatilActivity.class);
                        intent_goods.putExtra("goodId", Integer.valueOf(uri.getQueryParameter("goods_id")));
                        startActivity(intent_goods);
                    }
                } catch (NumberFormatException e) {
                    Log.e("TAG", "onFinish: " + uri.getQuery(), e);
                }
            } else {
                if (first) {
                    onLoadFinish();
                }
            }

        }
    }

    /**
     * Created as a field with no looper argument, so it runs on the thread that builds the
     * activity; request code 1050 is the home-data request sent by initRequest.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {


                case 1050:
                    L.e("首页================" + msg.obj.toString());
                    if (msg.obj.toString() != null) {
                        // Launches within the expiry window find this text in the cache, so
                        // initRequest skips request 1050.
                        acache.put("HomeDatas", msg.obj.toString(), 3600); //一小时
                    }
                    break;
            }
        }
    };

}
