/*
 * Holds an invite summary under data: the total contribution as text, the directly invited users
 * and the rule lines to show. Each invited user has a nickname, a registration time and two
 * contribution amounts, one direct and one between, both kept as text.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class InviteDetaiListlBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        String total_contribute;
        List<DirectUsersBean> direct_users;
        /**
         * Plain strings kept in reply order, and null when never set.
         */
        List<String> rule;

        public String getTotal_contribute() {
            return total_contribute;
        }

        public List<DirectUsersBean> getDirect_users() {
            return direct_users;
        }

        public List<String> getRule() {
            return rule;
        }

        public static class DirectUsersBean {
            String user_nick;
            String user_registertime;
            String between_contribute_bonus;
            String direct_contribute_bonus;

            public String getUser_nick() {
                return user_nick;
            }

            public String getUser_registertime() {
                return user_registertime;
            }

            public String getBetween_contribute_bonus() {
                return between_contribute_bonus;
            }

            public String getDirect_contribute_bonus() {
                return direct_contribute_bonus;
            }
        }
    }
}
