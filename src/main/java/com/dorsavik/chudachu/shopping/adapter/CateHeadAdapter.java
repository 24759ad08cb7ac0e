/*
 * Lists categories, each row holding a sticky title header and its own nested vertical list of
 * goods. onBindViewHolder shows the header only when a category's title differs from the row
 * above. It tags the row view HAS_STICKY_VIEW or NONE_STICKY_VIEW and sets the title as its
 * content description. It then builds a ProNewClassfyAdapter over that category's goods for the
 * inner list. Inner cart taps are relayed as an inner and outer position pair to the listener
 * given to setOnOrderStatusClick.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.shopping.bean.ProClassBean;

import java.util.ArrayList;
import java.util.List;

public class CateHeadAdapter extends RecyclerView.Adapter<CateHeadAdapter.ViewHolder> {
    private List<ProClassBean.DataBean> mDataList;
    private Context context;
    public static final int NONE_STICKY_VIEW = 0; // 普通条目
    public static final int HAS_STICKY_VIEW = 1;  // 带悬浮的条目
    public static final int FIRST_STICKY_VIEW = 2; // 带悬浮的第一个条目
    private int countNum;
    List<ProClassBean.DataBean> SecondData=new ArrayList<>();
    /**
     * Reassigned on every bind, so afterwards it refers only to the inner adapter of the last row
     * bound.
     */
    private ProNewClassfyAdapter goodsListAdapter;
    public OnOrderStatusClick onOrderStatusClick;
    public CateHeadAdapter(Context ctx, List<ProClassBean.DataBean> list) {

        this.mDataList = list;
        context = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_classfy_list, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
       // Row 0 always shows its header, because there is no row above to compare with.
       if (position == 0) {
            holder.stickyText.setVisibility(View.VISIBLE);
            holder.stickyText.setText(mDataList.get(position).getTitle());
            holder.itemView.setTag(HAS_STICKY_VIEW);  // 设置该条目可以浮动
        } else {

            //比较当前条目和前一个条目的 title 值是否相同
            //相同的情况
          if (TextUtils.equals(mDataList.get(position).getTitle(), mDataList.get(position - 1).getTitle())) {
                holder.stickyText.setVisibility(View.GONE);
                holder.itemView.setTag(NONE_STICKY_VIEW);  // 设置该条目不浮动
            } else {  //不同情况下
                holder.stickyText.setVisibility(View.VISIBLE);
                holder.stickyText.setText(mDataList.get(position).getTitle());
                holder.itemView.setTag(HAS_STICKY_VIEW);    // 设置该条目可以浮动
            }
        }
        // Every row gets its title as content description, whether or not its header is shown.
        holder.itemView.setContentDescription(mDataList.get(position).getTitle());
        // A new inner adapter and layout manager are made on each bind, so a recycled row always
        // lists the goods of its current category.
        goodsListAdapter = new ProNewClassfyAdapter(context, mDataList.get(position).getGoods(), R.layout.item_cate_goods);
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rySecond.setLayoutManager(ms);
        holder.rySecond.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnOrderStatusClick(new ProNewClassfyAdapter.OnOrderStatusClick() {
            @Override
            public void onBrandClick(int secondPosition) {
                // Both indexes are captured at bind time; e.g. a tap on the third goods row inside
                // category row 1 reports (2, 1).
                onOrderStatusClick.onBrandClick(secondPosition,position);
            }

        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView,stickyText;
        public RecyclerView rySecond;

        public ViewHolder(View itemView) {
            super(itemView);
            stickyText = (TextView) itemView.findViewById(R.id.sticky_text);
            // The nested list view is found once per holder and reused across binds; only its
            // adapter is replaced.
            rySecond = (RecyclerView) itemView.findViewById(R.id.ry_second_module);
        }

    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }

    public interface OnOrderStatusClick {
        void onBrandClick(int secondPosition,int position);

    }


}
