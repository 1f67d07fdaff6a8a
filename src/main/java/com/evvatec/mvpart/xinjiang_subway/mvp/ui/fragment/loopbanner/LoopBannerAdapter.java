/*
 * Supplies pager pages whose count and per-position data come from a DataCallback. Each page is
 * built by a BannerViewConverter and added to the container directly. A page's view is also its
 * key, so isViewFromObject compares identity and destroyItem removes that view.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.loopbanner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class LoopBannerAdapter extends PagerAdapter {

    private final DataCallback mDataCallback;
    private final BannerViewConverter<Object> mBannerViewConverter;

    LoopBannerAdapter(DataCallback dataCallback, BannerViewConverter<Object> converter) {
        mDataCallback = dataCallback;
        mBannerViewConverter = converter;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The raw pager position is passed on, and the callback resolves which item it shows.
        Object item = mDataCallback.getData(position);
        View view = mBannerViewConverter.convert(container.getContext(), position, item);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Read whenever ViewPager asks, so it follows data and fill changes after
        // notifyDataSetChanged.
        return mDataCallback.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 关键方法
     *
     * @param object
     * Object that holds that item presentation
     */
    @Override
    public int getItemPosition(Object object) {
        /*
         * 返回{@code POSITION_NONE}值时，{@code #notifyDataSetChanged}方法刷新时，会刷新所有view
         * 然后再根据{@code #instantiateItem}重新渲染
         */
        return POSITION_NONE;
    }

}
