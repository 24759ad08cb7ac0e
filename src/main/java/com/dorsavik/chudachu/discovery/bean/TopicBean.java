/*
 * Read-only holder for an article list: each entry in the top-level data array has a title and two
 * whole-number fields, article_rq and collect_count, which read 0 when unset.
 */
package com.dorsavik.chudachu.discovery.bean;

import java.util.List;

public class TopicBean {
    List<TopicDataBean> data;

    public List<TopicDataBean> getData() {
        return data;
    }

    public static class TopicDataBean {
        String article_title;
        int article_rq;
        int collect_count;

        public String getArticle_title() {
            return article_title;
        }

        public int getArticle_rq() {
            return article_rq;
        }

        public int getCollect_count() {
            return collect_count;
        }
    }
}
