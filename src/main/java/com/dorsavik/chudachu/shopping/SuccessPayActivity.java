/*
 * Shows the screen after a payment. It sends two requests whose replies come back through
 * mHandler: 2022 loads share data for the current order, and 1068 loads a random list of goods.
 * The goods reply fills a grid and opens a red-packet popup. From the grid the user can open a
 * goods detail page or a bottom spec dialog. The spec dialog keeps one chosen item id per spec
 * group in jArray. It joins those ids with underscores and looks the result up in the raw reply's
 * spec_goods_price to get the price and item id, which the cart and buy buttons then send.
 */
package com.dorsavik.chudachu.shopping;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.bean.SpennBean;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.order.ConfirmActivity;
import com.dorsavik.chudachu.shopping.adapter.SuccessPayAdaptr;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.shopping.bean.RedShareBean;
import com.dorsavik.chudachu.shopping.cart.ComListviewAdapter;
import com.dorsavik.chudachu.shopping.cart.CustomDialog;
import com.dorsavik.chudachu.ui.ShareDialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.utils.ScreenUtils;
import com.dorsavik.chudachu.wiget.MyGridView;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xyzlf.share.library.bean.ShareEntity;
import com.xyzlf.share.library.util.ShareUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is shared between the reply handler, the spec dialog and its local handler, all on the
 * main thread. The one exception is the share logo download, which writes screenShotAsBitmap from
 * a background thread.
 */
public class SuccessPayActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ry_guess)
    MyGridView ryGuess;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    private SuccessPayAdaptr successPayAdaptr;
    /**
     * Goods shown in the grid; bindData2 appends each 1068 reply to it. Dialog assumes that index
     * i here is also index i of the data array in strAll.
     */
    List<ALLGoodsBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Raw text of the 1068 reply. Spec prices are read from it with org.json because
     * spec_goods_price is an object keyed by item-id combinations, not a fixed field.
     */
    private String strAll;
    private CustomDialog dialog;
    private TextView tv_item_minus_comm_detail, tv_item_number_comm_detail, tv_item_add_comm_detail, dialog_goods_price;
    /**
     * Spec groups of the goods the dialog is open for. The brand click clears it and Dialog
     * refills it.
     */
    private List<ALLGoodsBean.DataBean.SpecBean> specBean = new ArrayList<>();
    private ALLGoodsBean goodCataBean;
    /**
     * Only messages with this what code are handled by Dialog's local handler, which is given to
     * ComListviewAdapter.
     */
    private final int SWITCH_PAGE = 291;
    private ImageView dialog_img;
    /**
     * Index into mDatas of the goods whose spec dialog is open.
     */
    private int returnPosition;
    /**
     * Holds one object per spec group, in group order, with type (the group name plus " :"),
     * type_name and type_url (the chosen item id). The order of the entries fixes the order of ids
     * in the price key.
     */
    private JSONArray jArray = new JSONArray();
    private ComListviewAdapter comListviewAdapter;
    /**
     * Quantity counter for the dialog; DialogClick keeps it at 1 or more.
     */
    private int goods_nmb = 1;
    private TextView goods_type;
    private ArrayList arrayList;
    /**
     * Chosen item ids, each followed by an underscore, e.g. "10_21_".
     */
    private String defaultstring = "";
    private Boolean isboolean = false;
    /**
     * Price entry for the current selection; its item id goes into the cart and buy requests.
     */
    private SpennBean spennBean;

    private List<ALLGoodsBean.DataBean.SpecGoodsPriceBean> specGoodsPriceBean = new ArrayList<>();
    private String strSpennId;
    JSONObject children;
    private String strChangePrice;

    private Bitmap screenShotAsBitmap;
    private String description;
    private String title;
    /**
     * Share link from the 2022 reply, also used as the mini-program's web fallback.
     */
    private String url;
    private String MiniShareLogoUrl;
    private String MiniProgramId;
    private String MiniPath;
    private String imgUrl;

    /**
     * WeChat app id, passed to both createWXAPI and registerApp.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    /**
     * The WeChat API is registered before any share can run. Views are bound before initRequst
     * because the replies fill ryGuess.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_pay);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        ButterKnife.bind(this);
        initRequst();
    }

    /**
     * Both requests go out at once: 2022 posts the encrypted order_id, and 1068 fetches goods
     * sorted at random. Only the 1068 reply stops the loading dialog.
     */
    private void initRequst() {
        RequestParam param = new RequestParam();
        param.putParam("order_id", app.ORDERID);
        GetJsonUtils.getJsonString(context, 2022, param.getParamsEncrypt(), mHandler);

        NewLoadingDialog.startProgressDialog(context);
        String request = "sort_name=rand";
        GetJsonUtils.getGetJsonString(context, 1068, request, mHandler);
    }

    /**
     * Replies are told apart by the request code in msg.what. This handler is built as a field of
     * the activity, so it runs on the main thread and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1068:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " + msg.obj.toString());
                        NewLoadingDialog.stopProgressDialog();
                        // bindData2 runs before strAll is set. This works because strAll is read
                        // only later, when a spec dialog opens from a click.
                        goodCataBean = gson.fromJson(msg.obj.toString(), ALLGoodsBean.class);
                        bindData2(goodCataBean);
                        strAll = msg.obj.toString();
                    }
                    break;
                // Reply to the add-to-cart request sent from the dialog's cart button.
                case 2004:
                    showToast(gson.fromJson(msg.obj.toString(), Bean.class).getMessage());
                    break;
                case 2022:
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: +" + msg.obj.toString());

                        RedShareBean redShareBean = gson.fromJson(msg.obj.toString(), RedShareBean.class);
                        // The share fields stay null unless code is 200, so sharing before a good
                        // reply arrives sends null values.
                        if (redShareBean.getCode() == 200) {
                            description = redShareBean.getData().getDescription();
                            title = redShareBean.getData().getTitle();
                            url = redShareBean.getData().getUrl();
                            imgUrl = redShareBean.getData().getImg_url();
                            MiniShareLogoUrl = redShareBean.getData().getSp_share_data().getUrl();
                            Log.i("TAG", "handleMessage: " + MiniShareLogoUrl);
                            MiniProgramId = redShareBean.getData().getSp_share_data().getId();
                            MiniPath = redShareBean.getData().getSp_share_data().getSp_url();
                        }

                    }
                    break;
            }
        }
    };

    /**
     * Each call appends to mDatas. The adapter and its brand-click listener are built only once,
     * over that same list; the popup and the item-click listener are set again on each call.
     */
    private void bindData2(ALLGoodsBean goodCataBean) {
        mDatas.addAll(goodCataBean.getData());
        if (null == successPayAdaptr) {
            successPayAdaptr = new SuccessPayAdaptr(context, mDatas);
            ryGuess.setAdapter(successPayAdaptr);

            successPayAdaptr.setOnOrderStatusClick(new SuccessPayAdaptr.OnOrderStatusClick() {
                @Override
                public void onBrandClick(int position) {
                    // specBean is cleared first because Dialog appends to it.
                    returnPosition = position;
                    specBean.clear();
                    Dialog();
                }
            });
        }
        // The red-packet popup opens on every goods reply.
        showPop();

        ryGuess.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, GoodsDeatilActivity.class);
                intent.putExtra("goodId", mDatas.get(i).getGoods_id());
                // Goods with zero stock get the extra noCount "0"; for other goods the extra is
                // absent.
                if (mDatas.get(i).getStore_count() ==0){
                    intent.putExtra("noCount","0");
                }
                context.startActivity(intent);
            }
        });
    }



    /**
     * Builds a new bottom dialog on each call for mDatas[returnPosition]. It picks a default item
     * for each spec group, resolves that combination's price, and wires up the spec list, quantity
     * buttons and action buttons. Example: a 2000 px tall display gives a 1400 px tall dialog.
     */
    public void Dialog() {
        dialog = new CustomDialog(this, R.style.Dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 显示在底部
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (display.getHeight() * 0.7);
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
        TextView dialogGoodsNmb = (TextView) dialog.findViewById(R.id.dialog_goods_nmb);
        tv_item_minus_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_minus_comm_detail);
        tv_item_number_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_number_comm_detail);
        tv_item_add_comm_detail = (TextView) dialog.findViewById(R.id.tv_item_add_comm_detail);
        goods_type = (TextView) dialog.findViewById(R.id.goods_type);
        dialog_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // specBean must be empty here, as the brand click leaves it; otherwise groups from an
        // earlier goods would remain.
        specBean.addAll(mDatas.get(returnPosition).getSpec());

        //设置数据
        dialog_goods_name.setText(mDatas.get(returnPosition).getGoods_name());
        dialog_goods_price.setText(mDatas.get(returnPosition).getShop_price());
        dialog_old_price.setText(mDatas.get(returnPosition).getMarket_price());

        MyBitmapUtils.display(dialog_img, mDatas.get(returnPosition).getOriginal_img());


        // Selection state is reset on each opening, and the quantity counter goes back to 1.
        jArray = new JSONArray();
        arrayList = new ArrayList();
        String img_url = "";
        deFauPos = 0;
        goods_nmb = 1;
        // With exactly one spec group, the first item that has stock becomes the default. Example:
        // items 124, 125 and 126 with stock 0, 3 and 5 give deFauPos 1. If no item has stock,
        // deFauPos stays 0. A missing key throws JSONException, which is logged, and the loop goes
        // on with deFauPos unchanged.
        if (specBean.size() == 1) {
            for (int j = 0; j < specBean.get(0).getItem_arr().size(); j++) {
                int itemId = specBean.get(0).getItem_arr().get(j).getItem_id();
                Log.i("TAG", "显示itemId: " + itemId);
                try {
                    // The raw reply is parsed again for each item in the loop.
                    JSONObject jsonObject = new JSONObject(strAll);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                    children = jsonObject1.getJSONObject("spec_goods_price");
                    if (null != children) {
                        // 假设itemId是124  那么children.getString(124+"");   通过解析返回String可以得到
                        String result = children.getString(itemId + "");
                        spennBean = gson.fromJson(result, SpennBean.class);
                        if (spennBean.getStore_count() > 0) {
                            // 有库存 选中此参数项
                            deFauPos = j;
                            Log.i("TAG", "跳出循环 " + j);
                            break;
                        } else {
                            // 此项没有库存
                            deFauPos = 0;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Every group takes the item at deFauPos. With several groups that index is 0, so each
        // group needs at least one item. Example: groups whose first items are 10 and 20 build
        // img_url "10_20_".
        for (int i1 = 0; i1 < specBean.size(); i1++) {
            JSONObject jObj = new JSONObject();
            try {
                //将json对象放入json组中
                jObj.put("type", specBean.get(i1).getName() + " :");
                jObj.put("type_name", specBean.get(i1).getItem_arr().get(deFauPos).getItem_id() + "");
                jObj.put("type_url", specBean.get(i1).getItem_arr().get(deFauPos).getItem_id());
                jArray.put(jObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String type = specBean.get(i1).getName();
            String type_name = specBean.get(i1).getItem_arr().get(deFauPos).getItem_id() + "";
            img_url = img_url + type_name + "_";
        }
        // Goods with no spec groups get no selection text and no price lookup, so the shop price
        // set above stays.
        if (jArray.length() == 0) {
            goods_type.setVisibility(View.GONE);
        } else {
            goods_type.setVisibility(View.VISIBLE);
            goods_type.setText("");
            // 取出Json数组中的值
            defaultstring = img_url;
            // Dropping the trailing underscore gives the spec_goods_price key: "10_20_" becomes
            // "10_20". img_url cannot be empty here because jArray has at least one entry.
            String key = defaultstring.substring(0, defaultstring.length() - 1);
            try {
                JSONObject jsonObject = new JSONObject(strAll);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                children = jsonObject1.getJSONObject("spec_goods_price");
                if (null != children) {
                    // 假设itemId是124  那么children.getString(124+"");   通过解析返回String可以得到
                    String result = children.getString(key);
                    spennBean = gson.fromJson(result, SpennBean.class);
                    strSpennId = spennBean.getItem_id() + "";
                    strChangePrice = spennBean.getPrice() + "";
                    dialog_goods_price.setText(strChangePrice);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


        // Local handler for item picks posted by ComListviewAdapter. It uses this dialog's views
        // and rebuilds the price key after each pick.
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SWITCH_PAGE:
                        String type = msg.getData().getString("type");
                        String type_name = msg.getData().getString("type_name");
                        String type_url = msg.getData().getString("type_url");
                        String id = msg.getData().getString("id");

                        boolean hasChanged = false;
                        // An entry whose type equals the message type is overwritten in place, so
                        // it keeps its position and therefore its place in the key.
                        for (int i = 0; i < jArray.length(); i++) {
                            try {
                                JSONObject jsonObject = jArray.getJSONObject(i);
                                if (jsonObject.get("type").equals(type)) {//判断key值是否相等
                                    hasChanged = true;
                                    jsonObject.put("type_name", type_name);
                                    jsonObject.put("type_url", type_url);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // An appended entry has no type field, so in later passes get("type") on
                        // it throws JSONException, which is logged and skipped.
                        if (!hasChanged) {
                            JSONObject jObj = new JSONObject();
                            try {
                                //将json对象放入json组中
                                jObj.put("type_name", type_name);
                                jObj.put("type_url", type_url);
                                jArray.put(jObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        String show = "";
                        // Joins the type_url values in jArray order. Example: entries 10 and 21
                        // give show "10_21_" and the key "10_21".
                        for (int j = 0; j < jArray.length(); j++) {
                            try {
                                JSONObject object = jArray.getJSONObject(j);
                                show = show + object.get("type_url") + "_";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        goods_type.setText("");
                        defaultstring = show;
                        // show cannot be empty here, because jArray holds at least one entry after
                        // the update or append above.
                        String key = defaultstring.substring(0, defaultstring.length() - 1);
                        try {
                            JSONObject jsonObject = new JSONObject(strAll);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            JSONObject jsonObject1 = jsonArray.getJSONObject(returnPosition);
                            children = jsonObject1.getJSONObject("spec_goods_price");
                            if (null != children) {
                                // 假设itemId是124  那么children.getString(124+"");   通过解析返回String可以得到
                                String result = children.getString(key);
                                spennBean = gson.fromJson(result, SpennBean.class);
                                strSpennId = spennBean.getItem_id() + "";
                                strChangePrice = spennBean.getPrice() + "";
                                dialog_goods_price.setText(strChangePrice);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        PayMent(defaultstring);
                        break;
                }
            }
        };

        // The adapter gets the goods, deFauPos to mark the default item, and the local handler to
        // post picks to.
        comListviewAdapter = new ComListviewAdapter(mDatas.get(returnPosition), this, deFauPos, mHandler);

        dialog_listView.setAdapter(comListviewAdapter);

        // DialogClick reads the tv_item fields assigned above, so those assignments must run
        // before any click.
        custom_dialog_close.setOnClickListener(new DialogClick());
        tv_item_minus_comm_detail.setOnClickListener(new DialogClick());
        tv_item_add_comm_detail.setOnClickListener(new DialogClick());


        dialog_confirm_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isboolean is set just before PayMent, which clears it again.
                isboolean = true;
                PayMent(defaultstring);
                dialog.dismiss();
            }
        });

        tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is read from the number text shown in the dialog, not from
                // goods_nmb.
                RequestParam param = new RequestParam();
                param.putParam("goods_id", "" + mDatas.get(returnPosition).getGoods_id());
                param.putParam("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                // item_id is sent only for goods that have spec groups. It comes from the
                // spennBean resolved for the current selection.
                if (mDatas.get(returnPosition).getSpec().size() != 0) {
                    param.putParam("item_id", "" + spennBean.getItem_id());
                }
                // The activity handler shows the reply's message.
                GetJsonUtils.getJsonString(context, 2004, param.getParamsEncrypt(), SuccessPayActivity.this.mHandler);
                dialog.dismiss();
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuccessPayActivity.this, ConfirmActivity.class);
                intent.putExtra("goods_id", "" + mDatas.get(returnPosition).getGoods_id());
                intent.putExtra("goods_num", tv_item_number_comm_detail.getText().toString().trim());
                // The buy path checks getSpec for null and specBean for size before it adds
                // item_id.
                if (null != mDatas.get(returnPosition).getSpec() && specBean.size() != 0) {
                    intent.putExtra("item_id", "" + spennBean.getItem_id());
                }
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }



    /**
     * Index of the default item, used for every spec group and passed to ComListviewAdapter.
     */
    private int deFauPos = 0;



    /**
     * Only clears isboolean; str is not read.
     */
    public void PayMent(String str) {
        if (isboolean) {
        }
        isboolean = false;
    }


    /**
     * Handles the close button and the quantity buttons in the spec dialog. goods_nmb is a field,
     * reset to 1 each time the dialog opens.
     */
    public class DialogClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.custom_dialog_close:
                    //关闭弹框
                    dialog.dismiss();
                    break;
                case R.id.tv_item_add_comm_detail:
                    //增加数量
                    goods_nmb++;
                    tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));

                    break;
                case R.id.tv_item_minus_comm_detail:
                    //减少数量
                    goods_nmb--;
                    // The count is kept at 1 or more. From 1, a minus tap leaves goods_nmb at 1,
                    // shows a toast and leaves the text unchanged.
                    if (goods_nmb < 1) {
                        goods_nmb = 1;
                        Toast.makeText(SuccessPayActivity.this, "已是最低购买量", Toast.LENGTH_SHORT).show();
                    } else {
                        tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));
                    }
                    break;
            }
        }
    }

    /**
     * ButterKnife routes both header icons here. The share icon opens the same dialog as the
     * popup's share button.
     */
    @OnClick({R.id.iv_close, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
        }
    }

    private void showShareDialog() {
        // Network access must stay off the main thread on Android. The dialog opens without
        // waiting, and the WeChat option waits for the download on a background thread before
        // sending; the bitmap may still be null if the download fails.
        final Thread logoThread = new Thread(){
            @Override
            public void run() {
                // Each call starts a new download that overwrites screenShotAsBitmap. The URL
                // comes from the 2022 reply.
                screenShotAsBitmap = decodeUriAsBitmapFromNet(MiniShareLogoUrl);
            }
        };
        logoThread.start();

        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.title("分享到")
                .orientation(LinearLayout.HORIZONTAL)
                .inflateMenu(R.menu.menu_share, new ShareDialog.OnItemClickListener() {
                    @Override
                    public void click(ShareDialog.Item item) {
                        switch (item.getId()) {
                            case 0:
                                new Thread(){
                                    @Override
                                    public void run() {
                                        try {
                                            // join makes the logo thread's write to
                                            // screenShotAsBitmap visible here. On interrupt, the
                                            // flag is restored and the message is sent without
                                            // waiting.
                                            logoThread.join();
                                        } catch (InterruptedException e) {
                                            Thread.currentThread().interrupt();
                                        }
                                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                        miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
                                        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                                        miniProgramObj.userName = MiniProgramId;     // 小程序原始id
                                        miniProgramObj.path = MiniPath;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

                                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                        msg.title = title;                    // 小程序消息title
                                        msg.description = description;               // 小程序消息desc
                                        if (screenShotAsBitmap != null) {
                                            msg.setThumbImage(screenShotAsBitmap);
                                        }

                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.transaction  = "" ;
                                        req.message = msg;
                                        // WXSceneSession sends the message to a chat.
                                        req.scene = SendMessageToWX.Req.WXSceneSession;
                                        api.sendReq(req);
                                    }
                                }.start();
                                break;
                            case 1:
                                // The second menu item shares the title, description, link and
                                // image URL through ShareUtil, passing 2 and 20112 as they stand.
                                ShareEntity shareEntity = new ShareEntity(title, description);
                                shareEntity.setUrl(url);
                                shareEntity.setImgUrl(imgUrl);
                                ShareUtil.startShare(SuccessPayActivity.this.context,2,shareEntity,20112);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Returns null when the URL cannot be parsed, when the connection fails, or when BitmapFactory
     * cannot decode the stream. It blocks on the network, so only the background logo thread calls
     * it.
     */
    private Bitmap decodeUriAsBitmapFromNet(String logoUrl) {
        URL fileUrl = null;
        Bitmap bitmap = null;

        try {
            fileUrl= new URL(logoUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (fileUrl == null) {
            return bitmap;
        }

        try {
            HttpURLConnection conn= (HttpURLConnection)fileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap= BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Shows a centred popup at four fifths of the screen width, e.g. 864 px on a 1080 px screen,
     * with wrap-content height from the -2 sizes. It dims the activity window to alpha 0.7, and
     * the dismiss listener sets it back to 1, so both the close and share paths undo the dim.
     */
    private void showPop() {
        final View contentViewt = LayoutInflater.from(this).inflate(R.layout.red_popwindow,null);
        final PopupWindow popWindow = new PopupWindow(contentViewt,-2,-2,true);
        TextView textView6 = (TextView) contentViewt.findViewById(R.id.textView6);
        int screenWidth = ScreenUtils.getScreenWidth(this);

        popWindow.setWidth(screenWidth * 4 / 5);
        // Neither focusable nor outside-touchable, so touches outside the popup do not dismiss it;
        // its close and share buttons do.
        popWindow.setFocusable(false);
        popWindow.setOutsideTouchable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        //垂直居中显示
        popWindow.showAtLocation(contentViewt,Gravity.CENTER,0,0);

        contentViewt.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });

        contentViewt.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first restores the window alpha before the share dialog opens.
                popWindow.dismiss();
                showShareDialog();
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });
    }


}
