/*
 * Lets the user pick at most one label in each of five grids and hands the picks back through
 * EventBus. Each grid is built the same way: a bundled JSON file is read with StringUtils.getJson,
 * parsed with gson, every item is marked unselected, and the list is shown in a four-column grid
 * with a click handler. The handler toggles single-choice selection in the shared list and records
 * the chosen item's id in one of five int fields, or 0 when the grid is left empty. Tapping the
 * back view posts a LabelToBean built from the five ids and closes the screen.
 */
package com.dorsavik.chudachu.foodmemu;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.foodmemu.bean.LabelToBean;
import com.dorsavik.chudachu.uploading.adapter.FenliangLabelAdapter;
import com.dorsavik.chudachu.uploading.adapter.GongyiLabelAdapter;
import com.dorsavik.chudachu.uploading.adapter.KouweiLabelAdapter;
import com.dorsavik.chudachu.uploading.adapter.NanduLabelAdapter;
import com.dorsavik.chudachu.uploading.adapter.TimeLabelAdapter;
import com.dorsavik.chudachu.uploading.bean.FenliangBean;
import com.dorsavik.chudachu.uploading.bean.Gongyibean;
import com.dorsavik.chudachu.uploading.bean.KouweiBean;
import com.dorsavik.chudachu.uploading.bean.NanduBean;
import com.dorsavik.chudachu.uploading.bean.ZhunbeiTimeBean;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_screen_label)
public class ScreenLabelActivity extends BaseActivity {
    @BindView(R.id.setting_back)
    ImageView settingBack;
    @BindView(R.id.gongyi_recyclerview)
    RecyclerView gongyiRecyclerview;
    @BindView(R.id.kouwei_recyclerview)
    RecyclerView kouweiRecyclerview;
    @BindView(R.id.time_recyclerview)
    RecyclerView timeRecyclerview;
    @BindView(R.id.fenliang_recyclerview)
    RecyclerView fenliangRecyclerview;
    @BindView(R.id.nandu_recyclerview)
    RecyclerView nanduRecyclerview;


    private GongyiLabelAdapter gongyiLabelAdapter;
    private KouweiLabelAdapter kouweiLabelAdapter;
    private TimeLabelAdapter timeLabelAdapter;
    private FenliangLabelAdapter fenliangLabelAdapter;
    private NanduLabelAdapter nanduLabelAdapter;

    /**
     * Each of these five ids is 0 both at start and after its selected label is tapped again, so 0
     * is what the receiver of LabelToBean sees for a grid with no pick.
     */
    private int cp_id;              //工艺id
    private int cta_id;             //口味id
    private int cct_id;             //准备时间id
    private int cn_id;              //分量id
    private int cde_id;             //难度id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before the init methods, because each of them calls setLayoutManager
        // and setAdapter on a RecyclerView field that is null until bound.
        ButterKnife.bind(this);
        initGongyiList();
        initKouweiList();
        initTimeList();
        initFenliangList();
        initNanduList();
    }

    private void initNanduList() {
        // The file name picks which bundled JSON is read; a missing file or a parse result with no
        // list would fail here before the grid is shown.
        String json = StringUtils.getJson(context, "nandu.json");
        NanduBean nanduBean = gson.fromJson(json, NanduBean.class);
        final List<NanduBean.Nandu> nanduList = nanduBean.getNandulist();
        // Clearing every flag makes the grid start with nothing highlighted, which matches cde_id
        // starting at 0.
        for (int i = 0; i < nanduList.size(); i++) {
            nanduList.get(i).setSelecter(false);
        }
        // Four columns; a list of 10 labels lays out as rows of 4, 4 and 2.
        GridLayoutManager timeGride = new GridLayoutManager(context, 4);
        nanduRecyclerview.setLayoutManager(timeGride);
        // All five grids share this item layout, so any change to it shows in every grid.
        nanduLabelAdapter = new NanduLabelAdapter(context, nanduList, R.layout.item_bottom_dialog_listview);
        nanduRecyclerview.setAdapter(nanduLabelAdapter);
        // Single-choice toggle. If item 2 is selected, tapping 2 clears it (cde_id back to 0) and
        // leaves none selected. Tapping 0 instead selects only 0 and stores item 0's cde_id.
        nanduLabelAdapter.setOnitemClick(new NanduLabelAdapter.onitemClick() {
            @Override
            public void onClick(int index) {
                for (int i = 0; i < nanduList.size(); i++) {
                    if (index == i) {
                        if (nanduList.get(i).isSelecter()) {
                            nanduList.get(i).setSelecter(false);
                            cde_id = 0;
                        } else {
                            nanduList.get(i).setSelecter(true);
                            cde_id = nanduList.get(i).getCde_id();
                        }
                    } else {
                        nanduList.get(i).setSelecter(false);
                    }
                    // A full refresh redraws the tapped cell and any cell that was just cleared.
                    nanduLabelAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Portion grid, built like the difficulty grid but with fenliang.json, writing its pick to
     * cn_id.
     */
    private void initFenliangList() {
        String json = StringUtils.getJson(context, "fenliang.json");
        FenliangBean fenliangBean = gson.fromJson(json, FenliangBean.class);
        final List<FenliangBean.Fenliang> fenliangList = fenliangBean.getFenlianglist();
        for (int i = 0; i < fenliangList.size(); i++) {
            fenliangList.get(i).setSelecter(false);
        }
        GridLayoutManager timeGride = new GridLayoutManager(context, 4);
        fenliangRecyclerview.setLayoutManager(timeGride);
        fenliangLabelAdapter = new FenliangLabelAdapter(context, fenliangList, R.layout.item_bottom_dialog_listview);
        fenliangRecyclerview.setAdapter(fenliangLabelAdapter);
        fenliangLabelAdapter.setOnitemClick(new FenliangLabelAdapter.onitemClick() {
            @Override
            public void onClick(int index) {
                // With item 1 selected and item 3 tapped, item 1 is cleared, item 3 is set and
                // cn_id becomes item 3's cn_id.
                for (int i = 0; i < fenliangList.size(); i++) {
                    if (index == i) {
                        if (fenliangList.get(i).isSelecter()) {
                            fenliangList.get(i).setSelecter(false);
                            cn_id = 0;
                        } else {
                            fenliangList.get(i).setSelecter(true);
                            cn_id = fenliangList.get(i).getCn_id();
                        }
                    } else {
                        fenliangList.get(i).setSelecter(false);
                    }
                    fenliangLabelAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Preparation-time grid, built the same way from zhunbeitime.json, writing its pick to cct_id.
     */
    private void initTimeList() {
        String json = StringUtils.getJson(context, "zhunbeitime.json");
        ZhunbeiTimeBean zhunbeiTimeBean = gson.fromJson(json, ZhunbeiTimeBean.class);
        final List<ZhunbeiTimeBean.Timedata> timeList = zhunbeiTimeBean.getTimelist();
        for (int i = 0; i < timeList.size(); i++) {
            timeList.get(i).setSelecter(false);
        }
        GridLayoutManager timeGride = new GridLayoutManager(context, 4);
        timeRecyclerview.setLayoutManager(timeGride);
        timeLabelAdapter = new TimeLabelAdapter(context, timeList, R.layout.item_bottom_dialog_listview);
        timeRecyclerview.setAdapter(timeLabelAdapter);
        timeLabelAdapter.setOnitemClick(new TimeLabelAdapter.onitemClick() {
            @Override
            public void onClick(int index) {
                // The tapped index is compared against every position, so one pass both sets or
                // clears the tapped item and clears all the others.
                for (int i = 0; i < timeList.size(); i++) {
                    if (index == i) {
                        if (timeList.get(i).isSelecter()) {
                            timeList.get(i).setSelecter(false);
                            cct_id = 0;
                        } else {
                            timeList.get(i).setSelecter(true);
                            cct_id = timeList.get(i).getCct_id();
                        }
                    } else {
                        timeList.get(i).setSelecter(false);
                    }
                    timeLabelAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Taste grid from kouwei.json; its pick goes into cta_id.
     */
    private void initKouweiList() {
        String json = StringUtils.getJson(context, "kouwei.json");
        KouweiBean kouweiBean = gson.fromJson(json, KouweiBean.class);
        final List<KouweiBean.kouwei> kouweiList = kouweiBean.getKouweilist();
        for (int i = 0; i < kouweiList.size(); i++) {
            kouweiList.get(i).setSelecter(false);
        }
        GridLayoutManager kouweiGride = new GridLayoutManager(context, 4);
        kouweiRecyclerview.setLayoutManager(kouweiGride);
        kouweiLabelAdapter = new KouweiLabelAdapter(context, kouweiList, R.layout.item_bottom_dialog_listview);
        kouweiRecyclerview.setAdapter(kouweiLabelAdapter);
        kouweiLabelAdapter.setOnitemClick(new KouweiLabelAdapter.onitemClick() {
            @Override
            public void onClick(int index) {
                // Tapping the already selected taste sets cta_id back to 0 rather than keeping the
                // old id.
                for (int i = 0; i < kouweiList.size(); i++) {
                    if (index == i) {
                        if (kouweiList.get(i).isSelecter()) {
                            kouweiList.get(i).setSelecter(false);
                            cta_id = 0;
                        } else {
                            kouweiList.get(i).setSelecter(true);
                            cta_id = kouweiList.get(i).getCta_id();
                        }
                    } else {
                        kouweiList.get(i).setSelecter(false);
                    }
                    kouweiLabelAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Process grid from gongyi.json; its pick goes into cp_id.
     */
    private void initGongyiList() {
        String json = StringUtils.getJson(context, "gongyi.json");
        Gongyibean gongyibean = gson.fromJson(json, Gongyibean.class);
        final List<Gongyibean.gongyi> gongyiList = gongyibean.getGongyilist();
        for (int i = 0; i < gongyiList.size(); i++) {
            gongyiList.get(i).setSelecter(false);
        }
        GridLayoutManager gongyiGride = new GridLayoutManager(context, 4);
        gongyiRecyclerview.setLayoutManager(gongyiGride);
        gongyiLabelAdapter = new GongyiLabelAdapter(context, gongyiList, R.layout.item_bottom_dialog_listview);
        gongyiRecyclerview.setAdapter(gongyiLabelAdapter);
        gongyiLabelAdapter.setOnitemClick(new GongyiLabelAdapter.onitemClick() {

            @Override
            public void onClick(int index) {
                // The same single-choice pass as the other grids, so at most one process label is
                // selected after any tap.
                for (int i = 0; i < gongyiList.size(); i++) {
                    if (index == i) {
                        if (gongyiList.get(i).isSelecter()) {
                            gongyiList.get(i).setSelecter(false);
                            cp_id = 0;
                        } else {
                            gongyiList.get(i).setSelecter(true);
                            cp_id = gongyiList.get(i).getCp_id();
                        }
                    } else {
                        gongyiList.get(i).setSelecter(false);
                    }
                    gongyiLabelAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Back is the only exit that sends the selection, so every value in the event comes from the
     * fields at the moment of the tap.
     */
    @OnClick(R.id.setting_back)
    public void onViewClicked() {
        // The constructor takes the ids in the order difficulty, portion, time, process, taste,
        // which differs from the order the fields are declared.
        EventBus.getDefault().post(new LabelToBean(cde_id,cn_id,cct_id,cp_id,cta_id));
        // The ids are joined with no separator, so ids 3, 0, 12, 0 and 5 print as 301205.
        L.e("传过去了----------+"+cde_id+cn_id+cct_id+cp_id+cta_id);
        // The event is posted before finish, so the post runs while this screen is still open.
        finish();
    }
}
