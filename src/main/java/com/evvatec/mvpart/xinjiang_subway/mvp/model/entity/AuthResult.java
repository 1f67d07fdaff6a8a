/*
 * Parses the raw map into four fields. resultStatus is copied directly, and the other three come
 * from splitting the "result" string into key=value pairs. For example,
 * result_code="200"&auth_code="x1"&alipay_open_id="o2" with removeBrackets true gives resultCode
 * 200, authCode x1 and userId o2.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.util.Map;

/**
 * 支付宝授权结果, built from the Map that AuthTask.authV2 returns. The "result" value holds
 * key="value" pairs joined by "&"; removeBrackets strips the quotes around each value.
 */
public class AuthResult {

    private String resultStatus;  //结果码(9000 成功)
    private String resultCode;    //业务结果码(200 成功)
    private String authCode;      //授权码
    private String userId;        //支付宝用户ID

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        String openId = null;
        for (String pair : result.split("&")) {
            // Pairs without '=' are skipped. The split is at the first '=', so a value may itself
            // contain '='. Unknown keys are ignored, and a repeated key keeps its last value.
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String key = pair.substring(0, i);
            String value = pair.substring(i + 1);
            // The length check stops a lone quote character, which both starts and ends with a
            // quote, from reaching substring(1, 0), which would throw.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            switch (key) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "user_id":
                    userId = value;
                    break;
                case "alipay_open_id":
                    openId = value;
                    break;
            }
        }
        // The open id is used only when no user_id pair was found, whichever order the pairs came
        // in.
        if (userId == null) {
            userId = openId;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
