/*
 * Parses a reply envelope by hand instead of through Gson field mapping, so data keeps its raw
 * JSON form whatever its type.
 */
package com.dorsavik.chudachu.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 通用返回：code、message，data 保留为原始 JSON 文本，交给调用方按自己的 bean 解析
 */
public class BaseBean {

    private int code;
    private String message;
    private String data;

    public static BaseBean getBaseBean(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        BaseBean bean = new BaseBean();
        // An absent code reads as 0, and an absent or null message as null. Input that is not a
        // JSON object throws from Gson.
        bean.code = object.has("code") ? object.get("code").getAsInt() : 0;
        bean.message = object.has("message") && !object.get("message").isJsonNull()
                ? object.get("message").getAsString() : null;
        JsonElement data = object.get("data");
        // toString re-serialises data, so an object stays parseable JSON and a string value keeps
        // its quotes.
        bean.data = data == null || data.isJsonNull() ? null : data.toString();
        return bean;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
