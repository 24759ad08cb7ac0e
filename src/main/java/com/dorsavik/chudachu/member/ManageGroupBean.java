/*
 * Holds the team reply: data wraps a team_user list, and each TeamUserBean gives a member's
 * user_nick, time, invite_code and user_pic as strings.
 */
package com.dorsavik.chudachu.member;

import java.util.List;

public class ManageGroupBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        List<TeamUserBean> team_user;

        public List<TeamUserBean> getTeam_user() {
            return team_user;
        }

        public static class TeamUserBean {
            String user_nick;
            /**
             * time is kept as the raw string, with no parsing here.
             */
            String time;
            String invite_code;
            String user_pic;

            public String getUser_nick() {
                return user_nick;
            }

            public String getTime() {
                return time;
            }

            public String getInvite_code() {
                return invite_code;
            }

            public String getUser_pic() {
                return user_pic;
            }
        }
    }
}
