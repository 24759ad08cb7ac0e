/*
 * Holds the bonus change history under data as a list of entries, each with a time, a note and a
 * change amount, all kept as text.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class CoinDetailBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null unless it is set, so callers must check it before iterating.
         */
        List<BonusChangeLogBean> bonus_change_log;

        public List<BonusChangeLogBean> getBonus_change_log() {
            return bonus_change_log;
        }

        public static class BonusChangeLogBean {
            String addtime;
            String memo;
            String changebonus;

            public String getAddtime() {
                return addtime;
            }

            public String getMemo() {
                return memo;
            }

            public String getChangebonus() {
                return changebonus;
            }
        }
    }
}
