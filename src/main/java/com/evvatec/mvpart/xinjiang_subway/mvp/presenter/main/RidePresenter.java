/*
 * Wraps each ride-screen backend request from RideRepository in one shared RxJava pattern and
 * reports the outcome to the screen through a caller-supplied Message. Each public method
 * optionally builds a JSON body, runs the request on the IO scheduler, and shows a loading
 * indicator for as long as the request runs. On success it sets msgs.what to a per-request code
 * and msgs.obj to the response result, then hands the message to its target; most failures either
 * show the server text or send a shared failure code. The app-wide error handler receives every
 * transport error, and each subscription is registered with the presenter so that onDestroy can
 * dispose requests still in flight.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.main;

import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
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
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserTicketState;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.main.RideRepository;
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

public class RidePresenter extends BasePresenter<RideRepository> {
    /**
     * App-wide error handler taken from AppComponent; every ErrorHandleSubscriber below gets it,
     * so the super.onError calls route transport failures through it; it is cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    /**
     * The repository manager builds the RideRepository that BasePresenter keeps as mModel, which
     * every request method below calls.
     */
    public RidePresenter(AppComponent appComponent){
        super(appComponent.repositoryManager().createRepository(RideRepository.class));
        this.mErrorHandler=appComponent.rxErrorHandler();
    }
    /**
     * Sends {"type": type}; on success the target gets what=0 with the List<AdBean> result, on a
     * failed response only the server text is shown, and a transport error reaches only the error
     * handler, not the target.
     */
    public void riding(Message msgs,String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null type leaves the key out, because JSONObject.put with a null value removes the
            // name, so the body becomes {}.
            jsonObject.put("type",type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every method repeats this chain: the first subscribeOn (closest to the source) runs the
        // request on IO, and RetryWithDelay's first argument is the retry limit, so 0 passes each
        // error straight on with no retry.
        mModel.riding(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // addDispose registers the subscription with the presenter so that onDestroy
                    // disposes it and no callback reaches a destroyed view.
                    addDispose(disposable);
                    // The subscribeOn(mainThread) placed below this doOnSubscribe makes this
                    // lambda run on the main thread, so showLoading is called on the UI thread
                    // even though the request runs on IO.
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AdBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AdBean>> baseResponse) {
                        // Results arrive on the main thread through observeOn, so the target can
                        // update views directly from the message.
                        if (baseResponse.isSuccess()) {
                            msgs.what=0;
                            msgs.obj=baseResponse.getResult();
                            // The target reads what and obj during this call, and the message is
                            // not recycled, so the same Message object can be passed to the next
                            // request.
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            msgs.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the shared error handler reacts here; doFinally still hides the
                        // loading indicator afterwards.
                        super.onError(t);
                    }
                });
    }


    /**
     * All five values are sent as strings, hasLat included; any of them that is null is left out
     * of the body, for the same reason as in riding.
     */
    public void operationTime(Message msgs, String hasLat, String way, String lon, String lat, String standName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hasLat", hasLat);
            jsonObject.put("way", way);
            jsonObject.put("lon", lon);
            jsonObject.put("lat", lat);
            jsonObject.put("standName", standName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same thread, retry, loading and disposal rules as in riding; only the request and the
        // success code differ.
        mModel.operationTime(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<OperationTimeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<OperationTimeBean>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Code 1 lets the target tell operating-time results
                            // (List<OperationTimeBean>) apart from the other requests that share
                            // this Message.
                            msgs.what = 1;
                            msgs.obj = baseResponse.getResult();
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            msgs.getTarget().showMessage(baseResponse.getMsg());
                        }

                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Takes no parameters and sends no body; the target can get what=2 with a SignUrlBean,
     * what=501, or the transport-error code, and any other failed response only shows its text.
     */
    public void withCode(Message msgs) {
        mModel.withCode()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SignUrlBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SignUrlBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msgs.what=2;
                            msgs.obj=baseResponse.getResult();
                            msgs.handleMessageToTargetUnrecycle();
                        }else if(baseResponse.checkCode("501")){
                            msgs.what=501;
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            msgs.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The target gets this fixed value after the error handler has run; in
                        // RxJava 2, doFinally's hideLoading runs after this onError returns, so
                        // the loading indicator is still visible while the target handles the
                        // code.
                        msgs.what=1498773113;
                        msgs.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Success sends what=3 with a GetQRCodeResponse, the same code basicParam uses, so the target
     * cannot tell the two results apart by what alone.
     */
    public void generate(Message msgs) {
        mModel.generate()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetQRCodeResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetQRCodeResponse> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msgs.what=3;
                            msgs.obj=baseResponse.getResult();
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            // Unlike withCode and basicParam, a 501 response is not singled out
                            // here; its text is shown like any other failure.
                            msgs.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msgs.what=1498773113;
                        msgs.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Success sends what=4 with a SignResultBean; a failed response only shows its text, and a
     * transport error sends the shared error code.
     */
    public void signState(Message msgs) {
        mModel.signState()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SignResultBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SignResultBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msgs.what=4;
                            msgs.obj=baseResponse.getResult();
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            msgs.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msgs.what=1498773113;
                        msgs.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Success sends what=5 with a UserTicketState; any failed response, whatever its code, sends
     * what=501 and then shows the server text.
     */
    public void ticketState(Message msgs) {
        mModel.ticketState()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserTicketState>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserTicketState> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msgs.what=5;
                            msgs.obj=baseResponse.getResult();
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            msgs.what=501;
                            // The message is delivered before showMessage, so the target handles
                            // 501 first; obj is not cleared and may still hold an earlier result.
                            msgs.handleMessageToTargetUnrecycle();
                            msgs.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport error here reaches only the error handler; the target gets
                        // no code, unlike in generate or signState.
                        super.onError(t);
                    }
                });

    }

    /**
     * Shares the response type and success code 3 with generate, and also maps a "501" response to
     * what=501 as withCode does.
     */
    public void basicParam(Message msgs) {
        mModel.basicParam()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetQRCodeResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetQRCodeResponse> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msgs.what=3;
                            msgs.obj=baseResponse.getResult();
                            msgs.handleMessageToTargetUnrecycle();
                        } else if(baseResponse.checkCode("501")){
                            msgs.what=501;
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            msgs.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Same fixed transport-error code as withCode, generate, signState and
                        // generateCarryNumber.
                        msgs.what=1498773113;
                        msgs.handleMessageToTargetUnrecycle();
                    }
                });
    }


    /**
     * Sends the logged-in user's id together with generateType; success sends what=9 with a
     * GetQRCodeResponse, "501" sends what=501, and a transport error sends the shared error code.
     */
    public void generateCarryNumber(Message msgs, int generateType) {
        // Read on each call, so the id reflects whoever is logged in at the moment the request is
        // built.
        UserBean loginUserInfoBean = LoginUserInfoUtil.getLoginUserInfoBean();
        JSONObject jsonObject = new JSONObject();
        try {
            // If no user is logged in and the bean is null, getId throws inside the try; the catch
            // only prints it, so the request goes out with an empty body.
            jsonObject.put("userId", loginUserInfoBean.getId());
            // generateType is stored as a JSON number, not a string.
            jsonObject.put("type", generateType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is fixed when this method is called; the chain does not rebuild it.
        mModel.generateCarryNumber(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetQRCodeResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetQRCodeResponse> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Code 9 keeps these results apart from generate and basicParam, which
                            // both use 3 for the same response type.
                            msgs.what=9;
                            msgs.obj=baseResponse.getResult();
                            msgs.handleMessageToTargetUnrecycle();
                        } else if(baseResponse.checkCode("501")){
                            msgs.what=501;
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            msgs.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msgs.what=1498773113;
                        msgs.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * Success sends what=7 with a GenerateKeyBean; any failed response sends what=501 and then
     * shows its text, and transport errors reach only the error handler.
     */
    public void generateKey(Message msgs) {
        mModel.generateKey()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GenerateKeyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GenerateKeyBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msgs.what=7;
                            msgs.obj=baseResponse.getResult();
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            msgs.what=501;
                            msgs.handleMessageToTargetUnrecycle();
                            msgs.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Success sends what=8 with a DegreeBean; failures follow the same 501-then-text rule as
     * generateKey, and a transport error sends the target no code.
     */
    public void degree(Message msgs) {
        mModel.degree()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DegreeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DegreeBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msgs.what=8;
                            msgs.obj=baseResponse.getResult();
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            msgs.what=501;
                            msgs.handleMessageToTargetUnrecycle();
                            msgs.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * Success sends what=10 with a RodeStateBean; any failed response sends what=501 before its
     * text is shown.
     */
    public void rodeState(Message msgs) {
        mModel.rodeState()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RodeStateBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RodeStateBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msgs.what=10;
                            msgs.obj=baseResponse.getResult();
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            msgs.what=501;
                            msgs.handleMessageToTargetUnrecycle();
                            msgs.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Success sends what=11 with the List<IconEntity> result; a failed response sends what=501 and
     * then shows its text.
     */
    public void iconRode(Message msgs) {
        mModel.iconRode()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<IconEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<IconEntity>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msgs.what=11;
                            msgs.obj=baseResponse.getResult();
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            msgs.what=501;
                            msgs.handleMessageToTargetUnrecycle();
                            msgs.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Success sends what=12 with a SwitchCardBean; a failed response sends what=501 and then shows
     * its text, and a transport error sends no code.
     */
    public void switchCardTips(Message msgs) {
        mModel.switchCardTips()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SwitchCardBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SwitchCardBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msgs.what=12;
                            msgs.obj=baseResponse.getResult();
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            msgs.what=501;
                            msgs.handleMessageToTargetUnrecycle();
                            msgs.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * The response type is Object, so the result is only cast to Boolean on success; success sends
     * what=15, a failed response sends what=51, and no server text is shown for either.
     */
    public void getOpendPay(Message msgs) {
        mModel.getOpendPay()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msgs.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msgs.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msgs.what=15;
                            // The cast requires the result to be a Boolean or null; any other type
                            // throws inside onNext.
                            msgs.obj=(Boolean)baseResponse.getResult();
                            msgs.handleMessageToTargetUnrecycle();
                        }else {
                            // 51 is a separate code from the 501 the other methods use, so the
                            // target needs its own branch for it.
                            msgs.what=51;
                            msgs.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Runs the base cleanup first, which disposes the subscriptions registered through addDispose,
     * then drops the error handler; no request should be started after this, because new
     * subscribers would be built with a null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
