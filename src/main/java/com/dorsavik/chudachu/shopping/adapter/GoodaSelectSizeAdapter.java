/*
 * Binds combo goods rows and keeps at most one of them selected by changing views directly instead
 * of rebinding. Each bind resets the bean to unselected, greys the row and records its name view,
 * check icon and balance layout in SparseArrays keyed by position. A tap on an unselected row
 * turns it red, shows its icon and balance, tells the listener with isCancel false and then calls
 * notifyAllButton, which greys every other selected row. The tapped position is also stored in
 * app.pos.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.shopping.bean.MealTypeBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class GoodaSelectSizeAdapter extends BaseRecyclerAdapter<MealTypeBean.GoodsArrBean> {
    /**
     * Stored as view tags and compared after casting the tag back to int.
     */
    private static final int UNSELECTED = 0;
    private static final int SELECTED = 1;
    private Context context;
    private List<MealTypeBean.GoodsArrBean>dataSet;
    private OnSizeSelectedListener onSizeSelectedListener;
    /**
     * These three maps are filled in convert and read by the click handler and notifyAllButton, so
     * a row's views can be reached only once that row has been bound.
     */
    private SparseArray<TextView> textViewSparseArray = new SparseArray<TextView>();
    private SparseArray<ImageView> ivSparseArray = new SparseArray<ImageView>();
    private SparseArray<LinearLayout> llSpList = new SparseArray<LinearLayout>();
    /**
     * Overwritten on every bind, so these fields hold the views of the most recently bound row.
     */
    private ImageView holder_ivSelect;
    private TextView holder_tvGoodsName;
    private LinearLayout linearLayout2;

    public GoodaSelectSizeAdapter(Context context, List<MealTypeBean.GoodsArrBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context=context;
        dataSet = list;
     }
    /**
     * The listener must be set before any row is tapped, since the click handler calls it without
     * a null check.
     */
    void setOnSizeSelectedListener(OnSizeSelectedListener onSizeSelectedListener){
        this.onSizeSelectedListener=onSizeSelectedListener;
    }
    @Override
    public void convert(final BaseRecyclerHolder holder, MealTypeBean.GoodsArrBean item, final int position, boolean isScrolling) {
        RoundImageView ivGoods = holder.getView(R.id.item_img);
         holder_tvGoodsName = holder.getView(R.id.item_tv);
        LinearLayout linearLayout=holder.getView(R.id.ll_item);
         holder_ivSelect = holder.getView(R.id.iv_select);
        linearLayout2 = holder.getView(R.id.ll_balance);

        final MealTypeBean.GoodsArrBean secondSpecBean=dataSet.get(position);
        if (secondSpecBean!=null){
           MyBitmapUtils.display(ivGoods,item.getOriginal_img());
            holder_tvGoodsName.setText(item.getGoods_name());
            // Setting select to "0" just before the test means the unselected branch runs on every
            // bind, resetting colour, tags, icon and balance layout.
            secondSpecBean.setSelect("0");
            secondSpecBean.setIsShow("1");
            if (secondSpecBean.getSelect().equals("1")){
                holder_tvGoodsName.setTextColor(ContextCompat.getColor(context,R.color.base_red));
                holder_tvGoodsName.setTag(SELECTED);
                linearLayout.setTag(SELECTED);
            }else{
                holder_tvGoodsName.setTextColor(ContextCompat.getColor(context,R.color.text_333333));
                holder_tvGoodsName.setEnabled(true);
                holder_tvGoodsName.setTag(UNSELECTED);
                linearLayout.setTag(UNSELECTED);
                holder_ivSelect.setVisibility(View.GONE);
                holder_ivSelect.setTag(UNSELECTED);
                linearLayout2.setVisibility(View.GONE);
            }


            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the tag test, so app.pos already equals position when the
                    // selected branch checks it.
                    app.pos=position;
                    TextView tvGoodsFlexItem = textViewSparseArray.get(position);
                    ImageView imageView = ivSparseArray.get(position);
                    LinearLayout lly=llSpList.get(position);
                    // The tag, set in convert or by an earlier tap, records whether this row is
                    // currently selected.
                    if ((int)tvGoodsFlexItem.getTag()==UNSELECTED){
                        tvGoodsFlexItem.setTextColor(ContextCompat.getColor(context,R.color.base_red));
                        tvGoodsFlexItem.setTag(SELECTED);
                        imageView.setVisibility(View.VISIBLE);
                        lly.setVisibility(View.VISIBLE);
                        imageView.setTag(SELECTED);
                        onSizeSelectedListener.onSizeSelected(secondSpecBean,false);

                    }else {
                        // Because app.pos was just set to this position, tapping a row that is
                        // already selected returns here and the row stays selected.
                        if (app.pos == position) {
                            return;
                        }
                       holder_tvGoodsName.setTextColor(ContextCompat.getColor(context, R.color.text_333333));
                        tvGoodsFlexItem.setTag(UNSELECTED);
                        lly.setVisibility(View.GONE);
                        holder_ivSelect.setVisibility(View.GONE);
                        imageView.setTag(UNSELECTED);
                        onSizeSelectedListener.onSizeSelected(secondSpecBean,true);
                    }
                    notifyAllButton(position);
                }
            });

            textViewSparseArray.put(position,holder_tvGoodsName);
            ivSparseArray.put(position,holder_ivSelect);
            llSpList.put(position,linearLayout2);
        }

    }
    private void notifyAllButton(int position) {
        // The loop reads keys 0 to size-1, so it expects every position from 0 upward to have been
        // bound. For example, with row 2 selected, tapping row 4 turns row 4 red, and this loop
        // greys row 2 and hides its icon and balance.
        for (int i = 0; i < textViewSparseArray.size(); i++) {
            TextView targetView = textViewSparseArray.get(i);
            ImageView ivgetView=ivSparseArray.get(i);
            LinearLayout linearLayout=llSpList.get(i);
            if (i != position) {
                if ((int) targetView.getTag() == SELECTED) {
                    targetView.setTextColor(ContextCompat.getColor(context, R.color.text_333333));
                    targetView.setTag(UNSELECTED);
                    ivgetView.setVisibility(View.GONE);
                    ivgetView.setTag(UNSELECTED);
                    linearLayout.setVisibility(View.GONE);
                }
            }

        }
    }
    /**
     * 单选点击回调监听
     */
    interface OnSizeSelectedListener{

        /**
         * @param secondSpecBean  被选中的尺寸
         * @param isCancel 是否是取消选中
         */
        void onSizeSelected(MealTypeBean.GoodsArrBean secondSpecBean, boolean isCancel);

    }
}
