/*
 * Shows the replies under a comment, one line per CommentBean.Comment.ladderBean. It uses the
 * MyAdapter and MyViewHolder base instead of the recycler base that the other adapters here use.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.foodmemu.bean.CommentBean;

import java.util.List;

public class ProCommentContentAdapter extends MyAdapter<CommentBean.Comment.ladderBean> {

    public ProCommentContentAdapter(Context context, List<CommentBean.Comment.ladderBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, final CommentBean.Comment.ladderBean s, int position) {
        TextView comment_text=(TextView)holder.getView(R.id.comment_text);
        // Html.fromHtml renders the replier and the reply target in the #3B5992 font color, with
        // the literal 回复 between them. A colon and the reply content follow, all in one TextView.
        comment_text.setText(Html.fromHtml("<font color=" + "#3B5992" + ">" + s.getUser_nick() + "</font>"+ " 回复 " + "<font color=" + "#3B5992" + ">" + s.getCommentator() + "</font>: " + s.getCookc_content()));
        notifyDataSetChanged();
    }
}
