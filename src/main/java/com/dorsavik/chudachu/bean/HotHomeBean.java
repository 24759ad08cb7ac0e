package com.dorsavik.chudachu.bean;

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

        public static class ThreeMealsBean {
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

        public static class TopicBean {
            int topic_id;
            String topic_logo;
            String topic_title;
            String reading_volume;
            String collect_count;

            public int getTopic_id() {
                return topic_id;
            }

            public String getTopic_logo() {
                return topic_logo;
            }

            public String getTopic_title() {
                return topic_title;
            }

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
