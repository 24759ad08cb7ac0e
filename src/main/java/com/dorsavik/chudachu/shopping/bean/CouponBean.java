/*
 * Gson target for the coupon list reply. data carries the user's bonus as text and a list of
 * coupons, each with id, money, condition, name and end time. Only data is mapped at the top
 * level, so Gson skips code and message.
 */
package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * My coupons reply of 2010 (api/v2/coupon/getMyCoupons): {code, message, data: {user_bonus,
 * my_conpon_list: [{id, money, condition, name, use_end_time}]}}.
 */
public class CouponBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_bonus;
        private List<MyConponListBean> my_conpon_list;

        public String getUser_bonus() {
            return user_bonus;
        }

        public List<MyConponListBean> getMy_conpon_list() {
            return my_conpon_list;
        }

        public static class MyConponListBean {
            private int id;
            /**
             * money and condition are kept as the strings the server sends.
             */
            private String money;
            private String condition;
            private String name;
            private String use_end_time;

            public int getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getCondition() {
                return condition;
            }

            public String getName() {
                return name;
            }

            public String getUse_end_time() {
                return use_end_time;
            }
        }
    }
}
