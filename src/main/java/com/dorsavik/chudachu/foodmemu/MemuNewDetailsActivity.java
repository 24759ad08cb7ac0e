/*
 * Loads one recipe from the DETAILS_ID extra, fills the page from the reply, then keeps like,
 * collect and follow state in step with the server. Each GetJsonUtils call here passes mHandler,
 * whose cases match the codes sent: the 1012 reply goes to bindDetails, which stores details and
 * seeds the flags and counts, and 1014 replies fill commentList in pages of 20. Click handlers
 * read details and the flags to choose each request's action_type, and the handler flips a flag
 * only after a reply with code 200. Cart and package adds require login and go through addToCart.
 */
package com.dorsavik.chudachu.foodmemu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.ShowFoodActivity;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.base.BaseBean2;
import com.dorsavik.chudachu.bean.MenuMainFootBean;
import com.dorsavik.chudachu.discovery.adapter.CommentShowAdapter;
import com.dorsavik.chudachu.foodmemu.adapter.DetailFuliaoAdapter;
import com.dorsavik.chudachu.foodmemu.adapter.DetailHorAdapter;
import com.dorsavik.chudachu.foodmemu.adapter.DetailZhuliaoAdapter;
import com.dorsavik.chudachu.foodmemu.adapter.DetailZuofaAdapter;
import com.dorsavik.chudachu.foodmemu.adapter.GourmetsXiangguanAdapter;
import com.dorsavik.chudachu.foodmemu.adapter.PackageSpeAdapter;
import com.dorsavik.chudachu.foodmemu.bean.CommentBean;
import com.dorsavik.chudachu.foodmemu.bean.MemuDetalsBean;
import com.dorsavik.chudachu.foodmemu.bean.VideoInfo;
import com.dorsavik.chudachu.ui.ScrollViewWithListView;
import com.dorsavik.chudachu.ui.ShareDialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.video.activity.PageActivity;
import com.dorsavik.chudachu.videoplay.video.JsPlayer;
import com.dorsavik.chudachu.wiget.HeadImageView;
import com.dorsavik.chudachu.wiget.MyListView;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;
import com.dorsavik.chudachu.wiget.PageListScrollView;
import com.hedgehog.ratingbar.RatingBar;
import com.jude.rollviewpager.RollPagerView;
import com.xyzlf.share.library.bean.ShareEntity;
import com.xyzlf.share.library.util.ShareUtil;

import org.xutils.view.annotation.ContentView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Recipe page: cover or video, author with follow, labels, ingredients with their goods, steps,
 * finished photos, tips, users' works, related recipes, comments, like / collect / share / basket,
 * and the recipe's package goods. Extra "DETAILS_ID" int (cook_id).
 */
@ContentView(R.layout.activity_memu_new_details)
public class MemuNewDetailsActivity extends BaseActivity {
    @BindView(R.id.zuofa_listview)
    ScrollViewWithListView zuofaListview;
    @BindView(R.id.memu_for_details_horizontalListView)
    RecyclerView memuForDetailsHorizontalListView;
    @BindView(R.id.chengpin_listview)
    ListView chengpinListview;
    @BindView(R.id.memu_img_top_shicai)
    ImageView memuImgTopShicai;
    @BindView(R.id.memu_img_back_baike)
    ImageView memuImgBackBaike;
    @BindView(R.id.memu_top_tv_title)
    TextView memuTopTvTitle;
    @BindView(R.id.choose_head_img)
    HeadImageView chooseHeadImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_qianming)
    TextView userQianming;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.details_guanzhu)
    TextView detailsGuanzhu;
    @BindView(R.id.memu_tv_food_name)
    TextView memuTvFoodName;
    @BindView(R.id.shiliao_jiazhi_tv)
    TextView shiliaoJiazhiTv;
    @BindView(R.id.cook_detail_pinglun_tv)
    TextView cookDetailPinglunTv;
    @BindView(R.id.cook_detail_dianzan_tv)
    TextView cookDetailDianzanTv;
    @BindView(R.id.cook_detail_shoucang_tv)
    TextView cookDetailShoucangTv;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.up_kouwei_tv)
    TextView upKouweiTv;
    @BindView(R.id.up_fenliang_tv)
    TextView upFenliangTv;
    @BindView(R.id.up_gongyi_tv)
    TextView upGongyiTv;
    @BindView(R.id.up_nandu_tv)
    TextView upNanduTv;
    @BindView(R.id.ll_zuofa)
    LinearLayout llZuofa;
    @BindView(R.id.ll_chengpin)
    LinearLayout llChengpin;
    @BindView(R.id.ll_xiaotieshi)
    LinearLayout llXiaotieshi;
    @BindView(R.id.ll_zuopingxiu)
    LinearLayout llZuopingxiu;
    @BindView(R.id.up_time_tv)
    TextView upTimeTv;
    @BindView(R.id.xiaotieshi_tv)
    TextView xiaotieshiTv;
    @BindView(R.id.tv_moment_num)
    TextView tvMomentNum;
    @BindView(R.id.pager_scrollview)
    PageListScrollView pagerScrollview;
    @BindView(R.id.list_moment)
    MyListView listMoment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_uploading)
    LinearLayout llUploading;
    @BindView(R.id.ll_shoucang)
    LinearLayout llShoucang;
    @BindView(R.id.ll_upload_phone)
    LinearLayout llUpLoadphone;
    @BindView(R.id.details_shoucang_img)
    ImageView detailsShoucangImg;
    @BindView(R.id.details_dianzan_img)
    ImageView detailsDianzanImg;
    @BindView(R.id.bottom_details_shoucang)
    ImageView bottomDetailsShoucang;
    @BindView(R.id.details_shoucang_ll)
    LinearLayout detailsShoucangLl;
    @BindView(R.id.details_pinglun_ll)
    LinearLayout detailsPinglunLl;
    @BindView(R.id.details_dianzan_ll)
    LinearLayout detailsDianzanLl;
    @BindView(R.id.ll_share_wechar)
    LinearLayout llShareWechar;
    @BindView(R.id.re_biaoti)
    RelativeLayout reBiaoti;
    @BindView(R.id.tv_more_zuopin)
    TextView tvMoreZuopin;
    @BindView(R.id.ll_comment_count_tv)
    TextView llCommentCountTv;
    @BindView(R.id.ll_xiangguan_caipu)
    LinearLayout llXiangguanCaipu;
    @BindView(R.id.ll_xiangguan_caipu_recyclerview)
    RecyclerView llXiangguanCaipuRecyclerview;
    @BindView(R.id.menu_for_details_share2)
    ImageView menuForDetailsShare2;
    @BindView(R.id.menu_for_details_share)
    ImageView menuForDetailsShare;
    @BindView(R.id.roll_view_pager)
    RollPagerView mRollViewPager;
    @BindView(R.id.player)
    JsPlayer player;
    @BindView(R.id.lv_food_ingredients)
    MyListView lvFoodIngredients;
    @BindView(R.id.iv_package)
    ImageView ivPackage;
    @BindView(R.id.tv_title_package)
    TextView tvTitlePackage;
    @BindView(R.id.tv_sell_num_package)
    TextView tvSellNumPackage;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;
    @BindView(R.id.iv_package_addCart)
    ImageView ivPackageAddCart;
    @BindView(R.id.ll_fuliao)
    LinearLayout llFuliao;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.ll_list_more)
    LinearLayout llListMore;
    @BindView(R.id.tv_statu_more)
    TextView tvStatuMore;
    @BindView(R.id.iv_statu_more)
    ImageView ivStatuMore;
    @BindView(R.id.ll_page)
    LinearLayout llPage;
    @BindView(R.id.tv_collct_num)
    TextView tvCollctNum;
    @BindView(R.id.tv_conment_count)
    TextView tvConmentCount;

    /** PackageSpeAdapter posts a tapped spec option with this what (0x123). */
    private static final int SELCT_SUCCESS = 0x123;
    /**
     * Request code handed to the share screen; onActivityResult matches it to report a finished
     * share.
     */
    private static final int SHARE_REQUEST = 1063;

    /**
     * cook_id taken from the DETAILS_ID extra, 0 when the extra is absent; it is sent with the
     * detail, comment, like, collect and 1022 requests.
     */
    private int details_id;
    /**
     * Null until the 1012 reply is bound; share and every click that needs recipe data return
     * early while it is null.
     */
    private MemuDetalsBean.data details;
    /**
     * Seeded by bindDetails and flipped only after a successful reply; a set flag makes the next
     * tap send action_type 2, a clear one sends 1.
     */
    private boolean is_like;
    private boolean is_collect;
    private boolean is_focus;
    /**
     * Kept in step with is_like: each successful like reply moves it by one in the flag's new
     * direction.
     */
    private int like_count;
    private int collect_count;
    /**
     * Comment page last requested, starting at 1; the 1014 case reads it to decide between
     * clearing and appending, so requestComment sets it before sending.
     */
    private int page = 1;
    /**
     * Spec item sent when the package goods are added; showPackage presets it to the first option
     * and SELCT_SUCCESS messages replace it.
     */
    private int package_item_id;
    /**
     * The same list object is given to commentAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<CommentBean.Comment> commentList = new ArrayList<>();
    private CommentShowAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views have to be bound before listMoment receives its adapter below.
        ButterKnife.bind(this);
        details_id = getIntent().getIntExtra("DETAILS_ID", 0);
        commentAdapter = new CommentShowAdapter(context, commentList, R.layout.item_moment);
        listMoment.setAdapter(commentAdapter);
        // Shown once here; the first handled message other than a spec pick closes it.
        NewLoadingDialog.startProgressDialog(context);
        // The detail request and the page-1 comment request go out together, not one after the
        // other.
        GetJsonUtils.getGetJsonString(context, 1012, "cook_id=" + details_id, mHandler);
        requestComment(1);
        // Only logged-in users send this 1024 request; a message with what 1024 matches no handler
        // case, so it only closes the loading dialog.
        if (isLogined()) {
            RequestParam param = new RequestParam();
            param.putParam("o_id", details_id);
            param.putParam("action_type", 1);
            param.putParam("style", 1);
            GetJsonUtils.getJsonString(context, 1024, param.getParamsEncrypt(), mHandler);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from CommentActivity: the new comment is on page 1.
        requestComment(1);
    }

    /**
     * Records p as the current page, then asks for 20 comments of that page; for details_id 7 and
     * p = 2 the path is "7?page=2&size=20&type=1".
     */
    private void requestComment(int p) {
        page = p;
        GetJsonUtils.getGetJsonString(context, 1014, details_id + "?page=" + page + "&size=20&type=1", mHandler);
    }

    /**
     * Created on the thread that builds the activity; msg.what selects the case and msg.obj holds
     * the reply JSON text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Spec picks return before the loading dialog is touched, since they come from
            // PackageSpeAdapter rather than a request; the "id" string must parse as an int.
            if (msg.what == SELCT_SUCCESS) {
                package_item_id = Integer.parseInt(msg.getData().getString("id"));
                return;
            }
            NewLoadingDialog.stopProgressDialog();
            // A null body or what 10086 ends handling without parsing or a toast.
            if (msg.obj == null || msg.what == 10086) {
                return;
            }
            String json = msg.obj.toString();
            switch (msg.what) {
                case 1012:
                    MemuDetalsBean bean = gson.fromJson(json, MemuDetalsBean.class);
                    // With no data the same JSON is parsed again as BaseBean2 so its message can
                    // be toasted instead of binding the page.
                    if (bean.getData() == null) {
                        showToast(gson.fromJson(json, BaseBean2.class).getMessage());
                        return;
                    }
                    bindDetails(bean.getData());
                    break;
                case 1014:
                    CommentBean commentBean = gson.fromJson(json, CommentBean.class);
                    // Page 1 replaces the list, on first load or after onRestart; later pages
                    // append to it.
                    if (page == 1) {
                        commentList.clear();
                    }
                    if (commentBean.getData() != null) {
                        commentList.addAll(commentBean.getData());
                    }
                    // A full page of 20 means another page may exist: 20 items set the "more"
                    // label, 13 set the "no more" label.
                    boolean more = commentBean.getData() != null && commentBean.getData().size() == 20;
                    tvStatuMore.setText(more ? "查看更多评论" : "没有更多评论了");
                    // The total from the reply is shown both in the comment header and in the top
                    // count label.
                    tvCommentCount.setText("(" + commentBean.getCount() + ")");
                    cookDetailPinglunTv.setText(commentBean.getCount() + "评论");
                    commentAdapter.notifyDataSetChanged();
                    break;
                case 1016:
                    // On code 200 the like flag flips and the count follows it: not liked with 5
                    // likes becomes liked with 6, and the reverse gives 4.
                    if (reply(json)) {
                        is_like = !is_like;
                        like_count += is_like ? 1 : -1;
                        showLike();
                    }
                    break;
                case 1017:
                    // Same pattern for collecting; a failed reply only toasts and leaves flag and
                    // count as they were.
                    if (reply(json)) {
                        is_collect = !is_collect;
                        collect_count += is_collect ? 1 : -1;
                        showCollect();
                    }
                    break;
                case 1035:
                    if (reply(json)) {
                        // Flips the follow flag and its label only on success, so the next tap
                        // sends the opposite action_type.
                        is_focus = !is_focus;
                        detailsGuanzhu.setText(is_focus ? "已关注" : "关注");
                    }
                    break;
                // These replies only toast their message; no local state changes.
                case 1022:
                case 1063:
                case 2004:
                    reply(json);
                    break;
            }
        }
    };

    /** Toasts the reply's message; true when its code is 200. */
    private boolean reply(String json) {
        BaseBean2 baseBean2 = gson.fromJson(json, BaseBean2.class);
        showToast(baseBean2.getMessage());
        return baseBean2.getCode() == 200;
    }

    /**
     * Stores data in details, then fills the page; steps, finished photos, tips, accessories,
     * related recipes and the package card are hidden when their data is missing or empty.
     */
    private void bindDetails(final MemuDetalsBean.data data) {
        details = data;
        memuTopTvTitle.setText(data.getCook_name());
        memuTvFoodName.setText(data.getCook_name());
        // A video URL hides the cover image and loads the player; otherwise only the cover image
        // is loaded.
        if (!TextUtils.isEmpty(data.getVideo_url())) {
            player.setVisibility(View.VISIBLE);
            memuImgTopShicai.setVisibility(View.GONE);
            player.setPath(new VideoInfo(data.getCook_name(), data.getVideo_url()));
        } else {
            MyBitmapUtils.display(memuImgTopShicai, data.getCook_logo());
        }
        MyBitmapUtils.displayCircleImage(chooseHeadImg, data.getUser_pic());
        userName.setText(data.getUser_nick());
        userQianming.setText(data.getUser_signature());
        tvInfo.setText(data.getCook_popularity() + "人气");
        shiliaoJiazhiTv.setText(data.getCook_logo_describe());
        // The rating bar only displays the rating; taps on it are turned off.
        ratingbar.setmClickable(false);
        ratingbar.setStar(data.getOur_Ratings());
        upKouweiTv.setText(data.getCta_name());
        upFenliangTv.setText(data.getCn_name());
        upGongyiTv.setText(data.getCp_name());
        upNanduTv.setText(data.getCde_name());
        upTimeTv.setText(data.getCct_name());
        // Server flags and counts seed local state before showLike and showCollect draw them, so
        // later toggles start from the server's values.
        is_focus = data.isIs_focus();
        detailsGuanzhu.setText(is_focus ? "已关注" : "关注");
        is_like = data.isIs_like();
        is_collect = data.isIs_collect();
        like_count = data.getLike_count();
        collect_count = data.getCollect_count();
        showLike();
        showCollect();
        // Main ingredients with their goods; a cart tap adds that goods in its first spec.
        DetailZhuliaoAdapter zhuliaoAdapter = new DetailZhuliaoAdapter(context, data.getMain_ingredient(), R.layout.item_details_zhuliao_goods);
        zhuliaoAdapter.setOnOrderStatusClick(new DetailZhuliaoAdapter.OnOrderStatusClick() {
            @Override
            public void onBrandClick(int forPosition, int firsPosition) {
                MenuMainFootBean.AssociatedGoodsBean goods = data.getMain_ingredient().get(firsPosition).getAssociated_goods().get(forPosition);
                addToCart(goods.getGoods_id(), goods.getSpec().get(0).getItem_arr().get(0).getItem_id());
            }
        });
        lvFoodIngredients.setAdapter(zhuliaoAdapter);
        if (data.getAccessories() == null || data.getAccessories().isEmpty()) {
            llFuliao.setVisibility(View.GONE);
        } else {
            // The accessories list is looked up by id here rather than bound with the other views.
            ListView fuliao = (ListView) findViewById(R.id.list_fuliao);
            fuliao.setAdapter(new DetailFuliaoAdapter(context, data.getAccessories(), R.layout.item_details_zhuliao));
        }
        // Without package goods the package card's parent is hidden; otherwise the card is filled
        // and its cart button opens the spec dialog.
        if (data.getCookbook_goods() == null) {
            ((View) ivPackage.getParent()).setVisibility(View.GONE);
        } else {
            MyBitmapUtils.display(ivPackage, data.getCookbook_goods().getOriginal_img());
            tvTitlePackage.setText(data.getCookbook_goods().getGoods_name());
            tvSellNumPackage.setText("已售" + data.getCookbook_goods().getSales_sum());
            tvPackagePrice.setText("¥" + data.getCookbook_goods().getShop_price());
            ivPackageAddCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPackage();
                }
            });
        }
        if (data.getCook_step() == null || data.getCook_step().isEmpty()) {
            llZuofa.setVisibility(View.GONE);
        } else {
            zuofaListview.setAdapter(new DetailZuofaAdapter(context, data.getCook_step(), R.layout.item_details_zuofa));
        }
        if (data.getCook_product_pic() == null || data.getCook_product_pic().isEmpty()) {
            llChengpin.setVisibility(View.GONE);
        } else {
            chengpinListview.setAdapter(new MyAdapter<String>(context, data.getCook_product_pic(), R.layout.item_only_img) {
                @Override
                public void convert(MyViewHolder holder, String item, int position) {
                    MyBitmapUtils.display((ImageView) holder.getView(R.id.only_img), item);
                }
            });
            // Runs after setAdapter because the height is taken from the adapter's child views.
            setListViewHeightBasedOnChildren(chengpinListview);
        }
        if (TextUtils.isEmpty(data.getCook_jiqiao())) {
            llXiaotieshi.setVisibility(View.GONE);
        } else {
            xiaotieshiTv.setText(data.getCook_jiqiao());
        }
        // A missing gourmet list becomes an empty one, so the count reads 0 and the adapter still
        // gets a list.
        List<MemuDetalsBean.data.gourmet> works = data.getGourmet() == null ? new ArrayList<MemuDetalsBean.data.gourmet>() : data.getGourmet();
        tvMomentNum.setText("作品秀(" + works.size() + ")");
        memuForDetailsHorizontalListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        memuForDetailsHorizontalListView.setAdapter(new DetailHorAdapter(context, works, R.layout.item_details_hor));
        if (data.getRelation_recipe() == null || data.getRelation_recipe().isEmpty()) {
            llXiangguanCaipu.setVisibility(View.GONE);
        } else {
            llXiangguanCaipuRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            llXiangguanCaipuRecyclerview.setAdapter(new GourmetsXiangguanAdapter(context, data.getRelation_recipe(), R.layout.item_gourmets_xiangguan));
        }
        llCommentCountTv.setText("评论");
    }

    /**
     * Draws is_like and like_count; called at bind time and after each successful like reply.
     */
    private void showLike() {
        detailsDianzanImg.setImageResource(is_like ? R.mipmap.details_dianzan_yes : R.mipmap.details_dianzan_no);
        cookDetailDianzanTv.setText(like_count + "赞");
    }

    /**
     * Collect state drives both icons, the count label and the bottom text together, so they never
     * show different states.
     */
    private void showCollect() {
        int img = is_collect ? R.mipmap.details_shoucang_yes : R.mipmap.details_shoucang_no;
        detailsShoucangImg.setImageResource(img);
        bottomDetailsShoucang.setImageResource(img);
        cookDetailShoucangTv.setText(collect_count + "收藏");
        tvCollctNum.setText(is_collect ? "已收藏" : "收藏");
    }

    /**
     * Sends nothing and opens login when nobody is logged in; otherwise asks for one unit of
     * goodsId in spec item itemId as request 2004, whose reply is only toasted.
     */
    private void addToCart(int goodsId, int itemId) {
        if (toLogin()) {
            return;
        }
        RequestParam param = new RequestParam();
        param.putParam("goods_id", "" + goodsId);
        param.putParam("goods_num", "1");
        param.putParam("item_id", "" + itemId);
        GetJsonUtils.getJsonString(context, 2004, param.getParamsEncrypt(), mHandler);
    }

    /** The package goods' spec groups (first option preselected), then adds it to the cart. */
    private void showPackage() {
        final MemuDetalsBean.data.CookbookGoodsBean goods = details.getCookbook_goods();
        // Preset to the first spec's first option, so pressing add without a pick still sends an
        // item id.
        package_item_id = goods.getSpec().get(0).getItem_arr().get(0).getItem_id();
        ListView listView = new ListView(context);
        // PackageSpeAdapter gets mHandler, so picks update package_item_id before the add button
        // reads it.
        listView.setAdapter(new PackageSpeAdapter(goods, context, mHandler));
        new AlertDialog.Builder(context).setTitle(goods.getGoods_name()).setView(listView)
                .setPositiveButton("加入购物车", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads package_item_id when pressed, so the last pick made in the dialog
                        // wins.
                        addToCart(goods.getGoods_id(), package_item_id);
                    }
                }).show();
    }

    /** Opens LoginActivity when nobody is logged in; true then. */
    private boolean toLogin() {
        if (!isLogined()) {
            startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return false;
    }

    private void share() {
        // Nothing to share before the 1012 reply has set details.
        if (details == null) {
            return;
        }
        new ShareDialog(context).title("分享到").orientation(LinearLayout.HORIZONTAL)
                .inflateMenu(R.menu.menu_share, new ShareDialog.OnItemClickListener() {
                    @Override
                    public void click(ShareDialog.Item item) {
                        // Each menu item shares the recipe name, its description and the cover
                        // image.
                        ShareEntity shareEntity = new ShareEntity(details.getCook_name(), details.getCook_logo_describe());
                        shareEntity.setImgUrl(details.getCook_logo());
                        // 1 << item.getId() turns the item id into a one-bit flag, e.g. id 3 gives
                        // 8; SHARE_REQUEST routes the result back to onActivityResult.
                        ShareUtil.startShare(context, 1 << item.getId(), shareEntity, SHARE_REQUEST);
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished share is reported as request 1063 with an empty JSON body, only for a
        // logged-in user; its reply is only toasted.
        if (requestCode == SHARE_REQUEST && resultCode == RESULT_OK && isLogined()) {
            GetJsonUtils.getJsonString(context, 1063, "{}", mHandler);
        }
    }

    @OnClick({R.id.memu_img_back_baike, R.id.choose_head_img, R.id.details_guanzhu, R.id.memu_tv_food_name, R.id.ll_comment, R.id.ll_uploading,
            R.id.ll_shoucang, R.id.ll_upload_phone, R.id.details_shoucang_ll, R.id.details_dianzan_ll, R.id.ll_share_wechar, R.id.tv_more_zuopin,
            R.id.menu_for_details_share2, R.id.menu_for_details_share, R.id.ll_list_more, R.id.ll_page})
    public void onViewClicked(View view) {
        // Clicks that need neither recipe data nor login are handled first and return.
        switch (view.getId()) {
            case R.id.memu_img_back_baike:
                finish();
                return;
            case R.id.ll_list_more:
                // Loads the next page only while every page so far came back full: page 2 with 40
                // comments asks for page 3, with 35 it does nothing.
                if (commentList.size() == page * 20) {
                    requestComment(page + 1);
                }
                return;
            case R.id.ll_page:
                pagerScrollview.smoothScrollTo(0, 0);
                return;
        }
        // Every click below reads details, so taps before the 1012 reply are ignored.
        if (details == null) {
            return;
        }
        Intent intent;
        RequestParam param = new RequestParam();
        switch (view.getId()) {
            case R.id.choose_head_img:
                intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("userId", details.getUser_id() + "");
                startActivity(intent);
                break;
            case R.id.memu_tv_food_name:
                // Opens PageActivity only for a recipe with a video; otherwise the tap does
                // nothing.
                if (!TextUtils.isEmpty(details.getVideo_url())) {
                    intent = new Intent(context, PageActivity.class);
                    intent.putExtra("DETAILS_ID", details_id);
                    startActivity(intent);
                }
                break;
            case R.id.tv_more_zuopin:
                intent = new Intent(context, ShowProductionActivity.class);
                intent.putExtra("DETAILS_ID", details_id);
                startActivity(intent);
                break;
            case R.id.ll_share_wechar:
            case R.id.menu_for_details_share:
            case R.id.menu_for_details_share2:
                share();
                break;
            default:
                // The remaining clicks need login; toLogin opens the login screen and handling
                // stops.
                if (toLogin()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.details_guanzhu:
                        // action_type 2 when already following, else 1; is_focus flips only when
                        // the reply reports success.
                        param.putParam("action_type", is_focus ? 2 : 1);
                        param.putParam("focus_user_id", details.getUser_id() + "");
                        GetJsonUtils.getJsonString(context, 1035, param.getParamsEncrypt(), mHandler);
                        break;
                    case R.id.ll_comment:
                        intent = new Intent(context, CommentActivity.class);
                        intent.putExtra("cook_username", details.getCook_name());
                        intent.putExtra("details_id", details_id);
                        startActivity(intent);
                        break;
                    // Sends request 1022 for this recipe with action_type 1; its reply is only
                    // toasted.
                    case R.id.ll_uploading:
                        param.putParam("cook_id", details_id);
                        param.putParam("action_type", 1);
                        GetJsonUtils.getJsonString(context, 1022, param.getParamsEncrypt(), mHandler);
                        break;
                    case R.id.ll_upload_phone:
                        startActivity(new Intent(context, ShowFoodActivity.class));
                        break;
                    case R.id.ll_shoucang:
                    case R.id.details_shoucang_ll:
                        param.putParam("o_id", details_id);
                        // Both collect buttons send the same request, with action_type chosen from
                        // the current is_collect.
                        param.putParam("action_type", is_collect ? 2 : 1);
                        param.putParam("collect_style", 1);
                        GetJsonUtils.getJsonString(context, 1017, param.getParamsEncrypt(), mHandler);
                        break;
                    case R.id.details_dianzan_ll:
                        param.putParam("o_id", details_id);
                        // action_type 2 removes an existing like, 1 adds one; like_count moves
                        // only after the reply.
                        param.putParam("action_type", is_like ? 2 : 1);
                        param.putParam("like_style", 1);
                        GetJsonUtils.getJsonString(context, 1016, param.getParamsEncrypt(), mHandler);
                        break;
                }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player whether or not the recipe had a video, since the view is always
        // bound.
        super.onDestroy();
        if (player != null) {
            player.onDestroy();
        }
    }
}
