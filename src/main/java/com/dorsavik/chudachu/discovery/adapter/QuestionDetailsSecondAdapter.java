/*
 * Binds each second-level reply of an answer to a single text view showing the replier's nickname
 * and the reply text; QuestionDetailsAdapter creates one for each answer row's nested list, and it
 * adds no click handling itself.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.bean.QuestionDetailsAnswerBean;

import java.util.List;

public class QuestionDetailsSecondAdapter extends BaseRecyclerAdapter<QuestionDetailsAnswerBean.data.answer_listBean.second_answerBean> {


    public QuestionDetailsSecondAdapter(Context context, List<QuestionDetailsAnswerBean.data.answer_listBean.second_answerBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final QuestionDetailsAnswerBean.data.answer_listBean.second_answerBean item, int position, boolean isScrolling) {
        TextView second_content = (TextView)holder.getView(R.id.second_content);
        // Nickname and content are joined with " :  "; string concatenation turns a null part into
        // the text null.
        second_content.setText(   item.getUser_nick()+" :  "+item.getContent());
    }
}
