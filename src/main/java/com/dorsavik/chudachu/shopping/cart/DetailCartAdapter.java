/*
 * Lists a product's specification groups, one row per group, each row showing the group name and a
 * flow of selectable option labels. getView builds the label views from the DataBean spec list and
 * gives every label in a row a listener that shares that row's label array and id array. A tap
 * restyles the row so only the tapped label is highlighted, then posts a Message with the choice
 * to the Handler passed in. The owner of that Handler receives each selection on the Handler's
 * thread.
 */
package com.dorsavik.chudachu.shopping.cart;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.shopping.bean.DetailGoodBean;
import com.dorsavik.chudachu.shopping.view.BaseFlowLayout;

import java.util.List;

public class DetailCartAdapter extends BaseAdapter {

    private DetailGoodBean.DataBean dataBean;
    private Context context;
    private BaseFlowLayout mFlowLayout ;
    /**
     * Message.what code that the Handler's owner must match to recognize a label selection;
     * ProClassFyAdapter posts the same value.
     */
    private int SELCT_SUCCESS = 291;
    private Handler mHandler;
    private Bundle bundle;
    /**
     * Index of the label drawn as selected when a row is built. It applies to every row, so with
     * deFauPos 0 the first label of each group starts highlighted, and an index past a row's end
     * highlights nothing in that row.
     */
    private int deFauPos;

    private List<DetailGoodBean.DataBean.SpecBean.ItemArrBean> lables ;
    public DetailCartAdapter(DetailGoodBean.DataBean dataBean, Context context, int deFauPos, Handler mHandler) {
        this.dataBean = dataBean;
        this.context=context;
        this.mHandler = mHandler;
        this.deFauPos = deFauPos;
    }

    @Override
    public int getCount() {
        // One row per specification group, so an empty spec list shows no rows.
        return dataBean.getSpec().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Inflates a fresh emp_dialog_item for each row, then fills its flow layout only while that
     * layout has no children.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.emp_dialog_item, null);
        if (convertView != null) {
            TextView type_txt = convertView.findViewById(R.id.type_txt);
            // The group name plus " :" is both the row caption and the "type" value sent with
            // every selection from this row.
            String type = dataBean.getSpec().get(position).getName() + " :";
            type_txt.setText(type);
            String id = "";
            type_txt.setTextColor(Color.parseColor("#a1a1a1"));

            mFlowLayout = convertView.findViewById(R.id.news_top_title_base_flowlayout);
            lables = dataBean.getSpec().get(position).getItem_arr();
            // This guard keeps labels from being added a second time to a layout that already
            // holds them.
            if (mFlowLayout.getChildCount() == 0) {
                TextView[] textViews = new TextView[lables.size()];
                String[] type_url = new String[lables.size()];
                for (int i = 0; i < lables.size(); i++) {
                    textViews[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.news_top_title_search_, mFlowLayout, false);

                    if (i == deFauPos) {
                        textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                        textViews[i].setTextColor(Color.parseColor("#FFFFFF"));
                    }else {
                        textViews[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                        textViews[i].setTextColor(Color.parseColor("#535353"));
                    }
                    textViews[i].setText(lables.get(i).getItem());
                    textViews[i].setTag(i);
                    // type_url holds each label's item id as text, indexed like textViews, so
                    // onClick can look up the id at the tapped position.
                    type_url[i] = "" + lables.get(i).getItem_id();
                    id = lables.get(i).getItem_id() + "";
                    mFlowLayout.addView(textViews[i]);
                }
                // Second pass: the Integer tag set above is replaced by the whole row array, which
                // onClick casts back. Every label in the row gets a listener over the same type
                // and type_url.
                for (int i = 0; i < textViews.length; i++) {
                    textViews[i].setTag(textViews);
                    textViews[i].setOnClickListener(new LableClickListener(type, type_url, id));
                }
            }
        }
        return convertView;
    }



    /**
     * Handles a tap on one label; all labels in a row reach the same array through their tags.
     */
    class LableClickListener implements View.OnClickListener{
        private String type;
        private  String[] type_url;
        private String id;
        public LableClickListener(String type,String[] type_url,String id) {
            this.type=type;
            this.type_url=type_url;
            this.id=id;
        }

        /**
         * Walks the row array comparing each entry with the tapped view. The match gets the
         * selected style and sends a message, and every other label gets the plain style. In a row
         * A, B, C, tapping B gives i = 1, so type_url[1] is sent.
         */
        @Override
        public void onClick(View v) {
            TextView[] tv1 = (TextView[]) v.getTag();
            TextView tv = (TextView) v;
            for (int i = 0; i < tv1.length; i++) {
                if (tv.equals(tv1[i])){
                    tv1[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                    tv1[i].setTextColor(Color.parseColor("#FFFFFF"));
                    Message message = new Message();
                    // A new Bundle is made on each tap. It carries type, the label text as
                    // type_name, and the item id under both type_url and id.
                    bundle = new Bundle();
                    bundle.putString("type",type);
                    bundle.putString("type_name",tv.getText().toString());
                    bundle.putString("type_url",type_url[i]);
                    bundle.putString("id",type_url[i]);
                    message.setData(bundle);
                    message.what = SELCT_SUCCESS;
                    // mHandler must be non-null; the message is queued, so the receiver handles it
                    // after this click returns.
                    mHandler.sendMessage(message);
                }else {
                    tv1[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                    tv1[i].setTextColor(Color.parseColor("#535353"));
                }
            }
        }
    }
}
