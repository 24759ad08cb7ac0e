/*
 * Lists a goods item's specification groups in a ListView, one row per spec, each with a name
 * label and a flow layout of selectable option chips. getView inflates a new row on every call,
 * fills its flow layout with one TextView per option and highlights the first option. Every chip
 * in a group carries that group's shared chip array as its tag. LableClickListener uses it to
 * restyle the whole group on a tap and posts the chosen spec name, option text and item id to the
 * Handler passed in by the caller. getItem returns null and getItemId returns 0, so callers work
 * by position only.
 */
package com.dorsavik.chudachu.shopping.adapter;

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
import com.dorsavik.chudachu.shopping.bean.SearchBean;
import com.dorsavik.chudachu.shopping.view.BaseFlowLayout;

import java.util.List;

public class SearchCarAdapter extends BaseAdapter {
    private Context context;
    private BaseFlowLayout mFlowLayout;
    /**
     * Message code set on every selection message sent to mHandler, so the receiving handler can
     * tell these messages apart.
     */
    private int SELCT_SUCCESS = 0x123;
    private Bundle bundle;
    private List<SearchBean.DataBean.RecommendGoodsListBean.SpecBean.ItemArrBean> lables;
    private SearchBean.DataBean.RecommendGoodsListBean dataBean;
    /**
     * Caller-owned Handler that receives one message per chip tap.
     */
    private Handler mHandler;

    public SearchCarAdapter(SearchBean.DataBean.RecommendGoodsListBean dataBean, Context context, Handler mHandler) {
        this.dataBean = dataBean;
        this.context = context;
        this.mHandler = mHandler;
    }

    @Override
    public int getCount() {
        // One row per spec group; an empty spec list gives an empty ListView.
        int ys = dataBean.getSpec().size();
        return ys;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View view1 = null;

        // A new row is inflated on each call and the recycled view argument is never used, so
        // every row starts with an empty flow layout.
        view1 = LayoutInflater.from(context).inflate(R.layout.emp_dialog_item, null);
        if (view1 != null) {
            TextView types = (TextView) view1.findViewById(R.id.type_txt);
            String type = dataBean.getSpec().get(position).getName() + " :";
            types.setText(type);
            String type_url = "";
            String id = "";
            types.setTextColor(Color.parseColor("#a1a1a1"));
            mFlowLayout = (BaseFlowLayout) view1.findViewById(R.id.news_top_title_base_flowlayout);
            lables = dataBean.getSpec().get(position).getItem_arr();

            // Because the row was just inflated, the layout has no children here and the chips are
            // always built.
            if (mFlowLayout.getChildCount() == 0) {
                final TextView[] tv = new TextView[lables.size()];
                String[] tv_url = new String[lables.size()];
                for (int i = 0; i < lables.size(); i++) {
                    // 添加视图
                    tv[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.news_top_title_search_, mFlowLayout, false);
                    // The first chip starts in the selected look, the same look onClick gives a
                    // tapped chip.
                    if (i == 0) {
                        tv[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                        tv[i].setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        tv[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                        tv[i].setTextColor(Color.parseColor("#535353"));
                    }


                    tv[i].setText(lables.get(i).getItem());
                    tv[i].setTag(i);

                    // tv_url[i] holds chip i's item id as text, so onClick can read it back by the
                    // same index.
                    type_url = lables.get(i).getItem_id() + "";
                    tv_url[i] = type_url;
                    id = lables.get(i).getItem_id() + "";
                    mFlowLayout.addView(tv[i]);
                }
                for (int j = 0; j < tv.length; j++) {
                    // Replaces the index tag set above with the whole chip array of this group,
                    // which onClick reads to restyle every chip in the group.
                    tv[j].setTag(tv);
                    tv[j].setOnClickListener(new LableClickListener(type, tv_url, id));
                }
            }
        }

        return view1;
    }

    class LableClickListener implements View.OnClickListener {

        private String type;
        private String[] type_url;
        private String id;


        public LableClickListener(String type, String[] type_url, String id) {
            this.type = type;
            this.type_url = type_url;
            this.id = id;

        }

        @Override
        public void onClick(View v) {

            TextView[] tv;
            // This cast relies on the array tag set in getView; a view tagged otherwise would
            // throw ClassCastException.
            tv = (TextView[]) v.getTag();
            TextView rb = (TextView) v;
            // Only the tapped chip matches; it gets the selected look and sends the message, while
            // every other chip in the group reverts to the normal look.
            for (int i = 0; i < tv.length; i++) {
                if (rb.equals(tv[i])) {
                    tv[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                    tv[i].setTextColor(Color.parseColor("#FFFFFF"));

                    // "type" is the spec name with a " :" suffix, e.g. "Colour :"; "type_name" is
                    // the chip text; "type_url" and "id" both carry the tapped chip's item id.
                    Message message = new Message();
                    bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("type_name", rb.getText().toString());
                    bundle.putString("type_url", type_url[i]);
                    bundle.putString("id", type_url[i]);
                    message.setData(bundle);
                    message.what = SELCT_SUCCESS;
                    mHandler.sendMessage(message);
                } else {
                    tv[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                    tv[i].setTextColor(Color.parseColor("#535353"));
                }

            }


        }

    }

}
