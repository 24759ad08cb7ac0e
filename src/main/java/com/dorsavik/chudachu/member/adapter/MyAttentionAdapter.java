/*
 * Lists followed users, each row showing a circular avatar, nickname, signature and a follow
 * button. The button's label and background depend on whether the follow is mutual. The adapter
 * does not handle the button tap itself: it passes the row's position to the callBack set through
 * setOnClick, and the owner decides what to do.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.FocusBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.wiget.HeadImageView;

import java.util.List;

public class MyAttentionAdapter extends BaseRecyclerAdapter<FocusBean.FocusDataBean> {
    private Context context;

    public MyAttentionAdapter(Context context, List<FocusBean.FocusDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, FocusBean.FocusDataBean mData, final int position, boolean isScrolling) {
        HeadImageView my_attention_himg = holder.getView(R.id.my_attention_himg);
        TextView my_attention_name = holder.getView(R.id.my_attention_name);
        TextView my_attention_fensi = holder.getView(R.id.my_attention_fensi);
        TextView my_attention_focus = holder.getView(R.id.my_attention_focus);
        TextView my_attention_release = holder.getView(R.id.my_attention_release);
        final TextView my_attention_sixin = holder.getView(R.id.my_attention_sixin);
        MyBitmapUtils.displayCircleImage(my_attention_himg, mData.getUser_pic());
        my_attention_name.setText(mData.getUser_nick());
        my_attention_fensi.setText(mData.getUser_signature());
        // Each branch sets both the text and the background, so a recycled button never keeps the
        // previous row's state. A mutual follow gets the gray shape and the other label gets the
        // red one.
        if (mData.isIs_focus_each_other()){
            my_attention_sixin.setText("已关注");
            my_attention_sixin.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_20));
        }else {
            my_attention_sixin.setText("关注");
            my_attention_sixin.setBackground(context.getResources().getDrawable(R.drawable.shape_red_20));
        }
        my_attention_sixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured when this row was bound. setOnClick must have been
                // called before any tap reaches this line.
                callBack.onClick(position);
            }
        });
    }

    /**
     * The owner implements this to receive the adapter position of a tapped follow button.
     */
    public interface callBack{
        void onClick(int position);
    }
    callBack callBack;
    public void setOnClick( callBack callBack){
        this.callBack=callBack;
    }
}
