/*
 * Holds the search page reply: a list of hot keyword strings and recommended goods parsed with the
 * grouped-goods row shape.
 */
package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * Search page reply of 2009 (api/v2/goods/get_search_data): {code, message, data: {hot_keywords:
 * [String], recommend_goods_list: [goods]}}.
 */
public class SearchBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> hot_keywords;
        private List<RecommendGoodsListBean> recommend_goods_list;

        public List<String> getHot_keywords() {
            return hot_keywords;
        }

        public List<RecommendGoodsListBean> getRecommend_goods_list() {
            return recommend_goods_list;
        }

        /**
         * Empty subclass, so recommended goods parse exactly like ProClassBean goods rows, spec
         * list included.
         */
        public static class RecommendGoodsListBean extends ProClassBean.DataBean.GoodsBean {
        }
    }
}
