/*
 * Renders the spec rows for a special-offer goods entry: each row lists one spec's name above a
 * flow layout of value labels, with the first label of every row selected at the start. Tapping a
 * label moves the highlight to it within its row and sends the Handler a Message with what 291,
 * holding the spec name, label text and item id.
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
import com.dorsavik.chudachu.shopping.bean.ShopFragBean;
import com.dorsavik.chudachu.shopping.view.BaseFlowLayout;

import java.util.List;

public class ComSpeAdapter extends BaseAdapter {
    /**
     * listview的上下文
     */
    private Context context;
    /**
     * 所展示的对象，此处选择数据
     */
    private ShopFragBean.DataBean.SpecialListBean dataBean;
    /**
     * mFlowLayout and lables point at the latest row only, since every getView call replaces them.
     */
    private BaseFlowLayout mFlowLayout;//标签流布局。
    private Bundle bundle;
    private List<ShopFragBean.DataBean.SpecialListBean.SpecBean.ItemArrBean> lables;
    /**
     * Receivers recognise a label choice by checking Message.what against this value.
     */
    private int SELCT_SUCCESS = 291;
    private Handler mHandler;


    /**
     * The size of dataBean's spec list gives the row count, and mHandler receives every label
     * choice.
     */
    public ComSpeAdapter(ShopFragBean.DataBean.SpecialListBean dataBean, Context context, Handler mHandler) {
        this.dataBean = dataBean;
        this.context = context;
        this.mHandler = mHandler;

    }

    @Override
    public int getCount() {
        return dataBean.getSpec().size();
    }

    /**
     * getItem and getItemId carry no data; the spec list is indexed directly by position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Every call inflates a new row, and the recycled view argument is not reused.
        View itemView = LayoutInflater.from(context).inflate(R.layout.emp_dialog_item, null);
        if (itemView != null) {
            TextView type_txt = (TextView) itemView.findViewById(R.id.type_txt);

            // Heading text, for example "Color :" for a spec named Color, also sent as "type".
            String type = dataBean.getSpec().get(position).getName() + " :";

            type_txt.setText(type);


            String id = "";

            type_txt.setTextColor(Color.parseColor("#a1a1a1"));

            //标签流布局搜索
            mFlowLayout = (BaseFlowLayout) itemView.findViewById(R.id.news_top_title_base_flowlayout);
            lables = dataBean.getSpec().get(position).getItem_arr();
            // Labels are only added while the flow layout has no children.
            if (mFlowLayout.getChildCount() == 0) {
                TextView[] textViews = new TextView[lables.size()];
                String[] type_url = new String[lables.size()];
                for (int i = 0; i < lables.size(); i++) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.news_top_title_search_,
                            mFlowLayout, false);
                    textViews[i] = tv;
                    // Index 0 is the preselected label: with labels S, M, L, S starts white on the
                    // highlighted background.
                    if (i == 0) {
                        textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                        textViews[i].setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        textViews[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                        textViews[i].setTextColor(Color.parseColor("#535353"));
                    }
                    textViews[i].setText(lables.get(i).getItem());
                    textViews[i].setTag(i);
                    type_url[i] = lables.get(i).getItem_id() + "";
                    id = lables.get(i).getItem_id() + "";
                    mFlowLayout.addView(textViews[i]);
                }
                for (int j = 0; j < textViews.length; j++) {
                    // Each label's tag becomes the whole row array, replacing its index tag;
                    // onClick reads the array from the tapped view to reset the siblings.
                    textViews[j].setTag(textViews);
                    textViews[j].setOnClickListener(new LableClickListener(type, type_url, id));
                }
            }
        }
        return itemView;
    }

    /**
     * One listener per label, sharing the row's type and item id array.
     */
    class LableClickListener implements View.OnClickListener {
        private String type;
        private String id;
        private String[] type_url;

        public LableClickListener(String type, String[] type_url, String id) {
            this.type = type;
            this.type_url = type_url;
            this.id = id;
        }


        @Override
        public void onClick(View v) {
            TextView[] textViews = (TextView[]) v.getTag();
            TextView tv = (TextView) v;
            for (int i = 0; i < textViews.length; i++) {
                // Only the tapped label is highlighted and sends a message; the rest revert to the
                // plain background and grey text.
                if (tv.equals(textViews[i])) {
                    textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                    textViews[i].setTextColor(Color.parseColor("#FFFFFF"));
                    Message message = new Message();
                    bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("type_name", tv.getText().toString());
                    // type_url and id both take the item id at the tapped index.
                    bundle.putString("type_url", type_url[i]);
                    bundle.putString("id", type_url[i]);
                    message.setData(bundle);
                    message.what = SELCT_SUCCESS;
                    mHandler.sendMessage(message);

                } else {
                    textViews[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                    textViews[i].setTextColor(Color.parseColor("#535353"));
                }
            }
        }
    }
}
