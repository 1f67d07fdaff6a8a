/*
 * Wraps SharedPreferenceUtil so that callers never see a read exception: each getter catches
 * anything thrown while reading or parsing and returns a fallback instead. For the logged-in user,
 * the token and the search history, the fallback is an empty object, an empty string or an empty
 * list, so callers never get null. For the key and QR-code data, the fallback is null. Setters
 * pass values straight through to storage. Login state is derived from the stored user bean rather
 * than from the token.
 */
package com.evvatec.mvpart.xinjiang_subway.app.utils;

import com.amap.api.services.core.PoiItem;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.GenerateKeyBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.GetQRCodeResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;

import java.util.ArrayList;

public class LoginUserInfoUtil {

    /**
     * Logging out does not remove the stored entry. It overwrites it with a freshly constructed
     * UserBean, so isLogin then depends on that bean's default id.
     */
    public static void delLoginInfo() {
        setLoginUserInfoBean(new UserBean());
    }

    public static boolean isLogin() {
        boolean isLogin = false;
        // Counts as logged in only when the stored bean has an id that is neither null nor "".
        // Each getLoginUserInfoBean call reads and parses the stored JSON again.
        if (getLoginUserInfoBean() != null&&getLoginUserInfoBean().getId()!=null&&!getLoginUserInfoBean().getId().equals("")) {
            isLogin = true;
        }
        return isLogin;
    }

    //登录用户
    public static UserBean getLoginUserInfoBean(){
        UserBean userBean = null;
        try {
            // Returns null when nothing has been saved yet, because Gson parses the empty default
            // string to null. The check below turns that into an empty bean.
            userBean = SharedPreferenceUtil.getLoginUserInfoBean();
            if (userBean == null) {
                userBean = new UserBean();
            }
        } catch (Exception e) {
            userBean = new UserBean();
        }
        return userBean;
    }

    public static void setLoginUserInfoBean(UserBean userBean) {
        SharedPreferenceUtil.saveLoginUserInfoBean(userBean);
    }

    public static String getToken() {
        String token = "";
        try {
            // The null check and the catch together guarantee a non-null result, so callers can
            // compare against "" without guarding.
            token = SharedPreferenceUtil.getToken();
            if (token == null) {
                token = "";
            }
        } catch (Exception e) {
            token = "";
        }
        return token;

    }

    public static void setToken(String token) {
        SharedPreferenceUtil.saveToken(token);
    }

    public static ArrayList<PoiItem> getHistory() {
        ArrayList<PoiItem> list = null;
        try {
            // An unsaved history reads as null and is replaced by an empty list, so callers can
            // add to the result and pass it back to setHistory.
            list = SharedPreferenceUtil.getHistory();
            if (list == null) {
                list = new ArrayList<PoiItem>();
            }
        } catch (Exception e) {
            list = new ArrayList<PoiItem>();
        }
        return list;
    }

    public static void setHistory(ArrayList<PoiItem> history) {
        SharedPreferenceUtil.saveHistory(history);
    }



    //获取Key
    public static GenerateKeyBean getGenerateKey(){
        GenerateKeyBean generateKeyBean = null;
        try {
            // Unlike the user bean, there is no empty-object fallback here. Both "never saved" and
            // "unparseable" yield null, and callers must check for it.
            generateKeyBean = SharedPreferenceUtil.getGenerateKey();
        } catch (Exception e) {
            generateKeyBean = null;
        }
        return generateKeyBean;
    }

    public static void setGenerateKey(GenerateKeyBean generateKeyBean) {
        SharedPreferenceUtil.saveGenerateKey(generateKeyBean);
    }

    public static GetQRCodeResponse getGenerate(){
        GetQRCodeResponse getQRCodeResponse = null;
        try {
            // Returns null in the same two cases as getGenerateKey.
            getQRCodeResponse = SharedPreferenceUtil.getGenerate();
        } catch (Exception e) {
            getQRCodeResponse = null;
        }
        return getQRCodeResponse;
    }

    public static void setGenerate(GetQRCodeResponse getQRCodeResponse) {
        SharedPreferenceUtil.saveGenerate(getQRCodeResponse);
    }



    public static boolean getShowDialog() {
        boolean isShow = false;
        try {
            // Defaults to false both when the flag was never saved and when reading it fails.
            isShow = SharedPreferenceUtil.getShowDialog();
        } catch (Exception e) {
            isShow = false;
        }
        return isShow;
    }

    public static void setShowDialog(boolean isShow) {
        SharedPreferenceUtil.saveShowDialog(isShow);
    }


    public static String getOpenId() {
        String openId = "";
        try {
            // Only the exception path is mapped to "". The value read from storage is returned
            // as-is.
            openId = SharedPreferenceUtil.getOpenId();
        } catch (Exception e) {
            openId = "";
        }
        return openId;

    }

    public static void setOpenId(String openId) {
        SharedPreferenceUtil.saveOpenId(openId);
    }
}
