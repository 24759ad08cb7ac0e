/*
 * Binds each BuzhouBean as a numbered preview step, with a title, an optional image and a trimmed
 * description.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.uploading.bean.BuzhouBean;

import java.util.List;

public class PreviewZuofaAdapter extends MyAdapter<BuzhouBean> {
    /**
     * The same list the superclass receives; it is kept so convert can read the total step count
     * at bind time.
     */
    List<BuzhouBean> mdatas;
    public PreviewZuofaAdapter(Context context, List<BuzhouBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mdatas=datas;
    }
    @Override
    public void convert(MyViewHolder holder, BuzhouBean it, int position) {
        //绑定数据
        TextView item_details_zuofa_title=holder.getView(R.id.item_details_zuofa_title);
        ImageView item_details_zuofa_img=holder.getView(R.id.item_details_zuofa_img);
        TextView item_details_zuofa_text=holder.getView(R.id.item_details_zuofa_text);
        // Both branches set visibility, so the row shows the image only when the step has one.
        if(it.getImg()==null||it.getImg().equals("")){
            item_details_zuofa_img.setVisibility(View.GONE);
        }else {
            item_details_zuofa_img.setVisibility(View.VISIBLE);
            item_details_zuofa_img.setImageBitmap(it.getImg());
        }
        // Position is zero-based, so with five steps the third row reads 步骤 3/5.
        item_details_zuofa_title.setText("步骤 "+(position+1)+"/"+mdatas.size());
        // Surrounding whitespace is stripped; getMiaosu() must be non-null or trim() throws.
        item_details_zuofa_text.setText(it.getMiaosu().trim());
    }
}
