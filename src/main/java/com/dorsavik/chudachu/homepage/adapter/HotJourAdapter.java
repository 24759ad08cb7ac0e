/*
 * Binds each gourmet entry from the hot-home data to a list row, showing the poster's nickname,
 * like count, avatar, dish image and dish name. Both images are loaded through
 * MyBitmapUtils.display. A trailing end view is shown only on the row whose position matches the
 * list length captured when the adapter was built.
 */
package com.dorsavik.chudachu.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.bean.HotHomeBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.wiget.HeadImageView;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class HotJourAdapter extends BaseRecyclerAdapter<HotHomeBean.DataBean.GourmetBean> {

    /**
     * Holds the list length as it was at construction. convert compares positions against this
     * stored value, not against the list's current size.
     */
    int size;
    public HotJourAdapter(Context context, List<HotHomeBean.DataBean.GourmetBean> datas, int location) {
        super(context, datas, location);
        size = datas.size();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final HotHomeBean.DataBean.GourmetBean getmodel, int position, boolean isScrolling) {
        final RoundImageView ivGoods = holder.getView(R.id.ivGoods);
        final HeadImageView memberHeadImg = holder.getView(R.id.member_head_img);
        final TextView tv_name = holder.getView(R.id.tv_name);
        final TextView tv_num = holder.getView(R.id.tv_num);
        final TextView tvGoodsName = holder.getView(R.id.tvGoodsName);
        final TextView tvEnd = holder.getView(R.id.tv_end);
        tv_name.setText(getmodel.getUser_nick());
        // Appending an empty string turns the like count into text before it is handed to setText.
        tv_num.setText(getmodel.getLike_count() + "");
        MyBitmapUtils.display(memberHeadImg,getmodel.getUser_pic());
        MyBitmapUtils.display(ivGoods,getmodel.getImg());
        tvGoodsName.setText(getmodel.getCook_name());
        // With 5 entries, size is 5 and only position 4 shows tvEnd. Rows are recycled, so the
        // else branch must hide it again on every other position.
        if(position == size -1){
            tvEnd.setVisibility(View.VISIBLE);
        }else{
            tvEnd.setVisibility(View.GONE);
        }
    }
}
