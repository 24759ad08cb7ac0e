/*
 * Binds each gourmet entry of a recipe detail to a RecyclerView card showing the dish photo and
 * the author's avatar and nickname. BaseRecyclerAdapter creates the holders and calls convert per
 * position, and MyBitmapUtils loads both images from their URLs.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodmemu.bean.MemuDetalsBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class DetailHorAdapter extends BaseRecyclerAdapter<MemuDetalsBean.data.gourmet> {
    public DetailHorAdapter(Context context, List<MemuDetalsBean.data.gourmet> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MemuDetalsBean.data.gourmet item, int position, boolean isScrolling) {
        ImageView zuopin_xiu_img = (ImageView) holder.getView(R.id.zuopin_xiu_img);
        ImageView iem_user_pic = (ImageView) holder.getView(R.id.iem_user_pic);
        TextView itm_user_name = (TextView) holder.getView(R.id.itm_user_name);
        // The dish photo is shown as loaded, while the avatar goes through displayCircleImage to
        // be drawn round. The isScrolling flag is not read, so images load while the list scrolls
        // too.
        MyBitmapUtils.display(zuopin_xiu_img, item.getImg());
        MyBitmapUtils.displayCircleImage(iem_user_pic, item.getUser_pic());
        itm_user_name.setText(item.getUser_nick());
    }
}
