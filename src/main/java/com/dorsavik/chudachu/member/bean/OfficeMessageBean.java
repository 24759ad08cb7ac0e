/*
 * Holds official messages under data, each with a creation time, a numeric type, an image, text
 * content, a link address and a list of linked items. The linked items carry both recipe fields
 * (logo, name, id) and goods fields (image, name, id), and any field that is never set reads as
 * null or 0.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class OfficeMessageBean {
    List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        String create_time;
        int type;
        String news_image;
        String text_content;
        String url;
        /**
         * Although it is named new_id, this list holds full item objects rather than ids.
         */
        List<NewIdBean> new_id;

        public String getCreate_time() {
            return create_time;
        }

        public int getType() {
            return type;
        }

        public String getNews_image() {
            return news_image;
        }

        public String getText_content() {
            return text_content;
        }

        public String getUrl() {
            return url;
        }

        public List<NewIdBean> getNew_id() {
            return new_id;
        }

        public static class NewIdBean {
            String cook_logo;
            String cook_name;
            int cook_id;
            String original_img;
            String goods_name;
            int goods_id;

            public String getCook_logo() {
                return cook_logo;
            }

            public String getCook_name() {
                return cook_name;
            }

            public int getCook_id() {
                return cook_id;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGoods_id() {
                return goods_id;
            }
        }
    }
}
