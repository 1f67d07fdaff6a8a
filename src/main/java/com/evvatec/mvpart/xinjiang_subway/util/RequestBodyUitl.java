/*
 * Serialises a JSONObject with toString and wraps the text as an OkHttp body typed
 * application/json in UTF-8.
 */
package com.evvatec.mvpart.xinjiang_subway.util;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUitl {

    //JSON 请求体
    public static RequestBody createRequestBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }
}
