/*
 * Copies resultStatus and result out of the raw map. A null map or a missing key leaves that field
 * null, so compare the status with "9000".equals(...) rather than calling equals on it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.util.Map;

/**
 * 支付宝支付结果, built from the Map that PayTask.payV2 returns.
 */
public class PayResult {

    private String resultStatus;  //结果码(9000 成功)
    private String result;        //同步返回的结果

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
