/*
 * Binds one answer of a question to a row: avatar, relative post time, text, nickname, support and
 * dissupport counts, an is_used marker, an optional caina button, and a nested list of
 * second-level replies. Taps on the good, bad and caina controls are passed by row position to the
 * onGoodBadCallback given through setOnGoodBadCallback. A tap on any nested reply opens
 * QuestionAnswerActivity for this answer. The question id and the caina-button flag come from the
 * constructor and apply to every row.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.QuestionAnswerActivity;
import com.dorsavik.chudachu.discovery.bean.QuestionDetailsAnswerBean;
import com.dorsavik.chudachu.utils.DateUtil;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailsAdapter extends BaseRecyclerAdapter<QuestionDetailsAnswerBean.data.answer_listBean> {

    /**
     * Every click reads this field directly, so it must be set with setOnGoodBadCallback before a
     * row can be tapped; replacing it also changes where taps on rows already bound go.
     */
    onGoodBadCallback onGoodBadCallback;

    Context context;
    int id;//问题id
    /**
     * When true the caina button is shown on every row, whatever each answer's own is_used value
     * is.
     */
    boolean is_has_use_button;

    public QuestionDetailsAdapter(Context context, List<QuestionDetailsAnswerBean.data.answer_listBean> datas, int itemLayoutId,int id,boolean is_has_use_button) {
        super(context, datas, itemLayoutId);
        this.context = context;
        this.id = id;
        this.is_has_use_button = is_has_use_button;
    }


    /**
     * Runs each time a row is bound, including when a recycled holder is reused for another
     * answer, so every view state is set afresh here.
     */
    @Override
    public void convert(final BaseRecyclerHolder holder, final QuestionDetailsAnswerBean.data.answer_listBean item, final int position, boolean isScrolling) {


        ImageView item_quesation_details_answer_head = (ImageView)holder.getView(R.id.item_quesation_details_answer_head);
        TextView item_quesation_details_answer_time = (TextView)holder.getView(R.id.item_quesation_details_answer_time);
        TextView item_quesation_details_answer_content = (TextView)holder.getView(R.id.item_quesation_details_answer_content);
        RecyclerView item_quesation_details_answer_recylerview =  (RecyclerView) holder.getView(R.id.item_quesation_details_answer_recylerview);
        TextView item_quesation_details_answer_usernick = (TextView)holder.getView(R.id.item_quesation_details_answer_usernick);
        TextView item_quesation_details_answer_good = (TextView)holder.getView(R.id.item_quesation_details_answer_good);
        TextView item_quesation_details_answer_bad = (TextView)holder.getView(R.id.item_quesation_details_answer_bad);
        LinearLayout item_quesation_details_answer_good_ll = (LinearLayout)holder.getView(R.id.item_quesation_details_answer_good_ll);
        LinearLayout item_quesation_details_answer_bad_ll = (LinearLayout)holder.getView(R.id.item_quesation_details_answer_bad_ll);
        ImageView item_quesation_details_answer_yicaina_img = (ImageView)holder.getView(R.id.item_quesation_details_answer_yicaina_img);//是否已采纳
        TextView item_quesation_details_answer_caina = (TextView)holder.getView(R.id.item_quesation_details_answer_caina);//是否显示采纳按钮



        // Both branches set visibility because a recycled row would otherwise keep the marker
        // state of the answer it showed before; only is_used equal to 1 shows it.
        if(item.getIs_used()==1){
            item_quesation_details_answer_yicaina_img.setVisibility(View.VISIBLE);
        }else{
            item_quesation_details_answer_yicaina_img.setVisibility(View.GONE);
        }
        if(is_has_use_button){
            item_quesation_details_answer_caina.setVisibility(View.VISIBLE);
        }else{
            item_quesation_details_answer_caina.setVisibility(View.GONE);
        }
        // position is captured when the row is bound, so the callback gets the adapter index from
        // bind time.
        item_quesation_details_answer_caina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoodBadCallback.cainaLitenser(position);
            }
        });
        item_quesation_details_answer_good_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoodBadCallback.goodLitenser(position);
            }
        });
        item_quesation_details_answer_bad_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoodBadCallback.badLitenser(position);
            }
        });

        MyBitmapUtils.displayCircleImage(item_quesation_details_answer_head,item.getUser_pic());
        // changedata fills the time label from the answer's time string and the device clock.
        changedata(item, item_quesation_details_answer_time);
        item_quesation_details_answer_content.setText(item.getContent());
        item_quesation_details_answer_usernick.setText(  item.getUser_nick());
        // The empty-string prefix makes setText receive a String; the int alone would pick the
        // setText(int) overload, which reads it as a string resource id.
        item_quesation_details_answer_good.setText(""+item.getSupport_count());
        item_quesation_details_answer_bad.setText(""+item.getDissupport_count());

        // Copies the answer's second-level replies into a fresh list for the nested adapter;
        // addAll throws if getSecond_answer returns null. A new adapter and layout manager are
        // built on every bind.
        List<QuestionDetailsAnswerBean.data.answer_listBean.second_answerBean> secondDatas = new ArrayList<>();
        secondDatas.addAll(item.getSecond_answer());
        QuestionDetailsSecondAdapter secondAdapter = new QuestionDetailsSecondAdapter(context,secondDatas,R.layout.item_quesation_details_answer_second);
        item_quesation_details_answer_recylerview.setLayoutManager(new LinearLayoutManager(context));
        item_quesation_details_answer_recylerview.setAdapter(secondAdapter);
        // Every nested reply row opens the same screen: the intent carries only this answer's
        // content and answer_id plus the question id from the constructor, not anything from the
        // tapped reply.
        secondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, QuestionAnswerActivity.class);
                intent.putExtra("content",item.getContent());
                intent.putExtra("id",id);
                intent.putExtra("answer_id",item.getAnswer_id());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Shows the age rounded down: under 60 minutes as minutes, under 24 hours as hours, and from
     * 24 hours on the raw time string. An answer 5400 seconds old gives 5400/60 = 90 minutes,
     * which is not under 60, so 90/60 = 1 and the label reads 1小时前; one 59 seconds old gives 0分钟前.
     */
    private void changedata(QuestionDetailsAnswerBean.data.answer_listBean item, TextView item_quesation_details_answer_time) {
        // Both times are reduced to whole seconds by dividing by 1000 before the difference is
        // taken.
        Long NowTimeMillis = System.currentTimeMillis()/1000;
        Long oldTimeMillis = DateUtil.getStringToDate(item.getTime())/1000;
        L.e("时间1："+oldTimeMillis);
        Long conut = (NowTimeMillis -oldTimeMillis)/60;
        L.e("时间2："+conut);

        if(conut < 60 ){
            item_quesation_details_answer_time.setText( conut+"分钟前");
        }else if(conut >= 60){
           conut =  conut/60;
            if(conut<24){
                item_quesation_details_answer_time.setText(   conut+"小时前");
            }else {
             Long days =   conut/24;
                item_quesation_details_answer_time.setText(   item.getTime());
            }
        }

    }

    public void setOnGoodBadCallback(QuestionDetailsAdapter.onGoodBadCallback onGoodBadCallback) {
        this.onGoodBadCallback = onGoodBadCallback;
    }

    /**
     * Row-tap listener; each method gets the adapter position of the tapped row.
     */
    public interface onGoodBadCallback{
        void goodLitenser(int position);
        void badLitenser(int position);
        void cainaLitenser(int position);

    }
}
