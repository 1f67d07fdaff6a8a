/*
 * Sets up app-wide networking once at startup and exposes it through getAppComponent. It builds an
 * OkHttp client whose interceptor puts the stored login token on every request and saves any token
 * a response sends back. It also builds an error handler that shows a toast and posts
 * "loadCancel", and passes the client, the handler and Api.BASE_URL to the AppComponent. The
 * static instance is assigned in onCreate, so getInstance returns null before then and
 * getAppContext throws a NullPointerException.
 */
package com.evvatec.mvpart.xinjiang_subway.app;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用入口: 网络配置(域名、登录令牌)与全局错误处理
 */
public class MetroApplication extends Application implements App {
    /**
     * Assigned in onCreate and null before it; both static accessors depend on it.
     */
    private static MetroApplication instance;
    private AppComponent mAppComponent;

    public static MetroApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // 每个请求带上登录令牌, 登录接口返回新令牌时保存
                    Request request = chain.request().newBuilder().header("token", LoginUserInfoUtil.getToken()).build();
                    Response response = chain.proceed(request);
                    String token = response.header("token");
                    // A missing header gives null, and then the stored token is kept unchanged.
                    if (token != null) {
                        LoginUserInfoUtil.setToken(token);
                    }
                    // Runs after the possible update, so a token this same response just delivered
                    // already counts as logged in.
                    if (!LoginUserInfoUtil.getToken().isEmpty()) {
                        // 未登录时的 401 不是登录过期
                        checkAccount(response);
                    }
                    return response;
                })
                .build();
        // Called for failed requests routed through RxErrorHandler; the toast uses the context
        // that the handler supplies.
        RxErrorHandler errorHandler = new RxErrorHandler(this, (context, t) -> {
            Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            // 请求失败时关闭各页面的加载弹窗
            EventBus.getDefault().post("loadCancel", "loadCancel");
        });
        mAppComponent = new AppComponent(this, Api.BASE_URL, client, errorHandler);
    }

    /**
     * 登录过期回到登录页, 账号冻结时提示
     */
    private static void checkAccount(Response response) {
        try {
            // peekBody copies up to 1 MiB without consuming the body, so the caller can still read
            // the full response. optString returns "" when there is no code field, and "" matches
            // neither constant.
            String code = new JSONObject(response.peekBody(1024 * 1024).string()).optString("code");
            if (Api.VerAccessToken.equals(code)) {
                // Subscribers pick this up by the "goLoginActivity" tag; the payload is the int
                // 1000.
                EventBus.getDefault().post(1000, "goLoginActivity");
            } else if (Api.AccountFrozen.equals(code)) {
                EventBus.getDefault().post(code, "showToast");
            }
        } catch (Exception e) {
            // 非 JSON 的应答(网页、图片)不做检查
        }
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
