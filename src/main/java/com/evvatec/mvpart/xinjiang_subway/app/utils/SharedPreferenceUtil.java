/*
 * Keeps all of the app's persisted settings in one private SharedPreferences file, which is
 * fetched from the application singleton on every call. Primitive settings are stored under fixed
 * keys with defaults. Objects and the search-history list are serialised to JSON strings with Gson
 * and parsed back with a TypeToken. A key that was never written reads as "", which Gson parses to
 * null. Every setter uses apply(), so the in-memory value changes at once while the disk write
 * happens in the background.
 */
package com.evvatec.mvpart.xinjiang_subway.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvatec.mvpart.xinjiang_subway.app.MetroApplication;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.GenerateKeyBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.GetQRCodeResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载preference设置
 */
public class SharedPreferenceUtil {

    private static final boolean DEFAULT_AUTO_SAVE = true;
    private static final boolean DEFAULT_VERSION_POINT = false;
    private static final boolean DEFAULT_LIKE_POINT = false;
    private static final boolean DEFAULT_NIGHT_MODE = false;
    private static final boolean DEFAULT_NO_IMAGE = false;
    /**
     * Returned by getCurrentItem until a position has been stored.
     */
    private static final int DEFAULT_CURRENT_ITEM = 101;
    private static final String SHAREDPREFERENCES_NAME = "XJ_Subway_SP";

    /**
     * Relies on MetroApplication.getInstance() already being set. MODE_PRIVATE keeps the file
     * readable only by this app.
     */
    public static SharedPreferences getAppSp() {
        return MetroApplication.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }


    /**
     * 首页广告
     */
    public static long getHomeAdTime() {
        // Returns 0 until setHomeAdTime has been called.
        return getAppSp().getLong("home_ad", 0);
    }

    public static void setHomeAdTime(long time) {
        getAppSp().edit().putLong("home_ad", time).apply();
    }

    /**
     * 我的广告
     */
    public static long getMineAdTime() {
        return getAppSp().getLong("mine_ad", 0);
    }

    public static void setMineAdTime(long time) {
        getAppSp().edit().putLong("mine_ad", time).apply();
    }

    /**
     * 屏幕宽度
     */
    public static float getScreenWidth() {
        // Returns 0 until a width has been stored, so callers dividing by it need a stored value
        // first.
        return getAppSp().getFloat("screen_width", 0);
    }

    public static void setScreenWidth(float width) {
        getAppSp().edit().putFloat("screen_width", width).apply();
    }


    /**
     * 夜间模式
     */
    public static boolean getNightModeState() {
        return getAppSp().getBoolean("night_mode", DEFAULT_NIGHT_MODE);
    }

    public static void setNightModeState(boolean open) {
        getAppSp().edit().putBoolean("night_mode", open).apply();
    }

    /**
     * 无图模式
     */
    public static boolean getNoImageState() {
        return getAppSp().getBoolean("no_image", DEFAULT_NO_IMAGE);
    }

    public static void setNoImageState(boolean open) {
        getAppSp().edit().putBoolean("no_image", open).apply();
    }

    /**
     * 网页自动缓存
     */
    public static boolean getAutoCacheState() {
        return getAppSp().getBoolean("auto_cache", DEFAULT_AUTO_SAVE);
    }

    public static void setAutoCacheState(boolean open) {
        getAppSp().edit().putBoolean("auto_cache", open).apply();
    }

    /**
     * 当前选中项
     */
    public static int getCurrentItem() {
        return getAppSp().getInt("current_item", DEFAULT_CURRENT_ITEM);
    }

    public static void setCurrentItem(int position) {
        getAppSp().edit().putInt("current_item", position).apply();
    }

    /**
     * 点赞提示
     */
    public static boolean getLikePoint() {
        return getAppSp().getBoolean("like_point", DEFAULT_LIKE_POINT);
    }

    public static void setLikePoint(boolean open) {
        getAppSp().edit().putBoolean("like_point", open).apply();
    }

    /**
     * 版本更新提示
     */
    public static boolean getVersionPoint() {
        return getAppSp().getBoolean("version_point", DEFAULT_VERSION_POINT);
    }

    public static void setVersionPoint(boolean open) {
        getAppSp().edit().putBoolean("version_point", open).apply();
    }



    //登录用户
    public static void saveLoginUserInfoBean(UserBean userBean) {
        Gson gson = new Gson();
        String result = gson.toJson(userBean);
        // Whatever the bean holds is written as a single JSON string under "UserInfoBean",
        // replacing any earlier user.
        getAppSp().edit().putString("UserInfoBean", result).apply();
    }

    public static UserBean getLoginUserInfoBean() {
        Gson gson = new Gson();
        // An empty default means a device with no saved user makes fromJson return null rather
        // than an empty bean.
        String result = getAppSp().getString("UserInfoBean", "");
        // The anonymous TypeToken subclass captures the target type for Gson.
        Type type = new TypeToken<UserBean>() {
        }.getType();
        UserBean userBean = gson.fromJson(result, type);
        return userBean;
    }


    /**
     * 保存token
     */
    public static String getToken(){
        return getAppSp().getString("access_token", "");
    }
    public static void saveToken(String token){
        getAppSp().edit().putString("access_token", token).apply();
    }

    /**
     * 保存二维码
     */
    public static String getQrCode(){
        return getAppSp().getString("qr_code", "");
    }
    public static void saveQrCode(String qrCode){
        getAppSp().edit().putString("qr_code", qrCode).apply();
    }

    /**
     * 保存搜索历史
     */
    public static ArrayList<PoiItem> getHistory(){
        // The JSON is parsed with a List<PoiItem> type and returned as an ArrayList. Before the
        // first saveHistory call the result is null.
        return new Gson().fromJson(getAppSp().getString("search_history", ""), new TypeToken<List<PoiItem>>() {
        }.getType());
    }

    public static void saveHistory(ArrayList<PoiItem>  list){
        // The whole list is re-serialised on each save, so saving replaces the stored history
        // instead of appending to it.
        getAppSp().edit().putString("search_history", new Gson().toJson(list)).apply();
    }




    /**
     * 保存二维码Key
     */
    public static GenerateKeyBean getGenerateKey(){
        // Returns null until saveGenerateKey has stored a key.
        return new Gson().fromJson(getAppSp().getString("generate_key", ""), new TypeToken<GenerateKeyBean>() {
        }.getType());
    }

    public static void saveGenerateKey(GenerateKeyBean generateKeyBean){
        getAppSp().edit().putString("generate_key", new Gson().toJson(generateKeyBean)).apply();
    }

    /**
     * 保存二维码信息
     */
    public static GetQRCodeResponse getGenerate(){
        // Returns null until saveGenerate has stored a response.
        return new Gson().fromJson(getAppSp().getString("generate_data", ""), new TypeToken<GetQRCodeResponse>() {
        }.getType());
    }

    public static void saveGenerate(GetQRCodeResponse getQRCodeResponse){
        getAppSp().edit().putString("generate_data", new Gson().toJson(getQRCodeResponse)).apply();
    }


    /**
     * 是否弹出对话框
     */
    public static boolean getShowDialog(){
        // Defaults to false when the flag was never saved.
        return getAppSp().getBoolean("show_dialog", false);
    }
    public static void saveShowDialog(boolean showDialog){
        getAppSp().edit().putBoolean("show_dialog", showDialog).apply();
    }



    /**
     * 保存OpenId
     */
    public static String getOpenId(){
        // Returns "" until an id has been saved.
        return getAppSp().getString("open_id", "");
    }
    public static void saveOpenId(String openId){
        getAppSp().edit().putString("open_id", openId).apply();
    }
}
