/*
 * Fills the rows of the nested list inside an official message, one NewIdBean per row, each with a
 * title and an image. A row shows recipe fields when the item has a recipe name, and goods fields
 * when it has only a goods name.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter2;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.OfficeMessageBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class MsgContentAdapter extends BaseRecyclerAdapter2<OfficeMessageBean.DataBean.NewIdBean> {
    Context context;
    int type;

    public MsgContentAdapter(Context context, List<OfficeMessageBean.DataBean.NewIdBean> mData, int layoutId,int type) {
        super(context, mData, layoutId);
        this.context = context;
        this.type=type;
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, OfficeMessageBean.DataBean.NewIdBean item, int position, boolean isScrolling) {
        ImageView ivContent = holder.getView(R.id.iv_Recommend);
        TextView tvContent = holder.getView(R.id.tv_Recommend_title);
        // The recipe name is checked first, so an item carrying both names shows the recipe name
        // and cook_logo. An item with neither name gets no text or image set in this call.
        if (item.getCook_name() != null) {
            tvContent.setText(item.getCook_name());
            MyBitmapUtils.display(ivContent, item.getCook_logo());
        } else if (item.getGoods_name() != null) {
            tvContent.setText(item.getGoods_name());
            MyBitmapUtils.display(ivContent, item.getOriginal_img());
        }
    }
}
