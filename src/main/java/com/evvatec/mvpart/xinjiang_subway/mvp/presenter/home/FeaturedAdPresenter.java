/*
 * Requests a page of ad entries of one type and returns the list to the view through a Message.
 * specialByType builds a JSON body with the type, the page number and a fixed page size, then
 * subscribes on the IO scheduler. It shows loading when subscribed and hides it in doFinally. On
 * the main thread it posts the list with what 0, or shows the server's msg when isSuccess is
 * false.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.home.FeaturedAdRepository;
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

public class FeaturedAdPresenter extends BasePresenter<FeaturedAdRepository> {
    private RxErrorHandler mErrorHandler;

    public FeaturedAdPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(FeaturedAdRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }



    public void specialByType(Message msg, String type,String pageNow) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("pageNow", pageNow);
            // Page size is fixed at the string "10". pageNow is passed through unchecked, so a
            // null pageNow is omitted from the body by JSONObject.put.
            json.put("pageSize", "10");//默认每页10条数据
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The second subscribeOn only moves doOnSubscribe, and so showLoading, to the main thread;
        // the request itself stays on IO. RetryWithDelay with 0 retries lets one failure end the
        // stream.
        mModel.specialByType(RequestBodyUitl.createRequestBody(json))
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
                    public void onNext(BaseResponse<List<AdBean>> apiResp) {
                        if (apiResp.isSuccess()){
                            msg.what = 0;
                            msg.obj = apiResp.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(apiResp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super hands the failure to the RxErrorHandler, and hideLoading still
                        // runs through doFinally.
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
