/*
 * Builds one list row per specification group of a goods item and reports option taps to the
 * Handler it is given. Each row shows the group name and a flow of tappable option labels. getView
 * creates the row and its labels, and highlights the option whose index equals des. Every label in
 * a group carries the same TextView array as its tag. LableClickListener reads that array on a
 * tap, highlights the tapped label, resets its siblings, and sends a Message with the group name
 * and the option id.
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
import com.dorsavik.chudachu.shopping.bean.ShopCityBean;
import com.dorsavik.chudachu.shopping.view.BaseFlowLayout;

import java.util.List;

public class ShopComSpeAdapter extends BaseAdapter {

    private List<ShopCityBean.DataBean.NewGoodsListBean.SpecBean.ItemArrBean> lables;
    private BaseFlowLayout mFlowLayout;

    /**
     * Used as the what field of every Message this adapter sends, so the receiving Handler can
     * tell a selection apart from its other messages.
     */
    private int SELCT_SUCCESS = 0x123;
    private Context context;
    private ShopCityBean.DataBean.NewGoodsListBean dataBean;
    private Handler mHandler;
    /**
     * Replaced by a new Bundle on each tap, just before it is attached to the Message that is
     * sent.
     */
    private Bundle bundle;
    /**
     * Index of the option drawn as selected in every group, because it is compared with each
     * label's index inside its own group. With des = 1, the second label of each group starts
     * highlighted. A value outside a group's range leaves that group with no highlighted label.
     */
    private int des;

    public ShopComSpeAdapter(ShopCityBean.DataBean.NewGoodsListBean dataBean, Context context, int des, Handler mHandler) {
        this.dataBean = dataBean;
        this.context = context;
        this.mHandler = mHandler;
        this.des = des;
    }

    @Override
    public int getCount() {
        // One row per spec group, so the list shows as many rows as getSpec() has entries.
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

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is not used and a new row is inflated on every call, so the
        // flow layout found below starts with no children and gets filled.
        View view1 = LayoutInflater.from(context).inflate(R.layout.emp_dialog_item, null);
        if (view1 != null) {
            TextView type_txt = (TextView) view1.findViewById(R.id.type_txt);
            final String type = dataBean.getSpec().get(position).getName() + " :";
            type_txt.setText(type);
            String id = "";
            type_txt.setTextColor(Color.parseColor("#a1a1a1"));

            mFlowLayout = (BaseFlowLayout) view1.findViewById(R.id.news_top_title_base_flowlayout);
            lables = dataBean.getSpec().get(position).getItem_arr();
            // The two arrays are sized to the option count so that index i means the same option
            // in the labels, in type_url and in the click lookup.
            if (mFlowLayout.getChildCount() == 0) {
                final TextView[] textViews = new TextView[lables.size()];
                final String[] type_url = new String[lables.size()];
                for (int i = 0; i < lables.size(); i++) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.news_top_title_search_, mFlowLayout, false);
                    textViews[i] = tv;
                    if (i == des) {
                        textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                        textViews[i].setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        textViews[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                        textViews[i].setTextColor(Color.parseColor("#535353"));
                    }
                    textViews[i].setText(lables.get(i).getItem());
                    // This index tag lasts only until the second loop replaces it with the shared
                    // label array.
                    textViews[i].setTag(i);
                    // Item ids are stored as text by index, so the listener can fetch the id of
                    // the tapped label with that same index.
                    type_url[i] = lables.get(i).getItem_id() + "";
                    id = lables.get(i).getItem_id() + "";
                    mFlowLayout.addView(textViews[i]);
                }

                // Tags are set only after every label exists, because each tag must be the
                // complete array. Every label gets its own listener sharing the same type and
                // type_url.
                for (int j = 0; j < textViews.length; j++) {
                    textViews[j].setTag(textViews);
                    textViews[j].setOnClickListener(new LableClickListener(type, type_url, id));
                }
            }
        }
        return view1;
    }

    class LableClickListener implements View.OnClickListener {
        private String type;
        private String type_url[];
        private String id;

        public LableClickListener(String type, String type_url[], String id) {
            this.type = type;
            this.type_url = type_url;
            this.id = id;
        }

        @Override
        public void onClick(View view) {

            // The tag is the array of all labels in this group only, so the loop restyles one
            // group and leaves the other rows as they are.
            TextView textViews[] = (TextView[]) view.getTag();
            TextView tv = (TextView) view;
            for (int i = 0; i < textViews.length; i++) {
                if (tv.equals(textViews[i])) {
                    textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                    textViews[i].setTextColor(Color.parseColor("#FFFFFF"));

                    // Both "type_url" and "id" get type_url[i], the item id at the tapped index.
                    // "type" is the group name with " :" appended, as built in getView.
                    Message message = new Message();
                    bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("type_name", tv.getText().toString());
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
