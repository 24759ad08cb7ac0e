/*
 * An Application subclass that starts third-party SDKs once per process and holds app-wide static
 * state. onCreate initialises image, video, crash-reporting, map, analytics and push libraries,
 * and stores the application context and the shared "config" preferences in statics. It then
 * tracks this app's network traffic in KB: it finds the app's uid, records a starting count, folds
 * in traffic measured against a count saved at the last shutdown, and registers a shutdown
 * receiver that saves the closing count and running total. attachBaseContext runs before onCreate
 * and installs multidex and the patch loader.
 */
package com.dorsavik.chudachu.application;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.alivc.player.AliVcMediaPlayer;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.L;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.ui.CircularAnim;
import com.dorsavik.chudachu.utils.Constant;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 唯一的  Application
 */


public class app extends MultiDexApplication {
    /**
     * Application context captured in onCreate; getContext returns null until then.
     */
    private static Context context;
    /**
     * These statics are shared by reference across the whole process and go back to their initial
     * values whenever the process restarts.
     */
    public static List<String> mSelectedImage = new ArrayList<>();
    public static List<String> listpath = new ArrayList<>();
    public static List<Bitmap> listbitmap = new ArrayList<>();
    public static int pos;
    public static Bitmap COOKBITMAP;

    public static String payType_WX = "wx";
    public static String payType_ZFB = "zfb";
    public static double Mylatitude = 0;
    public static double Mylongitude = 0;
    public static String LOGO ;
    public static String WX_SHARE_TYPE ;
    public static ArrayList<String> data = new ArrayList();
    public static String ORDERID;
    public static int LogoPath;
    public static int ORDERTYPE;

    public static String VideoPathImage="";
    public static String VideoPathURL="";

    public static String IsShow;
    public static int CategoryId;
    public static String InviteCode;

    @Override
    public void onCreate() {
        super.onCreate();

        Fresco.initialize(this);
        AliVcMediaPlayer.init(getApplicationContext());

        //接入腾讯的bugly
        String appId = "YOUR_BUGLY_APP_ID";
        Bugly.init(this,appId,false);

        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);

        // On API 25 and above, this replaces the VM policy with an empty one, so no VM-level
        // StrictMode checks remain active.
        if (Build.VERSION.SDK_INT>24){
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        x.Ext.init(this);
        x.Ext.setDebug(true);


        context = getApplicationContext();
        installImage();
        CircularAnim.init(700,500, R.color.colorPrimary);
        // Publishes the "config" preferences through Constant. The traffic code below and the
        // shutdown receiver share the keys uid, startData, endData and allData in this file.
        Constant.sharedPreferences = getSharedPreferences("config",
                Context.MODE_PRIVATE);
        final SharedPreferences sp = Constant.sharedPreferences;


        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ApplicationInfo appinfo = getApplicationInfo();
        final List<ActivityManager.RunningAppProcessInfo> run = am
                .getRunningAppProcesses();

        //接入极光统计
        JPushInterface.setDebugMode(true);//openDebugMode为调试开关，布尔变量
        JPushInterface.init(this);
        JAnalyticsInterface.init(this);
        JAnalyticsInterface.setDebugMode(true);
        JAnalyticsInterface.initCrashHandler(this);
        JAnalyticsInterface.setChannel(this, null);

        // uid获取应用的UID
        int myuid = -1;
        for (ActivityManager.RunningAppProcessInfo runningProcess : run) {
            if (runningProcess.processName != null
                    && runningProcess.processName
                    .equals(appinfo.processName)) {
                myuid = runningProcess.uid;
                break;
            }
        }
        Log.e("test", "应用的uid" + myuid);
        sp.edit().putInt("uid", myuid).commit();
        //统计本应用使用的总流量

        Long startData = ( TrafficStats.getUidRxBytes(myuid) + TrafficStats.getUidTxBytes(myuid) )  / 1024;

        Long endData = sp.getLong("endData", -1);
        // For example, an endData of 500 saved at shutdown and a startData of 800 now add 300 to
        // allData. Nothing is added when endData is missing (-1) or not below startData, or when
        // no allData has been stored yet.
        if (endData != -1&&endData<startData){
            //说明上次没正常退出
            Long allData = sp.getLong("allData", -1);
            if (allData != -1){
                allData+=(startData-endData);
                sp.edit().putLong("allData",allData).commit();
                Log.e("test","上次未正常退出 上次使用流量" + (startData - endData)+"KB");
                Log.e("test","上次未正常退出 本应用已使用流量" + allData+"KB");
            }
        }
            // endData is removed on every launch so a saved shutdown value is counted only once,
            // and startData becomes the baseline the receiver subtracts from.
            sp.edit().putLong("startData",startData).remove("endData").commit();

            //用来监听关机状态，在关机状态进行处理本次总耗流量   上次总耗流量
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SHUTDOWN);
            // Reads uid and startData back from preferences, computes the closing count the same
            // way as at startup, saves it as endData, and adds endData minus startData to allData.
            // allData defaults to 0 here, which is how the total is first created.
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.e("test","在应用运行的时候关机了");
                    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                    int uid = sp.getInt("uid", -1);
                    Long startData = sp.getLong("startData", -1);
                    if (uid != -1&&startData!=-1){
                        //接收与发送的流量
                        Long send = TrafficStats.getUidRxBytes(uid);
                        Long reciver = TrafficStats.getUidTxBytes(uid);
                        //用户使用了多少流量
                        Long endData = (send + reciver) / 1024;
                        //还得加上已经使用流量
                        Long allData = sp.getLong("allData", 0);
                        Log.e("test","这次使用了"+(endData-startData)+"KB");
                        sp.edit().putLong("endData",endData).commit();
                        //本应用使用的流量
                        allData = allData +(endData-startData);
                        sp.edit().putLong("allData",allData).commit();
                        Log.e("test","本应用总共使用了流量"+allData+"KB");
                    }else {
                        Log.e("test","统计流量出错");
                    }
                }
            };
        // Registered on the application itself, so it listens for the lifetime of the process.
        registerReceiver(receiver,filter);
    }


    public static Context getContext() {
        return context;
    }

    /**
     * 初始化ImageLoad
     */
    private void installImage() {
        // The image cache directory sits at the root of external storage, named after the package
        // with a "_cache" suffix.
        File cacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), getPackageName() +"_cache");
        if (!cacheDir.exists())
            cacheDir.mkdir();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this)
                .discCacheFileCount(50)// 磁盘缓存的文件数量
                .diskCache(limitedDiskCache(cacheDir, 50))
                .memoryCache(new WeakMemoryCache())// 设置弱引用内存缓存
                .threadPoolSize(3).build();
        L.disableLogging();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Prefers an LRU cache capped at fileCount files, with the size argument 0. If LruDiskCache
     * throws IOException, it falls back to an UnlimitedDiskCache in the same directory.
     */
    private static DiskCache limitedDiskCache(File dir, int fileCount) {
        try {
            return new LruDiskCache(dir, null, new HashCodeFileNameGenerator(), 0, fileCount);
        } catch (IOException e) {
            return new UnlimitedDiskCache(dir);
        }
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        Beta.installTinker();
    }

}
