/*
 * Builds one list row per spec group of a category-market goods item, each row holding the group
 * name and a wrapping set of option labels. deFauPos picks which option index starts highlighted
 * in each group. getView gives every label of a group the same TextView array as its tag. When a
 * label is tapped, LableClickListener uses that array to mark it, unmark the others, and post a
 * Message to mHandler with the group name, the label text and the option id.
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

public class ShopHomeComSpeAdapter extends BaseAdapter {

    private List<ShopCityBean.DataBean.CategoryMarketBean.GoodsBean.SpecBeanX.ItemArrBeanX> lables;
    private BaseFlowLayout mFlowLayout;

    /**
     * Sent as message.what on every selection, so the Handler can match these messages.
     */
    private int SELCT_SUCCESS = 0x123;
    private Context context;
    private ShopCityBean.DataBean.CategoryMarketBean.GoodsBean dataBean;
    private Handler mHandler;
    /**
     * Recreated for each tap and handed to the Message, so no data from an earlier tap is carried
     * over.
     */
    private Bundle bundle;
    /**
     * Option index highlighted at first in every group. For example, deFauPos = 0 highlights the
     * first label of each group, while a value at or beyond a group's size highlights none in that
     * group.
     */
    private int deFauPos;

    public ShopHomeComSpeAdapter(ShopCityBean.DataBean.CategoryMarketBean.GoodsBean dataBean, Context context, int deFauPos, Handler mHandler) {
        this.dataBean = dataBean;
        this.context = context;
        this.mHandler = mHandler;
        this.deFauPos = deFauPos;
    }

    @Override
    public int getCount() {
        // The row count equals the number of spec groups on the goods item.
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
        // A new row is inflated on every call instead of reusing the passed view, so the flow
        // layout inside is empty and the child-count check lets the labels be built.
        View view1 = LayoutInflater.from(context).inflate(R.layout.emp_dialog_item, null);
        if (view1 != null) {
            TextView type_txt = (TextView) view1.findViewById(R.id.type_txt);
            final String type = dataBean.getSpec().get(position).getName() + " :";
            type_txt.setText(type);
            String id = "";
            type_txt.setTextColor(Color.parseColor("#a1a1a1"));

            mFlowLayout = (BaseFlowLayout) view1.findViewById(R.id.news_top_title_base_flowlayout);
            lables = dataBean.getSpec().get(position).getItem_arr();
            if (mFlowLayout.getChildCount() == 0) {
                // Labels and ids are both indexed by option position, which is what lets onClick
                // map the tapped label to its id.
                final TextView[] textViews = new TextView[lables.size()];
                final String[] type_url = new String[lables.size()];
                for (int i = 0; i < lables.size(); i++) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.news_top_title_search_, mFlowLayout, false);
                    textViews[i] = tv;
                    if (i == deFauPos) {
                        textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                        textViews[i].setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        textViews[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                        textViews[i].setTextColor(Color.parseColor("#535353"));
                    }
                    textViews[i].setText(lables.get(i).getItem());
                    // Replaced by the group's array in the loop below, which is the tag onClick
                    // depends on.
                    textViews[i].setTag(i);
                    type_url[i] = lables.get(i).getItem_id() + "";
                    id = lables.get(i).getItem_id() + "";
                    mFlowLayout.addView(textViews[i]);
                }

                // This runs as a second pass because the shared array must be fully filled before
                // it is set as a tag on each label.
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
        private String[] type_url;
        private String id;

        public LableClickListener(String type, String[] type_url , String id) {
            this.type = type;
            this.type_url = type_url;
            this.id = id;
        }

        @Override
        public void onClick(View view) {

            // Reads the sibling array stored in getView, so the highlight changes stay within the
            // tapped label's own group.
            TextView textViews[] = (TextView[]) view.getTag();
            TextView tv = (TextView) view;
            for (int i = 0; i < textViews.length; i++) {
                if (tv.equals(textViews[i])) {
                    textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                    textViews[i].setTextColor(Color.parseColor("#FFFFFF"));

                    // The tapped index i selects type_url[i], which is put under both "type_url"
                    // and "id". "type_name" is the label's visible text.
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
