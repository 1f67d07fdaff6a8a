package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdRodeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignValueBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.ItineraryDetailsRepository;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class ItineraryDetailsPresenter extends BasePresenter<ItineraryDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public ItineraryDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ItineraryDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void rodeDetail(Message msg, String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.rodeDetail(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RodeBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    public void overTimeRodeDetail(Message msg, String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.overTimeRodeDetail(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RodeBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    public void routePay(Message msg, String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.routePay(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SignValueBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SignValueBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msg.what = 1;
                            msg.obj = baseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    public void overtimeFeePay(Message msg, String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.overtimeFeePay(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SignValueBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SignValueBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msg.what = 1;
                            msg.obj = baseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    public void adRode(Message msg) {
        mModel.adRode()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AdRodeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AdRodeBean>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msg.what = 2;
                            msg.obj = baseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
