package com.dorsavik.chudachu.foodmemu.bean;

import java.util.List;

public class MemuDetalsBean {
    data data;

    public data getData() {
        return data;
    }

    public static class data {
        List<gourmet> gourmet;
        List<cook_stepBean> cook_step;
        List<relation_recipe> relation_recipe;
        CookbookGoodsBean cookbook_goods;

        public List<gourmet> getGourmet() {
            return gourmet;
        }

        public List<cook_stepBean> getCook_step() {
            return cook_step;
        }

        public List<relation_recipe> getRelation_recipe() {
            return relation_recipe;
        }

        public CookbookGoodsBean getCookbook_goods() {
            return cookbook_goods;
        }

        public static class gourmet {
            String img;
            String user_pic;
            String user_nick;

            public String getImg() {
                return img;
            }

            public String getUser_pic() {
                return user_pic;
            }

            public String getUser_nick() {
                return user_nick;
            }
        }

        public static class cook_stepBean {
            String pic;
            String detail;

            public String getPic() {
                return pic;
            }

            public String getDetail() {
                return detail;
            }
        }

        public static class relation_recipe {
            String video_url;
            int cook_id;
            String cook_logo;
            String user_nick;
            int cook_popularity;
            String cook_name;
            String user_pic;

            public String getVideo_url() {
                return video_url;
            }

            public int getCook_id() {
                return cook_id;
            }

            public String getCook_logo() {
                return cook_logo;
            }

            public String getUser_nick() {
                return user_nick;
            }

            public int getCook_popularity() {
                return cook_popularity;
            }

            public String getCook_name() {
                return cook_name;
            }

            public String getUser_pic() {
                return user_pic;
            }
        }

        public static class CookbookGoodsBean {
            List<SpecBean> spec;

            public List<SpecBean> getSpec() {
                return spec;
            }

            public static class SpecBean {
                String name;
                List<ItemArrBean> item_arr;

                public String getName() {
                    return name;
                }

                public List<ItemArrBean> getItem_arr() {
                    return item_arr;
                }

                public static class ItemArrBean {
                    String item;
                    int item_id;

                    public String getItem() {
                        return item;
                    }

                    public int getItem_id() {
                        return item_id;
                    }
                }
            }
        }
    }
}
