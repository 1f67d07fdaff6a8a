/*
 * Model for the personal ("mine") screen. It combines a pop-up ad from OtherService, user detail
 * and auth data from UserService, and personal icons from IconService. Each method forwards one
 * call through the shared manager and returns its Observable unsubscribed.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.main;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.IconService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IconPersonalBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.StartAdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserAuthBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MineRepository implements IModel {
    private IRepositoryManager mManager;

    public MineRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 弹窗广告图
     */
    public Observable<BaseResponse<StartAdBean>> adPlug() {
        // Passes 2 to the same OtherService.adPlug that HomeRepository calls with 1, so the two
        // screens send different arguments to one endpoint.
        return mManager.createRetrofitService(OtherService.class).adPlug(2);
    }

    /**
     * 获取用户信息
     */
    public Observable<BaseResponse<UserBean>> userDetail(RequestBody body) {
        // Only userDetail here needs a request body; the other three calls send none.
        return mManager.createRetrofitService(UserService.class).userDetail(body);
    }

    /**
     * 获取用户的乘客信息认证详情
     */
    public Observable<BaseResponse<UserAuthBean>> userAuth() {
        // Goes through UserService like userDetail but returns a UserAuthBean.
        return mManager.createRetrofitService(UserService.class).userAuth();
    }

    /**
     * 个人Icon
     */
    public Observable<BaseResponse<IconPersonalBean>> iconPersonal() {
        // Unlike HomeRepository.iconMain and RideRepository.iconRode, this returns one
        // IconPersonalBean rather than a list.
        return mManager.createRetrofitService(IconService.class).iconPersonal();
    }
}
