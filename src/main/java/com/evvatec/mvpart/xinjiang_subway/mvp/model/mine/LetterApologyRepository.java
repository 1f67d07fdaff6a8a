/*
 * Lists letters of apology through two CommonService endpoints, letterApologyList and
 * letterApologyForTokenList, which return the same List<LetterApologyBean>. Both forward the
 * caller's body unchanged, and the caller chooses between them, since this class keeps no state to
 * decide it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LetterApologyBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class LetterApologyRepository implements IModel {
    private IRepositoryManager mManager;

    public LetterApologyRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 致歉函列表
     * @param body
     * @return
     */
    public Observable<BaseResponse<List<LetterApologyBean>>> letterApologyList(RequestBody body) {
        return this.mManager.createRetrofitService(CommonService.class).letterApologyList(body);
    }

    /**
     * 致歉函列表（带token）
     * @param body
     * @return
     */
    public Observable<BaseResponse<List<LetterApologyBean>>> letterApologyForTokenList(RequestBody body) {
        // Shares its result type with letterApologyList, so a caller can switch endpoints without
        // changing how the list is handled.
        return this.mManager.createRetrofitService(CommonService.class).letterApologyForTokenList(body);
    }
}
