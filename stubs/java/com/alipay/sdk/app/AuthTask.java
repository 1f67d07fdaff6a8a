// Stand-in for Alipay's sign-in (authorisation) SDK: the user is never authorised; authV2 answers as Alipay does
// when the user backs out (resultStatus "6001", no auth code).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "操作已经取消。");
        result.put("result", "");
        return result;
    }
}
