/*
 * Loads the data for the home screen, one server request per method, and hands each result to the
 * view through the Message it is given. Every method runs the same pipeline: it subscribes to the
 * repository call on an IO thread, registers the disposable with the presenter, shows the view's
 * loading state at the start and hides it at the end, and checks the response on the main thread.
 * On success it sets msg.what to a code unique to that method, from -1 to 7, and msg.obj to the
 * result, then delivers the message. On failure it shows the server's message text instead.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.main;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.HasNotBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IconEntity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignIntegralBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SpecialBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.StartAdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.TicketConfigBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.main.HomeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 主页
 */
public class HomePresenter extends BasePresenter<HomeRepository> {
    /**
     * Obtained once in the constructor and given to every ErrorHandleSubscriber, which passes any
     * onError throwable to it; set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public HomePresenter(AppComponent appComponent) {
        // The repository manager creates the HomeRepository behind mModel, and all nine request
        // methods call through it.
        super(appComponent.repositoryManager().createRepository(HomeRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 爆屏广告查询
     * @param msg
     */
    public void adPlug(Message msg) {
        // RetryWithDelay(0, 2) allows zero retries, so a failed request is never resubscribed, the
        // 2-second delay never applies, and the error goes straight to onError.
        mModel.adPlug()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter's onDestroy dispose a
                    // request that has not finished.
                    addDispose(disposable);
                    // The subscribeOn(mainThread) below this block decides the thread
                    // doOnSubscribe runs on, so showLoading is called on the main thread even
                    // though the request itself runs on IO.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StartAdBean>>(mErrorHandler) {
                    // Runs on the main thread because of observeOn; doFinally then calls
                    // hideLoading whether the stream completes, errors or is disposed.
                    @Override
                    public void onNext(BaseResponse<StartAdBean> value) {
                        if (value.isSuccess()){
                            // -1 is the adPlug code and obj is a StartAdBean; the view's
                            // handleMessage must switch on what to know which type to cast obj to.
                            msg.what = -1;
                            //将需要的数据添加到obj对象中
                            msg.obj = value.getResult();
                            // The message goes to its target without being recycled, so the
                            // caller's Message object is not returned to a pool after delivery.
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // When isSuccess is false no what code is delivered at all; the view
                            // only gets the message string, and doFinally still hides the loading
                            // state.
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This override adds nothing to the superclass, which hands the throwable
                        // to mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    /**
     * 首页广告查询
     * @param msg
     */
    public void ad(Message msg) {
        // Same pipeline as adPlug; success reports what = 0 with obj holding a List<AdBean>.
        mModel.ad()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AdBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AdBean>> value) {
                        if (value.isSuccess()){
                            // ad and information both deliver a List<AdBean>, so what (0 here, 1
                            // in information) is the only way for the view to tell the two apart.
                            msg.what = 0;
                            //将需要的数据添加到obj对象中
                            msg.obj = value.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 咨询信息查询
     * @param msg
     */
    public void information(Message msg) {
        // Each request has its own stream, so results reach the view in the order the server
        // replies. For example, calling ad and then information can deliver what 1 before what 0.
        mModel.information()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AdBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AdBean>> value) {
                        if (value.isSuccess()){
                            // 1 marks the information result, which has the same element type as
                            // the ad result.
                            msg.what = 1;
                            //将需要的数据添加到obj对象中
                            msg.obj = value.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取特惠
     * @param msg
     */
    public void specialList(Message msg) {
        // specialList, main, sign, dot, ticketConfig and iconMain repeat the same threading, retry
        // and loading steps; only the repository call, the result type and the what code differ.
        mModel.specialList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SpecialBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SpecialBean>> value) {
                        if (value.isSuccess()){
                            // 2: obj is a List<SpecialBean>.
                            msg.what = 2;
                            //将需要的数据添加到obj对象中
                            msg.obj = value.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 首页列表
     * @param msg
     */
    public void main(Message msg) {
        mModel.main()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Each request calls showLoading and hideLoading on its own with no count
                    // kept, so when several of these methods run together the first to finish
                    // calls hideLoading while the others are still pending.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ExploreBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ExploreBean>> value) {
                        if (value.isSuccess()){
                            // 3: obj is a List<ExploreBean>.
                            msg.what = 3;
                            //将需要的数据添加到obj对象中
                            msg.obj = value.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 签到
     * @param msg
     */
    public void sign(Message msg) {
        // sign sends no arguments of its own to the repository; the Message is used only for
        // delivery and loading calls.
        mModel.sign()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SignIntegralBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SignIntegralBean> value) {
                        if (value.isSuccess()){
                            // 4: obj is a single SignIntegralBean, not a list.
                            msg.what = 4;
                            //将需要的数据添加到obj对象中
                            msg.obj = value.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 是否有小红点
     * @param msg
     */
    public void dot(Message msg) {
        mModel.dot()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HasNotBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<HasNotBean> value) {
                        if (value.isSuccess()){
                            // 5: obj is a HasNotBean.
                            msg.what = 5;
                            //将需要的数据添加到obj对象中
                            msg.obj = value.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 票务配置
     * @param msg
     */
    public void ticketConfig(Message msg) {
        mModel.ticketConfig()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TicketConfigBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TicketConfigBean> value) {
                        if (value.isSuccess()){
                            // 6: obj is a single TicketConfigBean.
                            msg.what = 6;
                            //将需要的数据添加到obj对象中
                            msg.obj = value.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取首页图标信息
     * @param msg
     */
    public void iconMain(Message msg) {
        mModel.iconMain()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<IconEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<IconEntity>> value) {
                        if (value.isSuccess()){
                            // 7 is the highest code, with obj a List<IconEntity>; a new request
                            // method needs a code other than -1 through 7 for the view to tell it
                            // apart.
                            msg.what = 7;
                            //将需要的数据添加到obj对象中
                            msg.obj = value.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    @Override
    public void onDestroy() {
        // super.onDestroy runs first so the base presenter can dispose the requests added through
        // addDispose before the error handler reference is dropped.
        super.onDestroy();
        mErrorHandler = null;
    }




}
