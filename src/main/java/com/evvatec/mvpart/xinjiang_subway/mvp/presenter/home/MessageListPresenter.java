/*
 * Loads and deletes a user's system, notice and activity messages for a message list view, and
 * answers through the Message each caller passes in. The three list methods put pageNow and a
 * fixed page size into a JSON body and pass the repository call to toObservable. The three delete
 * methods pass an id straight to deleteObservable. Both helpers run the call on an IO thread with
 * loading shown on the main thread. On success they store the result in the Message, with what 0
 * for any list or 1 for any delete, and deliver it to the target view.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MessageBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.home.MessageListRepository;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;

import io.reactivex.Observable;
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

/**
 * 消息列表
 *
 */


public class MessageListPresenter extends BasePresenter<MessageListRepository> {
    /**
     * App-wide error handler given to every ErrorHandleSubscriber here; onDestroy drops it.
     */
    private RxErrorHandler mErrorHandler;

    public MessageListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MessageListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * 系统消息
     */
    public void systemMsgList(Message message, String pageNow) {
        // pageNow is forwarded unchanged and pageSize is always the string "10", so a pageNow of
        // "2" gives {"pageNow":"2","pageSize":"10"}. A null pageNow leaves that key out, because
        // org.json's put removes the mapping when the value is null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNow", pageNow);
            jsonObject.put("pageSize", "10");
        } catch (Exception e) {
            e.printStackTrace();
        }

        toObservable(message, mModel.systemMsgList(RequestBodyUitl.createRequestBody(jsonObject)));
    }

    /**
     * 公告消息
     */
    public void noticeMsgList(Message message, String pageNow) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNow", pageNow);
            jsonObject.put("pageSize", "10");
        } catch (Exception e) {
            e.printStackTrace();
        }

        toObservable(message, mModel.noticeMsgList(RequestBodyUitl.createRequestBody(jsonObject)));
    }

    /**
     * 活动信息
     */
    public void activityMsgList(Message message, String pageNow) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNow", pageNow);
            jsonObject.put("pageSize", "10");
        } catch (Exception e) {
            e.printStackTrace();
        }

        toObservable(message, mModel.activityMsgList(RequestBodyUitl.createRequestBody(jsonObject)));
    }

    /**
     * 通用的
     *
     * @param observable
     */
    private void toObservable(Message message, Observable<BaseResponse<List<MessageBean>>> observable) {
        // The order of these calls matters. subscribeOn(io) is nearest the source, so the
        // repository call runs on an IO thread. The later subscribeOn(mainThread) makes
        // doOnSubscribe, and so showLoading, run on the main thread. observeOn(mainThread) brings
        // onNext and doFinally back to it. With a retry count of 0, a failure reaches onError
        // without resubscribing.
        observable
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The subscription is collected in the base presenter, which disposes what it
                    // collected when it is destroyed, so a pending request ends with the screen.
                    addDispose(disposable);
                    // Paired with doFinally's hideLoading, which runs after success, error or
                    // disposal alike.
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MessageBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MessageBean>> response) {
                        // A non-success response is not an Rx error: the server's text is shown
                        // and the view gets no message.
                        if (response.isSuccess()) {
                            // All three list kinds use what 0, so the view cannot tell them apart
                            // from what alone; obj holds the List<MessageBean>.
                            message.what = 0;
                            message.obj = response.getResult();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegating to super leaves thrown failures to mErrorHandler rather than
                        // to showMessage.
                        super.onError(e);
                    }
                });
    }

    /**
     * 系统消息删除
     */
    public void systemMsgDelete(Message message, String id) {
        // Deletes pass the id straight to the repository; no JSON body is built.
        deleteObservable(message, mModel.systemMsgDelete(id));
    }

    /**
     * 公告消息删除
     */
    public void noticeMsgDelete(Message message, String id) {
        deleteObservable(message, mModel.noticeMsgDelete(id));
    }

    /**
     * 活动信息删除
     */
    public void activityMsgDelete(Message message, String id) {
        deleteObservable(message, mModel.activityMsgDelete(id));
    }

    /**
     * 删除通用
     *
     * @param observable
     */
    private void deleteObservable(Message message, Observable<BaseResponse<Object>> observable) {
        observable
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            // what 1 marks a finished delete of any kind; obj is the untyped
                            // server result.
                            message.what = 1;
                            message.obj = response.getResult();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after super.onDestroy so the destroyed presenter stops referencing the app-wide
        // handler.
        mErrorHandler = null;
    }
}
