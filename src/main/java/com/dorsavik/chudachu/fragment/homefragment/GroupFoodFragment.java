/*
 * Shows an ingredient picker: it sends request 1013, and the handler parses the reply into a
 * GroupBean and passes it to bindData. bindData turns regular ingredients into SortModel rows
 * lettered by pinyin and common ingredients into "#" rows, then initViews sorts them into a
 * vertical list with a letter sidebar. Tapping a name toggles it in mDatas, capped at five, which
 * the horizontal strip shows; tapping a strip item deselects it. txv_sure joins the chosen ids and
 * names into comma-separated extras for FoodMemuChoiseActivity. Row flags and mDatas change
 * together, and both adapters are notified each time.
 */
package com.dorsavik.chudachu.fragment.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.GalleryAdapter;
import com.dorsavik.chudachu.adapter.SortAdapter;
import com.dorsavik.chudachu.base.BaseBean;
import com.dorsavik.chudachu.base.BaseFragment;
import com.dorsavik.chudachu.bean.GropAddBean;
import com.dorsavik.chudachu.bean.SortModel;
import com.dorsavik.chudachu.foodmemu.FoodMemuChoiseActivity;
import com.dorsavik.chudachu.homepage.bean.GroupBean;
import com.dorsavik.chudachu.ui.PinyinComparator;
import com.dorsavik.chudachu.ui.SideBar;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupFoodFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.h_recyclerView)
    RecyclerView hRecyclerView;
    @BindView(R.id.txv_remve_all)
    TextView txvRemveAll;
    @BindView(R.id.txv_sure)
    TextView txvSure;
    /**
     * Combined, sorted row list shared by the vertical adapter and the click handlers; it stays
     * null until a successful reply reaches bindData.
     */
    private List<SortModel> SourceDateList;
    private List<SortModel> SourceDateList2;
    private PinyinComparator pinyinComparator;
    private SortAdapter adapter;
    LinearLayoutManager manager;
    private List<GroupBean.common_ingredient> groupHotList;
    private List<GroupBean.ingredients_dataBean> groupList;
    private GalleryAdapter mAdapter;

    /**
     * Chosen ingredients shown in the horizontal strip; each entry records its row index in
     * SourceDateList so the strip can clear that row's flag.
     */
    private List<GropAddBean> mDatas = new ArrayList<>();

    /**
     * Reacts only to what 1013; any other message code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1013:
                    // After onDestroyView the unbinder has nulled the bound views, so a late reply
                    // is dropped instead of touching a destroyed layout.
                    if (mRecyclerView == null) {
                        break;
                    }
                    baseBean = BaseBean.getBaseBean(msg.obj.toString());
                    // The data is parsed only when requestIsSuccess() returns true; otherwise the
                    // lists stay unfilled.
                    if (requestIsSuccess()) {
                        GroupBean groupBean = gson.fromJson(baseBean.getData(), GroupBean.class);
                        bindData(groupBean);
                    }
                    break;
            }
        }
    };

    /**
     * Rebuilds the vertical list from one reply; the strip and mDatas are left untouched.
     */
    private void bindData(GroupBean groupBean) {
        groupList = groupBean.getIngredients_data();
        groupHotList = groupBean.getCommon_ingredients();
        SourceDateList = filledData(groupList);
        SourceDateList2 = filledData2(groupHotList);
        // Common ingredients are appended after the regular ones, and initViews then sorts the
        // combined list.
        SourceDateList.addAll(SourceDateList2);

        initViews(SourceDateList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_food, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls rely on views bound in onCreateView; the reply itself is handled through
        // mHandler.
        initRequest();
        initHenRecyclerview();
    }

    private void initRequest() {
        //食材请求
        GetJsonUtils.getGetJsonString(context, 1013, null, mHandler);
    }

    /**
     * Sets up the horizontal strip over mDatas; it works before any data has loaded because mDatas
     * starts empty.
     */
    private void initHenRecyclerview() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        hRecyclerView.setLayoutManager(linearLayoutManager1);
        mAdapter = new GalleryAdapter(getContext(), mDatas);
        hRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GalleryAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The stored row index is read before remove shifts mDatas, then used to clear
                // that row's flag.
                int mPosition = mDatas.get(position).getPosition();
                mDatas.remove(position);
                SourceDateList.get(mPosition).setSelecter(false);

                // Both adapters are refreshed so the row's check mark and the strip agree.
                adapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Wires the sidebar, sorts the rows, and installs the adapter and the click handler that
     * toggles selection.
     */
    private void initViews(final List<SortModel> SourceDateList) {
        pinyinComparator = new PinyinComparator();

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection gives -1 when no row carries that letter, and the list
                // then stays put; otherwise the row is scrolled to the top with zero offset.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        // Sorting happens before the adapter is created, so the positions stored in GropAddBean
        // refer to the sorted order.
        Collections.sort(SourceDateList, pinyinComparator);

        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new SortAdapter(getContext(), SourceDateList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnNameClickListener(new SortAdapter.OnNameClickListener() {
            @Override
            public void onNameClick(int position) {
                // a ends up as the index in mDatas of the entry whose name matches the tapped row.
                int a = 0;
                if (mDatas.size() != 0) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        // Matching is by name, so a row whose name is already in mDatas is marked
                        // selected here and then removed below.
                        if (TextUtils.equals(mDatas.get(i).getName(), SourceDateList.get(position).getName())) {
                            SourceDateList.get(position).setSelecter(true);
                            a = i;
                            break;
                        }
                    }
                    // Example: with two entries and the second matching, a becomes 1, that entry
                    // is removed and the row is deselected.
                    if (SourceDateList.get(position).isSelecter()) {
                        mDatas.remove(a);
                        L.e("mDatas改变长度remove：" + mDatas.size());
                        SourceDateList.get(position).setSelecter(false);
                        mAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                    } else {
                        // The strip holds at most five entries; tapping a sixth unselected row
                        // shows a toast and changes nothing.
                        if (mDatas.size() == 5) {
                            showToast("不能再添加啦~");
                            return;
                        }
                        GropAddBean gropAddBean = new GropAddBean();
                        gropAddBean.setName(SourceDateList.get(position).getName());
                        gropAddBean.setI_id(SourceDateList.get(position).getI_id());
                        gropAddBean.setPosition(position);
                        mDatas.add(gropAddBean);
                        L.e("mDatas改变长度add：" + mDatas.size());
                        SourceDateList.get(position).setSelecter(true);
                        mAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // With mDatas empty there is nothing to match or cap, so the row is added
                    // directly.
                    GropAddBean gropAddBean = new GropAddBean();
                    gropAddBean.setName(SourceDateList.get(position).getName());
                    gropAddBean.setI_id(SourceDateList.get(position).getI_id());
                    gropAddBean.setPosition(position);
                    mDatas.add(gropAddBean);
                    L.e("mDatas改变长度000000：" + mDatas.size());
                    SourceDateList.get(position).setSelecter(true);
                    mAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();

                }

            }
        });

    }


    /**
     * Builds one unselected row per regular ingredient, whose section letter is the uppercased
     * first character of the name's pinyin.
     */
    private List<SortModel> filledData(List<GroupBean.ingredients_dataBean> data) {
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(data.get(i).getI_name());
            sortModel.setUri(data.get(i).getUrl());
            sortModel.setSelecter(false);
            sortModel.setI_id(data.get(i).getI_id());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(data.get(i).getI_name());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * Common ingredients get no pinyin lookup; each of them is filed under "#".
     */
    private List<SortModel> filledData2(List<GroupBean.common_ingredient> data) {
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(data.get(i).getI_name());
            sortModel.setUri(data.get(i).getUrl());
            sortModel.setSelecter(false);
            sortModel.setI_id(data.get(i).getI_id());
            //这直接为#
            sortModel.setLetters("#");
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what lets the check in mHandler skip replies that arrive
        // after the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.txv_remve_all, R.id.txv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txv_remve_all:
                // adapter is null until data has loaded, and then SourceDateList is null too, so
                // there is nothing to clear.
                if (adapter == null) {
                    break;
                }
                for (int i = 0; i < SourceDateList.size(); i++) {
                    SourceDateList.get(i).setSelecter(false);
                }
                mDatas.clear();

                mAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                break;
            case R.id.txv_sure:
                String YI_DA_PEI_IDS = "";
                String SEARCH_NAME = "";
                // With no selection the button does nothing.
                if (mDatas.size() >= 1) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        YI_DA_PEI_IDS = YI_DA_PEI_IDS + mDatas.get(i).getI_id() + ",";
                        SEARCH_NAME = SEARCH_NAME + mDatas.get(i).getName() + ",";
                    }
                    // Each pass leaves a trailing comma, cut off here: for ids 3 and 7 the loop
                    // builds "3,7," and this yields "3,7". Names are joined in the same order, so
                    // the two extras line up item for item.
                    YI_DA_PEI_IDS = YI_DA_PEI_IDS.substring(0, YI_DA_PEI_IDS.length() - 1);
                    SEARCH_NAME = SEARCH_NAME.substring(0, SEARCH_NAME.length() - 1);
                    Intent intent = new Intent(context, FoodMemuChoiseActivity.class);
                    intent.putExtra("YI_DA_PEI_IDS", YI_DA_PEI_IDS);
                    intent.putExtra("SEARCH_NAME", SEARCH_NAME);
                    startActivity(intent);
                }
                break;
        }
    }
}
