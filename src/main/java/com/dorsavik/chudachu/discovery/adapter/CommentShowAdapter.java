/*
 * A comment list built on MyAdapter. convert fills the comment fields and rebuilds the reply lines
 * from the comment's ladder list. It also wires two optional click callbacks, set through
 * setOnClick and setSecondCallBack.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.foodmemu.bean.CommentBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

/**
 * One top-level comment per row (avatar, nick, time, text) with its ladder of replies under it,
 * one line each ("A 回复 B: text"). Tapping the comment text reports the row through callBack,
 * tapping a reply line reports the row and the reply's index through secondCallBack.
 */
public class CommentShowAdapter extends MyAdapter<CommentBean.Comment> {

    private callBack callBack;
    private secondCallBack secondCallBack;

    public CommentShowAdapter(Context context, List<CommentBean.Comment> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, CommentBean.Comment item, final int position) {
        MyBitmapUtils.displayCircleImage((ImageView) holder.getView(R.id.item_moment_avatar), item.getUser_pic());
        ((TextView) holder.getView(R.id.item_moment_nick)).setText(item.getUser_nick());
        ((TextView) holder.getView(R.id.item_moment_time)).setText(item.getCookc_addtime());
        TextView content = holder.getView(R.id.item_moment_content);
        content.setText(item.getCookc_content());
        // Listeners are reset on each bind, so the captured position always matches the row
        // currently shown in this recycled view.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onClick(position);
                }
            }
        });
        LinearLayout replies = holder.getView(R.id.item_moment_replies);
        // MyViewHolder recycles rows, so reply lines left from the previous comment must be
        // cleared before this comment's lines are added.
        replies.removeAllViews();
        List<CommentBean.Comment.ladderBean> ladder = item.getLadder();
        // An empty ladder hides the container. A null ladder also returns early, since there are
        // no lines to build.
        replies.setVisibility(ladder == null || ladder.isEmpty() ? View.GONE : View.VISIBLE);
        if (ladder == null) {
            return;
        }
        for (int i = 0; i < ladder.size(); i++) {
            CommentBean.Comment.ladderBean s = ladder.get(i);
            // Each reply line is inflated fresh on every bind, with replies as parent only for its
            // layout params; addView attaches it below.
            TextView line = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_moment_reply, replies, false);
            // Both names are wrapped in the same blue font tag, and the reply text follows the
            // colon without styling.
            line.setText(Html.fromHtml("<font color=#3B5992>" + s.getUser_nick() + "</font> 回复 <font color=#3B5992>"
                    + s.getCommentator() + "</font>: " + s.getCookc_content()));
            // The listener needs a final copy of i. For the third reply of row 4, the callback
            // gets (4, 2).
            final int position2 = i;
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both callbacks are null-checked, so taps do nothing until a listener is set.
                    if (secondCallBack != null) {
                        secondCallBack.onSecondClick(position, position2);
                    }
                }
            });
            replies.addView(line);
        }
    }

    public void setOnClick(callBack callBack) {
        this.callBack = callBack;
    }

    public void setSecondCallBack(secondCallBack secondCallBack) {
        this.secondCallBack = secondCallBack;
    }

    public interface callBack {
        void onClick(int position);
    }

    public interface secondCallBack {
        void onSecondClick(int position, int position2);
    }
}
