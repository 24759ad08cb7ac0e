/*
 * Shows the same reply lines as CommentContentAdapter but extends the platform BaseAdapter
 * directly, so it does its own inflation and view reuse. getView inflates a row only when the list
 * passes no recycled view. It caches the TextView in a holder stored as the view's tag and rebinds
 * the text on every call.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.foodmemu.bean.CommentBean;

import java.util.List;

public class CommentContentAdapter2 extends BaseAdapter {
    private List<CommentBean.Comment.ladderBean> contentDatas;
    private Context context;
    /**
     * Holds only the holder of the row bound most recently; each getView call overwrites it.
     */
    private viewholder viewholder;
    /**
     * The layout id argument is not stored, and getView always inflates item_comment_content.
     */
    public CommentContentAdapter2(Context context, List<CommentBean.Comment.ladderBean> contentDatas, int item_comment_content) {
        this.contentDatas = contentDatas;
        this.context=context;
    }

    @Override
    public int getCount() {
        return contentDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder is attached as the tag. Otherwise the tag returns the cached TextView, which
        // avoids another findViewById.
        if (convertView == null) {
            viewholder = new viewholder();
            convertView =  View.inflate(context, R.layout.item_comment_content, null);
            viewholder.comment_text = (TextView) convertView.findViewById(R.id.comment_text);
            convertView.setTag(viewholder);
        } else {
            viewholder = (viewholder) convertView.getTag();
        }
        // Both names are coloured with font tags, and the reply body follows a colon with no space
        // after it.
        viewholder.comment_text.setText(Html.fromHtml("<font color=#3B5992>"+contentDatas.get(position).getUser_nick()+"</font>"+" 回复 "+"<font color=#3B5992>"+contentDatas.get(position).getCommentator()+"</font>"+":"+contentDatas.get(position).getCookc_content()));
        return convertView;
    }

    class viewholder {
        TextView comment_text;
    }
}
