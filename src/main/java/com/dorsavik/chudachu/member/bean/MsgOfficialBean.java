/*
 * Models a reply made of a numeric code, a status, a message text and a list of entries, where
 * each entry holds five text fields. Every member is a plain get/set pair with no checks, so nulls
 * and any values pass through unchanged, and unset fields read as 0 or null.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class MsgOfficialBean {

    int code;
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    int status;
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    String message;
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The getter hands back this same list reference, not a copy, so a caller who edits it changes
     * the bean's contents; it stays null until set.
     */
    List<MsgOfficialDataBean> data;
    public List<MsgOfficialDataBean> getData() {
        return data;
    }

    public void setData(List<MsgOfficialDataBean> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing MsgOfficialBean and, from
     * outside, must be created as outer.new MsgOfficialDataBean().
     */
    public class MsgOfficialDataBean{
        String obj_id;
        public String getObj_id() {
            return obj_id;
        }

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }

        String add_time;
        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        String cook_name;
        public String getCook_name() {
            return cook_name;
        }

        public void setCook_name(String cook_name) {
            this.cook_name = cook_name;
        }

        String user_nick;
        public String getUser_nick() {
            return user_nick;
        }

        public void setUser_nick(String user_nick) {
            this.user_nick = user_nick;
        }

        String official_notice;
        public String getOfficial_notice() {
            return official_notice;
        }

        public void setOfficial_notice(String official_notice) {
            this.official_notice = official_notice;
        }
    }
}
