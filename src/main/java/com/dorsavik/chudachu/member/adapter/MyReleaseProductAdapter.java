/*
 * Binds the user's published works, one row per MyReleaseProductDataBean, showing an image, a
 * title taken from getCook_name, a reading count and a comment count.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.MyReleaseProductBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class MyReleaseProductAdapter extends BaseRecyclerAdapter<MyReleaseProductBean.MyReleaseProductDataBean> {
    public MyReleaseProductAdapter(Context context, List<MyReleaseProductBean.MyReleaseProductDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, MyReleaseProductBean.MyReleaseProductDataBean mData, int position, boolean isScrolling) {
        ImageView item_myrelease_product_img=holder.getView(R.id.item_myrelease_product_img);
        TextView item_myrelease_product_title=holder.getView(R.id.item_myrelease_product_title);
        TextView item_myrelease_product_see=holder.getView(R.id.item_myrelease_product_see);
        TextView item_myrelease_product_like=holder.getView(R.id.item_myrelease_product_like);
        MyBitmapUtils.display(item_myrelease_product_img,mData.getImg());
        item_myrelease_product_title.setText(mData.getCook_name());
        // Joining with "" turns each count into text whatever its type, so setText never receives
        // a bare int resource id. For example, 7 readings show "7".
        item_myrelease_product_see.setText(mData.getReading_volume()+"");
        item_myrelease_product_like.setText(mData.getComment_count()+"");
    }
}
