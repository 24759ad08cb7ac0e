/*
 * Binds each ProdictionBean.ProdictionData to a list row showing a dish image, the dish name, the
 * author's nickname, the like count and the author's avatar. The constructor forwards everything
 * to BaseRecyclerAdapter, which drives convert for each row.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.bean.ProdictionBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.wiget.HeadImageView;

import java.util.List;

public class ProdictionAdapter extends BaseRecyclerAdapter<ProdictionBean.ProdictionData> {

    public ProdictionAdapter(Context context, List<ProdictionBean.ProdictionData> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final ProdictionBean.ProdictionData item, int position, boolean isScrolling) {

        ImageView item_pro_list_img=(ImageView)holder.getView(R.id.item_pro_list_img);
        TextView item_pro_list_tv=(TextView)holder.getView(R.id.item_pro_list_tv);
        TextView item_pro_list_name=(TextView)holder.getView(R.id.item_pro_list_name);
        TextView item_pro_list_count=(TextView)holder.getView(R.id.item_pro_list_count);
        HeadImageView item_pro_list_user_pic=(HeadImageView)holder.getView(R.id.item_pro_list_user_pic);

        // The dish image goes through MyBitmapUtils.display, while the avatar uses
        // displayCircleImage on a HeadImageView. The two images are therefore handed to different
        // display routines.
        MyBitmapUtils.display(item_pro_list_img, item.getImg());
        item_pro_list_tv.setText(item.getCook_name());
        item_pro_list_name.setText(item.getUser_nick());
        // The like count is joined with an empty string, so setText receives a String rather than
        // an int resource id.
        item_pro_list_count.setText(""+item.getLike_count());
        MyBitmapUtils.displayCircleImage(item_pro_list_user_pic,item.getUser_pic());

    }
}
