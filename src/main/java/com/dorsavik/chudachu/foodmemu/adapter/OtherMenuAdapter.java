/*
 * Uses the same row binding as OtherCollectMenuAdapter, but the data comes from OtherMuneBean
 * entries. The cook logo goes into the rounded image, the cook name into the title and the
 * popularity into the browse-count text.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodmemu.bean.OtherMuneBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class OtherMenuAdapter extends BaseRecyclerAdapter<OtherMuneBean.DataBean> {
        int size;

        public OtherMenuAdapter(Context context, List<OtherMuneBean.DataBean> datas, int layoutId) {
            super(context, datas, layoutId);
            // Snapshot of the list size taken at construction; later changes to the list are not
            // reflected in it.
            size = datas.size();
        }

        @Override
        public void convert(BaseRecyclerHolder holder, OtherMuneBean.DataBean plan, int position, boolean isScrolling) {
            RoundImageView ivGoods = holder.getView(R.id.image);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_browse = holder.getView(R.id.tv_browse);

            MyBitmapUtils.display(ivGoods, plan.getCook_logo());
            tv_title.setText(plan.getCook_name());
            // The count sits between a fixed prefix and suffix; for example, a popularity of 7
            // gives 浏览7次.
            tv_browse.setText("浏览" + plan.getCook_popularity() + "次");
        }

}
