/*
 * Loads feedback categories, uploads picked images as multipart parts, and submits a feedback
 * entry, all through one private toObservable helper. Each public method only builds its request
 * and picks a what code: 0 for categories, 1 for a submitted entry, 2 for uploaded files.
 * toObservable subscribes with loading shown and hidden, delivers the result on success, and shows
 * the server text otherwise. The error handler from the constructor must still be set when
 * toObservable runs, since it is passed to the subscriber.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.app.utils.MultipartBodyUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.FeedbackRepository;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MultipartBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedbackPresenter extends BasePresenter<FeedbackRepository> {
    /**
     * Passed into every subscriber that toObservable creates; it is nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public FeedbackPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FeedbackRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 意见反馈类别
     */
    public void suggestionCategory(Message msg) {
        // Takes no request body; the categories come back to the target as what 0.
        toObservable(msg, 0, mModel.suggestionCategory());
    }

    /**
     * 上传图片: fileType, then one part a picture
     */
    public void uploadFiles(Message msg, String fileType, List<LocalMedia> list) {
        // The fileType text part always comes first, followed by one "files" part per media item,
        // in list order.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("fileType", fileType));
        // An empty list still sends a request, containing only the fileType part. Each file is
        // opened from media.getPath().
        for (LocalMedia media : list) {
            parts.add(MultipartBodyUtil.toRequestBodyOfImage("files", new File(media.getPath())));
        }
        // The uploaded-file result arrives as what 2, which keeps it apart from the categories (0)
        // and the submitted entry (1).
        toObservable(msg, 2, mModel.uploadFiles(parts));
    }

    /**
     * 添加反馈意见
     */
    public void addSuggestion(Message msg, String typeId, String content, String imagePath) {
        // The body carries typeId, content and imagePath as strings. A null value drops its key,
        // because Android's JSONObject.put removes a key that is given null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("typeId", typeId);
            jsonObject.put("content", content);
            jsonObject.put("imagePath", imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        toObservable(msg, 1, mModel.addSuggestion(RequestBodyUitl.createRequestBody(jsonObject)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

    /** 请求在 io 线程执行, 成功时以 what 把结果交给页面, 失败时显示 msg */
    private <T> void toObservable(Message msg, int what, Observable<BaseResponse<T>> observable) {
        // The first subscribeOn sets the request's thread to io. The later subscribeOn(mainThread)
        // runs doOnSubscribe on the UI thread so that showLoading is safe, and observeOn moves
        // onNext and doFinally to the UI thread.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        if (response.isSuccess()) {
                            msg.what = what;
                            msg.obj = response.getResult();
                            // msg is delivered unrecycled, so its what and obj remain available
                            // after delivery.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }
}
