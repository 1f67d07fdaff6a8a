/*
 * Gathers the home screen's requests across five service interfaces: OtherService, ScoresService,
 * MessageService, CommonService and IconService. Every method asks the shared manager for the
 * service it needs and returns that call's Observable untouched, so the presenter chooses when and
 * on which thread each request runs. None of the calls depends on another, so their order is free.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.main;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.IconService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.ScoresService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.HasNotBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IconEntity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignIntegralBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SpecialBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.StartAdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.TicketConfigBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HomeRepository implements IModel {
    /**
     * Set only in the constructor. Each request reads this field, so a null manager surfaces on
     * the first call, not at construction.
     */
    private IRepositoryManager mManager;

    public HomeRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 广告图
     */
    public Observable<BaseResponse<List<AdBean>>> ad() {
        // information below calls a different OtherService method but also returns a list of
        // AdBean, so both lists can be handled by the same code.
        return mManager.createRetrofitService(OtherService.class).ad();
    }

    /**
     * 弹窗广告图
     */
    public Observable<BaseResponse<StartAdBean>> adPlug() {
        // Sends the fixed argument 1, where MineRepository passes 2 to the same
        // OtherService.adPlug. Changing it changes what the server receives from the home screen.
        return mManager.createRetrofitService(OtherService.class).adPlug(1);
    }

    /**
     * 资讯
     */
    public Observable<BaseResponse<List<AdBean>>> information() {
        return mManager.createRetrofitService(OtherService.class).information();
    }

    /**
     * 专栏缩略图
     */
    public Observable<BaseResponse<List<SpecialBean>>> specialList() {
        return mManager.createRetrofitService(OtherService.class).specialList();
    }

    /**
     * 首页的数据
     */
    public Observable<BaseResponse<List<ExploreBean>>> main() {
        // The reply is a list of ExploreBean, unlike the ad and information lists.
        return mManager.createRetrofitService(OtherService.class).main();
    }

    /**
     * 签到
     */
    public Observable<BaseResponse<SignIntegralBean>> sign() {
        // The sign request carries no body and returns the SignIntegralBean payload.
        return mManager.createRetrofitService(ScoresService.class).sign();
    }

    /**
     * 未读消息
     */
    public Observable<BaseResponse<HasNotBean>> dot() {
        // Goes through MessageService and returns a HasNotBean.
        return mManager.createRetrofitService(MessageService.class).dot();
    }

    /**
     * 购票配置
     */
    public Observable<BaseResponse<TicketConfigBean>> ticketConfig() {
        // Reads TicketConfigBean through CommonService, the same interface that
        // RideRepository.switchCardTips uses.
        return mManager.createRetrofitService(CommonService.class).ticketConfig();
    }

    /**
     * 主页Icon
     */
    public Observable<BaseResponse<List<IconEntity>>> iconMain() {
        // Same IconService as MineRepository.iconPersonal and RideRepository.iconRode, but this
        // call returns a list of IconEntity.
        return mManager.createRetrofitService(IconService.class).iconMain();
    }
}
