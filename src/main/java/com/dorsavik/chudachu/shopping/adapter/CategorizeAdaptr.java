/*
 * Binds category rows for a list whose final entry acts as an "all" row, styling each row from its
 * select and type flags. Selected rows get bold text, a visible marker layout and a white
 * background, while other rows get normal text and the mo_bg colour. Tapping the last row clears
 * every select flag, gives the last item type 1, refreshes the adapter held statically by
 * CategorizeFragment and then calls OnAllClick, so the listener must be set before that row can be
 * tapped.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.fragment.CategorizeFragment;
import com.dorsavik.chudachu.shopping.bean.GoodClassfyBean;

import java.util.ArrayList;
import java.util.List;

public class CategorizeAdaptr extends BaseRecyclerAdapter<GoodClassfyBean.DataBean.CategoryListBean> {


    private List<GoodClassfyBean.DataBean.CategoryListBean> list = new ArrayList<>();
    private List<String> strings = new ArrayList<>();

    private int thisPosition;
    private int type;
    Context context;
    /**
     * Reassigned on every bind, so it ends up holding the name view of whichever row was bound
     * last.
     */
    public TextView tvName;

    public CategorizeAdaptr(Context context, List<GoodClassfyBean.DataBean.CategoryListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
        this.list = list;


    }

    @Override
    public void convert(BaseRecyclerHolder holder, GoodClassfyBean.DataBean.CategoryListBean item, final int position, boolean isScrolling) {
        LinearLayout linearLayout = holder.getView(R.id.ll_select_type);
        LinearLayout ll_item_cate = holder.getView(R.id.ll_item_cate);
        LinearLayout ll_type_1 = holder.getView(R.id.ll_type_1);
        RelativeLayout rl_last = holder.getView(R.id.rl_last);
        TextView tvAll = holder.getView(R.id.tv_all);
        tvName = holder.getView(R.id.tv_classfy);
        tvName.setText(item.getName());
        if (item.isSelect()) {
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            linearLayout.setVisibility(View.VISIBLE);
            ll_item_cate.setBackgroundResource(R.color.white);
        } else {
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            linearLayout.setVisibility(View.GONE);
            ll_item_cate.setBackgroundResource(R.color.mo_bg);
        }

        type = 0;
        // Only the final position shows the "all" layout. For example, with five items, position 4
        // shows rl_last and hides ll_type_1, while positions 0 to 3 do the reverse.
        if (position == list.size() - 1) {
            rl_last.setVisibility(View.VISIBLE);
            ll_type_1.setVisibility(View.GONE);
            if (item.isSelect()) {
                tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rl_last.setBackgroundResource(R.color.mo_bg);
            } else {
                tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rl_last.setBackgroundResource(0);
            }

            rl_last.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every selection so that no category row stays highlighted once "all"
                    // is chosen.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            list.get(i).setSelect(false);
                        }
                    }
                    list.get(list.size() - 1).setType(1);
                    // Repaints through the fragment's static reference, which must point at this
                    // adapter for the cleared flags to show.
                    CategorizeFragment.categorizeAdaptr.notifyDataSetChanged();
                    onOrderStatusClick.OnAllClick();
                }
            });
        } else {
            rl_last.setVisibility(View.GONE);
            ll_type_1.setVisibility(View.VISIBLE);
        }


        // Runs after the last-row handling and overrides it: a row with type 1 shows both layouts,
        // a bold "all" label and a white background. Nothing in this adapter sets type back to 0.
        if (item.getType() == 1) {
            rl_last.setVisibility(View.VISIBLE);
            tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ll_type_1.setVisibility(View.VISIBLE);
            rl_last.setBackgroundResource(R.color.white);
        }
    }


    public void setOnOrderStatusClick(OnOrderStatusClick mSetOnOrderStatusClick) {
        this.onOrderStatusClick = mSetOnOrderStatusClick;
    }

    public interface OnOrderStatusClick {
        void onBrandClick(int position);

        void OnAllClick();

    }

    public OnOrderStatusClick onOrderStatusClick;

    /**
     * thisPosition is only stored and returned here; convert never reads it.
     */
    public int getthisPosition() {

        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {

        this.thisPosition = thisPosition;

    }

}
