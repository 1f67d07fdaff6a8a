/*
 * Sends two JSON requests through RedeemRepository, a points conversion and a lookup of common
 * parameters, and hands each result to the view carried by the caller's Message. Both methods
 * follow the same path: build the body, run the call on an IO thread, show a loading indicator
 * when it starts and hide it when the stream ends. A successful response reaches the view's
 * handleMessage with a distinct what code, 0 for convert and 1 for commonParam. A failed business
 * result goes to showMessage, and transport errors go to the app-wide RxErrorHandler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.RedeemRepository;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class RedeemPresenter extends BasePresenter<RedeemRepository> {

    /**
     * App-wide error handler taken from the AppComponent; every ErrorHandleSubscriber below is
     * built from it, and onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;

    public RedeemPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RedeemRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        // 请注意一定要执行完构造方法之后,实体类RedeemPresenter中的mModel对象才会有值
        //RedeemPresenter初始化之后就取到了这个实例
    }


    /**
     * @param msg
     * @param integral
     * @Desc 兑换
     */
    public void convert(Message msg, String integral) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject removes the key when the value is null, so a null integral
            // sends an empty object; a put failure is only logged and the request is still sent.
            jsonObject.put("integral", integral);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.convert(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets super.onDestroy() cancel a request still in
                    // flight. The later subscribeOn(main thread) makes this callback run on the
                    // main thread so showLoading can touch the UI, while the first subscribeOn
                    // keeps the network call itself on IO.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so the indicator is
                    // hidden in every case, on the main thread because of the observeOn above.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    // 成功执行 onNext()
                    //失败执行 onError()
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // isSuccess is the server's own result flag inside the body; when it is
                        // false the view only gets the text from getMsg and no message is
                        // dispatched.
                        if (objectBaseResponse.isSuccess()) {
                            // The view tells replies apart by what, 0 for a conversion; the
                            // Unrecycle variant delivers msg without recycling it, so its fields
                            // stay readable afterwards.
                            msg.what = 0;
                            msg.obj = objectBaseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(objectBaseResponse.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes the throwable to the handler given to the subscriber, so network
                        // errors are not shown through showMessage here.
                        super.onError(t);
                    }
                });
    }


    /**
     * @param msg
     * @param key
     * @param tip
     * @Desc 公共参数
     */
    public void commonParam(Message msg, String key, String tip) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", key);
            // The tip argument is sent under the key "type".
            jsonObject.put("type", tip);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.commonParam(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommonParamBean>>(mErrorHandler) {
                    // 成功执行 onNext()
                    //失败执行 onError()
                    @Override
                    public void onNext(BaseResponse<CommonParamBean> commonParamBeanBaseResponse) {
                        if (commonParamBeanBaseResponse.isSuccess()) {
                            msg.what = 1;
                            msg.obj = commonParamBeanBaseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(commonParamBeanBaseResponse.getMsg());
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
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
