/*
 * Collects the riding screen's requests: guide images and operating hours from OtherService, ride
 * code generation and key requests from CodeService, signing, ticket and ride state from
 * OrdersService, icons from IconService and card-switch tips from CommonService. Every method asks
 * the shared manager for its service and returns that call's Observable unchanged. This class adds
 * no ordering, caching or error handling; any sequence between, say, generateKey and generate is
 * left to the caller.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.main;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CodeService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.IconService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OrdersService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.DegreeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.GenerateKeyBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.GetQRCodeResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IconEntity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.OperationTimeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeStateBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignResultBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignUrlBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SwitchCardBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserTicketState;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class RideRepository implements IModel {
    /**
     * Assigned once in the constructor; if it is null, the first request throws a
     * NullPointerException.
     */
    private IRepositoryManager mManager;

    public RideRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 乘车指南图
     */
    public Observable<BaseResponse<List<AdBean>>> riding(RequestBody body) {
        // Needs a request body, as does operationTime below.
        return mManager.createRetrofitService(OtherService.class).riding(body);
    }

    /**
     * 运营时间
     */
    public Observable<BaseResponse<List<OperationTimeBean>>> operationTime(RequestBody body) {
        return mManager.createRetrofitService(OtherService.class).operationTime(body);
    }

    /**
     * 获取code
     */
    public Observable<BaseResponse<SignUrlBean>> withCode() {
        // Returns a SignUrlBean; signState below reads the matching SignResultBean from the same
        // OrdersService.
        return mManager.createRetrofitService(OrdersService.class).withCode();
    }

    /**
     * 生成乘车码
     */
    public Observable<BaseResponse<GetQRCodeResponse>> generate() {
        // generate, basicParam and both generateCarryNumber overloads all return
        // GetQRCodeResponse, so one handler can read all four replies.
        return mManager.createRetrofitService(CodeService.class).generate();
    }

    /**
     * 乘车码绑定状态
     */
    public Observable<BaseResponse<SignResultBean>> signState() {
        // Takes no body; the result comes back as SignResultBean.
        return mManager.createRetrofitService(OrdersService.class).signState();
    }

    /**
     * 车票状态
     */
    public Observable<BaseResponse<UserTicketState>> ticketState() {
        // Takes no body; the reply is a UserTicketState.
        return mManager.createRetrofitService(OrdersService.class).ticketState();
    }

    /**
     * 请求基础参数给二维码
     */
    public Observable<BaseResponse<GetQRCodeResponse>> basicParam() {
        // Also returns GetQRCodeResponse, although it goes to a different CodeService method than
        // generate.
        return mManager.createRetrofitService(CodeService.class).basicParam();
    }

    /**
     * 生成随身码
     */
    public Observable<BaseResponse<GetQRCodeResponse>> generateCarryNumber() {
        // This no-argument overload calls CodeService.generateCarryNumber with no body. Java picks
        // between the two overloads by arguments, so a null argument must be cast to RequestBody
        // to reach the other one.
        return mManager.createRetrofitService(CodeService.class).generateCarryNumber();
    }


    /**
     * 生成随身码
     */
    public Observable<BaseResponse<GetQRCodeResponse>> generateCarryNumber(RequestBody body) {
        // The overload that sends the given body to the body-taking
        // CodeService.generateCarryNumber.
        return mManager.createRetrofitService(CodeService.class).generateCarryNumber(body);
    }


    /**
     * 生成公玥和秘钥
     */
    public Observable<BaseResponse<GenerateKeyBean>> generateKey() {
        // Returns a GenerateKeyBean and takes no body.
        return mManager.createRetrofitService(CodeService.class).generateKey();
    }

    /**
     * 乘车次数
     */
    public Observable<BaseResponse<DegreeBean>> degree() {
        // degree and rodeState below both read OrdersService with no body but return different
        // types, DegreeBean and RodeStateBean.
        return mManager.createRetrofitService(OrdersService.class).degree();
    }

    /**
     * 乘车状态
     */
    public Observable<BaseResponse<RodeStateBean>> rodeState() {
        return mManager.createRetrofitService(OrdersService.class).rodeState();
    }

    /**
     * 乘车相关Icon
     */
    public Observable<BaseResponse<List<IconEntity>>> iconRode() {
        // Like HomeRepository.iconMain, this returns a list of IconEntity, but from a different
        // IconService method.
        return mManager.createRetrofitService(IconService.class).iconRode();
    }

    /**
     * 切换乘车码提示框
     */
    public Observable<BaseResponse<SwitchCardBean>> switchCardTips() {
        // Reads SwitchCardBean through CommonService.
        return mManager.createRetrofitService(CommonService.class).switchCardTips();
    }

    /**
     * 无感开通
     */
    public Observable<BaseResponse<Object>> getOpendPay() {
        // The payload is typed as Object, so callers can rely only on the envelope.
        return mManager.createRetrofitService(OrdersService.class).getOpendPay();
    }
}
