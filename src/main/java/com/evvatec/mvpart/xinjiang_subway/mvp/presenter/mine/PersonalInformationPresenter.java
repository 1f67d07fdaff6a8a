/*
 * Runs the requests for the personal profile screen. uploadFile sends an image file and a file
 * type as multipart form data, and on success gives the view a PicBean as what 0. updateInfo posts
 * an image path and a name as JSON (what 1), and userAuth makes a request with no body whose
 * UserAuthBean comes back as what 2. All three use the same chain: the network call runs on an io
 * thread, a loading indicator is shown from the main thread, and results are handled on the main
 * thread. A failed response shows the server's message, and thrown errors go to the shared
 * RxErrorHandler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PicBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserAuthBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.PersonalInformationRepository;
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
 * 个人资料
 */
public class PersonalInformationPresenter extends BasePresenter<PersonalInformationRepository> {
    /**
     * Taken from the AppComponent, passed to each subscriber below, and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public PersonalInformationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PersonalInformationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * If either argument is null it returns at once: no loading indicator, no request and no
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

        // RetryWithDelay(1, 2) allows one retry after the delay, where the JSON requests allow
        // none. doOnSubscribe sits below retryWhen and doFinally runs only when the whole stream
        // ends, so the loading indicator stays up through the retry and is shown only once.
        mModel.uploadFile(parts)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with BasePresenter and then shows loading on the
                    // main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PicBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PicBean> baseResponse) {
                        // On success obj holds the PicBean with what 0; otherwise only the server
                        // message is shown.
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

    public void updateInfo(Message msg, String imagePath, String name) {
        // Both fields go into one JSON body; if put throws, the exception is only printed and the
        // request is still sent with whatever fields were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imagePath", imagePath);
            jsonObject.put("name", name);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Same chain as uploadFile, but with zero retries.
        mModel.updateInfo(RequestBodyUitl.createRequestBody(jsonObject))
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
                        // The result is typed Object, so the view detects success through what 1.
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

    /**
     * Sends no body; on success the view gets what 2 with a UserAuthBean.
     */
    public void userAuth(Message msg) {
        mModel.userAuth()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserAuthBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserAuthBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msg.what = 2;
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
        // BasePresenter's teardown runs first, then the handler reference is dropped.
        super.onDestroy();
        mErrorHandler = null;
    }
}
