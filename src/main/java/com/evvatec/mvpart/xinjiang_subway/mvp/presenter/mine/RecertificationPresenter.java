/*
 * Runs the re-authentication requests. uploadFile sends an image file and a file type as multipart
 * form data, and on success gives the view a PicBean as what 1. authUser posts realName, idCard,
 * otherAuthId, cardImg and cardPhoto as JSON, and on success delivers what 0. Both use the same
 * chain: the network call runs on an io thread, a loading indicator is shown from the main thread,
 * and results are handled on the main thread. A failed response shows the server's message, and
 * thrown errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PicBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.RecertificationRepository;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * 重新认证
 */
public class RecertificationPresenter extends BasePresenter<RecertificationRepository> {
    /**
     * Taken from the AppComponent, passed to both subscribers, and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public RecertificationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RecertificationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * All five values go into one body; if put throws, the exception is only printed and the
     * request is still sent with the fields added so far.
     */
    public void authUser(Message msg, String realName, String idCard, String otherAuthId, String cardImg, String cardPhoto) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("realName", realName);
            jsonObject.put("idCard", idCard);
            jsonObject.put("otherAuthId", otherAuthId);
            jsonObject.put("cardImg", cardImg);
            jsonObject.put("cardPhoto", cardPhoto);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // RetryWithDelay(0, 2) allows zero retries here; the later subscribeOn keeps showLoading
        // on the main thread while the request runs on an io thread.
        mModel.authUser(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // The result is typed Object, so the view detects success through what 0.
                        if (baseResponse.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * If either argument is null it returns at once, with no loading indicator, no request and no
     * message to the view.
     */
    public void uploadFile(Message msg, String fileType, String path) {
        if (fileType == null || path == null) {
            return;
        }
        okhttp3.MultipartBody.Part[] parts = new okhttp3.MultipartBody.Part[2];
        File file = new File(path);

        parts[0] = okhttp3.MultipartBody.Part.createFormData("fileType", fileType);
        parts[1] = okhttp3.MultipartBody.Part.createFormData("file", file.getName(), okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), file));

        // RetryWithDelay(1, 2) allows one retry. doOnSubscribe sits below retryWhen, so the
        // loading indicator is shown once and stays up through the retry until doFinally runs.
        mModel.uploadFile(parts)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PicBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PicBean> baseResponse) {
                        // On success the view gets what 1 with the PicBean; otherwise only the
                        // server message is shown.
                        if (baseResponse.isSuccess()) {
                            msg.what = 1;
                            msg.obj = baseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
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
        // BasePresenter's teardown runs first, then the handler is dropped.
        super.onDestroy();
        mErrorHandler = null;
    }
}
