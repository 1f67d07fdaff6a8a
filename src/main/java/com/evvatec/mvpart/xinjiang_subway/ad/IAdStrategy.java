/*
 * Caches ad records by id in a shared list, plus one current entity that subclasses fill while
 * loading an ad. The two load hooks do nothing here and are overridden for each placement.
 * saveCache uses getEntityIndex to decide whether to append the current entity or replace the
 * stored one.
 */
package com.evvatec.mvpart.xinjiang_subway.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IAdStrategy {
    String TAG = IAdStrategy.class.getSimpleName();
    /**
     * The current record. Subclass callbacks update its load state and then call saveCache.
     */
    AdCacheEntity entity;
    List<AdCacheEntity> list = new ArrayList<>();

    void loadUnionAd(Activity context, ViewGroup adContainer) {

    }

    void loadCsjAd(Activity context, ViewGroup adContainer) {

    }

    /**
     * 通过Id获取广告
     * @param id id
     * @return 广告
     */
    public AdCacheEntity getAdCacheEntity(String id){
        if (list == null || list.size() == 0){
            return null;
        }

        for (AdCacheEntity entity: list){
            // TextUtils.equals treats two null ids as equal, so a null id matches a record whose
            // id is null.
            if (TextUtils.equals(entity.getId(),id)){
                return entity;
            }
        }

        return null;
    }

    /**
     * 获取缓存广告的下标
     * @return int
     */
    public int getEntityIndex(){
        if (entity == null || list == null) {
            return -1;
        }

        for (int i = 0;i< list.size();i++){
            if (TextUtils.equals(entity.getId(),list.get(i).getId())){
                return i;
            }
        }
        return -1;
    }

    /**
     * 保存广告到缓存区
     */
    public void saveCache(){
        if (list == null){
            return;
        }

        // This is a linear scan by id, so saving the same id again overwrites its slot instead of
        // growing the list.
        int index = getEntityIndex();
        if (index == -1) {
            list.add(entity);
        } else {
            list.set(index,entity);
        }
    }
}
