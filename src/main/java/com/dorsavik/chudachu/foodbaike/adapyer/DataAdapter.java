/*
 * Backs an expandable list in which each group is a fistData and its children are that group's
 * ingredient list, plus one extra child at the end of every group that shows a load-more row.
 * getChildrenCount reports the ingredient count plus one. getChildView compares childPosition with
 * that count to pick either an ingredient row (name, image and a tag flow of getIl_name values) or
 * the load-more row. A click on the load-more row goes to the listener set through
 * setOnItemClickListener. Group headers show the group name with a 类 suffix and an expand/collapse
 * label and icon.
 */
package com.dorsavik.chudachu.foodbaike.adapyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.foodbaike.bean.SecondData;
import com.dorsavik.chudachu.foodbaike.bean.fistData;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.wiget.PinnedHeaderExpandableListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter extends BaseExpandableListAdapter {
    /**
     * Overwritten by every getChildView call with the holder of the row being bound. The tag
     * adapter's getView also reads this field to get the flow layout it inflates tag views into.
     */
    private viewholder viewholder;
    private List<fistData> mDatas;
    private Context context;
    private PinnedHeaderExpandableListView listView;
    private LayoutInflater inflater;
    /**
     * Scratch reference that both getChildrenCount and getChildView reset to the current group's
     * ingredient list before using it.
     */
    private List<SecondData> secondData;
    /**
     * Called with no null check when a load-more row is clicked, so it must be set before such a
     * row can be clicked.
     */
    private OnFoodClssItemClickListener listener;

    /**
     * Keeps the caller's list itself rather than a copy, and builds the inflater once from the
     * given context.
     */
    public DataAdapter(List<fistData> groups, Context context) {
        mDatas = groups;
        this.context = context;
        inflater= LayoutInflater.from(this.context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only positions below the ingredient count have an element. The trailing load-more
        // position equals the list size and lies outside the list.
        return mDatas.get(groupPosition).getIngredients().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child reports id 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row inflates the layout and caches its views in a holder stored as the view's tag.
        // A recycled row gets its holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_food_baike_list, null);
            viewholder = new viewholder();
            viewholder.ll_item_v1 = (LinearLayout) convertView.findViewById(R.id.ll_item_v1);
            viewholder.ll_item_v2 = (LinearLayout) convertView.findViewById(R.id.ll_item_v2);
            viewholder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewholder.img_food = (ImageView) convertView.findViewById(R.id.img_food);
            viewholder.id_flowlayout = (TagFlowLayout) convertView.findViewById(R.id.id_flowlayout);

            convertView.setTag(viewholder);
        } else {
            viewholder = (viewholder) convertView.getTag();
        }
        // Re-read on every bind so that the branch below compares against the current group's
        // size.
        secondData = mDatas.get(groupPosition).getIngredients();
        // Example: a group with 3 ingredients has 4 children. Positions 0 to 2 take this branch,
        // and position 3 shows the load-more row.
        if (childPosition < secondData.size()) {
            viewholder.ll_item_v1.setVisibility(View.VISIBLE);
            viewholder.ll_item_v2.setVisibility(View.GONE);
            LayoutInflater mInflater = LayoutInflater.from(context);
            viewholder.tv_name.setText(secondData.get(childPosition).getI_name());
            MyBitmapUtils.display(viewholder.img_food, secondData.get(childPosition).getUrl());
            // Builds the tag texts from the getIl_name of each getIl_id entry, keeping their
            // order.
            List<String> lst = new ArrayList<>();
            for (int i = 0; i < secondData.get(childPosition).getIl_id().size(); i++) {
                lst.add(secondData.get(childPosition).getIl_id().get(i).getIl_name());

            }

            // A fresh TagAdapter is set on every bind, so a recycled row drops the tags of its
            // previous ingredient.
            viewholder.id_flowlayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(lst) {
                @Override
                public View getView(FlowLayout parent, int position, String text) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, viewholder.id_flowlayout, false);
                    tv.setText(text.trim());
                    // The first tag gets the green_2 background and every later tag gets
                    // bgc_D4D4D4.
                    if (position == 0) {
                        tv.setBackgroundColor(context.getResources().getColor(R.color.green_2));
                    } else {
                        tv.setBackgroundColor(context.getResources().getColor(R.color.bgc_D4D4D4));
                    }
                    return tv;
                }

            });
        } else {
            viewholder.ll_item_v1.setVisibility(View.GONE);
            viewholder.ll_item_v2.setVisibility(View.VISIBLE);//点击加载更多的布局
            // The click listener is reattached on each bind so that it reports this row's own
            // group and child positions.
            viewholder.ll_item_v2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.myjiazaiClick(v, groupPosition, childPosition);
                }
            });

        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A negative group position gives 0 children without indexing mDatas.
        if (groupPosition<0){
            return 0;
        }else {
            secondData=mDatas.get(groupPosition).getIngredients();
          // The +1 adds the trailing load-more row to every group, even one with no ingredients.
          return secondData.size() + 1;

        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A convertView is reused only when its tag is the Integer 0 set below. Any other view is
        // replaced by a freshly inflated group layout.
        if (convertView != null && ((Integer) convertView.getTag()) == 0) {
        } else {
            convertView =  inflater.inflate(R.layout.group, null);
            convertView.setTag(0);
        }
        TextView group_title = (TextView) convertView.findViewById(R.id.group_title);
        TextView title_status = (TextView) convertView.findViewById(R.id.title_status);
        ImageView title_status_img = (ImageView) convertView.findViewById(R.id.title_status_img);

        // An expanded group gets one label with the pack_donw icon, and a collapsed group gets the
        // other label with pack_up.
        if (isExpanded) {
            title_status.setText("收起");
            title_status_img.setImageResource(R.mipmap.pack_donw);
        } else { //应该收缩
            title_status.setText("展开");
            title_status_img.setImageResource(R.mipmap.pack_up);
        }
        group_title.setText(mDatas.get(groupPosition).getIt_name() + "类");
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, the load-more row included.
        return true;
    }

    class viewholder {
        LinearLayout ll_item_v1, ll_item_v2;
        TextView tv_name;
        ImageView img_food;
        TagFlowLayout id_flowlayout;

    }

    public void setOnItemClickListener(OnFoodClssItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * myjiazaiClick gets the clicked view and its positions. For the load-more row, childPosition
     * equals the group's ingredient count.
     */
    public interface OnFoodClssItemClickListener {
        void myjiazaiClick(View v, int groupPosition, int childPosition);
    }

}
