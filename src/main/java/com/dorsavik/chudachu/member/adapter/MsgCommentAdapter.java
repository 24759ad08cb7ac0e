/*
 * Binds one comment-notification row per MsgCommentDataBean. The base adapter hands convert a
 * holder built from the layout id given to the constructor. convert looks up the row's views by id
 * and fills in the commenter's avatar, nickname and time, plus a content line that joins a fixed
 * label with the recipe type and the comment text.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.MsgCommentBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class MsgCommentAdapter extends BaseRecyclerAdapter<MsgCommentBean.MsgCommentDataBean> {
    public MsgCommentAdapter(Context context, List<MsgCommentBean.MsgCommentDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, MsgCommentBean.MsgCommentDataBean mData, int position, boolean isScrolling) {
        ImageView item_msg_comment_head=holder.getView(R.id.item_msg_comment_head);
        TextView item_msg_comment_name=holder.getView(R.id.item_msg_comment_name);
        TextView item_msg_comment_time=holder.getView(R.id.item_msg_comment_time);
        TextView item_msg_comment_content=holder.getView(R.id.item_msg_comment_content);
        TextView item_msg_comment_write=holder.getView(R.id.item_msg_comment_write);
        MyBitmapUtils.display(item_msg_comment_head,mData.getUser_pic());
        item_msg_comment_name.setText(mData.getUser_nick());
        item_msg_comment_time.setText(mData.getAdd_time());
        // Html.fromHtml shows the fixed prefix in gray (#999999), and the type name and comment
        // keep the view's own color. For example, type "Soup" and content "tasty" show the gray
        // prefix followed by "Soup : tasty".
        item_msg_comment_content.setText(Html.fromHtml("<font color=#999999>评论了你的菜谱   </font>"+mData.getType_name()+ " : "+mData.getCookc_content()));
    }
}
