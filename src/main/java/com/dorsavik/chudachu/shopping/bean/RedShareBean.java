package com.dorsavik.chudachu.shopping.bean;

/**
 * Red-packet share reply of 2022 (api/v2/coupon/create_pocket_coupon): {code, message, data:
 * {description, title, url, img_url, packet, sp_share_data: {url, id, sp_url}}}.
 */
public class RedShareBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String description;
        private String title;
        private String url;
        private String img_url;
        private int packet;
        private SpShareDataBean sp_share_data;

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getPacket() {
            return packet;
        }

        public SpShareDataBean getSp_share_data() {
            return sp_share_data;
        }

        /**
         * Mini-program card: url is the thumbnail, id the mini-program user name, sp_url its page path.
         */
        public static class SpShareDataBean {
            private String url;
            private String id;
            private String sp_url;

            public String getUrl() {
                return url;
            }

            public String getId() {
                return id;
            }

            public String getSp_url() {
                return sp_url;
            }
        }
    }
}
