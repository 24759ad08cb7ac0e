/*
 * Holds a user's home page reply: data has the nickname, picture, location, signature and is_focus
 * flag. A nested count object holds fans_count and focus_count. Every field is read through a
 * getter, and nothing in these classes assigns one.
 */
package com.dorsavik.chudachu.foodmemu.bean;

public class HomePageBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        String user_nick;
        String user_pic;
        CountBean count;
        boolean is_focus;
        String user_location;
        String user_signature;

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public CountBean getCount() {
            return count;
        }

        public boolean isIs_focus() {
            return is_focus;
        }

        public String getUser_location() {
            return user_location;
        }

        public String getUser_signature() {
            return user_signature;
        }

        /**
         * Only the two counts are kept here; each getter returns its int as stored.
         */
        public static class CountBean {
            int fans_count;
            int focus_count;

            public int getFans_count() {
                return fans_count;
            }

            public int getFocus_count() {
                return focus_count;
            }
        }
    }
}
