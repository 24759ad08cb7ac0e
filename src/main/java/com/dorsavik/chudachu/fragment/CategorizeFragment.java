/*
 * Shows a shop category screen: a list of top-level categories, a horizontal strip of sub-section
 * tabs, a sectioned goods list with a sticky header, and a paged list of all goods. Each load goes
 * through GetJsonUtils with a request code and mHandler, and the reply is handled under that same
 * code: 1070 fills the category list, 2045 fills the sections, 1068 adds a page of all goods, and
 * 2004 followed by 2005 adds to the cart and refreshes the cart count. Tapping a goods' buy
 * control opens a bottom dialog: Dialog for section goods and ShowDialog for all-goods items. The
 * dialog picks a default spec, joins the chosen item ids with "_" into a key, and looks that key
 * up in the goods' spec_goods_price map to get the price and the spec used for cart or checkout.
 * The dialogs share fragment fields for the open dialog, the selected spec, the quantity and the
 * chosen goods indices, so each opening resets them before use.
 */
package com.dorsavik.chudachu.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseFragment;
import com.dorsavik.chudachu.bean.SpennBean;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.order.ConfirmActivity;
import com.dorsavik.chudachu.shopping.GoodsDeatilActivity;
import com.dorsavik.chudachu.shopping.SearchGoodsActivity;
import com.dorsavik.chudachu.shopping.adapter.BigClassfyAdaptr;
import com.dorsavik.chudachu.shopping.adapter.CateAllGoodsAdapter;
import com.dorsavik.chudachu.shopping.adapter.CateHeadAdapter;
import com.dorsavik.chudachu.shopping.adapter.CategorizeAdaptr;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.shopping.bean.GoodClassfyBean;
import com.dorsavik.chudachu.shopping.bean.GoodsCartBean;
import com.dorsavik.chudachu.shopping.bean.ProClassBean;
import com.dorsavik.chudachu.shopping.cart.ComListviewAdapter;
import com.dorsavik.chudachu.shopping.cart.CustomDialog;
import com.dorsavik.chudachu.shopping.cart.ProClassFyAdapter;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 分类
 */
public class CategorizeFragment extends BaseFragment {

    /**
     * Static, so it outlives the view; onDestroyView nulls it, and bindData also rebuilds it when
     * ryFirst has no adapter, so a recreated view never keeps an adapter tied to the old
     * RecyclerView.
     */
    public static CategorizeAdaptr categorizeAdaptr;
    /**
     * Adapter of the horizontal tab strip over list; it is created on the first initData call and
     * only notified afterwards, since it holds the same list instance.
     */
    BigClassfyAdaptr bigClassfyAdaptr;

    /**
     * Vertical layout manager of rySconed, created in initData; tab clicks and category clicks
     * scroll it so a chosen section sits at the top.
     */
    private LinearLayoutManager mManager;

    @BindView(R.id.img_find)
    TextView imgFind;
    @BindView(R.id.ry_first)
    RecyclerView ryFirst;
    /**
     * Header laid over rySconed; the scroll listener sets its text to the current section title
     * and shifts it up as the next section reaches it.
     */
    @BindView(R.id.sticky_text)
    TextView stickyText;
    @BindView(R.id.ry_sconed)
    RecyclerView rySconed;
    /**
     * Holds the last 1068 page that parsed; BindData copies its data into mData.
     */
    private ALLGoodsBean specialGoodBean;
    private CateAllGoodsAdapter cateAllGoodsAdapter;
    @BindView(R.id.ry_all_list)
    RecyclerView ryAllList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ry_sconed_type)
    RecyclerView rySconedType;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    private CateHeadAdapter cateHeadAdapter;
    private String strAll;
    private GoodClassfyBean goodClassBean;
    Unbinder unbinder;
    /**
     * The spec dialog most recently opened by ShowDialog or Dialog; DialogClick, the confirm row
     * and the 2005 reply all dismiss whichever one this field holds at that moment.
     */
    private CustomDialog dialog;
    private ComListviewAdapter comListviewAdapter;
    private ImageView dialog_img;
    private TextView dialog_goods_price;
    private String strChangePrice;
    /**
     * Spec entry parsed from spec_goods_price for the current key; the cart and buy clicks read
     * its item id. It is null when the key is missing from the map, because Gson returns null for
     * a null string.
     */
    private SpennBean spennBean;
    private String strSpennId;
    private TextView goods_type;
    private int upType;
    /**
     * One object per spec group with "type" ("name :"), "type_name" and "type_url" (the chosen
     * item id); it is rebuilt each time a dialog opens, and the spec handlers join its type_url
     * values in order to form the price key.
     */
    private JSONArray jArray = new JSONArray();
    /**
     * Quantity shown in the dialog; reset to 1 each time a dialog opens and kept at 1 or more by
     * DialogClick, with no upper limit here.
     */
    private int goods_nmb = 1;


    /**
     * These three views are reassigned whenever a dialog opens, so DialogClick and the click
     * handlers always act on the latest dialog's views.
     */
    private TextView tv_item_minus_comm_detail;
    private TextView tv_item_number_comm_detail;
    private TextView tv_item_add_comm_detail;
    /**
     * The only message code the dialog handlers act on; messages with other codes are ignored.
     */
    private final int SWITCH_PAGE = 291;


    /**
     * Index in list of the section whose goods opened Dialog; Dialog also uses it to index data in
     * the reparsed strPack text.
     */
    private int cityType;


    /**
     * Sections from the 2045 reply, each with its goods; both section adapters receive this same
     * instance, so initData refills it in place and then only notifies them.
     */
    private List<ProClassBean.DataBean> list = new ArrayList<>();
    ProClassBean proClassBean;
    /**
     * Index of the goods that opened a dialog: an index into mData for ShowDialog, and an index
     * into list[cityType].goods for Dialog.
     */
    private int returnPosition;
    private String strPack;


    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, so every
     * reply handled here runs on the UI thread and may touch views directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Parses only replies that contain "data"; the loading dialog is stopped before
                // the code check, while the data and finishLoadMore are applied only on code 200.
                case 1068://全部商品

                    if (msg.obj.toString() != null && msg.obj.toString().contains("data")) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        NewLoadingDialog.stopProgressDialog();
                        specialGoodBean = gson.fromJson(msg.obj.toString(), ALLGoodsBean.class);
                        if (specialGoodBean.getCode() == 200) {
                            strAll = msg.obj.toString();

                            // BindData reads page, so a page-1 reply replaces mData and any later
                            // page appends to it.
                            BindData(specialGoodBean);

                            // Ends the load-more spinner that onLoadMore started.
                            refreshLayout.finishLoadMore();
                        }
                    }
                    break;
                // Category list reply; on success the loading dialog is left running, since the
                // 2045 reply that initThreeData requested alongside stops it.
                case 1070://一级分类

                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        goodClassBean = gson.fromJson(msg.obj.toString(), GoodClassfyBean.class);
                        bindData();
                    } else {
                        NewLoadingDialog.stopProgressDialog();
                    }
                    break;
                // Add-to-cart reply. On 200 it asks for the cart count (2005), and that reply is
                // what closes the dialog; otherwise it only shows the server message.
                case 2004://购物车添加

                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());

                        Bean bean = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (!TextUtils.isEmpty(bean.getCode() + "")) {
                            if (bean.getCode() == 200) {
                                GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                                showToast(bean.getMessage());
                            } else {
                                showToast(bean.getMessage());
                                return;
                            }
                        }
                    }
                    break;
                // Cart count reply; on 200 it closes the spec dialog and stores the count in
                // SPM.CART_NUMBER when data is present, otherwise it shows the message.
                case 2005://加载购物车数量
                    if (msg.obj.toString() != null) {

                        goodsCartBean = gson.fromJson(msg.obj.toString(), GoodsCartBean.class);
                        if (goodsCartBean.getCode() == 200) {
                            dialog.dismiss();
                            if (goodsCartBean.getData() != null) {
                                SPM.CART_NUMBER = goodsCartBean.getData().getCart_goods_count();

                            }
                        } else {
                            showToast(goodsCartBean.getMessage());
                        }
                    }
                    break;
                case 2045://分类

                    Log.i("TAG", "handleMessage: " + msg);
                    // strPack keeps the raw 2045 text, and it is assigned only when that text fills list.
                    // Dialog() reparses it and indexes data[cityType].goods[returnPosition], so it
                    // must be the same response that filled list, or the indices point at other
                    // goods.
                    if (msg.obj.toString() != null && msg.obj.toString().contains("data")) {

                        proClassBean = gson.fromJson(msg.obj.toString(), ProClassBean.class);
                        if (proClassBean.getData() != null && proClassBean.getCode() == 200) {
                            strPack = msg.obj.toString();
                            // Refills list and both section views from the new sections.
                            initData(proClassBean.getData());

                            // Stops the loading dialog started by initThreeData or a category
                            // click.
                            NewLoadingDialog.stopProgressDialog();
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Spec groups of the goods shown by Dialog; onBrandClick clears it before Dialog adds to it,
     * so groups do not build up across openings.
     */
    private List<ProClassBean.DataBean.GoodsBean.SpecBean> specBean = new ArrayList<>();

    /**
     * Expects at least one section, since list.get(0) is read here and again for the sticky title.
     */
    private void initData(List<ProClassBean.DataBean> data) {
        list.clear();

        list.addAll(data);

        list.get(0).setSelect(true);
        // Builds the tab strip once; later calls rely on the adapter already holding list.
        if (bigClassfyAdaptr == null) {

            LinearLayoutManager ms = new LinearLayoutManager(context);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            rySconedType.setLayoutManager(ms);
            bigClassfyAdaptr = new BigClassfyAdaptr(context, list, R.layout.item_second_cate);
            rySconedType.setAdapter(bigClassfyAdaptr);
        } else {
            bigClassfyAdaptr.notifyDataSetChanged();
        }

        // Set again on every call, so the newest listener replaces the previous one.
        bigClassfyAdaptr.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int pos) {
                //想置顶的话使用scrollToPositionWithOffset
                mManager.scrollToPositionWithOffset(pos, 0);

                // With more than two tabs, the middle ones are centred and the two at each end
                // snap the strip to its start or end; for example, with 6 tabs, pos 2 and 3 are
                // centred, 0 and 1 go to tab 0, and 4 and 5 go to tab 5.
                int size = list.size();
                if (size > 2) {
                    if (pos > 1 && pos < size - 2) {
                        moveToCenter(view);
                    } else {
                        if (pos >= 0 && pos < 2) {
                            rySconedType.smoothScrollToPosition(0);
                        } else {
                            rySconedType.smoothScrollToPosition(size - 1);
                        }
                    }
                }


            }
        });
        // mManager and cateHeadAdapter are created only here; once created, a new call reuses them
        // and only notifies.
        if (cateHeadAdapter == null) {
            if (list.size() > 0) {
                mManager = new LinearLayoutManager(context);
                mManager.setOrientation(LinearLayoutManager.VERTICAL);
                rySconed.setLayoutManager(mManager);
                cateHeadAdapter = new CateHeadAdapter(context, list);
                rySconed.setAdapter(cateHeadAdapter);
            }
        } else {
            cateHeadAdapter.notifyDataSetChanged();
        }


        // pos is the section index and secondPosition the goods index inside it; both go into
        // fields because Dialog and its handlers read cityType and returnPosition after this
        // returns.
        cateHeadAdapter.setOnOrderStatusClick(new CateHeadAdapter.OnOrderStatusClick() {
            @Override
            public void onBrandClick(int secondPosition, int pos) {
                specBean.clear();
                cityType = pos;
                returnPosition = secondPosition;
                Dialog(cityType);
            }
        });
        stickyText.setText(list.get(0).getTitle());
        // Clears the listeners first, so repeated initData calls do not stack scroll listeners on
        // rySconed.
        rySconed.clearOnScrollListeners();
        rySconed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rySconed.getLayoutManager();
                // The first visible row is taken as the current section, so it becomes the only
                // selected tab.
                int position = layoutManager.findFirstVisibleItemPosition();

                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                if (position >= 0 && position < list.size()) {
                    list.get(position).setSelect(true);
                    bigClassfyAdaptr.notifyDataSetChanged();
                }
                // The row under the header's horizontal centre, 5 px from the top, supplies the
                // title through its content description; rows without one leave the text as it is.
                View stickyInfoView = recyclerView.findChildViewUnder(
                        stickyText.getMeasuredWidth() / 2, 5);

                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    stickyText.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }
                // The row just below the header's bottom edge decides the push effect. With tag 1
                // and a positive top, the header moves up by top minus header height: a header of
                // 40 px with the row at top 30 gives a translation of -10. Tag 0 resets it.
                View transInfoView = recyclerView.findChildViewUnder(
                        stickyText.getMeasuredWidth() / 2, stickyText.getMeasuredHeight() + 1);

                if (transInfoView != null && transInfoView.getTag() != null) {
                    int transViewStatus = (int) transInfoView.getTag();
                    int dealtY = transInfoView.getTop() - stickyText.getMeasuredHeight();

                    if (transViewStatus == 1) {
                        if (transInfoView.getTop() > 0) {
                            stickyText.setTranslationY(dealtY);
                        } else {
                            stickyText.setTranslationY(0);
                        }
                    } else if (transViewStatus == 0) {
                        stickyText.setTranslationY(0);
                    }
                }

                Log.i("TAG", "onScrolled: " + position);
                // Keeps the tab strip following the list. Positions 2 up to size-4 are centred, or
                // scrolled to if the tab view is not laid out; with 8 sections, 2 to 4 are
                // centred, 0 and 1 go to the start, and 5 to 7 go to the end.
                int size = list.size();
                if (size > 2) {
                    if (position > 1 && position < size - 3) {
                        View tabView = rySconedType.getLayoutManager().findViewByPosition(position);
                        if (tabView != null) {
                            moveToCenter(tabView);
                        } else {
                            rySconedType.smoothScrollToPosition(position);
                        }
                    } else {
                        if (position >= 0 && position < 2) {
                            rySconedType.smoothScrollToPosition(0);
                        } else {
                            rySconedType.smoothScrollToPosition(size - 1);
                        }
                    }
                }
            }

        });


    }

    /**
     * Scrolls the strip by the distance between the tab's centre and the screen's centre, both in
     * screen coordinates; on a 1080 px screen, a tab at left 700 and width 200 gives 700 - 540 +
     * 100 = 260 px to the right.
     */
    private void moveToCenter(View itemView) {

        //最终要居中的项在当前屏幕的位置left+width
        int[] locationViewYu = new int[2];
        itemView.getLocationOnScreen(locationViewYu);
        int viewWidthYu = itemView.getWidth();
        WindowManager wmYu = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dmYu = new DisplayMetrics();
        wmYu.getDefaultDisplay().getMetrics(dmYu);
        int centerXYu = dmYu.widthPixels / 2;
        int distanceYu = locationViewYu[0] - centerXYu + viewWidthYu / 2;
        int dxYu = distanceYu;
        //将点击的item居中
        rySconedType.smoothScrollBy(dxYu, 0);
    }

    /**
     * mData is the list the all-goods adapter holds, so clearing it on page 1 and appending on
     * later pages changes what the adapter shows.
     */
    private void BindData(ALLGoodsBean specialGoodBean) {
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(specialGoodBean.getData());
        if (cateAllGoodsAdapter == null) {
            LinearLayoutManager mManager = new LinearLayoutManager(context);
            mManager.setOrientation(LinearLayoutManager.VERTICAL);
            ryAllList.setLayoutManager(mManager);
            cateAllGoodsAdapter = new CateAllGoodsAdapter(context, mData, R.layout.item_cate_goods);
            ryAllList.setAdapter(cateAllGoodsAdapter);
        } else {
            cateAllGoodsAdapter.notifyDataSetChanged();
        }

        // Listeners are set again on every page; positions index mData, which already holds every
        // loaded page.
        cateAllGoodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, GoodsDeatilActivity.class);
                intent.putExtra("goodId", mData.get(position).getGoods_id());
                intent.putExtra("goodName", mData.get(position).getGoods_name());
                startActivity(intent);

            }
        });
        // Clears specBeanX first, because ShowDialog adds the goods' spec groups to it.
        cateAllGoodsAdapter.setOnOrderStatusClick(new CateAllGoodsAdapter.OnOrderStatusClick() {
            @Override
            public void onBrandClick(int position) {
                returnPosition = position;
                specBeanX.clear();
                ShowDialog();
            }
        });


    }

    private Boolean isboolean = false;
    /**
     * The spec_goods_price object that Dialog read last from strPack; each lookup reassigns it.
     */
    JSONObject children;
    /**
     * Spec groups of the all-goods item shown by ShowDialog.
     */
    private List<ALLGoodsBean.DataBean.SpecBean> specBeanX = new ArrayList<>();
    private ProClassFyAdapter proClassFyAdapter;
    private GoodsCartBean goodsCartBean;


    /**
     * Close dismisses the dialog, and minus and plus change goods_nmb and its text. Minus from 1
     * goes to 0, is set back to 1, shows the minimum-quantity toast and returns without changing
     * the text.
     */
    public class DialogClick implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            switch (arg0.getId()) {
                case R.id.custom_dialog_close:
                    dialog.dismiss();
                    break;
                case R.id.tv_item_minus_comm_detail:
                    goods_nmb--;
                    if (goods_nmb < 1) {
                        goods_nmb = 1;
                        Toast.makeText(context, "已是最低购买量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    break;
                case R.id.tv_item_add_comm_detail:
                    goods_nmb++;
                    tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    break;
            }
        }
    }

    /**
     * Every loaded page of the all-goods list, in load order; positions from its adapter index
     * into it.
     */
    private List<ALLGoodsBean.DataBean> mData = new ArrayList<>();
    Intent intent = null;
    /**
     * Index of the default option, read from every spec group's options when the first key is
     * built.
     */
    private int deFauPos = 0;
    /**
     * Last key built, with ids joined by "_" and a trailing "_"; a key is taken from it by
     * dropping the last character.
     */
    private String defaultstring = "";

    private ArrayList arrayList;

    /**
     * Builds the bottom spec dialog for mData[returnPosition]: it shows name, prices and image,
     * picks a default spec, sets the price for the default key, and wires quantity, spec changes,
     * cart and buy.
     */
    private void ShowDialog() {
        dialog = new CustomDialog(getActivity(), R.style.Dialog);// 创建自定义样式dialog
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();

        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = window.getAttributes();
        // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为屏幕宽度
        // 70 % of the screen height: a 1920 px screen gives a 1344 px dialog.
        lp.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕高的0.7
        window.setAttributes(lp);
        ListView dialog_listView = (ListView) dialog.findViewById(R.id.dialog_listView);
        LinearLayout dialog_confirm_ll = (LinearLayout) dialog.findViewById(R.id.dialog_confirm_ll);
        RelativeLayout custom_dialog_close = (RelativeLayout) dialog.findViewById(R.id.custom_dialog_close);
        TextView dialog_goods_name = (TextView) dialog.findViewById(R.id.dialog_goods_name);
        TextView tvCart = (TextView) dialog.findViewById(R.id.tv_cart);

        TextView tvBuy = (TextView) dialog.findViewById(R.id.tv_buy);
        dialog_img = (ImageView) dialog.findViewById(R.id.dialog_img);
        dialog_goods_price = (TextView) dialog.findViewById(R.id.dialog_goods_price);
        TextView dialog_old_price = (TextView) dialog.findViewById(R.id.dialog_old_price);
        TextView view = (TextView) dialog.findViewById(R.id.dialog_goods_nmb);
        tv_item_minus_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_minus_comm_detail);
        tv_item_number_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail);
        tv_item_add_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_add_comm_detail);
        goods_type = (TextView) dialog.findViewById(R.id.goods_type);
        dialog_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        specBeanX.addAll(mData.get(returnPosition).getSpec());


        dialog_goods_name.setText(mData.get(returnPosition).getGoods_name());
        dialog_goods_price.setText("￥" + mData.get(returnPosition).getShop_price());
        dialog_old_price.setText("￥" + mData.get(returnPosition).getMarket_price());
        MyBitmapUtils.display(dialog_img, mData.get(returnPosition).getOriginal_img());


        jArray = new JSONArray();
        arrayList = new ArrayList();
        String img_url = "";


        // Reset on every opening, so no earlier goods' default or quantity carries over.
        deFauPos = 0;
        goods_nmb = 1;

        // With exactly one spec group, the keys are plain item ids, so the first option with
        // store_count above 0 becomes the default; with stock counts 0, 0, 5 that is index 2, and
        // if none has stock it stays 0.
        if (specBeanX.size() == 1) {
            for (int i = 0; i < specBeanX.get(0).getItem_arr().size(); i++) {
                int itemId = specBeanX.get(0).getItem_arr().get(i).getItem_id();

                Log.i("TAG", "显示itemId: " + itemId);
                try {
                    // spec_goods_price comes as a plain Object, so it is serialised and parsed
                    // again to read it as a JSONObject keyed by spec id.
                    Object an = mData.get(returnPosition).getSpec_goods_price();
                    String s = JSONObject.toJSONString(an);
                    JSONObject children = JSONObject.parseObject(s);

                    if (children != null) {

                        String s1 = children.getString(itemId + "");
                        spennBean = gson.fromJson(s1, SpennBean.class);
                        if (spennBean.getStore_count() > 0) {
                            deFauPos = i;
                            Log.i("TAG", "跳出循环 " + i);
                            break;
                        } else {
                            deFauPos = 0;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        // Builds one jArray entry per group and the key in group order; item ids 12 and 34 give
        // "12_34_".
        for (int i = 0; i < specBeanX.size(); i++) {

            JSONObject jObj = new JSONObject();
            try {
                jObj.put("type", specBeanX.get(i).getName() + " :");
                jObj.put("type_name", specBeanX.get(i).getItem_arr().get(deFauPos).getItem_id() + "");
                jObj.put("type_url", specBeanX.get(i).getItem_arr().get(deFauPos).getItem_id());
                jArray.add(jObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String cage = specBeanX.get(i).getName();
            String type_url = specBeanX.get(i).getItem_arr().get(deFauPos).getItem_id() + "";
            img_url = img_url + type_url + "_";
        }


        // With no spec groups the spec label is hidden and the price shown above stays the shop
        // price.
        if (jArray.size() == 0) {
            goods_type.setVisibility(View.GONE);
        } else {
            goods_type.setVisibility(View.VISIBLE);
            goods_type.setText("");
            defaultstring = img_url;
            // Drops the trailing "_", so "12_34_" becomes "12_34", the form of the
            // spec_goods_price keys.
            String key = defaultstring.substring(0, defaultstring.length() - 1);

            try {
                Object an = mData.get(returnPosition).getSpec_goods_price();

                String s = JSONObject.toJSONString(an);

                JSONObject children = JSONObject.parseObject(s);
                if (children != null) {
                    String s1 = children.getString(key);
                    spennBean = gson.fromJson(s1, SpennBean.class);
                    strSpennId = spennBean.getItem_id() + "";
                    strChangePrice = spennBean.getPrice() + "";
                    dialog_goods_price.setText("￥" + strChangePrice);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Built for each dialog, so it sees that dialog's views. On a spec pick it sets the
        // type_name and type_url of the entry whose type matches, or appends an entry without a
        // type if none matches. It then rebuilds the key from every type_url in order and updates
        // the price: changing the second group to 56 turns "12_34" into "12_56".
        Handler mHandler2 = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                    case SWITCH_PAGE://选择规格
                        String type = msg.getData().getString("type");
                        String type_name = msg.getData().getString("type_name");
                        String type_url = msg.getData().getString("type_url");
                        String id = msg.getData().getString("id");

                        boolean hasChanged = false;

                        for (int i = 0; i < jArray.size(); i++) {
                            try {
                                JSONObject tempJObj = (JSONObject) jArray.getJSONObject(i);
                                if (tempJObj.get("type").equals(type)) {
                                    hasChanged = true;
                                    tempJObj.put("type_name", type_name);
                                    tempJObj.put("type_url", type_url);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (!hasChanged) {
                            JSONObject jObj = new JSONObject();
                            try {
                                jObj.put("type_name", type_name);
                                jObj.put("type_url", type_url);
                                jArray.add(jObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        String show = "";

                        for (int i = 0; i < jArray.size(); i++) {
                            try {
                                JSONObject sObject = (JSONObject) jArray.getJSONObject(i);
                                String s = sObject.get("type_url") + "_";
                                show = show + s;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        goods_type.setText("");
                        defaultstring = show;
                        String key = defaultstring.substring(0, defaultstring.length() - 1);
                        try {
                            Object an = mData.get(returnPosition).getSpec_goods_price();
                            String s = JSONObject.toJSONString(an);
                            JSONObject children = JSONObject.parseObject(s);
                            if (children != null) {
                                String s1 = children.getString(key);
                                spennBean = gson.fromJson(s1, SpennBean.class);
                                if (spennBean != null) {
                                    strSpennId = spennBean.getItem_id() + "";
                                    strChangePrice = spennBean.getPrice() + "";
                                    dialog_goods_price.setText("￥" + strChangePrice);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                }
            }
        };

        // The adapter gets deFauPos, so its initial choice matches the key built above, and
        // mHandler2 to receive the spec picks.
        comListviewAdapter = new ComListviewAdapter(mData.get(returnPosition), context, deFauPos, mHandler2);
        dialog_listView.setAdapter(comListviewAdapter);

        custom_dialog_close.setOnClickListener(new DialogClick());
        tv_item_minus_comm_detail.setOnClickListener(new DialogClick());
        tv_item_add_comm_detail.setOnClickListener(new DialogClick());

        dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isboolean = true;
                dialog.dismiss();
            }
        });
        // When logged in, sends goods id, the quantity text and, for goods with specs, the
        // selected item id as request 2004; in either case the dialog is closed right away.
        tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogined()) {
                    RequestParam param = new RequestParam();
                    param.putParam("goods_id", mData.get(returnPosition).getGoods_id() + "");

                    param.putParam("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                    if (!(mData.get(returnPosition).getSpec().size() == 0)) {

                        if (spennBean != null) {
                            param.putParam("item_id", spennBean.getItem_id() + "");
                        }
                    }
                    GetJsonUtils.getJsonString(context, 2004, param.getParamsEncrypt(), mHandler);
                } else {
                    intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();

            }
        });

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogined()) {
                    intent = new Intent(context, ConfirmActivity.class);
                    intent.putExtra("goods_id", mData.get(returnPosition).getGoods_id() + "");
                    intent.putExtra("goods_num", tv_item_number_comm_detail.getText().toString().trim());

                    // item_id is sent only for goods with specs. The dialog is dismissed on
                    // every path.
                    if (!(mData.get(returnPosition).getSpec() == null) && !specBeanX.isEmpty() && spennBean != null) {

                        intent.putExtra("item_id", spennBean.getItem_id() + "");
                    }
                    startActivity(intent);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * Same dialog as ShowDialog for list[type].goods[returnPosition], where type equals cityType;
     * every spec lookup reparses strPack, and a sold-out overlay is shown when the chosen spec's
     * stock is 0.
     */
    public void Dialog(final int type) {
        dialog = new CustomDialog(getContext(), R.style.Dialog);// 创建自定义样式dialog
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();

        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = window.getAttributes();
        // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为屏幕宽度
        lp.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕高的0.7
        window.setAttributes(lp);
        ListView dialog_listView = (ListView) dialog.findViewById(R.id.dialog_listView);
        LinearLayout dialog_confirm_ll = (LinearLayout) dialog.findViewById(R.id.dialog_confirm_ll);
        RelativeLayout custom_dialog_close = (RelativeLayout) dialog.findViewById(R.id.custom_dialog_close);
        TextView dialog_goods_name = (TextView) dialog.findViewById(R.id.dialog_goods_name);
        TextView tvCart = (TextView) dialog.findViewById(R.id.tv_cart);
        TextView tvBuy = (TextView) dialog.findViewById(R.id.tv_buy);
        dialog_img = (ImageView) dialog.findViewById(R.id.dialog_img);
        final LinearLayout llALL = (LinearLayout) dialog.findViewById(R.id.ll_no_count);
        final ImageView ivSellOut = (ImageView) dialog.findViewById(R.id.iv_sell_out);
        dialog_goods_price = (TextView) dialog.findViewById(R.id.dialog_goods_price);
        TextView dialog_old_price = (TextView) dialog.findViewById(R.id.dialog_old_price);
        TextView view = (TextView) dialog.findViewById(R.id.dialog_goods_nmb);
        tv_item_minus_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_minus_comm_detail);
        tv_item_number_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail);
        tv_item_add_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_add_comm_detail);
        goods_type = (TextView) dialog.findViewById(R.id.goods_type);
        dialog_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        // Cleared by onBrandClick before this call, so it holds only this goods' groups.
        specBean.addAll(list.get(type).getGoods().get(returnPosition).getSpec());


        dialog_goods_name.setText(list.get(type).getGoods().get(returnPosition).getGoods_name());
        dialog_goods_price.setText("￥" + list.get(type).getGoods().get(returnPosition).getShop_price());
        dialog_old_price.setText("￥" + list.get(type).getGoods().get(returnPosition).getMarket_price());
        MyBitmapUtils.display(dialog_img, list.get(type).getGoods().get(returnPosition).getOriginal_img());


        jArray = new JSONArray();
        arrayList = new ArrayList();
        String img_url = "";

        deFauPos = 0;
        goods_nmb = 1;

        if (specBean.size() == 1) {
            for (int i = 0; i < specBean.get(0).getItem_arr().size(); i++) {
                int itemId = specBean.get(0).getItem_arr().get(i).getItem_id();

                Log.i("TAG", "显示itemId: " + itemId);
                try {
                    // strPack is parsed again on every loop pass to reach
                    // data[cityType].goods[returnPosition].spec_goods_price.
                    JSONObject jsonObject = JSONObject.parseObject(strPack);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // jsonObject3 keeps the section object of the latest parse; the previous one
                    // is emptied before it is replaced.
                    if (jsonObject3 != null) {
                        jsonObject3.clear();
                    }
                    jsonObject3 = jsonArray.getJSONObject(cityType);
                    JSONArray jsonArray1 = jsonObject3.getJSONArray("goods");
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(returnPosition);
                    children = jsonObject1.getJSONObject("spec_goods_price");

                    if (children != null) {

                        String s1 = children.getString(itemId + "");
                        spennBean = gson.fromJson(s1, SpennBean.class);
                        if (spennBean.getStore_count() > 0) {
                            deFauPos = i;
                            Log.i("TAG", "跳出循环 " + i);
                            break;
                        } else {
                            deFauPos = 0;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        for (int i = 0; i < specBean.size(); i++) {

            JSONObject jObj = new JSONObject();
            try {
                jObj.put("type", specBean.get(i).getName() + " :");
                jObj.put("type_name", specBean.get(i).getItem_arr().get(deFauPos).getItem_id() + "");
                jObj.put("type_url", specBean.get(i).getItem_arr().get(deFauPos).getItem_id());
                jArray.add(jObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String cage = specBean.get(i).getName();
            String type_url = specBean.get(i).getItem_arr().get(deFauPos).getItem_id() + "";
            img_url = img_url + type_url + "_";
        }


        if (jArray.size() == 0) {
            goods_type.setVisibility(View.GONE);
        } else {
            goods_type.setVisibility(View.VISIBLE);
            goods_type.setText("");
            defaultstring = img_url;
            // Trailing "_" dropped, as in ShowDialog, to match the spec_goods_price keys.
            String key = defaultstring.substring(0, defaultstring.length() - 1);

            try {
                JSONObject jsonObject = JSONObject.parseObject(strPack);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonObject3 != null) {
                    jsonObject3.clear();
                }
                jsonObject3 = jsonArray.getJSONObject(cityType);
                JSONArray jsonArray1 = jsonObject3.getJSONArray("goods");
                JSONObject jsonObject1 = jsonArray1.getJSONObject(returnPosition);
                children = jsonObject1.getJSONObject("spec_goods_price");
                if (children != null) {
                    Log.i("TAG", "children:++++ " + children);
                    Log.i("TAG", "Dialog: " + key);
                    String s1 = children.getString(key);
                    Log.i("TAG", "Dialog: " + s1);
                    spennBean = gson.fromJson(s1, SpennBean.class);
                    strSpennId = spennBean.getItem_id() + "";
                    strChangePrice = spennBean.getPrice() + "";
                    dialog_goods_price.setText("￥" + strChangePrice);

                    // Stock 0 for the default spec shows the sold-out row and image; any other
                    // count hides them.
                    if (spennBean.getStore_count() == 0) {
                        llALL.setVisibility(View.VISIBLE);
                        ivSellOut.setVisibility(View.VISIBLE);
                    } else {
                        llALL.setVisibility(View.GONE);
                        ivSellOut.setVisibility(View.GONE);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        PayMent(defaultstring);
        // Same handling as the ShowDialog handler, plus the sold-out state, which is shown when
        // the key is missing (null spec) or its stock is 0.
        Handler mHandler2 = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                    case SWITCH_PAGE://选择规格
                        String type = msg.getData().getString("type");
                        String type_name = msg.getData().getString("type_name");
                        String type_url = msg.getData().getString("type_url");
                        String id = msg.getData().getString("id");

                        boolean hasChanged = false;

                        for (int i = 0; i < jArray.size(); i++) {
                            try {
                                JSONObject tempJObj = (JSONObject) jArray.getJSONObject(i);
                                if (tempJObj.get("type").equals(type)) {
                                    hasChanged = true;
                                    tempJObj.put("type_name", type_name);
                                    tempJObj.put("type_url", type_url);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (!hasChanged) {
                            JSONObject jObj = new JSONObject();
                            try {
                                jObj.put("type_name", type_name);
                                jObj.put("type_url", type_url);
                                jArray.add(jObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        String show = "";

                        for (int i = 0; i < jArray.size(); i++) {
                            try {
                                JSONObject sObject = (JSONObject) jArray.getJSONObject(i);
                                String s = sObject.get("type_url") + "_";
                                show = show + s;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        goods_type.setText("");
                        defaultstring = show;
                        String key = defaultstring.substring(0, defaultstring.length() - 1);
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(strPack);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonObject3 != null) {
                                jsonObject3.clear();
                            }
                            jsonObject3 = jsonArray.getJSONObject(cityType);
                            JSONArray jsonArray1 = jsonObject3.getJSONArray("goods");
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(returnPosition);
                            children = jsonObject1.getJSONObject("spec_goods_price");
                            if (children != null) {
                                Log.i("TAG", "children:++++ " + children);
                                Log.i("TAG", "Dialog: " + key);
                                String s1 = children.getString(key);
                                Log.i("TAG", "Dialog: " + s1);
                                spennBean = gson.fromJson(s1, SpennBean.class);
                                if (spennBean != null) {
                                    strSpennId = spennBean.getItem_id() + "";
                                    strChangePrice = spennBean.getPrice() + "";
                                    dialog_goods_price.setText("￥" + strChangePrice);
                                }

                                if (spennBean == null || spennBean.getStore_count() == 0) {
                                    llALL.setVisibility(View.VISIBLE);
                                    ivSellOut.setVisibility(View.VISIBLE);
                                } else {
                                    llALL.setVisibility(View.GONE);
                                    ivSellOut.setVisibility(View.GONE);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        PayMent(defaultstring);
                }
            }
        };
        // Receives the goods, deFauPos and mHandler2, as ComListviewAdapter does in ShowDialog.
        proClassFyAdapter = new ProClassFyAdapter(list.get(type).getGoods().get(returnPosition), getContext(), deFauPos, mHandler2);
        dialog_listView.setAdapter(proClassFyAdapter);


        custom_dialog_close.setOnClickListener(new DialogClick());
        tv_item_minus_comm_detail.setOnClickListener(new DialogClick());
        tv_item_add_comm_detail.setOnClickListener(new DialogClick());

        dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isboolean = true;
                PayMent(defaultstring);
                dialog.dismiss();
            }
        });
        // Unlike ShowDialog, this leaves the dialog open; after a 200 reply, the 2005 cart-count
        // reply closes it, and the login redirect leaves it showing.
        tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogined()) {
                    Log.i("TAG", "onClick: " + strSpennId);


                    // Checks the goods-level store_count, not the chosen spec's, before adding.
                    if (list.get(type).getGoods().get(returnPosition).getStore_count() == 0) {
                        showToast("暂无库存");
                    } else {
                        RequestParam param = new RequestParam();
                        param.putParam("goods_id", list.get(type).getGoods().get(returnPosition).getGoods_id() + "");

                        param.putParam("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                        // Goods without specs send item_id "0"; goods with specs send the chosen
                        // spec's id, or no item_id when no spec matched the key.
                        if (list.get(type).getGoods().get(returnPosition).getSpec().size() == 0) {
                            param.putParam("item_id", "0");
                        } else if (spennBean != null) {
                            param.putParam("item_id", spennBean.getItem_id() + "");
                            Log.i("TAG", "onClick: " + spennBean.getItem_id());
                        } else {
                            Log.i("TAG", "onClick:1111111 ");
                        }
                        GetJsonUtils.getJsonString(context, 2004, param.getParamsEncrypt(), mHandler);
                    }
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);

                    startActivity(intent);
                }
            }
        });


        // item_id is sent only when the goods has spec groups and a spec matched; the dialog stays
        // open when ConfirmActivity starts.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isLogined()) {

                    Intent intent = new Intent(context, ConfirmActivity.class);
                    intent.putExtra("goods_id", list.get(type).getGoods().get(returnPosition).getGoods_id() + "");
                    intent.putExtra("goods_num", tv_item_number_comm_detail.getText().toString().trim());

                    if ((list.get(type).getGoods().get(returnPosition).getSpec() != null) && !specBean.isEmpty()) {


                        if (spennBean != null) {
                            intent.putExtra("item_id", spennBean.getItem_id() + "");
                        }
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    JSONObject jsonObject3;

    public void PayMent(String payment) {
        if (isboolean) ;

        isboolean = false;
    }

    /**
     * Replaces fristDta with the reply's category list and marks the first entry whose id equals
     * app.CategoryId as selected.
     */
    private void bindData() {
        fristDta.clear();
        fristDta.addAll(goodClassBean.getData().getCategory_list());

        for (int i = 0; i < fristDta.size(); i++) {
            if (fristDta.get(i).getId() == app.CategoryId) {
                fristDta.get(i).setSelect(true);
                break;
            }
        }

        // Also rebuilds when ryFirst has no adapter, which happens for the new RecyclerView after
        // the view is recreated.
        if (categorizeAdaptr == null || ryFirst.getAdapter() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ryFirst.setLayoutManager(linearLayoutManager);
            categorizeAdaptr = new CategorizeAdaptr(context, fristDta, R.layout.item_cate_frist);
            ryFirst.setAdapter(categorizeAdaptr);
        } else {
            categorizeAdaptr.notifyDataSetChanged();
        }

        categorizeAdaptr.setOnOrderStatusClick(new CategorizeAdaptr.OnOrderStatusClick() {
            @Override
            public void onBrandClick(int goodId) {


            }

            // Switches the right side to the all-goods pane and reloads it from page 1.
            @Override
            public void OnAllClick() {
                llRight.setVisibility(View.GONE);
                llAll.setVisibility(View.VISIBLE);
                initRequst();

            }
        });
        categorizeAdaptr.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Every item except the last shows the section pane; the last one leaves the panes
                // as they are, and OnAllClick switches them.
                if (position != fristDta.size() - 1) {
                    llRight.setVisibility(View.VISIBLE);
                    llAll.setVisibility(View.GONE);

                }
                // This uses mManager and bigClassfyAdaptr, which both exist only after initData()
                // has run, so they are skipped before that.
                if (mManager != null) {
                    mManager.scrollToPositionWithOffset(0, 0);
                }
                int id = fristDta.get(position).getId();
                // Clears selection and type on every category before marking the clicked one, so
                // only one stays selected.
                for (int i = 0; i < fristDta.size(); i++) {
                    fristDta.get(i).setSelect(false);
                    fristDta.get(i).setType(0);

                }
                fristDta.get(position).setSelect(true);

                categorizeAdaptr.notifyDataSetChanged();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);

                }
                // list is non-empty once bigClassfyAdaptr exists, so the first tab can be
                // reselected safely.
                if (bigClassfyAdaptr != null) {
                    list.get(0).setSelect(true);
                    bigClassfyAdaptr.notifyDataSetChanged();
                }
                NewLoadingDialog.startProgressDialog(context);
                String request = "&page=" + 1 + "&size=" + 10;
                // Reloads page 1 of sections for the clicked category; app.CategoryId is not
                // changed, so onResume still reloads the category held there.
                GetJsonUtils.getGetJsonString(context, 2045, "category_id=" + id + request, mHandler);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_categroize, container, false);


        // The bound views must exist before initView, which sets up refreshLayout; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    /**
     * Current page of the all-goods list; onLoadMore increments it and initRequst resets it to 1.
     */
    int page;
    int size;
    private List<GoodClassfyBean.DataBean.CategoryListBean> fristDta = new ArrayList<>();

    public CategorizeFragment() {
        // Required empty public constructor
        page = 1;
        size = 10;

    }

    /**
     * Also runs xUtils view injection on the same view after ButterKnife has bound it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        x.view().inject(this, view);
    }

    /**
     * Each resume reloads both the sections for app.CategoryId and the category list, so returning
     * to the screen refreshes them.
     */
    @Override
    public void onResume() {
        super.onResume();
        initThreeData();
    }

    /**
     * Pull-to-refresh is off; load-more increments page and requests the next 1068 page, so after
     * page 1 it sends "page=2&size=10" and BindData appends the result.
     */
    private void initView() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                page++;
                String request = "page=" + page + "&size=" + size;
                GetJsonUtils.getGetJsonString(CategorizeFragment.this.context, 1068, request, mHandler);
            }
        });
    }

    /**
     * Starts the loading dialog that the 2045 reply stops, then requests sections and categories
     * one after the other.
     */
    private void initThreeData() {

        NewLoadingDialog.startProgressDialog(context);
        String request = "&page=" + 1 + "&size=" + 10;
        GetJsonUtils.getGetJsonString(context, 2045, "category_id=" + app.CategoryId + request, mHandler);
        GetJsonUtils.getGetJsonString(context, 1070, "", mHandler);


    }

    private void initRequst() {

        // This starts again from page 1 with the current size, which is 10 from the constructor.
        page = 1;
        String request = "page=" + page + "&size=" + size;
        NewLoadingDialog.startProgressDialog(context);
        GetJsonUtils.getGetJsonString(context, 1068, request, mHandler);


    }

    /**
     * Releases the ButterKnife bindings and drops the static adapter so the next bindData builds
     * one for the new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        categorizeAdaptr = null;
    }

    /**
     * Opens the goods search screen.
     */
    @OnClick(R.id.img_find)
    public void onClick() {
        Intent intent = new Intent(context, SearchGoodsActivity.class);
        startActivity(intent);
    }
}
