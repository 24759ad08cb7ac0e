/*
 * Holds a balance reply with a status code and message at the top level. Under data it holds the
 * current balance, earnings for several periods and a list of money changes. Every money value is
 * a string, so callers show it as received and must parse it before doing arithmetic.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class BalanceBean {
    int code;
    String message;
    DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Earnings are split into today, yesterday, this month and last month, and any field that is
     * never set stays null.
     */
    public static class DataBean {
        String user_money;
        String last_month_earn;
        String month_earn;
        String today_earn;
        String yesterday_earn;
        List<MoneyChangeLogBean> money_change_log;

        public String getUser_money() {
            return user_money;
        }

        public String getLast_month_earn() {
            return last_month_earn;
        }

        public String getMonth_earn() {
            return month_earn;
        }

        public String getToday_earn() {
            return today_earn;
        }

        public String getYesterday_earn() {
            return yesterday_earn;
        }

        public List<MoneyChangeLogBean> getMoney_change_log() {
            return money_change_log;
        }

        /**
         * One money change entry, with a note, a time string, an amount string and a picture
         * address.
         */
        public static class MoneyChangeLogBean {
            String memo;
            String addtime;
            String changeamount;
            String user_pic;

            public String getMemo() {
                return memo;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getChangeamount() {
                return changeamount;
            }

            public String getUser_pic() {
                return user_pic;
            }
        }
    }
}
