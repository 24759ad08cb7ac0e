/*
 * Shows the signed-in user's shopping cart with a grid of recommended goods below it, and sends
 * cart changes to the server as requests whose replies all arrive on one Handler, keyed by request
 * code. A cart load (request 2005) feeds BindData, which refills the shared row list, the totals,
 * any coupon deduction and the delivery message. Selecting in normal mode, changing quantities,
 * deleting and clearing invalid goods each send a request whose success reply loads the cart
 * again. A title-bar toggle switches between normal mode, where row ticks are kept on the server,
 * and edit mode, where ticks are kept only on the rows for deleting. Recommended goods open a
 * bottom spec sheet that resolves a price and item id from the raw recommendation JSON before
 * adding to the cart or buying directly, and the host activity must implement CallBackValue2 to
 * receive the cart count.
 */
package com.dorsavik.chudachu.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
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

import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.base.BaseFragment;
import com.dorsavik.chudachu.bean.SpennBean;
import com.dorsavik.chudachu.coupon.CouponActivity;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.order.ConfirmActivity;
import com.dorsavik.chudachu.shopping.GoodsDeatilActivity;
import com.dorsavik.chudachu.shopping.adapter.AllGoodsAdapter;
import com.dorsavik.chudachu.shopping.adapter.NewGoodCarAdaptr;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.shopping.bean.GoodCataBean;
import com.dorsavik.chudachu.shopping.bean.GoodsCartBean2;
import com.dorsavik.chudachu.shopping.cart.ComListviewAdapter;
import com.dorsavik.chudachu.shopping.cart.CustomDialog;
import com.dorsavik.chudachu.shopping.popwindow.Detail_popwindow;
import com.dorsavik.chudachu.ui.DeleteDialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.wiget.MyGridView;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

/**
 * 购物车fragment
 */
@SuppressLint("NewApi")
public class GoodCartFragment extends BaseFragment {

    @BindView(R.id.rl_botton)
    RelativeLayout rlBotton;
    @BindView(R.id.iv_hopcar_check)
    ImageView ivHopcarCheck;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_tobuy)
    TextView tvTobuy;
    /**
     * The cart list, which gets a swipe-out Delete menu in initView.
     */
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeMenuRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    /**
     * Grid of recommended goods, filled by bindData2.
     */
    @BindView(R.id.ry_recommend)
    MyGridView ryRecommend;
    /**
     * Cart rows shown by ShopCartAdapter. BindData clears and refills this same list instance, so
     * the adapter built on it sees each new load.
     */
    private List<GoodsCartBean2.DataBean.CartBean> mData = new ArrayList<>();
    /**
     * Last parsed cart reply. It stays null until a cart load succeeds, and the coupon button does
     * nothing while it is null because the coupon screen needs its total price.
     */
    private GoodsCartBean2 GoodsCartBean;
    private GoodCataBean CataBean;

    /**
     * The host activity, cast in onAttach. It receives the cart goods count as text whenever a
     * cart load finishes or finds the cart empty.
     */
    CallBackValue2 callBackValue;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_kakak)
    TextView tvKakak;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    /**
     * Created on the first successful cart load and null before that, which the swipe delete
     * checks.
     */
    private ShopCartAdapter shopCartAdapter;
    @BindView(R.id.tv_clear_invalid)
    TextView tvClearInvalid;
    @BindView(R.id.ll_no_edit)
    LinearLayout llNoEdit;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    /**
     * Recommended goods behind the grid. bindData2 appends each reply to it without clearing, and
     * the spec sheet indexes it with returnPosition.
     */
    List<ALLGoodsBean.DataBean> mDatas = new ArrayList<>();
    private NewGoodCarAdaptr goodsListAdapter;
    /**
     * Tracks the select-all tick: true means the next tap selects everything, false means the next
     * tap clears. The Edit/Cancel toggle resets it to true.
     */
    private boolean isTouch = true;
    private boolean isTouch2 = true;

    @BindView(R.id.ll_cart_view)
    LinearLayout llCartView;
    @BindView(R.id.ll_nogood_cart)
    LinearLayout llNogoodCart;
    /**
     * Raw text of the last cart reply, used only to check whether it carries a data field.
     */
    private String strPack;
    private TextView mPopNum;
    private ALLGoodsBean goodCataBean;
    private TextView mPopDelete;
    private TextView mPopAdd;
    /**
     * Coupon discount as a number, parsed from the coupon screen's money extra. BindData subtracts
     * it from the cart total while coupId is non-empty.
     */
    private double reMonet = 0;
    /**
     * Id of the chosen coupon, with empty meaning none. It is cleared after settlement passes it
     * on, and whenever the server confirms a change to the cart's content or selection.
     */
    private String coupId = "";
    /**
     * Coupon discount as text, passed to ConfirmActivity together with the coupon id.
     */
    private String money = "0";
    private String condition = "";
    private TextView goods_type, tv_item_number_comm_detail;
    private TextView dialog_goods_price, tv_item_minus_comm_detail, tv_item_add_comm_detail;
    /**
     * Undiscounted cart total from the last load. onActivityResult and the delivery message both
     * work from it.
     */
    private double p;
    /**
     * Spec groups of the good whose sheet is open. onBrandClick clears the list and Dialog refills
     * it.
     */
    private List<ALLGoodsBean.DataBean.SpecBean> specBean = new ArrayList<>();

    /**
     * Message code that the sheet's spec handler acts on. That handler is handed to
     * ComListviewAdapter, the list of spec options.
     */
    private final int SWITCH_PAGE = 291;
    /**
     * The spec sheet currently or last shown. DialogClick and the sheet's buttons dismiss it.
     */
    private CustomDialog dialog;
    JSONObject children;
    /**
     * One JSON object per spec group, holding the group label and the chosen item id under
     * type_url. Dialog rebuilds it, the spec handler edits it, and the price key is these ids
     * joined by underscores.
     */
    private JSONArray jArray = new JSONArray();
    /**
     * Quantity picked in the spec sheet. It is reset to 1 each time the sheet opens, and
     * DialogClick keeps it at 1 or more.
     */
    private int goods_nmb = 1;
    /**
     * Item ids joined with a trailing underscore. It becomes the key into spec_goods_price once
     * the last character is cut off.
     */
    private String defaultstring = "";
    private Boolean isboolean = false;
    /**
     * Index into mDatas, and into the data array of strAll, of the good whose spec sheet is open.
     */
    private int returnPosition;
    private ImageView ivCheck;
    /**
     * Raw text of the last recommendation reply. The sheet parses it again to read each good's
     * spec_goods_price map.
     */
    private String strAll;
    /**
     * Price entry for the chosen spec combination. Null means no matching entry was found, which
     * the add-to-cart and buy buttons report as out of stock.
     */
    private SpennBean spennBean;
    private Detail_popwindow popwindow;
    private String strChangePrice;
    private int deledeOnePosition;
    private String strSpennId;
    private ComListviewAdapter comListviewAdapter;
    private ArrayList arrayList;
    int num;
    private String cardId;
    private ImageView dialog_img;
    private AllGoodsAdapter allGoodsAdapter;


    public GoodCartFragment() {
        // Required empty public constructor
    }

    /**
     * Kept so that onDestroyView can release the ButterKnife bindings.
     */
    Unbinder unbinder;
    private Context mContext = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    /**
     * Reloads the cart whenever visibility toggles, in either direction, so switching back to this
     * fragment shows current contents.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_car, container, false);
        // 绑定fragment
        unbinder = ButterKnife.bind(this, view);
        // initView uses the ButterKnife-bound views, so it has to run after bind.
        initView();
        return view;
    }


    /**
     * The replies to both requests sent here arrive on mHandler, and the 2005 and 1068 branches
     * there close the loading dialog opened here.
     */
    private void initView() {

        tvCenter.setText("购物车");
        tvRight.setText("编辑");

        // This manager is replaced by the vertical one that BindData sets when it first creates
        // the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        swipeRefreshRecyclerView.setLayoutManager(linearLayoutManager);
        swipeRefreshRecyclerView.setSwipeMenuCreator(swipeMenuCreator);

        swipeRefreshRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        NewLoadingDialog.startProgressDialog(context);
        GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
        // The recommendation request asks for random order.
        String request = "sort_name=" + "rand";
        GetJsonUtils.getGetJsonString(context, 1068, request, mHandler);

    }

    /**
     * Reloads the cart and picks the visible panel from login state alone. The 2005 reply can
     * override that choice once it arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
        if (isLogined()) {
            llNogoodCart.setVisibility(View.GONE);
            llCartView.setVisibility(View.VISIBLE);
        } else {
            llNogoodCart.setVisibility(View.VISIBLE);
            llCartView.setVisibility(View.GONE);
        }
    }


    /**
     * Receives every server reply for this fragment, keyed by the request code passed to
     * GetJsonUtils. msg.obj holds the reply text, which gson parses into the bean for that code.
     * Success is a code of 200, and most success paths request the cart again so the list and
     * totals come from the server.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                // Recommendation reply: parsed into the grid and also kept raw in strAll for the
                // spec price lookups in Dialog.
                case 1068:
                    if (msg.obj.toString() != null) {
                        NewLoadingDialog.stopProgressDialog();
                        goodCataBean = gson.fromJson(msg.obj.toString(), ALLGoodsBean.class);
                        bindData2(goodCataBean);
                    }
                    strAll = msg.obj.toString();

                    break;
                //加入购物车
                case 2004:
                    if (msg.obj.toString() != null) {
                        // On success the cart reloads so the added good appears. The server's
                        // message is toasted either way.
                        Bean bean = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (!TextUtils.isEmpty(bean.getCode() + "")) {
                            if (bean.getCode() == 200) {
                                showToast(bean.getMessage());
                                GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                            } else {
                                showToast(bean.getMessage());
                            }
                        }
                    }
                    break;
                //获取购物车列表
                case 2005:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        strPack = msg.obj.toString();
                        // A reply without the text data is treated as an empty cart: the total
                        // reads zero, the empty panel shows and the host is told the count is 0.
                        if (strPack.contains("data")) {
                            GoodsCartBean = gson.fromJson(msg.obj.toString(), GoodsCartBean2.class);
                            // Only a code of 200 binds the rows. Any other code shows the server
                            // message and the empty panel.
                            if (GoodsCartBean.getCode() == 200) {
                                llNogoodCart.setVisibility(View.GONE);
                                llCartView.setVisibility(View.VISIBLE);
                                NewLoadingDialog.stopProgressDialog();
                                BindData(GoodsCartBean);
                            } else {
                                showToast(GoodsCartBean.getMessage());
                                NewLoadingDialog.stopProgressDialog();
                                tvTotal.setText("￥" + 0.0);
                                llNogoodCart.setVisibility(View.VISIBLE);
                                llCartView.setVisibility(View.GONE);
                            }
                        } else {
                            NewLoadingDialog.stopProgressDialog();
                            tvTotal.setText("￥" + 0.0);
                            llNogoodCart.setVisibility(View.VISIBLE);
                            llCartView.setVisibility(View.GONE);
                            // SPM.CART_NUMBER is a static count. It is zeroed here, as BindData
                            // sets it on a full load, so the host always receives the value just
                            // stored.
                            SPM.CART_NUMBER = 0;
                            callBackValue.SendMessageValue2(SPM.CART_NUMBER + "");
                        }
                        NewLoadingDialog.stopProgressDialog();
                    }

                    break;
                //修改购物车
                case 2006:
                    if (msg.obj.toString() != null) {
                        NewLoadingDialog.stopProgressDialog();
                        Bean bean = gson.fromJson(msg.obj.toString(), Bean.class);
                        // The literal text null is skipped before the code is read. A non-200 code
                        // only shows the server's message and leaves the rows as they were.
                        if (!msg.obj.toString().equals("null")) {
                            if (bean.getCode() == 200) {
                                coupId = "";
                                tvCoupon.setText("选择优惠券");
                                GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                            } else {
                                showToast(bean.getMessage());
                            }
                        }

                    }
                    break;
                //删除 清空购物车
                case 2007:
                    if (msg.obj.toString() != null) {
                        Bean bean = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (bean.getCode() == 200) {
                            NewLoadingDialog.stopProgressDialog();
                            // Deleting items, changing the selection or a quantity changes the
                            // total, so any coupon chosen against the old total is dropped.
                            coupId = "";
                            tvCoupon.setText("选择优惠券");
                            GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                        } else {
                            NewLoadingDialog.stopProgressDialog();
                        }
                    }
                    break;
                // Reply to clearing invalid goods, sent from tv_clear_invalid. It toasts the
                // server message, reloads the cart on success, and closes the loading dialog in
                // both cases.
                case 2025:
                    Bean bean;
                    if (msg.obj.toString() != null) {
                        bean = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (!TextUtils.isEmpty(bean.getCode() + "")) {
                            if (bean.getCode() == 200) {
                                showToast(bean.getMessage());
                                GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                            } else {
                                showToast(bean.getMessage());
                            }
                            NewLoadingDialog.stopProgressDialog();
                        }

                    }
                    break;
                //批量全选或取消
                case 2012:
                    // Reply to a selection change, for one row or for all. On success the cart
                    // reloads, so the ticks and totals shown come from the server's selection.
                    if (msg.obj.toString() != null) {
                        Bean deleBean = gson.fromJson(msg.obj.toString(), Bean.class);
                        if (deleBean.getCode() == 200) {
                            NewLoadingDialog.stopProgressDialog();
                            coupId = "";
                            tvCoupon.setText("选择优惠券");
                            GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                        } else {
                            NewLoadingDialog.stopProgressDialog();
                            NewLoadingDialog.stopProgressDialog();
                        }
                    }
                    break;
            }
        }
    };


    /**
     * 0 is normal mode, where row ticks mirror the server's selected flag and a tap sends a
     * request. 1 is edit mode, where ticks use each row's own select flag and only feed the delete
     * button.
     */
    private int selectState = 0;

    /**
     * One handler for the bottom-bar and title-bar buttons bound by ButterKnife. Each case either
     * changes the mode locally or sends a request whose reply lands in mHandler.
     */
    @OnClick({R.id.ll_select_all, R.id.tv_delete, R.id.tv_settlement, R.id.tv_Right, R.id.tv_clear_invalid, R.id.tv_coupon, R.id.rl_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Right:
                // The button text doubles as the mode flag. Cancel means edit mode is on, so this
                // tap leaves it, clears every row's own tick and shows the settlement bar again.
                if (tvRight.getText().equals("取消")) {
                    selectState = 0;
                    tvRight.setText("编辑");
                    llNoEdit.setVisibility(View.VISIBLE);
                    tvSettlement.setVisibility(View.VISIBLE);
                    rlDelete.setVisibility(View.GONE);
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(false);
                        shopCartAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Entering edit mode reloads the cart, so the rows are rebuilt from server
                    // data and drawn from their own select flags.
                    selectState = 1;
                    tvRight.setText("取消");
                    llNoEdit.setVisibility(View.GONE);
                    tvSettlement.setVisibility(View.GONE);
                    rlDelete.setVisibility(View.VISIBLE);
                    GetJsonUtils.getGetJsonString(context, 2005, "", mHandler);
                }
                // Both directions reset the select-all tick to unchecked, so the next select-all
                // tap selects.
                ivHopcarCheck.setBackgroundResource(R.drawable.fukuan_pitch_on);
                isTouch = true;

                break;
            //全选
            case R.id.ll_select_all:
                // In normal mode select-all is a server request, where status 1 selects all and 0
                // clears all. The icon flips before the reply arrives.
                if (selectState == 0) {//非编辑状态点击全选
                    NewLoadingDialog.startProgressDialog(context);
                    if (isTouch) {
                        isTouch = false;
                        ivHopcarCheck.setBackgroundResource(R.mipmap.select);
                        RequestParam param = new RequestParam();
                        param.putParam("status", "1");
                        GetJsonUtils.getJsonString(context, 2012, param.getParamsEncrypt(), mHandler);

                    } else {
                        isTouch = true;
                        ivHopcarCheck.setBackgroundResource(R.drawable.fukuan_pitch_on);
                        RequestParam param = new RequestParam();
                        param.putParam("status", "0");
                        GetJsonUtils.getJsonString(context, 2012, param.getParamsEncrypt(), mHandler);
                    }
                } else if (selectState == 1) {//编辑状态点击全选
                    if (isTouch) {
                        isTouch = false;
                        ivHopcarCheck.setBackgroundResource(R.mipmap.select);
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(true);
                            shopCartAdapter.notifyDataSetChanged();
                        }
                    } else {
                        isTouch = true;
                        ivHopcarCheck.setBackgroundResource(R.drawable.fukuan_pitch_on);
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(false);
                            shopCartAdapter.notifyDataSetChanged();
                        }
                    }

                }
                break;
            case R.id.tv_coupon:
                // The coupon screen needs the cart total, so nothing opens before the first
                // successful cart load.
                if (GoodsCartBean == null) {
                    break;
                }

                Intent intent = new Intent(getActivity(), CouponActivity.class);
                intent.putExtra("price", GoodsCartBean.getData().getTotal_price() + "");
                startActivityForResult(intent, REQUESTCODE2);

                break;
            //去结算
            case R.id.tv_settlement:
                if (isLogined()) {
                    // A zero total shows as ￥0.0 because BindData formats a double, so this text
                    // comparison stands for an empty selection.
                    if (tvTotal.getText().equals("￥0.0")) {
                        showToast("未选择购买商品");
                    } else {
                        intent = new Intent(getActivity(), ConfirmActivity.class);
                        // The coupon travels with the intent and is then cleared here, so the
                        // total reads without the discount once the cart is next loaded.
                        if (!TextUtils.isEmpty(coupId)) {
                            intent.putExtra("coupId", coupId);
                            intent.putExtra("coupName", tvCoupon.getText());
                            intent.putExtra("coupMoney", money);
                            coupId = "";
                            tvCoupon.setText("选择优惠券");
                        }
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;

            //清空失效
            case R.id.tv_clear_invalid:
                NewLoadingDialog.startProgressDialog(context);
                // The reply to this request is handled by the 2025 branch of mHandler.
                GetJsonUtils.getGetJsonString(context, 2025, "", mHandler);
                break;
            case R.id.tv_delete:
                JSONObject jsonObject = new JSONObject();
                JSONArray labelArray = new JSONArray();
                // Normal mode deletes the rows the server marks selected, and edit mode deletes
                // the rows ticked on screen. For example, with two ticked rows whose ids are 15
                // and 22, the body is {"carts_id":[15,22]}.
                if (selectState == 0) {
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getSelected() == 1) {
                            labelArray.put(mData.get(i).getId());
                        }
                    }
                } else {
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isSelect()) {
                            labelArray.put(mData.get(i).getId());
                        }
                    }
                }
                try {
                    // With at least one id the request is sent and the screen returns to normal
                    // mode. With none it stays in edit mode and shows a warning.
                    if (labelArray.length() > 0) {
                        NewLoadingDialog.startProgressDialog(context);
                        jsonObject.put("carts_id", labelArray);
                        GetJsonUtils.getJsonString(context, 2007, jsonObject.toString(), mHandler);
                        selectState = 0;
                        tvRight.setText("编辑");
                        llNoEdit.setVisibility(View.VISIBLE);
                        tvSettlement.setVisibility(View.VISIBLE);
                        rlDelete.setVisibility(View.GONE);
                    } else {
                        showToast("未选中商品");
                        tvRight.setText("取消");
                        llNoEdit.setVisibility(View.GONE);
                        tvSettlement.setVisibility(View.GONE);
                        rlDelete.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }


    /**
     * 由所依附的activity实现，用于接收购物车商品数量
     */
    public interface CallBackValue2 {
        /**
         * Called with the cart goods count as text after each cart load, and with 0 when the cart
         * is found empty.
         */
        public void SendMessageValue2(String strValue);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement CallBackValue2, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        callBackValue = (CallBackValue2) getActivity();
    }


    /**
     * 购物车适配器
     */
    public class ShopCartAdapter extends BaseRecyclerAdapter<GoodsCartBean2.DataBean.CartBean> {

        /**
         * Built once by BindData over mData, so later loads only need notifyDataSetChanged.
         */
        public ShopCartAdapter(Context context, List<GoodsCartBean2.DataBean.CartBean> list, int itemLayoutId) {
            super(context, list, itemLayoutId);
        }


        /**
         * Ids are the positions themselves, and BindData turns on stable ids with them.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void convert(BaseRecyclerHolder holder, final GoodsCartBean2.DataBean.CartBean item, final int position, boolean isScrolling) {
            ImageView ivGoods = (ImageView) holder.getView(R.id.shopcar_img);
            ImageView ivLowerFrame = (ImageView) holder.getView(R.id.iv_lower_frame);

            ImageView iv_no_cout = (ImageView) holder.getView(R.id.shopcar_no_cout);
            // ivCheck, mPopNum, mPopDelete and mPopAdd are fragment fields reassigned on every
            // bind, so after binding they hold the views of the last row bound.
            ivCheck = (ImageView) holder.getView(R.id.shopcar_check);
            TextView shopcar_title = (TextView) holder.getView(R.id.shopcar_title);
            RecyclerView view1 = (RecyclerView) holder.getView(R.id.ry_meal);

            TextView shopcar_attr = (TextView) holder.getView(R.id.shopcar_attr);

            TextView tv_price_up = (TextView) holder.getView(R.id.tv_price_up);
            TextView tv_price_down = (TextView) holder.getView(R.id.tv_price_down);
            TextView tvOldPrice = (TextView) holder.getView(R.id.tv_shopcar_totalprice);
            mPopNum = (TextView) holder.getView(R.id.num);

            MyBitmapUtils.display(ivGoods, item.getGoods_image());
            shopcar_title.setText(item.getGoods_name());
            shopcar_attr.setText(item.getSpec_key_name());
            tvOldPrice.setText(item.getGoods_price());

            // Only a store count of exactly the text 0 shows the out-of-stock marker.
            if (item.getStore_count().equals("0")) {
                iv_no_cout.setVisibility(View.VISIBLE);
            } else {
                iv_no_cout.setVisibility(View.GONE);
            }
            // c is new_goods_price minus goods_price, rounded to two places. For example, 13.00
            // and 12.50 give 0.5, shown in the up label, while -1.2 would show in the down label,
            // and 0 hides both.
            double a = Double.parseDouble(item.getGoods_price());
            double b = Double.parseDouble(item.getNew_goods_price());
            double c = new BigDecimal(b - a).setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue();
            if (c > 0) {
                tv_price_up.setVisibility(View.VISIBLE);
                tv_price_up.setText((c) + "");
                tv_price_down.setVisibility(View.GONE);
            }
            if (c < 0) {
                tv_price_down.setVisibility(View.VISIBLE);
                tv_price_down.setText((c) + "");
                tv_price_up.setVisibility(View.GONE);
            }
            if (c == 0) {
                tv_price_down.setVisibility(View.GONE);
                tv_price_up.setVisibility(View.GONE);
            }

            mPopNum.setText(item.getGoods_num() + "");
            num = item.getGoods_num();
            cardId = item.getId() + "";
            item.getId();
            mPopDelete = (TextView) holder.getView(R.id.delete_num);
            mPopAdd = (TextView) holder.getView(R.id.add_num);

            // Any goods_lose other than 0 shows the lower-frame marker.
            if (item.getGoods_lose() == 0) {
                ivLowerFrame.setVisibility(View.GONE);
            } else {
                ivLowerFrame.setVisibility(View.VISIBLE);
            }

            // The tick follows the mode: in normal mode it shows the server's selected flag, where
            // 1 means ticked, and in edit mode the row's own select flag.
            if (selectState == 0) {
                if (item.getSelected() == 1) {
                    ivCheck.setBackgroundResource(R.mipmap.select);
                } else {
                    ivCheck.setBackgroundResource(R.drawable.fukuan_pitch_on);
                }
            } else if (selectState == 1) {
                if (item.isSelect()) {
                    ivCheck.setBackgroundResource(R.mipmap.select);
                } else {
                    ivCheck.setBackgroundResource(R.drawable.fukuan_pitch_on);
                }
            }

            // For package goods the spec text is replaced by the names of the bundled goods in
            // list form, such as [Tea, Cup].
            if (mData.get(position).getPackage_goods() != null && mData.get(position).getPackage_goods().size() > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < mData.get(position).getPackage_goods().size(); i++) {
                    String attrat = mData.get(position).getPackage_goods().get(i).getGoods_name();
                    list.add(attrat);
                }
                shopcar_attr.setText(list.toString());
            }

            ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In normal mode the tap asks the server to flip this row's selection, with
                    // status 0 to untick and 1 to tick, and the redraw waits for the cart reload.
                    // In edit mode it only flips the row's own flag.
                    if (selectState == 0) {
                        NewLoadingDialog.startProgressDialog(context);
                        if (mData.get(position).getSelected() == 1) {
                            RequestParam param = new RequestParam();
                            param.putParam("status", "0");
                            param.putParam("cart_id", mData.get(position).getId());
                            GetJsonUtils.getJsonString(context, 2012, param.getParamsEncrypt(), mHandler);
                        } else {
                            RequestParam param = new RequestParam();
                            param.putParam("status", "1");
                            param.putParam("cart_id", mData.get(position).getId());
                            GetJsonUtils.getJsonString(context, 2012, param.getParamsEncrypt(), mHandler);
                        }
                    } else {
                        if (mData.get(position).isSelect() == true) {
                            mData.get(position).setSelect(false);
                        } else {
                            mData.get(position).setSelect(true);
                        }
                        shopCartAdapter.notifyDataSetChanged();
                    }

                }
            });
            mPopDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The quantity comes from the bound item, so the request carries one less than
                    // the count last loaded. A count of 1 is the floor and is never sent lower.
                    int i = item.getGoods_num();
                    if (i == 1) {
                        Toast.makeText(context, "已是最低购买量", Toast.LENGTH_SHORT).show();
                    } else if (i > 1) {
                        NewLoadingDialog.startProgressDialog(context);
                        RequestParam param = new RequestParam();
                        param.putParam("cart_id", mData.get(position).getId());
                        param.putParam("goods_num", i - 1);
                        GetJsonUtils.getJsonString(context, 2006, param.getParamsEncrypt(), mHandler);
                    }
                }
            });

            mPopAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No upper limit is checked here, and a non-200 reply only shows the server's
                    // message.
                    int i = item.getGoods_num();
                    NewLoadingDialog.startProgressDialog(context);
                    RequestParam param = new RequestParam();
                    param.putParam("cart_id", mData.get(position).getId());
                    param.putParam("goods_num", i + 1);
                    GetJsonUtils.getJsonString(context, 2006, param.getParamsEncrypt(), mHandler);
                }
            });
        }

    }


    /**
     * Gives every cart row one red Delete item on its right side, as wide as the dp_70 dimension
     * and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;


            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setBackground(R.color.text_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };
    /**
     * Asks for confirmation before deleting the swiped row. Only a confirmed right-side menu sends
     * a delete request (2007) holding that row's single cart id, and cancelling just closes the
     * menu.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            DeleteDialog deleteDialog = new DeleteDialog(context, "是否要删除该商品？");
            deleteDialog.setComfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    menuBridge.closeMenu();
                    int direction = menuBridge.getDirection();
                    // The adapter position is read after the menu closes and is used to index
                    // mData directly.
                    int adapterPosition = menuBridge.getAdapterPosition();
                    menuBridge.getPosition();

                    if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {

                        if (shopCartAdapter != null) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                JSONArray labelArray = new JSONArray();
                                labelArray.put(mData.get(adapterPosition).getId());
                                jsonObject.put("carts_id", labelArray);
                                GetJsonUtils.getJsonString(context, 2007, jsonObject.toString(), mHandler);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }
            });

            deleteDialog.setCancleClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuBridge.closeMenu();
                }
            });
            deleteDialog.show();


        }
    };


    /**
     * Appends the recommended goods to mDatas and builds the grid adapter on the first call, after
     * which calls only redraw it. The item-click listener is set again on each call, replacing the
     * previous one.
     */
    private void bindData2(ALLGoodsBean goodCataBean) {

        mDatas.addAll(goodCataBean.getData());

        if (goodsListAdapter == null) {
            goodsListAdapter = new NewGoodCarAdaptr(context, mDatas);
            ryRecommend.setAdapter(goodsListAdapter);
            // 点击事件
            goodsListAdapter.setOnOrderStatusClick(new NewGoodCarAdaptr.OnOrderStatusClick() {
                @Override
                public void onBrandClick(int position) {
                    // A good with no stock only shows a toast. Otherwise the spec sheet opens for
                    // it, with the spec list cleared first because Dialog adds to it.
                    if (mDatas.get(position).getStore_count() == 0) {
                        showToast("库存不足");
                    } else {
                        returnPosition = position;
                        specBean.clear();
                        Dialog();
                    }
                }
            });
        } else {
            goodsListAdapter.notifyDataSetChanged();
        }
        ryRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, GoodsDeatilActivity.class);
                intent.putExtra("goodId", mDatas.get(position).getGoods_id()); // 商品id
                intent.putExtra("goodName", mDatas.get(position).getGoods_name());
                // The noCount extra is added only for goods with zero stock.
                if (mDatas.get(position).getStore_count() == 0) {
                    intent.putExtra("noCount", "0");// 库存为0
                }
                startActivity(intent);
            }
        });
    }


    /**
     * Opens the bottom sheet for choosing a spec and quantity of the recommended good at
     * returnPosition. It picks a default item in each spec group, builds the price key from their
     * item ids, and reads the price and item id from that good's spec_goods_price map in strAll.
     * Later choices arrive through mHandler2 and repeat the lookup, and the add-to-cart and buy
     * buttons then use spennBean and the quantity text.
     */
    public void Dialog() {

        //加载dialog
        dialog = new CustomDialog(getActivity(), R.style.Dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        //设置窗口宽度为充满全屏
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet spans the full width and 70% of the screen height. On a 1920-pixel-tall
        // display that is 1344 pixels.
        lp.height = (int) (d.getHeight() * 0.7);
        window.setAttributes(lp);

        ListView dialog_listView = (ListView) dialog.findViewById(R.id.dialog_listView); // 属性列表
        LinearLayout dialog_confirm_ll = (LinearLayout) dialog.findViewById(R.id.dialog_confirm_ll); // 确定按钮
        RelativeLayout custom_dialog_close = (RelativeLayout) dialog.findViewById(R.id.custom_dialog_close); // 关闭
        TextView dialog_goods_name = (TextView) dialog.findViewById(R.id.dialog_goods_name); // 商品名称
        TextView tvCart = (TextView) dialog.findViewById(R.id.tv_cart); // 加入购物车
        TextView tvBuy = (TextView) dialog.findViewById(R.id.tv_buy); // 立即购买
        dialog_img = (ImageView) dialog.findViewById(R.id.dialog_img); // 头像
        dialog_goods_price = (TextView) dialog.findViewById(R.id.dialog_goods_price); // 价格
        TextView dialog_old_price = (TextView) dialog.findViewById(R.id.dialog_old_price); // 原价
        TextView view1 = (TextView) dialog.findViewById(R.id.dialog_goods_nmb); // 数量
        tv_item_minus_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_minus_comm_detail); // -
        tv_item_number_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail); // 1
        tv_item_add_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_add_comm_detail); // +
        goods_type = (TextView) dialog.findViewById(R.id.goods_type); // 型号：

        // The market price is shown struck through.
        dialog_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中横线

        specBean.addAll(mDatas.get(returnPosition).getSpec());

        dialog_goods_name.setText(mDatas.get(returnPosition).getGoods_name());


        dialog_goods_price.setText("￥" + mDatas.get(returnPosition).getShop_price()); // 裸价


        dialog_old_price.setText("￥" + mDatas.get(returnPosition).getMarket_price());

        MyBitmapUtils.display(dialog_img, mDatas.get(returnPosition).getOriginal_img());

        // State from any earlier opening is reset, so a previous good's choices and quantity are
        // not reused.
        jArray = new JSONArray();
        arrayList = new ArrayList<>();
        String img_url = "";
        deFauPos = 0;
        goods_nmb = 1;

        //默认显示价格 第一步获取第一个属性所有 itemId
        if (specBean.size() == 1) {
            for (int i = 0; i < specBean.get(0).getItem_arr().size(); i++) {
                int itemId = specBean.get(0).getItem_arr().get(i).getItem_id();
                Log.i("TAG", "显示itemId: " + itemId);

                try {
                    //第二步将itemId 与spec_goods_price的Key匹配
                    JSONObject jsonObject = new JSONObject(strAll);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                    children = jsonObject1.getJSONObject("spec_goods_price");

                    if (children != null) {
                        // getString throws JSONException when the id is not a key, and the catch
                        // lets the loop move on to the next item.
                        String result = children.getString(itemId + "");

                        spennBean = gson.fromJson(result, SpennBean.class);
                        if (spennBean.getStore_count() > 0) {//该规格有库存
                            deFauPos = i;//记录有库存的规格

                            Log.i("TAG", "跳出循环 " + i);
                            break;
                        } else {
                            //该规格库存无货
                            deFauPos = 0;
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        // Each group contributes its item at deFauPos, so with several groups the first item of
        // each is the default. The ids are joined with a trailing underscore, so 12 and 35 give
        // 12_35_.
        for (int i = 0; i < specBean.size(); i++) {
            JSONObject jObj = new JSONObject();
            try {

                jObj.put("type", specBean.get(i).getName() + " :");
                jObj.put("type_name", specBean.get(i).getItem_arr().get(deFauPos).getItem_id() + "");
                jObj.put("type_url", specBean.get(i).getItem_arr().get(deFauPos).getItem_id());
                jArray.put(jObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            specBean.get(i).getName();
            String img_url2 = specBean.get(i).getItem_arr().get(deFauPos).getItem_id() + "";
            img_url = img_url + img_url2 + "_";

        }


        // With no spec groups no price lookup is done. The cart button then sends item_id 0, and
        // the buy button sends no item_id.
        if (jArray.length() == 0) {
            goods_type.setVisibility(View.GONE);
        } else {
            goods_type.setVisibility(View.VISIBLE);

            goods_type.setText("");

            defaultstring = img_url;
            // spennBean is cleared first, so a key missing from spec_goods_price, which makes
            // getString throw, leaves it null and the buttons report the spec as unavailable.
            spennBean = null;

            // The trailing underscore is cut off, so 12_35_ becomes 12_35, the key looked up in
            // spec_goods_price.
            String key = defaultstring.substring(0, defaultstring.length() - 1);
            try {
                //将获取到的属性数据与规格列表的Key值匹配
                JSONObject jsonObject = new JSONObject(strAll);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                children = jsonObject1.getJSONObject("spec_goods_price");

                if (children != null) {
                    String result = children.getString(key);

                    spennBean = gson.fromJson(result, SpennBean.class);
                    strSpennId = "" + spennBean.getItem_id();
                    strChangePrice = "" + spennBean.getPrice();

                    dialog_goods_price.setText("￥" + strChangePrice);

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Handles a spec choice, whose Bundle carries the group label as type and the chosen id as
        // type_url. It updates the jArray entry with the same label or appends a new one, then
        // rebuilds the key from every type_url in order and looks up the price again.
        Handler mHandler2 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SWITCH_PAGE:
                        String type = msg.getData().getString("type");
                        String type_name = msg.getData().getString("type_name");
                        String type_url = msg.getData().getString("type_url");
                        msg.getData().getString("id");

                        boolean hasChanged = false;
                        for (int i = 0; i < jArray.length(); i++) {
                            try {
                                JSONObject tempJObj = jArray.getJSONObject(i);
                                // Labels must match exactly, including the trailing space and
                                // colon that Dialog added.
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
                                jArray.put(jObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        String show = "";
                        // For example, entries with type_url 12 and 40 give 12_40_, which is cut
                        // below to the key 12_40.
                        for (int i = 0; i < jArray.length(); i++) {
                            try {
                                JSONObject sObject = jArray.getJSONObject(i);
                                String myUrl = (sObject.get("type_url") + "");
                                show = show + myUrl + "_";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        goods_type.setText("");
                        defaultstring = show;
                        String key = defaultstring.substring(0, defaultstring.length() - 1);
                        try {
                            //将属性数据与List中的属性数据匹配
                            JSONObject jsonObject = new JSONObject(strAll);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                            children = jsonObject1.getJSONObject("spec_goods_price");

                            if (children != null) {
                                String result = children.getString(key);
                                spennBean = gson.fromJson(result, SpennBean.class);
                                strSpennId = "" + spennBean.getItem_id(); // item_id
                                strChangePrice = "" + spennBean.getPrice();
                                dialog_goods_price.setText("￥" + strChangePrice);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        break;
                }
            }
        };

        // The spec list adapter gets the default index, so its initial choice matches the key
        // built above, and mHandler2, the handler that applies spec choices.
        comListviewAdapter = new ComListviewAdapter(mDatas.get(returnPosition), getActivity(), deFauPos, mHandler2);
        dialog_listView.setAdapter(comListviewAdapter);


        custom_dialog_close.setOnClickListener(new DialogClick());
        tv_item_minus_comm_detail.setOnClickListener(new DialogClick());
        tv_item_add_comm_detail.setOnClickListener(new DialogClick());

        dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm row only sets isboolean and closes the sheet; it adds nothing to the
                // cart.
                isboolean = true;
                dialog.dismiss();
            }
        });


        tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login the user is sent to LoginActivity instead. The sheet closes in
                // both cases, except for a good with specs but no matched entry, where the early
                // return keeps it open.
                if (isLogined()) {

                    RequestParam param = new RequestParam();
                    param.putParam("goods_id", mDatas.get(returnPosition).getGoods_id() + "");
                    // The quantity is sent as the text shown in the sheet.
                    param.putParam("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                    Log.i("TAG", "onClick: " + mDatas.get(returnPosition).getSpec());
                    // A good without specs sends item_id 0, while a good with specs needs a
                    // matched spennBean.
                    if (mDatas.get(returnPosition).getSpec().size() == 0) {
                        param.putParam("item_id", "0");
                    } else if (spennBean != null) {
                        param.putParam("item_id", spennBean.getItem_id() + "");
                    } else {
                        showToast("该规格暂无货");
                        return;
                    }

                    GetJsonUtils.getJsonString(context, 2004, param.getParamsEncrypt(), mHandler);
                } else {
                    Intent i = new Intent(getContext(), LoginActivity.class);
                    startActivity(i);
                }
                dialog.dismiss();
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isLogined()) {
                    // Buying directly skips the cart and hands goods_id, goods_num and, for goods
                    // with specs, item_id to ConfirmActivity.
                    Intent intent = new Intent(getActivity(), ConfirmActivity.class);
                    intent.putExtra("goods_id", mDatas.get(returnPosition).getGoods_id() + "");
                    intent.putExtra("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                    // item_id is sent only for goods with specs.
                    if (mDatas.get(returnPosition).getSpec() != null && !specBean.isEmpty()) {
                        // A good with spec groups but no matched entry stops here, with the sheet
                        // still open.
                        if (spennBean == null) {
                            showToast("该规格暂无货");
                            return;
                        }
                        intent.putExtra("item_id", spennBean.getItem_id() + "");
                    }
                    startActivity(intent);
                } else {
                    Intent i = new Intent(getContext(), LoginActivity.class);
                    startActivity(i);
                }
                dialog.dismiss();

            }
        });

    }

    /**
     * Shared listener for the sheet's close, minus and plus buttons, which it tells apart by view
     * id.
     */
    public class DialogClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.custom_dialog_close:
                    dialog.dismiss();
                    break;

                case R.id.tv_item_minus_comm_detail:

                    // Decrementing from 1 gives 0, which is put back to 1 with a warning and
                    // leaves the shown text unchanged.
                    goods_nmb--;
                    if (goods_nmb < 1) {
                        goods_nmb = 1;
                        showToast("已是最低购买量");
                    } else {
                        tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    }
                    break;
                case R.id.tv_item_add_comm_detail:
                    // The plus button has no upper limit.
                    goods_nmb++;
                    tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    break;
            }
        }
    }

    private static final int REQUESTCODE2 = 2;


    //接收优惠券选择结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for the coupon request is handled, and money, condition and coupId
        // come from the returned extras.
        if (resultCode == 2 && requestCode == REQUESTCODE2) {
            money = data.getStringExtra("money");
            Log.i("TAG", "money: " + money);
            // money has to be numeric text, since parseDouble throws on null or any other text.
            reMonet = Double.parseDouble(money);
            condition = data.getStringExtra("condition");
            coupId = data.getStringExtra("coupId");
            // The discount is taken off the undiscounted total p, so 58.00 minus 10 gives 48.0 in
            // both total fields. With condition 50 and money 10 the coupon label reads 满50减10.
            value = new BigDecimal(p - reMonet).setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue();
            Log.i("TAG", "onActivityResult: " + value);
            tvCoupon.setText("满" + condition + "减" + money);
            tvTotalPrice.setText("￥" + value);
            tvTotal.setText(tvTotalPrice.getText());

        }
    }

    private double value;

    private int deFauPos = 0;

    /**
     * Refreshes the cart from a parsed reply. It replaces the rows in mData, publishes the count
     * to SPM and the host, shows the total less any chosen coupon, records the undiscounted total
     * in p, builds the adapter on the first call, and finally writes the delivery message.
     */
    private void BindData(GoodsCartBean2 GoodsCartBean) {

        // A reply without data shows the empty panel and returns before the delivery message,
        // which needs that data.
        if (GoodsCartBean.getData() != null) {
            mData.clear();
            mData.addAll(GoodsCartBean.getData().getCart());
            SPM.CART_NUMBER = GoodsCartBean.getData().getCart_goods_count();
            callBackValue.SendMessageValue2(SPM.CART_NUMBER + "");
            // With a coupon chosen, the discount is subtracted from each fresh total, so a reload
            // keeps showing it. For example, 58.00 and 10 give 48.0.
            double shown = TextUtils.isEmpty(coupId) ? GoodsCartBean.getData().getTotal_price() : new BigDecimal(GoodsCartBean.getData().getTotal_price() - reMonet).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvTotalPrice.setText("￥" + shown);
            tvTotal.setText("￥" + shown);
            p = GoodsCartBean.getData().getTotal_price();
            // The adapter is created once over mData, and later loads refill that same list and
            // only notify.
            if (shopCartAdapter == null) {
                LinearLayoutManager ms = new LinearLayoutManager(context);
                ms.setOrientation(OrientationHelper.VERTICAL);
                swipeRefreshRecyclerView.setLayoutManager(ms);
                shopCartAdapter = new ShopCartAdapter(getActivity(), mData, R.layout.item_shop_cart);
                // The stable ids are the positions returned by getItemId.
                shopCartAdapter.setHasStableIds(true);
                swipeRefreshRecyclerView.setAdapter(shopCartAdapter);
            } else {
                shopCartAdapter.notifyDataSetChanged();
            }
        } else {
            llNogoodCart.setVisibility(View.VISIBLE);
            llCartView.setVisibility(View.GONE);
            tvTotal.setText("￥" + 0.0);
            return;
        }

        // The delivery threshold is compared with the undiscounted total p. For example, shipping
        // 99 and p 58 give a gap of 41.0 in the message, while a p of 99 or more shows free
        // delivery.
        if (p >= GoodsCartBean.getData().getShipping()) {
            tvFreight.setText("免配送费");
        } else {
            double difference = new BigDecimal(GoodsCartBean.getData().getShipping() - p).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvFreight.setText("实际支付满" + GoodsCartBean.getData().getShipping() + "元免配送费，还差" + difference + "元");
        }


    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // xUtils view injection also runs on this view, alongside the ButterKnife binding done in
        // onCreateView.
        x.view().inject(this, view);
    }
}
