// Stand-in for Alipay's payment SDK: no payment is ever made; payV2 answers as Alipay does when the user backs out
// (resultStatus "6001", cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "操作已经取消。");
        result.put("result", "");
        return result;
    }
}
