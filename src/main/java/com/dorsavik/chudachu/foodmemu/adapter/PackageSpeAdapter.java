/*
 * Builds one row per spec group of a CookbookGoodsBean; each row holds the group name and a flow
 * layout of selectable option labels. getView inflates a fresh row, adds one TextView per option
 * and gives the first option the selected style. All labels in a row use a LableClickListener,
 * which restyles the whole group so only the tapped label looks selected. The listener then posts
 * the choice, as a Message carrying a Bundle, to the Handler given at construction.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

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
import com.dorsavik.chudachu.foodmemu.bean.MemuDetalsBean;
import com.dorsavik.chudachu.shopping.view.BaseFlowLayout;

import java.util.List;

public class PackageSpeAdapter extends BaseAdapter {

    /**
     * Placed in Message.what so the receiving Handler can tell a spec-selection message apart from
     * others.
     */
    private int SELCT_SUCCESS =0x123;
    /**
     * lables and mFlowLayout are overwritten on each getView call, so they only ever hold the row
     * built most recently.
     */
    private List<MemuDetalsBean.data.CookbookGoodsBean.SpecBean.ItemArrBean> lables;
    private Handler mHandler;
    private Context context;
    private BaseFlowLayout mFlowLayout;
    /**
     * Replaced with a new Bundle on every selection, so no Message shares its data with an earlier
     * one.
     */
    private Bundle bundle;
    private MemuDetalsBean.data.CookbookGoodsBean dataBean;


    //通过构造方法传递数据
    public PackageSpeAdapter(MemuDetalsBean.data.CookbookGoodsBean dataBean, Context context, Handler mHandler) {
        super();
        this.dataBean = dataBean;
        this.context = context;
        this.mHandler = mHandler;
    }


    @Override
    public int getCount() {
        // The row count equals the number of spec groups, so getSpec() must not return null.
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
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call; the view passed in by the list is not reused.
        View view1 = LayoutInflater.from(context).inflate(R.layout.emp_dialog_item, null);
        if (view1 != null){
            TextView type_txt = view1.findViewById(R.id.type_txt);
             // For a group named Size the label reads "Size :", and the same string is later put
             // into the Bundle under the key type.
             final String type = dataBean.getSpec().get(i).getName() + " :";
            type_txt.setText(type);
            final String[] id = {""};
            type_txt.setTextColor(Color.parseColor("#a1a1a1"));
            mFlowLayout = view1.findViewById(R.id.news_top_title_base_flowlayout);
            lables = dataBean.getSpec().get(i).getItem_arr();

            if (mFlowLayout.getChildCount() == 0){
                TextView[] textViews = new TextView[lables.size()];
                final String[] type_url = new String[lables.size()];

                for (int ii = 0; ii < lables.size(); ii++) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.news_top_title_search_, mFlowLayout, false);
                    textViews[ii] = tv;
                    // Only the first option starts in the selected style, and no message is sent
                    // for it until a label is tapped.
                    if (ii == 0){
                        textViews[ii].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                        textViews[ii].setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        textViews[ii].setBackgroundResource(R.drawable.news_top_title_search_bg);
                        textViews[ii].setTextColor(Color.parseColor("#535353"));
                    }
                    textViews[ii].setText(lables.get(ii).getItem());
                    textViews[ii].setTag(ii);
                    type_url[ii] = lables.get(ii).getItem_id()+"";
                    // id[0] ends up holding the last option's item id, and that value is what
                    // every listener of this row receives.
                    id[0] =lables.get(ii).getItem_id()+"";
                    mFlowLayout.addView(textViews[ii]);
                }
                for (int iii=0;iii < textViews.length;iii++){
                    // Replaces the index tag set above with the shared array, so a click on any
                    // label can reach and restyle all its siblings; onClick relies on the tag
                    // being this array.
                    textViews[iii].setTag(textViews);
                    textViews[iii].setOnClickListener(new LableClickListener(type,type_url,id[0])); //这里使用了自己写的点击事件内部类
                }
            }
        }

        return view1;
    }

    /**
     * 生成选择后textview的点击事件类
     */
    class LableClickListener implements View.OnClickListener{

        private String id;
        
        private String type;
        private String[] type_url;

        public LableClickListener(String type, String[] type_url,String id){
            this.type = type;
            this.type_url = type_url;
            this.id = id;

        }

        @Override
        public void onClick(View view) {
            // The loop matches the tapped view by identity against the shared array, so i is the
            // tapped label's position and indexes its item id in type_url.
            TextView[] temp = (TextView[])view.getTag();
            TextView tempTv = (TextView)view;
            for (int i = 0; i < temp.length;i++){
                if (tempTv.equals(temp[i])){
                    //textview选中和非选中文字的颜色
                    temp[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);  //选中背景
                    temp[i].setTextColor(Color.parseColor("#FFFFFF"));

                    //向详情界面传递数据
                    Message message = new Message();
                    bundle = new Bundle();
                    bundle.putString("type",type); //大类型
                    bundle.putString("type_name",tempTv.getText().toString()); //小类型名字
                    // Both type_url and id carry the tapped option's item id from type_url[i], not
                    // the listener's id field.
                    bundle.putString("type_url",type_url[i]); //小类型id
                    bundle.putString("id",type_url[i]); //小类型id
                    message.setData(bundle);
                    message.what = SELCT_SUCCESS;
                    // Exactly one message is sent per tap, from the matching index, and the
                    // Handler handles it on its own looper's thread.
                    mHandler.sendMessage(message);
                } else {
                    temp[i].setBackgroundResource(R.drawable.news_top_title_search_bg);  //非选中背景
                    temp[i].setTextColor(Color.parseColor("#535353"));
                }
            }

        }
    }
}
