/*
 * Holds the app's fixed configuration as static members: a server base address, relative API paths
 * that are joined onto it, integer flags named after those paths, status codes and user-facing
 * message strings, two absolute WeChat endpoints, and a few runtime values. A request address is
 * built by concatenating BASE_URL with one of the path strings, then appending whatever query
 * value or path segment the path's ending calls for. A flag is named by putting FLAG_ before its
 * path constant's name, as FLAG_GET_LOGIN for GET_LOGIN, so the pairing is kept only by naming and
 * must be updated by hand when either side changes. The single mutable member is the static
 * sharedPreferences field.
 */
package com.dorsavik.chudachu.utils;

import android.content.SharedPreferences;
import android.os.Environment;

/**
 * All members are static, so the class is used by name and carries no per-instance data. Every
 * String and int here except sharedPreferences and LOADING_IMAGE_PATH is a compile-time constant,
 * so javac copies its value into each class that reads it. Changing one therefore takes effect
 * only in classes recompiled afterwards. Reading such a constant also does not initialize this
 * class; only touching sharedPreferences or LOADING_IMAGE_PATH runs the static initializer.
 */
public class Constant {

	/**
	 * Ends in a slash, so each relative path below starts without one and is simply appended;
	 * BASE_URL + GET_LOGIN gives this base followed directly by api/v1/login.
	 */
	public static final String BASE_URL = "https://www.cookapp.example/";// 正式服务器地址
	public static final String APP_ID_WX = "WX_APP_ID_PLACEHOLDER";//微信分享开发者ID
	public static final String AppSecret_WX = "WX_APP_ID_PLACEHOLDER";//微信分享开发者密钥

	public static final String SP_TAG = "config";

	/**
	 * Paths come in three shapes: plain ones used as they stand, ones ending in ? or = that expect
	 * query text appended with no separator, and ones ending in / that expect an id appended as
	 * the next path segment.
	 */
	public static final String GET_REGISTER_FOR_MESSAGE = "api/v1/chudachuMessage";// 获取注册验证码

	public static final String GET_THIRD_PARTY_LOGIN = "api/v1/Third_party_login";//第三方登录
	public static final String GET_GOURMET = "api/v1/Gourmet";//想吃
	public static final String GET_SHOW_PRODUCT_LIST = "api/v1/Production/get_product_list";//作品列表
	/**
	 * Ends inside the query string, so the id is appended directly; a gourmet id of 42 yields
	 * Production_Details?gourmet_id=42 after the api/v1 prefix.
	 */
	public static final String GET_SHOW_PRODUCTION_DETAILS = "api/v1/Production_Details?gourmet_id=";//作品详情
	/**
	 * Trailing slash means the item id becomes the last path segment; an id of 7 gives
	 * api/v1/Production_Comment_List/7.
	 */
	public static final String GET_PRODUCTION_LIST = "api/v1/Production_Comment_List/";//作品评论详情
	public static final String GET_TOMORROW_MEALS = "api/v1/Tomorrow_meals";//明日菜单
	public static final String GET_THREE_MEALS = "api/v1/Meals/Three_meals";//今日三餐
	/**
	 * Ends with ?, so the caller appends name=value pairs joined by &, with no & before the first
	 * pair.
	 */
	public static final String GET_DETAILS_COOKFOOD = "api/v1/Basket/get_basket_cookbook_ingredients?";//获取菜谱所需原料
	public static final String GET_CHANGE_ADDRESS = "api/v2/createOrUpdateAddress";// 添加或修改地址
	public static final String GET_MYADDRESS = "api/v2/UserAddress";// 获取我的地址
	public static final String GET_MYADDRESS_POINT = "api/v2/index/get_shops";// 获取自提点
	/**
	 * Same path string as GET_BASIC_CONFIG; the two constants are told apart only by the flag a
	 * caller pairs with each, 2024 here and 1019 there.
	 */
	public static final String GET_UPDATA = "api/v1/CookBook/get_basic_config?";//获取app版本信息
	public static final String GET_CLEAR_INVALID = "api/v2/cart/clearInvalid";// 清除失效商品
	public static final String GET_COIN_CHANGE = "api/v2/coupon/get_exchange_coupon_list";// 乐券兑换列表
	public static final String GET_COIN_DETAIL = "api/v1/personal/get_bonus_change_log?";// 乐券明细列表
	public static final String GET_COIN_INVITE_LIST = "api/v1/personal/get_recommend_data";// 乐券邀请列表
	public static final String GET_DO_COIN_CHANGE = "api/v2/coupon/exchange_coupon";//兑换乐券
	public static final String GET_ORDER_RED = "api/v2/coupon/create_pocket_coupon";//领取优惠券
	public static final String GET_CASH_WITHDRAW = "api/v2/cash/withdraw";//余额提现
	public static final String GET_MANAGE_GROUP = "api/v1/personal/get_team_user";//获取我的妈妈团
	public static final String GET_BOUTIQUEMENU_LIST = "api/v1/BoutiqueMenu/BoutiqueMenuList?";
	/**
	 * Trailing slash: the menu id is appended as a path segment rather than as a query value.
	 */
	public static final String GET_BOUTIQUEMENU_LIST_DETAILS = "api/v1/Menu_Detail/";
	public static final String GET_HOME_INDEX = "api/v1/Home_List/Index";//首页列表
	public static final String GET_HOME_FATION_LIST = "api/v1/Home_List/Popular_Recipes?";//时尚

	public static final String GET_MEMBER_SIGN = "api/v1/Personal/sign";//会员签到
	public static final String GET_IDEA_SUBMIT = "api/v1/personal/opinion_post";// 意见提交
	public static final String GET_MY_TASK_LIST = "api/v1/task/get_my_task_list?";//我的任务
	public static final String GET_BINDING = "api/v1/binding";//绑定手机号码
	public static final String GET_SHARE_SUCCESS = "api/v1/personal/share";//分享成功统计
	public static final String GET_NOTIFICATION = "api/v1/notification";//信息用户信息提交
	public static final String GET_ALLARTICLE_LIST = "api/v1/article/get_all_article_list";//常识列表
	/**
	 * Already contains ?id=, so only the id value is appended; an id of 3 gives
	 * Ingredients/all?id=3.
	 */
	public static final String GET_FOOD_BAIKE_FIRST_FENLEI = "api/v1/Ingredients/all?id=";//美食百科手动
	public static final String GET_ASK_QUESTION = "api/v1/Question/ask_question";//提问
	public static final String GET_MY_PRODUCT_LIST = "api/v1/personal/get_my_product_list?";//我的发布作品
	public static final String GET_RELEASE_COOKCOOK = "api/v1/cookbook/get_release_product_relation_cookbook?";
	public static final String GET_PPRODUCT_DETAIL = "api/v1/Exchange/product_detail";//产品详情
	public static final String GET_EXCHANGE_PRODUCT_LIST = "api/v1/Exchange/product_list";//所有兑换商品
	public static final String GET_POINTS_CHANGE_LIST = "api/v1/personal/get_points_change_log?";//成长值明细,积分明细
	public static final String GET_BUY_PRODUCT = "api/v1/Exchange/buy_product";//购买商品
	public static final String GET_MY_RECIPES = "api/v1/Personal/get_my_recipes?";//我的菜谱
	public static final String GET_PERSONAL = "api/v1/Personal/personal_data";//个人信息
	/**
	 * Identical path to GET_CLASSFY_LIST; the tejia and classify requests differ only in their
	 * flags, 2003 and 1068, and in whatever query text each caller adds after the ?.
	 */
	public static final String GET_TEJIA_LIST = "api/v2/goods/get_goods_list?";//获取特价商品
	public static final String GET_CATEGORY_LIST = "api/v2/goods/get_category_goods_list?";//分类商品列表
	public static final String GET_CLASSFY_LIST = "api/v2/goods/get_goods_list?";//新的价商品
	public static final String GET_ORDER_STATUS = "api/v2/order/order_status?";//订单数量
	public static final String GET_DETAIL_LIST = "api/v2/goods/get_goods_detail?";//商品详情
	public static final String GET_SEARCH_LIST = "api/v2/goods/get_search_data?";//商品搜索
	public static final String GET_SHOPCART_LIST = "api/v2/cart/list";//购物车列表
	public static final String GET_SHOPCART_NUM_CHANGE = "api/v2/cart/changeNum";//修改购物车内商品数量
	public static final String GET_SHOPCART_STATU_CHANGE = "api/v2/cart/selected";//购物车商品选择状态
	public static final String GET_DELETE_SHOPCART = "api/v2/cart/delete";//删除购物车商品
	public static final String GET_SHOP_CART = "api/v2/cart/addGoodsToCart";//加入购物车
	public static final String GET_COUPON_LIST = "api/v2/coupon/getMyCoupons";//优惠券列表
	public static final String GET_SUCCESS_MENU_COUNT = "api/v3/Notify/cook_envio";//成功菜谱统计
	public static final String GET_NEW_MENU = "api/v3/YearEndHome/PopularRecipes";//新菜单
	public static final String GET_ADD_COUPON = "api/v2/coupon/receive?";//立即领取优惠卷

	public static final String GET_NEW_PROCLASSFY = "api/v2/index/get_goods_select?";//新的商品分类


	/**
	 * Has no query part, unlike GET_ORDER_CONFRIRM on the next line, which reaches the same
	 * confirm endpoint with buy_now in its query.
	 */
	public static final String GET_CART_ORDER_CONFRIRM = "api/v2/order/confirm";//购物车提交订单
	/**
	 * Already carries a query key, so any further parameter has to be joined with & rather than a
	 * second ?.
	 */
	public static final String GET_ORDER_CONFRIRM = "api/v2/order/confirm?buy_now";//立即购买提交订单
	public static final String GET_WECHAR_PAY = "api/v2/order/placeOrder";//提交订单，微信支付
	public static final String GET_SUPPORT_ACTION = "api/v1/Question/support_action";//点赞\取消点赞
	public static final String GET_QUESTION_LIST = "api/v1/Question/get_question_list";//问题列表
	public static final String GET_QUESTION_DETAILS = "api/v1/Question/get_question_detail";//问题详情
	public static final String GET_ANSWSER = "api/v1/Question/answer";//回答问题
	public static final String GET_MYANSWER_LIST = "api/v1/Question/get_my_answer_list";//我已经回答的问题
	public static final String GET_MYQUESTION_LIST = "api/v1/Question/get_my_question_list";//我提的问题
	public static final String GET_ANSWSER_LIST = "api/v1/Question/get_answer_list";//回答列表
	public static final String GET_USER_ANSWER = "api/v1/Question/use_answer";//采纳答案
	public static final String GET_PC_QUESTION_LIST = "api/v1/question/get_pc_question_list";//PC提供的问题列表

	/**
	 * The ingredient id follows the trailing slash as a path segment.
	 */
	public static final String GET_FOOD_BAIKE_DETAILS = "api/v1/Ingredients/";//美食百科详情
	public static final String GET_FOOD_BAIKE_SECOND_FENLEI = "api/v1/Ingredients/by_category?";//美食百科分类
	public static final String GET_REGISTER = "api/v1/Register";//注册
	public static final String GET_LOGIN = "api/v1/login";//用户登陆
	/**
	 * Trailing slash: a value appended by the caller becomes the final path segment of the
	 * order-list request.
	 */
	public static final String GET_ORDER_LIST = "api/v2/order/order_list/";// 获取订单列表
	public static final String GET_FOOD_BAIKE = "api/v1/Ingredients/season";//美食百科
	public static final String GET_CHANGE_PASSWORD = "api/v1/Modify_Password";//修改密码
	public static final String GET_RETRIEVE_PASSWORD = "api/v1/Retrieve_password";//找回密码
	public static final String GET_UPLOADING_RECIPES = "api/v1/Upload_Recipes";//上传菜谱
	public static final String GET_COOKBOOK_RECIPES = "api/v1/CookBook/get_recipes";//菜谱
	public static final String GET_COOKBOOK_MEDIO = "api/v3/Notify/GetComment";//祝贺回复列表

	public static final String GET_COOKBOOK_DETAILS = "api/v1/CookBook/get_recipe_details?";//菜谱详情
	/**
	 * Trailing slash, so the target id is appended as the last segment of the comment-list path.
	 */
	public static final String GET_COMMENT_LIST = "api/v1/Comment/Comment_List/";//评论列表
	public static final String GET_COMMENT_MESSAGE = "api/v1/Comment/Message_Comment";//提交评论
	public static final String GET_COOKFOOD_LICK = "api/v1/Like/like";//点赞
	public static final String GET_COOKFOOD_COLLECT = "api/v1/Collect/collect";//收藏
	public static final String GET_SURE_ORDER = "api/v2/order/confirm_receipt";//确认收货
	public static final String GET_COOKFOOD_COLLECT_LIST = "api/v1/Collect/get_collect_list?";//收藏列表
	public static final String GET_INGREDIENTS = "api/v1/Ingredients/get_ingredients";//获取食材列表
	public static final String GET_ORDER_AGAIN = "api/v2/order/one_more";// 再来一单
	public static final String GET_BASIC_CONFIG = "api/v1/CookBook/get_basic_config?";//滚动广告
	public static final String GET_INGREDIENTS_BASKET = "api/v1/Basket/get_ingredients_basket?";//购物篮食材列表
	public static final String GET_CACEL_ORDER = "api/v2/order/cancellation";//订单取消
	public static final String GET_DELETE_ORDER = "api/v2/order/delete";//订单删除
	public static final String GET_ORDER_DETAIL = "api/v2/order/order_detail";// 订单详情
	public static final String GET_MYFOCUS_LIST = "api/v1/Personal/get_my_focus_list";//我的关注
	public static final String GET_MYFANS_LIST = "api/v1/Personal/get_my_fans_list";//我的粉丝
	public static final String GET_DO_FOCUS = "api/v1/Personal/do_focus";//关注菜谱
	public static final String DELETE_MYADDRESS = "api/v2/address/delete";//删除我的地址
	public static final String GET_ADD_COOKBOOK_BASKET = "api/v1/Basket/add_cookbook_basket";//加入购物车
	public static final String GET_HISTORYS = "api/v1/History/get_historys?";//浏览历史
	public static final String GET_DELEDE_HISTORYS = "api/v1/History/history";//删除历史
	public static final String GET_ADD_INGREDIENTS_BASKET = "api/v1/Basket/add_ingredients_basket";//美食百科加入购物车
	public static final String GET_DELETE_INGREDIENTS_BASKET = "api/v1/Basket/delete_ingredients_basket";//删除美食百科菜谱
	public static final String GET_COOKCOOK_BASKET = "api/v1/Basket/get_cookbook_basket?";//菜谱购物车列表
	public static final String GET_SHOPPING_FRAGMENT = "api/v2/index/index_get";//新的商城
	public static final String GET_BALANCE_DETAIL = "api/v1/personal/get_money_change_log";//余额明细
	public static final String GET_VOUCHER = "api/v2/video/getUploadInfo";//代金卷明细
	public static final String GET_HEALTH_LIST = "api/v1/Health_Topic/Topic_list?";//健康话题列表
	/**
	 * Topic id follows the trailing slash as a path segment.
	 */
	public static final String GET_HEALTH_DETAILS = "api/v1/topic_detail/";//健康话题详情

	/**
	 * Both refund paths here end in a slash, so the refund or order id is appended as a path
	 * segment; GET_APPLY_REFUND below has no slash and takes its data another way.
	 */
	public static final String GET_REFUND_DETAIL = "api/v2/UserRefund/RefundDetail/";//退款详情
	public static final String GET_CANCLE_REFUND = "api/v2/UserRefund/CancellationRefund/";//取消退款
	public static final String GET_APPLY_REFUND = "api/v2/order/initiateRefund";//申请退款
	public static final String GET_OTHER_INFO = "api/v1/Others/get_others_data";//他人基本信息
	public static final String GET_OTHER_MENU = "api/v1/Others/get_others_recipes";//他人的菜谱
	public static final String GET_OTHER_COLLECT = "api/v1/Others/get_others_collect_list";//他人的收藏
	public static final String GET_OTHER_WORDS = "api/v1/Others/get_others_product_list";//他人的作品
	public static final String GET_NEW_HOTFRAGMENT = "api/v3/YearEndHome/Home";//新的热门

	/**
	 * Flags start here in a block counting up from 1000 and reaching 1070; a second block starts
	 * at 2000. Each value is an int identifier meant to be paired with the path constant of the
	 * same name.
	 */
	public static final int FLAG_GET_FOOD_BAIKE = 1000;
	public static final int FLAG_GET_FOOD_BAIKE_FIRST_FENLEI = 1001;//美食百科
	public static final int FLAG_GET_FOOD_BAIKE_DETAILS = 1002;//美食百科
	public static final int FLAG_GET_FOOD_BAIKE_SECOND_FENLEI = 1003;//选择分类
	public static final int FLAG_GET_REGISTER_FOR_MESSAGE = 1004;//获取手机验证码
	public static final int FLAG_GET_REGISTER = 1005;//手机注册
	public static final int FLAG_GET_LOGIN = 1006;//用户登陆
	public static final int FLAG_GET_PERSONAL = 1007;//个人中心
	public static final int FLAG_GET_CHANGE_PASSWORD = 1008;//修改密码
	public static final int FLAG_GET_RETRIEVE_PASSWORD = 1009;//找回密码
	public static final int FLAG_GET_UPLOADING_RECIPES = 1010;//上传菜谱
	public static final int FLAG_GET_COOKBOOK_RECIPES = 1011;//菜谱
	public static final int FLAG_GET_COOKBOOK_DETAILS = 1012;//菜谱详情
	public static final int FLAG_GET_INGREDIENTS = 1013;//食材列表
	public static final int FLAG_GET_COMMENT_LIST = 1014;//评论列表
	public static final int FLAG_GET_COMMENT_MESSAGE = 1015;//提交评论
	public static final int FLAG_GET_COOKFOOD_LICK = 1016;//菜谱点赞
	public static final int FLAG_GET_COOKFOOD_COLLECT = 1017;//菜谱收藏
	public static final int FLAG_GET_COOKFOOD_COLLECT_LIST = 1018;//收藏列表
	public static final int FLAG_GET_BASIC_CONFIG = 1019;//公共配置
	public static final int FLAG_GET_COOKCOOK_BASKET = 1020;//菜谱购物车列表
	public static final int FLAG_GET_INGREDIENTS_BASKET = 1021;//购物篮食材列表
	public static final int FLAG_GET_ADD_COOKBOOK_BASKET = 1022;//加入购物车
	public static final int FLAG_GET_HISTORYS = 1023;//浏览历史
	public static final int FLAG_GET_DELEDE_HISTORYS = 1024;//删除历史
	public static final int FLAG_GET_DETAILS_COOKFOOD = 1025;//获取菜谱所需原料
	public static final int FLAG_GET_ADD_INGREDIENTS_BASKET = 1026;//美食百科加入购物车
	public static final int FLAG_GET_DELETE_INGREDIENTS_BASKET = 1027;//删除美食百科菜谱
	public static final int FLAG_GET_THREE_MEALS = 1028;//今日三餐
	public static final int FLAG_GET_GOURMET = 1029;//想吃
	public static final int FLAG_GET_SHOW_PRODUCT_LIST = 1030;//作品列表
	public static final int FLAG_GET_SHOW_PRODUCTION_DETAILS = 1031;//作品详情
	public static final int FLAG_GET_PRODUCTION_LIST = 1032;//作品评论详情
	public static final int FLAG_GET_ALLARTICLE_LIST = 1033;//常识列表
	public static final int FLAG_GET_MYFOCUS_LIST = 1034;//我的关注
	public static final int FLAG_GET_DO_FOCUS = 1035;//关注
	public static final int FLAG_GET_MYFANS_LIST = 1036;//我的粉丝
	public static final int FLAG_GET_HEALTH_LIST = 1037;//健康话题列表
	public static final int FLAG_GET_HEALTH_DETAILS = 1038;//话题详情
	public static final int FLAG_GET_QUESTION_LIST = 1039;//问题列表
	public static final int FLAG_GET_QUESTION_DETAILS = 1040;//问题详情
	public static final int FLAG_GET_ANSWSER_LIST = 1041;//回答列表
	public static final int FLAG_GET_ANSWSER = 1042;//回答问题
	public static final int FLAG_GET_SUPPORT_ACTION = 1043;//点赞\取消点赞
	public static final int FLAG_GET_MYQUESTION_LIST = 1044;//我提的问题
	public static final int FLAG_GET_MYANSWER_LIST = 1045;//我已经回答的问题
	public static final int FLAG_GET_ASK_QUESTION = 1046;//提问
	public static final int FLAG_GET_USER_ANSWER = 1047;//采纳答案
	public static final int FLAG_GET_BOUTIQUEMENU_LIST = 1048;//精品菜单列表
	public static final int FLAG_GET_BOUTIQUEMENU_LIST_DETAILS = 1049;//精品菜单详情
	public static final int FLAG_GET_HOME_INDEX = 1050;//首页列表
	public static final int FLAG_GET_HOME_FATION_LIST = 1051;//时尚
	public static final int FLAG_GET_MEMBER_SIGN = 1052;//会员签到
	public static final int FLAG_GET_MY_RECIPES = 1053;//我的菜谱
	public static final int FLAG_GET_MY_PRODUCT_LIST = 1054;//我的发布作品
	public static final int FLAG_GET_RELEASE_COOKCOOK = 1055;//兑换还是发布,加入购物车
	public static final int FLAG_GET_EXCHANGE_PRODUCT_LIST = 1056;//所有兑换商品
	public static final int FLAG_GET_POINTS_CHANGE_LIST = 1057;//成长值明细,积分明细
	public static final int FLAG_GET_PPRODUCT_DETAIL = 1058;//产品
	public static final int FLAG_GET_BUY_PRODUCT = 1059;//购买商品
	public static final int FLAG_GET_TOMORROW_MEALS = 1060;//明日推荐
	public static final int FLAG_GET_IDEA_SUBMIT = 1061;//意见提交
	public static final int FLAG_GET_NOTIFICATION = 1062;//信息用户信息提交
	public static final int FLAG_GET_SHARE_SUCCESS = 1063;//分享成功统计
	public static final int FLAG_GET_THIRD_PARTY_LOGIN = 1064;//第三方登录
	public static final int FLAG_GET_MY_TASK_LIST = 1065;//我的任务
	public static final int FLAG_GET_BINDING = 1066;//绑定手机
	public static final int FLAG_GET_PC_QUESTION_LIST = 1067;//PC提供的问题列表
	public static final int FLAG_GET_CLASSFY_LIST = 1068;//商城分类
	public static final int FLAG_GET_SHOPPING_FRAGMENT = 1069;//新的商城
	public static final int FLAG_GET_CATEGORY_LIST = 1070;//商品列表
	/**
	 * The second block begins here; numbering restarts at 2000 rather than continuing on from
	 * 1070.
	 */
	public static final int FLAG_GET_CHANGE_ADDRESS = 2000;//添加地址
	public static final int FLAG_GET_MYADDRESS = 2001;//我的地址
	public static final int FLAG_DELETE_MYADDRESS = 2002;//删除我的地址
	public static final int FLAG_GET_TEJIA_LIST = 2003;//获取特价版列表
	public static final int FLAG_GET_SHOP_CART = 2004;//加入购物车
	public static final int FLAG_GET_SHOPCART_LIST = 2005;//购物车列表
	public static final int FLAG_GET_SHOPCART_NUM_CHANGE = 2006;//计算购物车内商品数量
	public static final int FLAG_GET_DELETE_SHOPCART = 2007;//删除购物车商品
	public static final int FLAG_GET_DETAIL_LIST = 2008;//商品详情
	public static final int FLAG_GET_SEARCH_LIST = 2009;//商品搜索
	public static final int FLAG_GET_COUPON_LIST = 2010;//优惠券列表
	public static final int FLAG_GET_ADD_COUPON = 2011;//立即领取优惠券
	public static final int FLAG_GET_SHOPCART_STATU_CHANGE = 2012;//购物车商品选择状态
	public static final int FLAG_GET_ORDER_CONFRIRM = 2013;//提交订单,确认订单
	public static final int FLAG_GET_WECHAR_PAY = 2014;//微信支付
	public static final int FLAG_GET_ORDER_LIST = 2015;//我的订单列表
	public static final int FLAG_GET_SURE_ORDER = 2016;//确认收货
	/**
	 * Declared between 2016 and 2017 although its value is 2019; declaration order has no effect,
	 * since only the value is used.
	 */
	public static final int FLAG_GET_CART_ORDER_CONFRIRM = 2019;//购物车提交订单
	public static final int FLAG_GET_ORDER_AGAIN = 2017;// 再来一单
	public static final int FLAG_GET_ORDER_DETAIL = 2018;// 订单详情
	public static final int FLAG_GET_CACEL_ORDER = 2020;//订单取消
	public static final int FLAG_GET_ORDER_STATUS = 2021;//订单状态数量
	public static final int FLAG_GET_ORDER_RED = 2022;//领取红包
	public static final int FLAG_GET_MYADDRESS_POINT = 2023;//获取自提点
	public static final int FLAG_GET_UPDATA = 2024;//app更新
	public static final int FLAG_GET_CLEAR_INVALID = 2025;//清除失效商品
	public static final int FLAG_GET_COIN_CHANGE = 2026;//乐券兑换列表
	public static final int FLAG_GET_DO_COIN_CHANGE = 2027;//乐券兑换
	public static final int FLAG_GET_COIN_DETAIL = 2028;//乐券明细列表
	public static final int FLAG_GET_COIN_INVITE_LIST = 2029;//乐券邀请列表
	public static final int FLAG_GET_APPLY_REFUND = 2030;//申请退款
	public static final int FLAG_GET_REFUND_DETAIL = 2031;//退款详情
	public static final int FLAG_GET_CANCLE_REFUND = 2032;//取消退款
	public static final int FLAG_GET_DELETE_ORDER = 2032;//删除订单
	public static final int FLAG_GET_NEW_HOTFRAGMENT = 2033;//新首页
	public static final int FLAG_GET_NEW_MENU = 2034;//新菜单
	public static final int FLAG_GET_OTHER_INFO = 2035;//他人基本信息
	public static final int FLAG_GET_OTHER_MENU = 2036;//他人的菜谱
	public static final int FLAG_GET_OTHER_WORDS = 2037;//他人的作品
	public static final int FLAG_GET_OTHER_COLLECT = 2038;//他人的收藏
	public static final int FLAG_GET_BALANCE_DETAIL = 2039;//余额明细
	public static final int FLAG_GET_MANAGE_GROUP = 2040;//妈妈团
	public static final int FLAG_GET_CASH_WITHDRAW = 2041;//余额提现
	public static final int FLAG_GET_VOUCHER = 2042;//代金卷明细
	public static final int FLAG_GET_COOKBOOK_MEDIO = 2043;//祝贺回复
	public static final int FLAG_GET_SUCCESS_MENU_COUNT = 2044;//菜谱数量
	public static final int FLAG_GET_NEW_PROCLASSFY = 2045;//新商品分类
	/**
	 * Status codes sit above 10000, far beyond both flag blocks, whose highest value is 2045, so a
	 * status code and a request flag can be held in the same int without matching each other.
	 */
	public static final int NO_NETWORK_FLAG = 10088;
	public static final int TIMEOUT = 10087;

	public static final int REQUEST_ERROR = 10086;

	/**
	 * Pairs by name with TIMEOUT above, just as NO_NETWORK below pairs with NO_NETWORK_FLAG; both
	 * are shown text rather than codes.
	 */
	public static final String TIMEOUT_TEXT = "网络连接超时，请稍后再试!";

	public static final String NO_NETWORK = "无可用网络，请检查网络!";
	public static final String SYSTEM_BUSY = "抱歉  ，网络繁忙，请您稍后重试";

	public static final String FUNCTION_BUILDING = "功能建设中,敬请期待!";//功能建设中,敬请期待

	/**
	 * An absolute address, so it is not joined to BASE_URL the way the relative paths are;
	 * USERINFO below is absolute in the same way.
	 */
	public static final String OAUTH = "https://api.weixin.qq.com/sns/oauth2/access_token";

	public static final String USERINFO = "https://api.weixin.qq.com/sns/userinfo";

	/**
	 * A fixed literal, not read from the installed package, so it changes only when edited here.
	 */
	public static final String app_version = "1.0";//版本号
	/**
	 * The single non-final field. Java starts it as null, and nothing in this class assigns it, so
	 * reads before other code sets it get null. Being static, one reference is shared by every
	 * caller in the process, and the last assignment wins.
	 */
	public static SharedPreferences sharedPreferences;//定义SharedPreferences

	public static final String LOG_TAG = "test"; //log标识符

	/**
	 * Evaluated once, when the class is first initialized, from
	 * Environment.getExternalStorageDirectory() with /cdc appended. A later change in storage
	 * location is not reflected, and nothing here creates the directory, so code writing under it
	 * must make sure it exists first.
	 */
	public static final String LOADING_IMAGE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/cdc";
}
