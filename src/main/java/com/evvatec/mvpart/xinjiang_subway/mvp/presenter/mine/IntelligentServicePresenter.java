/*
 * Loads the customer-service question list and looks up a common parameter by key and type,
 * reporting each to the screen through the given Message. The two requests share the same chain:
 * the call runs on io, loading is shown on the UI thread at subscribe, and loading is hidden when
 * the stream ends. The two results are told apart by what: 0 carries a List of CustomerBean, and 1
 * carries a CommonParamBean. A failed response shows the server message instead of being
 * delivered. The error handler from the constructor receives transport errors for both requests.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CustomerBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.IntelligentServiceRepository;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;
import java.util.List;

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
 * 智能客服
 */
public class IntelligentServicePresenter extends BasePresenter<IntelligentServiceRepository> {
    /**
     * The RxErrorHandler shared by both subscribers; set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public IntelligentServicePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(IntelligentServiceRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 客服问题列表
     */
    public void customer(Message msg) {
        // Takes no request body; the whole question list comes back in one response.
        mModel.customer()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the request so that presenter teardown can cancel it.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CustomerBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CustomerBean>> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getResult();
                            // Delivers msg without recycling it, so obj keeps the list for the
                            // target to read.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 客服电话
     */
    public void commonParam(Message msg, String key, String type) {
        // The body is {"key":…, "type":…} with string values. A null argument removes its key,
        // because Android's JSONObject.put drops a key that is given null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", key);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.commonParam(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommonParamBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CommonParamBean> value) {
                        if (value.isSuccess()) {
                            // what 1 separates this result from the question list, which is
                            // delivered as what 0.
                            msg.what = 1;
                            msg.obj = value.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On failure, msg is not delivered, so the target sees no what 1 for
                            // this lookup.
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class's own onDestroy has run.
        mErrorHandler = null;
    }
}
