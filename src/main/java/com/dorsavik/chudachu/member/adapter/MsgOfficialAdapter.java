/*
 * Renders the official-message feed, where each DataBean's type picks one of three containers held
 * in the same row view: an image card that opens a web page, a plain text block, or a card showing
 * a lead item. For recipes that card is followed by a nested list. convert hides all three
 * containers first and then shows only the one the type needs. Taps start activities through the
 * stored context: ShopWebViewActivity with a url, MemuNewDetailsActivity with a recipe id, or
 * GoodsDeatilActivity with a goods id. Each type-3 bind creates a new MsgContentAdapter for the
 * nested list.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter2;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.member.bean.OfficeMessageBean;
import com.dorsavik.chudachu.shopping.GoodsDeatilActivity;
import com.dorsavik.chudachu.shopping.ShopWebViewActivity;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.wiget.HeadImageView;

import java.util.ArrayList;
import java.util.List;

public class MsgOfficialAdapter extends BaseRecyclerAdapter<OfficeMessageBean.DataBean> {
    /**
     * Set in the constructor to the same list the base adapter receives, which replaces the empty
     * list created here.
     */
    List<OfficeMessageBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Kept so click listeners can build Intents and call startActivity after convert returns.
     */
    Context context;
    /**
     * Reassigned on every type-3 bind, so it refers only to the adapter of the most recently bound
     * type-3 row.
     */
    MsgContentAdapter meatAdapter;

    public MsgOfficialAdapter(Context context, List<OfficeMessageBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, OfficeMessageBean.DataBean mData, int position, boolean isScrolling) {
        final OfficeMessageBean.DataBean message_info = mData;
        TextView item_msg_offocoal_time = holder.getView(R.id.tv_sys_time);//时间
        CardView cardView = holder.getView(R.id.cardView_type1);
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        TextView tv_name = holder.getView(R.id.tv_name);
        final RecyclerView rySecond = holder.getView(R.id.ry_type1);
        CardView cardView2 = holder.getView(R.id.card_type2);
        ImageView iv_type_logo = holder.getView(R.id.iv_type_logo);
        TextView tv_type2_content = holder.getView(R.id.tv_type2_content);
        LinearLayout ll_Recommend_type3 = holder.getView(R.id.ll_Recommend_type3);
        HeadImageView iv_head = holder.getView(R.id.hd_image);
        TextView tv_Recommend_content = holder.getView(R.id.tv_Recommend_content);
        item_msg_offocoal_time.setText(message_info.getCreate_time());
        // Hiding all three containers resets whatever an earlier bind of this recycled view turned
        // on. Each row then shows at most one of them, and an unmatched type shows only the time.
        cardView.setVisibility(View.GONE);
        cardView2.setVisibility(View.GONE);
        ll_Recommend_type3.setVisibility(View.GONE);
        switch (mData.getType()) {
            case 1://下方有一张图的 类型
                cardView2.setVisibility(View.VISIBLE);
                MyBitmapUtils.display(iv_type_logo, mData.getNews_image());
                tv_type2_content.setText(mData.getText_content());
                // The listener is set again on every type-1 bind so the tap opens this row's url,
                // passed under the "webUrl" extra.
                cardView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //要跳转到web页面

                        Intent intent = new Intent(context, ShopWebViewActivity.class);
                        intent.putExtra("webUrl", mData.getUrl());
                        context.startActivity(intent);
                    }
                });
                break;
            case 2://文本类型
                ll_Recommend_type3.setVisibility(View.VISIBLE);
                tv_Recommend_content.setText(mData.getText_content());
                break;
            // This case reads getNew_id().get(0) unconditionally, so it needs at least one item in
            // that list.
            case 3://首个菜谱 加 其余菜谱列表
                cardView.setVisibility(View.VISIBLE);
                rySecond.setVisibility(View.VISIBLE);
                MyBitmapUtils.display(iv_logo, mData.getNew_id().get(0).getCook_logo());
                tv_name.setText(mData.getNew_id().get(0).getCook_name());
                // Copies items 1 to n-1 for the nested list. For example, 4 items put item 0 in
                // the card and items 1, 2 and 3 in the list, while a single item leaves the list
                // empty.
                final List<OfficeMessageBean.DataBean.NewIdBean> ContentData = new ArrayList<>();
                if (mData.getNew_id().size() > 1) {
                    for (int i = 1; i < mData.getNew_id().size(); i++) {
                        ContentData.add(mData.getNew_id().get(i));
                    }
                }
                // Tapping the lead image opens the first recipe, passing its cook_id under
                // "DETAILS_ID".
                iv_logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent_cook = new Intent(context, MemuNewDetailsActivity.class);
                        intent_cook.putExtra("DETAILS_ID", mData.getNew_id().get(0).getCook_id());
                        context.startActivity(intent_cook);
                    }
                });

                // Every type-3 bind builds a fresh nested adapter with that row's list, so a
                // recycled view never keeps another message's recipes.
                if (rySecond.getLayoutManager() == null) {
                    LinearLayoutManager ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    rySecond.setLayoutManager(ms);
                }
                    Log.i("TAG", "convert: " + mData.getNew_id());
                        meatAdapter = new MsgContentAdapter(context, ContentData,
                                R.layout.item_sys_message_content, mData.getType());

                        rySecond.setAdapter(meatAdapter);

                    // position counts from the start of the nested list, which begins at new_id
                    // index 1. So ContentData.get(position) is the same item as
                    // new_id.get(position + 1), taken from this bind's copy.
                    meatAdapter.setOnItemClickListener(new BaseRecyclerAdapter2.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View view, int position) {
                            //跳转到与之有关联的cook_id这个菜谱
                                Intent intent_cook = new Intent(context, MemuNewDetailsActivity.class);
                                intent_cook.putExtra("DETAILS_ID", ContentData.get(position).getCook_id());
                                context.startActivity(intent_cook);
                        }
                    });
                break;
            case 4://商品类型  展示 goodsName  跳转到对应的Goods页面
                cardView.setVisibility(View.VISIBLE);
                // Type 4 shows only the first goods item in the card, so the nested list is
                // hidden.
                rySecond.setVisibility(View.GONE);
                MyBitmapUtils.display(iv_logo, mData.getNew_id().get(0).getOriginal_img());
                tv_name.setText(mData.getNew_id().get(0).getGoods_name() );
                // Tapping anywhere on the card opens the goods detail page, passing the first
                // item's goods_id under "goodId". This case also needs getNew_id() to hold at
                // least one item.
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GoodsDeatilActivity.class);
                        intent.putExtra("goodId",mData.getNew_id().get(0).getGoods_id());
                        context.startActivity(intent);
                    }
                });
                break;
        }
    }
}
