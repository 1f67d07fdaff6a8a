/*
 * Read-only serializable bank payment parameters: the merchant public key, the merchant, counter
 * and branch numbers, the order number and the amount.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class CcbPayBean implements Serializable {

    private String publicKey;   //商户公钥
    private String merchantId;  //商户号
    private String posId;       //柜台号
    private String branchId;    //分行号
    private String orderId;     //订单号
    /**
     * The amount is kept as a String, so any arithmetic on it needs parsing first.
     */
    private String payment;     //金额

    public String getPublicKey() {
        return publicKey;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPosId() {
        return posId;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayment() {
        return payment;
    }
}
