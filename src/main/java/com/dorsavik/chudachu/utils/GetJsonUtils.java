/*
 * Builds HTTP requests to the recipe backend and hands each reply back to the caller's Handler as
 * a Message. A caller passes an integer flag. The public methods turn that flag into a URL path
 * under baseUrl() and set the same flag as message.what. getJsonString sends a JSON POST.
 * getGetJsonString and getGetJsonString2 send GET requests. The private getData and getGetData run
 * the request through xUtils, attach the stored token as a header, and send the prepared Message
 * once the request succeeds, is cancelled or fails. The caller's Handler tells replies apart by
 * the flag in what, or by 10086 when the request did not succeed.
 */
package com.dorsavik.chudachu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GetJsonUtils {

    private static Context mcontext = null;

    /**
     * Base URL of the backend: system property "chudachu.baseUrl", else the app's own server.
     */
    public static String baseUrl() {
        return System.getProperty("chudachu.baseUrl", "https://www.recipes.example/");
    }

    /**
     * Maps a POST flag to its endpoint path, then passes jsonString unchanged as the request body.
     * The flag never alters the body. The same number is used for both the path choice and
     * message.what, so a reply reaches the Handler under the flag the caller sent.
     */
    public static void getJsonString(Context context, final int flag, final String jsonString, Handler mHandler) {

        // Starts as the bare base URL. Each case appends its own path, so a flag with no case
        // posts to the base URL itself.
        String chudachu_URL = baseUrl();//url请求路径
        // The Message is taken from the caller's Handler before the request starts and is filled
        // in later by the callback. Each call obtains its own Message, so concurrent requests do
        // not share one.
        Message message = mHandler.obtainMessage();

        switch (flag) {
            case 1022:
                chudachu_URL = chudachu_URL + "api/v1/Basket/add_cookbook_basket";
                message.what = 1022;
                break;

            case 1026:
                chudachu_URL = chudachu_URL + "api/v1/Basket/add_ingredients_basket";
                message.what = 1026;
                break;


            case 1027:
                chudachu_URL = chudachu_URL + "api/v1/Basket/delete_ingredients_basket";
                message.what = 1027;
                break;

            case 1005:
                chudachu_URL = chudachu_URL + "api/v1/Register";
                message.what = 1005;
                break;

            case 1006:
                chudachu_URL = chudachu_URL + "api/v1/login";
                message.what = 1006;
                break;

            case 1007:
                chudachu_URL = chudachu_URL + "api/v1/Personal/personal_data";
                message.what = 1007;
                break;

            //获取消息
            case 1004:
                chudachu_URL = chudachu_URL + "api/v1/chudachuMessage";
                message.what = 1004;
                break;

            case 1008:
                chudachu_URL = chudachu_URL + "api/v1/Modify_Password";
                message.what = 1008;
                break;


            case 1009:
                chudachu_URL = chudachu_URL + "api/v1/Retrieve_password";
                message.what = 1009;
                break;

            case 1024:
                chudachu_URL = chudachu_URL + "api/v1/History/history";
                message.what = 1024;
                break;

            case 1016:
                chudachu_URL = chudachu_URL + "api/v1/Like/like";
                message.what = 1016;
                break;

            case 1017:
                chudachu_URL = chudachu_URL + "api/v1/Collect/collect";
                message.what = 1017;
                break;

            case 1015:
                chudachu_URL = chudachu_URL + "api/v1/Comment/Message_Comment";
                message.what = 1015;
                break;

            case 1010:
                //个人作品上传
                chudachu_URL = chudachu_URL + "api/v1/Upload_Recipes";
                message.what = 1010;
                break;

            case 1029:
                chudachu_URL = chudachu_URL + "api/v1/Gourmet";
                message.what = 1029;
                break;

            case 1033:
                chudachu_URL = chudachu_URL + "api/v1/article/get_all_article_list";
                message.what = 1033;
                break;

            case 1034:
                //关注的人
                chudachu_URL = chudachu_URL + "api/v1/Personal/get_my_focus_list";
                message.what = 1034;
                break;

            case 1035:
                //关注
                chudachu_URL = chudachu_URL + "api/v1/Personal/do_focus";
                message.what = 1035;
                break;

            case 1036:
                //粉丝
                chudachu_URL = chudachu_URL + "api/v1/Personal/get_my_fans_list";
                message.what = 1036;
                break;

            case 1039:
                //问答列表
                chudachu_URL = chudachu_URL + "api/v1/Question/get_question_list";
                message.what = 1039;
                break;

            case 1040:
                //问答详情
                chudachu_URL = chudachu_URL + "api/v1/Question/get_question_detail";
                message.what = 1040;
                break;

            case 1041:
                //回答列表
                chudachu_URL = chudachu_URL + "api/v1/Question/get_answer_list";
                message.what = 1041;
                break;

            case 1042:
                //回答问题
                chudachu_URL = chudachu_URL + "api/v1/Question/answer";
                message.what = 1042;
                break;

            case 1043:
                //支持回答
                chudachu_URL = chudachu_URL + "api/v1/Question/support_action";
                message.what = 1043;
                break;

            case 1044:
                //我的问题
                chudachu_URL = chudachu_URL + "api/v1/Question/get_my_question_list";
                message.what = 1044;
                break;

            case 1045:
                //我的回答
                chudachu_URL = chudachu_URL + "api/v1/Question/get_my_answer_list";
                message.what = 1045;
                break;

            case 1046:
                //发起提问
                chudachu_URL = chudachu_URL + "api/v1/Question/ask_question";
                message.what = 1046;
                break;

            case 1047:
                //采纳回答
                chudachu_URL = chudachu_URL + "api/v1/Question/use_answer";
                message.what = 1047;
                break;

            case 1052:
                //签到
                chudachu_URL = chudachu_URL + "api/v1/Personal/sign";
                message.what = 1052;
                break;

            case 1056:
                chudachu_URL = chudachu_URL + "api/v1/Exchange/product_list";
                message.what = 1056;
                break;

            case 1058:
                chudachu_URL = chudachu_URL + "api/v1/Exchange/product_detail";
                message.what = 1058;
                break;

            case 1059:
                chudachu_URL = chudachu_URL + "api/v1/Exchange/buy_product";
                message.what = 1059;
                break;

            case 1061:
                chudachu_URL = chudachu_URL + "api/v1/personal/opinion_post";
                message.what = 1061;
                break;

            case 1062:
                chudachu_URL = chudachu_URL + "api/v1/notification";
                message.what = 1062;
                break;

            case 1063:
                chudachu_URL = chudachu_URL + "api/v1/personal/share";
                message.what = 1063;
                break;

            case 1064:
                chudachu_URL = chudachu_URL + "api/v1/Third_party_login";
                message.what = 1064;
                break;
            case 1066:
                chudachu_URL = chudachu_URL + "api/v1/binding";
                message.what = 1066;
                break;

            case 1067:
                chudachu_URL = chudachu_URL + "api/v1/question/get_pc_question_list";
                message.what = 1067;
                break;

            // ----------------------------- V2接口 ---------------------------------------
            case 2000:
                chudachu_URL = chudachu_URL + "api/v2/createOrUpdateAddress";
                message.what = 2000;
                break;
            case 2004:
                chudachu_URL = chudachu_URL + "api/v2/cart/addGoodsToCart";
                message.what = 2004;
                break;
            case 2006:
                chudachu_URL = chudachu_URL + "api/v2/cart/changeNum";
                message.what = 2006;
                break;
            case 2007:
                chudachu_URL = chudachu_URL + "api/v2/cart/delete";
                message.what = 2007;
                break;
            case 2012:
                chudachu_URL = chudachu_URL + "api/v2/cart/selected";
                message.what = 2012;
                break;
            case 2013:
                // This path already carries a query marker, "?buy_now", so the JSON body is posted
                // to a URL with a query string. Flag 2019 posts to the same route without it.
                chudachu_URL = chudachu_URL + "api/v2/order/confirm?buy_now";
                message.what = 2013;
                break;
            case 2014:
                chudachu_URL = chudachu_URL + "api/v2/order/placeOrder";
                message.what = 2014;
                break;
            case 2016:
                chudachu_URL = chudachu_URL + "api/v2/order/confirm_receipt";
                message.what = 2016;
                break;
            case 2017:
                chudachu_URL = chudachu_URL + "api/v2/order/one_more";
                message.what = 2017;
                break;
            case 2018:
                chudachu_URL = chudachu_URL + "api/v2/order/order_detail";
                message.what = 2018;
                break;
            case 2022:
                chudachu_URL = chudachu_URL + "api/v2/coupon/create_pocket_coupon";
                message.what = 2022;
                break;
            case 2019:
                chudachu_URL = chudachu_URL + "api/v2/order/confirm";
                message.what = 2019;
                break;
            case 2027:
                chudachu_URL = chudachu_URL + "api/v2/coupon/exchange_coupon";
                message.what = 2027;
                break;
            case 2029:
                chudachu_URL = chudachu_URL + "api/v1/personal/get_recommend_data";
                message.what = 2029;
                break;
            case 2030:
                chudachu_URL = chudachu_URL + "api/v2/order/initiateRefund";
                message.what = 2030;
                break;
            case 2032:
                chudachu_URL = chudachu_URL + "api/v2/order/delete";
                message.what = 2032;
                break;
            case 2020:
                chudachu_URL = chudachu_URL + "api/v2/order/cancellation";
                message.what = 2020;
                break;
            case 2035:
                chudachu_URL = chudachu_URL + "api/v1/Others/get_others_data";
                message.what = 2035;
                break;
            case 2036:
                chudachu_URL = chudachu_URL + "api/v1/Others/get_others_recipes";
                message.what = 2036;
                break;
            case 2037:
                chudachu_URL = chudachu_URL + "api/v1/Others/get_others_product_list";
                message.what = 2037;
                break;
            case 2038:
                chudachu_URL = chudachu_URL + "api/v1/Others/get_others_collect_list";
                message.what = 2038;
                break;
            case 2042:
                chudachu_URL = chudachu_URL + "api/v2/video/getUploadInfo";
                message.what = 2042;
                break;
            case 2041:
                chudachu_URL = chudachu_URL + "api/v2/cash/withdraw";
                message.what = 2041;
                break;
            case 2043:
                chudachu_URL = chudachu_URL + "api/v3/Notify/GetComment";
                message.what = 2043;
                break;
            case 2044:
                chudachu_URL = chudachu_URL + "api/v3/Notify/cook_envio";
                message.what = 2044;
                break;
            // An unknown flag leaves the URL at the base and never assigns message.what. The
            // request is still sent, and the reply carries whatever what the obtained Message
            // already held.
            default:
                break;
        }
        // Hands the request to the shared POST routine. A null or empty jsonString becomes "{}"
        // there.
        getData(context, jsonString, chudachu_URL, mHandler, message);
    }

    /**
     * Maps a GET flag to an endpoint. Unlike the POST variant, jsonString here mostly becomes part
     * of the URL. Some cases add "?" or "/" before it. Others append it raw, so the caller must
     * supply the leading "?" or "/" itself. A few cases ignore it. In every case it is also
     * forwarded as the body argument of getGetData.
     */
    public static void getGetJsonString(Context context, int flag, String jsonString, Handler mHandler) {
        String chudachu_URL = baseUrl();//url请求路径
        Message message = mHandler.obtainMessage();
        switch (flag) {
            case 1000:
                // The string is appended with no separator, so the caller supplies it whole. For
                // example, "?page=1" gives ".../api/v1/Ingredients/season?page=1".
                chudachu_URL = chudachu_URL + "api/v1/Ingredients/season" + jsonString;
                message.what = 1000;
                break;

            case 1001:
                // Example: jsonString "12" yields ".../api/v1/Ingredients/all?id=12&type=app". The
                // value is concatenated as is, with no URL encoding here.
                chudachu_URL = chudachu_URL + "api/v1/Ingredients/all?id=" + jsonString + "&type=app";
                message.what = 1001;
                break;

            case 1002:
                // Here jsonString becomes a path segment. For example, "7" gives
                // ".../api/v1/Ingredients/7".
                chudachu_URL = chudachu_URL + "api/v1/Ingredients/" + jsonString;
                message.what = 1002;
                break;

            case 1011:
                //分类菜谱
                chudachu_URL = chudachu_URL + "api/v1/CookBook/get_recipes" + jsonString;
                message.what = 1011;
                break;

            case 1012:
                //菜谱详情
                chudachu_URL = chudachu_URL + "api/v1/CookBook/get_recipe_details?" + jsonString;
                message.what = 1012;
                break;

            case 1013:
                // The URL ignores jsonString, but it is still sent as the GET body, so a non-empty
                // value is not simply dropped.
                chudachu_URL = chudachu_URL + "api/v1/Ingredients/get_ingredients";
                message.what = 1013;
                break;

            case 1014:
                //返回评论列表
                chudachu_URL = chudachu_URL + "api/v1/Comment/Comment_List/" + jsonString;
                message.what = 1014;
                break;

            case 1018:
                //返回用户收藏列表数据
                chudachu_URL = chudachu_URL + "api/v1/Collect/get_collect_list?" + jsonString;
                message.what = 1018;
                break;

            //获取基础配置
            case 1019:
                chudachu_URL = chudachu_URL + "api/v1/CookBook/get_basic_config?" + jsonString;
                message.what = 1019;
                break;

            case 1023:
                chudachu_URL = chudachu_URL + "api/v1/History/get_historys?" + jsonString;
                message.what = 1023;
                break;

            case 1020:
                //返回购物车菜谱列表
                chudachu_URL = chudachu_URL + "api/v1/Basket/get_cookbook_basket?" + jsonString;
                message.what = 1020;
                break;

            case 1021:
                //返回购物车食材列表
                chudachu_URL = chudachu_URL + "api/v1/Basket/get_ingredients_basket?" + jsonString;
                message.what = 1021;
                break;

            case 1025:
                //返回购物车 根据用户id刷新购物车内容
                chudachu_URL = chudachu_URL + "api/v1/Basket/get_basket_cookbook_ingredients?" + jsonString;
                message.what = 1025;
                break;

            case 1030:
                //精选食材
                chudachu_URL = chudachu_URL + "api/v1/Production/get_product_list" + jsonString;
                message.what = 1030;
                break;

            case 1031:
                //商品详情
                chudachu_URL = chudachu_URL + "api/v1/Production_Details?gourmet_id=" + jsonString;
                message.what = 1031;
                break;

            case 1028:
                //一日三餐
                chudachu_URL = chudachu_URL + "api/v1/Meals/Three_meals" + jsonString;
                message.what = 1028;
                break;
            case 1032:
                //商品详情_评论列表
                chudachu_URL = chudachu_URL + "api/v1/Production_Comment_List/" + jsonString;
                message.what = 1032;
                break;

            case 1037:
                chudachu_URL = chudachu_URL + "api/v1/Health_Topic/Topic_list?" + jsonString;
                message.what = 1037;
                break;

            case 1038:
                //专题详情
                chudachu_URL = chudachu_URL + "api/v1/topic_detail/" + jsonString;
                message.what = 1038;
                break;

            case 1049:
                //套餐详情
                chudachu_URL = chudachu_URL + "api/v1/Menu_Detail/" + jsonString;
                message.what = 1049;
                break;

            //经典套餐
            case 1048:
                chudachu_URL = chudachu_URL + "api/v1/BoutiqueMenu/BoutiqueMenuList?" + jsonString;
                message.what = 1048;
                break;

            case 1050:
                chudachu_URL = chudachu_URL + "api/v1/Home_List/Index" + jsonString;
                message.what = 1050;
                break;

            case 1051:
                //最新热门
                chudachu_URL = chudachu_URL + "api/v1/Home_List/Popular_Recipes?" + jsonString;
                message.what = 1051;
                break;

            case 1053:
                chudachu_URL = chudachu_URL + "api/v1/Personal/get_my_recipes?" + jsonString;
                message.what = 1053;
                break;

            case 1054:
                chudachu_URL = chudachu_URL + "api/v1/personal/get_my_product_list?" + jsonString;
                message.what = 1054;
                break;

            case 1055:
                chudachu_URL = chudachu_URL + "api/v1/cookbook/get_release_product_relation_cookbook?" + jsonString;
                message.what = 1055;
                break;

            case 1057:
                chudachu_URL = chudachu_URL + "api/v1/personal/get_points_change_log?" + jsonString;
                message.what = 1057;
                break;

            case 1060:
                //明日饭谱
                chudachu_URL = chudachu_URL + "api/v1/Tomorrow_meals" + jsonString;
                message.what = 1060;
                break;

            case 1065:
                chudachu_URL = chudachu_URL + "api/v1/task/get_my_task_list?" + jsonString;
                message.what = 1065;
                break;

            case 1068:
                chudachu_URL = chudachu_URL + "api/v2/goods/get_goods_list?" + jsonString;
                // Logs the full URL, including any query values taken from jsonString.
                Log.i("aaaa","getGetJsonString: "+chudachu_URL);
                message.what = 1068;
                break;
            case 2008:
                chudachu_URL = chudachu_URL + "api/v2/goods/get_goods_detail?" + jsonString;
                message.what = 2008;
                break;
            case 2009:
                chudachu_URL = chudachu_URL + "api/v2/goods/get_search_data?" + jsonString;
                message.what = 2009;
                break;
            case 2001:
                // Takes no parameters from jsonString. The request relies on the token header
                // attached in getGetData.
                chudachu_URL = chudachu_URL + "api/v2/UserAddress";
                message.what = 2001;
                break;
            case 2002:
                chudachu_URL = chudachu_URL + "api/v2/address/delete" + jsonString;
                message.what = 2002;
                break;
            case 2003:
                // Builds the same URL as flag 1068 but without the log line. Only message.what
                // differs, so the Handler can route the two replies separately.
                chudachu_URL = chudachu_URL + "api/v2/goods/get_goods_list?" + jsonString;
                message.what = 2003;
                break;
            case 2005:
                chudachu_URL = chudachu_URL + "api/v2/cart/list" + jsonString;
                message.what = 2005;
                break;
            case 2010:
                chudachu_URL = chudachu_URL + "api/v2/coupon/getMyCoupons" + jsonString;
                message.what = 2010;
                break;
            case 2011:
                chudachu_URL = chudachu_URL + "api/v2/coupon/receive?" + jsonString;
                message.what = 2011;
                break;
            case 2015:
                chudachu_URL = chudachu_URL + "api/v2/order/order_list/" + jsonString;
                message.what = 2015;
                break;
            case 2021:
                chudachu_URL = chudachu_URL + "api/v2/order/order_status?" + jsonString;
                message.what = 2021;
                break;
            case 2023:
                chudachu_URL = chudachu_URL + "api/v2/index/get_shops" + jsonString;
                message.what = 2023;
                break;
            case 2024:
                // Same endpoint as flag 1019. The separate what value lets a second screen receive
                // the same configuration under its own code.
                chudachu_URL = chudachu_URL + "api/v1/CookBook/get_basic_config?" + jsonString;
                message.what = 2024;
                break;
            case 2025:
                chudachu_URL = chudachu_URL + "api/v2/cart/clearInvalid" + jsonString;
                message.what = 2025;
                break;
            case 2026:
                chudachu_URL = chudachu_URL + "api/v2/coupon/get_exchange_coupon_list";
                message.what = 2026;
                break;
            case 2028:
                chudachu_URL = chudachu_URL + "api/v1/personal/get_bonus_change_log?" + jsonString;
                message.what = 2028;
                break;
            case 2031:
                chudachu_URL = chudachu_URL + "api/v2/UserRefund/RefundDetail/"+jsonString;
                message.what = 2031;
                break;
            // The value 2032 is also the POST flag for "api/v2/order/delete" in getJsonString. A
            // Handler that serves both calls cannot tell the replies apart by what alone.
            case 2032:
                chudachu_URL = chudachu_URL + "api/v2/UserRefund/CancellationRefund/"+jsonString;
                message.what = 2032;
                break;
            case 2033:
                chudachu_URL = chudachu_URL + "api/v3/YearEndHome/Home"+jsonString;
                message.what = 2033;
                break;
            case 2034:
                chudachu_URL = chudachu_URL + "api/v3/YearEndHome/PopularRecipes"+jsonString;
                message.what = 2034;
                break;
            case 2045:
                chudachu_URL = chudachu_URL + "api/v2/index/get_goods_select?"+jsonString;
                message.what = 2045;
                break;
            case 2039:
                chudachu_URL = chudachu_URL + "api/v1/personal/get_money_change_log"+jsonString;
                message.what = 2039;
                break;
            case 2040:
                chudachu_URL = chudachu_URL + "api/v1/personal/get_team_user"+jsonString;
                message.what = 2040;
                break;
            case 1070:
                chudachu_URL = chudachu_URL + "api/v2/goods/get_category_goods_list?" + jsonString;
                message.what = 1070;
                break;
            case 1069:
                chudachu_URL = chudachu_URL + "api/v2/index/index_get" + jsonString;
                message.what = 1069;
                break;
            // As in the POST mapper, an unknown flag requests the bare base URL with message.what
            // left as obtained.
            default:
                break;
        }
        // jsonString is passed as the body too. getGetData replaces an empty one with "{}".
        getGetData(context, jsonString, chudachu_URL, mHandler, message);
    }

    /**
     * A GET for paged category listings only. The three values are joined into a query string, and
     * any flag other than 1003 falls through to a request for the base URL.
     */
    public static void getGetJsonString2(Context context, int flag, String id, String page, String size, Handler mHandler) {
        String chudachu_URL = baseUrl();//url请求路径
        Message message = mHandler.obtainMessage();
        switch (flag) {
            case 1003:
                // Example: id "5", page "1", size "20" give
                // ".../api/v1/Ingredients/by_category?id=5&page=1&size=20". The values are not
                // encoded, so characters such as "&" in them would split the query.
                chudachu_URL = chudachu_URL + "api/v1/Ingredients/by_category" + "?id=" + id + "&page=" + page + "&size=" + size;
                message.what = 1003;
                break;

            default:
                break;
        }
        // A null body is passed because every parameter is already in the URL. getGetData then
        // sends "{}".
        getGetData(context, null, chudachu_URL, mHandler, message);
    }

    /**
     * Performs the POST for getJsonString. It builds the xUtils parameters, attaches the token,
     * and fills the supplied Message from whichever callback fires. On success the Message keeps
     * the flag in what and the raw response text in obj. A cancellation or error replaces what
     * with 10086, so the Handler loses the original flag on those paths.
     */
    private static void getData(Context context, final String BodyContent, final String chudachu_URL, final Handler mHandler, final Message message) {


        //1.实例化一个RequestParams对象,并添加各种请求参数，URL是请求地址
        RequestParams params = new RequestParams(chudachu_URL);
        // A max cache age of 0 keeps each reply from being served out of the xUtils cache, so
        // repeated calls reach the server.
        params.setCacheMaxAge(0);
        // 20000 ms, twice the GET routine's connect timeout.
        params.setConnectTimeout(20000);//设置连接超时时间
        params.setAsJsonContent(true);//这是参数类型
        // Reads the token stored under "token", with an empty string when none is saved. The
        // header is sent even when it is empty.
        String token = SPM.getInstance().getString("token", "");
        params.setHeader("token", token);
        L.e("post参数:"+BodyContent);
        Log.i("TAG", "url: "+chudachu_URL);
        // Logs only whether a token is present, masking its value as "***".
        Log.i("TAG", "token: "+(TextUtils.isEmpty(token) ? "" : "***"));
        // An empty or null body is replaced by the empty JSON object "{}", so the server always
        // receives a valid JSON document.
        if (TextUtils.isEmpty(BodyContent)) {
            params.setBodyContent("{}");
        } else {

            params.setBodyContent(BodyContent);//传参
        }
        // The request runs asynchronously and this method returns at once. The Message is
        // delivered later from the callback.
        x.http().post(params,
                //定义回调对象
                new Callback.CommonCallback<String>() {
                    //请求结束
                    @Override
                    public void onFinished() {
                    }

                    //请求成功
                    @Override
                    public void onSuccess(String result) {
                        L.e("post返回数据:"+result);
                        // The response body is passed through unparsed; the Handler must decode
                        // the JSON for the flag in what.
                        message.obj = result;
                        mHandler.sendMessage(message);
                    }

                    //取消
                    @Override
                    public void onCancelled(CancelledException arg0) {
                        // A cancelled POST is reported as 10086 with obj left as obtained and no
                        // marker in arg1 or arg2. On this path the Handler cannot learn which flag
                        // was cancelled.
                        message.what = 10086;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable arg0, boolean arg1) {
                        // The error path marks arg2 = -1 and puts the Throwable in obj. A Handler
                        // checking what == 10086 must expect either null or a Throwable in obj,
                        // depending on whether the request was cancelled or failed.
                        message.arg2 = -1;
                        message.what = 10086;
                        message.obj = arg0;
                        mHandler.sendMessage(message);
                    }

                });
    }


    /**
     * The GET counterpart of getData. The parameter setup matches the POST routine except for the
     * shorter timeout and the call to get. The callbacks fill the Message slightly differently
     * from the POST ones.
     */
    private static void getGetData(Context context, final String BodyContent, final String chudachu_URL, final Handler mHandler, final Message message) {


        //1.实例化一个RequestParams对象,并添加各种请求参数，URL是请求地址
        RequestParams params = new RequestParams(chudachu_URL);
        params.setCacheMaxAge(0);
        // 10000 ms, half the POST timeout.
        params.setConnectTimeout(10000);//设置连接超时时间
        params.setAsJsonContent(true);//这是参数类型
        String token = SPM.getInstance().getString("token", "");
        params.setHeader("token", token);
        L.e("get参数:"+BodyContent);
        Log.i("TAG", "token: "+(TextUtils.isEmpty(token) ? "" : "***"));
        Log.i("TAG", "url: "+chudachu_URL);
        // The same "{}" replacement as the POST routine. It applies to getGetJsonString2, which
        // always passes null.
        if (TextUtils.isEmpty(BodyContent)) {
            params.setBodyContent("{}");
        } else {
            params.setBodyContent(BodyContent);//传参
        }

        // Issued asynchronously like the POST. The URL built by the caller already carries any
        // query parameters.
        x.http().get(params,
                //定义回调对象
                new Callback.CommonCallback<String>() {
                    //请求结束
                    @Override
                    public void onFinished() {
                    }

                    //请求成功
                    @Override
                    public void onSuccess(String result) {
                        L.e("get返回数据:"+result);
                        // On success, what still holds the request flag and obj holds the raw
                        // response text.
                        message.obj = result;
                        mHandler.sendMessage(message);
                    }

                    //请求取消
                    @Override
                    public void onCancelled(CancelledException arg0) {
                        // Before overwriting what with 10086, the original flag is copied into
                        // arg1, so a Handler can still tell which GET was cancelled.
                        message.arg1 = message.what;
                        Log.e("test", "网络请求错误返回1:" + arg0.getMessage() + " url:" + chudachu_URL + " flag:" + message.arg1);
                        message.what = 10086;
                        mHandler.sendMessage(message);
                    }

                    //请求失败
                    @Override
                    public void onError(Throwable throwable, boolean isNetWork) {
                        // A failed GET sets arg2 = -1 and what = 10086 but does not set obj or
                        // arg1. Unlike the POST error path, the Handler gets neither the Throwable
                        // nor the original flag.
                        message.arg2 = -1;
                        L.e("网络请求错误返回3:" + throwable.getMessage() + " url:" + chudachu_URL);
                        message.what = 10086;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * Logs a fixed description for the HTTP status codes 400, 401, 403, 500 and 503. It only
     * writes to the log, and returns nothing the caller could act on.
     */
    public static void handleCode(int code) {
        switch (code) {
            case 400:
                L.e("网络请求错误返回:\t客户端请求有语法错误，不能被服务器所理解" + code);
                break;
            case 401:
                L.e("网络请求错误返回:\t请求未经授权，这个状态代码必须和WWW-Authenticate报头域一起使用" + code);
                break;
            case 403:
                L.e("网络请求错误返回:\t服务器收到请求，但是拒绝提供服务" + code);
                break;
            case 500:
                L.e("网络请求错误返回:\t服务器发生不可预期的错误" + code);
                break;
            case 503:
                L.e("网络请求错误返回:\t服务器当前不能处理客户端的请求，一段时间后可能恢复正常" + code);
                break;
            // Any other code, including success codes, produces no log output.
            default:
                break;
        }
    }
}
