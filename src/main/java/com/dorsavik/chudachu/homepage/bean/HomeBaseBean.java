/*
 * Holds the home screen reply as one nested data object: a three_meals block with five meal lists,
 * plus topic, today_recommend, collect and monthly_best lists. collectBean and monthly_bestBean
 * add nothing to today_recommendBean, so the last three lists share one entry shape, and topicBean
 * takes all its fields from HealthTopicBean.HealthTopicDataBean. Every field is read from outside
 * only through its getter.
 */
package com.dorsavik.chudachu.homepage.bean;

import com.dorsavik.chudachu.discovery.bean.HealthTopicBean;

import java.util.List;

public class HomeBaseBean {
    /**
     * The field and its nested type share the name data; Java resolves each use by context, so
     * both can coexist, and three_meals below follows the same pattern.
     */
    data data;

    public data getData() {
        return data;
    }

    public static class data {
        three_meals three_meals;
        List<topicBean> topic;
        List<today_recommendBean> today_recommend;
        List<collectBean> collect;
        List<monthly_bestBean> monthly_best;

        public three_meals getThree_meals() {
            return three_meals;
        }

        public List<topicBean> getTopic() {
            return topic;
        }

        public List<today_recommendBean> getToday_recommend() {
            return today_recommend;
        }

        public List<collectBean> getCollect() {
            return collect;
        }

        public List<monthly_bestBean> getMonthly_best() {
            return monthly_best;
        }

        /**
         * All five lists use the same three_meals_dataBean entry, so any meal slot can be read the
         * same way; a list that is never assigned stays null by Java's default.
         */
        public static class three_meals {
            List<three_meals_dataBean> breakfast_data;
            List<three_meals_dataBean> lunch_data;
            List<three_meals_dataBean> afternoon_tea_data;
            List<three_meals_dataBean> dinner_data;
            List<three_meals_dataBean> night_data;

            public List<three_meals_dataBean> getBreakfast_data() {
                return breakfast_data;
            }

            public List<three_meals_dataBean> getLunch_data() {
                return lunch_data;
            }

            public List<three_meals_dataBean> getAfternoon_tea_data() {
                return afternoon_tea_data;
            }

            public List<three_meals_dataBean> getDinner_data() {
                return dinner_data;
            }

            public List<three_meals_dataBean> getNight_data() {
                return night_data;
            }

            /**
             * Entry with a cook id, name, logo and video_url: the same four values as
             * EatThreeBean's cook_idBean, though the two classes are unrelated by type.
             */
            public static class three_meals_dataBean {
                int cook_id;
                String cook_name;
                String cook_logo;
                String video_url;

                public int getCook_id() {
                    return cook_id;
                }

                public String getCook_name() {
                    return cook_name;
                }

                public String getCook_logo() {
                    return cook_logo;
                }

                public String getVideo_url() {
                    return video_url;
                }
            }
        }

        /**
         * Adds nothing of its own; its fields and getters come from
         * HealthTopicBean.HealthTopicDataBean.
         */
        public static class topicBean extends HealthTopicBean.HealthTopicDataBean {
        }

        /**
         * Entry shared by three lists; the counts and cook_popularity are ints, and Our_Ratings is
         * a float that getOur_Ratings returns unchanged.
         */
        public static class today_recommendBean {
            String cook_logo;
            int cook_id;
            String cook_name;
            int comment_count;
            int collect_count;
            int cook_popularity;
            float Our_Ratings;

            public String getCook_logo() {
                return cook_logo;
            }

            public int getCook_id() {
                return cook_id;
            }

            public String getCook_name() {
                return cook_name;
            }

            public int getComment_count() {
                return comment_count;
            }

            public int getCollect_count() {
                return collect_count;
            }

            public int getCook_popularity() {
                return cook_popularity;
            }

            public float getOur_Ratings() {
                return Our_Ratings;
            }
        }

        /**
         * Empty subclass, so collect entries carry exactly the today_recommendBean fields.
         */
        public static class collectBean extends today_recommendBean {
        }

        /**
         * Same as collectBean, for the monthly_best list.
         */
        public static class monthly_bestBean extends today_recommendBean {
        }
    }
}
