/*
 * Builds a JSON object one key at a time through chained putParam calls; getParamsEncrypt returns
 * that object's plain JSON text.
 */
package com.dorsavik.chudachu.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST 请求参数：逐个 putParam，getParamsEncrypt 得到 JSON 对象文本，作为请求体发送
 */
public class RequestParam {

    private final JSONObject params = new JSONObject();

    public RequestParam putParam(String key, Object value) {
        try {
            // TextView.getText() 等 CharSequence 按文本存放
            params.put(key, value instanceof CharSequence ? value.toString() : JSONObject.wrap(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public String getParamsEncrypt() {
        return params.toString();
    }
}
