/*
 * Lists meal types, and each row holds a horizontal RecyclerView of that type's goods run by a
 * GoodaSelectSizeAdapter. When goods are picked or cleared in a row, the choice is stored under
 * the row's position, and the OnSpecSelectListener is told whether every type now has a choice.
 * The map handed to the listener is the adapter's own live SparseArray from row position to chosen
 * goods.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.MealTypeBean;

import java.util.List;

public class MealDetailAdapter2 extends BaseRecyclerAdapter<MealTypeBean> {

    public OnOrderStatusClick onOrderStatusClick;
    private OnSpecSelectListener onSpecSelectListener;
    private GoodaSelectSizeAdapter selectSizeAdapter;
    /**
     * Holds at most one entry per row, so its size counts how many meal types have a choice.
     */
    private SparseArray<MealTypeBean.GoodsArrBean> selectSpecArray = new SparseArray<>();
    private Context context;
    private List<MealTypeBean> dataSet;
    private SparseArray<MealTypeBean.GoodsArrBean> ivSparseArray = new SparseArray<>();
    public MealDetailAdapter2(Context context, List<MealTypeBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
        this.dataSet = data;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, MealTypeBean item, int position, boolean isScrolling) {

        TextView tvSpecName = holder.getView(R.id.tvSpecName);
        RecyclerView recyclerViewSpecValue = holder.getView(R.id.recyclerViewSpecValue);

        tvSpecName.setText(item.getType_name());

        //选择尺寸适配器
        selectSizeAdapter = new GoodaSelectSizeAdapter(context, dataSet.get(position).getGoods_arr(), R.layout.item_meal_detail);

        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSpecValue.setLayoutManager(ms);

        recyclerViewSpecValue.setAdapter(selectSizeAdapter);

        selectSizeAdapter.setOnSizeSelectedListener(new GoodaSelectSizeAdapter.OnSizeSelectedListener() {

            @Override
            public void onSizeSelected(MealTypeBean.GoodsArrBean secondSpecBean, boolean isNullBean) {
                // A null-bean callback removes the row's entry, so clearing a choice lowers the
                // count and the next check reports a missing choice.
                if (isNullBean) {
                    selectSpecArray.remove(position);
                    ivSparseArray.remove(position);
                } else {
                    selectSpecArray.put(position, secondSpecBean);
                    ivSparseArray.put(position, secondSpecBean);

                }
                if (onSpecSelectListener != null) {
                    // Example: with 3 meal types and choices in rows 0 and 2, size is 2 and
                    // onGoodsSelectSpecBeanNull fires; once row 1 is chosen, size reaches 3 and
                    // onSpecSelect gets the full map.
                    if (selectSpecArray.size() >= dataSet.size()) {
                        onSpecSelectListener.onSpecSelect(selectSpecArray);
                    } else {
                        onSpecSelectListener.onGoodsSelectSpecBeanNull();
                    }
                    // Runs after either branch on every pick or clear, with the same partial or
                    // full map.
                    onSpecSelectListener.onSpecSingleSelect(selectSpecArray);

                }

            }

        });
    }

    public interface OnSpecSelectListener {
        void onSpecSelect(SparseArray<MealTypeBean.GoodsArrBean> secondSpecBeanSparseArray);

        void onGoodsSelectSpecBeanNull();

        void onSpecSingleSelect(SparseArray<MealTypeBean.GoodsArrBean> secondSpecBeanSparseArray);

    }

    public void setOnSpecSelectListener(OnSpecSelectListener onSpecSelectListener) {
        this.onSpecSelectListener = onSpecSelectListener;
    }

    //按钮点击事件
    public interface OnOrderStatusClick {
        void onBrandClick(int position);
    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;

    }
}
