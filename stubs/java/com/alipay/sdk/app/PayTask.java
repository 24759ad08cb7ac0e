// Stand-in for the Alipay payment SDK (com.alipay.sdk:alipaysdk-android): payV2 only ends when the
// Alipay app or its web page reports back, which cannot happen on this host. It answers at once
// that nothing was paid (resultStatus 6001, the user left the payment).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
