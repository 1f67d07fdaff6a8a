/*
 * Read-only pair of a public and a private key as strings, filled only by deserialization since
 * there are no setters.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class GenerateKeyBean implements Serializable {

    private String publicKey;   //公钥
    private String privateKey;  //私钥

    public String getPublicKey() {
        return publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }
}
