/*
 * Shows each ChengpinBean as a single image row. getUrl() here returns a Bitmap that is set
 * directly on the ImageView, so no loading or caching step runs.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.uploading.bean.ChengpinBean;

import java.util.List;

public class PreviewChengpinAdapter extends MyAdapter<ChengpinBean> {

    public PreviewChengpinAdapter(Context context, List<ChengpinBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    @Override
    public void convert(MyViewHolder holder, final ChengpinBean chengpinBean, int position) {
        ImageView only_img=holder.getView(R.id.only_img);
        // A null bitmap leaves the image view with no picture.
        only_img.setImageBitmap(chengpinBean.getUrl());
    }
}
