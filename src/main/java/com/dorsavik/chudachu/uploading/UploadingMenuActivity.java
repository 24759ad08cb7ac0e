/*
 * Collects a recipe in in-memory lists and arrays, then either opens a preview screen or builds a
 * JSON body and sends it as request 1010 through GetJsonUtils, whose reply arrives on mHandler.
 * The main-ingredient, accessory, step and finished-photo lists each start with one blank row and
 * grow from the add buttons. Their adapters are built on those lists, and refreshList is called
 * after every change. The five single-choice labels are read from asset JSON in readLabels and
 * chosen through chooseLabel into the parallel choseName and choseId arrays. Category labels
 * arrive through EventBus. Picking a video stores its path and requests upload credentials with
 * 2042. Publishing with a video first uploads it with VODUploadClient and sends 1010 only after
 * that upload succeeds.
 */
package com.dorsavik.chudachu.uploading;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.ui.BottomStyleDialog;
import com.dorsavik.chudachu.ui.SelectDialog;
import com.dorsavik.chudachu.uploading.adapter.UploadingBuzhouAdapter;
import com.dorsavik.chudachu.uploading.adapter.UploadingChengpinAdapter;
import com.dorsavik.chudachu.uploading.adapter.UploadingFuliaoAdapter;
import com.dorsavik.chudachu.uploading.adapter.UploadingMemuAdapter;
import com.dorsavik.chudachu.uploading.bean.BuzhouBean;
import com.dorsavik.chudachu.uploading.bean.ChengpinBean;
import com.dorsavik.chudachu.uploading.bean.FenliangBean;
import com.dorsavik.chudachu.uploading.bean.FuliaoBean;
import com.dorsavik.chudachu.uploading.bean.Gongyibean;
import com.dorsavik.chudachu.uploading.bean.KouweiBean;
import com.dorsavik.chudachu.uploading.bean.LabelChoiseBean;
import com.dorsavik.chudachu.uploading.bean.NanduBean;
import com.dorsavik.chudachu.uploading.bean.SuccessBean;
import com.dorsavik.chudachu.uploading.bean.ToyulanDataBean;
import com.dorsavik.chudachu.uploading.bean.UploadingEventBusBean;
import com.dorsavik.chudachu.uploading.bean.ZhuliaoBean;
import com.dorsavik.chudachu.uploading.bean.ZhunbeiTimeBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.StringUtils;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Recipe publishing form: cover picture or video, name, story, the five single-choice labels,
 * category labels (ChioseLabelActivtiy), main ingredients, accessories, steps, finished photos and
 * a tip; preview (UploadingPreviewActivity) or publish (1010; with a video after its VOD upload,
 * whose address comes from 2042).
 */
@ContentView(R.layout.activity_uploading_menu)
public class UploadingMenuActivity extends BaseActivity {
    @BindView(R.id.img_fengmian)
    ImageView imgFengmian;
    @BindView(R.id.add_fengmian_ll)
    LinearLayout addFengmianLl;
    @BindView(R.id.ll_uploading_gongyi)
    LinearLayout llUploadingGongyi;
    @BindView(R.id.ll_uploading_kouwei)
    LinearLayout llUploadingKouwei;
    @BindView(R.id.ll_uploading_time)
    LinearLayout llUploadingTime;
    @BindView(R.id.ll_uploading_fenliang)
    LinearLayout llUploadingFenliang;
    @BindView(R.id.ll_uploading_nandu)
    LinearLayout llUploadingNandu;
    @BindView(R.id.ll_add_zhuliao)
    LinearLayout llAddZhuliao;
    @BindView(R.id.add_fengmian_img)
    ImageView addFengmianImg;
    @BindView(R.id.upload_zhuliao_listView)
    ListView uploadZhuliaoListView;
    @BindView(R.id.upload_fuliao_listView)
    ListView uploadFuliaoListView;
    @BindView(R.id.ll_add_fuliao)
    LinearLayout llAddFuliao;
    @BindView(R.id.upload_buzhou_listView)
    ListView uploadBuzhouListView;
    @BindView(R.id.ll_add_buzhou)
    LinearLayout llAddBuzhou;
    @BindView(R.id.upload_chengpin_listView)
    ListView uploadChengpinListView;
    @BindView(R.id.ll_finish_chengpin)
    LinearLayout llFinishChengpin;
    @BindView(R.id.rel_choise_fenlei)
    RelativeLayout relChoiseFenlei;
    @BindView(R.id.uploading_gongyi_tv)
    TextView uploadingGongyiTv;
    @BindView(R.id.uploading_kouwei_tv)
    TextView uploadingKouweiTv;
    @BindView(R.id.uploading_time_tv)
    TextView uploadingTimeTv;
    @BindView(R.id.uploading_fenliang_tv)
    TextView uploadingFenliangTv;
    @BindView(R.id.uploading_nandu_tv)
    TextView uploadingNanduTv;
    @BindView(R.id.uploading_yulan_tv)
    TextView uploadingYulanTv;
    @BindView(R.id.uploading_fabu_tv)
    TextView uploadingFabuTv;
    @BindView(R.id.uploading_edit_name)
    EditText uploadingEditName;
    @BindView(R.id.uploading_edit_story)
    EditText uploadingEditStory;
    @BindView(R.id.label_five_recyclerview)
    RecyclerView labelFiveRecyclerview;
    @BindView(R.id.uploading_edt_jiqiao)
    EditText uploadingEdtJiqiao;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.img_right_more)
    ImageView imgRightMore;
    @BindView(R.id.iv_Back2)
    ImageView ivBack2;
    @BindView(R.id.rl_haveImageView)
    RelativeLayout rlHaveImageView;
    @BindView(R.id.iv_play_logo)
    ImageView ivPlayLogo;

    /**
     * Picker request codes. Steps and finished photos add the row index to their base, so step row
     * 3 gives 103 and photo row 2 gives 202. Step rows must stay below 100, because
     * onActivityResult tests the 200 base first.
     */
    private static final int PICK_COVER = 1;
    private static final int PICK_VIDEO = 2;
    private static final int PICK_STEP = 100;
    private static final int PICK_CHENGPIN = 200;

    /**
     * Main-ingredient rows; the step dialog also reads their names.
     */
    private List<ZhuliaoBean> mDatas = new ArrayList<>();
    private List<FuliaoBean> fumDatas = new ArrayList<>();
    private List<BuzhouBean> buZmDatas = new ArrayList<>();
    private List<ChengpinBean> chengPmDatas = new ArrayList<>();
    /**
     * Category labels, replaced whole by onMessageEvent. Publishing needs at least one.
     */
    private List<LabelChoiseBean> labellist = new ArrayList<>();
    /**
     * Text shown by labelAdapter. It is refilled in place because the adapter was built on this
     * instance.
     */
    private List<String> labelNames = new ArrayList<>();
    private UploadingMemuAdapter memuAdapter;
    private UploadingFuliaoAdapter fuliaoAdapter;
    private UploadingBuzhouAdapter buzhouAdapter;
    private UploadingChengpinAdapter chengpinAdapter;
    private BaseRecyclerAdapter<String> labelAdapter;

    /** Names and ids of the five labels, in the order gongyi, kouwei, time, fenliang, nandu. */
    private List<List<String>> labelNameLists = new ArrayList<>();
    /**
     * Parallel to labelNameLists: the same outer and inner index gives a label's id.
     */
    private List<List<String>> labelIdLists = new ArrayList<>();
    /**
     * Indexes 0 to 4 follow the label order. An empty string means no choice yet, and missing()
     * tests choseId for that.
     */
    private String[] choseName = {"", "", "", "", ""};
    private String[] choseId = {"", "", "", "", ""};
    /**
     * Filled after ButterKnife binding, in the same index order as choseName and choseId.
     */
    private TextView[] choseTv;

    /**
     * Holds either the picked image or the picked video's thumbnail.
     */
    private Bitmap cover;
    /**
     * Empty means no video is chosen. publish and uploadJson branch on it, and picking an image
     * cover empties it again.
     */
    private String videoPath = "";
    /**
     * These three stay empty until a 2042 reply arrives in mHandler.
     */
    private String UploadAddress = "";
    private String UploadAuth = "";
    private String VideoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before choseTv is built, or the array would hold null views.
        ButterKnife.bind(this);
        // Needed for onMessageEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        choseTv = new TextView[]{uploadingGongyiTv, uploadingKouweiTv, uploadingTimeTv, uploadingFenliangTv, uploadingNanduTv};
        // Fills the label lists that chooseLabel and the step time dialog index into.
        readLabels();
        // Each list starts with one blank row so the form shows one entry to fill.
        mDatas.add(new ZhuliaoBean());
        fumDatas.add(new FuliaoBean());
        buZmDatas.add(new BuzhouBean(null, "", "", ""));
        chengPmDatas.add(new ChengpinBean("", null));
        memuAdapter = new UploadingMemuAdapter(this, mDatas);
        memuAdapter.setondeledeClicklistener(new UploadingMemuAdapter.ondeledeClicklistener() {
            @Override
            public void delede(int position) {
                // Only re-measures the list when the adapter reports a deletion.
                refreshList(uploadZhuliaoListView);
            }
        });
        fuliaoAdapter = new UploadingFuliaoAdapter(this, fumDatas);
        fuliaoAdapter.setondeledeClicklistener(new UploadingFuliaoAdapter.onFuliaodeledeClicklistener() {
            @Override
            public void delede(int position) {
                refreshList(uploadFuliaoListView);
            }
        });
        buzhouAdapter = new UploadingBuzhouAdapter(this, buZmDatas);
        buzhouAdapter.setondeledeClicklistener(new UploadingBuzhouAdapter.onFuliaodeledeClicklistener() {
            @Override
            public void delede(int position) {
                refreshList(uploadBuzhouListView);
            }
        });
        buzhouAdapter.setOnBUzhouclickListener(new UploadingBuzhouAdapter.OnBUzhouclickListener() {
            @Override
            public void onChoisePhoto(View view, int Choise) {
                // Choise is the step row, so the code becomes 100 plus that row.
                pick("image/*", PICK_STEP + Choise);
            }

            @Override
            public void onChioseYongliao(View view, final int Choise) {
                // Gathers non-empty names, main ingredients first and then accessories. For
                // example, rows "egg", "" and "salt" give ["egg", "salt"].
                final List<String> names = new ArrayList<>();
                for (ZhuliaoBean z : mDatas) {
                    if (!TextUtils.isEmpty(z.getName())) {
                        names.add(z.getName());
                    }
                }
                for (FuliaoBean f : fumDatas) {
                    if (!TextUtils.isEmpty(f.getName())) {
                        names.add(f.getName());
                    }
                }
                if (names.isEmpty()) {
                    // With no named ingredient, the dialog is not shown at all.
                    showToast("请先填写用料");
                    return;
                }
                choose(names, new BottomStyleDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(int position) {
                        // names is captured, so the chosen position maps back into the same list
                        // the dialog displayed.
                        buZmDatas.get(Choise).setBuzhouYongliao(names.get(position));
                        buzhouAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onChioseTime(View view, final int Choise) {
                // Step times reuse the preparation-time label names at index 2, storing the name
                // only and not its id.
                choose(labelNameLists.get(2), new BottomStyleDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(int position) {
                        buZmDatas.get(Choise).setBuzhouTime(labelNameLists.get(2).get(position));
                        buzhouAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        chengpinAdapter = new UploadingChengpinAdapter(this, chengPmDatas);
        chengpinAdapter.setonclicklistener(new UploadingChengpinAdapter.oncallback() {
            @Override
            public void ondeledeCallback(int position) {
                refreshList(uploadChengpinListView);
            }
        });
        chengpinAdapter.setOnChengpinclickListener(new UploadingChengpinAdapter.OnChengpinclickListener() {
            @Override
            public void onChoisePhoto(View view, int Choise) {
                // Photo rows use codes from 200 upward, for example row 1 gives 201.
                pick("image/*", PICK_CHENGPIN + Choise);
            }
        });
        uploadZhuliaoListView.setAdapter(memuAdapter);
        uploadFuliaoListView.setAdapter(fuliaoAdapter);
        uploadBuzhouListView.setAdapter(buzhouAdapter);
        uploadChengpinListView.setAdapter(chengpinAdapter);
        labelAdapter = new BaseRecyclerAdapter<String>(context, labelNames, R.layout.item_label_five) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                ((TextView) holder.getView(R.id.item_label_five_tv)).setText(item);
            }
        };
        labelFiveRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        labelFiveRecyclerview.setAdapter(labelAdapter);
        // Sizes each list to its single starting row.
        refreshList(uploadZhuliaoListView);
        refreshList(uploadFuliaoListView);
        refreshList(uploadBuzhouListView);
        refreshList(uploadChengpinListView);
    }

    /** The five label lists from the asset files ScreenLabelActivity reads too. */
    private void readLabels() {
        // Each block appends one names list and one ids list, so index i in both outer lists
        // refers to the same label kind. That order must match choseTv and the tips in missing().
        // Ids are turned into strings with + "".
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (Gongyibean.gongyi g : gson.fromJson(StringUtils.getJson(context, "gongyi.json"), Gongyibean.class).getGongyilist()) {
            names.add(g.getCp_name());
            ids.add(g.getCp_id() + "");
        }
        labelNameLists.add(names);
        labelIdLists.add(ids);
        names = new ArrayList<>();
        ids = new ArrayList<>();
        for (KouweiBean.kouwei k : gson.fromJson(StringUtils.getJson(context, "kouwei.json"), KouweiBean.class).getKouweilist()) {
            names.add(k.getCta_name());
            ids.add(k.getCta_id() + "");
        }
        labelNameLists.add(names);
        labelIdLists.add(ids);
        names = new ArrayList<>();
        ids = new ArrayList<>();
        for (ZhunbeiTimeBean.Timedata t : gson.fromJson(StringUtils.getJson(context, "zhunbeitime.json"), ZhunbeiTimeBean.class).getTimelist()) {
            names.add(t.getCct_name());
            ids.add(t.getCct_id() + "");
        }
        labelNameLists.add(names);
        labelIdLists.add(ids);
        names = new ArrayList<>();
        ids = new ArrayList<>();
        for (FenliangBean.Fenliang f : gson.fromJson(StringUtils.getJson(context, "fenliang.json"), FenliangBean.class).getFenlianglist()) {
            names.add(f.getCn_name());
            ids.add(f.getCn_id() + "");
        }
        labelNameLists.add(names);
        labelIdLists.add(ids);
        names = new ArrayList<>();
        ids = new ArrayList<>();
        for (NanduBean.Nandu n : gson.fromJson(StringUtils.getJson(context, "nandu.json"), NanduBean.class).getNandulist()) {
            names.add(n.getCde_name());
            ids.add(n.getCde_id() + "");
        }
        labelNameLists.add(names);
        labelIdLists.add(ids);
    }

    private void refreshList(ListView listView) {
        ((android.widget.BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        // Runs after the notify so it sees the current row count.
        setListViewHeightBasedOnChildren(listView);
    }

    private void choose(List<String> names, final BottomStyleDialog.onYesOnclickListener listener) {
        // Wraps the caller's listener so the dialog closes after each choice; callers receive only
        // the index into names.
        final BottomStyleDialog dialog = new BottomStyleDialog(this, names);
        dialog.setYesOnclickListener(new BottomStyleDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(int position) {
                listener.onYesClick(position);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void chooseLabel(final int which) {
        final BottomStyleDialog dialog = new BottomStyleDialog(this, labelNameLists.get(which));
        dialog.setYesOnclickListener(new BottomStyleDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(int position) {
                // Name and id are stored at the same index. For example, which 2 with position 1
                // stores entry 1 of the third lists and shows its name.
                choseName[which] = labelNameLists.get(which).get(position);
                choseId[which] = labelIdLists.get(which).get(position);
                choseTv[which].setText(choseName[which]);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void pick(String type, int requestCode) {
        // The chosen content comes back to onActivityResult under requestCode.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without a URI leaves the form unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // A video sets the path and thumbnail, shows the play mark and asks for upload
        // credentials. The request uses the recipe name as typed at this moment.
        if (requestCode == PICK_VIDEO) {
            videoPath = pathOf(uri);
            cover = UploadingPreviewActivity.getVideoThumb(videoPath);
            ivPlayLogo.setVisibility(View.VISIBLE);
            showCover();
            requestAddress();
            return;
        }
        Bitmap bitmap;
        try {
            // Every pick other than a video is decoded as a bitmap here. A failure to read shows a
            // toast and changes nothing.
            InputStream in = getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            showToast("图片读取失败");
            return;
        }
        if (requestCode == PICK_COVER) {
            cover = bitmap;
            // An image cover drops any earlier video, so publishing then takes the path without a
            // video.
            videoPath = "";
            ivPlayLogo.setVisibility(View.GONE);
            showCover();
        } else if (requestCode >= PICK_CHENGPIN) {
            chengPmDatas.get(requestCode - PICK_CHENGPIN).setUrl(bitmap);
            refreshList(uploadChengpinListView);
        } else if (requestCode >= PICK_STEP) {
            buZmDatas.get(requestCode - PICK_STEP).setImg(bitmap);
            refreshList(uploadBuzhouListView);
        }
    }

    /** The file path behind a picked video, from the media store when the picker returns a content URI. */
    private String pathOf(Uri uri) {
        Cursor cursor = null;
        try {
            // Asks the media store for the file path column of the URI.
            cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Used when the query throws, finds no row, or returns a null path.
        return uri.getPath();
    }

    private void showCover() {
        // Swaps the add-cover prompt for the picked image.
        addFengmianLl.setVisibility(View.GONE);
        rlHaveImageView.setVisibility(View.VISIBLE);
        imgFengmian.setImageBitmap(cover);
    }

    /** 2042: where the chosen video goes (UploadAddress, UploadAuth, VideoId). */
    private void requestAddress() {
        // The recipe name fills all three fields. A name of "Soup" gives FileName "SoupFile.mp4",
        // and an empty name gives "File.mp4".
        String name = uploadingEditName.getText().toString().trim();
        try {
            JSONObject object = new JSONObject();
            object.put("Title", name);
            object.put("FileName", name + "File.mp4");
            object.put("Description", "描述:" + name);
            GetJsonUtils.getJsonString(context, 2042, object.toString(), mHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onMessageEvent(UploadingEventBusBean bean) {
        // The list reference is replaced, but labelNames is refilled in place because labelAdapter
        // was built on that instance.
        labellist = bean.getLabelChoiseList();
        labelNames.clear();
        labelNames.addAll(bean.getLabelNames());
        labelAdapter.notifyDataSetChanged();
    }

    /** The first missing item's toast, or null when the form can be sent. */
    private String missing() {
        // The checks run in a fixed order (name, category labels, then the five labels), and the
        // first gap found is reported. The tips array follows the same index order as choseId.
        if (uploadingEditName.getText().toString().trim().isEmpty()) {
            return "请输入菜谱名称";
        }
        if (labellist.size() == 0) {
            return "请选择标签";
        }
        String[] tips = {"请选择工艺", "请选择口味", "请选择时间", "请选择份量", "请选择难度"};
        for (int i = 0; i < choseId.length; i++) {
            if (choseId[i].isEmpty()) {
                return tips[i];
            }
        }
        return null;
    }

    private void preview() {
        // Lists go as a sticky event so the preview screen can still receive them after it
        // registers. The bitmap and video path go through static fields on app, and the remaining
        // values go as intent extras.
        EventBus.getDefault().postSticky(new ToyulanDataBean(buZmDatas, chengPmDatas, mDatas, fumDatas, labellist));
        app.COOKBITMAP = cover;
        app.VideoPathURL = videoPath;
        Intent intent = new Intent(context, UploadingPreviewActivity.class);
        // These are still empty when no 2042 reply has arrived yet.
        intent.putExtra("UploadAddress", UploadAddress);
        intent.putExtra("UploadAuth", UploadAuth);
        intent.putExtra("VideoId", VideoId);
        intent.putExtra("GongyiName", choseName[0]);
        intent.putExtra("GongyiID", choseId[0]);
        intent.putExtra("KouweiName", choseName[1]);
        intent.putExtra("KouweiID", choseId[1]);
        intent.putExtra("TimeName", choseName[2]);
        intent.putExtra("TimeID", choseId[2]);
        intent.putExtra("FenliangName", choseName[3]);
        intent.putExtra("FenliangID", choseId[3]);
        intent.putExtra("NanduName", choseName[4]);
        intent.putExtra("NanduID", choseId[4]);
        intent.putExtra("cook_name", uploadingEditName.getText().toString().trim());
        intent.putExtra("cook_logo_describe", uploadingEditStory.getText().toString().trim());
        intent.putExtra("cook_jiqiao", uploadingEdtJiqiao.getText().toString().trim());
        startActivity(intent);
    }

    /** The 1010 body, in the shape UploadingPreviewActivity sends. */
    private String uploadJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("cook_name", uploadingEditName.getText().toString().trim());
        // The cover is sent as a string made by StringUtils.bitmaptoString.
        json.put("cook_logo", StringUtils.bitmaptoString(cover));
        json.put("cook_logo_describe", uploadingEditStory.getText().toString().trim());
        JSONArray labels = new JSONArray();
        for (LabelChoiseBean l : labellist) {
            // Each category label becomes {"ct_pid": first, "ct_id": second}.
            labels.put(new JSONObject().put("ct_pid", l.getFirst()).put("ct_id", l.getSecond()));
        }
        json.put("cook_label", labels);
        json.put("cp_id", choseId[0]);
        json.put("cta_id", choseId[1]);
        json.put("cct_id", choseId[2]);
        json.put("cn_id", choseId[3]);
        json.put("cde_id", choseId[4]);
        JSONArray zhuliao = new JSONArray();
        // Every main-ingredient row is sent, blank rows included; the accessory and step loops
        // below do the same.
        for (ZhuliaoBean z : mDatas) {
            zhuliao.put(new JSONObject().put("i_name", z.getName()).put("i_use", z.getYongliang()));
        }
        json.put("main_ingredient", zhuliao);
        JSONArray fuliao = new JSONArray();
        for (FuliaoBean f : fumDatas) {
            fuliao.put(new JSONObject().put("i_name", f.getName()).put("i_use", f.getYongliang()));
        }
        json.put("accessories", fuliao);
        JSONArray steps = new JSONArray();
        for (BuzhouBean b : buZmDatas) {
            steps.put(new JSONObject().put("cook_step_pic", StringUtils.bitmaptoString(b.getImg())).put("step_detail", b.getMiaosu())
                    .put("step_time", b.getBuzhouTime()).put("step_material", b.getBuzhouYongliao()));
        }
        json.put("cook_step", steps);
        JSONArray pics = new JSONArray();
        // Only finished-photo rows that hold a picture are sent.
        for (ChengpinBean c : chengPmDatas) {
            if (c.getUrl() != null) {
                pics.put(StringUtils.bitmaptoString(c.getUrl()));
            }
        }
        json.put("cook_product_pic", pics);
        String jiqiao = uploadingEdtJiqiao.getText().toString().trim();
        // The tip key is left out when the tip is empty.
        if (!jiqiao.isEmpty()) {
            json.put("cook_jiqiao", jiqiao);
        }
        if (!videoPath.isEmpty()) {
            // Sent only with a video, using the VideoId from the latest 2042 reply.
            json.put("video_id", VideoId);
        }
        return json.toString();
    }

    private void publish() {
        final String json;
        try {
            // The body is built before the loading dialog, so a failure here returns with nothing
            // shown.
            json = uploadJson();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The dialog is stopped by mHandler or by the failure and token-expired callbacks below.
        NewLoadingDialog.startProgressDialog(context, "正在上传");
        if (videoPath.isEmpty()) {
            GetJsonUtils.getJsonString(context, 1010, json, mHandler);
            return;
        }
        // A new client is built for each publish, with the one video file queued before init and
        // start.
        final VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(uploadingEditName.getText().toString().trim());
        vodInfo.setDesc(uploadingEditStory.getText().toString().trim());
        vodInfo.setCateId(1);
        vodInfo.setIsProcess(true);
        uploader.addFile(videoPath, vodInfo);
        uploader.init(new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // Sends the body built before the upload, so video_id is the VideoId as it stood
                // when publish began.
                GetJsonUtils.getJsonString(context, 1010, json, mHandler);
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                NewLoadingDialog.stopProgressDialog();
                showToast("视频上传失败：" + message);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            }

            @Override
            public void onUploadTokenExpired() {
                NewLoadingDialog.stopProgressDialog();
                showToast("上传凭证过期");
            }

            @Override
            public void onUploadRetry(String code, String message) {
            }

            @Override
            public void onUploadRetryResume() {
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                // The credentials from the 2042 reply are given to the client as the upload
                // starts.
                uploader.setUploadAuthAndAddress(uploadFileInfo, UploadAuth, UploadAddress);
            }
        });
        uploader.start();
    }

    /**
     * Every message first stops the loading dialog. A message with a null obj or with what equal
     * to 10086 goes no further.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NewLoadingDialog.stopProgressDialog();
            if (msg.obj == null || msg.what == 10086) {
                return;
            }
            switch (msg.what) {
                case 2042:
                    try {
                        // Reads the three credentials from the reply's "data" object. If any key
                        // is missing, a toast is shown.
                        JSONObject data = new JSONObject(msg.obj.toString()).getJSONObject("data");
                        UploadAddress = data.getString("UploadAddress");
                        UploadAuth = data.getString("UploadAuth");
                        VideoId = data.getString("VideoId");
                    } catch (JSONException e) {
                        showToast("获取上传地址失败");
                    }
                    break;
                case 1010:
                    SuccessBean successBean = gson.fromJson(msg.obj.toString(), SuccessBean.class);
                    // Only code 70011 counts as success; it opens LoadingSuccessActivity and
                    // closes this form. Any other code shows the server's message.
                    if (successBean.getCode() == 70011) {
                        startActivity(new Intent(context, LoadingSuccessActivity.class));
                        finish();
                    } else {
                        showToast(successBean.getMessage());
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.img_fengmian, R.id.add_fengmian_ll, R.id.ll_uploading_gongyi, R.id.ll_uploading_kouwei, R.id.ll_uploading_time,
            R.id.ll_uploading_fenliang, R.id.ll_uploading_nandu, R.id.ll_add_zhuliao, R.id.ll_add_fuliao, R.id.ll_add_buzhou,
            R.id.ll_finish_chengpin, R.id.rel_choise_fenlei, R.id.uploading_yulan_tv, R.id.uploading_fabu_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fengmian:
            case R.id.add_fengmian_ll:
                // The cover can be an image or a video, and each choice starts its own picker.
                new SelectDialog(context).builder()
                        .addSelectItem("选择图片", SelectDialog.SelectItemColor.Blue, new SelectDialog.OnSelectItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                pick("image/*", PICK_COVER);
                            }
                        })
                        .addSelectItem("选择视频", SelectDialog.SelectItemColor.Blue, new SelectDialog.OnSelectItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                pick("video/*", PICK_VIDEO);
                            }
                        }).show();
                break;
            case R.id.ll_uploading_gongyi:
                chooseLabel(0);
                break;
            case R.id.ll_uploading_kouwei:
                chooseLabel(1);
                break;
            case R.id.ll_uploading_time:
                chooseLabel(2);
                break;
            case R.id.ll_uploading_fenliang:
                chooseLabel(3);
                break;
            case R.id.ll_uploading_nandu:
                chooseLabel(4);
                break;
            case R.id.ll_add_zhuliao:
                // Each add button appends a blank row and re-measures its list.
                mDatas.add(new ZhuliaoBean());
                refreshList(uploadZhuliaoListView);
                break;
            case R.id.ll_add_fuliao:
                fumDatas.add(new FuliaoBean());
                refreshList(uploadFuliaoListView);
                break;
            case R.id.ll_add_buzhou:
                buZmDatas.add(new BuzhouBean(null, "", "", ""));
                refreshList(uploadBuzhouListView);
                break;
            case R.id.ll_finish_chengpin:
                chengPmDatas.add(new ChengpinBean("", null));
                refreshList(uploadChengpinListView);
                break;
            case R.id.rel_choise_fenlei:
                // No result is read back here; labellist changes only through onMessageEvent.
                startActivity(new Intent(context, ChioseLabelActivtiy.class));
                break;
            case R.id.uploading_yulan_tv:
            case R.id.uploading_fabu_tv:
                // Both preview and publish require missing() to return null first.
                String missing = missing();
                if (missing != null) {
                    showToast(missing);
                } else if (view.getId() == R.id.uploading_yulan_tv) {
                    preview();
                } else {
                    publish();
                }
                break;
        }
    }

    @OnClick(R.id.iv_Back2)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
