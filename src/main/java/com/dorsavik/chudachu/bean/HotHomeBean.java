/*
 * Gson target for a reply whose data object holds three_meals, banner, gourmet, topic and
 * hot_special. Gson maps by name, so field names must match the JSON keys; a missing key leaves a
 * list null or a number 0. Fields are package-private with no setters, so outside this package
 * only Gson fills them.
 */
package com.dorsavik.chudachu.bean;

import com.dorsavik.chudachu.discovery.bean.HealthTopicBean;
import com.dorsavik.chudachu.homepage.bean.HomeBaseBean;

import java.util.List;

public class HotHomeBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        ThreeMealsBean three_meals;
        List<BannerBean> banner;
        List<GourmetBean> gourmet;
        List<TopicBean> topic;
        List<HotSpecialBean> hot_special;

        public ThreeMealsBean getThree_meals() {
            return three_meals;
        }

        /**
         * These getters hand back the stored lists themselves, so any changes made by callers
         * affect this bean.
         */
        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<GourmetBean> getGourmet() {
            return gourmet;
        }

        public List<TopicBean> getTopic() {
            return topic;
        }

        public List<HotSpecialBean> getHot_special() {
            return hot_special;
        }

        /**
         * Adds nothing to HomeBaseBean.data.three_meals; it only names that shape inside this
         * reply.
         */
        public static class ThreeMealsBean extends HomeBaseBean.data.three_meals {
        }

        public static class BannerBean {
            int id_type;
            int obj;
            String image;

            public int getId_type() {
                return id_type;
            }

            public int getObj() {
                return obj;
            }

            public String getImage() {
                return image;
            }
        }

        public static class GourmetBean {
            int id;
            String user_nick;
            int like_count;
            String user_pic;
            String img;
            String cook_name;

            public int getId() {
                return id;
            }

            public String getUser_nick() {
                return user_nick;
            }

            public int getLike_count() {
                return like_count;
            }

            public String getUser_pic() {
                return user_pic;
            }

            public String getImg() {
                return img;
            }

            public String getCook_name() {
                return cook_name;
            }
        }

        /**
         * Inherits the health-topic fields and adds reading_volume and collect_count, both kept as
         * strings rather than numbers.
         */
        public static class TopicBean extends HealthTopicBean.HealthTopicDataBean {
            String reading_volume;
            String collect_count;

            public String getReading_volume() {
                return reading_volume;
            }

            public String getCollect_count() {
                return collect_count;
            }
        }

        public static class HotSpecialBean {
            String image;

            public String getImage() {
                return image;
            }
        }
    }
}
