/*
 * Binds category entries into recycler rows that show a name and an image, and picks the image
 * loader from the text of the image URL.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.ShopCityBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class ShopHomeClassifyAdapter extends BaseRecyclerAdapter<ShopCityBean.DataBean.CategoryListBean> {

    /**
     * Kept for Glide, which needs a Context to start a request.
     */
    Context context;

    public ShopHomeClassifyAdapter(Context context, List<ShopCityBean.DataBean.CategoryListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);

        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ShopCityBean.DataBean.CategoryListBean item, int position, boolean isScrolling) {

        TextView tvClassfyName = (TextView) holder.getView(R.id.tv_classfy_name);
        ImageView ivClassFy = (ImageView) holder.getView(R.id.iv_classfy);

        tvClassfyName.setText(item.getName());
        // The checks run in order, so a URL containing ".jpg" goes to MyBitmapUtils even if it
        // also contains ".gif". Only URLs with ".gif" and no ".jpg" use Glide's animated loading,
        // which shows no_show_img if loading fails. Every other URL also goes to MyBitmapUtils.
        if (item.getImage().contains(".jpg")) {
            MyBitmapUtils.display(ivClassFy, item.getImage());
        } else if (item.getImage().contains(".gif")) {
            Glide.with(context).asGif().load(item.getImage()).apply(new RequestOptions().error(R.mipmap.no_show_img)).into(ivClassFy);
        } else {
            MyBitmapUtils.display(ivClassFy, item.getImage());
        }

    }
}
