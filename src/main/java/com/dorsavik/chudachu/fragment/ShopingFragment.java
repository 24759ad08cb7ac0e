/*
 * Shop home screen: it loads one home reply (request 1069) into pagers, a category grid, a
 * new-goods row and a market list, and refreshes the cart badge (2005) on resume and when
 * unhidden. Each request passes a code and mHandler, and the reply returns to mHandler with that
 * code as msg.what. The 1069 reply is kept both as a ShopCityBean for the adapters and as the
 * JSONObject home for clicks, which index home by adapter position. One spec dialog drives buying:
 * showDialog resets picked, itemId and goodsNum, mHandler2 updates them, and the cart and buy
 * buttons read them.
 */
package com.dorsavik.chudachu.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseFragment;
import com.dorsavik.chudachu.discovery.IntegralExchangeActivity;
import com.dorsavik.chudachu.member.MessageActivity;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.order.ConfirmActivity;
import com.dorsavik.chudachu.shopping.AllGoodActivity;
import com.dorsavik.chudachu.shopping.GoodCarActivity;
import com.dorsavik.chudachu.shopping.GoodClassifyActivity;
import com.dorsavik.chudachu.shopping.GoodsDeatilActivity;
import com.dorsavik.chudachu.shopping.ManageActivity;
import com.dorsavik.chudachu.shopping.MealActivity;
import com.dorsavik.chudachu.shopping.MealBuyActivity;
import com.dorsavik.chudachu.shopping.SearchGoodsActivity;
import com.dorsavik.chudachu.shopping.SpecialGoodActivity;
import com.dorsavik.chudachu.shopping.adapter.HomeRollAdapter;
import com.dorsavik.chudachu.shopping.adapter.HomeSpecialAdapter;
import com.dorsavik.chudachu.shopping.adapter.ShopCityAdapter;
import com.dorsavik.chudachu.shopping.adapter.ShopComSpeAdapter;
import com.dorsavik.chudachu.shopping.adapter.ShopCoupnAdapter;
import com.dorsavik.chudachu.shopping.adapter.ShopHomeClassifyAdapter;
import com.dorsavik.chudachu.shopping.adapter.ShopHomeComSpeAdapter;
import com.dorsavik.chudachu.shopping.adapter.TestNormalAdapter;
import com.dorsavik.chudachu.shopping.bean.GoodsCartBean;
import com.dorsavik.chudachu.shopping.bean.ShopCityBean;
import com.dorsavik.chudachu.shopping.bean.ShopFragBean;
import com.dorsavik.chudachu.shopping.cart.CustomDialog;
import com.dorsavik.chudachu.ui.DZStickyNavLayouts;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.SPM;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城首页：轮播、分类、新品特惠、分类市场，以及各商城页面的入口
 */
public class ShopingFragment extends BaseFragment {

    TextView imgFind;
    TextView tvLocal;
    ImageView rlExchange;
    ImageView rlToday;
    ImageView ivChoiceFour;
    ImageView ivMessage;
    RecyclerView rySpecial;
    RecyclerView ryClassify;
    RelativeLayout llShop;
    ImageView ivCart;
    TextView tvCartNum;
    ImageView rlAllGoods;
    ImageView rlPackageBuy;
    RecyclerView ryCity;
    ImageView iv_advertisement;
    ImageView ivHeadBg;
    SmartRefreshLayout refreshLayout;
    RollPagerView mRollViewPager;
    RollPagerView roll_tip_pager;
    TextBannerView tvBanner;
    DZStickyNavLayouts headHomeLayout;

    /**
     * mHandler2 acts only on messages with this what value; the spec adapters that receive
     * mHandler2 must post with it.
     */
    private final int SWITCH_PAGE = 291;
    /**
     * Non-null from onCreateView until onDestroyView; mHandler treats null as a sign that the view
     * is gone and drops replies.
     */
    private Unbinder unbinder;
    /**
     * Stays null when the host activity does not implement CallBackValue, and the cart reply then
     * skips the callback.
     */
    private CallBackValue callBackValue;
    /** The raw 1069 text: ids and spec prices are read from it, the lists from the bean. */
    private JSONObject home;
    /**
     * Replaced on every 1069 reply that contains data.
     */
    private ShopCityBean shopCityBean;
    /**
     * The dialog most recently opened by showDialog; showSpec and all dialog listeners find their
     * views through it, so showSpec must follow showDialog.
     */
    private CustomDialog dialog;
    /** The goods in the spec dialog, and the item id picked per spec name. */
    private JSONObject dialogGoods;
    /**
     * Order matters here: reprice joins the values in iteration order, and putting an existing key
     * again keeps its place, so the order stays that of the spec array. Keys are the spec name
     * plus " :", and mHandler2 must receive the same form to overwrite a group rather than add
     * one.
     */
    private Map<String, String> picked = new LinkedHashMap<>();
    /**
     * Sent as item_id by the cart and buy buttons; it stays "0" when the goods have no specs or no
     * price entry matched, since reprice overwrites it only on a match.
     */
    private String itemId = "0";
    /**
     * Quantity shown in the dialog, at least 1; the minus button stops at 1 and the plus button
     * has no upper bound.
     */
    private int goodsNum = 1;
    /**
     * Reassigned by each showDialog; reprice writes dialogPrice, so it must be set before the
     * first reprice call.
     */
    private TextView dialogPrice, dialogNumber;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this constructor
     * must stay.
     */
    public ShopingFragment() {
    }

    /** 购物车数量回传给宿主，宿主从 SPM.CART_NUMBER 读取 */
    public interface CallBackValue {
        /**
         * Receives the cart count as a decimal string, for example "3".
         */
        void SendMessageValue(String strValue);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CallBackValue) {
            callBackValue = (CallBackValue) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_shoping, container, false);
        // Bound before initView, which uses the view fields, and kept so that onDestroyView can
        // unbind.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Five columns per row; nested scrolling is disabled for this grid and for ryCity, but not
        // for the horizontal rySpecial.
        ryClassify.setLayoutManager(new GridLayoutManager(context, 5));
        ryClassify.setNestedScrollingEnabled(false);
        rySpecial.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ryCity.setLayoutManager(new LinearLayoutManager(context));
        ryCity.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the whole home payload, and the 1069 case of mHandler
                // stops the spinner.
                GetJsonUtils.getGetJsonString(context, 1069, "", mHandler);
            }
        });
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MessageActivity.class));
            }
        });
        iv_advertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Claiming coupons needs login; the 2011 reply is then shown by showCoupons or as
                // a toast.
                if (isLogined()) {
                    GetJsonUtils.getGetJsonString(context, 2011, "", mHandler);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        headHomeLayout.setOnStartActivity(new DZStickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                // Same destination and type "2" as the iv_choice_four branch of onViewClicked.
                Intent intent = new Intent(context, SpecialGoodActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        // Initial home load, once for each created view; the refresh listener repeats it.
        GetJsonUtils.getGetJsonString(context, 1069, "", mHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart count may have changed on other screens, so it is reloaded every time this
        // fragment resumes.
        GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume does not run when a fragment is only shown or hidden, so the count is also
        // reloaded when the fragment becomes visible again.
        if (!hidden) {
            GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
        }
    }

    /**
     * The reply text is in msg.obj and is parsed with gson; codes without a case pass through the
     * switch with no effect.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (unbinder == null) {
                // Replies that arrive after onDestroyView would touch released views, so they are
                // dropped here.
                return;
            }
            switch (msg.what) {
                case 1069://商城首页
                    // Stops the refresh spinner for every 1069 reply, including replies that carry
                    // no data.
                    refreshLayout.finishRefresh();
                    // A substring test on the raw text, not a key check; replies without that text
                    // are skipped silently.
                    if (msg.obj.toString().contains("data")) {
                        shopCityBean = gson.fromJson(msg.obj.toString(), ShopCityBean.class);
                        if (shopCityBean.getCode() == 200) {
                            try {
                                // Parsed from the same text as shopCityBean, so index i in each
                                // home array matches position i in the adapters built from the
                                // bean.
                                home = new JSONObject(msg.obj.toString()).getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            bindData(shopCityBean.getData());
                        } else {
                            showToast(gson.fromJson(msg.obj.toString(), Bean.class).getMessage());
                        }
                    }
                    break;
                case 2005://购物车数量
                    // If the text holds data but the code is not 200, SPM.CART_NUMBER keeps its
                    // previous value; only a reply without data resets it to 0.
                    if (msg.obj.toString().contains("data")) {
                        GoodsCartBean cartBean = gson.fromJson(msg.obj.toString(), GoodsCartBean.class);
                        if (cartBean.getCode() == 200) {
                            SPM.CART_NUMBER = cartBean.getData().getCart_goods_count();
                        }
                    } else {
                        SPM.CART_NUMBER = 0;
                    }
                    // SPM.CART_NUMBER is static and shared across screens; the badge is visible
                    // only above 0, so 3 shows "3" and 0 hides the badge.
                    tvCartNum.setText("" + SPM.CART_NUMBER);
                    tvCartNum.setVisibility(SPM.CART_NUMBER > 0 ? View.VISIBLE : View.GONE);
                    if (callBackValue != null) {
                        // The host receives the same count as text.
                        callBackValue.SendMessageValue(SPM.CART_NUMBER + "");
                    }
                    break;
                case 2004://加入购物车
                    Bean bean = gson.fromJson(msg.obj.toString(), Bean.class);
                    showToast(bean.getMessage());
                    if (bean.getCode() == 200) {
                        // A successful add reloads the count so that the badge and the host catch
                        // up.
                        GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                    }
                    break;
                case 2011://领取优惠券
                    ShopFragBean fragBean = gson.fromJson(msg.obj.toString(), ShopFragBean.class);
                    // Coupons are shown only for code 200 with data; otherwise the same text is
                    // parsed as Bean and its message is toasted.
                    if (fragBean.getCode() == 200 && fragBean.getData() != null) {
                        showCoupons(fragBean.getData());
                    } else {
                        showToast(gson.fromJson(msg.obj.toString(), Bean.class).getMessage());
                    }
                    break;
            }
        }
    };

    private void bindData(ShopCityBean.DataBean data) {
        // Every 1069 reply builds fresh adapters, which replace the previous ones.
        mRollViewPager.setAdapter(new TestNormalAdapter(mRollViewPager, data.getBanner_list()));
        roll_tip_pager.setAdapter(new HomeRollAdapter(context, roll_tip_pager, data.getAdvertising_list()));

        ShopHomeClassifyAdapter classifyAdapter = new ShopHomeClassifyAdapter(context, data.getCategory_list(), R.layout.item_shop_home_classify);
        classifyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The id is read from home at the clicked position, not from the bean. Two fixed
                // ids route to their own screens, every other id opens GoodClassifyActivity, and
                // all three destinations get the same extras.
                int catId = home.optJSONArray("category_list").optJSONObject(position).optInt("id");
                Intent intent = new Intent(context, catId == 639 ? MealActivity.class : catId == 633 ? IntegralExchangeActivity.class : GoodClassifyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putInt("catId", catId);
                bundle.putInt("frist", 1);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ryClassify.setAdapter(classifyAdapter);

        // Final copy so that the anonymous listeners below can capture it.
        final ShopCityBean.DataBean dataBean = data;
        HomeSpecialAdapter specialAdapter = new HomeSpecialAdapter(context, data.getNew_goods_list(), R.layout.item_home_special);
        specialAdapter.setOnOrderStatusClick(new HomeSpecialAdapter.OnOrderStatusClick() {
            @Override
            public void onBrandClick(int position) {
                JSONObject goods = home.optJSONArray("new_goods_list").optJSONObject(position);
                // optInt also returns 0 for a missing key, so goods without store_count are
                // treated as out of stock.
                if (goods.optInt("store_count") == 0) {
                    showToast("库存不足");
                } else {
                    // showDialog must run first: it creates the dialog that showSpec looks up and
                    // resets the spec state that the adapter updates through mHandler2.
                    showDialog(goods);
                    showSpec(new ShopComSpeAdapter(dataBean.getNew_goods_list().get(position), context, 0, mHandler2));
                }
            }
        });
        specialAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                openDetail(home.optJSONArray("new_goods_list").optJSONObject(position));
            }
        });
        rySpecial.setAdapter(specialAdapter);

        ShopCityAdapter cityAdapter = new ShopCityAdapter(context, data.getCategory_market(), R.layout.item_shop_city);
        cityAdapter.setOnOrderStatusClick(new ShopCityAdapter.OnOrderStatusClick() {
            @Override
            public void onBrandClick(int secondPosition, int position) {
                // Market goods open the dialog without the store_count check used for new goods;
                // position picks the market group and secondPosition picks the goods inside it.
                showDialog(home.optJSONArray("category_market").optJSONObject(position).optJSONArray("goods").optJSONObject(secondPosition));
                showSpec(new ShopHomeComSpeAdapter(dataBean.getCategory_market().get(position).getGoods().get(secondPosition), context, 0, mHandler2));
            }
        });
        ryCity.setAdapter(cityAdapter);
    }

    private void openDetail(JSONObject goods) {
        Intent intent = new Intent(context, GoodsDeatilActivity.class);
        intent.putExtra("goodId", goods.optInt("goods_id"));
        intent.putExtra("goodName", goods.optString("goods_name"));
        // The noCount extra is added only for zero or missing stock; otherwise it is absent.
        if (goods.optInt("store_count") == 0) {
            intent.putExtra("noCount", "0");
        }
        startActivity(intent);
    }

    /** 规格弹窗：选规格、数量，加入购物车或立即购买 */
    private void showDialog(JSONObject goods) {
        // Per-goods state is reset so that an earlier dialog's choices, item id or quantity never
        // carry over.
        dialogGoods = goods;
        picked.clear();
        itemId = "0";
        goodsNum = 1;
        dialog = new CustomDialog(getActivity(), R.style.Dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window size is set after show(); the height is 70% of the screen, so a 1920 px
        // screen gives 1344.
        dialog.show();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
        window.setAttributes(lp);

        TextView name = (TextView) dialog.findViewById(R.id.dialog_goods_name);
        TextView oldPrice = (TextView) dialog.findViewById(R.id.dialog_old_price);
        dialogPrice = (TextView) dialog.findViewById(R.id.dialog_goods_price);
        dialogNumber = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail);
        name.setText(goods.optString("goods_name"));
        dialogPrice.setText("￥" + goods.optString("shop_price"));
        oldPrice.setText("￥" + goods.optString("market_price"));
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        dialogNumber.setText("1");
        MyBitmapUtils.display((ImageView) dialog.findViewById(R.id.dialog_img), goods.optString("original_img"));

        // 默认选中每组规格的第一项
        for (int i = 0; i < goods.optJSONArray("spec").length(); i++) {
            JSONObject spec = goods.optJSONArray("spec").optJSONObject(i);
            // Example: specs Size (items 11, 12) and Color (item 21) give picked {"Size :"→11,
            // "Color :"→21}, which reprice turns into the key 11_21.
            picked.put(spec.optString("name") + " :", spec.optJSONArray("item_arr").optJSONObject(0).optString("item_id"));
        }
        // Runs after seeding so that the first price shown matches the default combination rather
        // than the base shop_price.
        reprice();

        dialog.findViewById(R.id.custom_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_item_minus_comm_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound of 1: at 1 a toast appears and the count stays the same.
                if (goodsNum <= 1) {
                    showToast("已是最低购买量");
                } else {
                    dialogNumber.setText(String.valueOf(--goodsNum));
                }
            }
        });
        dialog.findViewById(R.id.tv_item_add_comm_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNumber.setText(String.valueOf(++goodsNum));
            }
        });
        dialog.findViewById(R.id.tv_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogined()) {
                    RequestParam param = new RequestParam();
                    param.putParam("goods_id", dialogGoods.optString("goods_id"));
                    // The quantity is read back from the text view, which mirrors goodsNum inside
                    // this dialog.
                    param.putParam("goods_num", dialogNumber.getText().toString().trim());
                    param.putParam("item_id", itemId);
                    GetJsonUtils.getJsonString(context, 2004, param.getParamsEncrypt(), mHandler);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                // Dismissed in both branches, so a detour to login closes the dialog and its
                // choices are gone.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogined()) {
                    // Buy-now skips the cart and hands the same goods_id, quantity and itemId to
                    // ConfirmActivity as string extras.
                    Intent intent = new Intent(context, ConfirmActivity.class);
                    intent.putExtra("goods_id", dialogGoods.optString("goods_id"));
                    intent.putExtra("goods_num", dialogNumber.getText().toString().trim());
                    intent.putExtra("item_id", itemId);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the spec list inside the dialog field, so it targets the dialog opened by the latest
     * showDialog and must be called after it.
     */
    private void showSpec(BaseAdapter specAdapter) {
        ((ListView) dialog.findViewById(R.id.dialog_listView)).setAdapter(specAdapter);
    }

    /** 按所选规格组合（item_id 以 "_" 相连）取价格和 item_id */
    private void reprice() {
        // With no spec groups, the base price and item id "0" stay as showDialog set them.
        if (picked.isEmpty()) {
            return;
        }
        StringBuilder key = new StringBuilder();
        for (String id : picked.values()) {
            // Joins the ids with "_" in picked's order, so 12 and 21 become 12_21.
            key.append(key.length() == 0 ? "" : "_").append(id);
        }
        // A missing spec_goods_price object or key leaves both the price and itemId unchanged.
        JSONObject price = dialogGoods.optJSONObject("spec_goods_price") == null ? null
                : dialogGoods.optJSONObject("spec_goods_price").optJSONObject(key.toString());
        if (price != null) {
            itemId = price.optString("item_id");
            dialogPrice.setText("￥" + price.optString("price"));
        }
    }

    /** 规格选择结果（ShopComSpeAdapter / ShopHomeComSpeAdapter 发来） */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SWITCH_PAGE) {
                // The type extra must equal a key seeded in showDialog (the spec name plus " :")
                // to replace that group's choice in place; reprice then updates the price and
                // itemId.
                picked.put(msg.getData().getString("type"), msg.getData().getString("type_url"));
                reprice();
            }
        }
    };

    /** 领取成功的优惠券 */
    private void showCoupons(ShopFragBean.DataBean data) {
        // A new dialog for each successful claim, listing the coupon_list of data; the close view
        // dismisses it.
        final Dialog couponDialog = new Dialog(context, R.style.Dialog);
        couponDialog.setContentView(R.layout.dialog_shop_coupon);
        RecyclerView ryCoupon = (RecyclerView) couponDialog.findViewById(R.id.ry_coupon);
        ryCoupon.setLayoutManager(new LinearLayoutManager(context));
        ryCoupon.setAdapter(new ShopCoupnAdapter(context, data.getCoupon_list(), R.layout.item_shop_coupon));
        couponDialog.findViewById(R.id.tv_coupon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
            }
        });
        couponDialog.show();
    }

    /**
     * Maps a view id to its destination; the address and cart entries need login and otherwise
     * open LoginActivity, and an unlisted id leaves intent null so nothing starts.
     */
    void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_find://搜索
                intent = new Intent(context, SearchGoodsActivity.class);
                break;
            case R.id.tv_local://收货地址
                intent = new Intent(context, isLogined() ? ManageActivity.class : LoginActivity.class);
                break;
            case R.id.rl_exchange://积分兑换
                intent = new Intent(context, IntegralExchangeActivity.class);
                break;
            case R.id.rl_today://今日特价
                intent = new Intent(context, SpecialGoodActivity.class);
                intent.putExtra("type", "1");
                break;
            case R.id.iv_choice_four://新品
                intent = new Intent(context, SpecialGoodActivity.class);
                intent.putExtra("type", "2");
                break;
            case R.id.iv_cart://购物车
                intent = new Intent(context, isLogined() ? GoodCarActivity.class : LoginActivity.class);
                break;
            case R.id.rl_all_goods://全部商品
                intent = new Intent(context, AllGoodActivity.class);
                intent.putExtra("title", "全部商品");
                break;
            case R.id.rl_package_buy://套餐
                intent = new Intent(context, MealBuyActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds first, then nulls the field so that mHandler drops late replies.
        unbinder.unbind();
        unbinder = null;
    }
}
