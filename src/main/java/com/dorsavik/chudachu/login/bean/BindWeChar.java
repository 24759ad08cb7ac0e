/*
 * Holds a reply with code, message and a DataBean giving invite_code, token and has_bind_history;
 * BindResurtBean extends it without changes, so both parse the same shape.
 */
package com.dorsavik.chudachu.login.bean;

public class BindWeChar {
    int code;
    String message;
    DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        String invite_code;
        String token;
        /**
         * has_bind_history is an int, not a boolean, and is returned as it is.
         */
        int has_bind_history;

        public String getInvite_code() {
            return invite_code;
        }

        public String getToken() {
            return token;
        }

        public int getHas_bind_history() {
            return has_bind_history;
        }
    }
}
