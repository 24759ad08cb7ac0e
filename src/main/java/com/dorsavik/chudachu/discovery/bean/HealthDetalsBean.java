/*
 * Holds a topic-details response: status, code and message at the top level, and a data object
 * with the topic's title, logo, share link, add time, reading volume, collection count, collected
 * flag and a list of step entries. Each step entry carries detail text, cook name, picture and id,
 * a health picture, and a video id and url. The classes only store and return values; nothing here
 * checks or converts them.
 */
package com.dorsavik.chudachu.discovery.bean;

import java.util.List;

public class HealthDetalsBean {
    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    /**
     * data and HealthDetaisDataBean are inner, not static, classes, so creating one directly needs
     * an enclosing instance, as in outer.new data().
     */
    data data;
    int status;
    int code;
    String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The type and the outer field share the name data; in setData(data data) the first data is
     * the type and the second the parameter.
     */
    public class data {

        String add_time;
        /**
         * The field begins with an upper-case R, so setReading_volume can assign it without this:
         * the parameter reading_volume is a different identifier.
         */
        int Reading_volume;
        int  collection_count;
        boolean is_collect;
        String topic_title;
        /**
         * Only topic_logo is private; the other fields are package-private, so code in this
         * package can read or write them without the accessors.
         */
        private String topic_logo;
        String share_url;
        List<HealthDetaisDataBean> topic_step;

        public String getTopic_logo() {
            return topic_logo;
        }

        public void setTopic_logo(String topic_logo) {
            this.topic_logo = topic_logo;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getTopic_title() {
            return topic_title;
        }

        public void setTopic_title(String topic_title) {
            this.topic_title = topic_title;
        }

        public int getReading_volume() {
            return Reading_volume;
        }

        public void setReading_volume(int reading_volume) {
            Reading_volume = reading_volume;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(int collection_count) {
            this.collection_count = collection_count;
        }

        /**
         * The boolean field is_collect gets the getter isIs_collect by the is-prefix convention
         * for boolean properties.
         */
        public boolean isIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        /**
         * Returns the stored list itself, so a caller that changes it changes this bean's steps.
         */
        public List<HealthDetaisDataBean> getTopic_step() {
            return topic_step;
        }

        public void setTopic_step(List<HealthDetaisDataBean> topic_step) {
            this.topic_step = topic_step;
        }

        public class HealthDetaisDataBean {
            String  topic_detail;
            String  cook_pic;
            String  cook_name;
            String health_pic;
            String     cook_id;
            String video_url;
            String video_id;

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getCook_id() {
                return cook_id;
            }

            public void setCook_id(String cook_id) {
                this.cook_id = cook_id;
            }

            public String getHealth_pic() {
                return health_pic;
            }

            public void setHealth_pic(String health_pic) {
                this.health_pic = health_pic;
            }

            public String getTopic_detail() {
                return topic_detail;
            }

            public void setTopic_detail(String topic_detail) {
                this.topic_detail = topic_detail;
            }

            public String getCook_pic() {
                return cook_pic;
            }

            public void setCook_pic(String cook_pic) {
                this.cook_pic = cook_pic;
            }

            public String getCook_name() {
                return cook_name;
            }

            public void setCook_name(String cook_name) {
                this.cook_name = cook_name;
            }
        }
    }
}
