/*
 * Lets the user pick up to five labels from a two-level category list read from the
 * foodclassify.json asset. The first grid holds categories and the second shows the chosen
 * category's entries; each pick is stored in labelChoiseList as a pair of first-level and
 * second-level indices, and the picked names are joined into the edit text. Confirming posts the
 * pairs and names on EventBus and closes the screen, and reset rebuilds both grids with nothing
 * picked.
 */
package com.dorsavik.chudachu.uploading;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.ui.MyGridView;
import com.dorsavik.chudachu.uploading.adapter.FirstGridviewAdapter;
import com.dorsavik.chudachu.uploading.adapter.SecondGridviewAdapter;
import com.dorsavik.chudachu.uploading.bean.FoodClass;
import com.dorsavik.chudachu.uploading.bean.FoodClassifyBean;
import com.dorsavik.chudachu.uploading.bean.LabelChoiseBean;
import com.dorsavik.chudachu.uploading.bean.UploadingEventBusBean;
import com.dorsavik.chudachu.uploading.bean.classify;
import com.dorsavik.chudachu.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;

//选择标签
@ContentView(R.layout.activity_chiose_label_activtiy)
public class ChioseLabelActivtiy extends BaseActivity {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.setting_back)
    ImageView settingBack;
    @BindView(R.id.two_tv_name)
    TextView twoTvName;
    @BindView(R.id.choise_edt_text)
    EditText choiseEdtText;
    @BindView(R.id.label_first_gridview)
    MyGridView labelFirstGridview;
    @BindView(R.id.label_second_gridview)
    MyGridView labelSecondGridview;
    @BindView(R.id.fenlei_ok_tv)
    TextView fenleiOkTv;
    @BindView(R.id.fenlei_restart_tv)
    TextView fenleiRestartTv;
    private FirstGridviewAdapter firstGridviewAdapter;
    private FoodClassifyBean foodClassifyBean;
    /**
     * Picks as (first index, second index) pairs in the order chosen; every second-grid refresh,
     * the edit text and the confirm result are rebuilt from this list.
     */
    private List<LabelChoiseBean> labelChoiseList = new ArrayList<>();
    /**
     * Holds the same classify objects as foodClassifyBean's list, so the stored index pairs
     * resolve names through it.
     */
    private List<classify> fistDatas = new ArrayList<>();
    private List<FoodClass> secondDatas = new ArrayList<>();
    String labelText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this);
        // Order matters: initData fills foodClassifyBean, the first grid then marks category 0
        // selected, and the second grid is built for that same category 0; an empty category list
        // makes get(0) throw.
        initData();
        initFistlist();
        initSecondList((foodClassifyBean.getClassifylist().get(0).getCook_type()), 0);


    }

    private void initData() {
        // Reads the asset text through StringUtils and parses it with the gson instance from the
        // base class; the parsed bean backs both grids.
        String json = StringUtils.getJson(context, "foodclassify.json");
        foodClassifyBean = gson.fromJson(json, FoodClassifyBean.class);
    }


    //第一级列表
    private void initFistlist() {
        // Appends to fistDatas without clearing it, so callers must clear it first, as reset does;
        // only index 0 starts selected.
        for (int i = 0; i < foodClassifyBean.getClassifylist().size(); i++) {
            classify one = foodClassifyBean.getClassifylist().get(i);
            if (i == 0) {
                one.setSelecter(true);
            } else {
                one.setSelecter(false);
            }
            fistDatas.add(one);
        }
        firstGridviewAdapter = new FirstGridviewAdapter(context, fistDatas, R.layout.item_first_gridview_button);
        labelFirstGridview.setAdapter(firstGridviewAdapter);
        labelFirstGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one category ends up selected; the title shows its name and the second
                // grid is rebuilt for its index.
                for (int i = 0; i < fistDatas.size(); i++) {
                    if (position == i) {
                        fistDatas.get(i).setSelecter(true);
                        twoTvName.setText(fistDatas.get(i).getCt_name());
                        initSecondList(fistDatas.get(i).getCook_type(), i);
                    } else {
                        fistDatas.get(i).setSelecter(false);
                    }
                }
                firstGridviewAdapter.notifyDataSetChanged();
            }
        });
    }


    //第二级列表
    private void initSecondList(final List<FoodClass> cook_type, final int mInt) {
        secondDatas.clear();
        // Every entry's flag is first reset to false, then entries whose stored pair has first
        // equal to mInt are set back to true; e.g. picks (0,2) and (1,3) mark entry 3 when
        // category 1 is shown. With no picks only the reset happens.
        if (labelChoiseList.size() > 0) {
            for (int i = 0; i < cook_type.size(); i++) {
                FoodClass mFood = cook_type.get(i);
                mFood.setSelecter(false);
                secondDatas.add(mFood);
            }
            for (int i = 0; i < labelChoiseList.size(); i++) {//遍历出点击所在根集合
                if (labelChoiseList.get(i).getFirst() == mInt) {//遍历出相同根集合
                    //判断已经选中
                    secondDatas.get(labelChoiseList.get(i).getSecond()).setSelecter(true);
                }
            }
            setDataAdapter(secondDatas, mInt);
        } else {
            for (int i = 0; i < cook_type.size(); i++) {
                FoodClass mFood = cook_type.get(i);
                mFood.setSelecter(false);
                secondDatas.add(mFood);
            }
            setDataAdapter(secondDatas, mInt);
        }

    }

    private void setDataAdapter(final List<FoodClass> secondDatas, final int mInt) {
        // A new adapter and click listener replace the old ones on every call, bound to this
        // category's list and its index mInt.
        final SecondGridviewAdapter secondGridviewAdapter = new SecondGridviewAdapter(context, secondDatas, R.layout.item_first_gridview_button);
        labelSecondGridview.setAdapter(secondGridviewAdapter);
        labelSecondGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < secondDatas.size(); i++) {
                    if (position == i) {
                        // Tapping a picked entry unpicks it and drops its pair; tapping an
                        // unpicked one adds a pair only while fewer than five exist, so at size 4
                        // the fifth is accepted and at size 5 a toast is shown.
                        if (secondDatas.get(i).isSelecter()) {
                            secondDatas.get(i).setSelecter(false);
                            if (labelChoiseList.size() > 0) {
                                for (int j = 0; j < labelChoiseList.size(); j++) {
                                    if (labelChoiseList.get(j).getFirst() == mInt && labelChoiseList.get(j).getSecond()==i) {
                                        labelChoiseList.remove(j);
                                    }
                                }
                            }
                        } else {
                            if (labelChoiseList.size() <= 4) {
                                secondDatas.get(i).setSelecter(true);
                                LabelChoiseBean labelChoiseBean = new LabelChoiseBean();
                                labelChoiseBean.setFirst(mInt);
                                labelChoiseBean.setSecond(i);
                                labelChoiseList.add(labelChoiseBean);
                            } else {
                                showToast("只能选择5个");
                            }
                        }
                        //显示文本集合
                        labelText = "";
                        choiseEdtText.setText("");

                        // The text is rebuilt from all picks, not just this category: names are
                        // looked up by the stored indices, trimmed and each followed by '、'; picks
                        // A and B yield A、B、 and the cut below leaves A、B.
                        for (int j = 0; j < labelChoiseList.size(); j++) {
                            labelText = labelText + fistDatas.get(labelChoiseList.get(j).getFirst()).getCook_type().get(labelChoiseList.get(j).getSecond()).getCt_name().toString().trim() + "、";
                        }
                        // With no picks labelText stays empty and the cut is skipped, which avoids
                        // substring(0, -1).
                        if (labelText != null && labelChoiseList.size() >= 1) {
                            // 去除最后一个 '、'
                            labelText = labelText.substring(0, labelText.length() - 1);
                        }
                        choiseEdtText.setText(labelText);

                        secondGridviewAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick({R.id.fenlei_ok_tv, R.id.fenlei_restart_tv,R.id.setting_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fenlei_ok_tv:
                //通过事件总线把数据发送给上传界面
                result.clear();
                // result is cleared first, then filled with names in pick order, untrimmed unlike
                // the edit text.
                for (int i=0;i<labelChoiseList.size();i++){
                    result.add(fistDatas.get(labelChoiseList.get(i).getFirst()).getCook_type().get(labelChoiseList.get(i).getSecond()).getCt_name().toString());
                }
                UploadingEventBusBean uploadingEventBusBean = new UploadingEventBusBean(labelChoiseList, result);
                EventBus.getDefault().post(uploadingEventBusBean);
                finish();
                break;
            case R.id.fenlei_restart_tv:
                // Clearing fistDatas before initFistlist keeps it from doubling; both grids are
                // rebuilt with category 0 selected and nothing picked.
                fistDatas.clear();
                labelChoiseList.clear();
                choiseEdtText.setText("");
                initFistlist();
                initSecondList((foodClassifyBean.getClassifylist().get(0).getCook_type()), 0);
                break;
            case R.id.setting_back:
                finish();
                break;
        }
    }
    /**
     * Names sent with the confirm event; declared here but filled only in onViewClicked.
     */
    List<String> result=new ArrayList<>();
}
