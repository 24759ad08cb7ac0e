/*
 * Renders each reply to a comment as one styled line in a list row. The shared MyAdapter base
 * supplies the holder and calls convert once per item, and the text is built as HTML so the two
 * names can be coloured.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.foodmemu.bean.CommentBean;

import java.util.List;

public class CommentContentAdapter extends MyAdapter<CommentBean.Comment.ladderBean> {
    public CommentContentAdapter(Context context, List<CommentBean.Comment.ladderBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, CommentBean.Comment.ladderBean item, int position) {
        // The replier's nickname and the commentator's name are wrapped in font tags of the same
        // colour and joined by a fixed word. The plain reply body follows after a colon, and
        // Html.fromHtml turns the tags into coloured spans.
        TextView comment_text = (TextView) holder.getView(R.id.comment_text);
        comment_text.setText(Html.fromHtml("<font color=#3B5992>"+item.getUser_nick()+"</font>"+" 回复 "+"<font color=#3B5992>"+item.getCommentator()+"</font>"+": "+item.getCookc_content()));
        notifyDataSetChanged();
    }
}
