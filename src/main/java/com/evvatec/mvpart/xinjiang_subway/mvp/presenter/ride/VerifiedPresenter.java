/*
 * Drives identity verification with two repository calls that report back to the caller through a
 * shared Message. uploadFile posts an image as a multipart form and returns its result with what
 * 1. authUser sends name, ID number and image fields as JSON and returns with what 0, so the view
 * tells the two replies apart by what. Both show loading on subscribe and hide it in doFinally. A
 * failed isSuccess shows the server message, and stream errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PicBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.VerifiedRepository;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class VerifiedPresenter extends BasePresenter<VerifiedRepository> {
    private RxErrorHandler mErrorHandler;
    public VerifiedPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(VerifiedRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }
    public void authUser(Message msg, String realName, String idCard, String otherAuthId,String cardImg,String cardPhoto) {
        // Put failures are only printed, so a body missing later fields can still be sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("realName",realName);
            jsonObject.put("idCard",idCard);
            jsonObject.put("otherAuthId",otherAuthId);
            jsonObject.put("cardImg",cardImg);
            jsonObject.put("cardPhoto",cardPhoto);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With RetryWithDelay(0, 2) the call is tried once. The second subscribeOn moves the
        // doOnSubscribe work onto the main thread for the loading UI.
        mModel.authUser(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Adding the disposable ties the request to the presenter's lifetime.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> homeInformationBeanBaseResponse) {
                        // Success forwards the result as what 0 without recycling the Message.
                        // Otherwise only the server's msg text reaches the view.
                        if (homeInformationBeanBaseResponse.isSuccess()){
                            msg.what = 0;
                            msg.obj = homeInformationBeanBaseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(homeInformationBeanBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * Both arguments must be non-null. If either is null nothing is sent, and the view gets no
     * callback and no loading indicator.
     */
    public void uploadFile(Message msg, String fileType,String fileUrl){
        if (fileType != null && fileUrl != null){
            // The array holds exactly two parts in a fixed order: the fileType text field, then
            // the file.
            MultipartBody.Part[] parts = new MultipartBody.Part[2];
            File file = new File(fileUrl);
            parts[0] = MultipartBody.Part.createFormData("fileType",fileType);
            // The path is not checked, so a missing file shows up only when the body is written
            // during the request.
            parts[1] = MultipartBody.Part.createFormData("file",file.getName(),RequestBody.create(MediaType.parse("image/*"),file));
            // RetryWithDelay(1, 2) retries once after a two-second delay, so a failing upload is
            // attempted twice in total.
            mModel.uploadFile(parts)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(1, 2))
                    .doOnSubscribe(disposable -> {
                        addDispose(disposable);
                        msg.getTarget().showLoading();
                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> msg.getTarget().hideLoading())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<PicBean>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<PicBean> picBeanBaseResponse) {
                            if (picBeanBaseResponse.isSuccess()){
                                // what 1 lets the view separate the upload result from authUser's
                                // what 0 when both use one handler.
                                msg.what = 1;
                                msg.obj = picBeanBaseResponse.getResult();
                                msg.handleMessageToTargetUnrecycle();
                            }else {
                                msg.getTarget().showMessage(picBeanBaseResponse.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the error handler after the base presenter's teardown.
        this.mErrorHandler = null;
    }
}
