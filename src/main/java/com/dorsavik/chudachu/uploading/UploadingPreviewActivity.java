/*
 * Shows a read-only preview of a recipe put together on an earlier screen, then submits it. Names,
 * IDs and upload credentials come from intent extras, the cover image comes from app.COOKBITMAP,
 * and the ingredient, step, product-image and label lists come from a sticky EventBus
 * ToyulanDataBean. onCreate registers for that event before the init methods, so the lists are
 * filled before the list views and tag layout are built. On submit the fields are checked and
 * packed into one JSON object, with images as base64 strings. That JSON is sent with request code
 * 1010 straight away, or, when app.VideoPathURL is set, only after the VOD upload of that video
 * succeeds; mHandler handles the reply.
 */
package com.dorsavik.chudachu.uploading;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.foodmemu.adapter.PreviewChengpinAdapter;
import com.dorsavik.chudachu.foodmemu.adapter.PreviewFuliaoAdapter;
import com.dorsavik.chudachu.foodmemu.adapter.PreviewZhuliaoAdapter;
import com.dorsavik.chudachu.foodmemu.adapter.PreviewZuofaAdapter;
import com.dorsavik.chudachu.uploading.bean.BuzhouBean;
import com.dorsavik.chudachu.uploading.bean.ChengpinBean;
import com.dorsavik.chudachu.uploading.bean.FoodClassifyBean;
import com.dorsavik.chudachu.uploading.bean.FuliaoBean;
import com.dorsavik.chudachu.uploading.bean.LabelChoiseBean;
import com.dorsavik.chudachu.uploading.bean.SuccessBean;
import com.dorsavik.chudachu.uploading.bean.ToyulanDataBean;
import com.dorsavik.chudachu.uploading.bean.ZhuliaoBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.utils.StringUtils;
import com.dorsavik.chudachu.wiget.HeadImageView;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_uploading_preview)
public class UploadingPreviewActivity extends BaseActivity {

    @BindView(R.id.uploading_preview_head_img)
    HeadImageView uploadingPreviewHeadImg;
    @BindView(R.id.uploading_preview_name)
    TextView uploadingPreviewName;
    @BindView(R.id.uploading_preview_qianming)
    TextView uploadingPreviewQianming;
    @BindView(R.id.memu_img_top_shicai)
    ImageView memuImgTopShicai;
    @BindView(R.id.memu_tv_title1)
    TextView memuTvTitle1;
    @BindView(R.id.memu_img_back_baike)
    ImageView memuImgBackBaike;
    @BindView(R.id.memu_tv_food_name)
    TextView memuTvFoodName;
    @BindView(R.id.up_kouwei_tv)
    TextView upKouweiTv;
    @BindView(R.id.up_gongyi_tv)
    TextView upGongyiTv;
    @BindView(R.id.up_time_tv)
    TextView upTimeTv;
    @BindView(R.id.up_nandu_tv)
    TextView upNanduTv;
    @BindView(R.id.up_fenliang_tv)
    TextView upFenliangTv;
    @BindView(R.id.shiliao_jiazhi_tv)
    TextView shiliaoJiazhiTv;
    @BindView(R.id.zhuliao_listview)
    ListView zhuliaoListview;
    @BindView(R.id.fuliao_listview)
    ListView fuliaoListview;
    @BindView(R.id.zuofa_listview)
    ListView zuofaListview;
    @BindView(R.id.chengpin_listview)
    ListView chengpinListview;
    @BindView(R.id.buttom_back_tv)
    TextView buttomBackTv;
    @BindView(R.id.buttom_request_tv)
    TextView buttomRequestTv;
    //标签数据
    TagFlowLayout memuIdFlowlayout;
    /**
     * Upload address and auth come from the intent and are handed to the VOD client in
     * onUploadStarted for each file it starts.
     */
    private String UploadAddress;
    private String UploadAuth;
    /**
     * Sent as video_id only in the video branch of the submit.
     */
    private String VideoId;
    /**
     * Each *Name field is only displayed by initData; the matching *ID is checked on submit and
     * sent in the JSON.
     */
    private String KouweiName;
    private String KouweiID;
    private String GongyiName;
    private String GongyiID;
    private String NanduName;
    private String NanduID;
    private String FenliangName;
    private String FenliangID;
    private String TimeName;
    private String TimeID;
    private String cook_name;
    /**
     * Cover image read from app.COOKBITMAP in initView; in the video branch it is replaced by a
     * snapshot of the top image view before being encoded.
     */
    private Bitmap cook_logo;
    private String cook_logo_describe;
    /**
     * Stays null when the tip extra is empty; org.json's put with a null value removes the key, so
     * the submitted JSON then has no cook_jiqiao entry.
     */
    private String cook_jiqiao;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the layout already in place, which super.onCreate must have set, or the @BindView
        // fields cannot be found.
        ButterKnife.bind(this);
        // A sticky ToyulanDataBean posted earlier is delivered to onEventData as part of register,
        // so the lists are replaced before the init calls below read them.
        EventBus.getDefault().register(this);
        // initView has to run before initData, because initData displays the names, title and
        // cover that initView reads.
        initView();  //初始化控件
        initData();  //从其他地方得到的数据
        initBiaoqian();
        initZhuliaoList(); //主料列表
        initFuliaoList();
        initZuofaList();
        initChengpinList();
    }

    //请求上传地址
    private void requestAddress() {
        // Example: cook_name "Soup" gives FileName "SoupFile.mp4" and Description "描述:Soup".
        JSONObject object = new JSONObject();
        try {
            object.put("Title", cook_name);
            object.put("FileName", cook_name + "File.mp4");
            object.put("Description", "描述:" + cook_name);
            // Request code 2042 comes back to mHandler, whose switch only acts on 1010, so for
            // this reply it only closes the progress dialog.
            GetJsonUtils.getJsonString(context, 2042, object.toString(), mHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.buttom_back_tv, R.id.buttom_request_tv, R.id.memu_img_back_baike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttom_back_tv:
                finish();
                break;
            case R.id.buttom_request_tv:
                // Checks run in the order labels, taste, craft, difficulty, portion, time; the
                // first one that fails shows its toast and nothing is sent.
                if (labellist.size() == 0) {
                    showToast("请选择标签");
                    return;
                }
                if (KouweiID.isEmpty()) {
                    showToast("请选择口味");
                    return;
                }
                if (GongyiID.isEmpty()) {
                    showToast("请选择工艺");
                    return;
                }
                if (NanduID.isEmpty()) {
                    showToast("请选择难度");
                    return;
                }
                if (FenliangID.isEmpty()) {
                    showToast("请选择份量");
                    return;
                }
                if (TimeID.isEmpty()) {
                    showToast("请选择时间");
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cook_name", cook_name);   //菜谱名称
                    // This Bitmap entry is a placeholder: both branches below put cook_logo again
                    // as a base64 string, and put replaces the earlier value for the same key.
                    jsonObject.put("cook_logo", cook_logo);   //菜谱图片
                    jsonObject.put("cook_logo_describe", cook_logo_describe);   //描述
                    //标签数据集合
                    JSONArray labelArray = new JSONArray();
                    for (int i = 0; i < labellist.size(); i++) {
                        JSONObject labelObject = new JSONObject();

                        // These are the same first/second pair that initBiaoqian uses as list
                        // positions into foodclassify.json.
                        labelObject.put("ct_pid", labellist.get(i).getFirst());  //标签id
                        labelObject.put("ct_id", labellist.get(i).getSecond());  //标签ID
                        labelArray.put(labelObject);
                    }
                    jsonObject.put("cook_label", labelArray);

                    // The IDs come straight from the intent extras and were checked for emptiness
                    // above.
                    jsonObject.put("cta_id", KouweiID);    //口味Id
                    jsonObject.put("cde_id", NanduID);     //难度Id
                    jsonObject.put("cp_id", GongyiID);     //工艺Id
                    jsonObject.put("cn_id", FenliangID);      //份量ID
                    jsonObject.put("cct_id", TimeID);      //时间Id
                    //主料集合
                    JSONArray ZhuliaoArray = new JSONArray();
                    for (int i = 0; i < zlDatas.size(); i++) {
                        JSONObject ZhuliaoObject = new JSONObject();

                        ZhuliaoObject.put("i_name", zlDatas.get(i).getName());  //主料名字
                        ZhuliaoObject.put("i_use", zlDatas.get(i).getYongliang());  //主料用量
                        ZhuliaoArray.put(ZhuliaoObject);
                    }
                    jsonObject.put("main_ingredient", ZhuliaoArray);

                    //辅料集合
                    JSONArray FuliaoArray = new JSONArray();
                    for (int i = 0; i < fumDatas.size(); i++) {
                        JSONObject FuliaoObject = new JSONObject();

                        FuliaoObject.put("i_name", fumDatas.get(i).getName());  //辅料名字
                        FuliaoObject.put("i_use", fumDatas.get(i).getYongliang());  //辅料用量
                        FuliaoArray.put(FuliaoObject);
                    }
                    jsonObject.put("accessories", FuliaoArray);

                    //制作步骤集合
                    JSONArray BuzhouArray = new JSONArray();
                    for (int i = 0; i < buZmDatas.size(); i++) {

                        JSONObject BuzhouObject = new JSONObject();
                          // Each step image is turned into a base64 string so the whole recipe
                          // travels in one JSON text.
                          BuzhouObject.put("cook_step_pic", StringUtils.bitmaptoString(buZmDatas.get(i).getImg()));      //步骤图  base64 字符串
                        BuzhouObject.put("step_detail", buZmDatas.get(i).getMiaosu());     //步骤描述
                        BuzhouObject.put("step_time", buZmDatas.get(i).getBuzhouTime());      //步骤时间
                        BuzhouObject.put("step_material", buZmDatas.get(i).getBuzhouYongliao());       //步骤用料
                        BuzhouArray.put(BuzhouObject);
                    }
                    jsonObject.put("cook_step", BuzhouArray);

                    //成品图集合
                    JSONArray ChengpinArray = new JSONArray();
                    for (int i = 0; i < ChengPmDatas.size(); i++) {
                        // The value from getUrl is passed to the same bitmap encoder, so the array
                        // holds one base64 string per product image, in list order.
                        ChengpinArray.put(StringUtils.bitmaptoString(ChengPmDatas.get(i).getUrl()));
                    }
                    jsonObject.put("cook_product_pic", ChengpinArray);
                    jsonObject.put("cook_jiqiao", cook_jiqiao);

                    L.e("请求数据：" + jsonObject.toString());
                    // With a video path set, the JSON is not sent here; it is handed to upLoad and
                    // sent only from the upload success callback.
                    if (!TextUtils.isEmpty(app.VideoPathURL)) {
                        Log.i("TAG", "上传视频");
                        // The drawing cache is turned on only long enough to copy what the top
                        // image view currently shows into a new bitmap for the cover.
                        memuImgTopShicai.setDrawingCacheEnabled(true);
                        cook_logo = Bitmap.createBitmap(memuImgTopShicai.getDrawingCache());
                        memuImgTopShicai.setDrawingCacheEnabled(false);
                        jsonObject.put("cook_logo", StringUtils.bitmaptoString(cook_logo));
                        jsonObject.put("video_id", VideoId);
                        upLoad(app.VideoPathURL, jsonObject.toString());
                    } else {
                        jsonObject.put("cook_logo", StringUtils.bitmaptoString(cook_logo));
                        L.e("请求数据：" + jsonObject.toString());
                        NewLoadingDialog.startProgressDialog(context, "正在上传");
                        // Without a video the recipe is sent at once; the progress dialog started
                        // just before is closed by mHandler when the reply arrives.
                        GetJsonUtils.getJsonString(context, 1010, jsonObject.toString(), mHandler);
                    }
                } catch (JSONException e) {
                    // A JSONException abandons the submit and closes any progress dialog that is
                    // open.
                    e.printStackTrace();
                    NewLoadingDialog.stopProgressDialog();
                }
                break;
            case R.id.memu_img_back_baike:
                finish();
                break;
        }
    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频的路径
     * @return Bitmap 返回获取的Bitmap
     */
    public static Bitmap getVideoThumb(String videoPath) {
        // getFrameAtTime with no arguments lets the retriever pick a representative frame;
        // setDataSource throws IllegalArgumentException if the path cannot be read.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        return media.getFrameAtTime();
    }

    /**
     * The lists start empty, so the adapters and the submit loops work with zero rows when no
     * event arrives; adapters built in onCreate keep whichever list objects are current at that
     * point.
     */
    private List<ZhuliaoBean> zlDatas = new ArrayList<>();
    private List<FuliaoBean> fumDatas = new ArrayList<>();
    private List<BuzhouBean> buZmDatas = new ArrayList<>();
    private List<ChengpinBean> ChengPmDatas = new ArrayList<>();
    private List<LabelChoiseBean> labellist = new ArrayList<>();

    /*
    * 从UploadingMenuActivity传来数据
    * */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventData(ToyulanDataBean toyulanDataBean) {
        L.e("从UploadingMenuActivity传来----------------------------------------------------");
        // A list is replaced only when the incoming one is non-empty; an empty incoming list
        // leaves the current one in place.
        if (toyulanDataBean.getBuZmDatas().size() > 0) {
            buZmDatas = toyulanDataBean.getBuZmDatas();
        }
        if (toyulanDataBean.getmDatas().size() > 0) {
            zlDatas = toyulanDataBean.getmDatas();
        }
        if (toyulanDataBean.getFumDatas().size() > 0) {
            fumDatas = toyulanDataBean.getFumDatas();
        }
        if (toyulanDataBean.getChengPmDatas().size() > 0) {
            ChengPmDatas = toyulanDataBean.getChengPmDatas();
        }
        if (toyulanDataBean.getLabellist().size() > 0) {
            labellist = toyulanDataBean.getLabellist();
        }
    }


    //读取用户信息和上个页面传来的数据
    private void initView() {
        // With a stored avatar URL it is drawn as a circle; otherwise the default avatar drawable
        // is shown.
        if (!SPM.getInstance().getString("avatar", "").isEmpty()) {
            MyBitmapUtils.displayCircleImage(uploadingPreviewHeadImg, SPM.getInstance().getString("avatar", ""));
        } else {
            uploadingPreviewHeadImg.setImageDrawable(getResources().getDrawable(R.mipmap.default_avatar));
        }
        MyBitmapUtils.displayCircleImage(uploadingPreviewHeadImg,SPM.getInstance().getString("avatar",""));
        uploadingPreviewName.setText(SPM.getInstance().getString("username", ""));   //用户的呢称
        uploadingPreviewQianming.setText(SPM.getInstance().getString("qianming", ""));   //用户的签名
        // Any extra that is absent is read as null.
        UploadAddress = getIntent().getStringExtra("UploadAddress");
        UploadAuth = getIntent().getStringExtra("UploadAuth");
        VideoId = getIntent().getStringExtra("VideoId");
        GongyiName = getIntent().getStringExtra("GongyiName");
        GongyiID = getIntent().getStringExtra("GongyiID");
        KouweiName = getIntent().getStringExtra("KouweiName");
        KouweiID = getIntent().getStringExtra("KouweiID");
        TimeName = getIntent().getStringExtra("TimeName");
        TimeID = getIntent().getStringExtra("TimeID");
        FenliangName = getIntent().getStringExtra("FenliangName");
        FenliangID = getIntent().getStringExtra("FenliangID");
        NanduName = getIntent().getStringExtra("NanduName");
        NanduID = getIntent().getStringExtra("NanduID");
        cook_logo = app.COOKBITMAP;
        cook_name = getIntent().getStringExtra("cook_name");
        cook_logo_describe = getIntent().getStringExtra("cook_logo_describe");
        //小贴士是否显示
        if (!getIntent().getStringExtra("cook_jiqiao").isEmpty()) {
            llXiaotieshi.setVisibility(View.VISIBLE);
            xiaotieshi.setVisibility(View.VISIBLE);
            cook_jiqiao = getIntent().getStringExtra("cook_jiqiao");
            xiaotieshi.setText(cook_jiqiao);
        } else {
            llXiaotieshi.setVisibility(View.GONE);
            xiaotieshi.setVisibility(View.GONE);
        }
    }

    //上传视频
    private void upLoad(String filePath, final String jsonObject) {
        Log.i("TAG", "jsonObject: "+jsonObject );
        NewLoadingDialog.startProgressDialog(context, "正在上传");
        // A new client is built for each submit, and the anonymous callback below holds it so
        // onUploadStarted can set credentials on it.
        final VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());

        Log.i("TAG", "视频路径: " + filePath);

        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(cook_name);
        vodInfo.setDesc(cook_logo_describe);
        // Category id and the single tag are fixed; only the title and description come from the
        // recipe.
        vodInfo.setCateId(1);
        vodInfo.setIsProcess(true);
        List<String> tags = new ArrayList<>();
        tags.add("标签1");
        vodInfo.setTags(tags);
        // The file is queued before init and start, so start has this file to upload.
        uploader.addFile(filePath, vodInfo);
        // VODUploadCallback为上传事件回调,监听上传状态。
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // 文件上传成功。
                OSSLog.logDebug("onsucceed ------------------" + info.getFilePath());
                Log.i("TAG", "onUploadSucceed: +成功");
                // Only this path sends the recipe JSON for a video recipe. Failure and token
                // expiry close the progress dialog and tell the user; retry callbacks only log.
                upLoadJson(jsonObject.toString());
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                OSSLog.logError("onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);
                Log.i("TAG", "onUploadSucceed: +上传失败" + info.getFilePath() + " " + code + " " + message);
                // 文件上传失败。
                NewLoadingDialog.stopProgressDialog();
                showToast("视频上传失败：" + message);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                // 文件上传进度回调。
                OSSLog.logDebug("onProgress ------------------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);
                Log.i("TAG", "上传进度" + info.getFilePath() + " " + uploadedSize + " " + totalSize);

            }

            @Override
            public void onUploadTokenExpired() {
                Log.i("TAG", "上传凭证过期");
                // uploadAuth和uploadAddress过期。
                NewLoadingDialog.stopProgressDialog();
                showToast("上传凭证过期");
            }

            @Override
            public void onUploadRetry(String code, String message) {
                // 上传重试开始。
                Log.i("TAG", "重试回调: +" + message);
            }

            @Override
            public void onUploadRetryResume() {
                // 上传重试成功。
                Log.i("TAG", "onUploadRetryResume");
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                // 文件开始上传，这时需要进行上传文件的鉴权操作，设置VodUploadClient#uploadAuthAndAddress(UploadFileInfo, uploadAuth, uploadAddress)
                OSSLog.logError("onUploadStarted ------------- ");
                // Each file's upload is authorised here with the auth and address from the intent;
                // the callback cannot reach the service without them.
                uploader.setUploadAuthAndAddress(uploadFileInfo, UploadAuth, UploadAddress);
            }
        };
        // 设置上传回调。
        uploader.init(callback);
        // 启动上传。
        uploader.start();
        // 1 * 1024 * 1024 = 1,048,576 bytes per uploaded part.
        uploader.setPartSize(1 * 1024 * 1024);
    }

    //    上传JSON
    private void upLoadJson(String jsonObject) {
        // Uses the same request code 1010 as the direct submit, so mHandler handles both replies
        // the same way.
        NewLoadingDialog.startProgressDialog(context);
        GetJsonUtils.getJsonString(context, 1010, jsonObject.toString(), mHandler);
    }


    //显示预览数据
    private void initData() {
        // Debug counts of the lists as they stand after the sticky event.
        L.e("zzzzzzzzzzzzzzzzzzzzz：" + zlDatas.size());
        L.e("bbbbbbbbbbbbbbbbb：" + buZmDatas.size());
        L.e("fffffffffffffffffffffff：" + fumDatas.size());
        L.e("cccccccccccccccccccccccc：" + ChengPmDatas.size());
        upKouweiTv.setText(KouweiName);
        upFenliangTv.setText(FenliangName);
        upGongyiTv.setText(GongyiName);
        upNanduTv.setText(NanduName);
        upTimeTv.setText(TimeName);
        // The cover shown here is the same image the video branch later snapshots from this view.
        memuImgTopShicai.setImageBitmap(cook_logo);
        memuTvTitle1.setText(cook_name);
        shiliaoJiazhiTv.setText(cook_name);
        memuTvFoodName.setText(cook_name);
        // The address request is sent last, after the preview fields are filled.
        requestAddress();

    }

    private void initChengpinList() {
        // Each preview list gets its own adapter and row layout, and the list view height is set
        // right after the adapter is attached.
        PreviewChengpinAdapter previewChengpinAdapter = new PreviewChengpinAdapter(context, ChengPmDatas, R.layout.item_only_img);
        chengpinListview.setAdapter(previewChengpinAdapter);
        setListViewHeightBasedOnChildren(chengpinListview);
    }

    private void initZuofaList() {
        PreviewZuofaAdapter zuofaAdapter = new PreviewZuofaAdapter(context, buZmDatas, R.layout.item_details_zuofa);
        zuofaListview.setAdapter(zuofaAdapter);
        setListViewHeightBasedOnChildren(zuofaListview);
    }

    private void initFuliaoList() {
        // Accessories reuse the main-ingredient row layout.
        PreviewFuliaoAdapter fuliaoAdapter = new PreviewFuliaoAdapter(context, fumDatas, R.layout.item_details_zhuliao);
        fuliaoListview.setAdapter(fuliaoAdapter);
        setListViewHeightBasedOnChildren(fuliaoListview);
    }

    private void initZhuliaoList() {
        PreviewZhuliaoAdapter zhuliaoAdapter = new PreviewZhuliaoAdapter(context, zlDatas, R.layout.item_details_zhuliao);
        zhuliaoListview.setAdapter(zhuliaoAdapter);
        setListViewHeightBasedOnChildren(zhuliaoListview);
    }

    private void initBiaoqian() {
        memuIdFlowlayout = (TagFlowLayout) findViewById(R.id.memu_id_flowlayout);
        final LayoutInflater mInflater = LayoutInflater.from(context);
        // The tags shown are the chosen labels (labellist holds their positions in foodclassify.json).
        FoodClassifyBean classify = gson.fromJson(StringUtils.getJson(context, "foodclassify.json"), FoodClassifyBean.class);
        List<String> datas = new ArrayList<>();
        for (LabelChoiseBean l : labellist) {
            // Example: a pair with first 2 and second 0 shows the ct_name of the first cook_type
            // in the third classify entry; a position outside either list throws
            // IndexOutOfBoundsException.
            datas.add(classify.getClassifylist().get(l.getFirst()).getCook_type().get(l.getSecond()).getCt_name());
        }
        memuIdFlowlayout.setAdapter(new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated without attaching, and cast to TextView, so the root of R.layout.tv
                // must be a TextView.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, memuIdFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }


    @BindView(R.id.xiaotieshi)
    TextView xiaotieshi;
    @BindView(R.id.ll_xiaotieshi)
    LinearLayout llXiaotieshi;

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * uses the main looper and handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is closed for every message, including codes the switch does not handle.
            NewLoadingDialog.stopProgressDialog();
            switch (msg.what) {
                /*
                * 1010  上传数据
                * */
                case 1010:
                    NewLoadingDialog.stopProgressDialog();
                    if (msg.obj.toString() != null) {
                        SuccessBean successBean = gson.fromJson(msg.obj.toString(), SuccessBean.class);
                        // 70011 is the only code that counts as success: it opens
                        // LoadingSuccessActivity and closes this preview; any other code shows the
                        // server's message and leaves the user here.
                        if (successBean.getCode() == 70011) {
                            startActivity(new Intent(context, LoadingSuccessActivity.class));
                            finish();
                        } else {
                            //请求失败
                            showToast(successBean.getMessage());
                        }
                    }
                    break;

            }
        }
    };
    /*
     * 当界面关闭时，取消注册事件
     * */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops delivery to this instance only; a sticky event stays with EventBus
        // until removed, so a later instance of this screen receives it again.
        EventBus.getDefault().unregister(this);
    }
}
