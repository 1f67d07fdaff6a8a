/*
 * Reports ad events (stay time, batched stay time, exposure and click) to the server as JSON POST
 * requests. Each public method builds a JSONObject, adds the logged-in user's id when one exists,
 * and passes it to adApi. adApi prefixes Api.BASE_URL to the relative path and posts through a new
 * MyOkHttpClient. Success and failure are only logged, so callers get nothing back and never learn
 * the outcome.
 */
package com.evvatec.mvpart.xinjiang_subway.tools;

import android.content.Context;

import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;
import com.evvatec.mvpart.xinjiang_subway.util.MyOkHttpClient;

import me.jessyan.art.utils.LogUtils;

import org.json.JSONObject;

public class AdApiHelper {

    /**
     * 上报停留时长
     * @param context
     * @param adId    广告ID
     * @param time    停留时长
     */
    public static void adStay(Context context, String adId, int time) {
        LogUtils.debugInfo("广告停留时长：" + time);
        JSONObject jsonParams = new JSONObject();
        UserBean loginUserInfoBean = LoginUserInfoUtil.getLoginUserInfoBean();
        try {
            // A user id is sent only when a user is logged in; with no login the body holds just
            // adId and stayTime.
            if (loginUserInfoBean != null) {
                jsonParams.put("userId", loginUserInfoBean.getId());
            }
            jsonParams.put("adId", adId);
            jsonParams.put("stayTime", time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent even if a put above threw, carrying whatever fields were added
        // before the exception.
        adApi(context, "others/v1/ad/stay", jsonParams);
    }

    /**
     * 上报停留时长，批量，多个请逗号分割
     * @param context
     * @param adIds
     * @param stayTime
     */
    public static void adStays(Context context, String adIds, int stayTime) {
        LogUtils.debugInfo("广告停留时长：" + stayTime);
        JSONObject jsonParams = new JSONObject();
        UserBean loginUserInfoBean = LoginUserInfoUtil.getLoginUserInfoBean();
        try {
            if (loginUserInfoBean != null) {
                jsonParams.put("userId", loginUserInfoBean.getId());
            }
            // The ids go to the server as one string exactly as given, for example "12,15", and
            // are not split or checked here.
            jsonParams.put("adIds", adIds);
            jsonParams.put("stayTime", stayTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        adApi(context, "others/v1/ad/stays", jsonParams);
    }
    /**
     * 上报曝光,多个请逗号分割
     * @param context
     * @param adIds 广告ID
     */
    public static void adExposure(Context context,String adIds) {
        JSONObject jsonParams = new JSONObject();
        UserBean loginUserInfoBean = LoginUserInfoUtil.getLoginUserInfoBean();
        try {
            if (loginUserInfoBean != null) {
                jsonParams.put("userId", loginUserInfoBean.getId());
            }
            // Exposure reports carry no duration, so the body is at most userId and adIds.
            jsonParams.put("adIds", adIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        adApi(context, "others/v1/ad/exposure", jsonParams);
    }

    public static void adClick(Context context, String adId) {
        JSONObject jsonParams = new JSONObject();
        UserBean loginUserInfoBean = LoginUserInfoUtil.getLoginUserInfoBean();
        try {
            if (loginUserInfoBean != null) {
                jsonParams.put("userId", loginUserInfoBean.getId());
            }
            // A click is reported for a single ad id, so this uses the singular "adId" key, as
            // adStay does.
            jsonParams.put("adId", adId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        adApi(context, "others/v1/ad/click", jsonParams);
    }

    private static  void adApi(Context context,String url, JSONObject jsonParams){
        // A fresh client is built on every report, and nothing is kept between calls.
        MyOkHttpClient okHttpClient = new MyOkHttpClient(context);
        okHttpClient.post(Api.BASE_URL + url, jsonParams, new MyOkHttpClient.MyOkHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // url is the relative path here, so the log shows which of the four endpoints
                // answered.
                LogUtils.debugInfo(url + "广告上报完成：" + result);


            }

            @Override
            public void onFailure(String result) {
                LogUtils.debugInfo(url + "广告接口异常：" + result);
            }
        });
    }
}
