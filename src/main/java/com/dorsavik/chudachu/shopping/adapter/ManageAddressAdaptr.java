/*
 * Binds each saved address to an editable row with contact details, a default tag when is_default
 * is 1, and a distance check against one fixed reference point. Rows at a distance of 3000 or more
 * show a tip and swallow all touches on the address block. The edit button opens AddAdressActivity
 * with the row's fields passed as string extras.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.AddAdressActivity;
import com.dorsavik.chudachu.shopping.bean.MyAddressBean;
import com.dorsavik.chudachu.utils.LocationUtils;

import java.util.List;

public class ManageAddressAdaptr extends BaseRecyclerAdapter<MyAddressBean.DataBean> {

    private Context context;
    private List<MyAddressBean.DataBean> mData;
    /**
     * Fixed reference point; every row's distance is measured from these two values, not from the
     * device location.
     */
    private double Longitude = 114.1217118502;//参考位置经度
    private double Latitude = 22.6094846890;//参考位置纬度
    public ManageAddressAdaptr(Context context, List<MyAddressBean.DataBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
        this.mData = data;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MyAddressBean.DataBean item, int position, boolean isScrolling) {
        final int lvpostion=position;
        TextView tvAddress = holder.getView(R.id.tv_address);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        TextView tbFault = holder.getView(R.id.tv_default);
        TextView tvEdit = holder.getView(R.id.tv_edit);
        TextView tvTip = holder.getView(R.id.tv_tip);
        LinearLayout llAderess = holder.getView(R.id.ll_address);

        tvPhone.setText(item.getMobile());
        tvAddress.setText(item.getPosition() + item.getAddress());
        tvName.setText(item.getConsignee());

        // Each branch sets visibility, so a recycled row keeps no default tag from an earlier
        // binding.
        if (item.getIs_default()==1){
            tbFault.setVisibility(View.VISIBLE);
        }else {
            tbFault.setVisibility(View.GONE);
        }

        String lvLongitude=item.getLongitude();
        String lvLatitudes=item.getLatitude();
        // The bean stores coordinates as strings; they are parsed here and passed latitude before
        // longitude for both points.
        double distance = LocationUtils.getDistance(Double.parseDouble(lvLatitudes), Double.parseDouble(lvLongitude),  Latitude, Longitude);
        Log.i("TAG", "convert: "+distance);
        // Example: a distance of 2999.9 hides the tip and removes any touch listener; exactly 3000
        // falls to the else branch.
        if (distance < 3000)
        {
            tvTip.setVisibility(View.GONE);
            // Clearing the listener matters because holders are reused, and a row that was once
            // out of range would otherwise keep blocking touches.
            llAderess.setOnTouchListener(null);
        }else {
            tvTip.setVisibility(View.VISIBLE);
            //超出范围的地址拦截触摸事件
            llAderess.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning true consumes every touch event on the address block, so it takes
                    // no taps while the tip is shown.
                    return true;
                }
            });
        }

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, AddAdressActivity.class);
                // Fields are read from mData at the position captured at bind time, and numeric
                // ids get an empty-string prefix so each one arrives as a String extra.
                intent.putExtra("updataId",""+mData.get(lvpostion).getAddress_id());
                intent.putExtra("updataName",mData.get(lvpostion).getConsignee());
                intent.putExtra("updataPhone",mData.get(lvpostion).getMobile());
                // Province, city and district are joined with no separator into one region string.
                String updaCity=""+mData.get(lvpostion).getProvince()+mData.get(lvpostion).getCity()+mData.get(lvpostion).getDistrict();
                intent.putExtra("updataCity",updaCity);
                intent.putExtra("updataLocal",mData.get(lvpostion).getPosition());
                intent.putExtra("updataDetailAddress",mData.get(lvpostion).getAddress());
                intent.putExtra("Latitude",mData.get(lvpostion).getLatitude());
                intent.putExtra("Longitude",mData.get(lvpostion).getLongitude());

                intent.putExtra("ProId",""+mData.get(lvpostion).getProvince_id());
                intent.putExtra("CityId",""+mData.get(lvpostion).getCity_id());
                intent.putExtra("DistrictId",""+mData.get(lvpostion).getDistrict_id());

                intent.putExtra("default,",""+mData.get(lvpostion).getIs_default());
                context.startActivity(intent);
            }
        });

    }

}
