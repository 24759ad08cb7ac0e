/*
 * Binds a follower row: a circular avatar, the nickname, the signature, and a follow button whose
 * label and background depend on whether the two users follow each other. A tap on that button
 * hands the row position to the callBack set through setOnClick, and the adapter leaves the follow
 * state itself unchanged.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.FansBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.wiget.HeadImageView;

import java.util.List;

public class FansAdapter extends BaseRecyclerAdapter<FansBean.FansDataBean> {
    private Context context;
    /**
     * The callBack field is null until setOnClick is called, and a follow button tapped before
     * then throws a NullPointerException.
     */
    callBack callBack;


    public void setOnClick(FansAdapter.callBack callBack) {
        this.callBack = callBack;
    }

    public FansAdapter(Context context, List<FansBean.FansDataBean> chimileList, int id) {
        super(context, chimileList, id);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, FansBean.FansDataBean item, final int position, boolean isScrolling) {
        HeadImageView fans_himg = holder.getView(R.id.fans_himg);
        TextView fans_name = holder.getView(R.id.fans_name);
        TextView fans_fensi = holder.getView(R.id.fans_fensi);
        TextView fansFocus = holder.getView(R.id.fans_focus);
        TextView fansRelease = holder.getView(R.id.fans_release);
        TextView my_fans_focus = holder.getView(R.id.my_fans_focus);
        MyBitmapUtils.displayCircleImage(fans_himg, item.getUser_pic());
        fans_name.setText(item.getUser_nick());
        fans_fensi.setText(item.getUser_signature());

        // Mutual followers get the "已关注" label on the gray shape, and everyone else gets "关注" on
        // the red shape; both branches set the background so a recycled row never keeps the
        // previous user's state.
        if (item.isIs_focus_each_other()) {
            my_fans_focus.setText("已关注");
            my_fans_focus.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_20));
        } else {
            my_fans_focus.setText("关注");
            my_fans_focus.setBackground(context.getResources().getDrawable(R.drawable.shape_red_20));
        }
        my_fans_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only reports the position. To change its look, the owner must update
                // the item's follow flag and rebind the row.
                callBack.onClick(position);
            }
        });

    }

    public interface callBack {
        public void onClick(int pos);
    }
}
