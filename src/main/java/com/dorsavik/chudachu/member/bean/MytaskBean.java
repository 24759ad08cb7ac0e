/*
 * Holds a task list under data, where each task has an int reward in points, a description and an
 * int status, and both ints read 0 when never set.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class MytaskBean {
    List<MytaskDataBean> data;

    public List<MytaskDataBean> getData() {
        return data;
    }

    public static class MytaskDataBean {
        int reward_points;
        String des;
        int task_status;

        public int getReward_points() {
            return reward_points;
        }

        public String getDes() {
            return des;
        }

        public int getTask_status() {
            return task_status;
        }
    }
}
