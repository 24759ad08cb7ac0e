/*
 * Read-only holder for one detail page under a single data object. It holds the poster's profile
 * (id, nickname, picture, signature), whether the viewer follows them, whole-number counters, a
 * time string, a story text, a list of image addresses, and a nested relevant object about a
 * linked cook entry.
 */
package com.dorsavik.chudachu.discovery.bean;

import java.util.List;

public class ProdictionShowDetailsBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        RelevantBean relevant;
        /**
         * A plain boolean, so when it is never set it reads false, the same as not following.
         */
        boolean is_focus;
        int user_id;
        int zan_count;
        String user_nick;
        String user_pic;
        String user_signature;
        String time;
        int reading_volume;
        String behind_Story;
        /**
         * A list of plain strings, one per image; it is null when never set.
         */
        List<String> img;

        public RelevantBean getRelevant() {
            return relevant;
        }

        public boolean isIs_focus() {
            return is_focus;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getZan_count() {
            return zan_count;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public String getUser_signature() {
            return user_signature;
        }

        public String getTime() {
            return time;
        }

        public int getReading_volume() {
            return reading_volume;
        }

        public String getBehind_Story() {
            return behind_Story;
        }

        public List<String> getImg() {
            return img;
        }

        /**
         * Describes the linked cook: a name, a logo, an id and a whole-number popularity.
         */
        public static class RelevantBean {
            String cook_name;
            int cook_popularity;
            String cook_logo;
            int cook_id;

            public String getCook_name() {
                return cook_name;
            }

            public int getCook_popularity() {
                return cook_popularity;
            }

            public String getCook_logo() {
                return cook_logo;
            }

            public int getCook_id() {
                return cook_id;
            }
        }
    }
}
