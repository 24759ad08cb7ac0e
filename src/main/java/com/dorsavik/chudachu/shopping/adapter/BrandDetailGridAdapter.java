/*
 * Feeds an AdapterView with category entries, each shown as an image and a name from the
 * item_shop_pop layout. getView uses the view-holder pattern. A new row is inflated once and its
 * two views are cached in its tag, and recycled rows reuse those cached views.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.shopping.bean.GoodClassfyBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class BrandDetailGridAdapter extends BaseAdapter {

    private Context context;
    private int screenWidth;
    private List<GoodClassfyBean.DataBean.CategoryListBean> mAllData;

    public BrandDetailGridAdapter(Context context, List<GoodClassfyBean.DataBean.CategoryListBean> mAllData) {
        this.context = context;
        this.mAllData = mAllData;

    }

    @Override
    public int getCount() {
        return mAllData.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        // The row id is simply the position.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_pop, null);
            holder = new ViewHolder();
            holder.Imginfo = (ImageView) convertView.findViewById(R.id.iv_classfy);
            holder.OldPrice = (TextView) convertView.findViewById(R.id.tv_classfy_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This bind step runs for new and recycled rows alike, so every row is refilled from
        // mAllData at its position.
        GoodClassfyBean.DataBean.CategoryListBean item =mAllData.get(position);

        MyBitmapUtils.display(holder.Imginfo,item.getImage());
        holder.OldPrice.setText(item.getName());
        return convertView;
    }



    /**
     * The OldPrice field holds the view that shows the category name.
     */
    class ViewHolder {
        ImageView Imginfo;
        TextView OldPrice;

    }

}
