/*
 * Binds one search-result question to a row: title, description, the asker's picture loaded with
 * MyBitmapUtils.display, view count, answer count, reward points, and an image shown only when
 * is_solve equals 2. It only reads the item and registers no click handlers of its own.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.bean.SearchQueastBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class SearchQueastAdapter extends BaseRecyclerAdapter<SearchQueastBean.data.question_list.dataBean> {


    public SearchQueastAdapter(Context context, List<SearchQueastBean.data.question_list.dataBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, SearchQueastBean.data.question_list.dataBean item, int position, boolean isScrolling) {

        TextView quseation_title = (TextView)holder.getView(R.id.quseation_title);
        TextView quseation_content = (TextView)holder.getView(R.id.quseation_content);
        ImageView quesation_list_headimg = (ImageView)holder.getView(R.id.quesation_list_headimg);
        TextView quseation_butm_1 = (TextView)holder.getView(R.id.quseation_butm_1);
        TextView quseation_butm_2 = (TextView)holder.getView(R.id.quseation_butm_2);
        TextView quseation_butm_3 = (TextView)holder.getView(R.id.quseation_butm_3);
        ImageView quseation_butm_img = (ImageView)holder.getView(R.id.quseation_butm_img);


        quseation_title.setText(item.getTitle());
        MyBitmapUtils.display(quesation_list_headimg,item.getUser_pic());
        quseation_content.setText(item.getDescription());
        // Counts get an empty-string prefix so setText receives a String rather than an int, which
        // the setText(int) overload would read as a resource id.
        quseation_butm_1.setText(""+item.getView_count());
        quseation_butm_2.setText(""+item.getAnswer_count());
        quseation_butm_3.setText(""+item.getReward_points());

        // Visibility is set in both branches because recycled rows keep their last state; any
        // is_solve value other than 2 hides the image.
        if(item.getIs_solve()==2){
            quseation_butm_img.setVisibility(View.VISIBLE);

        }else{
            quseation_butm_img.setVisibility(View.GONE);
        }
    }

}
