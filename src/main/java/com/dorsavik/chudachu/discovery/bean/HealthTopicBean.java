/*
 * Read-only holder for a list of health topics, each with an id, a logo and a title, wrapped in a
 * numeric code and a message that sit beside the data array.
 */
package com.dorsavik.chudachu.discovery.bean;

import java.util.List;

public class HealthTopicBean {
    int code;
    String message;
    List<HealthTopicDataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<HealthTopicDataBean> getData() {
        return data;
    }

    public static class HealthTopicDataBean {
        int topic_id;
        String topic_logo;
        String topic_title;

        public int getTopic_id() {
            return topic_id;
        }

        public String getTopic_logo() {
            return topic_logo;
        }

        public String getTopic_title() {
            return topic_title;
        }
    }
}
