/*
 * Shows a two-pane food category menu read from the bundled "food2.json" asset and parsed by Gson
 * into ThreeFoodBean. The left list shows the first-level entries, and the right list shows the
 * ct_id children of the selected entry, starting with entry 0. All loading happens in onStart and
 * is redone on every start, so onStop clears the first-level list to keep entries from being added
 * twice.
 */
package com.dorsavik.chudachu.fragment.homefragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.FistMemuAdapter;
import com.dorsavik.chudachu.adapter.SecondAdapter;
import com.dorsavik.chudachu.base.BaseFragment;
import com.dorsavik.chudachu.foodmemu.bean.FistData;
import com.dorsavik.chudachu.foodmemu.bean.ThreeFoodBean;
import com.dorsavik.chudachu.foodmemu.bean.secondDatas;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link FoodMemuClassesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FoodMemuClassesFragment extends BaseFragment {
    @BindView(R.id.foodmemu_first_ListView)
    ListView foodmemu_first_ListView;
    @BindView(R.id.foodmemu_sconed_ListView)
    ListView foodmemuSconedListView;
    private List<FistData> mDatas = new ArrayList<>() ;
    private  List<secondDatas> mDatas_2 = new ArrayList<>();
    private  List<String> mDatas_3 = new ArrayList<>();
    private ThreeFoodBean threeFoodBean;
    private SecondAdapter secondAdapter;
    Unbinder unbinder;
    /**
     * initFistMemuDatas appends on every onStart, so the first-level list is emptied here;
     * mDatas_2 is cleared at the start of initSecondMemuDatas instead.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDatas.clear();
    }

    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private Activity activity;

    public FoodMemuClassesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FoodMemuClassesFragment.
     */
    public static FoodMemuClassesFragment newInstance(String param1, String param2) {
        FoodMemuClassesFragment fragment = new FoodMemuClassesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_memu_classes, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }
    /**
     * initThreeData has to run first, because both menu builders read threeFoodBean. A new adapter
     * is created for each list on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
       initThreeData();
       initFistMemuDatas();
       initSecondMemuDatas();
    }

    private void initThreeData() {
        String ThreeFoodJson = StringUtils.getJson(context,"food2.json");
        L.e("ThreeFoodJson："+ThreeFoodJson);
        threeFoodBean = gson.fromJson(ThreeFoodJson,ThreeFoodBean.class);
    }

    /**
     * Fills the right pane with the children of first-level entry 0, which matches the initial
     * selection.
     */
    private void initSecondMemuDatas() {
        mDatas_2.clear();
        for (int i =0 ;i<threeFoodBean.getFistDatas().get(0).getCt_id().size();i++){
            mDatas_2.add(threeFoodBean.getFistDatas().get(0).getCt_id().get(i));
        }
        secondAdapter = new SecondAdapter(getContext(), mDatas_2, R.layout.item_foodmemu_second_classes);
        foodmemuSconedListView.setAdapter(secondAdapter);
        foodmemuSconedListView.setVerticalScrollBarEnabled(false);
    }


    /**
     * A left-list click marks the row selected, then refills mDatas_2 in place with that entry's
     * ct_id children and notifies secondAdapter, which was built over mDatas_2. Because the click
     * runs only after onStart has finished, secondAdapter is already set.
     */
    private void initFistMemuDatas() {
        for (int i =0;i<threeFoodBean.getFistDatas().size();i++){
            mDatas.add(threeFoodBean.getFistDatas().get(i));
        }
        final FistMemuAdapter adapter = new FistMemuAdapter(getContext(), mDatas, R.layout.item_foodmemu_classes);
        foodmemu_first_ListView.setAdapter(adapter);
        foodmemu_first_ListView.setVerticalScrollBarEnabled(false);
        foodmemu_first_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeSelected(position);
                mDatas_2.clear();
                for (int i =0;i<mDatas.get(position).getCt_id().size();i++){
                    mDatas_2.add(mDatas.get(position).getCt_id().get(i));
                }
                secondAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Releases the ButterKnife bindings made in onCreateView, nulling both list views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
