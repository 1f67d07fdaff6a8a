/*
 * Sends GET or JSON POST requests through one OkHttpClient with 10-second connect and read
 * timeouts. Both entry methods hand a request builder to enqueue. enqueue adds the token header,
 * queues the call on OkHttp's threads and posts each outcome to a main-looper Handler.
 */
package com.evvatec.mvpart.xinjiang_subway.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain OkHttp requests outside Retrofit, sent with the login token. Replies come back on the
 * main thread: the body text of a 2xx answer to onSuccess, anything else to onFailure.
 */
public class MyOkHttpClient {

    public interface MyOkHttpCallBack {
        void onSuccess(String result);

        void onFailure(String result);
    }

    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MyOkHttpClient(Context context) {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public void get(String url, MyOkHttpCallBack callBack) {
        enqueue(new Request.Builder().url(url).get(), callBack);
    }

    public void post(String url, JSONObject jsonParams, MyOkHttpCallBack callBack) {
        enqueue(new Request.Builder().url(url).post(RequestBodyUitl.createRequestBody(jsonParams)), callBack);
    }

    private void enqueue(Request.Builder builder, final MyOkHttpCallBack callBack) {
        // The token is read each time a request is sent, so a login or logout between requests
        // takes effect on the next one.
        Request request = builder.header("token", LoginUserInfoUtil.getToken()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.onFailure(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                // The body, status and message are read here on the network thread. The body can
                // be read only once, and the response is closed before the main-thread callback
                // runs. A failure result looks like "404 Not Found".
                final String body = response.body().string();
                final String failure = response.code() + " " + response.message();
                response.close();
                handler.post(() -> {
                    if (ok) {
                        callBack.onSuccess(body);
                    } else {
                        callBack.onFailure(failure);
                    }
                });
            }
        });
    }
}
