/*
 * Holds a login or registration reply: a message and, under data, the session token, the user's
 * own invite code, the WeChat and phone binding flags, and a new_user int. RegistActivity parses
 * 1005 replies into this class after checking for code 200, and reads only token and invite_code.
 */
package com.dorsavik.chudachu.member.bean;

public class RegisterMessageCodeBean {
    String message;
    DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        String token;
        String invite_code;
        boolean weChat_binding;
        boolean phone_binding;
        int new_user;

        public String getToken() {
            return token;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public boolean isWeChat_binding() {
            return weChat_binding;
        }

        public boolean isPhone_binding() {
            return phone_binding;
        }

        public int getNew_user() {
            return new_user;
        }
    }
}
