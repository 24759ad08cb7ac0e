/*
 * Builds message rows for likes and collects: the user's avatar and the recipe image, the
 * nickname, the time, and a sentence chosen from the item's type and style codes. The sentence is
 * rendered as HTML, with the verb and object in gray followed by the recipe name.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.MsgCollectBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class MsgCollectAdapter extends BaseRecyclerAdapter<MsgCollectBean.MsgCollectDataBean> {
    public MsgCollectAdapter(Context context, List<MsgCollectBean.MsgCollectDataBean> chimileList, int id) {
        super(context, chimileList, id);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MsgCollectBean.MsgCollectDataBean item, final int position, boolean isScrolling) {
        ImageView item_msg_collect_head = holder.getView(R.id.item_msg_collect_head);
        ImageView item_msg_collect_img = holder.getView(R.id.item_msg_collect_img);
        TextView item_msg_collect_name = holder.getView(R.id.item_msg_collect_name);
        TextView item_msg_collect_time = holder.getView(R.id.item_msg_collect_time);
        TextView item_msg_collect_content = holder.getView(R.id.item_msg_collect_content);

        MyBitmapUtils.display(item_msg_collect_head, item.getUser_pic());
        MyBitmapUtils.display(item_msg_collect_img, item.getCook_logo());
        item_msg_collect_name.setText(item.getUser_nick());
        item_msg_collect_time.setText(item.getAdd_time());

        // Type 1 is treated as a like, and every other type falls through to the collect wording.
        int type = item.getType();
        int collectStyle = item.getCollect_style();
        int likeStyle = item.getLike_style();

//        like_style:喜欢的类型，1：食谱，2：作品
//        collect_style:收藏的类型，1：食谱，4：作品，5菜单


        String collectText = "";
        String stylText = "";
        // A like_style or collect_style value outside the listed cases leaves stylText empty, so
        // the sentence ends at "你的" before the recipe name.
        if (type == 1) {//点赞
            collectText = "赞了";
            switch (likeStyle) {
                case 1:
                    stylText = "食谱";
                    break;
                case 2:
                    stylText = "作品";
                    break;
            }
        } else {//收藏
            collectText = "收藏了";
            switch (collectStyle) {
                case 1:
                    stylText = "食谱";
                    break;
                case 4:
                    stylText = "作品";
                    break;
                case 5:
                    stylText = "菜单";
                    break;
            }
        }


        // For example, type 1 with like_style 2 and recipe name X renders a gray "赞了你的作品" followed
        // by " : X".
        item_msg_collect_content.setText(Html.fromHtml("<font color=#999999>" + collectText + "你的" + stylText + "</font> : " + item.getCook_name()));


    }
}
