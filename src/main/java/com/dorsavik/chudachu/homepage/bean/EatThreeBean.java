/*
 * Holds a reply with an int code and a data list; each EatThreeDataBean groups a list of
 * cook_idBean entries under one add_time string, and each entry gives a cook's logo, name,
 * video_url and id.
 */
package com.dorsavik.chudachu.homepage.bean;

import java.util.List;

public class EatThreeBean {
    int code;
    List<EatThreeDataBean> data;

    public int getCode() {
        return code;
    }

    public List<EatThreeDataBean> getData() {
        return data;
    }

    public static class EatThreeDataBean {
        List<cook_idBean> cook_id;
        String add_time;

        public List<cook_idBean> getCook_id() {
            return cook_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        /**
         * Also the base of EatThreeDayTomorrowBean's cook_idDataBean, so adding a field here adds
         * it there too.
         */
        public static class cook_idBean {
            String cook_logo;
            String cook_name;
            String video_url;
            int cook_id;

            public String getCook_logo() {
                return cook_logo;
            }

            public String getCook_name() {
                return cook_name;
            }

            public String getVideo_url() {
                return video_url;
            }

            public int getCook_id() {
                return cook_id;
            }
        }
    }
}
