/*
 * Holds the coupon exchange page reply under data: the exchange options, the user's current bonus,
 * the total bonus earned, and instruction text grouped into three sections. Amounts are strings
 * throughout, and all three instruction sections share one item type that wraps a list of lines.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class ExchageCouponBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        List<ExchangeDataBean> exchange_data;
        String user_bonus;
        String all_get_bonus;
        InstructionsBean instructions;

        public List<ExchangeDataBean> getExchange_data() {
            return exchange_data;
        }

        public String getUser_bonus() {
            return user_bonus;
        }

        public String getAll_get_bonus() {
            return all_get_bonus;
        }

        public InstructionsBean getInstructions() {
            return instructions;
        }

        /**
         * One exchange option, with its id, name, exchange bonus and money, where the last two are
         * kept as text.
         */
        public static class ExchangeDataBean {
            int id;
            String name;
            String exchange_bonus;
            String money;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getExchange_bonus() {
                return exchange_bonus;
            }

            public String getMoney() {
                return money;
            }
        }

        /**
         * The rules, access and more sections are separate objects, so any one of them can be null
         * while the others are set, and each must be checked before its items are read.
         */
        public static class InstructionsBean {
            ItemsBean rules;
            ItemsBean access;
            ItemsBean more;

            public ItemsBean getRules() {
                return rules;
            }

            public ItemsBean getAccess() {
                return access;
            }

            public ItemsBean getMore() {
                return more;
            }

            public static class ItemsBean {
                List<String> items;

                public List<String> getItems() {
                    return items;
                }
            }
        }
    }
}
